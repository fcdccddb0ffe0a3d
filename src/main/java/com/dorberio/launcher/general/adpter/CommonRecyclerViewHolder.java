/*
 * Wraps a RecyclerView item's view and gives it a Holder helper that finds child views by id,
 * caches them, and sets text, text style or pictures on them. Each setter looks its view up
 * through getView and returns the same Holder, so calls chain, e.g. getHolder().setText(a,
 * s).showImage(b, url). Remote pictures are loaded through ImageLoadUtil with the item view's
 * context.
 */
package com.dorberio.launcher.general.adpter;

import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.util.SparseArray;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dorberio.netlib.imageload.ImageLoadUtil;

/**
 * The holder of CommonRecyclerViewAdapter's items, with a helper that fills their views by id.
 */
public class CommonRecyclerViewHolder extends RecyclerView.ViewHolder {
    /**
     * One helper per holder, so its view cache lives as long as the recycled item view it belongs
     * to.
     */
    private final Holder holder = new Holder();

    public CommonRecyclerViewHolder(View itemView) {
        super(itemView);
    }

    public Holder getHolder() {
        return holder;
    }

    /** Fills the item's views by id; each call returns the helper for the next. */
    public class Holder {
        private final SparseArray<View> views = new SparseArray<>();

        @SuppressWarnings("unchecked")
        public <V extends View> V getView(int id) {
            // findViewById runs once per id; a null result is stored too, but since get also
            // returns null for it, a missing id is searched again on every call.
            View v = views.get(id);
            if (v == null) {
                v = itemView.findViewById(id);
                views.put(id, v);
            }
            // The cast is unchecked: asking for the wrong view class fails with ClassCastException
            // at the caller's assignment, e.g. in setText when the id is an ImageView, and an id
            // not in the item gives a NullPointerException at the setter.
            return (V) v;
        }

        public Holder setText(int id, CharSequence text) {
            TextView tv = getView(id);
            tv.setText(text);
            return this;
        }

        public Holder setText(int id, CharSequence text, int gravity) {
            TextView tv = getView(id);
            tv.setText(text);
            tv.setGravity(gravity);
            return this;
        }

        public Holder setTextColor(int id, int color) {
            TextView tv = getView(id);
            tv.setTextColor(color);
            return this;
        }

        /** Text size in sp. */
        public Holder setTextSize(int id, float size) {
            TextView tv = getView(id);
            // COMPLEX_UNIT_SP makes the size follow the user's font scale, e.g. 20 gives 20sp.
            tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, size);
            return this;
        }

        public Holder setFont(int id, Typeface typeface) {
            TextView tv = getView(id);
            tv.setTypeface(typeface);
            return this;
        }

        public Holder showImage(int id, String url) {
            ImageView iv = getView(id);
            ImageLoadUtil.getInstance().loadImage(itemView.getContext(), url, iv);
            return this;
        }

        /** As showImage; with round, the picture's corners are rounded. */
        public Holder showImage(int id, String url, boolean round) {
            ImageView iv = getView(id);
            if (round) {
                ImageLoadUtil.getInstance().loadImageWithRound(itemView.getContext(), url, 0, iv);
            } else {
                ImageLoadUtil.getInstance().loadImage(itemView.getContext(), url, iv);
            }
            return this;
        }

        public Holder showImage(int id, int drawableId) {
            ImageView iv = getView(id);
            iv.setImageResource(drawableId);
            return this;
        }

        public Holder setImageBitmap(int id, Bitmap bitmap) {
            ImageView iv = getView(id);
            iv.setImageBitmap(bitmap);
            return this;
        }
    }
}
