/*
 * Holds a code, a message and a String array. Reading data[0] throws NullPointerException when
 * data is null and ArrayIndexOutOfBoundsException when it is empty, so both cases need checking
 * first.
 */
package com.dorberio.launcher.bean;

import java.io.Serializable;

/**
 * The access token of the QR service; data[0] is the token.
 */
public class TokenBean implements Serializable {
    private int code;
    private String msg;
    private String[] data;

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

    public String[] getData() {
        return data;
    }

    public void setData(String[] data) {
        this.data = data;
    }

}
