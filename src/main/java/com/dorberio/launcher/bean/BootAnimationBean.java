/*
 * Holds a reply whose data gives type, download_url and file_md5, all Strings, through plain
 * getters and setters.
 */
package com.dorberio.launcher.bean;

import java.io.Serializable;

/**
 * The boot animation to download: a zip of pictures, or a video when type is "video".
 */
public class BootAnimationBean implements Serializable {
    private int code;
    private String msg;
    /**
     * Null until set; every read goes through getData() first.
     */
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
         * A String, so the check for "video" needs equals rather than ==; null when never set.
         */
        private String type;
        /**
         * The getters keep the underscores: getDownload_url and getFile_md5.
         */
        private String download_url;
        /**
         * file_md5 is held as text; nothing here computes or compares it.
         */
        private String file_md5;

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getDownload_url() {
            return download_url;
        }

        public void setDownload_url(String download_url) {
            this.download_url = download_url;
        }

        public String getFile_md5() {
            return file_md5;
        }

        public void setFile_md5(String file_md5) {
            this.file_md5 = file_md5;
        }

    }
}
