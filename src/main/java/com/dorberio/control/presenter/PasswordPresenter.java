/*
 * Fetches the control password for this device from a server and keeps it in preferences under
 * key_password. requestPwd posts the device pid as psn and handles the reply in the callback. A
 * code of 0 stores the returned password and tells the user when it changed, and any other code
 * restores the default. getNewWord only turns the stored letters into direction words for the
 * message.
 */
package com.dorberio.control.presenter;

import android.content.Context;
import android.util.Log;
import android.widget.Toast;

import com.example.utils.AppConfig;
import com.example.utils.PreferencesUtils;
import com.dorberio.library.utils.OkHttpClientManager;
import com.dorberio.sys.library.QnSystemInfoUtils;
import com.squareup.okhttp.Request;

import org.json.JSONException;
import org.json.JSONObject;

public class PasswordPresenter {

    public void requestPwd(final Context context) {

        String psn = QnSystemInfoUtils.getPid();
        OkHttpClientManager.Param param = new OkHttpClientManager.Param("psn", psn);

        OkHttpClientManager.postAsyn(AppConfig.baseUrl + "/bz-mix/bz/projector/control/key/get",
                new OkHttpClientManager.ResultCallback<String>() {

                    @Override
                    public void onError(Request request, Exception e) {
                        // Network errors are only logged, and the stored password stays as it was.
                        Log.d("PasswordPresenter","exception: " + e.toString());
                    }

                    @Override
                    public void onResponse(String response) {
                        try {
                            JSONObject result = new JSONObject(response);
                            Log.d("PasswordPresentersss","response code: " + result.optInt("code"));
                            // getInt throws when code is missing, and the catch blocks below
                            // absorb that without changing preferences.
                            int code = result.getInt("code");
                            if (code == 0) {
                                JSONObject data = result.getJSONObject("data");
                                String password = data.getString("password");
                                String oldPassword = PreferencesUtils.getString(context, "key_password", "LLDUR");

                                String newWord = getNewWord(password);
                                // The raw letter string is stored, and only the toast shows the
                                // converted form; an unchanged password shows nothing.
                                if (!password.equals(oldPassword)) {
                                    Toast.makeText(context, "你已经设置密码换为" + newWord, Toast.LENGTH_LONG).show();
                                    PreferencesUtils.putString(context, "key_password", password);

                                }
                            } else {
                                Toast.makeText(context, "未绑定门店，请使用默认密码进入", Toast.LENGTH_LONG).show();
                                PreferencesUtils.putString(context, "key_password", "LLDUR");
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }
                }, param);
    }

    /**
     * Maps L, U, R and D to the Chinese characters for left, up, right and down, so "LURD" becomes
     * "左上右下"; any other characters pass through unchanged.
     */
    private String getNewWord(String word) {
        if (word.contains("L")) {
            word = word.replace("L", "左");
        }

        if (word.contains("U")) {
            word = word.replace("U", "上");
        }

        if (word.contains("R")) {
            word = word.replace("R", "右");
        }

        if (word.contains("D")) {
            word = word.replace("D", "下");
        }

        return word;

    }
}
