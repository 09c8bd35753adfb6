/*
 * Shows a thumbnail for one goods resource and, on a tap, opens the resource browser over the
 * whole list it was given. The factory stores the resource, the list and a clickable flag in the
 * arguments, and initViews reads them back after it wires the listeners; the listeners only read
 * the fields when clicked, so that order does no harm. A tap on the cover goes through the
 * thumbnail's click handler, at once on wifi or after the user confirms the data-use dialog. That
 * handler opens the browser only when clickable is true.
 */
package com.galnetia.shoppingguide.page.video;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.bumptech.glide.Glide;
import com.dataoke.shoppingguide.app626447.R;
import com.galnetia.shoppingguide.util.NetworkUtils;
import com.dtk.lib_base.entity.LocalGoodsResourceBean;
import com.dtk.lib_base.utinity.ImageUrlHelper;
import com.dtk.lib_view.dialog.ConfirmDialog;

import java.util.ArrayList;

public class VideoPlayerCoverFragment extends Fragment {


    /**
     * Argument key for the single resource; the list and the flag use the literal keys "list" and
     * "clickble", and initViews must read them with exactly the same spelling.
     */
    public static final String URL_KEY = "url";
    private RelativeLayout thumbLayout;
    private ImageView thumbImage;
    private ImageView coverImage;
    /**
     * Starts as an empty list, so the thumbnail handler has a value even when there are no
     * arguments; initViews replaces it with the argument list whenever arguments exist.
     */
    private ArrayList<LocalGoodsResourceBean> resourceList = new ArrayList<>();
    private LocalGoodsResourceBean resource;
    /**
     * Package-private and false by default; it stays false when there are no arguments, so every
     * thumbnail tap then does nothing.
     */
    boolean clickable;

    /**
     * Passes the values through arguments rather than constructor parameters, so initViews still
     * finds them after the system recreates the fragment.
     */
    public static VideoPlayerCoverFragment newInstance(LocalGoodsResourceBean resource, ArrayList<LocalGoodsResourceBean> list, boolean clickable) {

        Bundle args = new Bundle();
        args.putParcelable(URL_KEY, resource);
        args.putParcelableArrayList("list", list);
        args.putBoolean("clickble", clickable);
        VideoPlayerCoverFragment fragment = new VideoPlayerCoverFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.layout_default_player_view_cover, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initViews(view);
    }

    private void initViews(View view) {
        thumbLayout = view.findViewById(R.id.layout_thumb);
        thumbImage = view.findViewById(R.id.img_thumb);
        coverImage = view.findViewById(R.id.img_cover);
        coverImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // On wifi open directly, otherwise ask before using mobile data
                if (NetworkUtils.WifiChecker.isWifiConnected()) {
                    // If clickable is false this simulated tap does nothing, and the cover and
                    // thumbnail layer stay on screen.
                    thumbImage.performClick();
                } else {
                    showDataWarning();
                }
            }
        });

        thumbImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clickable) {

                    // The browser always starts at index 0 of resourceList, whatever item this
                    // page shows.
                    startActivity(GoodsResourceBroswerActivity.createIntent(getActivity(), resourceList, 0));
                }
            }
        });
        if (getArguments() != null) {
            // A resource must be stored under URL_KEY; if it is missing, resource is null and the
            // getUrl call below throws.
            resource = getArguments().getParcelable(URL_KEY);
            // The image URL goes through ImageUrlHelper.formatImageUrl, and Glide loads the result
            // into thumbImage, tied to the host activity.
            Glide.with(getActivity())
                    .load(ImageUrlHelper.formatImageUrl(resource.getUrl()))
                    .into(thumbImage);
            resourceList = getArguments().getParcelableArrayList("list");
            clickable = getArguments().getBoolean("clickble");
        }
    }


    /**
     * Builds and shows a confirm dialog from the activity; only the positive button goes on, and
     * the negative button just dismisses, leaving the thumbnail layer visible so the cover can be
     * tapped again.
     */
    private void showDataWarning() {
        ConfirmDialog.ConfirmDialogBuilder builder = new ConfirmDialog.ConfirmDialogBuilder(getActivity());
        builder.setMessage("\u60a8\u5f53\u524d\u4e0d\u662f\u5728wifi\u7f51\u7edc\u73af\u5883\u91cc\uff0c\u5982\u7ee7\u7eed\u64ad\u653e\u89c6\u9891\uff0c\u4f1a\u6d88\u8017\u60a8\u7684\u6d41\u91cf");
        builder.setPositiveButton("\u7ee7\u7eed\u64ad\u653e", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Like the wifi path, the browser opens through the thumbnail tap and its clickable
                // check.
                thumbLayout.setVisibility(View.GONE);
                thumbImage.performClick();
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


    /**
     * These lifecycle overrides only call through to Fragment and add no behaviour.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

}
