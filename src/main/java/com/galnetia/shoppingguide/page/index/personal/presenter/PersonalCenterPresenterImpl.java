/*
 * Fills the personal centre page. load sets the clicks of the login, sign-in, point rules,
 * withdraw, activity image and grid entries, then refresh requests the configuration and, when
 * signed in, the user. showConfig shows or hides each fixed area by whether its name is in the
 * configuration's area list and fills the three entry grids. It also replaces the hot-proxy and
 * jigsaw areas it added last time. showUser writes the figures or the signed-out placeholders.
 * Both stop early when the view returns null for their first view, and every jump is labelled with
 * the page name and the entry's name.
 */
package com.galnetia.shoppingguide.page.index.personal.presenter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dataoke.shoppingguide.app626447.R;
import com.dtk.lib_base.entity.JumpBean;
import com.dtk.lib_base.entity.PersonalTkConfigBean;
import com.dtk.lib_base.utils.StringUtils;
import com.dtk.lib_net.NetClient;
import com.dtk.lib_view.imageview.ImageLoader;
import com.galnetia.shoppingguide.data.UserSession;
import com.galnetia.shoppingguide.page.index.home.obj.HomePickData;
import com.galnetia.shoppingguide.page.index.personal.PersonalCenterView;
import com.galnetia.shoppingguide.page.index.personal.components.HotProxyAreaView;
import com.galnetia.shoppingguide.page.index.personal.components.JigsawPuzzleStyle2View;
import com.galnetia.shoppingguide.page.index.personal.components.JigsawPuzzleStyle3View;
import com.galnetia.shoppingguide.page.index.personal.components.JigsawPuzzleStyle4View;
import com.galnetia.shoppingguide.page.personal.login.LoginActivity;
import com.galnetia.shoppingguide.page.point.faq.PointFaqText;
import com.galnetia.shoppingguide.page.user0719.page.user.SignInNewActivity;
import com.galnetia.shoppingguide.util.picload.PicLoadUtil;
import com.galnetia.shoppingguide.util.route.jump.JumpRouter;
import com.galnetia.shoppingguide.util.screen.ScreenUtil;
import com.galnetia.shoppingguide.util.stat.track.event.StatHelper;
import com.galnetia.shoppingguide.widget.MyGridView;
import com.galnetia.shoppingguide.widget.dialog.CustomDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * 个人中心Presenter: shows the areas the server's configuration names and fills them, shows the
 * signed-in user's points, and sets the entries' clicks.
 */
public class PersonalCenterPresenterImpl implements PersonalCenterPresenter {
    /**
     * Page name used in every jump's statistics label.
     */
    private static final String PAGE = "我的";

    private final PersonalCenterView view;
    private final PersonalCenterApi api = NetClient.getInstance().getRetrofit().create(PersonalCenterApi.class);
    /** The hot-proxy and jigsaw areas added to the page by the last configuration. */
    private final List<View> addedAreas = new ArrayList<>();
    /**
     * Set by showConfig when the act area shows; the image click reads it at click time, so it
     * follows the latest configuration.
     */
    private JumpBean actJump;

    public PersonalCenterPresenterImpl(PersonalCenterView view) {
        this.view = view;
    }

    @Override
    public void load() {
        // Signed in, the name view does nothing on click.
        view.getLoginRegisterView().setOnClickListener(v -> {
            if (!isLogin()) {
                openLogin();
            }
        });
        view.getSignInLayout().setOnClickListener(v -> {
            if (isLogin()) {
                view.getHostActivity().startActivity(new Intent(view.getHostActivity(), SignInNewActivity.class));
            } else {
                openLogin();
            }
        });
        // Both open the same dialog, each with its own FAQ text.
        view.getPointRulesLayout().setOnClickListener(v -> showFaq(PointFaqText.pointsFaq));
        view.getPointWithdrawLayout().setOnClickListener(v -> showFaq(PointFaqText.pointWithdrawFaq));
        view.getConfigActImage().setOnClickListener(v -> jump(actJump, "活动图"));
        // One listener serves all three grids; it reads the entry from the clicked grid's own
        // adapter, so each grid jumps from its own list.
        AdapterView.OnItemClickListener entryClick = (parent, v, position, id) -> {
            PersonalTkConfigBean entry = (PersonalTkConfigBean) parent.getItemAtPosition(position);
            jump(entry.getJump(), entry.getName());
        };
        view.getTkToolsGrid().setOnItemClickListener(entryClick);
        view.getActivityGrid().setOnItemClickListener(entryClick);
        view.getToolsGrid().setOnItemClickListener(entryClick);
        refresh();
    }

