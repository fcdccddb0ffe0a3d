/*
 * Encodes a string as a QR code bitmap of the requested width and height with ZXing's
 * MultiFormatWriter and BarcodeEncoder, and returns null when encoding fails.
 */
package com.dorberio.launcher.utils

import android.graphics.Bitmap
import com.google.zxing.BarcodeFormat
import com.google.zxing.EncodeHintType
import com.google.zxing.MultiFormatWriter
import com.google.zxing.WriterException
import com.journeyapps.barcodescanner.BarcodeEncoder
import java.util.Hashtable

object ZxingUtil {
    fun createBitmap(str: String, width: Int, height: Int): Bitmap? {
        val writer = MultiFormatWriter()
        var mBitmap: Bitmap? = null
        try {
            val hst = Hashtable<EncodeHintType, Any>()
            // ZXing reads MARGIN as the quiet-zone width in modules, so 1 lets the code fill more
            // of the bitmap.
            hst[EncodeHintType.MARGIN] = "1" //设置二维码的外边距
            val matrix = writer.encode(str, BarcodeFormat.QR_CODE, width, height, hst)
            mBitmap = BarcodeEncoder().createBitmap(matrix) //将矩阵转化成bitmap
        } catch (e: WriterException) {
            //处理二维码生成过程中的异常
            e.printStackTrace()
        } catch (e: IllegalArgumentException) {
            // Bad arguments, such as empty content or a non-positive size, return null here; a
            // WriterException instead reaches the final return with the bitmap still null.
            return null
        }
        return mBitmap
    }
}
