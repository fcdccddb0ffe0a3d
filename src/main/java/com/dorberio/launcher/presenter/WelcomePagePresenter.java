/*
 * Decides at startup whether to show a welcome page. welcomeClient first asks ByhUtils whether a
 * room is bound and records "yes" or "no" under "byhCheck" in ACache. When a room is bound, it
 * calls itself with "yes" to fetch client names, and starts LoadActivity with them only when the
 * name list is non-empty.
 */
package com.dorberio.launcher.presenter;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.example.utils.ACache;
import com.example.utils.ByhUtils;
import com.example.utils.FaceControlManger;
import com.dorberio.launcher.bean.ByhCheckRoom;
import com.dorberio.launcher.bean.ClientNameInfo;
import com.dorberio.launcher.mslauncher.LoadActivity;
import com.dorberio.library.utils.LogUtils;

public class WelcomePagePresenter {
    private Context context;
    private ACache aCache;

    /**
     * Sets context and aCache before welcomeClient, because both callbacks and
     * startWelcomeActivity read these fields.
     */
    public void getWelcomePageData(Context context) {
        this.context = context;
        aCache = ACache.get(context);
        welcomeClient("");
    }

    private void welcomeClient(String byhCheckState){
        String na = "nononono";
        // The empty string from getWelcomePageData falls to default, which runs the room check.
        // Recursion moves it to "yes" only on a positive answer.
        switch (byhCheckState){
            default:
                //检查是否绑定了房间，如果绑定了，则以有无商户名称为条件启动欢迎页
                ByhUtils.getInstance().byhCheckRoom(new ByhUtils.OnGetByhBindingListener() {
                    @Override
                    public void onGetSuccess(ByhCheckRoom byhCheckRoom) {
                        // A null response or an unbound room records "no" and stops there, so no
                        // welcome page is shown.
                        if(byhCheckRoom != null && byhCheckRoom.getData().isIsBindRoom()){
                            aCache.put("byhCheck","yes");
                            welcomeClient("yes");
                        }else {
                            aCache.put("byhCheck","no");
                        }
                    }
                    @Override
                    public void onGetFailure(int code, String message) {
                        LogUtils.d("LauncherActivity","failed: "+message);
                    }
                });
                break;
            case "yes":
                LogUtils.d("LauncherActivity","byhCheck:yes");
                //已绑定房间，获取商户名称
                ByhUtils.getInstance().getClientNameList(new ByhUtils.OnGetClientNameInfoListener() {
                    @Override
                    public void onGetSuccess(ClientNameInfo clientNameInfo) {
                        LogUtils.d("LauncherActivity","onGetSuccess: "+clientNameInfo.toString());
                        // An empty name list means there is nothing to show, so no activity is
                        // started.
                        if(clientNameInfo.getData().getMsg().size() == 0){
                            return;
                        }
                        startWelcomeActivity(clientNameInfo);
                    }
                    @Override
                    public void onGetFailure(int code, String message) {
                        LogUtils.d("LauncherActivity","getClientNameList:fail: "+message);
                    }
                });
                break;
            case "no":
                LogUtils.d("LauncherActivity",na);
                break;
        }
    }

    private void startWelcomeActivity(ClientNameInfo clientNameInfo){
        Log.d("LauncherActivity","startWelcomeActivity");
        Intent intent = new Intent(context, LoadActivity.class);
        intent.putExtra("clientNameInfo",clientNameInfo);
        // FLAG_ACTIVITY_NEW_TASK lets startActivity work when the stored context is not an
        // Activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    private void startBootPage(Context context){
        FaceControlManger.getInstance().getWorkMode(context);
    }
}
