/*
 * Builds a category screen: it fetches the category list, makes one pager page per category, links
 * a TabLayout to the pager, and keeps a drop-down type picker (flGameType), its label and the
 * pager in step. After the view exists, loadTabs fills the pager, sets up the picker, selects the
 * first tab and subscribes to RxBus classify messages, which then select tabs by id. selectedType,
 * tvGameType and flGameType share the current title, and applyBackground recolours the screen for
 * category "40". refresh reloads everything unless a load is already running.
 */
package com.a3733.gamebox.ui.gamehall;

import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;

import com.a3733.gamebox.R;
import com.a3733.gamebox.adapter.homepage.CommonFragmentStatePagerAdapter;
import com.a3733.gamebox.bean.BeanIdTitle;
import com.a3733.gamebox.bean.JBeanGameCateNav;
import com.a3733.gamebox.bean.rxbus.RxBusBaseMessage;
import com.a3733.gamebox.bean.rxbus.RxBusClassifyMessage;
import com.a3733.gamebox.ui.BaseTabFragment;
import com.a3733.gamebox.ui.game.SearchActivity;
import com.a3733.gamebox.widget.ClassifyGameType;
import com.a3733.gamebox.widget.NoScrollViewPager;
import com.google.android.material.tabs.TabLayout;

import fm.jiecao.jcvideoplayer_lib.JCMediaManager;

import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.lang.reflect.Field;
import java.util.List;

import util.ActivityLauncher;
import util.DensityUtil;

import bus.RxBus;

import api.GameApi;
import app.api.HttpCallback;

/**
 * 分类Fragment
 */
public class ClassifyFragment extends BaseTabFragment {

