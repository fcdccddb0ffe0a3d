/*
 * A ViewPager that returns false for left and right D-pad keys without passing them on, so the
 * pager never pages with them and reports them as unhandled.
 */
package com.dorberio.launcher.widget

import android.content.Context
import android.util.AttributeSet
import android.util.Log
import android.view.KeyEvent

import androidx.viewpager.widget.ViewPager

class ForbidScrollViewPager : ViewPager {
    private val noScroll = true

    constructor(context: Context?) : super(context!!) {}

    constructor(context: Context?, attrs: AttributeSet?) : super(context!!, attrs) {}

    override fun dispatchKeyEvent(event: KeyEvent): Boolean {
        Log.d("key event", "dispa")
        // All other keys take the normal ViewPager path.
        return if (event.keyCode == KeyEvent.KEYCODE_DPAD_LEFT || event.keyCode == KeyEvent.KEYCODE_DPAD_RIGHT) {
            false
        } else super.dispatchKeyEvent(event)
    }
}
