/*
 * Embeds a JCVideoPlayer for one goods resource under a thumbnail layer, like the wifi-checking
 * variant but with no network check. initViews wires the listeners, finds the player, sets it up
 * with the resource's video URL and loads the thumbnail from the arguments. The fragment stays
 * registered on the default EventBus from onViewCreated until onDestroyView, and each
 * VideoPlayerStatuePoster event presses the start button. A thumbnail tap opens the resource
 * browser only when the clickable argument is true.
 */
package com.galnetia.shoppingguide.page.video;

import android.content.Context;
import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.bumptech.glide.Glide;
import com.dataoke.shoppingguide.app626447.R;
import com.dtk.lib_base.entity.LocalGoodsResourceBean;
import com.dtk.lib_base.entity.VideoPlayerStatuePoster;
import com.dtk.lib_base.utinity.ImageUrlHelper;
import com.dtk.lib_video.JCVideoPlayer;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class VideoPlayerFragment2 extends Fragment {


    public static final String URL_KEY = "url";
    private JCVideoPlayer player;
    private RelativeLayout thumbLayout;
    private ImageView thumbImage;
    private ImageView coverImage;
    private ArrayList<LocalGoodsResourceBean> resourceList = new ArrayList<>();
    private LocalGoodsResourceBean resource;
    boolean clickable;

    /**
     * Stores the resource under URL_KEY, the list under "list" and the flag under "clickble";
     * initViews reads back these exact keys.
     */
    public static VideoPlayerFragment2 newInstance(LocalGoodsResourceBean resource, ArrayList<LocalGoodsResourceBean> list, boolean clickable) {

        Bundle args = new Bundle();
        args.putParcelable(URL_KEY, resource);
        args.putParcelableArrayList("list", list);
        args.putBoolean("clickble", clickable);
        VideoPlayerFragment2 fragment = new VideoPlayerFragment2();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Shares its layout with VideoPlayerFragment1, so the ids layout_thumb, img_thumb,
        // img_cover and player must all be present.
        return inflater.inflate(R.layout.layout_default_player_view1, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initViews(view);
        // Registers after initViews so player is already assigned when an event arrives; the
        // unregister in onDestroyView stops a recreated view from registering twice.
        EventBus.getDefault().register(this);
    }


    private void initViews(View view) {
        thumbLayout = view.findViewById(R.id.layout_thumb);
        thumbImage = view.findViewById(R.id.img_thumb);
        coverImage = view.findViewById(R.id.img_cover);
        coverImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // No wifi check and no dialog: a cover tap always hides the thumbnail layer and
                // starts playback, whatever the network.
                thumbLayout.setVisibility(View.GONE);
                player.startButton.performClick();
            }
        });

        thumbImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clickable) {

                    startActivity(GoodsResourceBroswerActivity.createIntent(getActivity(), resourceList, 0));
                }
            }
        });
        // Must come before playVideo and the topBar call, because both dereference player.
        player = view.findViewById(R.id.player);
        if (getArguments() != null) {
            resource = getArguments().getParcelable(URL_KEY);
            // A missing URL_KEY resource leaves resource null, and getVideo throws here.
            playVideo(resource.getVideo());
            Glide.with(getActivity())
                    .load(ImageUrlHelper.formatImageUrl(resource.getUrl()))
                    .into(thumbImage);
            resourceList = getArguments().getParcelableArrayList("list");
            clickable = getArguments().getBoolean("clickble");
        }
        // Runs even without arguments, so the top bar is always hidden.
        player.topBar.setVisibility(View.GONE);
    }

    /**
     * Skips setUp when the URL is null or "", so the player is only given a source when there is a
     * non-empty URL.
     */
    private void playVideo(String url) {
        if (!TextUtils.isEmpty(url)) {
            player.setUp(url, "", "");
        }
    }

    private void setPlayEnabled(boolean enabled) {}


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    /**
     * Ignores the event's contents; each posted VideoPlayerStatuePoster presses the start button
     * on the main thread for every registered instance.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPlayerStatus(VideoPlayerStatuePoster event) {

        if(player!=null){

            player.startButton.performClick();
        }

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unregisters only if onViewCreated registered, keeping the register and unregister calls
        // paired across each view's lifetime.
        if (EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().unregister(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }


}
