/*
 * A Serializable reply of a code, a message and a String list, with a toString for logging.
 */
package com.dorberio.launcher.bean;

import java.io.Serializable;
import java.util.List;

/**
 * The feedback page; its first entry is the address that the QR code carries.
 */
public class SuggestionData implements Serializable {
    private int code;
    private String msg;
    /**
     * This is null until set, so reading the first entry needs a null check and a size check.
     */
    private List<String> data;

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

    public List<String> getData() {
        return data;
    }

    public void setData(List<String> data) {
        this.data = data;
    }


    /**
     * Prints the fields as they are; a fresh object gives SuggestionData{code=0, msg='null',
     * data=null}.
     */
    @Override
    public String toString() {
        return "SuggestionData{code=" + code + ", msg='" + msg + "', data=" + data + "}";
    }
}
