/*
 * Drives the home screen through IndexHomeView. loadData fetches the categories and builds one
 * page per category: type 2 becomes a web column and every other type a pick list. Those pages go
 * into a pager whose titles feed the tab layout. loadExtras fetches the strategy entry, the search
 * bar's word and the floating ad. categories and pages are refilled together, so the pager,
 * getPageFragment, openUrl and loadCategoryPop all index by the same position. Every network call
 * goes into one CompositeDisposable, and the floating ad's click set in init reads the extras that
 * loadExtras stores.
 */
package com.galnetia.shoppingguide.page.index.home.presenter;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;

import com.dataoke.shoppingguide.app626447.R;
import com.dtk.lib_base.mvp.BaseFragment;
import com.dtk.lib_net.NetClient;
import com.galnetia.shoppingguide.data.UserSession;
import com.galnetia.shoppingguide.page.index.home.HomePickNewFragment;
import com.galnetia.shoppingguide.page.index.home.HomeWebColumnFragment;
import com.galnetia.shoppingguide.page.index.home.IndexHomeView;
import com.galnetia.shoppingguide.page.index.personal.presenter.PersonalCenterApi;
import com.galnetia.shoppingguide.page.search0724.SearchActivity;
import com.galnetia.shoppingguide.util.picload.PicLoadUtil;
import com.galnetia.shoppingguide.util.route.jump.JumpRouter;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.disposables.CompositeDisposable;

/**
 * 首页Presenter: loads the home categories into the tabs, the pager and the pop-up grid, and the
 * search bar's word and the floating ad.
 */
public class IndexHomePresenter {
    private final IndexHomeView view;
    /**
     * Retrofit proxies built from the shared NetClient; api serves the home calls and userApi only
     * the sign state.
     */
    private final HomeApi api = NetClient.getInstance().getRetrofit().create(HomeApi.class);
    private final PersonalCenterApi userApi = NetClient.getInstance().getRetrofit().create(PersonalCenterApi.class);
    /**
     * Every subscription made in this class is added here.
     */
    private final CompositeDisposable requests = new CompositeDisposable();
    /**
     * categories and pages stay index-aligned: showCategories refills both from the same list, so
     * position i in the pager, the tabs and the pop-up grid names the same category.
     */
    private final List<HomeApi.Category> categories = new ArrayList<>();
    private final List<BaseFragment> pages = new ArrayList<>();
    /**
     * Null until the first extras request succeeds; showFloatAd treats null as no ad.
     */
    private HomeApi.Extras extras;

    public IndexHomePresenter(IndexHomeView view) {
        this.view = view;
    }

    /** Shows the sign-in entry; nothing else runs between start and stop. */
    public void start() {
        refreshSignState();
    }

    public void stop() {
    }

    public void init() {
        // Closing hides the whole float base, but refresh or a later showFloatAd shows it again
        // when the extras name an image.
        view.getFloatClose().setOnClickListener(v -> view.getFloatBase().setVisibility(View.GONE));
        view.getFloatContent().setOnClickListener(v -> {
            // A jump object takes precedence; without one the ad's url goes to openUrl, which only
            // selects a matching web column in the pager.
            if (extras.float_ad_jump != null) {
                JumpRouter.jump(view.getHostActivity(), extras.float_ad_jump, "首页");
            } else {
                openUrl(extras.float_ad_url);
            }
        });
    }

    public void loadData() {
        // The loading view stays until showCategories switches to content; a failed request
        // switches it to the error view instead.
        view.getLoadStatusView().showLoading();
        requests.add(api.getCategories().subscribe(result -> showCategories(result.getData()),
                throwable -> view.getLoadStatusView().showError()));
    }

    private void showCategories(List<HomeApi.Category> list) {
        // Both lists are cleared before refilling, so a reload replaces rather than appends, and
        // pages are rebuilt as new fragment instances.
        categories.clear();
        categories.addAll(list);
        pages.clear();
        for (int i = 0; i < list.size(); i++) {
            HomeApi.Category category = list.get(i);
            // Type 2 categories load their url as a web column; any other type becomes a pick list
            // keyed by the category id. The index i tells each fragment its position, e.g. types
            // [1, 2, 1] give pick, web, pick at positions 0, 1, 2.
            pages.add(category.type == 2
                    ? HomeWebColumnFragment.newInstance(category.name, category.url, i)
                    : HomePickNewFragment.newInstance(category.name, category.id, i, "首页"));
        }
        // A fresh adapter is set on each load; with BEHAVIOR_SET_USER_VISIBLE_HINT the child
        // fragments learn visibility through setUserVisibleHint.
        view.getViewPager().setAdapter(new FragmentPagerAdapter(view.getFragment().getChildFragmentManager(),
                FragmentPagerAdapter.BEHAVIOR_SET_USER_VISIBLE_HINT) {
            @NonNull
            @Override
            public Fragment getItem(int position) {
                return pages.get(position);
            }

            @Override
            public int getCount() {
                return pages.size();
            }

            @Override
            public CharSequence getPageTitle(int position) {
                // Titles are read from categories, which is why it must keep the same order and
                // size as pages.
                return categories.get(position).name;
            }
        });
        // Bound after the adapter is set, so the tabs read the new count and titles.
        view.getTabLayout().setViewPager(view.getViewPager());
        view.getLoadStatusView().showContent();
    }

