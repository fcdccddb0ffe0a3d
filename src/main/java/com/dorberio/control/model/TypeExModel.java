package com.dorberio.control.model;

import java.io.Serializable;

/**
 * A verification reply by its code alone (1239: the work mode is reset).
 */
public class TypeExModel implements Serializable {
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
