package com.dorberio.launcher.general.widgets.focusborder;

import android.app.Activity;
import android.view.View;

/**
 * A frame drawn over the activity around the focused view, which it enlarges by the given scale.
 */
public interface FocusBorder {

    void setVisible(boolean visible);

    /** Moves the frame to the view that took focus. */
    void onFocus(View focusView, Options options);

    /** How the focused view is shown: its scale and the frame's corner radius (px). */
    class Options {
        final float scaleX;
        final float scaleY;
        final float roundRadius;

        Options(float scaleX, float scaleY, float roundRadius) {
            this.scaleX = scaleX;
            this.scaleY = scaleY;
            this.roundRadius = roundRadius;
        }
    }

    final class OptionsFactory {
        private OptionsFactory() {
        }

        public static Options get(float scaleX, float scaleY, float roundRadius) {
            return new Options(scaleX, scaleY, roundRadius);
        }
    }

    class Builder {
        public ColorBuilder asColor() {
            return new ColorBuilder();
        }
    }

    /** The settings of a frame drawn in colour. */
    class ColorBuilder {
        int borderColor = 0xFFFFFFFF;
        int borderWidthUnit = android.util.TypedValue.COMPLEX_UNIT_DIP;
        float borderWidth = 2;
        int shadowColor;
        int shadowWidthUnit = android.util.TypedValue.COMPLEX_UNIT_DIP;
        float shadowWidth;
        long animDuration = 300;
        boolean breathing = true;
        boolean shimmer = true;
        AbsFocusBorder.Mode animMode = AbsFocusBorder.Mode.TOGETHER;
        float padding;

        public ColorBuilder borderColor(int color) {
            borderColor = color;
            return this;
        }

        public ColorBuilder borderWidth(int unit, float width) {
            borderWidthUnit = unit;
            borderWidth = width;
            return this;
        }

        public ColorBuilder shadowColor(int color) {
            shadowColor = color;
            return this;
        }

        public ColorBuilder shadowWidth(int unit, float width) {
            shadowWidthUnit = unit;
            shadowWidth = width;
            return this;
        }

        public ColorBuilder animDuration(long millis) {
            animDuration = millis;
            return this;
        }

        public ColorBuilder noBreathing() {
            breathing = false;
            return this;
        }

        public ColorBuilder noShimmer() {
            shimmer = false;
            return this;
        }

        public ColorBuilder animMode(AbsFocusBorder.Mode mode) {
            animMode = mode;
            return this;
        }

        /** Space between the view and the frame, in dp. */
        public ColorBuilder padding(float dp) {
            padding = dp;
            return this;
        }

        /** Puts the frame over the activity's content. */
        public FocusBorder build(Activity activity) {
            AbsFocusBorder border = new AbsFocusBorder(activity, this);
            border.attachTo(activity);
            return border;
        }
    }
}
