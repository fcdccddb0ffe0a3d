/*
 * Describes a face as one reply: code and msg, plus a DataBean. The DataBean holds file beans for
 * the logo, background, middle video, pictures and footer, a list of VideoTurn videos, a list of
 * ModuleListBean modules, a Theme and a FontBean. Five FileBean subclasses add nothing, so those
 * parts share fileId, fileType, image, name, md5, sort and version. Gson's SerializedName renames
 * the keys read for the font. ThemeBean turns its colour strings into ARGB ints through
 * RgbColor2HexUtil on each call; everything else is plain fields with getters and setters.
 */
package com.dorberio.launcher.bean;

import com.dorberio.launcher.utils.RgbColor2HexUtil;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * A face's data from the backend (or the bundled defaults): logo, background, the middle video
 * and pictures, modules, footer, theme colours and font. DataBean and Theme are read through
 * FaceListInfoDeserializer and ThemeDeserializer, which accept a key given as object or array.
 */
public class FaceListInfo implements Serializable {
    private int code;
    private String msg;
    /**
     * Null until set; every path into the face starts with getData().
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

    /**
     * Every nested class here implements Serializable, directly or through FileBean, so the whole
     * face can be written with Java serialization. A new nested type must do the same, or writing
     * an object that holds one throws NotSerializableException.
     */
    public static class DataBean implements Serializable {
        private LogoBean logo;
        private BackgroundBean background;
        /**
         * middleLeft is a single VideoBean with FileBean's fields, while middleLeftList holds
         * VideoTurn entries with their own video_* fields. The two are independent, and either or
         * both may be set.
         */
        private VideoBean middleLeft;
        /**
         * Pictures, each an ImageBean with FileBean's fields; null and empty are separate cases.
         */
        private List<ImageBean> middleRight;
        private List<VideoTurn> middleLeftList;
        private List<FooterListBean> footerList;
        /**
         * ModuleListBean repeats FileBean's fields instead of extending it, so code written
         * against FileBean can't take a module.
         */
        private List<ModuleListBean> moduleList;
        /**
         * One Theme per face; null when the reply gave none, and then no colour getter can be
         * reached.
         */
        private Theme theme;
        /**
         * Gson reads the JSON key "font" into fontBean; without the annotation it would look for
         * "fontBean". ThemeBean.font is a different field: a colour string one level down under
         * the same key name.
         */
        @SerializedName("font")
        private FontBean fontBean;

        public LogoBean getLogo() {
            return logo;
        }

        public void setLogo(LogoBean logo) {
            this.logo = logo;
        }

        public BackgroundBean getBackground() {
            return background;
        }

        public void setBackground(BackgroundBean background) {
            this.background = background;
        }

        public VideoBean getMiddleLeft() {
            return middleLeft;
        }

        public void setMiddleLeft(VideoBean middleLeft) {
            this.middleLeft = middleLeft;
        }

        public List<ImageBean> getMiddleRight() {
            return middleRight;
        }

        public void setMiddleRight(List<ImageBean> middleRight) {
            this.middleRight = middleRight;
        }

        public List<VideoTurn> getMiddleLeftList() {
            return middleLeftList;
        }

        public void setMiddleLeftList(List<VideoTurn> middleLeftList) {
            this.middleLeftList = middleLeftList;
        }

        public List<FooterListBean> getFooterList() {
            return footerList;
        }

        public void setFooterList(List<FooterListBean> footerList) {
            this.footerList = footerList;
        }

        public List<ModuleListBean> getModuleList() {
            return moduleList;
        }

        public void setModuleList(List<ModuleListBean> moduleList) {
            this.moduleList = moduleList;
        }

        public Theme getTheme() {
            return theme;
        }

        public void setTheme(Theme theme) {
            this.theme = theme;
        }

        public FontBean getFontBean() {
            return fontBean;
        }

        public void setFontBean(FontBean fontBean) {
            this.fontBean = fontBean;
        }


