/*
 * Pairs a view contract, which receives bottom navigation items and a FaceListInfo holding images
 * and text, with a presenter whose load(Context) starts loading them.
 */
package com.dorberio.launcher.hotel.contracts;

import android.content.Context;

import com.dorberio.launcher.bean.FaceListInfo;
import com.dorberio.launcher.hotel.beans.NavItemData;

import java.util.ArrayList;

public class NewHotelContacts {

    public interface View {
        /**
         * 初始化底部选项按钮
         */
        void initNavUi(ArrayList<NavItemData> list);

        /**
         * 加载图片资源（图片、文字）
         */
        void loadData(FaceListInfo faceListInfo);
    }

    public interface Presenter {
        void load(Context context);
    }
}
