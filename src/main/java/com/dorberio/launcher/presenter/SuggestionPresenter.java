/*
 * Fetches feedback suggestion data for this device's pid and stores it in the cache under
 * "sug_data". The write happens only when the data differs from what is already stored.
 */
package com.dorberio.launcher.presenter;

import android.content.Context;
import android.util.Log;

import com.example.utils.ACacheUtils;
import com.google.gson.Gson;
import com.dorberio.launcher.bean.GeneralError;
import com.dorberio.launcher.bean.SuggestionData;
import com.dorberio.launcher.hotel.models.MainModel;
import com.dorberio.sys.library.QnSystemInfoUtils;

public class SuggestionPresenter {
    public void querySuggestionData(Context context) {
        String pid = QnSystemInfoUtils.getPid();
        new MainModel().getFeedBack(pid, new MainModel.OnGetFeedBackData() {
            @Override
            public void getSuccess(SuggestionData suggestionData) {
                Log.d("Suggestion", "data: " + suggestionData.toString());
                String ds = new Gson().toJson(suggestionData);
                // Compares the new data serialized with Gson against the cached value. An equal
                // value skips the rewrite.
                if(ds.equals(ACacheUtils.getCache(context,"sug_data"))){
                    return;
                }
                ACacheUtils.saveCache(context,"sug_data",suggestionData);
            }

            @Override
            public void getFailure(GeneralError generalError) {

            }
        });
    }
}
