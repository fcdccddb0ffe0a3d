/*
 * Holds only a code and a message behind getters and setters; an unset reply reads code 0 and msg
 * null.
 */
package com.dorberio.launcher.bean;

import java.io.Serializable;

/**
 * The answer of the LAN check.
 */
public class RdCheck implements Serializable {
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
