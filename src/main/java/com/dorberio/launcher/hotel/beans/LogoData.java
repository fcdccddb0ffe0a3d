/*
 * A server reply holding a numeric code, a message and a data string. Nothing is checked, so a
 * field never set stays at 0 or null, and callers must test code and data themselves.
 */
package com.dorberio.launcher.hotel.beans;

import java.io.Serializable;

/**
 * The reply with the store's logo address.
 */
public class LogoData implements Serializable {
    private int code;
    private String msg;
    private String data;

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

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }

}
