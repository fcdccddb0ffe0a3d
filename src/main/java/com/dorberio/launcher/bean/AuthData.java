/*
 * Keeps the state as an int two levels down, read as getData().getData(); a reply whose data
 * object holds 3 gives getData().getData() == 3.
 */
package com.dorberio.launcher.bean;

import java.io.Serializable;

/**
 * The device's authorisation state: data.data 1 valid, 2 expired, 3 expiring soon.
 */
public class AuthData implements Serializable {
    private int code;
    private String msg;
    /**
     * Null until set, so the inner read needs a null check first.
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
         * An int, so it reads 0 when never set.
         */
        private int data;

        public int getData() {
            return data;
        }

        public void setData(int data) {
            this.data = data;
        }

    }
}
