package com.dorberio.netlib.json;

/**
 * The code every server reply carries.
 */
public class QnGeneralRet {
    private int code;
    private String msg;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
