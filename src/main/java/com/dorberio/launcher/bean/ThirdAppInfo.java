/*
 * A Serializable entry of three Strings: package name, download address and name. Each has a
 * getter and setter and is null until set, and nothing checks the form of the address.
 */
package com.dorberio.launcher.bean;

import java.io.Serializable;

/**
 * An app of a store group with its download address.
 */
public class ThirdAppInfo implements Serializable {
    private String pack_name;
    private String down_url;
    private String name;

    public String getPack_name() {
        return pack_name;
    }

    public void setPack_name(String pack_name) {
        this.pack_name = pack_name;
    }

    public String getDown_url() {
        return down_url;
    }

    public void setDown_url(String down_url) {
        this.down_url = down_url;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

}
