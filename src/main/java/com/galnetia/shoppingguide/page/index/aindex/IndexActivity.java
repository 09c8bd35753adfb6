/*
 * Hosts four tab pages in one container and shows one at a time. A click on a tab view picks its
 * index. showTab then marks that tab selected, hides the page shown before, and either shows the
 * chosen page or, on its first visit, creates and adds it. Pages are built lazily and kept in the
 * pages array, so a page survives switching tabs. The current index lets new intents and key
 * presses reach the home page.
 */
package com.galnetia.shoppingguide.page.index.aindex;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.dataoke.shoppingguide.app626447.R;
import com.galnetia.shoppingguide.GuideApplication;
import com.galnetia.shoppingguide.page.index.home.IndexHomeNewFragment;
import com.galnetia.shoppingguide.page.index.nine.IndexNineNewFragment;
import com.galnetia.shoppingguide.page.index.things.IndexThingsFragment;
import com.galnetia.shoppingguide.page.index.personal.IndexPersonalCenterFragment;

/**
 * The launcher: the main screen with the bottom bar for home, 9.9, good things and personal centre.
 * At launch it has the app ask the server for its config.
 */
public class IndexActivity extends AppCompatActivity implements View.OnClickListener {
    /**
     * Each tab index is also a position in both the tabs and pages arrays, so the indexes must
     * stay 0 to 3.
     */
    public static final int TAB_HOME = 0;
    public static final int TAB_NINE = 1;
    public static final int TAB_THINGS = 2;
    public static final int TAB_PERSONAL = 3;

    private final View[] tabs = new View[4];
    private final Fragment[] pages = new Fragment[4];
    /**
     * The value -1 means that no page has been shown yet, so the first showTab call hides nothing.
     */
    private int current = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The config is requested before the layout is set, each time this activity is created.
        GuideApplication.getInstance().loadConfig();
        setContentView(R.layout.activity_index);
        tabs[TAB_HOME] = findViewById(R.id.tv_index_tab_home);
        tabs[TAB_NINE] = findViewById(R.id.tv_index_tab_nine);
        tabs[TAB_THINGS] = findViewById(R.id.tv_index_tab_things);
        tabs[TAB_PERSONAL] = findViewById(R.id.tv_index_tab_personal);
        for (View tab : tabs) {
            tab.setOnClickListener(this);
        }
        showTab(TAB_HOME);
    }

    /** A jump to the home tab (JumpRouter) comes back here: the home page reads its extras. */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Making home the current tab first ensures its page exists before the cast below hands it
        // the intent.
        showTab(TAB_HOME);
        ((IndexHomeNewFragment) pages[TAB_HOME]).onNewIntent(intent);
    }

    @Override
    public void onClick(View v) {
        // A click on a view that is not one of the tabs matches no index and does nothing.
        for (int i = 0; i < tabs.length; i++) {
            if (tabs[i] == v) {
                showTab(i);
            }
        }
    }

    public void showTab(int index) {
        for (int i = 0; i < tabs.length; i++) {
            tabs[i].setSelected(i == index);
        }
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // On the first call nothing is shown yet, so there is nothing to hide.
        if (current >= 0 && pages[current] != null) {
            transaction.hide(pages[current]);
        }
        if (pages[index] == null) {
            pages[index] = createPage(index);
            transaction.add(R.id.frame_index_content, pages[index]);
        } else {
            transaction.show(pages[index]);
        }
        // The commit goes through even after the state has been saved, but then the tab switch may
        // not survive a restore.
        transaction.commitAllowingStateLoss();
        // The index is updated after the commit, so the next call hides this page.
        current = index;
    }

    /** Each tab's page. */
    private Fragment createPage(int index) {
        // Any index other than 0, 1 or 2 falls to the personal centre page.
        switch (index) {
            case TAB_HOME:
                return IndexHomeNewFragment.newInstance("home");
            case TAB_NINE:
                return IndexNineNewFragment.newInstance("nine");
            case TAB_THINGS:
                return new IndexThingsFragment();
            default:
                return IndexPersonalCenterFragment.newInstance("personal");
        }
    }

    /** A pull-to-refresh on the home page; the bar itself has nothing to reload. */
    public void onHomeRefresh() {
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The home page sees a key only while it is the current tab, and its page exists then
        // because showTab created it. If the page returns true, the key is consumed.
        if (current == TAB_HOME && ((IndexHomeNewFragment) pages[TAB_HOME]).handleBackKey(keyCode, event)) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
