/*
 * Loads today's half-price rounds and shows them as tabs over a pager, with one goods-list
 * fragment per round. requestData shows the loading state first; a failure goes to the view's
 * showError. On success the pager gets a new adapter on the activity's fragment manager, the round
 * with status 1 is selected, the tab layout is bound and revealed, and loading is hidden.
 */
package com.galnetia.shoppingguide.page.mrbj.presenter;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;

import com.dtk.lib_base.entity.IntentDataBean;
import com.dtk.lib_net.NetClient;
import com.galnetia.shoppingguide.model.RushBuyRoundBean;
import com.galnetia.shoppingguide.page.mrbj.HalfFareActivityView;
import com.galnetia.shoppingguide.page.mrbj.HalfFareNewGoodsListFragment;

import java.util.List;

/**
 * 每日半价页Presenter: loads today's rounds; each is a tab over its goods list, and the round on
 * now is selected.
 */
public class HalfFareActivityPresenter implements HalfFarePresenter {
    private final HalfFareActivityView view;
    private final HalfFareApi api = NetClient.getInstance().getRetrofit().create(HalfFareApi.class);

    public HalfFareActivityPresenter(HalfFareActivityView view) {
        this.view = view;
    }

    @Override
    public void requestData() {
        view.showLoading("");
        api.getRounds().subscribe(result -> showRounds(result.getData()), view::showError);
    }

    private void showRounds(List<RushBuyRoundBean> rounds) {
        // The launching intent needs an IntentDataBean under "intentBean"; its event route is
        // passed to every round's page.
        String fromStat = ((IntentDataBean) view.getIntentData().getSerializableExtra("intentBean")).getEventRoute();
        view.getViewPager().setAdapter(new FragmentPagerAdapter(view.getActivity().getSupportFragmentManager(),
                FragmentPagerAdapter.BEHAVIOR_SET_USER_VISIBLE_HINT) {
            @NonNull
            @Override
            public Fragment getItem(int position) {
                return HalfFareNewGoodsListFragment.newInstance(rounds.get(position), position, fromStat);
            }

            @Override
            public int getCount() {
                return rounds.size();
            }

            @Override
            public CharSequence getPageTitle(int position) {
                // A tab title is the round's show text and its status text, joined by a space.
                return rounds.get(position).getRound_show() + " " + rounds.get(position).getStatus_show();
            }
        });
        // The loop does not break, so if several rounds have status 1 the last one is selected. If
        // none do, the pager stays on its first page. Switching is done without animation.
        for (int i = 0; i < rounds.size(); i++) {
            if (rounds.get(i).getStatus() == 1) {
                view.getViewPager().setCurrentItem(i, false);
            }
        }
        // Binding after the selection lets the tab bar start on the selected round.
        view.getTabLayout().setViewPager(view.getViewPager());
        view.getRelativeTabBac().setVisibility(View.VISIBLE);
        view.hideLoading();
    }
}
