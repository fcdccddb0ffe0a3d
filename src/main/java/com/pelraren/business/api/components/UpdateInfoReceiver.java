/*
 * Receives upgrade broadcasts, copies four strings from the intent's "extra" bundle into a
 * FirmwareUpdateBean, and passes it to the listener supplied at construction.
 */
package com.pelraren.business.api.components;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.pelraren.business.api.beans.FirmwareUpdateBean;

public class UpdateInfoReceiver extends BroadcastReceiver {

    /**
     * The action string that the code registering this receiver filters on.
     */
    public static final String UpdateInfoAction = "com.pelraren.xgimiupgrade.action.SHOW_UPGRADE";

    private IFirmwareUpdateListener mListener;

    public UpdateInfoReceiver(IFirmwareUpdateListener listener) {
        this.mListener = listener;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Each field is read by key from the bundle; Bundle.getString returns null for a key that
        // is absent.
        Bundle bundle = intent.getBundleExtra("extra");
        FirmwareUpdateBean data = new FirmwareUpdateBean(
                bundle.getString("name"),
                bundle.getString("package"),
                bundle.getString("content"),
                bundle.getString("action_intent"));
        mListener.onUpdateInfoReceive(data);
    }

    public interface IFirmwareUpdateListener {

        void onUpdateInfoReceive(FirmwareUpdateBean data);

    }
}
