/*
 * Supplies five fixed JSON documents, each wrapped in the same response envelope: a numeric code
 * of 0, a msg of "success" and a data object holding a logo, a background and a moduleList of
 * entries that carry an image URL, an md5, package and display names, and flags. The class has no
 * fields and its methods take no arguments, so they can be called in any order and any number of
 * times, and a call returns the same text every time. The three face methods share one data key
 * set: logo, background, footerList, middleLeft, middleRight, theme, moduleList and forbidList.
 * The two cinema methods carry only background, logo and moduleList. Nothing here parses or checks
 * the text, so callers do their own parsing.
 */
package com.example.utils;

/**
 * Because there are no fields, every instance behaves the same, and a caller can keep one shared
 * instance or create one per use without any difference in output. Editing a JSON payload means
 * editing the string literal in place. Every quote inside it must stay escaped as \" and every
 * line must end with \n" +, or the method no longer compiles or returns broken JSON.
 */
public class FaceDefaultData {

    /**
     * Sets up nothing, so any getter can be called straight after construction. This is the only
     * constructor, and it takes no arguments.
     */
    public FaceDefaultData(){

    }


    /**
     * Returns the first face layout. footerList, middleLeft, middleRight and forbidList are all
     * empty arrays. theme holds empty defaultTheme and themeList arrays with fileType "0".
     * moduleList has nine entries, and every one has userDefine false, status 1, version 0, and
     * defaultType and appType "1". Four of them (fileIds 1744, 1743, 4341 and 1746) have empty
     * projectorAppName and appPackName, so a consumer that launches by package name must handle
     * the empty string. logo and background give version as the number 0 and sort as the string
     * "1".
     */
    public  String  getFaceOneData(){

        // Every operand of the + chain is a string literal, so the whole expression is a
        // compile-time constant under Java's language rules. No concatenation happens at run time,
        // and each call returns the same interned String. Within the JSON, fileId and fileType are
        // quoted strings, while status and version are bare numbers and userDefine is a boolean. A
        // typed binding must map them that way. The extra spaces after the fifth entry's closing
        // brace are JSON whitespace and do not affect parsing.
        return "{\n" +
                "    \"code\": 0,\n" +
                "    \"msg\": \"success\",\n" +
                "    \"data\": {\n" +
                "        \"logo\": {\n" +
                "            \"fileId\": \"1741\",\n" +
                "            \"fileType\": \"30\",\n" +
                "            \"image\": \"http://store.media.example/fbms/upload/img/153498764597956Q3vxg21cy.png\",\n" +
                "            \"name\": \"足浴logo\",\n" +
                "            \"md5\": \"5430fbf5cfe2f89b1393ccba68da3533\",\n" +
                "            \"sort\": \"1\",\n" +
                "            \"version\": 0\n" +
                "        },\n" +
                "        \"background\": {\n" +
                "            \"fileId\": \"1756\",\n" +
                "            \"fileType\": \"42\",\n" +
                "            \"image\": \"http://store.media.example/fbms/upload/img/15320793314413UTAOLDjPNJ.jpg\",\n" +
                "            \"name\": \"背景图\",\n" +
                "            \"md5\": \"e41b72d8a03f9a1670236b047a75ecdf\",\n" +
                "            \"sort\": \"1\",\n" +
                "            \"version\": 0\n" +
                "        },\n" +
                "        \"footerList\": [],\n" +
                "        \"middleLeft\": [],\n" +
                "        \"middleRight\": [],\n" +
                "        \"theme\": {\n" +
                "            \"defaultTheme\": [],\n" +
                "            \"themeList\": [],\n" +
                "            \"fileType\": \"0\"\n" +
                "        },\n" +
                "        \"moduleList\": [\n" +
                "            {\n" +
                "                \"fileId\": \"1744\",\n" +
                "                \"fileType\": \"33\",\n" +
                "                \"image\": \"http://store.media.example/fbms/upload/img/15320791265509HR4g1jb5JF.jpg\",\n" +
                "                \"name\": \"电影\",\n" +
                "                \"md5\": \"8d8753adb0564d1e007b1a38c5c0c5bf\",\n" +
                "                \"defaultType\": \"1\",\n" +
                "                \"userDefine\": false,\n" +
                "                \"status\": 1,\n" +
                "                \"version\": 0,\n" +
                "                \"appType\": \"1\",\n" +
                "                \"projectorAppName\": \"\",\n" +
                "                \"appPackName\": \"\",\n" +
                "                \"video\": [],\n" +
                "                \"pictureList\": []\n" +
                "            },\n" +
                "            {\n" +
                "                \"fileId\": \"1743\",\n" +
                "                \"fileType\": \"32\",\n" +
                "                \"image\": \"http://store.media.example/fbms/upload/img/15320791398389TZ5pek4Uwh.jpg\",\n" +
                "                \"name\": \"电视直播\",\n" +
                "                \"md5\": \"4d56568b9d451b7e5f0b6e1ed500ef22\",\n" +
                "                \"defaultType\": \"1\",\n" +
                "                \"userDefine\": false,\n" +
                "                \"status\": 1,\n" +
                "                \"version\": 0,\n" +
                "                \"appType\": \"1\",\n" +
                "                \"projectorAppName\": \"\",\n" +
                "                \"appPackName\": \"\",\n" +
                "                \"video\": [],\n" +
                "                \"pictureList\": []\n" +
                "            },\n" +
                "            {\n" +
                "                \"fileId\": \"11229\",\n" +
                "                \"fileType\": \"42015\",\n" +
                "                \"image\": \"http://store.media.example/fbms/upload/img/15320791601801yeR71KzgW3.jpg\",\n" +
                "                \"name\": \"在线影视\",\n" +
                "                \"md5\": \"adaae48958efe1eb33fd30e00f5475d4\",\n" +
                "                \"defaultType\": \"1\",\n" +
                "                \"userDefine\": false,\n" +
                "                \"status\": 1,\n" +
                "                \"version\": 0,\n" +
                "                \"appType\": \"1\",\n" +
                "                \"projectorAppName\": \"内置芒果\",\n" +
                "                \"appPackName\": \"com.hunantv.license\",\n" +
                "                \"video\": [],\n" +
                "                \"pictureList\": []\n" +
                "            },\n" +
                "            {\n" +
                "                \"fileId\": \"11062\",\n" +
                "                \"fileType\": \"42011\",\n" +
                "                \"image\": \"http://store.media.example/fbms/upload/img/15320791743733oM5Xeb9OQ7.jpg\",\n" +
                "                \"name\": \"音乐\",\n" +
                "                \"md5\": \"73a3f495f9f237e128037e177c5b983a\",\n" +
                "                \"defaultType\": \"1\",\n" +
                "                \"userDefine\": false,\n" +
                "                \"status\": 1,\n" +
                "                \"version\": 0,\n" +
                "                \"appType\": \"1\",\n" +
                "                \"projectorAppName\": \"极米音乐\",\n" +
                "                \"appPackName\": \"com.pelraren.doubanfm\",\n" +
                "                \"video\": [],\n" +
                "                \"pictureList\": []\n" +
                "            },       \n" +
                "            {\n" +
                "                \"fileId\": \"18908\",\n" +
                "                \"fileType\": \"42022\",\n" +
                "                \"image\": \"http://store.media.example/fbms/upload/img/15390561090145qSCEQPyFIA.png\",\n" +
                "                \"name\": \"游戏直播\",\n" +
                "                \"md5\": \"98557b52e3969a80287821778a0b226d\",\n" +
                "                \"defaultType\": \"1\",\n" +
                "                \"userDefine\": false,\n" +
                "                \"status\": 1,\n" +
                "                \"version\": 0,\n" +
                "                \"appType\": \"1\",\n" +
                "                \"projectorAppName\": \"斗鱼TV\",\n" +
                "                \"appPackName\": \"com.douyu.xl.douyutv\",\n" +
                "                \"video\": [],\n" +
                "                \"pictureList\": []\n" +
                "            },\n" +
                "            {\n" +
                "                \"fileId\": \"13961\",\n" +
                "                \"fileType\": \"42020\",\n" +
                "                \"image\": \"http://store.media.example/fbms/upload/img/15350121793347UFyd5cRWfT.png\",\n" +
                "                \"name\": \"意见反馈\",\n" +
                "                \"md5\": \"5f3bf16431082fa8e22d29c544fbd730\",\n" +
                "                \"defaultType\": \"1\",\n" +
                "                \"userDefine\": false,\n" +
                "                \"status\": 1,\n" +
                "                \"version\": 0,\n" +
                "                \"appType\": \"1\",\n" +
                "                \"projectorAppName\": \"意见反馈\",\n" +
                "                \"appPackName\": \"com.dorberio.suggestion\",\n" +
                "                \"video\": [],\n" +
                "                \"pictureList\": []\n" +
                "            },\n" +
                "            {\n" +
                "                \"fileId\": \"16658\",\n" +
                "                \"fileType\": \"42021\",\n" +
                "                \"image\": \"http://store.media.example/fbms/upload/img/15361201323706IPLkgEJOU8.jpg\",\n" +
                "                \"name\": \"购物商城\",\n" +
                "                \"md5\": \"e2483a7f292bc09e7bd7cb4ff7ea42e6\",\n" +
                "                \"defaultType\": \"1\",\n" +
                "                \"userDefine\": false,\n" +
                "                \"status\": 1,\n" +
                "                \"version\": 0,\n" +
                "                \"appType\": \"1\",\n" +
                "                \"projectorAppName\": \"购物商城\",\n" +
                "                \"appPackName\": \"com.dorberio.shop\",\n" +
                "                \"video\": [],\n" +
                "                \"pictureList\": []\n" +
                "            },\n" +
                "            {\n" +
                "                \"fileId\": \"4341\",\n" +
                "                \"fileType\": \"53\",\n" +
                "                \"image\": \"http://store.media.example/fbms/upload/img/153208016698790VAvjtazlK.png\",\n" +
                "                \"name\": \"手机投屏\",\n" +
                "                \"md5\": \"3a66020ba5bda7565de02d22a9039c50\",\n" +
                "                \"defaultType\": \"1\",\n" +
                "                \"userDefine\": false,\n" +
                "                \"status\": 1,\n" +
                "                \"version\": 0,\n" +
                "                \"appType\": \"1\",\n" +
                "                \"projectorAppName\": \"\",\n" +
                "                \"appPackName\": \"\",\n" +
                "                \"video\": [],\n" +
                "                \"pictureList\": []\n" +
                "            },\n" +
                "            {\n" +
                "                \"fileId\": \"1746\",\n" +
                "                \"fileType\": \"35\",\n" +
                "                \"image\": \"http://store.media.example/fbms/upload/img/153207918563874QlUjw6fEa.jpg\",\n" +
                "                \"name\": \"应用\",\n" +
                "                \"md5\": \"5726e97c4cd33379947f24e086bfe574\",\n" +
                "                \"defaultType\": \"1\",\n" +
                "                \"userDefine\": false,\n" +
                "                \"status\": 1,\n" +
                "                \"version\": 0,\n" +
                "                \"appType\": \"1\",\n" +
                "                \"projectorAppName\": \"\",\n" +
                "                \"appPackName\": \"\",\n" +
                "                \"video\": [],\n" +
                "                \"pictureList\": []\n" +
                "            }\n" +
                "        ],\n" +
                "        \"forbidList\": []\n" +
                "    }\n" +
                "}";
    }
    /**
     * Returns the second face layout. It differs from the first in two ways: footerList has three
     * entries and moduleList has five. Footer entries have the same shape as logo and background
     * (fileId, fileType, image, name, md5, sort, version). They have none of the defaultType,
     * userDefine, status or package fields that module entries carry, so a shared module type
     * would leave those unset for footers. logo and background use the literal string "undefined"
     * as name, not a JSON null. middleLeft, middleRight and forbidList stay empty, and theme has
     * the same empty form as the first layout.
     */
    public  String  getFaceTwoData(){
        // The footer sort values are strings "9", "10" and "11". Compared as text they order as
        // "10", "11", "9", so a consumer must convert them to numbers to keep the listed order.
        // The array already lists fileIds 5830, 5831 and 5829 in ascending numeric sort order, so
        // sorting by fileId instead would move 5829 to the front. Every module entry here has
        // userDefine false and status 1, matching the first layout.
        return  "{\n" +
                "    \"code\": 0,\n" +
                "    \"msg\": \"success\",\n" +
                "    \"data\": {\n" +
                "        \"logo\": {\n" +
                "            \"fileId\": \"5832\",\n" +
                "            \"fileType\": \"30001\",\n" +
                "            \"image\": \"http://store.media.example/fbms/upload/img/15349876622645sH6zoQ31LS.png\",\n" +
                "            \"name\": \"undefined\",\n" +
                "            \"md5\": \"903dcb9803bcf6b6c417faafc80d9e38\",\n" +
                "            \"sort\": \"1\",\n" +
                "            \"version\": 0\n" +
                "        },\n" +
                "        \"background\": {\n" +
                "            \"fileId\": \"5833\",\n" +
                "            \"fileType\": \"42001\",\n" +
                "            \"image\": \"http://store.media.example/fbms/upload/img/15389850290302WJaExwYBK9.jpg\",\n" +
                "            \"name\": \"undefined\",\n" +
                "            \"md5\": \"ae7d60420ad8fe5d77a62f5fec256841\",\n" +
                "            \"sort\": \"1\",\n" +
                "            \"version\": 0\n" +
                "        },\n" +
                "        \"footerList\": [\n" +
                "            {\n" +
                "                \"fileId\": \"5830\",\n" +
                "                \"fileType\": \"52\",\n" +
                "                \"image\": \"http://store.media.example/fbms/upload/img/(null).jpg\",\n" +
                "                \"name\": \"手机投屏\",\n" +
                "                \"md5\": \"123123123\",\n" +
                "                \"sort\": \"9\",\n" +
                "                \"version\": 0\n" +
                "            },\n" +
                "            {\n" +
                "                \"fileId\": \"5831\",\n" +
                "                \"fileType\": \"10001\",\n" +
                "                \"image\": \"http://store.media.example/fbms/upload/img/应用中心(hotel11).jpg\",\n" +
                "                \"name\": \"应用中心\",\n" +
                "                \"md5\": \"fe9fd614f0d34e652fb01eafc780df7d\",\n" +
                "                \"sort\": \"10\",\n" +
                "                \"version\": 0\n" +
                "            },\n" +
                "            {\n" +
                "                \"fileId\": \"5829\",\n" +
                "                \"fileType\": \"51\",\n" +
                "                \"image\": \"http://store.media.example/fbms/upload/img/(null).jpg\",\n" +
                "                \"name\": \"意见反馈\",\n" +
                "                \"md5\": \"qaweqweqweq\",\n" +
                "                \"sort\": \"11\",\n" +
                "                \"version\": 0\n" +
                "            }\n" +
                "        ],\n" +
                "        \"middleLeft\": [],\n" +
                "        \"middleRight\": [],\n" +
                "        \"theme\": {\n" +
                "            \"defaultTheme\": [],\n" +
                "            \"themeList\": [],\n" +
                "            \"fileType\": \"0\"\n" +
                "        },\n" +
                "        \"moduleList\": [\n" +
                "            {\n" +
                "                \"fileId\": \"5890\",\n" +
                "                \"fileType\": \"33001\",\n" +
                "                \"image\": \"http://store.media.example/fbms/upload/img/1526961219258171cjXdEGkl.jpg\",\n" +
                "                \"name\": \"电影\",\n" +
                "                \"md5\": \"c3553cb1fc34454adcb6164d4d98dc5f\",\n" +
                "                \"defaultType\": \"1\",\n" +
                "                \"userDefine\": false,\n" +
                "                \"status\": 1,\n" +
                "                \"version\": 0,\n" +
                "                \"appType\": \"1\",\n" +
                "                \"projectorAppName\": \"\",\n" +
                "                \"appPackName\": \"\",\n" +
                "                \"video\": [],\n" +
                "                \"pictureList\": []\n" +
                "            },\n" +
                "            {\n" +
                "                \"fileId\": \"5889\",\n" +
                "                \"fileType\": \"32001\",\n" +
                "                \"image\": \"http://store.media.example/fbms/upload/img/15264650704371aUsl41rj6n.png\",\n" +
                "                \"name\": \"电视直播\",\n" +
                "                \"md5\": \"b875ed9fa664c5babd6afcf673871fe2\",\n" +
                "                \"defaultType\": \"1\",\n" +
                "                \"userDefine\": false,\n" +
                "                \"status\": 1,\n" +
                "                \"version\": 0,\n" +
                "                \"appType\": \"1\",\n" +
                "                \"projectorAppName\": \"\",\n" +
                "                \"appPackName\": \"\",\n" +
                "                \"video\": [],\n" +
                "                \"pictureList\": []\n" +
                "            },\n" +
                "            {\n" +
                "                \"fileId\": \"11250\",\n" +
                "                \"fileType\": \"42018\",\n" +
                "                \"image\": \"http://store.media.example/fbms/upload/img/15312856346291j9dzSCIJs3.jpg\",\n" +
                "                \"name\": \"在线影视\",\n" +
                "                \"md5\": \"3fbaadda46fcfb89ea6e43f27d4b02a5\",\n" +
                "                \"defaultType\": \"1\",\n" +
                "                \"userDefine\": false,\n" +
                "                \"status\": 1,\n" +
                "                \"version\": 0,\n" +
                "                \"appType\": \"1\",\n" +
                "                \"projectorAppName\": \"内置芒果\",\n" +
                "                \"appPackName\": \"com.hunantv.license\",\n" +
                "                \"video\": [],\n" +
                "                \"pictureList\": []\n" +
                "            },\n" +
                "            {\n" +
                "                \"fileId\": \"11097\",\n" +
                "                \"fileType\": \"42014\",\n" +
                "                \"image\": \"http://store.media.example/fbms/upload/img/15311809214278g6BSr7hslN.jpg\",\n" +
                "                \"name\": \"音乐\",\n" +
                "                \"md5\": \"588ba3548ee250751488b529d9b5152d\",\n" +
                "                \"defaultType\": \"1\",\n" +
                "                \"userDefine\": false,\n" +
                "                \"status\": 1,\n" +
                "                \"version\": 0,\n" +
                "                \"appType\": \"1\",\n" +
                "                \"projectorAppName\": \"极米音乐\",\n" +
                "                \"appPackName\": \"com.pelraren.doubanfm\",\n" +
                "                \"video\": [],\n" +
                "                \"pictureList\": []\n" +
                "            },\n" +
                "            {\n" +
                "                \"fileId\": \"18909\",\n" +
                "                \"fileType\": \"42023\",\n" +
                "                \"image\": \"http://store.media.example/fbms/upload/img/15390563699219W2nzgyrTMf.png\",\n" +
                "                \"name\": \"游戏直播\",\n" +
                "                \"md5\": \"91a690417dca7ba91438a8f4d7203de1\",\n" +
                "                \"defaultType\": \"1\",\n" +
                "                \"userDefine\": false,\n" +
                "                \"status\": 1,\n" +
                "                \"version\": 0,\n" +
                "                \"appType\": \"1\",\n" +
                "                \"projectorAppName\": \"斗鱼\",\n" +
                "                \"appPackName\": \"com.douyu.xl.douyutv\",\n" +
                "                \"video\": [],\n" +
                "                \"pictureList\": []\n" +
                "            }\n" +
                "        ],\n" +
                "        \"forbidList\": []\n" +
                "    }\n" +
                "}";
    }