    @BindView(R.id.rootLayout)
    LinearLayout rootLayout;
    @BindView(R.id.ivSearch)
    View ivSearch;
    @BindView(R.id.flGameType)
    ClassifyGameType flGameType;
    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.viewPager)
    NoScrollViewPager viewPager;
    @BindView(R.id.tvGameType)
    TextView tvGameType;
    @BindView(R.id.llGameType)
    LinearLayout llGameType;
    @BindView(R.id.ivGameTypeArrowDown)
    ImageView ivGameTypeArrowDown;

    /**
     * transStatusBar is read from the arguments by readArguments; when true, onViewCreated pads
     * the root by the status bar height.
     */
    public boolean transStatusBar; // 是否透明状态栏
    /**
     * Null until a load returns data; methods that read it check for null or run only after it is
     * set.
     */
    public List<BeanIdTitle> tabTitles;
    public String selectedType = "";
    public CommonFragmentStatePagerAdapter statePagerAdapter;
    /**
     * True from the start of loadTabs until either callback runs; refresh does nothing while it is
     * set.
     */
    public boolean loading;
    /**
     * Created at most once by initRxBus and disposed in onDestroy.
     */
    public Disposable busSubscription;

    /**
     * 获取实例
     *
     * @param transStatusBar 是否透明状态栏
     * @return 分类Fragment实例
     */
    public static ClassifyFragment newInstance(boolean transStatusBar) {
        ClassifyFragment fragment = new ClassifyFragment();
        Bundle args = new Bundle();
        // Stored under "trans_status_bar", the key readArguments reads back.
        args.putBoolean("trans_status_bar", transStatusBar);
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public int getLayoutId() {
        return R.layout.fragment_classify;
    }

    @Override
    public void onViewCreated(View rootView, ViewGroup mContainer, Bundle savedInstanceState) {
        super.onViewCreated(rootView, mContainer, savedInstanceState);
        // The status bar is always made transparent; padding is added only when transStatusBar is
        // set, so content starts below the status bar.
        ActivityLauncher.setStatusBarTransparent(mActivity, true);
        if (transStatusBar) {
            int statusBarHeight = DensityUtil.getStatusBarHeight(getResources());
            rootLayout.setPadding(0, statusBarHeight, 0, 0);
        }
        setupTabLayout();
        initListener();
    }

    @Override
    public void readArguments() {
        Bundle args = getArguments();
        if (args != null) {
            transStatusBar = args.getBoolean("trans_status_bar", false);
        }
    }

    /**
     * Category "40" gets the color_f5f5f6 background and setBg(..., true); every other id,
     * including null or empty, gets white and false.
     */
    public final void applyBackground(String classifyId) {
        if ("40".equals(classifyId)) {
            rootLayout.setBackgroundResource(R.color.color_f5f5f6);
            flGameType.setBg(R.color.color_f5f5f6, true);
        } else {
            rootLayout.setBackgroundResource(R.color.white);
            flGameType.setBg(R.color.white, false);
        }
    }

    /**
     * Reads the private "textView" field of TabView by reflection; when the field is missing or
     * not accessible it prints the stack trace and returns null, so callers must check for null.
     */
    public final TextView findTabTextView(TabLayout.TabView tabView) {
        try {
            Field field = TabLayout.TabView.class.getDeclaredField("textView");
            field.setAccessible(true);
            return (TextView) field.get(tabView);
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
        return null;
    }

    public final void loadTabs() {
        loading = true;
        // A fresh adapter on every call, so a reload replaces all pages rather than appending.
        statePagerAdapter = new CommonFragmentStatePagerAdapter(getChildFragmentManager());
        GameApi.getInstance().getGameClassList(mActivity, new HttpCallback<JBeanGameCateNav>() {
            @Override
            public void onOk(JBeanGameCateNav jBeanGameCategoryNav) {
                loading = false;
                // loading is cleared before this check so a destroyed fragment never leaves
                // refresh blocked.
                if (destroyed) return;
                // 设置标题
                JBeanGameCateNav.DataBean data = jBeanGameCategoryNav.getData();
                // With no data the pager gets an empty adapter, and the picker, first-tab
                // selection and bus subscription are skipped.
                if (null == data) {
                    viewPager.setAdapter(statePagerAdapter);
                    return;
                }

                tabTitles = data.getClassList();
                // Each title adds exactly one page, so i is also the pager position; e.g. ids [5,
                // 40, 7] give pages 0 ClassifyChildFragment(0), 1 ClassifyTabChildFragment, 2
                // ClassifyChildFragment(2).
                for (int i = 0; i < tabTitles.size(); i++) {
                    BeanIdTitle idTitle = tabTitles.get(i);
                    if ("40".equals(idTitle.getId())) {
                        statePagerAdapter.addItem(ClassifyTabChildFragment.newInstance(idTitle), idTitle.getTitle());
                    } else {
                        statePagerAdapter.addItem(ClassifyChildFragment.newInstance(i, idTitle), idTitle.getTitle());
                    }
                }
                viewPager.setAdapter(statePagerAdapter);
                // The picker's index is used directly as the pager position; a null title only
                // toggles the picker open or closed.
                flGameType.initXiaoHaoGameType(mActivity, tabTitles, new ClassifyGameType.OnGameTypeSelectedListener() {
                    @Override
                    public void onGameTypeSelected(int index, BeanIdTitle idTitle) {
                        if (idTitle == null) {
                            toggleGameType();
                            return;
                        }
                        String classifyId = idTitle.getId();
                        selectedType = idTitle.getTitle();
                        tvGameType.setText(selectedType);
                        toggleGameType();
                        viewPager.setCurrentItem(index);
                        applyBackground(classifyId);
                    }
                });
                // The bus subscription starts only after tabTitles and the pager exist, so
                // selectTabById never handles a message before the tabs are built.
                selectFirstTab();
                initRxBus();
            }

            @Override
            public void onNg(int code, String msg) {
                // On failure the pager still gets the empty adapter and tabTitles keeps its
                // previous value.
                loading = false;
                viewPager.setAdapter(statePagerAdapter);
            }
        });
    }

    public final void collapseGameType() {
        flGameType.hide();
        Animation anim = AnimationUtils.loadAnimation(mActivity, R.anim.rotate_180_0);
        // setFillAfter keeps the arrow at its end rotation after the animation finishes.
        anim.setFillAfter(true);
        ivGameTypeArrowDown.startAnimation(anim);
    }

    public final void setupTabLayout() {
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Selected tab text is made bold and unselected text reset to the default
                // typeface; each call repeats the reflection lookup.
                if (findTabTextView(tab.view) != null) {
                    findTabTextView(tab.view).setTypeface(Typeface.DEFAULT_BOLD);
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                if (findTabTextView(tab.view) != null) {
                    findTabTextView(tab.view).setTypeface(Typeface.DEFAULT);
                }
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        tabLayout.setupWithViewPager(viewPager);
        viewPager.setNoScroll(false);
    }

    public final void expandGameType() {
        flGameType.show();

        Animation anim = AnimationUtils.loadAnimation(mActivity, R.anim.rotate_0_180);
        anim.setFillAfter(true);
        ivGameTypeArrowDown.startAnimation(anim);
    }

    public final void selectFirstTab() {
        // Only called once tabTitles is assigned; an empty list leaves the pager and label
        // untouched.
        if (tabTitles.isEmpty()) return;
        if (flGameType.isShown()) {
            collapseGameType();
        }

        // Unlike selectTabById, this does not call applyBackground, so the current colour stays.
        selectedType = tabTitles.get(0).getTitle();
        tvGameType.setText(selectedType);
        flGameType.refreshStatus(selectedType);
        viewPager.setCurrentItem(0);
    }

    public final void selectTabById(String classifyId) {
        // Does nothing until tabs have loaded.
        if (tabTitles != null) {
            if (flGameType.isShown()) {
                collapseGameType();
            }
            // An empty id falls back to the first tab; otherwise the first title with a matching
            // id wins, and an unknown id leaves the pager where it is.
            if (TextUtils.isEmpty(classifyId)) {
                selectFirstTab();
            } else {
                for (int i = 0; i < tabTitles.size(); i++) {
                    if (classifyId.equals(tabTitles.get(i).getId())) {
                        selectedType = tabTitles.get(i).getTitle();
                        tvGameType.setText(selectedType);
                        flGameType.refreshStatus(selectedType);
                        viewPager.setCurrentItem(i);
                        break;
                    }
                }
            }
            // Runs for empty and unknown ids too, which gives them the white background.
            applyBackground(classifyId);
        }
    }

    public final void toggleGameType() {
        if (flGameType.isShown()) {
            collapseGameType();
        } else {
            expandGameType();
        }
    }

    public final void initListener() {
        bindClick(ivSearch, new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                SearchActivity.start(mActivity, null);
            }
        });

        bindClick(llGameType, new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                toggleGameType();
                // After toggling, the picker is refreshed with the label text, or with "全部" when
                // selectedType is empty or still "类型".
                if (!isEmpty(selectedType) && !selectedType.equals("类型")) {
                    selectedType = tvGameType.getText().toString();
                } else {
                    selectedType = "全部";
                }
                flGameType.refreshStatus(selectedType);
            }
        });
    }

    public final void initRxBus() {
        // loadTabs runs again on refresh; this check keeps one subscription only.
        if (busSubscription == null) {
            busSubscription = RxBus.getInstance().toObservable(RxBusClassifyMessage.class)
                    .subscribe(new Consumer<RxBusClassifyMessage>() {
                        @Override
                        public void accept(@NonNull RxBusClassifyMessage bean) throws Exception {
                            selectTabById(bean.getClassifyId());
                        }
                    });
        }
    }

    @Override
    public void onDestroy() {
        // Releases the shared media player and disposes the bus subscription before the base
        // teardown.
        JCMediaManager.instance().releaseMediaPlayer();
        RxBus.unsubscribe(busSubscription);
        super.onDestroy();
    }

    @Override
    public void onViewCreated(@androidx.annotation.NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Tab loading starts from this overload; the status bar, tab listener and click bindings
        // are set in the three-argument onViewCreated.
        loadTabs();
    }

    public void refresh() {
        if (!loading) {
            // Calls clear for String, RxBusBaseMessage and RxBusClassifyMessage on the bus before
            // the tabs reload.
            RxBus.getInstance().clear(String.class);
            RxBus.getInstance().clear(RxBusBaseMessage.class);
            RxBus.getInstance().clear(RxBusClassifyMessage.class);
            loadTabs();
        }
    }

    /**
     * Moves the pager only: the label, picker status and background are left unchanged, and an
     * unmatched or null-entry list changes nothing.
     */
    public void setGameHallViewPagerClassIndex(String classId){
        if (tabTitles != null && !tabTitles.isEmpty()){
            for (int i = 0; i < tabTitles.size(); i++) {
                BeanIdTitle beanIdTitle = tabTitles.get(i);
                if (beanIdTitle != null && beanIdTitle.getId().equals(classId)){
                    // Selects position i, the matching title's index, like selectTabById.
                    viewPager.setCurrentItem(i);
                    return;
                }
            }
        }
    }
}