    @Override
    public void refresh() {
        // A failed request is ignored and the page keeps what it last showed.
        api.getConfig().subscribe(result -> showConfig(result.getData()), throwable -> {
        });
        if (isLogin()) {
            api.getUser().subscribe(result -> showUser(result.getData()), throwable -> {
            });
        } else {
            // Signed out, no request is made and the placeholders show straight away.
            showUser(null);
        }
    }

    private boolean isLogin() {
        return UserSession.getInstance().isLogin(view.getHostActivity());
    }

    private void openLogin() {
        view.getHostActivity().startActivity(LoginActivity.getStartIntent(view.getHostActivity()));
    }

    private void showFaq(String text) {
        new CustomDialog.Builder(view.getHostActivity())
                .setMessage1(text)
                .setPositiveText(view.getHostActivity().getString(R.string.personal_faq_ok))
                .setPositiveListener((dialog, which) -> dialog.dismiss())
                .create()
                .show();
    }

    private void jump(JumpBean jumpBean, String name) {
        JumpRouter.jump(view.getHostActivity(), jumpBean, StatHelper.buildSkipLabel(false, PAGE, name));
    }

    /** Signed out (user null) the login entry and "--" figures show. */
    private void showUser(PersonalCenterApi.User user) {
        TextView login = view.getLoginRegisterView();
        // A null login view means the page is no longer bound, so nothing is written.
        if (login == null) {
            return;
        }
        boolean signedIn = user != null;
        // One placeholder string serves all three figures when signed out.
        String none = login.getContext().getString(R.string.personal_point_none);
        login.setText(signedIn ? user.nickname : login.getContext().getString(R.string.personal_login_register));
        view.getPointNumView().setText(signedIn ? user.points : none);
        view.getEstimateThisMonthView().setText(signedIn ? user.estimate_this_month : none);
        view.getEstimateLastMonthView().setText(signedIn ? user.estimate_last_month : none);
        // The signed text needs a signed-in user who signed today; the reminder shows only for a
        // signed-in user who has not, so signed out it stays hidden.
        view.getSignRemindView().setText(signedIn && user.signed ? R.string.personal_signed : R.string.personal_sign);
        view.getNotSignRemindLayout().setVisibility(signedIn && !user.signed ? View.VISIBLE : View.GONE);
        view.onDataRefreshed();
    }

