/*
 * Contract between the title bar and its presenter: load(Context) supplies the time text, a
 * background drawable, and a logo URL with a show flag.
 */
package com.dorberio.launcher.hotel.contracts;

import android.content.Context;
import android.graphics.drawable.Drawable;

public class TitleContacts {

    public interface View {
        /**
         * 显示标题栏时间
         */
        void showDate(String time);

        /**
         * 标题栏背景设置
         */
        void showBackground(Drawable drawable);

        /**
         * LOGO设置（url，是否显示）
         */
        void setLogo(String url, boolean isShow);

        int getFace();
    }

    public interface Presenter {
        void load(Context context);
    }
}
