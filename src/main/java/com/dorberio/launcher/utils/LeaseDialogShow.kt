package com.dorberio.launcher.utils

import android.app.AlertDialog
import android.content.Context
import android.os.Handler
import android.view.KeyEvent
import com.dorberio.launcher.R
import com.dorberio.launcher.databinding.DialogLeaseMaturityBinding
import com.dorberio.library.widgets.PelrarenAlertView
import com.dorberio.sys.library.QnSystemInfoUtils
import dagger.hilt.android.qualifiers.ActivityContext
import javax.inject.Inject

/**
 * The lease lock: on a leased device whose backend says it has been out of touch too long
 * (persist.sys.pelraren.show_dialog, kept by UsageUtils), a dialog with the PID stays on the
 * screen. OK on it sends PelrarenAlertView.DIALOGCONFIRM to the handler (the launcher then asks
 * for the password).
 */
class LeaseDialogShow @Inject constructor(@ActivityContext private val context: Context) {
    private var dialog: AlertDialog? = null

    fun showLeaseNetErrorDialog(handler: Handler) {
        val lease = QnSystemInfoUtils.getProp(context, "persist.sys.pelraren.lease_device", "false")
        val show = QnSystemInfoUtils.getProp(context, "persist.sys.pelraren.show_dialog", "false")
        if (lease != "true" || show != "true") {
            dialog?.dismiss()
            return
        }
        if (dialog?.isShowing == true) {
            return
        }
        val binding = DialogLeaseMaturityBinding.inflate(android.view.LayoutInflater.from(context))
        binding.pidTv.text = QnSystemInfoUtils.getPid()
        binding.tvContent.setText(R.string.network_error)
        dialog = AlertDialog.Builder(context).setView(binding.root).setCancelable(false).create().also {
            it.setOnKeyListener { d, keyCode, event ->
                val ok = keyCode == KeyEvent.KEYCODE_DPAD_CENTER || keyCode == KeyEvent.KEYCODE_ENTER
                if (ok && event.action == KeyEvent.ACTION_UP) {
                    d.dismiss()
                    handler.sendEmptyMessage(PelrarenAlertView.DIALOGCONFIRM)
                }
                ok
            }
            it.show()
        }
    }
}
