package com.dorberio.launcher.utils

import android.content.Context
import com.dorberio.sys.library.QnSystemInfoUtils
import dagger.hilt.android.qualifiers.ActivityContext
import javax.inject.Inject

/**
 * Tells the device that the launcher is in front, when it is created and each time it resumes.
 */
class LauncherBaseSettings @Inject constructor(@ActivityContext private val context: Context) {

    fun onCreateSetBaseData() {
        QnSystemInfoUtils.setProp(context, PROPERTY_LAUNCHER_ON, "1")
    }

    fun onResumeSetBaseData() {
        QnSystemInfoUtils.setProp(context, PROPERTY_LAUNCHER_ON, "1")
    }

    companion object {
        const val PROPERTY_LAUNCHER_ON = "mstar.pelraren.launcheron"
    }
}
