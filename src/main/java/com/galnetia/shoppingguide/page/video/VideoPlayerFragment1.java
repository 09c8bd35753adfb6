/*
 * Plays one goods resource's video in an embedded JCVideoPlayer, with a thumbnail layer on top
 * that the user taps through to start playback. initViews wires the cover and thumbnail listeners,
 * finds the player, sets it up with the resource's video URL and loads the thumbnail.
 * onViewCreated then registers the fragment on the default EventBus until onDestroyView. A cover
 * tap hides the thumbnail layer and presses the player's start button, directly on wifi and
 * otherwise only after the data-use dialog is confirmed. Any VideoPlayerStatuePoster event also
 * presses the start button, and a thumbnail tap opens the resource browser when clickable is set.
 */
package com.galnetia.shoppingguide.page.video;

import android.content.Context;
import android.content.DialogInterface;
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
import com.galnetia.shoppingguide.util.NetworkUtils;
import com.dtk.lib_base.entity.LocalGoodsResourceBean;
import com.dtk.lib_base.entity.VideoPlayerStatuePoster;
import com.dtk.lib_base.utinity.ImageUrlHelper;
import com.dtk.lib_video.JCVideoPlayer;
import com.dtk.lib_view.dialog.ConfirmDialog;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class VideoPlayerFragment1 extends Fragment {


    public static final String URL_KEY = "url";
    private JCVideoPlayer player;
    private RelativeLayout thumbLayout;
    private ImageView thumbImage;
    private ImageView coverImage;
    private ArrayList<LocalGoodsResourceBean> resourceList = new ArrayList<>();
    private LocalGoodsResourceBean resource;
    boolean clickable;

    /**
     * Uses the same argument layout as the cover fragment: the resource under URL_KEY, the list
     * under "list" and the flag under "clickble".
     */
    public static VideoPlayerFragment1 newInstance(LocalGoodsResourceBean resource, ArrayList<LocalGoodsResourceBean> list, boolean clickable) {

        Bundle args = new Bundle();
        args.putParcelable(URL_KEY, resource);
        args.putParcelableArrayList("list", list);
        args.putBoolean("clickble", clickable);
        VideoPlayerFragment1 fragment = new VideoPlayerFragment1();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The layout must contain the ids layout_thumb, img_thumb, img_cover and player; initViews
        // dereferences all four right away.
        return inflater.inflate(R.layout.layout_default_player_view1, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initViews(view);
        // Registration happens after initViews so player is assigned before any event can arrive;
        // onDestroyView unregisters it.
        EventBus.getDefault().register(this);
    }


    /**
     * Runs on the main thread because it touches the player view. The event's contents are never
     * read, so every posted VideoPlayerStatuePoster presses the start button in each registered
     * instance of this fragment.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPlayerStatus(VideoPlayerStatuePoster event) {

        if(player!=null){

            player.startButton.performClick();
        }

    }
    private void initViews(View view) {
        thumbLayout = view.findViewById(R.id.layout_thumb);
        thumbImage = view.findViewById(R.id.img_thumb);
        coverImage = view.findViewById(R.id.img_cover);
        coverImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // On wifi play directly, otherwise ask before using mobile data
                if (NetworkUtils.WifiChecker.isWifiConnected()) {
                    thumbLayout.setVisibility(View.GONE);
                    // Starts playback by pressing the player's own start button instead of calling
                    // the player directly, so this and the dialog path trigger the same start
                    // handling.
                    player.startButton.performClick();
                } else {
                    showDataWarning();
                }
            }
        });

        thumbImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clickable) {
                    // Opens the browser at index 0 of resourceList, whichever resource this page
                    // shows.
                    startActivity(GoodsResourceBroswerActivity.createIntent(getActivity(), resourceList, 0));
                }
            }
        });
        // Must be found before playVideo and the topBar call below, because both dereference
        // player.
        player = view.findViewById(R.id.player);
        if (getArguments() != null) {
            resource = getArguments().getParcelable(URL_KEY);
            // This is the only place the video URL reaches the player; playback starts later
            // through startButton.
            playVideo(resource.getVideo());
            Glide.with(getActivity())
                    .load(ImageUrlHelper.formatImageUrl(resource.getUrl()))
                    .into(thumbImage);
            resourceList = getArguments().getParcelableArrayList("list");
            clickable = getArguments().getBoolean("clickble");
        }
        // Runs whether or not there are arguments, so the top bar is hidden in both cases.
        player.topBar.setVisibility(View.GONE);
    }

    /**
     * TextUtils.isEmpty is true for both null and "", so an absent or empty video URL skips setUp
     * entirely.
     */
    private void playVideo(String url) {
        if (!TextUtils.isEmpty(url)) {
            player.setUp(url, "", "");
        }
    }

    private void setPlayEnabled(boolean enabled) {}


    /**
     * The positive button does the same as the wifi path of the cover listener, hiding the
     * thumbnail layer and then pressing start. The negative button only dismisses, so another
     * cover tap brings the dialog back.
     */
    private void showDataWarning() {
        ConfirmDialog.ConfirmDialogBuilder builder = new ConfirmDialog.ConfirmDialogBuilder(getActivity());
        builder.setMessage("\u60a8\u5f53\u524d\u4e0d\u662f\u5728wifi\u7f51\u7edc\u73af\u5883\u91cc\uff0c\u5982\u7ee7\u7eed\u64ad\u653e\u89c6\u9891\uff0c\u4f1a\u6d88\u8017\u60a8\u7684\u6d41\u91cf");
        builder.setPositiveButton("\u7ee7\u7eed\u64ad\u653e", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                thumbLayout.setVisibility(View.GONE);
                player.startButton.performClick();
                dialog.dismiss();
            }
        });
        builder.setNegativeButton("\u4e0d\u64ad\u653e", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.create().show();
    }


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


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the registration in onViewCreated, so a view created again later registers
        // without hitting EventBus's duplicate-registration error. The isRegistered check limits
        // unregister to the case where registration really happened.
        if (EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().unregister(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }


}
