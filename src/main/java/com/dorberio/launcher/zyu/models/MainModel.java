/*
 * Fetches four things from the server: the boot page type, the main page pictures, the logo and
 * the feedback link. Each request posts one device identifier asynchronously to AppConfig.baseUrl
 * plus a fixed path. Each response is parsed twice. First it is read as GeneralError to check the
 * code. A code of 0 parses the same body into the typed result and passes it to getSuccess; any
 * other code hands that GeneralError to getFailure. A transport error becomes code -1, and an
 * empty or unparsable body becomes code -2.
 */
package com.dorberio.launcher.zyu.models;

import com.example.utils.AppConfig;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.dorberio.launcher.bean.GeneralError;
import com.dorberio.launcher.bean.SuggestionData;
import com.dorberio.launcher.zyu.beans.LogoData;
import com.dorberio.launcher.zyu.beans.MainPageData;
import com.dorberio.launcher.zyu.beans.PageType;
import com.dorberio.library.utils.OkHttpClientManager;
import com.squareup.okhttp.Request;

public class MainModel implements IMainModel {
    /**
     * Paths appended to AppConfig.baseUrl; AppConfig is expected to hold the scheme and host.
     */
    private static final String PAGE_TYPE = "/hotel/api/getStoreBootInterface";
    private static final String PAGE_PICTURE = "/hotel/api/getHotelInterface";
    private static final String PAGE_LOGO = "/hotel/api/getAndroidLogo";
    private static final String FEED_BACK = "/hotel/api/getFeedBackUrl";

    /**
     * 获取启动页面地址
     *
     * @param iemi
     * @param listener
     */
    @Override
    public void getBootType(String iemi, final OnGetPageType listener) {
        // The identifier is sent under the form key "imei".
        OkHttpClientManager.Param[] params = {
                new OkHttpClientManager.Param("imei", iemi)
        };
        String url = AppConfig.baseUrl + PAGE_TYPE;

        OkHttpClientManager.postAsyn(url, new OkHttpClientManager.ResultCallback<String>() {
            @Override
            public void onError(Request request, Exception e) {
                // -1 marks a request that failed before a body arrived; the message is the
                // exception's text, which Java allows to be null.
                GeneralError generalError = new GeneralError();
                generalError.setCode(-1);
                generalError.setMsg(e.getMessage());
                listener.getFailure(generalError);
            }

            @Override
            public void onResponse(String response) {
                Gson gson = new Gson();
                try {
                    // Gson returns null for an empty body. The null check sends that case into the
                    // -2 branch instead of failing on getCode.
                    GeneralError tmpgeneralError = gson.fromJson(response, GeneralError.class);
                    if (tmpgeneralError == null) {
                        throw new JsonSyntaxException("empty response body");
                    }
                    if (tmpgeneralError.getCode() == 0) {
                        // The typed result is read from the same JSON as the status, so its fields
                        // sit next to the code. A parse error here is also caught and reported as
                        // -2.
                        PageType pageType = gson.fromJson(response, PageType.class);
                        listener.getSuccess(pageType);
                    } else {
                        // A nonzero server code is passed on unchanged, with whatever message the
                        // server sent.
                        listener.getFailure(tmpgeneralError);
                    }
                } catch (JsonSyntaxException e) {
                    // -2 marks a body Gson could not parse. Unlike the other requests, the message
                    // here is the raw body plus the cause's text, or the parser's message if there
                    // is no cause.
                    GeneralError generalError = new GeneralError();
                    generalError.setCode(-2);
                    generalError.setMsg(response + (e.getCause() != null ? e.getCause().toString() : e.getMessage()));
                    listener.getFailure(generalError);
                    e.printStackTrace();
                }
            }
        }, params);
    }

    /**
     * 获取主页面图片数据
     *
     * @param imei
     * @param listener
     */
    @Override
    public void getMainPagePicture(String imei, final OnGetPageData listener) {
        // Same flow as getBootType, ending in MainPageData on success.
        OkHttpClientManager.Param[] params = {new OkHttpClientManager.Param("imei", imei)};
        String url = AppConfig.baseUrl + PAGE_PICTURE;

        OkHttpClientManager.postAsyn(url, new OkHttpClientManager.ResultCallback<String>() {

            @Override
            public void onError(Request request, Exception e) {
                GeneralError generalError = new GeneralError();
                generalError.setCode(-1);
                generalError.setMsg(e.getMessage());
                listener.getFailure(generalError);
            }

            @Override
            public void onResponse(String response) {
                Gson gson = new Gson();
                try {
                    GeneralError tmpgeneralError = gson.fromJson(response, GeneralError.class);
                    if (tmpgeneralError == null) {
                        throw new JsonSyntaxException("empty response body");
                    }
                    if (tmpgeneralError.getCode() == 0) {
                        // If this second parse fails, the catch below still reports it as -2.
                        MainPageData pageData = gson.fromJson(response, MainPageData.class);
                        listener.getSuccess(pageData);
                    } else {
                        listener.getFailure(tmpgeneralError);
                    }
                } catch (JsonSyntaxException e) {
                    GeneralError generalError = new GeneralError();
                    generalError.setCode(-2);
                    // The body and the parser message are joined with no separator. For example,
                    // an empty body gives "" + "empty response body", so the message is "empty
                    // response body".
                    generalError.setMsg(response + e.getMessage());
                    listener.getFailure(generalError);
                    e.printStackTrace();
                }
            }

        }, params);
    }

