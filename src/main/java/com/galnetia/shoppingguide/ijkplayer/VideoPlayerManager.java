package com.galnetia.shoppingguide.ijkplayer;

/**
 * Keeps the NiceVideoPlayer that started last, so that only one plays at a time.
 */
public class VideoPlayerManager {
    private static final VideoPlayerManager INSTANCE = new VideoPlayerManager();
    private NiceVideoPlayer currentPlayer;

    public static VideoPlayerManager getInstance() {
        return INSTANCE;
    }

    /** Releases the player that played before, if it is another one. */
    void setCurrentPlayer(NiceVideoPlayer player) {
        // Passing the same player again keeps it playing; only a different one releases the player
        // before it.
        if (currentPlayer != player) {
            releasePlayer();
        }
        currentPlayer = player;
    }

    /**
     * Also clears currentPlayer, so a second call does nothing.
     */
    public void releasePlayer() {
        if (currentPlayer != null) {
            currentPlayer.release();
            currentPlayer = null;
        }
    }
}
