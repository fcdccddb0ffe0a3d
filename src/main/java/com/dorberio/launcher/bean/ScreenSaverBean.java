/*
 * A Serializable reply of a code, a message and a list of pictures, each with a url, an md5 and an
 * int sort_number. The list is kept in the order it was set; nothing here sorts it by sort_number.
 */
package com.dorberio.launcher.bean;

import java.io.Serializable;
import java.util.List;

/**
 * The screensaver pictures of the device.
 */
public class ScreenSaverBean implements Serializable {
    private int code;
    private String msg;
    private List<ScreenSaverPic> data;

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

    /**
     * Returns the stored list itself, and null until it is set.
     */
    public List<ScreenSaverPic> getData() {
        return data;
    }

    public void setData(List<ScreenSaverPic> data) {
        this.data = data;
    }

    public static class ScreenSaverPic implements Serializable {
        private String url;
        private String md5;
        /**
         * This is a plain int, so an entry without one reads 0 and ties with any other entry at 0.
         */
        private int sort_number;

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public String getMd5() {
            return md5;
        }

        public void setMd5(String md5) {
            this.md5 = md5;
        }

        public int getSort_number() {
            return sort_number;
        }

        public void setSort_number(int sort_number) {
            this.sort_number = sort_number;
        }

    }
}
