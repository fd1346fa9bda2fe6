package com.zallevan.client.player;

/**
 * Stream backend of the player: the ACS stream, or RTSA (v2 and v3).
 */
public enum PlayerType {
    PLAYER_ACS,
    PLAYER_RTSA,
    PLAYER_RTSA_V3
}
