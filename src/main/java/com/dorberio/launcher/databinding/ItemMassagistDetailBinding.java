/*
 * Binds the item_massagist_detail layout: a ConstraintLayout root with a ConvenientBanner, a
 * RelativeLayout container and five TextViews. inflate creates the tree, attaches it to parent
 * only on request, and passes the root to bind. bind resolves the seven children in declaration
 * order and returns a holder referencing each of them, or stops at the first absent one and throws
 * a NullPointerException whose message carries that view's resource name.
 */
package com.dorberio.launcher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.dorberio.launcher.R;

public final class ItemMassagistDetailBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    @NonNull
    public final ConvenientBanner cbMassagistPic;

    @NonNull
    public final RelativeLayout rlDetailContainer;

    @NonNull
    public final TextView tvInfoLeft;

    @NonNull
    public final TextView tvInfoRight;

    @NonNull
    public final TextView tvLike;

    @NonNull
    public final TextView tvLikeTimes;

    @NonNull
    public final TextView tvMassagistDetail;

    /**
     * Only bind calls this, after every child has been found, so each field holds a non-null view.
     */
    private ItemMassagistDetailBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConvenientBanner cbMassagistPic, @NonNull RelativeLayout rlDetailContainer,
            @NonNull TextView tvInfoLeft, @NonNull TextView tvInfoRight, @NonNull TextView tvLike,
            @NonNull TextView tvLikeTimes, @NonNull TextView tvMassagistDetail) {
        this.rootView = rootView;
        this.cbMassagistPic = cbMassagistPic;
        this.rlDetailContainer = rlDetailContainer;
        this.tvInfoLeft = tvInfoLeft;
        this.tvInfoRight = tvInfoRight;
        this.tvLike = tvLike;
        this.tvLikeTimes = tvLikeTimes;
        this.tvMassagistDetail = tvMassagistDetail;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemMassagistDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemMassagistDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater returns the new root rather than parent because attachToRoot is false; the
        // manual attach below needs a non-null parent.
        View root = inflater.inflate(R.layout.item_massagist_detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemMassagistDetailBinding bind(@NonNull View rootView) {
        // Looks up each required child; the first missing one is reported by its resource name.
        int id;
        // Seven lookups run in a fixed order and the first miss breaks out with its id, so later
        // children are never searched. Example: cb_massagist_pic, rl_detail_container and
        // tv_info_left found, tv_info_right missing: id = R.id.tv_info_right, and tv_like,
        // tv_like_times and tv_massagist_detail are skipped.
        missingId: {
            ConvenientBanner cbMassagistPic = ViewBindings.findChildViewById(rootView, R.id.cb_massagist_pic);
            if (cbMassagistPic == null) {
                id = R.id.cb_massagist_pic;
                break missingId;
            }

            RelativeLayout rlDetailContainer = ViewBindings.findChildViewById(rootView, R.id.rl_detail_container);
            if (rlDetailContainer == null) {
                id = R.id.rl_detail_container;
                break missingId;
            }

            TextView tvInfoLeft = ViewBindings.findChildViewById(rootView, R.id.tv_info_left);
            if (tvInfoLeft == null) {
                id = R.id.tv_info_left;
                break missingId;
            }

            TextView tvInfoRight = ViewBindings.findChildViewById(rootView, R.id.tv_info_right);
            if (tvInfoRight == null) {
                id = R.id.tv_info_right;
                break missingId;
            }

            TextView tvLike = ViewBindings.findChildViewById(rootView, R.id.tv_like);
            if (tvLike == null) {
                id = R.id.tv_like;
                break missingId;
            }

            TextView tvLikeTimes = ViewBindings.findChildViewById(rootView, R.id.tv_like_times);
            if (tvLikeTimes == null) {
                id = R.id.tv_like_times;
                break missingId;
            }

            TextView tvMassagistDetail = ViewBindings.findChildViewById(rootView, R.id.tv_massagist_detail);
            if (tvMassagistDetail == null) {
                id = R.id.tv_massagist_detail;
                break missingId;
            }

            // Reached only when all seven lookups succeeded; the cast throws ClassCastException if
            // the root is not a ConstraintLayout.
            return new ItemMassagistDetailBinding((ConstraintLayout) rootView, cbMassagistPic,
                    rlDetailContainer, tvInfoLeft, tvInfoRight, tvLike, tvLikeTimes,
                    tvMassagistDetail);
        }
        // Converts the recorded id into its full resource name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
