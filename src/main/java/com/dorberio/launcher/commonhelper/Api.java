/*
 * Collects the relative HTTP paths the launcher sends requests to, as string constants with no
 * behavior. Each path starts with a slash and has no host. A path that ends in a query key such as
 * imei= or machineType= expects the caller to append the value straight onto the end.
 */
package com.dorberio.launcher.commonhelper;

/**
 * Holds only static final strings, so editing a path changes the request of every caller that uses
 * it.
 */
public class Api {
    //更新个人状态
    public static final String CHECK_USER = "/fbms/projector/status";
    //获取视频播放密码
    public static final String API_REQUEST_PWD = "/bz-mix/bz/projector/control/key/get";
    //校验房间
    public static final String BYH_CHECK_ROOM = "/bz-mix/bz/byh-hotel/projector/psn/check";
    //请求开机动画
    public static final String API_REQUEST_BOOT_ANIMATION = "/Agent/GetBootAnimation?machineType=";
    //获取断连任务
    public static final String API_DISCONNECT_MISSION = "/agent/psn/disconnected/get";
    //验证配置
    public static final String API_VERIFY = "/Api/Agent/GetInfo?imei=";
    //获取引导视频
    public static final String API_INTRODUCE = "/Api/agent/GetZuYuIntroduce?imei=";
    //使用时长
    public static final String API_REPORT_USAGE = "/agent/psn/timeInfo/report";
    //扫描获取token
    public static final String API_QRCODE_TOKEN = "/bz-oss/control/wechat/getAccessToken";
    //获取用户名称
    public static final String CLIENT_NAME_GET = "/bz-mix/bz/byh-hotel/projector/psn/client/name/get";
}
