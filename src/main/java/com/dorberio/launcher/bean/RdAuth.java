/*
 * Holds a code and a String list of devices. data reads null until it is set, which is not the
 * same as an empty list.
 */
package com.dorberio.launcher.bean;

import java.io.Serializable;
import java.util.List;

/**
 * The devices authorised by the RD list.
 */
public class RdAuth implements Serializable {
    private int code;
    private List<String> data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public List<String> getData() {
        return data;
    }

    public void setData(List<String> data) {
        this.data = data;
    }

}
