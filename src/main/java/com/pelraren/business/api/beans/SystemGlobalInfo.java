/*
 * Holds a device-wide snapshot: a model string, memory and storage figures, the list of input
 * signal sources, and per-source default picture settings. Every class here is a plain holder with
 * getters and setters and no validation, so unset object fields stay null. SignalBean entries can
 * be sorted by their source string through compareTo. Each toString override builds a readable
 * dump for logging that nests the inner beans' own toString output.
 */
package com.pelraren.business.api.beans;

import android.text.TextUtils;

import java.util.List;

public class SystemGlobalInfo {
    private String model;
    private SystemMemoryInfoBean systemMemoryInfo;
    /**
     * May be null when never set; callers iterating it should check first.
     */
    private List<SignalBean> signal;
    private List<VideoCustomerDefaultBean> videoCustomerDefault;

    public String getModel() {
        return model;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public SystemMemoryInfoBean getSystemMemoryInfo() {
        return systemMemoryInfo;
    }

    public void setSystemMemoryInfo(SystemMemoryInfoBean systemMemoryInfo) {
        this.systemMemoryInfo = systemMemoryInfo;
    }

    public List<SignalBean> getSignal() {
        return signal;
    }

    public void setSignal(List<SignalBean> signal) {
        this.signal = signal;
    }

    public List<VideoCustomerDefaultBean> getVideoCustomerDefault() {
        return videoCustomerDefault;
    }

    public void setVideoCustomerDefault(List<VideoCustomerDefaultBean> videoCustomerDefault) {
        this.videoCustomerDefault = videoCustomerDefault;
    }

    @Override
    public String toString() {
        return "SystemGlobalInfo{" +
                "model='" + model + '\'' +
                ", systemMemoryInfo=" + systemMemoryInfo +
                ", signal=" + signal +
                ", videoCustomerDefault=" + videoCustomerDefault +
                '}';
    }

    /**
     * All three figures are kept as strings exactly as supplied; no units or parsing are applied
     * here.
     */
    public static class SystemMemoryInfoBean {
        private String memory;
        private String system_storage;
        private String builtin_storage;

        public String getMemory() {
            return memory;
        }

        public void setMemory(String memory) {
            this.memory = memory;
        }

        public String getSystem_storage() {
            return system_storage;
        }

        public void setSystem_storage(String system_storage) {
            this.system_storage = system_storage;
        }

        public String getBuiltin_storage() {
            return builtin_storage;
        }

        public void setBuiltin_storage(String builtin_storage) {
            this.builtin_storage = builtin_storage;
        }

        @Override
        public String toString() {
            return "SystemMemoryInfoBean{" +
                    "memory='" + memory + '\'' +
                    ", system_storage='" + system_storage + '\'' +
                    ", builtin_storage='" + builtin_storage + '\'' +
                    '}';
        }
    }

    /**
     * Comparable so a list of signals can be ordered by source with Collections.sort or similar.
     */
    public static class SignalBean implements Comparable<SignalBean>{
        private String name;
        private String source;
        private String sw;
        //视图id
        private String parentId;

        /**
         * Starts as an empty string rather than null, so getCecName returns "" until a name is
         * set, unlike the other fields.
         */
        private String cecName = "";

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getSource() {
            return source;
        }

        public void setSource(String source) {
            this.source = source;
        }

        public String getSw() {
            return sw;
        }

        public void setSw(String sw) {
            this.sw = sw;
        }

        public String getParentId() {
            return parentId;
        }

        public void setParentId(String parentId) {
            this.parentId = parentId;
        }

        public String getCecName() {
            return cecName;
        }

        public void setCecName(String cecName) {
            this.cecName = cecName;
        }

        /**
         * Leaves out parentId and cecName, so log output does not show them.
         */
        @Override
        public String toString() {
            return "SignalBean{" +
                    "name='" + name + '\'' +
                    ", source='" + source + '\'' +
                    ", sw='" + sw + '\'' +
                    '}';
        }

        /**
         * Compares two signals by their source string alone.
         */
        @Override
        public int compareTo(SignalBean o) {
            // If either source is null or empty, or the other bean is null, the pair is reported
            // as equal; for example, a bean with source "" compares as 0 against one with source
            // "b".
            if (TextUtils.isEmpty(this.source) || o == null || TextUtils.isEmpty(o.source)) {
                return 0;
            }
            // Plain case-sensitive lexicographic String comparison: "a" before "b", and "10"
            // before "9", because characters are compared one by one.
            return this.source.compareTo(o.source);
        }
    }

    /**
     * Default picture settings for one source; the int fields read 0 until set.
     */
    public static class VideoCustomerDefaultBean {

        private String source;
        private int brightness;
        private int contrast;
        private int saturation;
        private int sharpness;
        private int colorTemp;

        public String getSource() {
            return source;
        }

        public void setSource(String source) {
            this.source = source;
        }

        public int getBrightness() {
            return brightness;
        }

        public void setBrightness(int brightness) {
            this.brightness = brightness;
        }

        public int getContrast() {
            return contrast;
        }

        public void setContrast(int contrast) {
            this.contrast = contrast;
        }

        public int getSaturation() {
            return saturation;
        }

        public void setSaturation(int saturation) {
            this.saturation = saturation;
        }

        public int getSharpness() {
            return sharpness;
        }

        public void setSharpness(int sharpness) {
            this.sharpness = sharpness;
        }

        public int getColorTemp() {
            return colorTemp;
        }

        public void setColorTemp(int colorTemp) {
            this.colorTemp = colorTemp;
        }

        @Override
        public String toString() {
            return "VideoCustomerDefaultBean{" +
                    "source='" + source + '\'' +
                    ", brightness=" + brightness +
                    ", contrast=" + contrast +
                    ", saturation=" + saturation +
                    ", sharpness=" + sharpness +
                    ", colorTemp=" + colorTemp +
                    '}';
        }
    }
}
