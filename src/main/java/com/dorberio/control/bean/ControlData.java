/*
 * Holds one control face menu entry: its label, the drawable resource the adapter shows, and a tag
 * that identifies the entry apart from its list position.
 */
package com.dorberio.control.bean;

public class ControlData {
    private String controlName;
    private int drawableId;
    /**
     * For lists built by ControlDataPresenter, one of its TAG_ constants from TAG_WORK_MODE to
     * TAG_ABOUT.
     */
    private int controlTag;

    public ControlData(String controlName, int drawableId,int controlTag) {
        this.controlName = controlName;
        this.drawableId = drawableId;
        this.controlTag = controlTag;
    }

    public String getControlName() {
        return controlName;
    }

    public void setControlName(String controlName) {
        this.controlName = controlName;
    }

    public int getDrawableId() {
        return drawableId;
    }

    public void setDrawableId(int drawableId) {
        this.drawableId = drawableId;
    }

    public int getControlTag() {
        return controlTag;
    }

    public void setControlTag(int controlTag) {
        this.controlTag = controlTag;
    }

    @Override
    public String toString() {
        return "ControlData{" +
                "controlName='" + controlName + '\'' +
                ", drawableId=" + drawableId +
                ", controlTag=" + controlTag +
                '}';
    }
}