    /**
     * Returns the third face layout, and it changes types relative to the first two. middleLeft is
     * a single object here, not an array, and its image points to an .mp4 file, not a picture.
     * middleRight holds one entry whose fileType is the bare number 42041 and which has an extra
     * isSysDefault of 1. logo version is the string "0", while background version is the number 0.
     * A consumer that reads all three face methods must accept both shapes for middleLeft and both
     * types for fileType and version. All eight moduleList entries have userDefine true.
     */
    public  String  getFaceThreeData(){
        // theme here carries a fileId, a defaultTheme object and four themeList entries. Each
        // colour field holds four comma-separated numbers, with the last one fractional. For
        // example, "255,255,255,0.7" splits into 255, 255, 255 and 0.7, so parsing must split on
        // commas and read the last part as a decimal. defaultTheme repeats the first themeList
        // entry exactly, including id 1546411672086. That id is larger than 2147483647, so it fits
        // a long but overflows an int.
        return  "{\n" +
                "    \"code\": 0,\n" +
                "    \"msg\": \"success\",\n" +
                "    \"data\": {\n" +
                "        \"logo\": {\n" +
                "            \"fileId\": \"52136\",\n" +
                "            \"fileType\": \"42040\",\n" +
                "            \"image\": \"http://store.media.example/fbms/upload/img/15431992543420K0Uc52f6yg.png\",\n" +
                "            \"name\": \"logo\",\n" +
                "            \"md5\": \"565cba67ff4c5f945510efe4e2ea5b7d\",\n" +
                "            \"sort\": \"0\",\n" +
                "            \"version\": \"0\"\n" +
                "        },\n" +
                "        \"background\": {\n" +
                "            \"fileId\": \"23594\",\n" +
                "            \"fileType\": \"42042\",\n" +
                "            \"image\": \"http://store.media.example/fbms/upload/img/154641168998458mn6QtzWKb.jpg\",\n" +
                "            \"name\": \"background\",\n" +
                "            \"md5\": \"d422b74458811bd9e927a604edb4b1c9\",\n" +
                "            \"sort\": \"0\",\n" +
                "            \"version\": 0\n" +
                "        },\n" +
                "        \"footerList\": [],\n" +
                "        \"middleLeft\": {\n" +
                "            \"fileId\": \"23569\",\n" +
                "            \"fileType\": \"42026\",\n" +
                "            \"image\": \"http://store.media.example/fbms/upload/video/15590119217678uGcYf8V9aH.mp4\",\n" +
                "            \"name\": \"宣传视频\",\n" +
                "            \"md5\": \"38b709143b2c225a91d9b6e3b98534ef\",\n" +
                "            \"sort\": \"0\",\n" +
                "            \"version\": 0\n" +
                "        },\n" +
                "        \"middleRight\": [\n" +
                "            {\n" +
                "                \"fileId\": \"23750\",\n" +
                "                \"image\": \"http://store.media.example/fbms/upload/img/15431994154890tXqrj0p65A.png\",\n" +
                "                \"name\": \"宣传图片\",\n" +
                "                \"md5\": \"95e8193f94c660db225435a30d2b1670\",\n" +
                "                \"sort\": \"0\",\n" +
                "                \"version\": 0,\n" +
                "                \"fileType\": 42041,\n" +
                "                \"isSysDefault\": 1\n" +
                "            }\n" +
                "        ],\n" +
                "        \"theme\": {\n" +
                "            \"fileId\": \"23629\",\n" +
                "            \"defaultTheme\": {\n" +
                "                \"background\": \"255,255,255,0.7\",\n" +
                "                \"font\": \"75,75,75,1\",\n" +
                "                \"module\": \"0,0,0,0.82\",\n" +
                "                \"activeModule\": \"88,0,37,0.8\",\n" +
                "                \"id\": 1546411672086\n" +
                "            },\n" +
                "            \"themeList\": [\n" +
                "                {\n" +
                "                    \"background\": \"255,255,255,0.7\",\n" +
                "                    \"font\": \"75,75,75,1\",\n" +
                "                    \"module\": \"0,0,0,0.82\",\n" +
                "                    \"activeModule\": \"88,0,37,0.8\",\n" +
                "                    \"id\": 1546411672086\n" +
                "                },\n" +
                "                {\n" +
                "                    \"background\": \"255,255,255,0.7\",\n" +
                "                    \"font\": \"75,75,75,1\",\n" +
                "                    \"module\": \"155,98,15,0.82\",\n" +
                "                    \"activeModule\": \"101,61,2,0.8\",\n" +
                "                    \"id\": 1546413427178\n" +
                "                },\n" +
                "                {\n" +
                "                    \"background\": \"18,66,117,0.7\",\n" +
                "                    \"font\": \"243,245,246,1\",\n" +
                "                    \"module\": \"68,141,221,0.82\",\n" +
                "                    \"activeModule\": \"36,93,155,0.8\",\n" +
                "                    \"id\": 1546413538276\n" +
                "                },\n" +
                "                {\n" +
                "                    \"background\": \"85,68,182,0.7\",\n" +
                "                    \"font\": \"243,245,246,1\",\n" +
                "                    \"module\": \"152,136,255,0.82\",\n" +
                "                    \"activeModule\": \"91,71,163,0.8\",\n" +
                "                    \"id\": 1546413636611\n" +
                "                }\n" +
                "            ],\n" +
                "            \"fileType\": \"42059\"\n" +
                "        },\n" +
                "        \"moduleList\": [\n" +
                "            {\n" +
                "                \"fileId\": \"52137\",\n" +
                "                \"fileType\": \"42028\",\n" +
                "                \"image\": \"http://store.media.example/fbms/upload/img/154296007199905Q1N4IwVLW.png\",\n" +
                "                \"name\": \"在线影视\",\n" +
                "                \"md5\": \"e33eb0b614fe6ae44df7ada42666589a\",\n" +
                "                \"defaultType\": \"1\",\n" +
                "                \"userDefine\": true,\n" +
                "                \"status\": 1,\n" +
                "                \"appPackName\": \"com.ktcp.video\",\n" +
                "                \"version\": 0,\n" +
                "                \"appType\": \"1\",\n" +
                "                \"projectorAppName\": \"云视听极光\",\n" +
                "                \"video\": [],\n" +
                "                \"pictureList\": []\n" +
                "            },\n" +
                "            {\n" +
                "                \"fileId\": \"52138\",\n" +
                "                \"fileType\": \"42029\",\n" +
                "                \"image\": \"http://store.media.example/fbms/upload/img/15429601878095QZb5pKk7T8.png\",\n" +
                "                \"name\": \"电视直播\",\n" +
                "                \"md5\": \"fd35ff8ef8db270376089a87d86ce222\",\n" +
                "                \"defaultType\": \"1\",\n" +
                "                \"userDefine\": true,\n" +
                "                \"status\": 1,\n" +
                "                \"appPackName\": \"com.dorberio.tvlive\",\n" +
                "                \"version\": 0,\n" +
                "                \"appType\": \"1\",\n" +
                "                \"projectorAppName\": \"直播模块\",\n" +
                "                \"video\": [],\n" +
                "                \"pictureList\": []\n" +
                "            },\n" +
                "            {\n" +
                "                \"fileId\": \"52139\",\n" +
                "                \"fileType\": \"42030\",\n" +
                "                \"image\": \"http://store.media.example/fbms/upload/img/15429603284586L7z31jZlrI.png\",\n" +
                "                \"name\": \"影视中心\",\n" +
                "                \"md5\": \"9e9155656d84b0f912567adad6d21d9f\",\n" +
                "                \"defaultType\": \"1\",\n" +
                "                \"userDefine\": true,\n" +
                "                \"status\": 1,\n" +
                "                \"appPackName\": \"com.pelraren.gimicinema\",\n" +
                "                \"version\": 0,\n" +
                "                \"appType\": \"1\",\n" +
                "                \"projectorAppName\": \"在线影视\",\n" +
                "                \"video\": [],\n" +
                "                \"pictureList\": []\n" +
                "            },\n" +
                "            {\n" +
                "                \"fileId\": \"52140\",\n" +
                "                \"fileType\": \"42031\",\n" +
                "                \"image\": \"http://store.media.example/fbms/upload/img/15429603778178kqStfroxV3.png\",\n" +
                "                \"name\": \"听听音乐\",\n" +
                "                \"md5\": \"a8f14b8624ebcb0d6797111d02564ecf\",\n" +
                "                \"defaultType\": \"1\",\n" +
                "                \"userDefine\": true,\n" +
                "                \"status\": 1,\n" +
                "                \"appPackName\": \"com.tencent.qqmusictv\",\n" +
                "                \"version\": 0,\n" +
                "                \"appType\": \"1\",\n" +
                "                \"projectorAppName\": \"QQ音乐\",\n" +
                "                \"video\": [],\n" +
                "                \"pictureList\": []\n" +
                "            },                \n" +
                "            {\n" +
                "                \"fileId\": \"52144\",\n" +
                "                \"fileType\": \"42035\",\n" +
                "                \"image\": \"http://store.media.example/fbms/upload/img/15429605113828pu7rRQhEwW.png\",\n" +
                "                \"name\": \"手机投屏\",\n" +
                "                \"md5\": \"cce46fdb0136c8f9d5b99dbd82064839\",\n" +
                "                \"defaultType\": \"1\",\n" +
                "                \"userDefine\": true,\n" +
                "                \"status\": 1,\n" +
                "                \"appPackName\": \"com.pelraren.wirelessscreen\",\n" +
                "                \"version\": 0,\n" +
                "                \"appType\": \"1\",\n" +
                "                \"projectorAppName\": \"手机投屏\",\n" +
                "                \"video\": [],\n" +
                "                \"pictureList\": []\n" +
                "            },\n" +
                "            {\n" +
                "                \"fileId\": \"52145\",\n" +
                "                \"fileType\": \"42036\",\n" +
                "                \"image\": \"http://store.media.example/fbms/upload/img/154319934318610eXowC5dh7.png\",\n" +
                "                \"name\": \"意见反馈\",\n" +
                "                \"md5\": \"3ee7acd7321450677bc3f6f902b252be\",\n" +
                "                \"defaultType\": \"1\",\n" +
                "                \"userDefine\": true,\n" +
                "                \"status\": 1,\n" +
                "                \"appPackName\": \"com.dorberio.suggestion\",\n" +
                "                \"version\": 0,\n" +
                "                \"appType\": \"1\",\n" +
                "                \"projectorAppName\": \"意见反馈\",\n" +
                "                \"video\": [],\n" +
                "                \"pictureList\": []\n" +
                "            },\n" +
                "            {\n" +
                "                \"fileId\": \"52146\",\n" +
                "                \"fileType\": \"42037\",\n" +
                "                \"image\": \"http://store.media.example/fbms/upload/img/154296073433324EeX7PuOKm.png\",\n" +
                "                \"name\": \"游戏直播\",\n" +
                "                \"md5\": \"8b5551deda7b2cf33600d2556f60f9f7\",\n" +
                "                \"defaultType\": \"1\",\n" +
                "                \"userDefine\": true,\n" +
                "                \"status\": 1,\n" +
                "                \"appPackName\": \"com.douyu.xl.douyutv\",\n" +
                "                \"version\": 0,\n" +
                "                \"appType\": \"1\",\n" +
                "                \"projectorAppName\": \"斗鱼TV\",\n" +
                "                \"video\": [],\n" +
                "                \"pictureList\": []\n" +
                "            },\n" +
                "            {\n" +
                "                \"fileId\": \"52147\",\n" +
                "                \"fileType\": \"42038\",\n" +
                "                \"image\": \"http://store.media.example/fbms/upload/img/15429607585151EgeqzUfOj4.png\",\n" +
                "                \"name\": \"应用中心\",\n" +
                "                \"md5\": \"e9c5c09797302df9310e448b8ff1fc69\",\n" +
                "                \"defaultType\": \"1\",\n" +
                "                \"userDefine\": true,\n" +
                "                \"status\": 1,\n" +
                "                \"appPackName\": \"com.dorberio.appsmanger\",\n" +
                "                \"version\": 0,\n" +
                "                \"appType\": \"1\",\n" +
                "                \"projectorAppName\": \"应用中心\",\n" +
                "                \"video\": [],\n" +
                "                \"pictureList\": []\n" +
                "            }\n" +
                "        ],\n" +
                "        \"forbidList\": []\n" +
                "    }\n" +
                "}";
    }

