/*
 * Holds a reply whose data bundles welcome messages with their display settings: a list of
 * Consumer messages, a Font and a NickFont, Music, a Picture, the logo path, a shade colour and
 * welcome_type. Consumer, Font, NickFont, Music and Picture are static classes of ClientNameInfo
 * itself, beside DataBean rather than inside it, so they are named ClientNameInfo.Font and so on.
 * Every member is a plain field with a getter and a setter; toString is the only method with
 * logic.
 */
package com.dorberio.launcher.bean;

import java.io.Serializable;
import java.util.List;

/**
 * The welcome page of a hotel client: guest messages, their fonts, the logo, music, picture
 * and which welcome page (welcome_type) shows them.
 */
public class ClientNameInfo implements Serializable {
    private int code;
    private String msg;
    /**
     * Null until set; each welcome setting is reached through getData() first.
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
     * Every part of DataBean may be null on its own; a reply with a Font but no Music leaves
     * getMusic() null.
     */
    public static class DataBean implements Serializable {
        /**
         * DataBean.msg is a List<Consumer>, while the outer msg is the reply's String, so getMsg()
         * returns a different type on each level.
         */
        private List<Consumer> msg;
        private Font font;
        private NickFont nick_name_font;
        private Music music;
        private Picture pic;
        /**
         * Integer, not int, so an unset welcome_type stays null, and unboxing it into an int
         * throws NullPointerException.
         */
        private Integer welcome_type;
        /**
         * logo_path and msg_shade_color are plain Strings; the getters keep the underscores.
         */
        private String logo_path;
        private String msg_shade_color;

        public List<Consumer> getMsg() {
            return msg;
        }

        public void setMsg(List<Consumer> msg) {
            this.msg = msg;
        }

        public Font getFont() {
            return font;
        }

        public void setFont(Font font) {
            this.font = font;
        }

        public NickFont getNick_name_font() {
            return nick_name_font;
        }

        public void setNick_name_font(NickFont nick_name_font) {
            this.nick_name_font = nick_name_font;
        }

        public Music getMusic() {
            return music;
        }

        public void setMusic(Music music) {
            this.music = music;
        }

        public Picture getPic() {
            return pic;
        }

        public void setPic(Picture pic) {
            this.pic = pic;
        }

        public Integer getWelcome_type() {
            return welcome_type;
        }

        public void setWelcome_type(Integer welcome_type) {
            this.welcome_type = welcome_type;
        }

        public String getLogo_path() {
            return logo_path;
        }

        public void setLogo_path(String logo_path) {
            this.logo_path = logo_path;
        }

        public String getMsg_shade_color() {
            return msg_shade_color;
        }

        public void setMsg_shade_color(String msg_shade_color) {
            this.msg_shade_color = msg_shade_color;
        }

    }

    /**
     * One message: type, title, msg_content, signer and manager, all Strings and null when never
     * set.
     */
    public static class Consumer implements Serializable {
        private String type;
        private String title;
        private String msg_content;
        private String signer;
        private String manager;

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getMsg_content() {
            return msg_content;
        }

        public void setMsg_content(String msg_content) {
            this.msg_content = msg_content;
        }

        public String getSigner() {
            return signer;
        }

        public void setSigner(String signer) {
            this.signer = signer;
        }

        public String getManager() {
            return manager;
        }

        public void setManager(String manager) {
            this.manager = manager;
        }

    }

    public static class Font implements Serializable {
        /**
         * fontColor is text, not a parsed colour int.
         */
        private String fontColor;
        /**
         * fontSize is a String here but an int in NickFont, so copying one into the other needs a
         * conversion.
         */
        private String fontSize;
        /**
         * Bold and tilt flags are ints, 0 when never set; the values that turn them on are not
         * fixed here.
         */
        private int fontBoldFlag;
        private int fontTiltFlag;
        /**
         * Font, Music and Picture each pair an md5 field with a path or url field, all as Strings.
         */
        private String fontMd5;
        private String fontPath;

        public String getFontColor() {
            return fontColor;
        }

        public void setFontColor(String fontColor) {
            this.fontColor = fontColor;
        }

        public String getFontSize() {
            return fontSize;
        }

        public void setFontSize(String fontSize) {
            this.fontSize = fontSize;
        }

        public int getFontBoldFlag() {
            return fontBoldFlag;
        }

        public void setFontBoldFlag(int fontBoldFlag) {
            this.fontBoldFlag = fontBoldFlag;
        }

        public int getFontTiltFlag() {
            return fontTiltFlag;
        }

        public void setFontTiltFlag(int fontTiltFlag) {
            this.fontTiltFlag = fontTiltFlag;
        }

        public String getFontMd5() {
            return fontMd5;
        }

        public void setFontMd5(String fontMd5) {
            this.fontMd5 = fontMd5;
        }

        public String getFontPath() {
            return fontPath;
        }

        public void setFontPath(String fontPath) {
            this.fontPath = fontPath;
        }

    }

    /**
     * Styles the nick name with colour, size, bold and tilt, and unlike Font has no md5 or file
     * path.
     */
    public static class NickFont implements Serializable {
        private String fontColor;
        private int fontSize;
        private int fontBoldFlag;
        private int fontTiltFlag;

        public String getFontColor() {
            return fontColor;
        }

        public void setFontColor(String fontColor) {
            this.fontColor = fontColor;
        }

        public int getFontSize() {
            return fontSize;
        }

        public void setFontSize(int fontSize) {
            this.fontSize = fontSize;
        }

        public int getFontBoldFlag() {
            return fontBoldFlag;
        }

        public void setFontBoldFlag(int fontBoldFlag) {
            this.fontBoldFlag = fontBoldFlag;
        }

        public int getFontTiltFlag() {
            return fontTiltFlag;
        }

        public void setFontTiltFlag(int fontTiltFlag) {
            this.fontTiltFlag = fontTiltFlag;
        }

    }

    /**
     * Music names its file by musicPath while Picture uses picUrl; both are Strings.
     */
    public static class Music implements Serializable {
        private String musicMd5;
        private String musicPath;

        public String getMusicMd5() {
            return musicMd5;
        }

        public void setMusicMd5(String musicMd5) {
            this.musicMd5 = musicMd5;
        }

        public String getMusicPath() {
            return musicPath;
        }

        public void setMusicPath(String musicPath) {
            this.musicPath = musicPath;
        }

    }

    public static class Picture implements Serializable {
        private String picMd5;
        private String picUrl;

        public String getPicMd5() {
            return picMd5;
        }

        public void setPicMd5(String picMd5) {
            this.picMd5 = picMd5;
        }

        public String getPicUrl() {
            return picUrl;
        }

        public void setPicUrl(String picUrl) {
            this.picUrl = picUrl;
        }

    }

    /**
     * Prints only code and msg and leaves data out. Code 1 and msg "ok" print as
     * ClientNameInfo{code=1, msg='ok'} whatever data holds, and a null msg prints as msg='null'.
     */
    @Override
    public String toString() {
        return "ClientNameInfo{code=" + code + ", msg='" + msg + "'}";
    }
}
