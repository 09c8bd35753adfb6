/*
 * Runs the search page: a keyword box, a tab strip over a pager of three pre-search pages, and a
 * two-column result grid that takes the place of the tabs and pager once results arrive. A search,
 * started from the search button or by a startSearch caller, saves the keyword to the history,
 * posts a history-change event and sends the request chosen by the pager's current page. Success
 * fills the grid and shows it, which enables a back callback that swaps the pages back in; a
 * failure only shows a toast. Running requests are dropped when the view is destroyed.
 */
package com.galnetia.shoppingguide.page.search0724;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.activity.OnBackPressedCallback;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.dataoke.shoppingguide.app626447.R;
import com.dtk.lib_base.entity.BaseResult;
import com.dtk.lib_base.entity.SearchBean;
import com.dtk.lib_base.entity.SearchPreHistoryChangePoster;
import com.dtk.lib_base.entity.SearchResultData;
import com.dtk.lib_view.tablayout.CustomTabLayout;
import com.galnetia.shoppingguide.model.db.Goods_Search_History;
import com.galnetia.shoppingguide.page.index.home.presenter.HomePickPresenterImpl;
import com.galnetia.shoppingguide.page.search0724.net.SearchExRepository;
import com.galnetia.shoppingguide.page.search0724.net.SearchGoRepository;
import com.galnetia.shoppingguide.page.search0724.searchjd.SearchPreJdFragment;
import com.galnetia.shoppingguide.page.search0724.searchpdd.SearchPrePddFragment;
import com.galnetia.shoppingguide.page.search0724.searchtb.SearchPreTbFragment;
import com.galnetia.shoppingguide.widget.toast.ToastUtil;

import org.greenrobot.eventbus.EventBus;

import java.util.HashMap;
import java.util.Map;

import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;

/**
 * 搜索页: the keyword box over the Taobao, JD and Pinduoduo pre-search pages. A search runs on the
 * platform of the page shown, goes into the history, and its results take the pages' place until
 * back is pressed.
 */
public class SearchPreFragment extends Fragment {
    private final CompositeDisposable requests = new CompositeDisposable();
    private final HomePickPresenterImpl.GoodsAdapter resultAdapter = new HomePickPresenterImpl.GoodsAdapter();
    /**
     * Starts disabled so back leaves the screen as usual; while results show it is enabled, and
     * back hides them instead.
     */
    private final OnBackPressedCallback backToPages = new OnBackPressedCallback(false) {
        @Override
        public void handleOnBackPressed() {
            showResults(false);
        }
    };
    private EditText editKeyword;
    private CustomTabLayout tabs;
    private ViewPager pager;
    private RecyclerView resultList;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_search_pre_search, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        editKeyword = view.findViewById(R.id.edit_search_pre_keyword);
        tabs = view.findViewById(R.id.tab_search_pre);
        pager = view.findViewById(R.id.pager_search_pre);
        resultList = view.findViewById(R.id.list_search_pre_result);
        // The array sets the page count. getItem gives positions 0 and 1 to Taobao and JD and any
        // later position to Pinduoduo, so the array must list the platforms in that order.
        String[] titles = getResources().getStringArray(R.array.search_platforms);
        pager.setAdapter(new FragmentPagerAdapter(getChildFragmentManager(),
                FragmentPagerAdapter.BEHAVIOR_SET_USER_VISIBLE_HINT) {
            @NonNull
            @Override
            public Fragment getItem(int position) {
                return position == 0 ? SearchPreTbFragment.newInstance()
                        : position == 1 ? SearchPreJdFragment.newInstance() : SearchPrePddFragment.newInstance();
            }

            @Override
            public int getCount() {
                return titles.length;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return titles[position];
            }
        });
        tabs.setViewPager(pager);
        resultList.setLayoutManager(new GridLayoutManager(getContext(), 2));
        resultList.setAdapter(resultAdapter);
        TextView empty = new TextView(getContext());
        empty.setText(R.string.search_result_empty);
        // The adapter shows this view when a search returns an empty list.
        resultAdapter.setEmptyView(empty);
        view.findViewById(R.id.tv_search_pre_search).setOnClickListener(v -> {
            String keyword = editKeyword.getText().toString().trim();
            // Blank or whitespace-only input starts no search.
            if (!keyword.isEmpty()) {
                startSearch(new SearchBean(keyword, keyword, 0));
            }
        });
        // Tied to the view's lifecycle, so the callback is removed with the view and not added
        // twice when the view is recreated.
        requireActivity().getOnBackPressedDispatcher().addCallback(getViewLifecycleOwner(), backToPages);
    }

    /** Searches the keyword on the platform of the page shown and keeps it in the history. */
    public void startSearch(SearchBean bean) {
        String keyword = bean.getKeyword();
        // Fills the box so that a search started by another caller shows its keyword.
        editKeyword.setText(keyword);
        Goods_Search_History.save(requireContext(), keyword);
        // Posted after the save, so listeners that reload the history find the new keyword.
        EventBus.getDefault().post(new SearchPreHistoryChangePoster(true));
        Map<String, String> params = new HashMap<>();
        params.put("keyword", keyword);
        // Only the first page of 20 results is fetched.
        params.put("page", "1");
        params.put("page_size", "20");
        Observable<? extends BaseResult<? extends SearchResultData>> call;
        // Page 0 searches Taobao, page 1 JD, and any other page Pinduoduo; only the Taobao request
        // carries the r route in its parameters.
        if (pager.getCurrentItem() == 0) {
            params.put("r", "search/tb");
            call = SearchExRepository.INSTANCE.searchTb(params);
        } else if (pager.getCurrentItem() == 1) {
            call = SearchGoRepository.INSTANCE.searchJd(params);
        } else {
            call = SearchGoRepository.INSTANCE.searchPdd(params);
        }
        requests.add(call.subscribe(result -> {
            // Replaces the previous results; an empty list brings up the empty view.
            resultAdapter.setNewData(result.getData().getList());
            showResults(true);
        }, throwable -> ToastUtil.showShort(getString(R.string.search_load_failed))));
    }

    private void showResults(boolean shown) {
        // The back callback follows the grid: on while the grid shows and off when the pages
        // return.
        backToPages.setEnabled(shown);
        resultList.setVisibility(shown ? View.VISIBLE : View.GONE);
        tabs.setVisibility(shown ? View.GONE : View.VISIBLE);
        pager.setVisibility(shown ? View.GONE : View.VISIBLE);
    }

    @Override
    public void onDestroyView() {
        // clear disposes the running calls but leaves the container usable for searches from a
        // recreated view.
        requests.clear();
        super.onDestroyView();
    }
}
