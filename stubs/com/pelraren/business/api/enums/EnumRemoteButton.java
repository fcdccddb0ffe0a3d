/*
 * Stand-in for the TV/projector device's remote-control buttons (vendor platform, not available
 * here).
 */
package com.pelraren.business.api.enums;

import android.view.KeyEvent;

public enum EnumRemoteButton {
    HOME(KeyEvent.KEYCODE_HOME), MENU(KeyEvent.KEYCODE_MENU), BACK(KeyEvent.KEYCODE_BACK);

    private final int keyCode;

    EnumRemoteButton(int keyCode) {
        this.keyCode = keyCode;
    }

    public int getKeyCode() {
        return keyCode;
    }
}
