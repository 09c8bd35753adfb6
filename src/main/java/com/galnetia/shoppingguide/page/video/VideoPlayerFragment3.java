/*
 * Hosts a NiceVideoPlayer for one goods resource and acts as the listener of its
 * GoodsDetailPlayerController. onCreateView finds the player. onActivityCreated, which runs after
 * it, reads the "bean" argument and sets up the player, the controller and the cover image. A
 * cover click opens the resource browser when the "click" argument is true. The player is released
 * on every pause, and the player held by VideoPlayerManager is released on destroy.
 */
package com.galnetia.shoppingguide.page.video;

import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.dataoke.shoppingguide.app626447.R;
import com.galnetia.shoppingguide.ijkplayer.GoodsDetailPlayerController;
import com.galnetia.shoppingguide.ijkplayer.NiceVideoPlayer;
import com.galnetia.shoppingguide.ijkplayer.VideoPlayerManager;
import com.dtk.lib_base.entity.LocalGoodsResourceBean;
import com.dtk.lib_base.utinity.ImageUrlHelper;

public class VideoPlayerFragment3 extends Fragment implements GoodsDetailPlayerController.GoodsDetailControllerListener {

    private NiceVideoPlayer videoPlayer;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.video_player_layout3, container, false);

        videoPlayer = view.findViewById(R.id.nice_video_player);

        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated( savedInstanceState);
        // Requires arguments holding a "bean"; without them getArguments() or bean is null and this throws.
        LocalGoodsResourceBean bean = getArguments().getParcelable("bean");
        videoPlayer.setPlayerType(111);
        videoPlayer.setUp(bean.getVideo(), null);
        GoodsDetailPlayerController controller = new GoodsDetailPlayerController(getContext());
        // Glide loads the formatted cover URL, centre-cropped, into the controller's own cover
        // view, and the controller is then attached to the player below.
        Glide.with(getContext()).load(ImageUrlHelper.formatImageUrl(bean.getUrl())).centerCrop().into(controller.getCoverImageView());
        controller.setGoodsDetailControllerListener(this);
        videoPlayer.setController(controller);
    }

    @Override
    public void onCoverClick() {

        // Reads the flag under "click" with false as the default, so arguments without it never
        // open the browser; getArguments() itself must not be null.
        boolean clickable = getArguments().getBoolean("click",false);
        if(clickable){

            // The list comes straight from the arguments, and the browser always opens at index 0.
            startActivity(GoodsResourceBroswerActivity.createIntent(getActivity(), getArguments().getParcelableArrayList("list"), 0));

        }

    }


    public void releasePlayer(){
        // Releases the player, so playback restarts from setup afterwards.
        videoPlayer.release();
    }
    /**
     * Pauses only while the player is playing or buffering, so a call in any other state does
     * nothing.
     */
    public void pausePlayback() {
        if (videoPlayer.isPlaying() || videoPlayer.isBuffering()) {
            videoPlayer.pause();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Every pause, including leaving the screen, fully releases the player instead of merely
        // pausing it.
        releasePlayer();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Also releases the player tracked by the VideoPlayerManager singleton, on top of the
        // release already done in onPause.
        VideoPlayerManager.getInstance().releasePlayer();
    }
}
