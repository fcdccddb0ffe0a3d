/*
 * A selector that shows one string at a time from a list and steps backward or forward through it,
 * wrapping at both ends. Steps come from clicks on the two arrow images or from D-pad keys. Both
 * paths go through refreshView, which moves currrntIndex, shows the new text and notifies the
 * OnSwitchListener. The constructor inflates the child views, reads the styled attributes, and
 * fills the list. It uses either the numbers of a valid min..max range or a string-array resource.
 * Enabled gates only the stepping, while setEnabled2 dims the children and turns off their clicks
 * separately.
 */
package com.dorberio.library.widgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.dorberio.library.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class SwitchLayout extends LinearLayout implements View.OnKeyListener, View.OnClickListener {

    //刷新数据监听器
    private OnSwitchListener onSwitchListener;

    public void setOnSwitchListener(OnSwitchListener onSwitchListener) {
        this.onSwitchListener = onSwitchListener;
    }

    public interface OnSwitchListener {
        /**
         * Receives this layout, the new index and the text stored at that index in the list.
         */
        void onSwitch(View view, int currentIndex, String selectedItem);
    }

    public SwitchLayout(Context context) {
        this(context, null);
    }

    public SwitchLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The option texts shown by Switch_Substance; currrntIndex always points at the shown entry
     * once setSubstances has run.
     */
    private List<String> Substance = new ArrayList<>();
    private int currrntIndex = 0;
    /**
     * Only refreshView reads this flag; setcurrentIndex and setcurrentIndexWithListener still
     * change the shown entry while it is false.
     */
    private boolean Enabled = true;

    private TextView Switch_Tip;
    private TextView Switch_Substance;
    private ProgressBar progressBar;

    private ImageView Turn_left;
    private ImageView Turn_right;

    private int Range_min;
    private int Range_max;

    /**
     * Sentinel for an unset minimum attribute; a range whose real minimum is -999 is therefore
     * treated as unset too.
     */
    private final int Default_Range_min = -999;

    /**
     * The progress bar is visible while disabled and invisible while enabled; with showProgress
     * false its visibility is left as it was.
     */
    public void setEnabled(boolean enabled, boolean showProgress) {
        Enabled = enabled;
        Turn_left.setEnabled(enabled);
        Turn_right.setEnabled(enabled);
        if (showProgress)
            progressBar.setVisibility(enabled ? View.INVISIBLE : View.VISIBLE);
    }

    public void setTextColor(int color) {
        this.Switch_Tip.setTextColor(color);
        this.Switch_Substance.setTextColor(color);
    }

    public void setTitleTip(String title) {
        Switch_Tip.setText(title);
    }

    public void setTitleTipSize(float size) {
        Switch_Tip.setTextSize(size);
    }

    public void setSubstances(int arrayId) {
        setSubstances(Arrays.asList(getResources().getStringArray(arrayId)));
    }

    /**
     * The list must hold at least one item, because the first entry is shown at once and get(0)
     * throws on an empty list. currrntIndex is reset to 0 here, so a later step starts from the
     * shown first entry.
     */
    public void setSubstances(List<String> substances) {
        this.Substance.clear();
        this.Substance.addAll(substances);
        this.currrntIndex = 0;
        Switch_Substance.setText(Substance.get(0));
    }

    public void setSubstancesSize(float size) {
        Switch_Substance.setTextSize(size);
    }

    public void setSubstancesWeight(float weight) {
        // Replaces the whole params object, so a width set earlier through setSubstancesWidth is
        // lost.
        Switch_Substance.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, weight));
    }

    public void setSubstancesWidth(int width) {
        // Changes the existing params object in place without calling requestLayout.
        Switch_Substance.getLayoutParams().width = width;
    }

    /**
     * An index out of range is ignored silently, and unlike setcurrentIndexWithListener no
     * listener is called.
     */
    public void setcurrentIndex(int currentIndex) {
        if (Substance.size() == 0 || currentIndex >= Substance.size() || currentIndex < 0)
            return;
        this.currrntIndex = currentIndex;
        Switch_Substance.setText(Substance.get(currentIndex));
    }

    public void setcurrentIndexWithListener(int currentIndex) {
        if (Substance.size() == 0 || currentIndex >= Substance.size() || currentIndex < 0)
            return;
        this.currrntIndex = currentIndex;
        Switch_Substance.setText(Substance.get(currentIndex));
        if (onSwitchListener != null)
            onSwitchListener.onSwitch(SwitchLayout.this, this.currrntIndex, Substance.get(this.currrntIndex));
    }

    public int getCurrrntIndex() {
        return currrntIndex;
    }

    public String getCurrrntSub() {
        // Reads the text view rather than the list, so it returns whatever text is currently
        // shown.
        return Switch_Substance.getText().toString();
    }

    private void refreshView(int step, boolean pressed) {
        if (!Enabled) {
            return;
        }
        // Wrapping checks for exact equality, so the step must be -1 or +1. For example, with 3
        // items a step of +1 from index 2 gives 3 and wraps to 0, and a step of -1 from index 0
        // gives -1 and wraps to 2.
        this.currrntIndex += step;
        if (this.currrntIndex == Substance.size()) {
            this.currrntIndex = 0;
        } else if (this.currrntIndex == -1) {
            this.currrntIndex = Substance.size() - 1;
        }
        Switch_Substance.setText(Substance.get(this.currrntIndex));
        // The pressed arrow images are set only for key navigation; onKey restores both images on
        // ACTION_UP.
        if (pressed) {
            if (step == -1)
                Turn_left.setImageResource(R.mipmap.switch_left_press);
            else
                Turn_right.setImageResource(R.mipmap.switch_right_press);
        }

        if (onSwitchListener != null)
            onSwitchListener.onSwitch(SwitchLayout.this, this.currrntIndex, Substance.get(this.currrntIndex));
    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        // Key-down on left steps back, and key-down on right or center steps forward; these are
        // consumed by returning true. A key-up resets both arrow images and returns false.
        if (event.getAction() == KeyEvent.ACTION_DOWN) {
            switch (keyCode) {
                case KeyEvent.KEYCODE_DPAD_LEFT:
                    refreshView(-1, true);
                    return true;
                case KeyEvent.KEYCODE_DPAD_RIGHT:
                case KeyEvent.KEYCODE_DPAD_CENTER:
                    refreshView(1, true);
                    return true;
            }
        } else if (event.getAction() == KeyEvent.ACTION_UP) {
            Turn_left.setImageResource(R.mipmap.switch_left);
            Turn_right.setImageResource(R.mipmap.switch_right);
        }
        return false;
    }

    @Override
    public void onClick(View v) {
        // The arrows are told apart by view id; clicks never swap in the pressed images.
        int id = v.getId();
        if (id == R.id.switchLayout_turn_left) {
            refreshView(-1, false);
        } else if (id == R.id.switchLayout_turn_right) {
            refreshView(1, false);
        }
    }

    public SwitchLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        // Focus is needed for the D-pad events registered with setOnKeyListener below.
        setFocusable(true);
        setClickable(true);
        //add xml
        LayoutInflater.from(context).inflate(R.layout.pelraren_switch_layout, this, true);

        Switch_Tip = (TextView) findViewById(R.id.switchLayout_tip);
        Switch_Substance = (TextView) findViewById(R.id.switchLayout_detailed);
        progressBar = (ProgressBar) findViewById(R.id.switchLayout_progressBar);
        Turn_left = (ImageView) findViewById(R.id.switchLayout_turn_left);
        Turn_right = (ImageView) findViewById(R.id.switchLayout_turn_right);

        // attribute
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.SwitchLayout, defStyle, 0);
        // When the attributes are absent, the minimum takes the sentinel and the maximum defaults
        // to 100.
        Range_min = a.getInt(R.styleable.SwitchLayout_substance_rangemin, Default_Range_min);
        Range_max = a.getInt(R.styleable.SwitchLayout_substance_rangemax, 100);
        String title = a.getString(R.styleable.SwitchLayout_substance_tip);
        // Falls back to R.array.switchstatus when no options array is given.
        int id = a.getResourceId(R.styleable.SwitchLayout_substance_detailed, R.array.switchstatus);
        setTextColor(a.getColor(R.styleable.SwitchLayout_substance_textcolor, Color.WHITE));
        setTitleTipSize(a.getDimension(R.styleable.SwitchLayout_substance_tipsize, getResources().getDimension(R.dimen.switchLayout_defaultTipSize)));

        setSubstancesSize(a.getDimension(R.styleable.SwitchLayout_substance_detailedsize, getResources().getDimension(R.dimen.switchLayout_defaultSubstanceSize)));

        // The title is kept in a local so it can be applied after the TypedArray is released.
        a.recycle();

        if (title != null)
            setTitleTip(title);
        // If the maximum value is not greater than the minimum value or the minimum value is not defined, an array of options is used
        if (Range_min == Default_Range_min || Range_max - Range_min <= 0) {
            setSubstances(Arrays.asList(getResources().getStringArray(id)));
        } else {
            List<String> strings = new ArrayList<>();
            // The bounds are inclusive, so the list holds max - min + 1 entries.
            for (int i = Range_min; i <= Range_max; i++) {
                strings.add(i + "");
            }
            setSubstances(strings);
        }
        // The key listener is attached to this layout itself, which the constructor made
        // focusable.
        setOnKeyListener(this);
        Turn_left.setOnClickListener(this);
        Turn_right.setOnClickListener(this);
    }

    /**
     * Kept separately from Enabled; setEnabled2 never changes Enabled, so refreshView's gate does
     * not depend on it.
     */
    private Boolean enableStatus=true;

    public void setEnabled2(boolean enabled) {
        this.enableStatus = enabled;
        setClickable(enabled);
        setFocusable(enabled);

        // A half alpha marks the disabled state on all four children.
        Switch_Tip.setAlpha(enabled ? 1 : 0.5f);
        Switch_Substance.setAlpha(enabled ? 1 : 0.5f);

        Turn_left.setAlpha(enabled ? 1 : 0.5f);
        Turn_right.setAlpha(enabled ? 1 : 0.5f);
        Turn_left.setEnabled(enabled);
        Turn_right.setEnabled(enabled);

    }

    public Boolean getEnabled2Status() {
        return enableStatus;
    }
}
