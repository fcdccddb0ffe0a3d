/*
 * Declares the View this screen's presenter drives: a styled bottom prompt, a background, a list
 * of modules taken from FaceListInfo, and an info string.
 */
package com.dorberio.launcher.contract;

import android.text.SpannableString;

import com.dorberio.launcher.bean.FaceListInfo;

import java.util.List;

public class FifthFragmentContract {

    public interface View{

        void showBottomPrompt(SpannableString spannableString);

        void showBackground(FaceListInfo.DataBean.BackgroundBean backgroundBean);

        void showModuleList(List<FaceListInfo.DataBean.ModuleListBean> modulesBeans);

        void showInfo(String info);
    }

}
