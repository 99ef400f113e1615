package com.mivorio.dev597108.app591977;

// The playback state of the player

enum PlayerState {
    /**
     * Declaration order sets ordinal(): Stopped is 0 and Paused is 3.
     */
    Stopped,
    Preparing,
    Playing,
    Paused
}
