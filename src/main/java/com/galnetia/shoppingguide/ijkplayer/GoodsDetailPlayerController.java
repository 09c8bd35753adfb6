/*
 * Draws the cover and play button over a NiceVideoPlayer and turns taps into player calls. The
 * player registers itself through setNiceVideoPlayer and then reports every state change to
 * onPlayStateChanged, which sets the cover's visibility and the button's label. Taps on the cover
 * go to the outer listener rather than to the player.
 */
package com.galnetia.shoppingguide.ijkplayer;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.dataoke.shoppingguide.app626447.R;

/**
 * The controls laid over goods detail's NiceVideoPlayer: the cover picture, shown until the video
 * plays and again when it has ended (a tap on it goes to the listener), and a start button that
 * plays and pauses.
 */
public class GoodsDetailPlayerController extends FrameLayout {

    public interface GoodsDetailControllerListener {
        void onCoverClick();
    }

    private final ImageView coverImage;
    private final TextView startButton;
    private NiceVideoPlayer player;
    private GoodsDetailControllerListener listener;

    public GoodsDetailPlayerController(Context context) {
        super(context);
        inflate(context, R.layout.layout_goods_detail_player_controller, this);
        coverImage = findViewById(R.id.img_goods_detail_player_cover);
        startButton = findViewById(R.id.tv_goods_detail_player_start);
        // setGoodsDetailControllerListener must have been called before the cover can be tapped.
        coverImage.setOnClickListener(v -> listener.onCoverClick());
        startButton.setOnClickListener(v -> {
            // Buffering counts as playing here, so a tap during a stall pauses instead of
            // restarting.
            if (player.isPlaying() || player.isBuffering()) {
                player.pause();
            } else {
                player.start();
            }
        });
    }

    public ImageView getCoverImageView() {
        return coverImage;
    }

    public void setGoodsDetailControllerListener(GoodsDetailControllerListener listener) {
        this.listener = listener;
    }

    void setNiceVideoPlayer(NiceVideoPlayer player) {
        this.player = player;
    }

    void onPlayStateChanged(int state) {
        // The cover hides while playing, paused or buffering. It shows in idle, preparing,
        // completed and error, so it comes back at the end of the video and after a failure.
        boolean started = state == NiceVideoPlayer.STATE_PLAYING || state == NiceVideoPlayer.STATE_PAUSED
                || state == NiceVideoPlayer.STATE_BUFFERING;
        coverImage.setVisibility(started ? View.GONE : View.VISIBLE);
        // The player sets its state before calling this, so isPlaying and isBuffering already
        // reflect the new state.
        startButton.setText(player.isPlaying() || player.isBuffering() ? R.string.video_pause : R.string.video_play);
    }
}
