/*
 * Parses a colour string of the form "r,g,b,alpha" into a packed ARGB int. Any null or unparsable
 * input falls back to the supplied default.
 */
package com.dorberio.launcher.utils

import android.graphics.Color

class RgbColor2HexUtil {
    companion object {

        /**
         * 传递过来的颜色是rgb格式 需要转换
         * @param color 颜色 “255,255,255,1.0”
         * @param defaultColorId 默认颜色
         */
        fun getColor(color: String?, defaultColorId: Int): Int {
            if (null == color) {
                return defaultColorId
            }
            return try {
                val rgb = color.split(",")
                // The alpha is a fraction scaled to 0..255 and truncated. For example,
                // "255,128,0,0.5" gives 0.5 * 255 = 127.5, which becomes 127.
                val a = (rgb[3].trim().toFloat() * 255).toInt()
                val r = rgb[0].trim().toInt()
                val g = rgb[1].trim().toInt()
                val b = rgb[2].trim().toInt()
                Color.argb(a, r, g, b)
            } catch (e: Exception) {
                defaultColorId
            }
        }
    }
}
