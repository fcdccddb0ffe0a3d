/*
 * Holds a list of cover entries, each with an image string, that image's MD5 string and a title.
 * The rec_img and rec_img_md5 accessors read and write the images and images_md5 fields.
 */
package com.dorberio.launcher.bean;

import com.dorberio.library.utils.StringUtils;

import java.util.List;

public class CoverInfo {

    private int code;
    private String message;
    private List<DataEntity> data;
    public List<DataEntity> getData() {
        return data;
    }

    public void setData(List<DataEntity> data) {
        this.data = data;
    }

    public static class DataEntity {

        private String images;
        private String title;
        private String images_md5;

        public String getRec_img() {
            return images;
        }

        public void setRec_img(String images) {
            this.images = images;
        }

        public String getTitle() {
            // Returns an empty string when StringUtils.isEmpty reports the title empty. Otherwise
            // it removes every occurrence of "TV版" and trims the result, so "TV版 News " becomes
            // "News". The stored field keeps the raw value.
            return StringUtils.isEmpty(title) ? "" : title.replace("TV版","").trim();
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getRec_img_md5() {
            return images_md5;
        }

        public void setRec_img_md5(String images_md5) {
            this.images_md5 = images_md5;
        }

        @Override
        public String toString() {
            return "DataEntity{" +
                "images='" + images + '\'' +
                ", title='" + title + '\'' +
                ", images_md5='" + images_md5 + '\'' +
                '}';
        }
    }
}
