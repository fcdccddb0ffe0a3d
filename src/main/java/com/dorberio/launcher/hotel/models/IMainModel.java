/*
 * Asynchronous requests for the main page's boot tabs, picture settings and logo, each keyed by
 * imei, plus a feedback lookup keyed by psn; each reports through a MainModel listener.
 */
package com.dorberio.launcher.hotel.models;

public interface IMainModel {

    /**
     * 获取底部要显示的tab页面和主页名字
     */
    void getBootType(String imei, MainModel.OnGetPageType listener);

    /**
     * 获取主要功能页面设置（图片和描述）
     */
    void getMainPagePicture(String imei, MainModel.OnGetPageData listener);

    /**
     * 获取主要功能页面LOGO设置（url和是否显示LOGO）
     */
    void getMainPageLogo(String imei, MainModel.OnGetLogoData listener);

    void getFeedBack(String psn, MainModel.OnGetFeedBackData listener);
}