    public void loadExtras() {
        // The strategy request runs alongside the extras request; each updates only its own views
        // and ignores failure.
        loadStrategy();
        requests.add(api.getExtras().subscribe(result -> {
            extras = result.getData();
            view.getSearchRecommendText().setText(extras.search_word);
            // The floating ad waits for the extras because its image and jump are part of them.
            showFloatAd();
        }, throwable -> {
        }));
    }

    /** The entry under the tabs shows when the server names one; it opens its page by JumpRouter. */
    private void loadStrategy() {
        // On failure the strategy base is left as it was, so it becomes visible only once a
        // strategy arrives.
        requests.add(api.getStrategy().subscribe(result -> {
            HomeApi.Strategy strategy = result.getData();
            ((TextView) view.getStrategyBtn().findViewById(R.id.tv_index_home_strategy_btn)).setText(strategy.title);
            view.getStrategyBtn().setOnClickListener(v -> JumpRouter.jump(view.getHostActivity(), strategy.jump, "首页"));
            view.getStrategyBaseView().setVisibility(View.VISIBLE);
        }, throwable -> {
        }));
    }

    private void showFloatAd() {
        // An ad shows only when extras have arrived and name a non-empty image, e.g. an empty
        // float_ad_image gives GONE.
        boolean hasAd = extras != null && !TextUtils.isEmpty(extras.float_ad_image);
        view.getFloatBase().setVisibility(hasAd ? View.VISIBLE : View.GONE);
        if (hasAd) {
            PicLoadUtil.loadUrl(view.getHostActivity(), extras.float_ad_image, view.getFloatContent());
        }
    }

    /** Back on the page: the floating ad that onPageHidden put away shows again. */
    public void refresh() {
        showFloatAd();
    }

    /** The signed-in user's sign state (the personal centre's user data); signed out, 未签到. */
    public void refreshSignState() {
        // Signed out, no request is made and the not-signed entry shows straight away.
        if (!UserSession.getInstance().isLogin(view.getHostActivity())) {
            showSignState(false);
            return;
        }
        // Failures are ignored, leaving the sign state last shown.
        requests.add(userApi.getUser().subscribe(result -> showSignState(result.getData().signed), throwable -> {
        }));
    }

    private void showSignState(boolean signed) {
        // Exactly one of the not-signed base and the signed row is visible at a time.
        view.getNotSignBase().setVisibility(signed ? View.GONE : View.VISIBLE);
        view.getSignLinear().setVisibility(signed ? View.VISIBLE : View.GONE);
    }

    /** The floating ad belongs to the page on screen. */
    public void onPageHidden() {
        view.getFloatBase().setVisibility(View.GONE);
    }

    /** Selects the web column that shows url. */
    public void openUrl(String url) {
        // Every category whose url equals the given one is selected in turn, so with several
        // matches the last one ends up selected. TextUtils.equals counts two nulls as equal.
        for (int i = 0; i < categories.size(); i++) {
            if (TextUtils.equals(url, categories.get(i).url)) {
                // false switches pages without the scroll animation.
                view.getViewPager().setCurrentItem(i, false);
            }
        }
    }

    public BaseFragment getPageFragment(int position) {
        return pages.get(position);
    }

    public void loadCategoryPop() {
        // Names follow the order of categories, so grid positions match pager positions.
        List<String> names = new ArrayList<>();
        for (HomeApi.Category category : categories) {
            names.add(category.name);
        }
        view.getCategoryGrid().setAdapter(new ArrayAdapter<>(view.getHostActivity(),
                R.layout.item_home_category_pop, R.id.tv_home_category_pop, names));
    }

    public void toSearch() {
        view.getHostActivity().startActivity(new Intent(view.getHostActivity(), SearchActivity.class));
    }
}
