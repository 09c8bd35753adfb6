/*
 * A FrameLayout that plays one URL through a MediaPlayer, which it creates on first use and which
 * draws into the layout's TextureView. The start button flips the playing flag. The first tap
 * creates the player and prepares it asynchronously, and the prepared listener starts playback
 * only if playing is still set, so a pause tapped during preparation is kept. The surface arrives
 * on its own through the SurfaceTextureListener callbacks and is handed to the player whenever
 * both exist. Errors, a failed data source and removal from the window all go through release,
 * which resets the flags and the button text.
 */
package com.dtk.lib_video;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.media.MediaPlayer;
import android.util.AttributeSet;
import android.view.Surface;
import android.view.TextureView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.dataoke.shoppingguide.app626447.R;

import java.io.IOException;

/**
 * A video view with a top bar holding the title and a start button: a tap plays the video set up
 * (through MediaPlayer, onto the view's TextureView), the next tap pauses it, the next goes on.
 * Taking the view off the window releases the player.
 */
public class JCVideoPlayer extends FrameLayout implements TextureView.SurfaceTextureListener {
    public View startButton;
    public View topBar;
    private String url;
    private MediaPlayer mediaPlayer;
    private Surface surface;
    private boolean prepared;
    private boolean playing;

    public JCVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflate(context, R.layout.layout_jc_video_player, this);
        ((TextureView) findViewById(R.id.texture_jc_video)).setSurfaceTextureListener(this);
        topBar = findViewById(R.id.tv_jc_video_title);
        startButton = findViewById(R.id.tv_jc_video_start);
        startButton.setOnClickListener(v -> togglePlaying());
    }

    /** The thumb is not drawn here: the pages lay their own thumbnail over the player. */
    public void setUp(String url, String thumb, String title) {
        this.url = url;
        ((TextView) topBar).setText(title);
    }

    private void togglePlaying() {
        // Until setUp has given a URL there is nothing to play, so taps are ignored.
        if (url == null) {
            return;
        }
        playing = !playing;
        ((TextView) startButton).setText(playing ? R.string.video_pause : R.string.video_play);
        if (mediaPlayer == null) {
            mediaPlayer = new MediaPlayer();
            // surface may still be null here; onSurfaceTextureAvailable passes it to the player
            // once it exists.
            mediaPlayer.setSurface(surface);
            mediaPlayer.setOnPreparedListener(mp -> {
                prepared = true;
                if (playing) {
                    mp.start();
                }
            });
            // On completion the toggle runs again, so playing turns false and the button shows
            // play.
            mediaPlayer.setOnCompletionListener(mp -> togglePlaying());
            mediaPlayer.setOnErrorListener((mp, what, extra) -> {
                release();
                // Returning true marks the error as handled, so MediaPlayer does not call the
                // completion listener afterwards.
                return true;
            });
            try {
                mediaPlayer.setDataSource(url);
                mediaPlayer.prepareAsync();
            } catch (IOException e) {
                release();
            }
        } else if (prepared) {
            if (playing) {
                mediaPlayer.start();
            } else {
                mediaPlayer.pause();
            }
        }
    }

    private void release() {
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
        prepared = false;
        playing = false;
        ((TextView) startButton).setText(R.string.video_play);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        release();
    }

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture texture, int width, int height) {
        surface = new Surface(texture);
        if (mediaPlayer != null) {
            mediaPlayer.setSurface(surface);
        }
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture texture, int width, int height) {
    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture texture) {
        surface = null;
        // Returning true lets the TextureView release the SurfaceTexture itself.
        return true;
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture texture) {
    }
}
