/*
 * Builds and fills one banner page for the picture pager. createView inflates the item layout and
 * keeps its image and caption views in fields, and onBind later writes into those same views, so
 * createView must run before onBind on each instance. The focus helpers scale any given view about
 * its centre and do not depend on the bound data.
 */
package com.dorberio.launcher.mslauncher;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import com.dorberio.launcher.R;
import com.dorberio.launcher.bean.PicDataBean;
import com.dorberio.launcher.widgets.viewpager.holder.ViewHolder;
import com.dorberio.netlib.imageload.ImageLoadUtil;

public class PicViewHolder implements ViewHolder<Object> {
    private ImageView mImageView;
    private TextView mTvDescribe;

    @Override
    public View createView(Context context, int position) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_view, null);
        mImageView = view.findViewById(R.id.banner_image);
        mTvDescribe = view.findViewById(R.id.tv_describe);
        return view;
    }

    @Override
    public void onBind(Context context, Object data, int position,int residue) {

        // The interface is typed with Object, so the data must be a PicDataBean or this cast
        // throws ClassCastException.
        PicDataBean picDataBean = (PicDataBean) data;

        ImageLoadUtil.getInstance().loadImage(context, picDataBean.getUrl(), mImageView);
        mTvDescribe.setText(picDataBean.getDescribe());

    }

    public void showOnFocusAnimation(View view, float scale) {
        // Grows the view from normal size to scale, for example 1.0 to 1.1, over 100 ms;
        // bringToFront makes the enlarged view draw above its siblings.
        Animation scaleAnim = createAnimation(1, scale, 1, scale, 100);
        view.startAnimation(scaleAnim);
        view.bringToFront();
    }

    public void showLoseFocusAnimation(View view, float scale) {
        Animation scaleAnim = createAnimation(scale, 1, scale, 1, 100);
        view.startAnimation(scaleAnim);
    }

    private Animation createAnimation(float fromX, float toX, float fromY, float toY, long duration) {
        ScaleAnimation scaleAnimation = new ScaleAnimation(fromX, toX, fromY, toY,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        // Fill-after keeps the final scale once the animation ends, so a focused view stays
        // enlarged until showLoseFocusAnimation runs the reverse.
        scaleAnimation.setFillAfter(true);
        AccelerateInterpolator interpolator = new AccelerateInterpolator();
        scaleAnimation.setInterpolator(interpolator);
        scaleAnimation.setDuration(duration);
        return scaleAnimation;
    }

}
