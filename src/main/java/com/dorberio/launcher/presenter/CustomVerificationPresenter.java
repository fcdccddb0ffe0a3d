/*
 * Fetches the device's verification record over the network and turns it into device properties
 * plus a store-type label for the view. verify stores the context and view, then asks
 * CustomVerifyModel for the data through the shared callback. On success, checkVerifyInfo runs
 * before the raw response is passed to the view. It writes the lease flag, checks expiry, then
 * picks a work mode from the agent type and applies it through setYbProp. verify must run first,
 * because the callback and setYbProp read the fields it sets.
 */
package com.dorberio.launcher.presenter;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.example.utils.FaceControlManger;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.dorberio.control.model.TypeExModel;
import com.dorberio.control.model.TypeModel;
import com.dorberio.launcher.contract.CustomVerifyContract;
import com.dorberio.launcher.model.CustomVerifyModel;
import com.dorberio.launcher.utils.AgentUtil;
import com.dorberio.library.utils.NetworkUtils;
import com.dorberio.sys.library.QnSystemInfoUtils;

public class CustomVerificationPresenter implements CustomVerifyContract.Presenter {

    /**
     * Set by verify and read later by the callback and setYbProp; they are null until verify has
     * run.
     */
    private Context context;
    private CustomVerifyContract.View view;
    private FaceControlManger faceControlManger;

    @Override
    public void verify(Context context, CustomVerifyContract.View view) {
        this.context = context;
        this.view = view;
        faceControlManger = FaceControlManger.getInstance();
        // With no network the model is never called, so no callback fires and the view only gets
        // this network-error message.
        if (!NetworkUtils.isNetworkAvailable(context)) {
            if (view != null) {
                view.onFailed("网络异常，请检查网络连接");
            }
            return;
        }
        new CustomVerifyModel().getVerificationInfo(callback);
    }

    /**
     * One callback serves every verify call and reads the view field when it fires, so a later
     * verify changes which view gets the result.
     */
    private final CustomVerifyContract.VerifyCallback callback = new CustomVerifyContract.VerifyCallback() {
        @Override
        public void onSuccess(String resp) {
            // The properties are applied before the view sees the response. checkVerifyInfo
            // catches its own exceptions, so onVerifyResult is still called after a parse failure.
            checkVerifyInfo(resp);
            if (view != null) {
                view.onVerifyResult(resp);
            }
        }

        @Override
        public void onFailed(String error) {
            // The model's error text is dropped and the view always gets the same fixed message.
            if (view != null) {
                view.onFailed("获取数据错误");
            }
        }
    };

    private void checkVerifyInfo(String info) {
        if (TextUtils.isEmpty(info)) {
            return;
        }
        try {
            // The raw response is saved before parsing, so it is kept even if the JSON fails to
            // parse below.
            AgentUtil.INSTANCE.saveAgentInfo(context, info);
            Gson gson = new Gson();
            TypeModel typeModel = gson.fromJson(info, TypeModel.class);
            // A non-zero code skips every property write and tells the view nothing. A null data
            // or agent, or a non-numeric time, throws and lands in the catch block.
            if (typeModel != null && typeModel.getCode() == 0) {
                String addTime = typeModel.getData().getAgent().getAddTime();
                String distTime = typeModel.getData().getAgent().getDistTime();
                // Times arrive as seconds in strings, so "1700000000" becomes 1700000000000 ms to
                // compare with currentTimeMillis.
                long addTimeMillis = Long.parseLong(addTime) * 1000;
                long distTimeMillis = Long.parseLong(distTime) * 1000;
                long currentTime = System.currentTimeMillis();
                // Lease 0 or 1 marks the device as not leased and any other value marks it as
                // leased. This is written before the expiry check, so expired devices get it too.
                switch (typeModel.getData().getAgent().getLease()) {
                    case 0:
                    case 1:
                        QnSystemInfoUtils.setProp(context, "persist.sys.pelraren.lease_device", "false");
                        break;
                    default:
                        QnSystemInfoUtils.setProp(context, "persist.sys.pelraren.lease_device", "true");
                        break;
                }

                //过期后显示默认背景版本
                if (addTimeMillis < currentTime && distTimeMillis < currentTime) {
                    setYbProp("0");
                    if (view != null) {
                        view.onFailed("设备已过期");
                        view.onStoreType("默认用户");
                    }
                    return;
                }

                faceControlManger.setAgentType(context, String.valueOf(typeModel.getData().getAgent().getAgentType()));
                // Agent types 1 to 4 map to mode "2", 5 to "3", 7 to "4" and 8 to "5". Anything
                // else, including 6, falls back to "0" with the default label.
                switch (typeModel.getData().getAgent().getAgentType()) {
                    case 1:
                    case 2:
                    case 3:
                    case 4:
                        if (view != null) {
                            view.onStoreType("影吧");
                        }
                        setYbProp("2");
                        break;
                    case 5://酒店
                        String username = "酒店";
                        Log.d("dev.user", "checkVerifyInfo: " + typeModel.getData().getAgent().getGroup_sn());
                        // Within type 5, only group_sn "2" changes the label; the work mode stays
                        // "3" either way.
                        if ("2".equals(typeModel.getData().getAgent().getGroup_sn())) {
                            username = "美团";
                        }
                        setYbProp("3");
                        if (view != null) {
                            view.onStoreType(username);
                        }
                        break;
                    case 7:
                        if (view != null) {
                            view.onStoreType("足浴");
                        }
                        setYbProp("4");
                        break;
                    case 8:
                        setYbProp("5");
                        if (view != null) {
                            view.onStoreType("家庭");
                        }
                        break;
                    default:
                        if (view != null) {
                            view.onStoreType("默认用户");
                        }
                        setYbProp("0");
                        break;
                }
            }
        } catch (Exception e) {
            // Any exception resets the label to the default. The mode is forced to "0" only when
            // the response parses as TypeExModel with code 1239.
            if (view != null) {
                view.onStoreType("默认用户");
            }
            try {
                if (!TextUtils.isEmpty(info)) {
                    Gson gson = new Gson();
                    final TypeExModel exModel = gson.fromJson(info, TypeExModel.class);
                    if (exModel.getCode() == 1239) {
                        setYbProp("0");
                    }
                }
            } catch (JsonSyntaxException jsonSyntaxException) {
                jsonSyntaxException.printStackTrace();
            }
        }
    }

    /**
     * setWorkMode runs on every call, but the yb property is written only when its current value
     * (read with default "-1") differs.
     */
    private void setYbProp(String prop) {
        FaceControlManger.getInstance().setWorkMode(context, prop);
        if (prop.equals(QnSystemInfoUtils.getProp(context, "persist.sys.pelraren.yb", "-1"))) {
            return;
        }
        QnSystemInfoUtils.setProp(context, "persist.sys.pelraren.yb", prop);
    }
}
