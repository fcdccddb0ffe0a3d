/*
 * A Serializable reply of code and msg, with the app list one level down in DataBean. Reading the
 * apps takes getData().getAppList(), and either step gives null while it is unset.
 */
package com.dorberio.launcher.bean;

import java.io.Serializable;
import java.util.List;

/**
 * The apps of a store group.
 */
public class ThirdAppBean implements Serializable {
    private int code;
    private String msg;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {
        /**
         * Holds ThirdAppInfo entries in the order they were set; the getter returns the stored
         * list itself.
         */
        private List<ThirdAppInfo> appList;

        public List<ThirdAppInfo> getAppList() {
            return appList;
        }

        public void setAppList(List<ThirdAppInfo> appList) {
            this.appList = appList;
        }

    }
}
