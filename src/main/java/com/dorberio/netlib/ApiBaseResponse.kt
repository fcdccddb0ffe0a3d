/*
 * Generic response envelope holding a status code, a message and a typed payload.
 */
package com.dorberio.netlib

data class ApiBaseResponse<T>(val code: Int, val msg: String, val data: T)
