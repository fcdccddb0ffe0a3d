/*
 * Extension helpers that load an ImageView from a URL through ImageLoadUtil or from a resource id,
 * read and set View visibility, and start an Activity from any Context, with an optional Intent
 * customiser and an option to finish the caller.
 */
package com.dorberio.launcher.utils

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.ImageView
import androidx.fragment.app.Fragment
import com.dorberio.netlib.imageload.ImageLoadUtil

fun ImageView.load(url: String?) {
    ImageLoadUtil.getInstance().loadImage(context, url, this)
}

fun ImageView.load(resId: Int) {
    setImageResource(resId)
}

fun View.isVisible(): Boolean {
    return this.visibility == View.VISIBLE
}

fun View.setVisible() {
    this.visibility = View.VISIBLE
}

fun View.setInVisible() {
    this.visibility = View.INVISIBLE
}

fun Fragment.setViewsVisible(vararg view: View) {
    view.forEach {
        it.visibility = View.VISIBLE
    }
}

fun <T : Activity> Context.jumpActivity(clazz: Class<T>, finish: Boolean = false, call: ((Intent) -> Unit)? = null) {
    val intent = Intent(this, clazz)
    // The customiser runs before startActivity, so any extras it adds reach the started Activity.
    call?.invoke(intent)
    startActivity(intent)
    // Finishing needs this Context to be an Activity, or the cast throws ClassCastException.
    if (finish) {
        (this as Activity).finish()
    }
}
