/*
 * Builds the top-level game hall: it fetches category navigation from GameApi and makes one
 * MainGameHallTypeFragment tab per class, then wires the search, download-manager and
 * category-dialog buttons. Control runs from onViewCreated to loadGameCateNav, then on success to
 * setupViewPager, which ends by calling initListener, so the buttons do nothing until the
 * navigation has loaded. classList is shared by the pager, the category dialog and the lookup by
 * class id. The GameHallListener is registered by whichever child type fragment was last shown,
 * letting this fragment read and move that child's inner tab.
 */
package com.a3733.gamebox.ui.gamehall;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import cn.melsavio.libraries.base.HMFragmentPagerAdapter;

import com.a3733.gamebox.R;
import com.a3733.gamebox.bean.BeanIdTitle;
import com.a3733.gamebox.bean.JBeanGameCateNav;
import com.a3733.gamebox.download.DownloadBadgeView;
import com.a3733.gamebox.ui.BaseTabFragment;
import com.a3733.gamebox.ui.game.SearchActivity;
import com.a3733.gamebox.ui.manage.AppManagerActivity;
import com.a3733.gamebox.widget.dialog.GameCateDialog;
import com.google.android.material.tabs.TabLayout;
import com.jakewharton.rxbinding2.view.RxView;

import io.reactivex.functions.Consumer;

import java.util.List;
import java.util.concurrent.TimeUnit;

import util.ActivityLauncher;
import util.DensityUtil;

import api.GameApi;
import app.api.HttpCallback;

@Deprecated
public class MainGameHallFragment extends BaseTabFragment {

    /**
     * Argument key for the id of the class tab to open first.
     */
    public static final String GAME_CLASS_ID = "game_class_id";

    /**
     * When true, the root layout is padded down by the status bar height so content clears it.
     */
    public boolean transStatusBar;
    public String gameClassId;

    public List<BeanIdTitle> classList;
    public GameCateDialog gameCateDialog;
    /**
     * Stays null until a child type fragment is shown and registers itself.
     */
    public GameHallListener gameHallListener;

