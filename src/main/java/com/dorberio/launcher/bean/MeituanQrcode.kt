package com.dorberio.launcher.bean

/**
 * The room-binding QR code data of a Meituan device.
 */
data class MeituanQrcode(val code: Int, val msg: String?, val data: MeituanQrcodeData)
