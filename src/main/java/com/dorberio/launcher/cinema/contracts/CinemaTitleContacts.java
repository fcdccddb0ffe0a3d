/*
 * Pairs a presenter started with a Context and a view that shows marquee text, weather and date, a
 * logo, and a background drawable.
 */
package com.dorberio.launcher.cinema.contracts;

import android.content.Context;
import android.graphics.drawable.Drawable;

import com.dorberio.launcher.bean.IntroInfo;

public class CinemaTitleContacts {
    public interface Presenter {
        void load(Context context);
    }

    public interface View {
        void setMarquee(IntroInfo introInfo);
        void setMarquee(String introInfo);

        void setWeatherAndDate();

        void setLogo(String url, boolean sendBroadCast);

        void showBackground(Drawable drawable);
    }
}
