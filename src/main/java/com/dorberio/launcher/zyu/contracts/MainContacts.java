/*
 * Contract where the view builds the main grid and the navigation bar from item lists, and the
 * presenter's load starts with a Context.
 */
package com.dorberio.launcher.zyu.contracts;

import android.content.Context;

import com.dorberio.launcher.zyu.beans.MainItemData;
import com.dorberio.launcher.zyu.beans.NavItemData;

import java.util.ArrayList;

public class MainContacts {
    public interface View {
        public void initMainUi(ArrayList<MainItemData> mainItemDatas);

        public void initNavUi(ArrayList<NavItemData> navItemDatas);
    }

    public interface Presenter {
        public void load(Context context);
    }

}
