/*
 * Keeps a single full-screen, non-cancelable lock window. show is a no-op while one is visible,
 * and cancel clears the reference so the next show builds a fresh one.
 */
package com.dorberio.launcher.utils

import android.app.AlertDialog
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import com.dorberio.launcher.R
import com.dorberio.launcher.databinding.IMeituanLockWindowBinding

/**
 * The lock of a Meituan room that is not authorised: a full-screen window that no key closes.
 */
class MTUnAuthorizationDialog {
    private var dialog: AlertDialog? = null

    fun show(context: Context?) {
        // A null context shows nothing.
        context ?: return
        if (dialog?.isShowing == true) {
            return
        }
        val binding = IMeituanLockWindowBinding.inflate(LayoutInflater.from(context))
        dialog = AlertDialog.Builder(context, R.style.dialog_full_screen).setCancelable(false).create().also {
            // The window is shown first; its content view and full-screen size are applied to the
            // window created by show.
            it.show()
            it.window?.setContentView(binding.root)
            it.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        }
    }

    fun cancel() {
        dialog?.cancel()
        dialog = null
    }
}
