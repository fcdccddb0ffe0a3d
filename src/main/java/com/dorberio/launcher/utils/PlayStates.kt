/*
 * Integer codes for player states. The values are neither contiguous nor in lifecycle order
 * (RESUME is 14, PREPARING is 3), so compare them only for equality.
 */
package com.dorberio.launcher.utils

object PlayStates {

    const val PLAYER_STATE_RESUME = 14

    const val PLAYER_STATE_PLAYING = 8
    const val PLAYER_STATE_PAUSE = 9
    const val PLAYER_STATE_STOPED = 10
    const val PLAYER_STATE_ERROR = 11
    const val PLAYER_STATE_BUFEERING = 12
    const val PLAYER_STATE_END_BUFFERING = 13
    const val PLAYER_STATE_COMPLETE = 5
    const val PLAYER_STATE_PREPARING = 3
    const val PLAYER_STATE_PREPARED = 4
    const val PLAYER_STATE_SEEK_COMPLETE = 7
}