    /**
     * Returns a cinema layout whose envelope orders its keys as code, data, msg. JSON object key
     * order carries no meaning, so this parses the same as the face layouts. data holds only
     * background, logo and moduleList. Their background and logo have no fileId or sort and give
     * version as 6 and 3. Of the seven module entries, two have fileId "0" and three have fileId
     * "13375", and four share one md5 value while two share another. So neither fileId nor md5
     * identifies an entry here, and position in the array or name must be used instead.
     */
    public String getCinemaZXData(){
        // The pictureList and video arrays each span several lines with a blank line inside. They
        // still parse as empty arrays, because the brackets hold only whitespace. This payload
        // writes keys as "key":value with no space after the colon, unlike the face payloads, and
        // a JSON parser ignores the difference. Two entries (fileIds 13373 and 12852) have an
        // empty appPackName, and four entries have an empty projectorAppName.
        return "{\n" +
                "    \"code\":0,\n" +
                "    \"data\":{\n" +
                "        \"background\":{\n" +
                "            \"fileType\":\"42001\",\n" +
                "            \"image\":\"http://store.media.example/fbms/upload/cinema-pics/beijing1.jpg\",\n" +
                "            \"md5\":\"b8532163a127b26ab92d799430332d19\",\n" +
                "            \"name\":\"undefined\",\n" +
                "            \"version\":6\n" +
                "        },\n" +
                "        \"logo\":{\n" +
                "            \"fileType\":\"30001\",\n" +
                "            \"image\":\"http://store.media.example/fbms/upload/cinema-pics/logo-1.png\",\n" +
                "            \"md5\":\"b6c8eaababe05199d155c0f79748de89\",\n" +
                "            \"name\":\"undefined\",\n" +
                "            \"version\":3\n" +
                "        },\n" +
                "        \"moduleList\":[\n" +
                "            {\n" +
                "                \"appPackName\":\"com.pelraren.gimicinema\",\n" +
                "                \"appType\":\"1\",\n" +
                "                \"defaultType\":\"1\",\n" +
                "                \"fileId\":\"0\",\n" +
                "                \"fileType\":\"0\",\n" +
                "                \"image\":\"http://store.media.example/fbms/upload/cinema-pics/a-movie-1.png\",\n" +
                "                \"md5\":\"3fbaadda46fcfb89ea6e43f27d4b02a5\",\n" +
                "                \"name\":\"电影\",\n" +
                "                \"pictureList\":[\n" +
                "\n" +
                "                ],\n" +
                "                \"projectorAppName\":\"点播\",\n" +
                "                \"status\":1,\n" +
                "                \"userDefine\":true,\n" +
                "                \"version\":0,\n" +
                "                \"video\":[\n" +
                "\n" +
                "                ]\n" +
                "            },\n" +
                "            {\n" +
                "                \"appPackName\":\"com.hunantv.license\",\n" +
                "                \"appType\":\"1\",\n" +
                "                \"defaultType\":\"1\",\n" +
                "                \"fileId\":\"0\",\n" +
                "                \"fileType\":\"0\",\n" +
                "                \"image\":\"http://store.media.example/fbms/upload/cinema-pics/b-mango.png\",\n" +
                "                \"md5\":\"3fbaadda46fcfb89ea6e43f27d4b02a5\",\n" +
                "                \"name\":\"芒果\",\n" +
                "                \"pictureList\":[\n" +
                "\n" +
                "                ],\n" +
                "                \"projectorAppName\":\"内置芒果\",\n" +
                "                \"status\":1,\n" +
                "                \"userDefine\":true,\n" +
                "                \"version\":0,\n" +
                "                \"video\":[\n" +
                "\n" +
                "                ]\n" +
                "            },\n" +
                "            {\n" +
                "                \"appPackName\":\"\",\n" +
                "                \"appType\":\"1\",\n" +
                "                \"defaultType\":\"1\",\n" +
                "                \"fileId\":\"13373\",\n" +
                "                \"fileType\":\"8001\",\n" +
                "                \"image\":\"http://store.media.example/fbms/upload/cinema-pics/c-zhibo.png\",\n" +
                "                \"md5\":\"f7916c6ef4f81e2e01ffd6528a0912f7\",\n" +
                "                \"name\":\"直播\",\n" +
                "                \"pictureList\":[\n" +
                "\n" +
                "                ],\n" +
                "                \"projectorAppName\":\"\",\n" +
                "                \"status\":1,\n" +
                "                \"userDefine\":true,\n" +
                "                \"version\":1,\n" +
                "                \"video\":[\n" +
                "\n" +
                "                ]\n" +
                "            },\n" +
                "            {\n" +
                "                \"appPackName\":\"com.tencent.qqmusictv\",\n" +
                "                \"appType\":\"1\",\n" +
                "                \"defaultType\":\"1\",\n" +
                "                \"fileId\":\"13375\",\n" +
                "                \"fileType\":\"42013\",\n" +
                "                \"image\":\"http://store.media.example/fbms/upload/cinema-pics/d-music.png\",\n" +
                "                \"md5\":\"588ba3548ee250751488b529d9b5152d\",\n" +
                "                \"name\":\"音乐\",\n" +
                "                \"pictureList\":[\n" +
                "\n" +
                "                ],\n" +
                "                \"projectorAppName\":\"QQ音乐\",\n" +
                "                \"status\":1,\n" +
                "                \"userDefine\":true,\n" +
                "                \"version\":0,\n" +
                "                \"video\":[\n" +
                "\n" +
                "                ]\n" +
                "            },\n" +
                "            {\n" +
                "                \"appPackName\":\"com.gitvjimi.video\",\n" +
                "                \"appType\":\"1\",\n" +
                "                \"defaultType\":\"1\",\n" +
                "                \"fileId\":\"13375\",\n" +
                "                \"fileType\":\"42013\",\n" +
                "                \"image\":\"http://store.media.example/fbms/upload/cinema-pics/e-aqiyi.png\",\n" +
                "                \"md5\":\"588ba3548ee250751488b529d9b5152d\",\n" +
                "                \"name\":\"奇异果\",\n" +
                "                \"pictureList\":[\n" +
                "\n" +
                "                ],\n" +
                "                \"projectorAppName\":\"\",\n" +
                "                \"status\":1,\n" +
                "                \"userDefine\":true,\n" +
                "                \"version\":0,\n" +
                "                \"video\":[\n" +
                "\n" +
                "                ]\n" +
                "            },\n" +
                "            {\n" +
                "                \"appPackName\":\"\",\n" +
                "                \"appType\":\"1\",\n" +
                "                \"defaultType\":\"1\",\n" +
                "                \"fileId\":\"12852\",\n" +
                "                \"fileType\":\"10\",\n" +
                "                \"image\":\"http://store.media.example/fbms/upload/cinema-pics/f-app.png\",\n" +
                "                \"md5\":\"588ba3548ee250751488b529d9b5152d\",\n" +
                "                \"name\":\"应用\",\n" +
                "                \"pictureList\":[\n" +
                "\n" +
                "                ],\n" +
                "                \"projectorAppName\":\"\",\n" +
                "                \"status\":1,\n" +
                "                \"userDefine\":true,\n" +
                "                \"version\":0,\n" +
                "                \"video\":[\n" +
                "\n" +
                "                ]\n" +
                "            },\n" +
                "            {\n" +
                "                \"appPackName\":\"com.pelraren.filemanager\",\n" +
                "                \"appType\":\"1\",\n" +
                "                \"defaultType\":\"1\",\n" +
                "                \"fileId\":\"13375\",\n" +
                "                \"fileType\":\"42013\",\n" +
                "                \"image\":\"http://store.media.example/fbms/upload/cinema-pics/g-filemanager.png\",\n" +
                "                \"md5\":\"588ba3548ee250751488b529d9b5152d\",\n" +
                "                \"name\":\"资源管理\",\n" +
                "                \"pictureList\":[\n" +
                "\n" +
                "                ],\n" +
                "                \"projectorAppName\":\"\",\n" +
                "                \"status\":1,\n" +
                "                \"userDefine\":true,\n" +
                "                \"version\":0,\n" +
                "                \"video\":[\n" +
                "\n" +
                "                ]\n" +
                "            }\n" +
                "        ]\n" +
                "    },\n" +
                "    \"msg\":\"success\"\n" +
                "}";
    }