    /**
     * 获取LOGO文件
     *
     * @param iemi
     * @param listener
     */
    @Override
    public void getMainPageLogo(String iemi, final OnGetLogoData listener) {
        // Same flow as getBootType, ending in LogoData on success.
        OkHttpClientManager.Param[] params = {new OkHttpClientManager.Param("imei", iemi)};
        String url = AppConfig.baseUrl + PAGE_LOGO;

        OkHttpClientManager.postAsyn(url, new OkHttpClientManager.ResultCallback<String>() {

            @Override
            public void onError(Request request, Exception e) {
                GeneralError generalError = new GeneralError();
                generalError.setCode(-1);
                generalError.setMsg(e.getMessage());
                listener.getFailure(generalError);
            }

            @Override
            public void onResponse(String response) {
                Gson gson = new Gson();
                try {
                    GeneralError tmpgeneralError = gson.fromJson(response, GeneralError.class);
                    if (tmpgeneralError == null) {
                        throw new JsonSyntaxException("empty response body");
                    }
                    if (tmpgeneralError.getCode() == 0) {
                        // If this second parse fails, the catch below reports -2 with the body
                        // prepended.
                        LogoData logoData = gson.fromJson(response, LogoData.class);
                        listener.getSuccess(logoData);
                    } else {
                        listener.getFailure(tmpgeneralError);
                    }
                } catch (JsonSyntaxException e) {
                    GeneralError generalError = new GeneralError();
                    generalError.setCode(-2);
                    generalError.setMsg(response + e.getMessage());
                    listener.getFailure(generalError);
                    e.printStackTrace();
                }
            }

        }, params);
    }

    /**
     * 获取反馈链接
     *
     * @param iemi
     * @param listener
     */
    @Override
    public void getFeedBack(String iemi, final OnGetFeedBackData listener) {
        // Unlike the other three requests, the feedback request sends the identifier under the key
        // "psn".
        OkHttpClientManager.Param[] params = {new OkHttpClientManager.Param("psn", iemi)};
        String url = AppConfig.baseUrl + FEED_BACK;

        OkHttpClientManager.postAsyn(url, new OkHttpClientManager.ResultCallback<String>() {

            @Override
            public void onError(Request request, Exception e) {
                GeneralError generalError = new GeneralError();
                generalError.setCode(-1);
                generalError.setMsg(e.getMessage());
                listener.getFailure(generalError);
            }

            @Override
            public void onResponse(String response) {
                Gson gson = new Gson();
                try {
                    GeneralError tmpgeneralError = gson.fromJson(response, GeneralError.class);
                    if (tmpgeneralError == null) {
                        throw new JsonSyntaxException("empty response body");
                    }
                    if (tmpgeneralError.getCode() == 0) {
                        // Code 0 is the only success path; SuggestionData is parsed from the same
                        // body as the status.
                        SuggestionData suggestionData = gson.fromJson(response, SuggestionData.class);
                        listener.getSuccess(suggestionData);
                    } else {
                        listener.getFailure(tmpgeneralError);
                    }
                } catch (JsonSyntaxException e) {
                    GeneralError generalError = new GeneralError();
                    generalError.setCode(-2);
                    generalError.setMsg(response + e.getMessage());
                    listener.getFailure(generalError);
                    e.printStackTrace();
                }
            }

        }, params);
    }

    /**
     * Each listener pairs a typed success callback with getFailure. getFailure carries -1 for a
     * network error, -2 for a parse error, or the server's own nonzero code.
     */
    public interface OnGetPageType {
        public void getSuccess(PageType pageType);

        public void getFailure(GeneralError generalError);
    }

    public interface OnGetPageData {
        public void getSuccess(MainPageData pageData);

        public void getFailure(GeneralError generalError);
    }

    public interface OnGetLogoData {
        public void getSuccess(LogoData logoData);

        public void getFailure(GeneralError generalError);
    }

    public interface OnGetFeedBackData {
        public void getSuccess(SuggestionData suggestionData);

        public void getFailure(GeneralError generalError);
    }
}
