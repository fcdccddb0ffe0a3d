package com.dorberio.launcher.zyu.models;

/**
 * In MainModel every call is asynchronous. Results come back only through the listener's
 * getSuccess or getFailure.
 */
public interface IMainModel {
    /**
     * 获取启动页面地址
     * @param iemi
     * @param listener
     */
    void getBootType(String iemi, MainModel.OnGetPageType listener);

    /**
     * 获取主页面图片数据
     * @param iemi
     * @param listener
     */
    void getMainPagePicture(String iemi, MainModel.OnGetPageData listener);

    /**
     * 获取LOGO文件
     * @param iemi
     * @param listener
     */
    void getMainPageLogo(String iemi, MainModel.OnGetLogoData listener);
    /**
     * 获取反馈链接
     * @param iemi
     * @param listener
     */
    void getFeedBack(String iemi, MainModel.OnGetFeedBackData listener);
}
