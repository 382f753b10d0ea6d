/*
 * Shows a two-tab screen whose tabs are both PickUpHomeFragment instances, told apart by a
 * list-type constant. The start helpers put either a title under "name" or a BeanGame under "item"
 * into the intent, and initData reads them back. The toolbar shows the title or a fallback string.
 * When a game was passed, initView hands it to the first tab's fragment. Tab labels turn bold when
 * selected and plain when unselected, through a reflective lookup of each tab view's label. Two
 * throttled click streams open a tip dialog on the first tab and the order screen.
 */
package com.a3733.gamebox.ui.pickup;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;

import com.a3733.gamebox.R;
import com.a3733.gamebox.bean.BeanGame;
import com.a3733.gamebox.ui.BaseTabActivity;
import com.a3733.gamebox.ui.account.LoginActivity;
import com.google.android.material.tabs.TabLayout;
import com.jakewharton.rxbinding2.view.RxView;

import io.reactivex.functions.Consumer;

import java.lang.reflect.Field;
import java.util.concurrent.TimeUnit;

import app.account.PreferenceStore;
import app.account.UserSession;

import util.ActivityLauncher;

public class PickUpHomeActivity extends BaseTabActivity {

    /**
     * Passed to PickUpHomeFragment.newInstance to pick the list kind: 0 builds the first tab's
     * list, 1 builds the second tab's list.
     */
    public static final int TYPE_LIST_PICKUP = 0;
    public static final int TYPE_LIST_DYNAMIC = 1;

    @BindView(R.id.ivKnow)
    ImageView ivKnow;
    @BindView(R.id.tvMyOrder)
    View tvMyOrder;

    /**
     * Becomes null after initData when the screen is launched with a game, because that path puts
     * no "name" extra.
     */
    public String title = "";
    public BeanGame game;
    /**
     * Holds the first tab's fragment so the tip button can reach it; it stays null until initView
     * runs.
     */
    public PickUpHomeFragment pickUpFragment;

    public static void start(Context context) {
        start(context, "");
    }

    public static void start(Context context, String name) {
        Intent intent = new Intent(context, PickUpHomeActivity.class);
        intent.putExtra("name", name);
        ActivityLauncher.start(context, intent);
    }

    /**
     * No title is sent on this path, so the toolbar relies on its fallback string.
     */
    public static void start(Context context, BeanGame game) {
        Intent intent = new Intent(context, PickUpHomeActivity.class);
        intent.putExtra("item", game);
        ActivityLauncher.start(context, intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_pick_up_home;
    }

    @Override
    public void initData() {
        Intent intent = getIntent();
        if (intent != null) {
            title = intent.getStringExtra("name");
            game = (BeanGame) intent.getSerializableExtra("item");
        }
    }

    @Override
    public void setupToolbar(Toolbar toolbar) {
        toolbar.setTitle("");
        TextView tvTitle = toolbar.findViewById(R.id.tvTitle);
        // A missing or empty title falls back to the string resource.
        if (!isEmpty(title)) {
            tvTitle.setText(title);
        } else {
            tvTitle.setText(R.string.over_value_leak_detection);
        }
        super.setupToolbar(toolbar);
    }

    // TabView keeps its label in a private field, so it is read by reflection
    public final TextView findTabTextView(TabLayout.TabView tabView) {
        Class<?> tabViewClass = TabLayout.TabView.class;
        Field textViewField = null;
        try {
            textViewField = tabViewClass.getDeclaredField("textView");
            textViewField.setAccessible(true);
            // Reads the label view from the given tab view instance.
            return (TextView) textViewField.get(tabView);
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
        // Reached when the field lookup or access fails; both tab callbacks check for null and
        // skip styling.
        return null;
    }

    public final void initListener() {
        // throttleFirst handles only the first click in each one-second window, so clicks at 0,
        // 400 and 1100 ms act at 0 and 1100.
        RxView.clicks(ivKnow).throttleFirst(1000, TimeUnit.MILLISECONDS).subscribe(
                new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        // The tip dialog is shown only on the first tab's fragment, using text
                        // from the preference store.
                        if (pickUpFragment != null) {
                            pickUpFragment.showTipDialog(false,
                                    PreferenceStore.getInstance().getPickUpTipsContent()
                            );
                        }
                    }
                }
        );

        RxView.clicks(tvMyOrder).throttleFirst(1000, TimeUnit.MILLISECONDS).subscribe(
                new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                            // Logged-out users go to the login screen, and the order screen is not
                            // opened.
                            if(!UserSession.getInstance().isLoggedIn()){
                                LoginActivity.start(mActivity);
                                return;
                            }
                            ActivityLauncher.start(mActivity, PickUpTradeActivity.class);
                    }
                });
    }

    public final void initView() {
        // A game from the intent goes only to the first tab; the second tab never gets one.
        if (game != null) {
            pickUpFragment = PickUpHomeFragment.newInstance(TYPE_LIST_PICKUP, game);
        } else {
            pickUpFragment = PickUpHomeFragment.newInstance(TYPE_LIST_PICKUP);
        }
        // The order of addItem calls sets the tab order, so the first tab holds pickUpFragment.
        pagerAdapter.addItem(pickUpFragment, getString(R.string.leak_picking_list));
        pagerAdapter.addItem(PickUpHomeFragment.newInstance(TYPE_LIST_DYNAMIC), getString(R.string.leak_detection_and_transaction_dynamics));

        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                TextView tabTextView = findTabTextView(tab.view);
                if (tabTextView != null) {
                    tabTextView.setTypeface(Typeface.DEFAULT_BOLD);
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                TextView tabTextView = findTabTextView(tab.view);
                if (tabTextView != null) {
                    tabTextView.setTypeface(Typeface.DEFAULT);
                }
            }

            // Reselecting a tab keeps its current style.
            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
        setupTabs();
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityLauncher.setLightStatusBar(mActivity, true);
        // initView runs before initListener, so pickUpFragment is normally set before the tip
        // button's handler can read it.
        initView();
        initListener();
    }
}
