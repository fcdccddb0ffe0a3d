/*
 * Stand-in for the TV/projector device's sound modes (vendor platform, not available here): the
 * current mode in the system property pelraren.soundmode.type, which the launcher reads.
 */
package com.pelraren.clients;

public final class GimiSoundModeManager {
    private static final GimiSoundModeManager INSTANCE = new GimiSoundModeManager();

    private GimiSoundModeManager() {
    }

    public static GimiSoundModeManager getInstance() {
        return INSTANCE;
    }

    public void setCurrentSoundMode(int mode) {
        try {
            Class.forName("android.os.SystemProperties").getMethod("set", String.class, String.class)
                    .invoke(null, "pelraren.soundmode.type", String.valueOf(mode));
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
