/*
 * Groups the main page's view and presenter interfaces. The presenter's load(Context) fetches the
 * data, and the view receives the bottom tab list and the main-page items to build its UI from.
 */
package com.dorberio.launcher.hotel.contracts;

import android.content.Context;

import com.dorberio.launcher.hotel.beans.MainItemData;
import com.dorberio.launcher.hotel.beans.NavItemData;

import java.util.ArrayList;

public class MainContacts {

    public interface View {
        /**
         * 初始化主页底部tab页面
         */
        void initNavUi(ArrayList<NavItemData> navItemDataList);

        /**
         * 初始化页面主要功能页面设置项
         */
        void initMainUi(ArrayList<MainItemData> mainItemDataList);

    }

    public interface Presenter {
        /**
         * 加载主页数据
         */
        void load(Context context);
    }

}
