/*
 * Keeps a boolean two levels down, read as getData().isIsBindRoom().
 */
package com.dorberio.launcher.bean;

import java.io.Serializable;

/**
 * Whether the device is bound to a hotel room.
 */
public class ByhCheckRoom implements Serializable {
    private int code;
    private String msg;
    /**
     * Null until set, so getData() needs a check before the inner read.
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
         * A boolean field named isBindRoom gives the accessors isIsBindRoom and setIsBindRoom; it
         * reads false when never set.
         */
        private boolean isBindRoom;

        public boolean isIsBindRoom() {
            return isBindRoom;
        }

        public void setIsBindRoom(boolean isBindRoom) {
            this.isBindRoom = isBindRoom;
        }

    }
}
