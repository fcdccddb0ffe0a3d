/*
 * Groups a face's optional background, logo and module list with its required theme.
 */
package com.dorberio.launcher.bean

data class FaceData(
        val background: FaceBackground?,
        val logo: Logo?,
        val moduleList: List<FaceModule>?,
        val theme: FaceTheme
)
