/*
 * Implements IMainModel by POSTing one form parameter (imei, or psn for feedback) to a path under
 * AppConfig.baseUrl through OkHttpClientManager.postAsyn, and reporting to a per-request listener.
 * Every response is parsed twice: first as a GeneralError status, then, only when its code is 0,
 * into the request's result type, which goes to getSuccess. getFailure receives code -1 for a
 * transport error, the server's own GeneralError for a nonzero code, and -2 with the raw body
 * prefixed to the message when Gson cannot parse the body. The class holds only constant paths,
 * and each response builds its own Gson.
 */
package com.dorberio.launcher.hotel.models;

import com.example.utils.AppConfig;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.dorberio.launcher.bean.GeneralError;
import com.dorberio.launcher.bean.SuggestionData;
import com.dorberio.launcher.hotel.beans.LogoData;
import com.dorberio.launcher.hotel.beans.MainPageData;
import com.dorberio.launcher.hotel.beans.PageType;
import com.dorberio.library.utils.OkHttpClientManager;
import com.squareup.okhttp.Request;

public class MainModel implements IMainModel {

    /**
     * Endpoint paths appended to AppConfig.baseUrl, one per request method.
     */
    private static final String PAGE_TYPE = "/hotel/api/getStoreBootInterface";
    private static final String PAGE_PICTURE = "/hotel/api/getHotelInterface";
    private static final String PAGE_LOGO = "/hotel/api/getAndroidLogo";
    private static final String FEED_BACK = "/hotel/api/getFeedBackUrl";

    /**
     * POSTs the imei to PAGE_TYPE and reports a PageType on success; the three methods below
     * repeat this pattern with their own endpoint and result type.
     */
    @Override
    public void getBootType(String imei, final OnGetPageType listener) {
        // The form parameters travel as an array, which here holds only the imei under the key
        // imei.
        OkHttpClientManager.Param[] params = new OkHttpClientManager.Param[1];
        params[0] = new OkHttpClientManager.Param("imei", imei);
        // postAsyn returns at once and the result arrives later through this callback, so the
        // caller learns the outcome only through listener.
        OkHttpClientManager.postAsyn(AppConfig.baseUrl + PAGE_TYPE, new OkHttpClientManager.ResultCallback<String>() {
            @Override
            public void onError(Request request, Exception e) {
                GeneralError error = new GeneralError();
                error.setCode(-1);
                error.setMsg(e.getMessage());
                listener.getFailure(error);
            }

            @Override
            public void onResponse(String response) {
                Gson gson = new Gson();
                try {
                    // The first pass reads the body only as the status envelope, so the payload
                    // fields are ignored here.
                    GeneralError error = gson.fromJson(response, GeneralError.class);
                    // Gson returns null rather than throwing for an empty body, so that case is
                    // rethrown here to share the -2 handling below.
                    if (error == null) {
                        throw new JsonSyntaxException("empty body");
                    }
                    // Only code 0 counts as success; any other code is passed on as the server's
                    // own GeneralError.
                    if (error.getCode() == 0) {
                        // This is a second pass over the same body. If its payload fields do not
                        // fit PageType's types, it throws and is reported as -2, even though the
                        // code was 0.
                        listener.getSuccess(gson.fromJson(response, PageType.class));
                    } else {
                        listener.getFailure(error);
                    }
                } catch (JsonSyntaxException e) {
                    GeneralError error = new GeneralError();
                    // -2 marks a body Gson could not parse, and the raw body is kept in the
                    // message, followed by the exception message.
                    error.setCode(-2);
                    error.setMsg(response + e.getMessage());
                    listener.getFailure(error);
                    e.printStackTrace();
                }

            }
        }, params);
    }