        /** A file of the face: its picture or video address, name, md5, place and version. */
        public static class FileBean implements Serializable {
            /**
             * Every field is a String, sort and version included, so ordering by them is text
             * order unless parsed: "10" sorts before "9".
             */
            private String fileId;
            private String fileType;
            private String image;
            private String name;
            /**
             * md5 is stored with each file; nothing here computes or compares it.
             */
            private String md5;
            private String sort;
            private String version;

            public String getFileId() {
                return fileId;
            }

            public void setFileId(String fileId) {
                this.fileId = fileId;
            }

            public String getFileType() {
                return fileType;
            }

            public void setFileType(String fileType) {
                this.fileType = fileType;
            }

            public String getImage() {
                return image;
            }

            public void setImage(String image) {
                this.image = image;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getMd5() {
                return md5;
            }

            public void setMd5(String md5) {
                this.md5 = md5;
            }

            public String getSort() {
                return sort;
            }

            public void setSort(String sort) {
                this.sort = sort;
            }

            public String getVersion() {
                return version;
            }

            public void setVersion(String version) {
                this.version = version;
            }

        }

        /**
         * LogoBean, BackgroundBean, VideoBean, ImageBean and FooterListBean are empty subclasses.
         * Each JSON part gets its own Java type, but their content is identical, so which part an
         * object is shows only in the getter that returned it.
         */
        public static class LogoBean extends FileBean {
        }

        public static class BackgroundBean extends FileBean {
        }

        public static class VideoBean extends FileBean {
        }

        public static class ImageBean extends FileBean {
        }

        public static class FooterListBean extends FileBean {
        }

        /**
         * Not a FileBean: one entry of middleLeftList with video_name, video_url, video_md5,
         * sort_number and redirect_url, all Strings. sort_number is text, so ordering needs a
         * parse, e.g. "2" comes before "11" only as numbers.
         */
        public static class VideoTurn implements Serializable {
            private String video_name;
            private String video_url;
            private String video_md5;
            private String sort_number;
            /**
             * redirect_url is only carried here; nothing in this class acts on it.
             */
            private String redirect_url;

            public String getVideo_name() {
                return video_name;
            }

            public void setVideo_name(String video_name) {
                this.video_name = video_name;
            }

            public String getVideo_url() {
                return video_url;
            }

            public void setVideo_url(String video_url) {
                this.video_url = video_url;
            }

            public String getVideo_md5() {
                return video_md5;
            }

            public void setVideo_md5(String video_md5) {
                this.video_md5 = video_md5;
            }

            public String getSort_number() {
                return sort_number;
            }

            public void setSort_number(String sort_number) {
                this.sort_number = sort_number;
            }

            public String getRedirect_url() {
                return redirect_url;
            }

            public void setRedirect_url(String redirect_url) {
                this.redirect_url = redirect_url;
            }

        }

        /**
         * Gson maps JSON "md5" and "url" onto fontMd5 and fontUrl, and name keeps its own.
         * Renaming the Java fields leaves the keys read unchanged while the annotations stay, but
         * changing an annotation changes the key.
         */
        public static class FontBean implements Serializable {
            @SerializedName("md5")
            private String fontMd5;
            @SerializedName("url")
            private String fontUrl;
            private String name;

            public String getFontMd5() {
                return fontMd5;
            }

            public void setFontMd5(String fontMd5) {
                this.fontMd5 = fontMd5;
            }

            public String getFontUrl() {
                return fontUrl;
            }

            public void setFontUrl(String fontUrl) {
                this.fontUrl = fontUrl;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

        }

        /**
         * Holds fileId and fileType like FileBean without extending it, plus one defaultTheme and
         * a themeList. Both are ThemeBean, so the default has the same fields as each choice, and
         * nothing here ties it to an entry of the list.
         */
        public static class Theme implements Serializable {
            private String fileId;
            private String fileType;
            private ThemeBean defaultTheme;
            private List<ThemeBean> themeList;

            public String getFileId() {
                return fileId;
            }

