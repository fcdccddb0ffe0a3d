/*
 * Holds one marquee reply as plain fields, each with a getter and setter, plus a nested holder for
 * the text named intruduce. No value is checked or converted here: each reads back exactly as it
 * was set. An unset int reads 0, and an unset String or data reads null. Both classes are
 * Serializable, so the whole object, nested part included, can be passed on as one value.
 */
package com.dorberio.launcher.bean;

import java.io.Serializable;

/**
 * The marquee text of the store with its colour, size (sp, 0 for 24), time (seconds), font
 * (url and md5), speed ("1" fast, "3" slow) and where it shows ("2" in every app).
 */
public class IntroInfo implements Serializable {
    private int code;
    private String msg;
    private DataBean data;
    private String msg_color;
    /**
     * A size that was never set and a size sent as 0 both read 0 here, so the two cannot be told
     * apart.
     */
    private int msg_size;
    private int msg_time;
    private String md5;
    private String url;
    /**
     * This is kept as text, so a check for "1" or "3" needs String equality, and it reads null
     * when it was never set.
     */
    private String display_speed_type;
    private String display_position_type;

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

    public String getMsg_color() {
        return msg_color;
    }

    public void setMsg_color(String msg_color) {
        this.msg_color = msg_color;
    }

    public int getMsg_size() {
        return msg_size;
    }

    public void setMsg_size(int msg_size) {
        this.msg_size = msg_size;
    }

    public int getMsg_time() {
        return msg_time;
    }

    public void setMsg_time(int msg_time) {
        this.msg_time = msg_time;
    }

    public String getMd5() {
        return md5;
    }

    public void setMd5(String md5) {
        this.md5 = md5;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getDisplay_speed_type() {
        return display_speed_type;
    }

    public void setDisplay_speed_type(String display_speed_type) {
        this.display_speed_type = display_speed_type;
    }

    public String getDisplay_position_type() {
        return display_position_type;
    }

    public void setDisplay_position_type(String display_position_type) {
        this.display_position_type = display_position_type;
    }

    public static class DataBean implements Serializable {
        private String intruduce;

        public String getIntruduce() {
            return intruduce;
        }

        public void setIntruduce(String intruduce) {
            this.intruduce = intruduce;
        }

    }
}
