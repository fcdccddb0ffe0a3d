/*
 * Declares the launcher's remote calls as a Retrofit interface whose methods each return an RxJava
 * Observable, so a request is sent only once the caller subscribes. Methods marked FormUrlEncoded
 * send their Field values as a form body, and Query parameters go into the URL. A Url parameter
 * replaces the path for the face data, Meituan face and movie list calls. Endpoints name the same
 * device serial differently, as imei or psn. Replies come back as bare beans, plain strings, or
 * beans wrapped in ApiBaseResponse.
 */
package com.dorberio.launcher

import com.dorberio.launcher.bean.FaceBean
import com.dorberio.launcher.bean.FaceChosenInfo
import com.dorberio.launcher.bean.FaceMeituanBean
import com.dorberio.launcher.bean.FaceMovie
import com.dorberio.launcher.bean.GeneralConfig
import com.dorberio.launcher.bean.GlobalTimeConfig
import com.dorberio.launcher.bean.IntroInfo
import com.dorberio.launcher.bean.LauncherConfig
import com.dorberio.launcher.bean.MTAuthorization
import com.dorberio.launcher.bean.MeituanQrcode
import com.dorberio.launcher.bean.NetSpeedTestBean
import com.dorberio.launcher.bean.QnWeatherBean
import com.dorberio.launcher.utils.UsageUtils
import com.dorberio.netlib.ApiBaseResponse
import io.reactivex.rxjava3.core.Observable
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.Url

/**
 * getGeneralConfig and putGeneralConfig post to the same path with no body, and the two requests
 * differ only by the interface query parameter. Nullable Field arguments, such as imei in
 * getFaceData or ext_sn in reportClick, are left out of the form by Retrofit when null rather than
 * sent empty. The Domain-Name header on getLauncherBasicConfig is sent exactly as written, and
 * anything that acts on it lives outside this interface.
 */
interface NewLauncherApis {

    //获取 Launcher 基础配置
    @GET("/android-config/launcher-basic-config/document.json")
    @Headers("Domain-Name:ossUrl")
    fun getLauncherBasicConfig(): Observable<LauncherConfig>

    //获取首页缓存数据
    @FormUrlEncoded
    @POST
    fun getFaceData(
        @Url faceUrl: String,
        @Field("imei") psn: String?,
        @Field("type") faceType: Int,
        @Field("version") faceVersion: Int               //推荐样式版本号
    ): Observable<FaceBean>

    //获取首页美团模块缓存数据
    @FormUrlEncoded
    @POST
    fun getFaceMeituanData(
        @Url faceUrl: String,
        @Field("imei") deviceSn: String?,
        @Field("type") interfaceId: Int
    ): Observable<FaceMeituanBean>

    //公共接口
    @FormUrlEncoded
    @POST("/Api/Agent/GetInfo")
    fun deviceVerify(@Field("imei") psn: String): Observable<String>

    /**
     * 获取本地网络测速配置
     * @param psn 影机序列号，必带参数
     */
    @FormUrlEncoded
    @POST("/mt/downloadSpeed")
    fun getNetSpeedConfig(@Field("psn") psn: String): Observable<NetSpeedTestBean>

    /**
     * 获取投影机天气接口
     * @param psn 影机序列号，必带参数
     */
    @FormUrlEncoded
    @POST("/bz-mix/interface/mt-store/queryWeather")
    fun getWeather(@Field("psn") psn: String): Observable<QnWeatherBean>

    /**
     * 通用配置
     * @param psn 影机序列号，必带参数
     */
    @POST("/api/device/config")
    fun getGeneralConfig(@Query("psn") psn: String): Observable<GeneralConfig>

    /**
     * 通用配置
     * 提交分面配置
     */
    @POST("/api/device/config")
    fun putGeneralConfig(@Query("psn") psn: String,@Query("interface") faceIndex: String): Observable<GeneralConfig>

    /**
     * 跑马灯数据
     */
    @GET("/Api/agent/GetZuYuIntroduce")
    fun getHorseLamp(@Query("imei") imei: String): Observable<IntroInfo>

    /**
     * 检查云端是否有记录计费异常信息
     */
    @FormUrlEncoded
    @POST("/agent/psn/disconnected/get")
    fun checkLeaseDisconnectUsage(@Field("psn") psn: String): Observable<UsageUtils.Diss>

    /**
     * 上报使用记录
     */
    @FormUrlEncoded
    @POST("/agent/psn/timeInfo/report")
    fun reportLeaseUse(
        @Field("psn") psn: String,
        @Field("use_time") usage: String,
        @Field("use_number") leaseCode: String,
        @Field("time_info") timeInfo: String,
        @Field("time_at") times: String
    ): Observable<String>

    /**
     * 上报收到服务器下发指令 ack
     */
    @FormUrlEncoded
    @POST("/common/msgAck")
    fun reportReceiveMsg(
        @Field("msg_id") msgId: String,
        @Field("data") data: String,
        @Field("time_type") timeType: Int,
        @Field("prefix") prefix: String
    ): Observable<String>

    /**
     * 美团投屏授权信息
     */
    @FormUrlEncoded
    @POST("/mt/projector/room/status")
    fun getMeituanVerify(@Field("psn") psn: String): Observable<ApiBaseResponse<MTAuthorization>>

    /**
     * Posts the serial as the imei field and parses the reply straight into FaceChosenInfo.
     * getTimeConfig and getMeituanVerify wrap their replies in ApiBaseResponse, but this one has
     * no wrapper, so callers read FaceChosenInfo's own fields.
     */
    @FormUrlEncoded
    @POST("/prjt/android/interface/set/info")
    fun getFaceChosen(@Field("imei") psn: String): Observable<FaceChosenInfo>

    /**
     * 云端配置项 首页模块 服务时段配置
     */
    @FormUrlEncoded
    @POST("/agent/time/set/get")
    fun getTimeConfig(@Field("imei") psn: String): Observable<ApiBaseResponse<GlobalTimeConfig>>

    /**
     * 获取美团绑房二维码
     */
    @FormUrlEncoded
    @POST("/bz-mix/bz/projector/mt/room")
    fun getBindRoomQrcode(@Field("psn") psn: String): Observable<MeituanQrcode>

    /**
     * 用户配置的电影排序列表
     */
    @POST
    fun getChosenMovieList(@Url faceUrl: String): Observable<ApiBaseResponse<FaceMovie>>

    /**
     * 获取应用唤醒信息
     */
    @FormUrlEncoded
    @POST("/prjt/android/interface/awaken/info")
    fun getAppStart(
        @Field("imei") psn: String?,
        @Field("interface_type") appType: String
    ): Observable<String>

    /**
     * 点击上报
     */
    @FormUrlEncoded
    @POST("/prjt/android/interface/extension/likes")
    fun reportClick(
        @Field("f_sn") face: String,
        @Field("ext_sn") sn: String?,
        @Field("interface_type") appType: String
    ): Observable<String>

}
