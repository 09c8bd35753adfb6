/*
 * Loads the good-things categories once the view is built and turns them into a tab bar over a
 * pager with one page per parent category. Until a response arrives the load-status view shows
 * loading; a failure shows its error state, whose retry runs the same load again. On success, a
 * new pager adapter is built from the returned list, the tab layout is bound to the pager and the
 * content is shown. The intro activity may be started before the first load, depending on a stored
 * flag. The pending request lives in one disposable container that is cleared when the view is
 * destroyed.
 */
package com.galnetia.shoppingguide.page.index.things;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.dataoke.shoppingguide.app626447.R;
import com.dtk.lib_base.entity.ThingsCategoryBean;
import com.dtk.lib_base.mvp.BaseMvpFragment;
import com.dtk.lib_base.mvp.MvpPresenter;
import com.dtk.lib_net.NetClient;
import com.dtk.lib_view.loadstatusview.LoadStatusView;
import com.dtk.lib_view.tablayout.CustomTabLayout;
import com.galnetia.shoppingguide.config.prefs.AppPrefs;

import java.util.List;

import io.reactivex.disposables.CompositeDisposable;

/**
 * 好物: the good-things tab. Its parent categories are the tabs, each a ThingPickFragment over its
 * child categories. The intro opens the first time the tab does.
 */
public class IndexThingsFragment extends BaseMvpFragment {
    /**
     * Holds the category request so that onDestroyView can cancel it before the views it updates
     * are gone.
     */
    private final CompositeDisposable requests = new CompositeDisposable();
    private CustomTabLayout tabLayout;
    private ViewPager viewPager;
    private LoadStatusView loadStatusView;

    @Override
    protected MvpPresenter createPresenter() {
        return new MvpPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_index_things;
    }

    @Override
    protected void initView(View view) {
        tabLayout = view.findViewById(R.id.things_tab);
        viewPager = view.findViewById(R.id.things_view_pager);
        loadStatusView = view.findViewById(R.id.things_load_status_view);
        // Retry calls the same loader, which puts the view back into its loading state before
        // asking again.
        loadStatusView.setRetryClickListener(v -> loadCategories());
        // This fragment only reads the intro flag and never sets it, so whether the intro opens
        // again depends on code elsewhere.
        if (!AppPrefs.isThingsIntroShown()) {
            startActivity(ThingsIntroActivity.createIntent(getActivity()));
        }
        loadCategories();
    }

    private void loadCategories() {
        loadStatusView.showLoading();
        requests.add(NetClient.getInstance().getRetrofit().create(ThingsApi.class).getCategories()
                .subscribe(result -> showCategories(result.getData().getCategories()),
                        throwable -> loadStatusView.showError()));
    }

    private void showCategories(List<ThingsCategoryBean.CategoriesBean> categories) {
        // A fresh adapter is built on each successful load. Pages are created lazily in getItem,
        // and BEHAVIOR_SET_USER_VISIBLE_HINT delivers visibility hints to them.
        viewPager.setAdapter(new FragmentPagerAdapter(getChildFragmentManager(),
                FragmentPagerAdapter.BEHAVIOR_SET_USER_VISIBLE_HINT) {
            @NonNull
            @Override
            public Fragment getItem(int position) {
                ThingsCategoryBean.CategoriesBean category = categories.get(position);
                return ThingPickFragment.newInstance(category.getId(), category.getName(), "好物", category.getChild());
            }

            @Override
            public int getCount() {
                return categories.size();
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return categories.get(position).getName();
            }
        });
        // Binding comes after setAdapter so the tab layout can read the titles from getPageTitle.
        tabLayout.setViewPager(viewPager);
        loadStatusView.showContent();
    }

    @Override
    public void onDestroyView() {
        // clear cancels any request in flight but leaves the container usable, so a recreated view
        // can add new requests to it.
        requests.clear();
        super.onDestroyView();
    }
}
