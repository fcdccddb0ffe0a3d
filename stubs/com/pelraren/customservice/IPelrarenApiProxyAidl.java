/*
 * Stand-in for the TV device's service interface (vendor platform, not available here); the
 * binder is the in-process stand-in service, so asInterface hands back the local object.
 */
package com.pelraren.customservice;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.ParcelFileDescriptor;
import android.os.RemoteException;

public interface IPelrarenApiProxyAidl extends IInterface {
    String DESCRIPTOR = "com.pelraren.customservice.IPelrarenApiProxyAidl";

    void command(String op, String a, String b, String c, String d) throws RemoteException;

    void command2(String op, String a, String b, String c, String d, IPelrarenApiProxyCallback callback)
            throws RemoteException;

    String get(String op, String a, String b, String c, String d) throws RemoteException;

    int set(String op, String a, String b, String c, String d) throws RemoteException;

    ParcelFileDescriptor getMemoryFile(String op, String a, String b, String c, String d) throws RemoteException;

    abstract class Stub extends Binder implements IPelrarenApiProxyAidl {
        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        public static IPelrarenApiProxyAidl asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }
            IInterface local = binder.queryLocalInterface(DESCRIPTOR);
            // A binder without a local interface of this type gives null in this stub, whereas an
            // AIDL-generated Stub wraps such a remote binder in a proxy.
            return local instanceof IPelrarenApiProxyAidl ? (IPelrarenApiProxyAidl) local : null;
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
