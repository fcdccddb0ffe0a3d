/*
 * Holds a server reply's numeric code and message as plain fields with getters and setters; being
 * Serializable, it can be written whole.
 */
package com.dorberio.launcher.zyu.beans;

import java.io.Serializable;

/**
 * The reply with the store's main page.
 */
public class MainPageData implements Serializable {
    private int code;
    private String msg;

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

}
