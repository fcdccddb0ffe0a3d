package com.dorberio.launcher.bean;

import java.io.Serializable;

/**
 * A reply that carries only a code and its message.
 */
public class GeneralError implements Serializable {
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
