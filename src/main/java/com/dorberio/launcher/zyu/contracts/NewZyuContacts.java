/*
 * Contract where the view gets the navigation items and the whole FaceListInfo, and the
 * presenter's load starts with a Context.
 */
package com.dorberio.launcher.zyu.contracts;

import android.content.Context;

import com.dorberio.launcher.bean.FaceListInfo;
import com.dorberio.launcher.zyu.beans.NavItemData;

import java.util.ArrayList;

public class NewZyuContacts {
    public interface View {

        public void initNavUi(ArrayList<NavItemData> navItemDatas);

        public void loadData(FaceListInfo faceListInfo);
    }

    public interface Presenter {
        public void load(Context context);
    }

}
