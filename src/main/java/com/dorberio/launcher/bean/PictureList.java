/*
 * A Serializable holder of a list of picture entries. Each entry keeps image, md5, name, version
 * and sort as text, and the list is returned as stored, in its given order.
 */
package com.dorberio.launcher.bean;

import java.io.Serializable;
import java.util.List;

/**
 * The pictures a picture module shows.
 */
public class PictureList implements Serializable {
    /**
     * This is null until set. The getter hands back the stored list itself rather than a copy, so
     * changes made through it change this object.
     */
    private List<PictureListBean> pictureList;

    public List<PictureListBean> getPictureList() {
        return pictureList;
    }

    public void setPictureList(List<PictureListBean> pictureList) {
        this.pictureList = pictureList;
    }

    public static class PictureListBean implements Serializable {
        private String image;
        private String md5;
        private String name;
        private String version;
        /**
         * This is text, not a number: sorted as strings, "10" comes before "2", so it must be
         * parsed to be ordered numerically.
         */
        private String sort;

        public String getImage() {
            return image;
        }

        public void setImage(String image) {
            this.image = image;
        }

        public String getMd5() {
            return md5;
        }

        public void setMd5(String md5) {
            this.md5 = md5;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getVersion() {
            return version;
        }

        public void setVersion(String version) {
            this.version = version;
        }

        public String getSort() {
            return sort;
        }

        public void setSort(String sort) {
            this.sort = sort;
        }

    }
}
