/*
 * Fetches the logo image URL through InterfaceManager and loads an image into an ImageView.
 * getLogo reports through LogoCallback, giving the bean's image URL on success and an empty string
 * on failure, so the caller gets one result either way.
 */
package com.dorberio.launcher.presenter;

import android.content.Context;
import android.widget.ImageView;

import com.dorberio.launcher.R;
import com.dorberio.launcher.bean.FaceListInfo;
import com.dorberio.launcher.hotel.utils.InterfaceManager;
import com.dorberio.netlib.imageload.ImageLoadUtil;

/**
 * logo处理类
 */

public class LogoPresenter {

    public interface LogoCallback {
        void onResult(String url);
    }

    public void getLogo(final LogoCallback callback) {
        InterfaceManager.getInstance().getLogoData(new InterfaceManager.IGetLogoData() {
            @Override
            public void getLogoSuccess(FaceListInfo.DataBean.LogoBean logoBean) {
                String imageUrl = logoBean.getImage();
                callback.onResult(imageUrl);
            }

            @Override
            public void getLogoFailure(String msg) {
                callback.onResult("");
            }
        });
    }

    /**
     * The url may be the empty string from a failed getLogo; R.drawable.logo_qn is passed along
     * with it to ImageLoadUtil.
     */
    public void loadLogo(Context context, String url, ImageView logoIv) {
        ImageLoadUtil.getInstance().loadImage(context, url, R.drawable.logo_qn, logoIv);
    }
}
