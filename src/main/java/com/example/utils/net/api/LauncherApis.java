package com.example.utils.net.api;

import com.dorberio.launcher.bean.BootAnimationBean;
import com.dorberio.launcher.bean.OtherLauncherConfigBean;
import com.dorberio.launcher.bean.TokenBean;

import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * The older backend interface (Retrofit, on Retrofit2Manager's base address).
 */
public interface LauncherApis {

    /** The apps of a store group: {data:{appList:[{pack_name,down_url,name}]}}. */
    @FormUrlEncoded
    @POST("/Api/agent/GetThirdApp")
    Call<String> getThirdAppData(@Field("group_id") String groupId);

    /** The device's screensaver configuration, as JSON text. */
    @FormUrlEncoded
    @POST("/Api/agent/GetScreensaver")
    Call<String> getScreensaver(@Field("imei") String pid);

    /** The device's ads, as JSON text (AdDataBean). */
    @FormUrlEncoded
    @POST("/Api/agent/GetAd")
    Call<String> getAd(@Field("imei") String imei);

    @GET("/Agent/GetNewBootAnimation")
    Call<BootAnimationBean> getNewBootAnimation(@Query("imei") String pid, @Query("model_type") int modelType);

    @GET("/Api/agent/GetOtherLauncherConfig")
    Call<OtherLauncherConfigBean> getOtherLauncherConfig(@Query("version_code") String versionCode);

    @GET("/bz-oss/control/wechat/getAccessToken")
    Call<TokenBean> getQrcodeToken();

    /** The mini-program code picture for the scene in the JSON body. */
    @POST("/wxa/getwxacodeunlimit")
    @Headers({"Domain-Name:wxUrl", "Content-Type:application/json"})
    Call<ResponseBody> getQrcode(@Query("access_token") String token, @Body String jsonBody);

    @FormUrlEncoded
    @POST("/Api/agent/ReportAd")
    Call<String> reportAd(@Field("imei") String pid, @Field("report_type") String reportType,
                          @Field("report_time") long reportTime, @Field("agent_id") String agentId,
                          @Field("info") String info);
}
