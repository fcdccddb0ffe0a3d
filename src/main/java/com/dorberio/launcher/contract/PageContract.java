/*
 * Declares a View that shows a FaceListInfo page and two callbacks of identical shape, one for an
 * online result and one for saved info.
 */
package com.dorberio.launcher.contract;

import com.dorberio.launcher.bean.FaceListInfo;

public class PageContract {

    public interface View {

        void showPage(FaceListInfo faceListInfo);
    }

    public interface PageOnlineCallback{

        void onSuccess(FaceListInfo facesBean);

        void onFailure(String msg);
    }

    public interface PageSavedInfoCallback{

        void onSuccess(FaceListInfo facesBean);

        void onFailure(String msg);
    }
}
