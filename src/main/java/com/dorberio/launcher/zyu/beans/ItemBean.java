/*
 * Public-field holder for one grid item: id, image URL, title and file type.
 */
package com.dorberio.launcher.zyu.beans;

public class ItemBean {
            public int id;
            public String imgUrl; // 图片链接
            public String title; // 标题
            public String fileType;

            public ItemBean(){

            };

            public ItemBean(int defaultImgRes, String defaultImgUrl) {
                // The title is the URL from its last "/" onward, slash included, so "a/b/c.png"
                // gives "/c.png". The file type is "". A URL without "/" makes substring(-1)
                // throw.
                this(defaultImgRes, defaultImgUrl, defaultImgUrl.substring(defaultImgUrl.lastIndexOf("/")), "");
            }

            public ItemBean(int id, String imgUrl, String title, String fileType) {
                this.id = id;
                this.imgUrl = imgUrl;
                this.title = title;
                this.fileType = fileType;
            }
        }
