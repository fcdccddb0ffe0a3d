/*
 * Shows the device's PID on an about screen and turns D-pad presses into a hidden key code. Each
 * arrow press adds one letter to a buffer. Enter or center then compares the buffer with two fixed
 * sequences: one opens the factory settings screen, the other launches an external authorization
 * folder, or the local folder screen if that launch fails. Any other buffer is broadcast to that
 * external app. The buffer is cleared after every confirmation, so a code must be typed in full
 * each time.
 */
package com.dorberio.control.activity;

import android.content.ComponentName;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.widget.TextView;

import com.dorberio.launcher.R;
import com.dorberio.launcher.mslauncher.FactorySettingsActivity;
import com.dorberio.launcher.mslauncher.FolderActivity;
import com.dorberio.library.utils.AppsManager;
import com.dorberio.sys.library.QnSystemInfoUtils;

public class AboutActivity extends com.dorberio.control.activity.BaseActivity {
   private static final String UP = "U";
    private static final String DOWN = "D";
    private static final String LEFT = "L";
    private static final String RIGHT = "R";
    private static final String VALUE = "LLUDRR";
    private static final String VALUE_OPEN_QNAUTH = "LLUURR";
    /**
     * Letters typed since the last Enter or center press; empty at start and reset after every
     * confirmation.
     */
    private String clickPassword = "";

    private void assignViews() {
        ((TextView) findViewById(R.id.seriNum_tv)).setText(QnSystemInfoUtils.getPid());
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.a_about);
        assignViews();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the four arrows add to the buffer; other keys leave it unchanged but still reach
        // the base class.
        switch (keyCode) {
            case KeyEvent.KEYCODE_DPAD_UP:
                clickPassword += UP;
                break;
            case KeyEvent.KEYCODE_DPAD_DOWN:
                clickPassword += DOWN;
                break;
            case KeyEvent.KEYCODE_DPAD_LEFT:
                clickPassword += LEFT;
                break;
            case KeyEvent.KEYCODE_DPAD_RIGHT:
                clickPassword += RIGHT;
                break;
            case KeyEvent.KEYCODE_ENTER:
            case KeyEvent.KEYCODE_DPAD_CENTER:
                Log.d("AboutActivity","clickPassword: "+clickPassword);
                // Example: Left, Left, Up, Down, Right, Right, then Enter builds "LLUDRR" and
                // opens factory settings.
                if (VALUE.equals(clickPassword)) {
                    Intent intent = new Intent(this, FactorySettingsActivity.class);
                    startActivity(intent);
                } else if(VALUE_OPEN_QNAUTH.equals(clickPassword)) {
                    // launchActivity reports failure with false, which triggers the fallback to
                    // the local FolderActivity.
                    if (!AppsManager.launchActivity(this, "com.dorberio.qnauthapp.func.all", "com.dorberio.qnauthapp.activity.FolderActivity")) {
                        Intent intent = new Intent(this, FolderActivity.class);
                            startActivity(intent);
                        }
                }else{
                    // Any unmatched buffer is sent as the "hide_key" extra, including an empty one
                    // when Enter is pressed with no arrows first.
                    Intent intent = new Intent("com.dorberio.launcher.hide.click");
                    intent.putExtra("hide_key",clickPassword.trim());
                    // From API 26 the broadcast is addressed to an explicit receiver component and
                    // gets an extra flag; on older versions it stays implicit.
                    if (Build.VERSION.SDK_INT>=26){
                        intent.addFlags(16777216);
                        ComponentName component = new ComponentName("com.dorberio.qnauthapp.func.all",
                                "com.dorberio.qnauthapp.broadcast.LauncherKeyClickReceiver");
                        intent.setComponent(component);
                    }
                    sendBroadcast(intent);


                }
                clickPassword = "";
                break;
            default:
                break;
        }

        // Keys are always passed on, so arrows still move focus while they are being recorded.
        return super.onKeyDown(keyCode, event);
    }
}
