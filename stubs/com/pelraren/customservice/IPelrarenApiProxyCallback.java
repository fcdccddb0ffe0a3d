/*
 * Stand-in for the TV device's service callback interface (vendor platform, not available here);
 * in-process only.
 */
package com.pelraren.customservice;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

import com.pelraren.customservice.model.AidlCallbackBean;

public interface IPelrarenApiProxyCallback extends IInterface {
    void callback(AidlCallbackBean bean) throws RemoteException;

    abstract class Stub extends Binder implements IPelrarenApiProxyCallback {
        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
