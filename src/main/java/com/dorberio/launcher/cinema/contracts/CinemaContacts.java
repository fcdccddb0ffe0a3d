/*
 * Pairs a presenter that loads with a Context and a view that receives page data and a font path.
 */
package com.dorberio.launcher.cinema.contracts;

import android.content.Context;

import com.dorberio.launcher.bean.FaceListInfo;

public class CinemaContacts {

    public interface Presenter {
        void load(Context context);
    }

    public interface View {
        void loadData(FaceListInfo faceListInfo);

        void loadFont(String fontPath);
    }
}
