package com.dorberio.launcher.bean

/**
 * An EventBus message: its key and the data it carries.
 */
data class EventBusData<T>(val key: String, val data: T? = null)
