/*
 * Loads the launcher wallpaper and hands it to the view. Both public requests go through
 * WallpaperModel, which reports a path and a native-file flag to one shared callback. loadBitmap
 * reads native files with AssetsUtil and remote ones with ImageLoadUtil at screen size. It then
 * calls showWallpaper, whose boolean argument depends on the face, the wallpaper config and the
 * family-store check.
 */
package com.dorberio.launcher.presenter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.util.Log;

import com.example.utils.AppConfig;
import com.example.utils.FaceControlManger;
import com.example.utils.ImageUtils;
import com.dorberio.launcher.contract.WallpaperContract;
import com.dorberio.launcher.model.WallpaperModel;
import com.dorberio.launcher.utils.StoreUtil;
import com.dorberio.library.utils.AssetsUtil;
import com.dorberio.library.utils.ScreenUtils;
import com.dorberio.netlib.imageload.ImageLoadUtil;

public class WallpaperPresenter implements WallpaperContract.Presenter {
    private static final String TAG = "WallpaperPresenter";
    private WallpaperContract.View view;
    private Context context;

    public WallpaperPresenter(Context context, WallpaperContract.View view) {
        this.view = view;
        this.context = context;
    }

    /**
     * Shared by both model requests, so ordinary and cinema wallpapers take the same loading path.
     */
    private WallpaperContract.WallpaperModelCallback wallpaperModelCallback = new WallpaperContract.WallpaperModelCallback() {
        @Override
        public void onResult(String filePath, boolean isNativeFile) {
            loadBitmap(context, filePath, isNativeFile);
        }
    };

    @Override
    public void getWallpaper() {
        new WallpaperModel().getWallpaper(context, wallpaperModelCallback);
    }

    @Override
    public void getCinemaWallpaper() {
        new WallpaperModel().getCinemaTypeWallpaper(context, wallpaperModelCallback);
    }

    private void loadBitmap(Context context, String filePath, boolean isNativeFile){
        String face = FaceControlManger.getInstance().getFace(context);
        final boolean isSupportSetWallPaper = AppConfig.getPrivateConfig().isSupportSetWallPaper();
        // && binds tighter than ||, so this reads as (support enabled and face not "4") or (face
        // "4" and family store). For example, face "4" with the support flag on but no family
        // store goes to the else branch with false.
        if (isSupportSetWallPaper && !"4".equals(face) || "4".equals(face) && StoreUtil.Companion.isFamily(context)){
            //支持设置墙纸且不是"4"界面,或"4"界面的家庭版本,需要显示背景
            if(isNativeFile) {
                Log.d(TAG, "isNativeFile");
                Bitmap bitmap = AssetsUtil.getBitmap(context, filePath);
                view.showWallpaper(bitmap,true);
            }else {
                Log.d(TAG, " not isNativeFile: ");
                final int width = ScreenUtils.getScreenWidth(context);
                int height = ScreenUtils.getScreenHeight(context);
                // The loader is given the application context and screen dimensions. A null bitmap
                // returns without calling the view, so the previous wallpaper stays.
                ImageLoadUtil.getInstance().getBitmap(context.getApplicationContext(), filePath, width, height, (bitmap) -> {
                    if(bitmap == null){
                        return;
                    }
                    // The loaded bitmap is rescaled to the screen size read again at callback
                    // time.
                    Bitmap zoomImage = ImageUtils.zoomImage(bitmap,ScreenUtils.getScreenWidth(context),ScreenUtils.getScreenHeight(context));
                    view.showWallpaper(zoomImage,true);
                });
            }
        }else{
            // Same loading as above. The only difference is that false is passed to showWallpaper.
            if(isNativeFile) {
                Log.d(TAG, "isNativeFile");
                Bitmap bitmap = AssetsUtil.getBitmap(context, filePath);
                view.showWallpaper(bitmap,false);
            }else {
                Log.d(TAG, " not isNativeFile: ");
                int width = ScreenUtils.getScreenWidth(context);
                int height = ScreenUtils.getScreenHeight(context);
                ImageLoadUtil.getInstance().getBitmap(context.getApplicationContext(), filePath, width, height, (bitmap) -> {
                    if(bitmap == null){
                        return;
                    }
                    Bitmap zoomImage = ImageUtils.zoomImage(bitmap,ScreenUtils.getScreenWidth(context),ScreenUtils.getScreenHeight(context));
                    view.showWallpaper(zoomImage,false);
                });
            }
        }
    }

    /**
     * Compares drawables by their ConstantState rather than by instance, so two separately created
     * drawables can still match.
     */
    private boolean judgeDrawable(Drawable drawable, Drawable drawable2){

        Drawable.ConstantState constantState = drawable.getConstantState();
        Drawable.ConstantState constantState2 = drawable2.getConstantState();
        return constantState.equals(constantState2);

    }
}
