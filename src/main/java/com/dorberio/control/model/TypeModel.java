/*
 * Holds a reply three levels deep: code and msg on top and the agent at data.agent, so every agent
 * field is read as getData().getAgent().getX(). All members are plain fields with getters and
 * setters.
 */
package com.dorberio.control.model;

import java.io.Serializable;

/**
 * The device verification (/Api/Agent/GetInfo): the agent the device belongs to, its type
 * and group, when its use began and ends (epoch seconds), and whether it is leased.
 */
public class TypeModel implements Serializable {
    private int code;
    private String msg;
    /**
     * Null when never set; then getData().getAgent() throws NullPointerException, so each level
     * needs a check.
     */
    private Data data;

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

    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }

    public static class Data implements Serializable {
        private Agent agent;

        public Agent getAgent() {
            return agent;
        }

        public void setAgent(Agent agent) {
            this.agent = agent;
        }

        public static class Agent implements Serializable {
            /**
             * agentId is text, not a number; compare it with equals.
             */
            private String agentId;
            private String agentName;
            private String agentAddr;
            /**
             * agentType and lease are ints and read 0 when never set; the String fields read null.
             */
            private int agentType;
            /**
             * The accessors keep the underscore: getGroup_sn and setGroup_sn.
             */
            private String group_sn;
            /**
             * addTime and distTime are Strings, so a caller must parse them. For example,
             * Long.parseLong("86400") gives 86400 seconds, times 1000 for milliseconds, and
             * Long.parseLong(null) throws NumberFormatException.
             */
            private String addTime;
            private String distTime;
            /**
             * lease is kept as an int, not a boolean, so a test of it must compare with a number.
             */
            private int lease;

            public String getAgentId() {
                return agentId;
            }

            public void setAgentId(String agentId) {
                this.agentId = agentId;
            }

            public String getAgentName() {
                return agentName;
            }

            public void setAgentName(String agentName) {
                this.agentName = agentName;
            }

            public String getAgentAddr() {
                return agentAddr;
            }

            public void setAgentAddr(String agentAddr) {
                this.agentAddr = agentAddr;
            }

            public int getAgentType() {
                return agentType;
            }

            public void setAgentType(int agentType) {
                this.agentType = agentType;
            }

            public String getGroup_sn() {
                return group_sn;
            }

            public void setGroup_sn(String group_sn) {
                this.group_sn = group_sn;
            }

            public String getAddTime() {
                return addTime;
            }

            public void setAddTime(String addTime) {
                this.addTime = addTime;
            }

            public String getDistTime() {
                return distTime;
            }

            public void setDistTime(String distTime) {
                this.distTime = distTime;
            }

            public int getLease() {
                return lease;
            }

            public void setLease(int lease) {
                this.lease = lease;
            }

        }
    }
}
