/*
 * Mutable holder for one message: an int type, two string fields and an id, each read and written
 * through plain accessors with no checks, so any field stays null or zero until its setter is
 * called.
 */
package com.dorberio.ipclib;

public class EventBusBean {


    public static final int MSG_TYPE_COMMON=1;
    public static final int MSG_TYPE_CLEAR_MINI_PROGRAM_USER=2;

    public static final String EVENT_ID_SOCKET_DATA = "event_id_socket_data";

    /**
     * Defaults to 0, which matches neither type constant above, until setMsgType is called.
     */
    private int msgType;
    private String bzData;//业务类型
    private String msgData;//业务数据
    private String id;//唯一id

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

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
