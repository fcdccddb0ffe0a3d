/*
 * Intercepts D-pad key-down events before ListView's own navigation handles them. The wrap cases
 * are handled here and the event is consumed, so the list does not also try to move. Every other
 * key, and every key-up, falls through to ListView.
 */
package com.dorberio.launcher.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.widget.ListView;

/**
 * ListView whose selection wraps around between the first and the last item
 * when navigating with the D-pad.
 */
public class KeyPadListView extends ListView {

    public KeyPadListView(Context context) {
        super(context);
    }

    public KeyPadListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public KeyPadListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        int action = event.getAction();
        int keyCode = event.getKeyCode();
        // With no selection, getSelectedItemPosition is -1, so the up test fails and normal
        // handling applies.
        if(action == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_DPAD_UP
        		&& this.getSelectedItemPosition() == 0) {
            this.setSelection(this.getCount() - 1);
            // Only ACTION_DOWN is intercepted, so the matching ACTION_UP still reaches the default
            // dispatch.
            return true;
        }
        if(action == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_DPAD_DOWN
        		&& this.getSelectedItemPosition() == this.getCount()-1) {
            this.setSelection(0);
            return true;
        }
        
        return super.dispatchKeyEvent(event);
    }
}
