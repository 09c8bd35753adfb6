/*
 * Plays one URL through android.media.MediaPlayer onto its own TextureView. The controller must be
 * set before start, pause or release, since each state change is passed to it at once. start
 * builds a new MediaPlayer only when none exists; release drops it and returns to idle. The
 * surface comes from the texture callbacks and may arrive after playback has been set up.
 */
package com.galnetia.shoppingguide.ijkplayer;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.media.MediaPlayer;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.Surface;
import android.view.TextureView;
import android.widget.FrameLayout;

import java.io.IOException;
import java.util.Map;

/**
 * A video view that plays through MediaPlayer onto its TextureView, with a controller laid over it
 * that is told each change of the playing state.
 */
public class NiceVideoPlayer extends FrameLayout implements TextureView.SurfaceTextureListener {
    /**
     * BUFFERING is entered only from PLAYING and left only back to PLAYING; COMPLETED and PAUSED
     * are the two states a plain start resumes from.
     */
    static final int STATE_ERROR = -1, STATE_IDLE = 0, STATE_PREPARING = 1, STATE_PLAYING = 2, STATE_PAUSED = 3,
            STATE_BUFFERING = 4, STATE_COMPLETED = 5;
    private String url;
    private Map<String, String> headers;
    private GoodsDetailPlayerController controller;
    private MediaPlayer mediaPlayer;
    private Surface surface;
    private int state = STATE_IDLE;

    public NiceVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        TextureView textureView = new TextureView(context);
        textureView.setSurfaceTextureListener(this);
        addView(textureView);
    }

    /** Every type plays on android.media.MediaPlayer here. */
    public void setPlayerType(int playerType) {
    }

    public void setUp(String url, Map<String, String> headers) {
        this.url = url;
        this.headers = headers;
    }

    public void setController(GoodsDetailPlayerController controller) {
        // Takes out the previous controller's view before adding the new one.
        removeView(this.controller);
        this.controller = controller;
        controller.setNiceVideoPlayer(this);
        addView(controller);
    }

    /** Plays from the start (again after an error), or goes on when paused or played to the end. */
    public void start() {
        if (mediaPlayer != null) {
            // With a player already there, only paused or finished playback resumes. While
            // preparing, playing or buffering, start does nothing.
            if (state == STATE_PAUSED || state == STATE_COMPLETED) {
                mediaPlayer.start();
                setState(STATE_PLAYING);
            }
            return;
        }
        VideoPlayerManager.getInstance().setCurrentPlayer(this);
        mediaPlayer = new MediaPlayer();
        // The surface may still be null here; onSurfaceTextureAvailable attaches it when the
        // texture appears.
        mediaPlayer.setSurface(surface);
        mediaPlayer.setOnPreparedListener(mp -> {
            mp.start();
            setState(STATE_PLAYING);
        });
        mediaPlayer.setOnInfoListener((mp, what, extra) -> {
            if (what == MediaPlayer.MEDIA_INFO_BUFFERING_START && state == STATE_PLAYING) {
                setState(STATE_BUFFERING);
            } else if (what == MediaPlayer.MEDIA_INFO_BUFFERING_END && state == STATE_BUFFERING) {
                setState(STATE_PLAYING);
            }
            // Returning false reports the info event as unhandled.
            return false;
        });
        mediaPlayer.setOnCompletionListener(mp -> setState(STATE_COMPLETED));
        mediaPlayer.setOnErrorListener((mp, what, extra) -> {
            // release sends IDLE to the controller and then ERROR follows. Because the player is
            // now null, the next start builds a fresh one. Returning true stops MediaPlayer from
            // also calling the completion listener.
            release();
            setState(STATE_ERROR);
            return true;
        });
        try {
            mediaPlayer.setDataSource(getContext(), Uri.parse(url), headers);
            mediaPlayer.prepareAsync();
            // Preparation runs in the background; the prepared listener starts playback and moves
            // to PLAYING.
            setState(STATE_PREPARING);
        } catch (IOException e) {
            release();
            setState(STATE_ERROR);
        }
    }

    public void pause() {
        // Only a playing or buffering player is paused, so a call in any other state does nothing.
        if (isPlaying() || isBuffering()) {
            mediaPlayer.pause();
            setState(STATE_PAUSED);
        }
    }

    public boolean isPlaying() {
        return state == STATE_PLAYING;
    }

    public boolean isBuffering() {
        return state == STATE_BUFFERING;
    }

    public void release() {
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
        // Always reports IDLE, even when no player existed.
        setState(STATE_IDLE);
    }

    private void setState(int state) {
        this.state = state;
        controller.onPlayStateChanged(state);
    }

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture texture, int width, int height) {
        surface = new Surface(texture);
        if (mediaPlayer != null) {
            // Covers a texture that appears after start has already set up the player.
            mediaPlayer.setSurface(surface);
        }
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture texture, int width, int height) {
    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture texture) {
        surface = null;
        // Returning true lets the TextureView release its SurfaceTexture.
        return true;
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture texture) {
    }
}
