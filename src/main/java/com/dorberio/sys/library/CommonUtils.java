/*
 * isLedOn builds a new NewPelrarenDeviceClient on every call and returns its getDLPState answer
 * unchanged.
 */
package com.dorberio.sys.library;

import com.pelraren.business.api.clients.NewPelrarenDeviceClient;

public final class CommonUtils {
    private CommonUtils() {
    }

    /**
     * Whether the projector's lamp is on.
     */
    public static boolean isLedOn() {
        return new NewPelrarenDeviceClient().getDLPState();
    }
}
