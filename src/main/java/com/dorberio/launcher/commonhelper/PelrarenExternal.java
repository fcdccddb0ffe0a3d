package com.dorberio.launcher.commonhelper;

import com.dorberio.library.utils.ShellUtils;

/**
 * External storage of the device.
 */
public final class PelrarenExternal {
    private PelrarenExternal() {
    }

    /** Unmounts the USB disk at the path (needs root). */
    public static void unMountUSB(String path) {
        ShellUtils.execCommand("umount '" + path.replace("'", "'\\''") + "'", true);
    }
}
