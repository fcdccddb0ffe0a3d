/*
 * Stand-in for the TV/projector device's own buttons (vendor platform, not available here).
 */
package com.pelraren.business.api.enums;

import android.view.KeyEvent;

public enum EnumProjectorButton {
    SOUNDER_HW_MUSIC_KEY(KeyEvent.KEYCODE_MUSIC);

    private final int keyCode;

    EnumProjectorButton(int keyCode) {
        this.keyCode = keyCode;
    }

    public int getKeyCode() {
        return keyCode;
    }
}