    @BindView(R.id.rootLayout)
    LinearLayout rootLayout;
    @BindView(R.id.ivSearch)
    ImageView ivSearch;
    @BindView(R.id.downloadBadgeView)
    DownloadBadgeView downloadBadgeView;
    @BindView(R.id.ivGameChoose)
    ImageView ivGameChoose;
    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.viewPager)
    ViewPager viewPager;

    public static MainGameHallFragment newInstance(boolean transStatusBar, String gameClassId) {
        MainGameHallFragment fragment = new MainGameHallFragment();
        Bundle args = new Bundle();
        args.putBoolean("trans_status_bar", transStatusBar);
        args.putString(GAME_CLASS_ID, gameClassId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_game_hall;
    }

    @Override
    public void onViewCreated(View view, ViewGroup container, Bundle savedInstanceState) {
        super.onViewCreated(view, container, savedInstanceState);
        if (transStatusBar) {
            rootLayout.setPadding(0, DensityUtil.getStatusBarHeight(getResources()), 0, 0);
        }
        loadGameCateNav();
    }

    @Override
    public void readArguments() {
        Bundle args = getArguments();
        // getArguments is used without a null check, so instances must come from newInstance.
        transStatusBar = args.getBoolean("trans_status_bar", false);
        gameClassId = args.getString(GAME_CLASS_ID);
    }

    /**
     * The dialog is built from classList as it is at this moment; initListener creates it only
     * when it is still null, so it keeps this first list.
     */
    public final void showGameCateDialog() {
        gameCateDialog = new GameCateDialog(mActivity, classList);
        gameCateDialog.setOnGameCateSelectedListener(new GameCateDialog.OnGameCateSelectedListener() {
            @Override
            public void onGameTypeSelected(int position, BeanIdTitle title) {
                // A type choice is forwarded to the registered child's inner pager; a class choice
                // below moves this fragment's own pager.
                if (gameHallListener != null)
                    gameHallListener.onGameTypeSelected(position, title);
            }

            @Override
            public void onGameClassSelected(int position, BeanIdTitle title) {
                viewPager.setCurrentItem(position);
            }
        });
    }

    public final void loadGameCateNav() {
        GameApi.getInstance().getGameCateNav(mActivity, new HttpCallback<JBeanGameCateNav>() {
            @Override
            public void onOk(JBeanGameCateNav data) {
                // The response can arrive after the fragment is destroyed, when its views can no
                // longer be used.
                if (destroyed) return;
                JBeanGameCateNav.DataBean dataBean = data.getData();
                if (dataBean == null) return;

                classList = dataBean.getClassList();
                setupViewPager();
            }

            @Override
            public void onNg(int code, String msg) {
            }
        });
    }

    public final void setupViewPager() {
        // pagerAdapter is the base class field; setGameHallViewPagerClassIndex reads pages back
        // from it.
        pagerAdapter = new HMFragmentPagerAdapter(getChildFragmentManager());


        int activeIndex = 0;
        if (classList != null && !classList.isEmpty()) {
            int i, count = classList.size();
            for (i = 0; i < count; ++i) {
                BeanIdTitle title = classList.get(i);
                if (title != null) {
                    String id = title.getId();
                    // The last class whose id equals gameClassId wins; with ids "3", "7", "9" and
                    // gameClassId "7", activeIndex becomes 1.
                    if (!isEmpty(gameClassId) && gameClassId.equals(id)) {
                        activeIndex = i;
                    }

                    pagerAdapter.addItem(MainGameHallTypeFragment.newInstance(title), title.getTitle());
                }
            }
        }

        viewPager.setAdapter(pagerAdapter);
        tabLayout.setupWithViewPager(viewPager);
        initListener();
        // Index 0 is already the pager's starting page, so only other matches need a move.
        if (activeIndex != 0) {
            viewPager.setCurrentItem(activeIndex);
        }
    }

    public final void initListener() {
        // throttleFirst lets only the first click in each 1000 ms window through, which stops
        // double taps from opening two screens.
        RxView.clicks(ivSearch)
                .throttleFirst(1000L, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object oo) throws Exception {
                        SearchActivity.start(mActivity, ivSearch);
                    }
                });

        RxView.clicks(downloadBadgeView)
                .throttleFirst(1000L, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object oo) throws Exception {
                        ActivityLauncher.start(mActivity, AppManagerActivity.class);
                    }
                });

        RxView.clicks(ivGameChoose)
                .throttleFirst(1000L, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object oo) throws Exception {
                        if (gameCateDialog == null) {
                            showGameCateDialog();
                        }
                        // The dialog is told the current class position and the child's current
                        // type position, or 0 for the type when no child has registered.
                        gameCateDialog.setSelect(viewPager.getCurrentItem(), gameHallListener == null ? 0 : gameHallListener.getCurrentItem());
                        gameCateDialog.show();
                    }
                });
    }

    /**
     * Switches to the class tab whose id matches and resets that class's inner pager to its first
     * type; nothing happens when classList is not loaded or no id matches.
     */
    public void setGameHallViewPagerClassIndex(String gameClassId) {
        if (classList != null && !classList.isEmpty()) {
            int i, count = classList.size();
            for (i = 0; i < count; ++i) {
                BeanIdTitle title = classList.get(i);
                if (title != null && title.getId().equals(gameClassId)) {
                    viewPager.setCurrentItem(i);
                    // The cast holds because setupViewPager adds only MainGameHallTypeFragment
                    // pages.
                    MainGameHallTypeFragment gameHallTypeFragment = (MainGameHallTypeFragment) pagerAdapter.getItem(viewPager.getCurrentItem());
                    gameHallTypeFragment.viewPager.setCurrentItem(0);
                    return;
                }
            }
        }
    }

    /**
     * Implemented by the shown child type fragment so this fragment can drive and read its inner
     * pager.
     */
    public interface GameHallListener {
        void onGameTypeSelected(int position, BeanIdTitle title);

        int getCurrentItem();
    }

    public void setOnGameHallListener(GameHallListener gameHallListener) {
        this.gameHallListener = gameHallListener;
    }
}
