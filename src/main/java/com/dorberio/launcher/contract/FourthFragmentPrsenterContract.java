/*
 * Declares a View that shows a styled bottom prompt, a module list and a theme taken from
 * FaceListInfo, plus an info string.
 */
package com.dorberio.launcher.contract;

import android.text.SpannableString;

import com.dorberio.launcher.bean.FaceListInfo;

import java.util.List;

public class FourthFragmentPrsenterContract {

    public interface View {

        void showBottomPrompt(SpannableString spannableString);

        void showModuleList(List<FaceListInfo.DataBean.ModuleListBean> modulesBeans);

        void showTheme(FaceListInfo.DataBean.Theme theme);

        void showInfo(String info);

    }

}