    @Override
    public void getMainPagePicture(String imei, final OnGetPageData listener) {
        OkHttpClientManager.Param[] params = new OkHttpClientManager.Param[1];
        params[0] = new OkHttpClientManager.Param("imei", imei);
        OkHttpClientManager.postAsyn(AppConfig.baseUrl + PAGE_PICTURE, new OkHttpClientManager.ResultCallback<String>() {
            @Override
            public void onError(Request request, Exception e) {
                GeneralError error = new GeneralError();
                error.setCode(-1);
                error.setMsg(e.getMessage());
                listener.getFailure(error);
            }

            @Override
            public void onResponse(String response) {
                Gson gson = new Gson();
                try {
                    GeneralError error = gson.fromJson(response, GeneralError.class);
                    if (error == null) {
                        throw new JsonSyntaxException("empty body");
                    }
                    if (error.getCode() == 0) {
                        MainPageData newHotelPageData = gson.fromJson(response, MainPageData.class);
                        listener.getSuccess(newHotelPageData);
                    } else {
                        listener.getFailure(error);
                    }
                } catch (JsonSyntaxException e) {
                    GeneralError generalError = new GeneralError();
                    //数据传输的数据类型不正确
                    generalError.setCode(-2);
                    generalError.setMsg(response + e.getMessage());
                    listener.getFailure(generalError);
                    e.printStackTrace();
                }
            }
        }, params);
    }

    @Override
    public void getMainPageLogo(String imei, final OnGetLogoData listener) {
        OkHttpClientManager.Param[] params = new OkHttpClientManager.Param[1];
        params[0] = new OkHttpClientManager.Param("imei", imei);
        OkHttpClientManager.postAsyn(AppConfig.baseUrl + PAGE_LOGO, new OkHttpClientManager.ResultCallback<String>() {
            @Override
            public void onError(Request request, Exception e) {
                GeneralError error = new GeneralError();
                error.setCode(-1);
                error.setMsg(e.getMessage());
                listener.getFailure(error);
            }

            @Override
            public void onResponse(String response) {
                Gson gson = new Gson();
                try {
                    GeneralError error = gson.fromJson(response, GeneralError.class);
                    if (error == null) {
                        throw new JsonSyntaxException("empty body");
                    }
                    if (error.getCode() == 0) {
                        listener.getSuccess(gson.fromJson(response, LogoData.class));
                    } else {
                        listener.getFailure(error);
                    }
                } catch (JsonSyntaxException e) {
                    GeneralError error = new GeneralError();
                    error.setCode(-2);
                    error.setMsg(response + e.getMessage());
                    listener.getFailure(error);
                    e.printStackTrace();
                }
            }
        }, params);
    }

    @Override
    public void getFeedBack(String psn, final OnGetFeedBackData listener) {
        OkHttpClientManager.Param[] params =new OkHttpClientManager.Param[1];
        params[0] =new OkHttpClientManager.Param("psn" ,psn);
        OkHttpClientManager.postAsyn(AppConfig.baseUrl + FEED_BACK, new OkHttpClientManager.ResultCallback<String>() {
            @Override
            public void onError(Request request, Exception e) {
                GeneralError error =new GeneralError();
                error.setCode(-1);
                error.setMsg(e.getMessage());
                listener.getFailure(error);
            }

            @Override
            public void onResponse(String response) {
                Gson gson = new Gson();
                try{
                    GeneralError error = gson.fromJson(response,GeneralError.class);
                    if (error == null) {
                        throw new JsonSyntaxException("empty body");
                    }
                    if(error.getCode() == 0) {
                        listener.getSuccess(gson.fromJson(response,SuggestionData.class));
                    }else {
                        listener.getFailure(error);
                    }
                }catch (JsonSyntaxException e){
                    GeneralError error = new GeneralError();
                    error.setCode(-2);
                    error.setMsg(response + e.getMessage());
                    listener.getFailure(error);
                    e.printStackTrace();
                }
            }
        },params);
    }

    /**
     * Each request method has its own listener type below, differing only in the success payload;
     * all share getFailure(GeneralError) with the -1, -2 or server codes set above.
     */
    public interface OnGetPageType {
        void getSuccess(PageType pageType);

        void getFailure(GeneralError error);
    }

    public interface OnGetPageData {
        void getSuccess(MainPageData newHotelPageData);

        void getFailure(GeneralError error);
    }

    public interface OnGetLogoData {
        void getSuccess(LogoData data);

        void getFailure(GeneralError error);
    }

    public interface OnGetFeedBackData {
        void getSuccess(SuggestionData data);
        void getFailure(GeneralError error);
    }


}