            public void setFileId(String fileId) {
                this.fileId = fileId;
            }

            public String getFileType() {
                return fileType;
            }

            public void setFileType(String fileType) {
                this.fileType = fileType;
            }

            public ThemeBean getDefaultTheme() {
                return defaultTheme;
            }

            public void setDefaultTheme(ThemeBean defaultTheme) {
                this.defaultTheme = defaultTheme;
            }

            public List<ThemeBean> getThemeList() {
                return themeList;
            }

            public void setThemeList(List<ThemeBean> themeList) {
                this.themeList = themeList;
            }


            /**
             * Keeps colours as raw Strings and pairs seven of them with an int getter:
             * getBackground returns the text, getBackgroundColor the ARGB value converted from it.
             * id is the only String without a colour getter.
             */
            public static class ThemeBean implements Serializable {
                private String id;
                private String background;
                private String font;
                private String module;
                private String activeModule;
                private String activeModuleBottom;
                private String defaultText;
                private String defaultActiveText;

                public String getId() {
                    return id;
                }

                public void setId(String id) {
                    this.id = id;
                }

                public String getBackground() {
                    return background;
                }

                public void setBackground(String background) {
                    this.background = background;
                }

                public String getFont() {
                    return font;
                }

                public void setFont(String font) {
                    this.font = font;
                }

                public String getModule() {
                    return module;
                }

                public void setModule(String module) {
                    this.module = module;
                }

                public String getActiveModule() {
                    return activeModule;
                }

                public void setActiveModule(String activeModule) {
                    this.activeModule = activeModule;
                }

                public String getActiveModuleBottom() {
                    return activeModuleBottom;
                }

                public void setActiveModuleBottom(String activeModuleBottom) {
                    this.activeModuleBottom = activeModuleBottom;
                }

                public String getDefaultText() {
                    return defaultText;
                }

                public void setDefaultText(String defaultText) {
                    this.defaultText = defaultText;
                }

                public String getDefaultActiveText() {
                    return defaultActiveText;
                }

                public void setDefaultActiveText(String defaultActiveText) {
                    this.defaultActiveText = defaultActiveText;
                }

                
                /** Colour of a "r,g,b,alpha" value as ARGB; 0 when there is none. */
                private static int argb(String value) {
                    // Gives 0 as the fallback to RgbColor2HexUtil.Companion.getColor; 0 as an ARGB
                    // int has alpha 0, so a missing colour comes out fully transparent rather than
                    // black.
                    return RgbColor2HexUtil.Companion.getColor(value, 0);
                }
                
                /**
                 * Converted on every call from the current string, with nothing cached, so a later
                 * setBackground changes what this returns.
                 */
                public int getBackgroundColor() {
                    return argb(background);
                }
                
                /**
                 * Converts ThemeBean's font colour string; it has nothing to do with DataBean's
                 * FontBean.
                 */
                public int getFontColor() {
                    return argb(font);
                }
                
                public int getModuleColor() {
                    return argb(module);
                }
                
                /**
                 * activeModule and activeModuleBottom are separate strings, each converted on its
                 * own; setting one leaves the other's colour as before.
                 */
                public int getActiveModuleColor() {
                    return argb(activeModule);
                }
                
                public int getActiveModuleBottomColor() {
                    return argb(activeModuleBottom);
                }
                
                public int getDefaultTextColor() {
                    return argb(defaultText);
                }
                
                /**
                 * defaultText and defaultActiveText are separate strings converted the same way.
                 */
                public int getDefaultActiveTextColor() {
                    return argb(defaultActiveText);
                }
            }
        }

