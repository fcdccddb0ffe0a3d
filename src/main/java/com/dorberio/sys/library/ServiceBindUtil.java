/*
 * Service binder placeholder whose bind and unbind methods do nothing.
 */
package com.dorberio.sys.library;

import android.content.Context;

public class ServiceBindUtil {

    public void bindService(Context context) {

    }

    public void unBindService(Context context) {

    }
}