    private void showConfig(PersonalCenterApi.Config config) {
        LinearLayout root = view.getSkeletonRootLayout();
        // Same unbound check as showUser, on the root the added areas go into.
        if (root == null) {
            return;
        }
        Activity activity = view.getHostActivity();
        // Each fixed area's clicks are set only when it shows; a hidden area keeps any listener
        // set earlier.
        if (show(view.getPointInfoLayout(), config, "point")) {
            view.getPointStoreLayout().setOnClickListener(v -> jump(config.point_store_jump, "积分商城"));
        }
        if (show(view.getGoodsStatusLayout(), config, "goods_status")) {
            view.getMyOrderLayout().setOnClickListener(v -> jump(config.order_jump, "我的订单"));
            view.getCollectLayout().setOnClickListener(v -> jump(config.collect_jump, "我的收藏"));
            view.getFootprintLayout().setOnClickListener(v -> jump(config.footprint_jump, "我的足迹"));
        }
        if (show(view.getConfigActLayout(), config, "act")) {
            actJump = config.act_jump;
            ImageLoader.getInstance(activity).loadImage(config.act_image, view.getConfigActImage(), 0.0F);
        }
        // A grid gets a new adapter only when its name is listed; otherwise its area is hidden and
        // the old adapter kept.
        fillGrid(view.getTkToolsLayout(), view.getTkToolsGrid(), config, "tk_tools", config.tk_tools);
        fillGrid(view.getActivityLayout(), view.getActivityGrid(), config, "activity", config.activities);
        fillGrid(view.getToolsLayout(), view.getToolsGrid(), config, "tools", config.tools);

        // The previous configuration's added areas are removed first so a refresh does not stack
        // copies.
        for (View area : addedAreas) {
            root.removeView(area);
        }
        addedAreas.clear();
        if (config.areas.contains("hot_proxy")) {
            HotProxyAreaView hotProxy = new HotProxyAreaView(activity);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            // 10 dp on the top and both sides, none below.
            params.setMargins(ScreenUtil.dp2px(10), ScreenUtil.dp2px(10), ScreenUtil.dp2px(10), 0);
            hotProxy.setLayoutParams(params);
            hotProxy.setNewData(config.hot_proxy);
            // The clicked entry is read back from the area by position.
            hotProxy.setOnItemClickListener((adapter, v, position) ->
                    jump(hotProxy.getItemAt(position).getJump(), hotProxy.getItemAt(position).getName()));
            // Placed directly above the tk tools area.
            addArea(root, hotProxy, view.getTkToolsLayout());
        }
        if (config.areas.contains("jigsaw")) {
            // Each jigsaw is inserted at the tools area's current index, which is after the ones
            // before it, so the server's order is kept above the tools.
            for (int i = 0; i < config.jigsaws.size(); i++) {
                addArea(root, jigsawView(activity, config.jigsaws.get(i), i), view.getToolsLayout());
            }
        }
        view.onDataRefreshed();
    }

    private boolean show(View area, PersonalCenterApi.Config config, String name) {
        // contains compares with String.equals, so names must match exactly, e.g. "goods_status".
        boolean shown = config.areas.contains(name);
        area.setVisibility(shown ? View.VISIBLE : View.GONE);
        return shown;
    }

    private void fillGrid(LinearLayout area, MyGridView grid, PersonalCenterApi.Config config, String name,
                          List<PersonalTkConfigBean> entries) {
        if (show(area, config, name)) {
            grid.setAdapter(new EntryAdapter(grid.getContext(), entries));
        }
    }

    /** Puts the area in the page just above the given one. */
    private void addArea(LinearLayout root, View area, View before) {
        // Inserting at the given view's index pushes that view down one, so the new area sits
        // directly above it.
        root.addView(area, root.indexOfChild(before));
        addedAreas.add(area);
    }

    private View jigsawView(Activity activity, HomePickData module, int position) {
        // Style 2 is bound with 2 as its second argument, style 3 with the module's position;
        // every other style, not only 4, gets the style 4 view with the position.
        switch (module.getModuleStyle()) {
            case 2:
                JigsawPuzzleStyle2View style2 = new JigsawPuzzleStyle2View(activity);
                style2.bindData(module, 2);
                return style2;
            case 3:
                JigsawPuzzleStyle3View style3 = new JigsawPuzzleStyle3View(activity);
                style3.bindData(module, position);
                return style3;
            default:
                JigsawPuzzleStyle4View style4 = new JigsawPuzzleStyle4View(activity);
                style4.bindData(module, position);
                return style4;
        }
    }

    /** A grid cell: the entry's picture (when it has one) over its name. */
    private static class EntryAdapter extends ArrayAdapter<PersonalTkConfigBean> {

        EntryAdapter(Context context, List<PersonalTkConfigBean> entries) {
            super(context, R.layout.layout_cell_mine_proxy_area, entries);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // The grid's recycled cell is reused when one is passed.
            View cell = convertView != null ? convertView
                    : LayoutInflater.from(getContext()).inflate(R.layout.layout_cell_mine_proxy_area, parent, false);
            PersonalTkConfigBean entry = getItem(position);
            ((TextView) cell.findViewById(R.id.tv_label)).setText(entry.getName());
            // Entries without an image load no picture.
            if (!StringUtils.isEmpty(entry.getImg())) {
                PicLoadUtil.loadUrl(getContext(), entry.getImg(), cell.findViewById(R.id.imageView));
            }
            return cell;
        }
    }
}
