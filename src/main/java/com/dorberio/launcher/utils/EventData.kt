/*
 * Immutable pairing of an event key with an untyped payload, compared by value.
 */
package com.dorberio.launcher.utils

data class EventData(
    val key: String,
    val data: Any
)
