/*
 * Holds a reply of code, msg and data, where data wraps interfaceList, a list of entries with a
 * type and a name; every field is plain and is set and read through its getter and setter.
 */
package com.dorberio.control.bean;

import java.io.Serializable;
import java.util.List;

/**
 * The faces the device may choose (/api/getBootInfo): type and name of each.
 */
public class SettingInfo implements Serializable {
    private int code;
    private String msg;
    /**
     * Null until set; reaching the list takes getData().getInterfaceList(), and both levels need a
     * null check.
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
         * May be null or empty, and the two need separate checks.
         */
        private List<InterfaceListBean> interfaceList;

        public List<InterfaceListBean> getInterfaceList() {
            return interfaceList;
        }

        public void setInterfaceList(List<InterfaceListBean> interfaceList) {
            this.interfaceList = interfaceList;
        }

        public static class InterfaceListBean implements Serializable {
            /**
             * type is a String, so matching a face type needs equals rather than ==.
             */
            private String type;
            private String name;

            public String getType() {
                return type;
            }

            public void setType(String type) {
                this.type = type;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

        }
    }
}
