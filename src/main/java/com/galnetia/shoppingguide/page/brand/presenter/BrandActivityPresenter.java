/*
 * Fetches the brand page once. It then sets the title, loads the top image with Glide, and builds
 * one pager page per category, binding the tab layout to that pager. A failed request goes to the
 * view's showError, which then owns the loading state.
 */
package com.galnetia.shoppingguide.page.brand.presenter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;

import com.bumptech.glide.Glide;
import com.dtk.lib_net.NetClient;
import com.galnetia.shoppingguide.page.brand.BrandActivityView;
import com.galnetia.shoppingguide.page.brand.BrandCategoryListFragment;

import java.util.List;

/**
 * 品牌页Presenter: loads the page's title, top image and categories; each category is a tab over
 * its brand list.
 */
public class BrandActivityPresenter implements BrandPresenter {
    private final BrandActivityView view;
    private final BrandApi api = NetClient.getInstance().getRetrofit().create(BrandApi.class);

    public BrandActivityPresenter(BrandActivityView view) {
        this.view = view;
    }

    @Override
    public void loadData() {
        view.showLoading("");
        // The loading view shows first, and only the success path hides it again, at the end of
        // show.
        api.getBrandPage().subscribe(result -> show(result.getData()), view::showError);
    }

    private void show(BrandApi.BrandPage page) {
        view.getTitleView().setText(page.title);
        Glide.with(view.getActivity()).load(page.top_image).into(view.getTopBarImage());
        List<BrandApi.Category> categories = page.categories;
        // Under BEHAVIOR_SET_USER_VISIBLE_HINT, the page on show is marked through
        // setUserVisibleHint. getItem runs only when the fragment manager holds no fragment for
        // that position.
        view.getViewPager().setAdapter(new FragmentPagerAdapter(view.getActivity().getSupportFragmentManager(),
                FragmentPagerAdapter.BEHAVIOR_SET_USER_VISIBLE_HINT) {
            @NonNull
            @Override
            public Fragment getItem(int position) {
                BrandApi.Category category = categories.get(position);
                // The two empty strings fill the fragment's two param slots. The position and the
                // category image go along with the category's id and name.
                return BrandCategoryListFragment.newInstance(category.id, category.name, "", "", position,
                        category.image, "品牌页");
            }

            @Override
            public int getCount() {
                return categories.size();
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return categories.get(position).name;
            }
        });
        // Bound after the adapter is set, so the tabs take their titles from getPageTitle.
        view.getTabLayout().setViewPager(view.getViewPager());
        view.hideLoading();
    }
}
