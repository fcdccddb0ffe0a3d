/*
 * Gets a mini-program QR code as a Bitmap, keeping the last one in a file under the app cache
 * directory and reusing it while a stored timestamp falls on today's calendar date. getQrcodeToken
 * either decodes the cached file on a background thread or starts the network chain. That chain
 * fetches a token, then the QR image, which getQrCode decodes, timestamps and writes back through
 * saveBitmap. The cache file and the "last-cinema-list-update-time" preference are the shared
 * state that ties the two paths together, and results always come back through BitmapCallback.
 */
package com.dorberio.launcher.presenter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import com.example.utils.PreferencesUtils;
import com.example.utils.net.api.LauncherApis;
import com.dorberio.launcher.bean.TokenBean;
import com.dorberio.launcher.utils.AgentUtil;
import com.dorberio.netlib.Retrofit2Manager;
import com.dorberio.sys.library.QnSystemInfoUtils;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Calendar;
import java.util.Date;
import java.util.concurrent.Executors;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class QrcodePresenter {

    private Context context;
    private File imgCachePath ;

    public QrcodePresenter(Context context) {
        this.context = context;
        // Single cache file for the latest QR image, so each new download overwrites the previous
        // one.
        imgCachePath = new File(context.getCacheDir(),"qrcode");
        // An absent file is created empty. getBitmap then decodes it to null, which sends the
        // cached path into its refetch branch.
        if(!imgCachePath.exists()){
            try {
                imgCachePath.createNewFile();
            }catch (IOException e){
                e.printStackTrace();
            }
        }

    }

    public void getQrcodeToken(Context context, BitmapCallback BitmapCallback) {
        // On the cached path the file is decoded on a background thread and the result is posted
        // to the main looper. If decoding gives null, the timestamp is cleared and a fetch follows.
        if(isSameWeek(context)){
            Log.d("QrcodePresenter",  "is same day");
            // Decoding a file is blocking I/O, so it runs off the caller's thread. Both outcomes
            // are posted back to the main looper.
            Executors.defaultThreadFactory().newThread(()->{
                Bitmap bitmap = getBitmap();
                if(bitmap != null){
                    new Handler(Looper.getMainLooper()).post(()->{
                        BitmapCallback.onResult(bitmap);
                    });
                } else {
                    new Handler(Looper.getMainLooper()).post(()->{
                        // A zero timestamp maps to the epoch date, so isSameWeek is false on the
                        // recursive call and it takes the network path instead of looping.
                        PreferencesUtils.putLong(context,"last-cinema-list-update-time",0);
                        getQrcodeToken(context, BitmapCallback);
                    });
                }
            }).start();
        } else {
            // On the network path a token is fetched first, then the QR code. A missing body, null
            // or empty data, or an empty first entry stops here and reports onError.
            LauncherApis apis = Retrofit2Manager.getInstance().create(LauncherApis.class);

            apis.getQrcodeToken().enqueue(new Callback<TokenBean>() {
                @Override
                public void onResponse(Call<TokenBean> call, Response<TokenBean> response) {
                    TokenBean tokenBean = response.body();
                    // Only the first entry of the data array is used as the token. A null body,
                    // null array or empty array all end in onError.
                    if (tokenBean != null && tokenBean.getData() != null && tokenBean.getData().length > 0) {
                        Log.d("QrcodePresenter", "s: " + tokenBean.toString());

                        String s = tokenBean.getData()[0];
                        if (!TextUtils.isEmpty(s)) {
                            getQrCode(context, s, BitmapCallback);
                        } else {
                            BitmapCallback.onError();
                        }
                    } else {
                        BitmapCallback.onError();
                    }
                }

                @Override
                public void onFailure(Call<TokenBean> call, Throwable t) {
                    Log.d("QrcodePresenter", "response 1 error: " + t.toString());
                    BitmapCallback.onError();
                }
            });


        }



    }


    //获取小程序二维码
    private void getQrCode(Context context, String s, BitmapCallback bitmapCallback) {

        String pid = QnSystemInfoUtils.getPid();
        Log.d("QrcodePresenter", "pid: " + pid);
        JSONObject jsonObject = new JSONObject();
        try {
            // The scene is the agent id and the device pid joined by "@". For example, agent "12"
            // and pid "P9" give "12@P9".
            jsonObject.put("scene", AgentUtil.INSTANCE.getAgentId(context)+"@"+pid);
            jsonObject.put("page", "pages/remoteControl/remoteControl");
            LauncherApis apis = Retrofit2Manager.getInstance().create(LauncherApis.class);
            apis.getQrcode(s, jsonObject.toString())
                    .enqueue(new Callback<ResponseBody>() {
                        @Override
                        public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                            if(response.body() != null){
                                // decodeStream returns null when the body is not a decodable
                                // image, which is reported as onError.
                                Bitmap bitmap = BitmapFactory.decodeStream(response.body().byteStream());
                                if(bitmap != null){
                                    // The timestamp is written only after a successful decode, so
                                    // a failed download never marks today as cached.
                                    PreferencesUtils.putLong(context,"last-cinema-list-update-time",System.currentTimeMillis());
                                    // The file write runs on its own thread and may still be in
                                    // progress when onResult is called.
                                    saveBitmap(bitmap);
                                    bitmapCallback.onResult(bitmap);
                                } else {
                                    bitmapCallback.onError();
                                }
                            } else {
                                bitmapCallback.onError();
                            }
                        }

                        @Override
                        public void onFailure(Call<ResponseBody> call, Throwable t) {
                            Log.d("QrcodePresenter", "response 2 error: " + t.toString());
                            bitmapCallback.onError();
                        }
                    });
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    /**
     * Returns null when the file is missing, empty or not an image.
     */
    public Bitmap getBitmap(){
        return BitmapFactory.decodeFile(imgCachePath.getAbsolutePath());
    }

    /**
     * Writes the bitmap as PNG over the cache file on a new thread. The quality argument has no
     * effect for PNG, which is lossless. The stream is flushed before it is closed.
     */
    private void saveBitmap(Bitmap bitmap){
        Executors.defaultThreadFactory().newThread(()->{
            FileOutputStream out = null;
            try {
                out = new FileOutputStream(imgCachePath);
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            }
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            if(out != null)
                try {
                    out.flush();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            if(out != null)
                try {
                    out.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
        }).start();
    }

    /**
     * The cached path delivers both callbacks on the main looper. Exactly one of them is called
     * per successful request chain.
     */
    public interface BitmapCallback{
        void onResult(Bitmap bitmap);

        void onError();
    }

    /**
     * Despite the name, this tests for the same calendar day, comparing day of month, month and
     * year in the default time zone. For example, a save at 23:50 followed by a call at 00:10 the
     * next day returns false. A missing preference defaults to 0, the epoch date, which also
     * returns false.
     */
    private boolean isSameWeek(Context context){
        long currentTimeMillis = System.currentTimeMillis();

        Date date = new Date(currentTimeMillis);
        Calendar cal1 = Calendar.getInstance();
        cal1.setTime(date);

        Date lastUpdateTime = new Date(PreferencesUtils.getLong(context, "last-cinema-list-update-time", 0));
        Calendar cal2 = Calendar.getInstance();
        cal2.setTime(lastUpdateTime);

        boolean sameDay = cal1.get(Calendar.DAY_OF_MONTH) == cal2.get(Calendar.DAY_OF_MONTH)
                && cal1.get(Calendar.MONTH) == cal2.get(Calendar.MONTH)
                && cal1.get(Calendar.YEAR) == cal2.get(Calendar.YEAR);
        Log.d("isSameWeek", ""+sameDay);
        return sameDay;
    }
}
