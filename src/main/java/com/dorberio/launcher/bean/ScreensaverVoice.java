/*
 * Holds a configured flag and two string lists, one named for opening the screensaver and one for
 * closing pictures. Each is exposed through a plain getter and setter.
 */
package com.dorberio.launcher.bean;

import java.util.List;

public class ScreensaverVoice {

    /**
     * The accessors keep the name isConfig as getIsConfig and setIsConfig rather than the usual
     * isX getter form. The flag starts false.
     */
    private boolean isConfig;
    private List<String> screensaver_open_voice;
    private List<String> pic_close_voice;

    public boolean getIsConfig() {
        return isConfig;
    }

    public void setIsConfig(boolean isConfig) {
        this.isConfig = isConfig;
    }

    /**
     * Both lists are stored and returned by reference and stay null until a setter assigns them.
     */
    public List<String> getScreensaver_open_voice() {
        return screensaver_open_voice;
    }

    public void setScreensaver_open_voice(List<String> screensaver_open_voice) {
        this.screensaver_open_voice = screensaver_open_voice;
    }

    public List<String> getPic_close_voice() {
        return pic_close_voice;
    }

    public void setPic_close_voice(List<String> pic_close_voice) {
        this.pic_close_voice = pic_close_voice;
    }

    @Override
    public String toString() {
        return "ScreensaverVoice{" +
            "isConfig=" + isConfig +
            ", screensaver_open_voice=" + screensaver_open_voice +
            ", pic_close_voice=" + pic_close_voice +
            '}';
    }
}
