/*
 * Holds an ads reply three levels deep: data lists DataBean groups, each with a type and a list of
 * AdBean, and each AdBean lists its FileBean files. Every level is a plain field with a getter and
 * a setter, and nothing is computed. Walking it means data, then ad, then file, each a List that
 * stays null until set.
 */
package com.dorberio.launcher.bean;

import java.io.Serializable;
import java.util.List;

/**
 * The ads of the device: per ad type (DataBean.type) its ads, each with the apps it shows in,
 * its timing and its files.
 */
public class AdDataBean implements Serializable {
    private int code;
    private String msg;
    /**
     * A list, unlike the single data object of the other replies; null and empty need separate
     * checks.
     */
    private List<DataBean> data;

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

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {
        /**
         * The group's type and AdBean.type are separate fields; setting one leaves the other as it
         * was.
         */
        private int type;
        private List<AdBean> ad;

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public List<AdBean> getAd() {
            return ad;
        }

        public void setAd(List<AdBean> ad) {
            this.ad = ad;
        }

        public static class AdBean implements Serializable {
            /**
             * Getters keep the underscores: getAd_sn, getShow_time, getSpace_time and so on.
             */
            private String ad_sn;
            private int type;
            /**
             * status is an int, 0 when never set; the values it takes are not fixed here.
             */
            private int status;
            /**
             * app_types is one String, not a list; any splitting is left to the reader.
             */
            private String app_types;
            /**
             * show_time, skip_status, trigger_time and space_time are ints and read 0 when never
             * set; their units are not fixed here.
             */
            private int show_time;
            private int skip_status;
            private int trigger_time;
            private int space_time;
            private List<FileBean> file;

            public String getAd_sn() {
                return ad_sn;
            }

            public void setAd_sn(String ad_sn) {
                this.ad_sn = ad_sn;
            }

            public int getType() {
                return type;
            }

            public void setType(int type) {
                this.type = type;
            }

            public int getStatus() {
                return status;
            }

            public void setStatus(int status) {
                this.status = status;
            }

            public String getApp_types() {
                return app_types;
            }

            public void setApp_types(String app_types) {
                this.app_types = app_types;
            }

            public int getShow_time() {
                return show_time;
            }

            public void setShow_time(int show_time) {
                this.show_time = show_time;
            }

            public int getSkip_status() {
                return skip_status;
            }

            public void setSkip_status(int skip_status) {
                this.skip_status = skip_status;
            }

            public int getTrigger_time() {
                return trigger_time;
            }

            public void setTrigger_time(int trigger_time) {
                this.trigger_time = trigger_time;
            }

            public int getSpace_time() {
                return space_time;
            }

            public void setSpace_time(int space_time) {
                this.space_time = space_time;
            }

            public List<FileBean> getFile() {
                return file;
            }

            public void setFile(List<FileBean> file) {
                this.file = file;
            }

            /**
             * AdDataBean's own FileBean, not FaceListInfo's: it has only url, md5 and videoPath.
             */
            public static class FileBean implements Serializable {
                private String url;
                private String md5;
                /**
                 * videoPath is a field apart from url; setting one leaves the other unchanged.
                 */
                private String videoPath;

                public String getUrl() {
                    return url;
                }

                public void setUrl(String url) {
                    this.url = url;
                }

                public String getMd5() {
                    return md5;
                }

                public void setMd5(String md5) {
                    this.md5 = md5;
                }

                public String getVideoPath() {
                    return videoPath;
                }

                public void setVideoPath(String videoPath) {
                    this.videoPath = videoPath;
                }

            }
        }
    }
}
