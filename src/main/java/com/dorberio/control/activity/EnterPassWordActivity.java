/*
 * Turns D-pad presses into a letter string and checks it against the stored password. onCreate
 * sets the layout and starts PasswordPresenter's request. Each onKeyDown then appends a letter and
 * a dot. Once the entry is as long as the password, it either opens the next screen and finishes,
 * or shows a toast and clears. The password is reread from preferences on every press.
 */
package com.dorberio.control.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.widget.Toast;

import com.dorberio.control.presenter.PasswordPresenter;
import com.dorberio.control.utils.Constant;
import com.dorberio.launcher.databinding.EnterPasswordActivityBinding;
import com.dorberio.launcher.databinding.PasswordItemBinding;
import com.dorberio.launcher.utils.StoreUtil;
import com.example.utils.PreferencesUtils;

/**
 * The password in front of the control screens: a sequence of D-pad keys (L, U, R, D), one dot a
 * key. The right sequence (PreferencesUtils "key_password", Constant.DEFAULT_PASSWORD until the
 * server gives another) opens MainChoseNewActivity; a wrong one is said and cleared.
 */
public class EnterPassWordActivity extends BaseActivity {
    private EnterPasswordActivityBinding binding;
    private final StringBuilder entered = new StringBuilder();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = EnterPasswordActivityBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        new PasswordPresenter().requestPwd(this);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        char key;
        switch (keyCode) {
            case KeyEvent.KEYCODE_DPAD_LEFT:
                key = 'L';
                break;
            case KeyEvent.KEYCODE_DPAD_UP:
                key = 'U';
                break;
            case KeyEvent.KEYCODE_DPAD_RIGHT:
                key = 'R';
                break;
            case KeyEvent.KEYCODE_DPAD_DOWN:
                key = 'D';
                break;
            default:
                return super.onKeyDown(keyCode, event);
        }
        entered.append(key);
        // attachToRoot true puts the dot straight into the root; removeAllViews below takes them
        // all out again.
        PasswordItemBinding dot = PasswordItemBinding.inflate(getLayoutInflater(), binding.getRoot(), true);
        // Unfocusable, so the dots take no part in D-pad focus.
        dot.getRoot().setFocusable(false);
        String password = PreferencesUtils.getString(this, "key_password", Constant.DEFAULT_PASSWORD);
        // With a stored password of four letters, presses one to three only add dots and the
        // fourth decides.
        if (entered.length() >= password.length()) {
            // An entry longer than the password never matches, so it is cleared.
            if (password.contentEquals(entered)) {
                Intent intent = new Intent(this, MainChoseNewActivity.class);
                intent.putExtra("isHotelOrFootBath",
                        StoreUtil.Companion.isHotel(this) || StoreUtil.Companion.isFootBath(this));
                startActivity(intent);
                finish();
            } else {
                Toast.makeText(this, "密码错误", Toast.LENGTH_SHORT).show();
                entered.setLength(0);
                binding.getRoot().removeAllViews();
            }
        }
        // Every D-pad press is consumed, right or wrong.
        return true;
    }
}