        /**
         * One module: FileBean's fields repeated, a second background_image and background_md5
         * pair, and the app fields appType, appPackName and projectorAppName. It also has a
         * defaultType, flags and status, an int sort, and its video, picture and music lists.
         */
        public static class ModuleListBean implements Serializable {
            private String fileId;
            private String fileType;
            private String image;
            private String name;
            private String md5;
            /**
             * A second image and md5 pair beside image and md5; the getters keep the underscores:
             * getBackground_image and getBackground_md5.
             */
            private String background_image;
            private String background_md5;
            private String defaultType;
            /**
             * userDefine and ad are booleans and read false when never set; status reads 0.
             */
            private boolean userDefine;
            private int status;
            /**
             * appType, appPackName and projectorAppName are Strings; nothing here checks them.
             */
            private String appType;
            private String appPackName;
            private String projectorAppName;
            private String version;
            /**
             * sort is an int here but a String in FileBean, so modules order as numbers, 2 before
             * 10, while file beans order as text unless parsed.
             */
            private int sort;
            private boolean ad;
            /**
             * Inside ModuleListBean, VideoBean means ModuleListBean.VideoBean, declared below,
             * which hides DataBean.VideoBean. Both extend FileBean, yet neither type can be added
             * to a list of the other.
             */
            private List<VideoBean> video;
            private List<PictureListBean> pictureList;
            /**
             * Three separate lists; any may be null while the others are set.
             */
            private List<MusicBean> musicList;

            public String getFileId() {
                return fileId;
            }

            public void setFileId(String fileId) {
                this.fileId = fileId;
            }

            public String getFileType() {
                return fileType;
            }

            public void setFileType(String fileType) {
                this.fileType = fileType;
            }

            public String getImage() {
                return image;
            }

            public void setImage(String image) {
                this.image = image;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getMd5() {
                return md5;
            }

            public void setMd5(String md5) {
                this.md5 = md5;
            }

            public String getBackground_image() {
                return background_image;
            }

            public void setBackground_image(String background_image) {
                this.background_image = background_image;
            }

            public String getBackground_md5() {
                return background_md5;
            }

            public void setBackground_md5(String background_md5) {
                this.background_md5 = background_md5;
            }

            public String getDefaultType() {
                return defaultType;
            }

            public void setDefaultType(String defaultType) {
                this.defaultType = defaultType;
            }

            public boolean isUserDefine() {
                return userDefine;
            }

            public void setUserDefine(boolean userDefine) {
                this.userDefine = userDefine;
            }

            public int getStatus() {
                return status;
            }

            public void setStatus(int status) {
                this.status = status;
            }

            public String getAppType() {
                return appType;
            }

            public void setAppType(String appType) {
                this.appType = appType;
            }

            public String getAppPackName() {
                return appPackName;
            }

            public void setAppPackName(String appPackName) {
                this.appPackName = appPackName;
            }

            public String getProjectorAppName() {
                return projectorAppName;
            }

            public void setProjectorAppName(String projectorAppName) {
                this.projectorAppName = projectorAppName;
            }

            public String getVersion() {
                return version;
            }

            public void setVersion(String version) {
                this.version = version;
            }

            public int getSort() {
                return sort;
            }

            public void setSort(int sort) {
                this.sort = sort;
            }

            public boolean isAd() {
                return ad;
            }

            public void setAd(boolean ad) {
                this.ad = ad;
            }

            public List<VideoBean> getVideo() {
                return video;
            }

            public void setVideo(List<VideoBean> video) {
                this.video = video;
            }

            public List<PictureListBean> getPictureList() {
                return pictureList;
            }

            public void setPictureList(List<PictureListBean> pictureList) {
                this.pictureList = pictureList;
            }

            public List<MusicBean> getMusicList() {
                return musicList;
            }

            public void setMusicList(List<MusicBean> musicList) {
                this.musicList = musicList;
            }


            /**
             * Hides DataBean.VideoBean within this class; code outside has to write
             * ModuleListBean.VideoBean to mean this one.
             */
            public static class VideoBean extends DataBean.FileBean {
            }

            /**
             * PictureListBean and MusicBean add nothing to FileBean either, so a module's picture
             * and music entries carry FileBean's fields only.
             */
            public static class PictureListBean extends DataBean.FileBean {
            }

            public static class MusicBean extends DataBean.FileBean {
            }
        }
    }
}
