/*
 * Mutable message with an int type code and two string fields, read and written through plain
 * accessors. The seven constants are type codes numbered 1 through 7, but setMsgType accepts any
 * int without checking it against them.
 */
package com.dorberio.ipclib;

public class IPCMsg {

    public static final int MSG_TYPE_SOCKET_TO_CLIENT=1;
    public static final int MSG_TYPE_SOCKET_RECONNECT=2;
    public static final int MSG_TYPE_CLIENT_TO_SOCKET=3;
    public static final int MSG_TYPE_BAIDU_VOICE =4;
    public static final int MSG_TYPE_QUERY_LE_BO_QRCODE =5;
    public static final int MSG_TYPE_LAUNCHER_MARQUEE =6;
    public static final int MSG_TYPE_REPORT =7;

    /**
     * Stays 0, outside the 1 to 7 range of codes, until set.
     */
    private int msgType;
    private String bzData;//业务类型
    private String msgData;//业务数据

    public int getMsgType() {
        return msgType;
    }

    public void setMsgType(int msgType) {
        this.msgType = msgType;
    }

    public String getBzData() {
        return bzData;
    }

    public void setBzData(String bzData) {
        this.bzData = bzData;
    }

    public String getMsgData() {
        return msgData;
    }

    public void setMsgData(String msgData) {
        this.msgData = msgData;
    }
}
