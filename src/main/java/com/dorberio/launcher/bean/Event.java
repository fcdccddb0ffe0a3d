/*
 * Collects string constants that name launcher events and tags, plus a nested Normal class that
 * carries one event's data. The outer class and Normal are both marked deprecated, and all
 * warnings are suppressed. Normal has nine constructors, and each fills a different subset of tag,
 * bool, str1, state and point. Any field a constructor does not take keeps its Java default of
 * false, 0 or null.
 */
package com.dorberio.launcher.bean;

import android.graphics.Rect;

import java.util.Arrays;

@SuppressWarnings("ALL")
@Deprecated
public class Event {

    /**
     * The EVENT_KEY_ and tag_ constants share one set of string values. Every value in this class
     * is distinct, so no two constants can be confused when compared as strings.
     */
    public static final String EVENT_KEY_HOME_KEY_PRESS = "homekeypress";
    public static final String EVENT_KEY_MENU_PRESS = "menupress";
    public static final String EVENT_KEY_DOWN_PRESS = "down_click";
    public static final String EVENT_KEY_START_OTT = "key_not_click_open_ott";
    public static final String EVENT_KEY_BUTTON_CLICK = "button_click";
    public static final String EVENT_KEY_START_SCREENSAVER = "key_not_click_open_screensaver";
    public static final String EVENT_KEY_START_SCREENSAVER_LOOP = "start_screensaver_loop";

    public static final String EVENT_KEY_REFRESH_COLOR = "refresh_color";
    public static final String EVENT_KEY_CLOSE_LED = "close_led";
    public static final String EVENT_KEY_LED_ON = "led_on";
    public static final String tag_BorderView = "focusborderview";
    public static final String tag_SelectItem = "selectitem";
    public static final String tag_RefreshText = "refresh_text";
    public static final String tag_Backpressed = "onbackpressed";
    public static final String tag_WindowFocus = "onwindowfocuschanged";
    public static final String tag_tongpingTip = "tongpingtip";
    public static final String tag_Bluetoothbatterylow = "bluetoothbatterylow";
    public static final String tag_SystemUpdate = "systemupdate";
    public static final String tag_ReloadApps = "reloadapps";
    public static final String tag_ThemeChange = "themechange";
    public static final String tag_BootVideoOver = "bootvideoover";
    public static final String tag_AppsSelectItem = "AppsFragment_selectitem";
    public static final String tag_AppEditChange = "appeditchange";
    public static final String tag_LauncherEditionChange = "launchereditionchange";
    public static final String tag_RemoveAppOutFolder = "removeappoutfolder";
    public static final String tag_RemoveEmptyFolder = "removeemptyfolder";
    public static final String tag_LikeApp = "likeapp";
    public static final String tag_LikeAppFolder = "likeapp_folder";
    public static final String tag_NetworkEnable = "networkenable";
    public static final String tag_launcherTip = "launchertip";
    public static final String tag_AddToFolder = "addtofolder";
    public static final String tag_AddToFolderB = "addtofolderb";
    public static final String tag_DeleteFolder = "deletefolder";
    public static final String tag_RefreshFolderName = "refreshfoldername";

    public static final String EVENT_KEY_OPEN_PAGE = "FDSATEW";


    @Deprecated
    public static class Normal {

        public boolean bool;
        /**
         * state is public and also reachable through getState and setState; both paths read and
         * write the same field.
         */
        public int state;
        public String tag;
        public String str1;
        /**
         * The constructor stores the array reference it is given without copying it. toString
         * renders it with Arrays.toString, which prints "null" when no array was set.
         */
        public int[] point;
        /**
         * No constructor or setter assigns rect, so callers set this public field directly.
         */
        public Rect rect;

        /**
         * Color and keyCode are private and are reached only through their getters and setters.
         * Neither appears in toString.
         */
        private int Color;
        private int keyCode;

        public int getKeyCode() {
            return keyCode;
        }

        public void setKeyCode(int keyCode) {
            this.keyCode = keyCode;
        }

        public int getState() {
            return state;
        }

        public void setState(int state) {
            this.state = state;
        }

        public int getColor() {
            return Color;
        }

        public void setColor(int color) {
            Color = color;
        }

        /**
         * Leaves every field at its default: false, 0 or null.
         */
        public Normal() {

        }

        public Normal(String tag, boolean bool) {
            this.tag = tag;
            this.bool = bool;
        }

        public Normal(String tag) {
            this.tag = tag;
        }

        /**
         * Normal(boolean) and Normal(int) differ only in parameter type, so new Normal(1) picks
         * the int overload and sets state, while new Normal(true) sets bool.
         */
        public Normal(boolean bool) {
            this.bool = bool;
        }

        public Normal(int state) {
            this.state = state;
        }

        public Normal(String tag, String str1) {
            this.tag = tag;
            this.str1 = str1;
        }

        public Normal(String tag, String str1, int state) {
            this.tag = tag;
            this.str1 = str1;
            this.state = state;
        }

        /**
         * The order of the arguments separates this from the constructors that take a String
         * first. Here state comes first, then tag.
         */
        public Normal(int state, String tag) {
            this.state = state;
            this.tag = tag;
        }

        public Normal(int state, String tag, int[] point) {
            this.state = state;
            this.tag = tag;
            this.point = point;
        }

        @Override
        public String toString() {
            // Prints tag under the label "str" and leaves out Color and keyCode.
            return "Normal{" +
                    "bool=" + bool +
                    ", state=" + state +
                    ", str='" + tag + '\'' +
                    ", str1='" + str1 + '\'' +
                    ", rect=" + rect +
                    ", point=" + Arrays.toString(point) +
                    '}';
        }
    }
}