    /**
     * Returns a second cinema layout that matches getCinemaZXData in every key and value except
     * two: the logo image path and the first module's image path. Background, every md5, every
     * version and the remaining six modules are identical text. Any change to shared content, such
     * as adding a module or changing a package name, must therefore be made in both methods to
     * keep the two layouts in step.
     */
    public String getCinemaQNData(){
        // Like the other payloads, this chain is a single constant expression, so each call
        // returns the same String. Most version values here are 0. The exceptions are background
        // at 6, logo at 3 and the entry with fileId 13373 at 1. A consumer that compares version
        // numbers to decide whether to refresh an asset will therefore see those three as the only
        // non-zero ones. msg comes after data, as in the other cinema layout.
        return "{\n" +
                "    \"code\":0,\n" +
                "    \"data\":{\n" +
                "        \"background\":{\n" +
                "            \"fileType\":\"42001\",\n" +
                "            \"image\":\"http://store.media.example/fbms/upload/cinema-pics/beijing1.jpg\",\n" +
                "            \"md5\":\"b8532163a127b26ab92d799430332d19\",\n" +
                "            \"name\":\"undefined\",\n" +
                "            \"version\":6\n" +
                "        },\n" +
                "        \"logo\":{\n" +
                "            \"fileType\":\"30001\",\n" +
                "            \"image\":\"http://store.media.example/fbms/upload/cinema-pics/logo.png\",\n" +
                "            \"md5\":\"b6c8eaababe05199d155c0f79748de89\",\n" +
                "            \"name\":\"undefined\",\n" +
                "            \"version\":3\n" +
                "        },\n" +
                "        \"moduleList\":[\n" +
                "            {\n" +
                "                \"appPackName\":\"com.pelraren.gimicinema\",\n" +
                "                \"appType\":\"1\",\n" +
                "                \"defaultType\":\"1\",\n" +
                "                \"fileId\":\"0\",\n" +
                "                \"fileType\":\"0\",\n" +
                "                \"image\":\"http://store.media.example/fbms/upload/cinema-pics/a-movie.png\",\n" +
                "                \"md5\":\"3fbaadda46fcfb89ea6e43f27d4b02a5\",\n" +
                "                \"name\":\"电影\",\n" +
                "                \"pictureList\":[\n" +
                "\n" +
                "                ],\n" +
                "                \"projectorAppName\":\"点播\",\n" +
                "                \"status\":1,\n" +
                "                \"userDefine\":true,\n" +
                "                \"version\":0,\n" +
                "                \"video\":[\n" +
                "\n" +
                "                ]\n" +
                "            },\n" +
                "            {\n" +
                "                \"appPackName\":\"com.hunantv.license\",\n" +
                "                \"appType\":\"1\",\n" +
                "                \"defaultType\":\"1\",\n" +
                "                \"fileId\":\"0\",\n" +
                "                \"fileType\":\"0\",\n" +
                "                \"image\":\"http://store.media.example/fbms/upload/cinema-pics/b-mango.png\",\n" +
                "                \"md5\":\"3fbaadda46fcfb89ea6e43f27d4b02a5\",\n" +
                "                \"name\":\"芒果\",\n" +
                "                \"pictureList\":[\n" +
                "\n" +
                "                ],\n" +
                "                \"projectorAppName\":\"内置芒果\",\n" +
                "                \"status\":1,\n" +
                "                \"userDefine\":true,\n" +
                "                \"version\":0,\n" +
                "                \"video\":[\n" +
                "\n" +
                "                ]\n" +
                "            },\n" +
                "            {\n" +
                "                \"appPackName\":\"\",\n" +
                "                \"appType\":\"1\",\n" +
                "                \"defaultType\":\"1\",\n" +
                "                \"fileId\":\"13373\",\n" +
                "                \"fileType\":\"8001\",\n" +
                "                \"image\":\"http://store.media.example/fbms/upload/cinema-pics/c-zhibo.png\",\n" +
                "                \"md5\":\"f7916c6ef4f81e2e01ffd6528a0912f7\",\n" +
                "                \"name\":\"直播\",\n" +
                "                \"pictureList\":[\n" +
                "\n" +
                "                ],\n" +
                "                \"projectorAppName\":\"\",\n" +
                "                \"status\":1,\n" +
                "                \"userDefine\":true,\n" +
                "                \"version\":1,\n" +
                "                \"video\":[\n" +
                "\n" +
                "                ]\n" +
                "            },\n" +
                "            {\n" +
                "                \"appPackName\":\"com.tencent.qqmusictv\",\n" +
                "                \"appType\":\"1\",\n" +
                "                \"defaultType\":\"1\",\n" +
                "                \"fileId\":\"13375\",\n" +
                "                \"fileType\":\"42013\",\n" +
                "                \"image\":\"http://store.media.example/fbms/upload/cinema-pics/d-music.png\",\n" +
                "                \"md5\":\"588ba3548ee250751488b529d9b5152d\",\n" +
                "                \"name\":\"音乐\",\n" +
                "                \"pictureList\":[\n" +
                "\n" +
                "                ],\n" +
                "                \"projectorAppName\":\"QQ音乐\",\n" +
                "                \"status\":1,\n" +
                "                \"userDefine\":true,\n" +
                "                \"version\":0,\n" +
                "                \"video\":[\n" +
                "\n" +
                "                ]\n" +
                "            },\n" +
                "            {\n" +
                "                \"appPackName\":\"com.gitvjimi.video\",\n" +
                "                \"appType\":\"1\",\n" +
                "                \"defaultType\":\"1\",\n" +
                "                \"fileId\":\"13375\",\n" +
                "                \"fileType\":\"42013\",\n" +
                "                \"image\":\"http://store.media.example/fbms/upload/cinema-pics/e-aqiyi.png\",\n" +
                "                \"md5\":\"588ba3548ee250751488b529d9b5152d\",\n" +
                "                \"name\":\"奇异果\",\n" +
                "                \"pictureList\":[\n" +
                "\n" +
                "                ],\n" +
                "                \"projectorAppName\":\"\",\n" +
                "                \"status\":1,\n" +
                "                \"userDefine\":true,\n" +
                "                \"version\":0,\n" +
                "                \"video\":[\n" +
                "\n" +
                "                ]\n" +
                "            },\n" +
                "            {\n" +
                "                \"appPackName\":\"\",\n" +
                "                \"appType\":\"1\",\n" +
                "                \"defaultType\":\"1\",\n" +
                "                \"fileId\":\"12852\",\n" +
                "                \"fileType\":\"10\",\n" +
                "                \"image\":\"http://store.media.example/fbms/upload/cinema-pics/f-app.png\",\n" +
                "                \"md5\":\"588ba3548ee250751488b529d9b5152d\",\n" +
                "                \"name\":\"应用\",\n" +
                "                \"pictureList\":[\n" +
                "\n" +
                "                ],\n" +
                "                \"projectorAppName\":\"\",\n" +
                "                \"status\":1,\n" +
                "                \"userDefine\":true,\n" +
                "                \"version\":0,\n" +
                "                \"video\":[\n" +
                "\n" +
                "                ]\n" +
                "            },\n" +
                "            {\n" +
                "                \"appPackName\":\"com.pelraren.filemanager\",\n" +
                "                \"appType\":\"1\",\n" +
                "                \"defaultType\":\"1\",\n" +
                "                \"fileId\":\"13375\",\n" +
                "                \"fileType\":\"42013\",\n" +
                "                \"image\":\"http://store.media.example/fbms/upload/cinema-pics/g-filemanager.png\",\n" +
                "                \"md5\":\"588ba3548ee250751488b529d9b5152d\",\n" +
                "                \"name\":\"资源管理\",\n" +
                "                \"pictureList\":[\n" +
                "\n" +
                "                ],\n" +
                "                \"projectorAppName\":\"\",\n" +
                "                \"status\":1,\n" +
                "                \"userDefine\":true,\n" +
                "                \"version\":0,\n" +
                "                \"video\":[\n" +
                "\n" +
                "                ]\n" +
                "            }\n" +
                "        ]\n" +
                "    },\n" +
                "    \"msg\":\"success\"\n" +
                "}";
    }
}
