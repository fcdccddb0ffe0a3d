/*
 * A Serializable reply holder with code and msg at the top and the launcher details in a nested
 * DataBean reached through getData. Nothing is checked here, so data is null until it is set, and
 * callers must check it for null before reading through it.
 */
package com.dorberio.launcher.bean;

import java.io.Serializable;

/**
 * Another launcher that this one hands over to: its package, name and download address;
 * can_load "2" asks to install it.
 */
public class OtherLauncherConfigBean implements Serializable {
    /**
     * code and msg are kept as sent; nothing here treats any value as success.
     */
    private int code;
    private String msg;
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

    /**
     * Every field is a String, can_load included, so its "2" must be compared as text. Each field
     * reads null when it was never set.
     */
    public static class DataBean implements Serializable {
        private String link_url;
        private String group_package_name;
        private String group_software_name;
        private String can_load;

        public String getLink_url() {
            return link_url;
        }

        public void setLink_url(String link_url) {
            this.link_url = link_url;
        }

        public String getGroup_package_name() {
            return group_package_name;
        }

        public void setGroup_package_name(String group_package_name) {
            this.group_package_name = group_package_name;
        }

        public String getGroup_software_name() {
            return group_software_name;
        }

        public void setGroup_software_name(String group_software_name) {
            this.group_software_name = group_software_name;
        }

        public String getCan_load() {
            return can_load;
        }

        public void setCan_load(String can_load) {
            this.can_load = can_load;
        }

    }
}
