/*
 * Builds one game-hall classification page: a horizontal row of game-type tags above a tabbed
 * pager of ClassifyTabChildListFragment lists, with one list per category theme returned for the
 * page's BeanIdTitle id. Loading happens in a chain. onViewCreated sets up the tag row and
 * requests the type categories. When that succeeds, the tags are filled and the themes are
 * requested, and when that succeeds, the tabs are built and an RxBus subscription may start. A
 * game type picked from the tags, from the filter dialog or from a bus message is passed to the
 * list pages with setGameType and followed by onAutoRefresh, so those lists reload from their
 * first page.
 */
package com.a3733.gamebox.ui.gamehall;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import cn.melsavio.libraries.base.HMFragmentPagerAdapter;

import com.a3733.gamebox.R;
import com.a3733.gamebox.adapter.UpGameTypeAdapter;
import com.a3733.gamebox.bean.BeanIdTitle;
import com.a3733.gamebox.bean.JBeanGameCateNav;
import com.a3733.gamebox.bean.JBeanUpCate;
import com.a3733.gamebox.bean.rxbus.RxBusBaseMessage;
import com.a3733.gamebox.ui.BaseTabFragment;
import com.a3733.gamebox.widget.dialog.UpFilterDialog;
import com.google.android.material.tabs.TabLayout;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

import util.ClickUtil;

import api.GameApi;
import app.api.HttpCallback;

import common.CollectionUtils;

import bus.RxBus;

public class ClassifyTabChildFragment extends BaseTabFragment {
    /**
     * Bundle key under which newInstance stores the serializable BeanIdTitle and readArguments
     * reads it back.
     */
    public static final String BEAN_ID_TITLE_KEY = "BeanIdTitle";

    @BindView(R.id.ivFilter)
    ImageView ivFilter;
    @BindView(R.id.tvFilter)
    TextView tvFilter;
    @BindView(R.id.llFilter)
    View llFilter;

    @BindView(R.id.rvTag)
    RecyclerView rvTag;
    private UpGameTypeAdapter typeAdapter;
    /**
     * Tag row contents as shown: a local all-types item with id "0", followed by the server list;
     * handleFilterMessage searches this list to scroll to a matching id.
     */
    private List<JBeanUpCate.BeanUpCateItem> upCateItems;

    /**
     * Themes from the last successful theme request; page selection and the title lookups index
     * into this list.
     */
    private List<JBeanGameCateNav.CateThemeBean> cateThemeList;
    /**
     * Pages created by initCateTabs, in tab order; tag picks and bus messages apply the game type
     * to each of them.
     */
    private List<ClassifyTabChildListFragment> listFragments = new ArrayList<>();
    private BeanIdTitle beanIdTitle;
    private Disposable rxBusDisposable;
    private final String defaultTypeId = "1";
    /**
     * Index of the page last reported by onPageSelected; the filter dialog reads the list fragment
     * at this index from the pager adapter.
     */
    private int currentPosition = 0;
    /**
     * Packs the id and title into the arguments bundle so the fragment can be recreated with the
     * same data.
     */
    public static ClassifyTabChildFragment newInstance(BeanIdTitle idTitle) {
        ClassifyTabChildFragment fragment = new ClassifyTabChildFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable(BEAN_ID_TITLE_KEY, idTitle);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_classify_tab_child;
    }

    @Override
    public void readArguments() {
        if (getArguments() != null) {
            beanIdTitle = (BeanIdTitle) getArguments().getSerializable(BEAN_ID_TITLE_KEY);
        }
    }

    @Override
    public void setupTabs() {
        super.setupTabs();
        // Registered inside setupTabs, which initCateTabs calls once the themes load, to track the
        // selected page.
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {}

            @Override
            public void onPageSelected(int i) {
                // A position without a matching theme leaves the filter untouched but still
                // updates currentPosition below.
                if (CollectionUtils.isValidIndex(cateThemeList, i)) {
                    JBeanGameCateNav.CateThemeBean bean = cateThemeList.get(i);
                    // The filter stays hidden for every tab
                    if (bean != null && defaultTypeId.equals(bean.getOldId())) {
                        llFilter.setVisibility(View.GONE);
                    } else {
                        llFilter.setVisibility(View.GONE);
                    }
                }
                currentPosition = i;
            }

            @Override
            public void onPageScrollStateChanged(int i) {}
        });
    }


    @OnClick({R.id.llFilter})
    public void OnClick(View view) {
        // Taps inside the click-throttle window are ignored, so rapid taps do not open several
        // dialogs.
        if(ClickUtil.isFastClick()){
            return;
        }
        if (view.getId() == R.id.llFilter) {
            // Before the themes load there is no adapter, so the tap does nothing.
            if(pagerAdapter==null || currentPosition < 0){
                return;
            }
            // The dialog works on the current page only: it starts from that page's game type and,
            // on selection, reloads only that list.
            ClassifyTabChildListFragment listFragment = (ClassifyTabChildListFragment) pagerAdapter.getItem(currentPosition);
            Dialog dialog = new UpFilterDialog(requireActivity(), new UpFilterDialog.OnFilterSelectListener() {
                @Override
                public void onFilterSelected(int typeId) {

                    listFragment.setGameType(typeId);
                    listFragment.onAutoRefresh();
                }
            },listFragment.getGameType());
            // Dismissal restores the black text and the plain icon, whichever way the dialog
            // closes.
            dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialogInterface) {
                    tvFilter.setTextColor(getResources().getColor(R.color.black));
                    ivFilter.setImageResource(R.mipmap.ic_transaction_filter);
                }
            });
            // Highlights the filter control while the dialog is open.
            tvFilter.setTextColor(getResources().getColor(R.color.colorPrimary));
            ivFilter.setImageResource(R.mipmap.ic_transaction_filter_sel);
            dialog.show();
        }
    }

    @Override
    public void onViewCreated(View view, ViewGroup container, Bundle savedInstanceState) {
        super.onViewCreated(view, container, savedInstanceState);

        // Tags scroll horizontally in a single row.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mActivity);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvTag.setLayoutManager(linearLayoutManager);
        // Setup filter
        typeAdapter = new UpGameTypeAdapter(mActivity, new UpGameTypeAdapter.OnTypeSelectListener() {
            @Override
            public void onTypeSelected(JBeanUpCate.BeanUpCateItem item) {
                // Picking a tag parses its id as an int, applies it to every page and reloads each
                // page from page one; the all-types item gives type 0.
                if (listFragments != null) {
                    for (ClassifyTabChildListFragment fragment : listFragments) {
                        fragment.setGameType(Integer.parseInt(item.getId()));
                        fragment.onAutoRefresh();
                    }
                }
            }
        });
        rvTag.setAdapter(typeAdapter);

        // Starts the load chain; the theme tabs are requested only after this call succeeds.
        loadUpCategories();
    }

    private void loadCateNav() {

        // Requests the themes for this page's BeanIdTitle id, so readArguments must already have
        // set beanIdTitle.
        GameApi.getInstance().getCateTheme(beanIdTitle.getId(), mActivity,
                new HttpCallback<JBeanGameCateNav>() {

                    @Override
                    public void onOk(JBeanGameCateNav bean) {
                        // The reply can arrive after the fragment is destroyed, when its views
                        // must not be touched.
                        if (destroyed) {
                            return;
                        }

                        JBeanGameCateNav.DataBean dataBean = bean.getData();

                        cateThemeList = dataBean.getCateThemeList();

                        // Tabs are built before the bus subscription, so a bus message can find
                        // the pages by title.
                        initCateTabs();
                        initRxBus();
                    }

                    @Override
                    public void onNg(int code, String msg) {

                    }
                });
    }

    private void initCateTabs() {
        // With no themes or no arguments, the pager is left unbuilt and the pager adapter keeps
        // its previous value.
        if (CollectionUtils.isEmpty(cateThemeList) || beanIdTitle == null) {
            return;
        }
        // The adapter uses the child fragment manager, so the pages belong to this fragment.
        pagerAdapter = new HMFragmentPagerAdapter(getChildFragmentManager());

        // Cleared so that a repeated theme load does not keep pages from an earlier adapter.
        listFragments.clear();
        String parentId = beanIdTitle.getId();
        for (JBeanGameCateNav.CateThemeBean cateThemeBean : cateThemeList) {
            // Null themes get no page.
            if (cateThemeBean != null) {
                ClassifyTabChildListFragment fragment = ClassifyTabChildListFragment.newInstance(parentId, cateThemeBean);
                pagerAdapter.addItem(fragment, cateThemeBean.getTitle());
                listFragments.add(fragment);
            }
        }
        // Each tab gets the selected or normal text style as its selection changes.
        bindTabListener();
        setupTabs();
        // Keeps two pages alive on either side of the current one, so switching between nearby
        // tabs does not rebuild their lists.
        viewPager.setOffscreenPageLimit(2);
        if (CollectionUtils.isNotEmpty(cateThemeList)) {
            for (int i = 0; i < cateThemeList.size(); i++) {
                // Opens on the first tab titled "最新", or on the first tab if no tab has that
                // title; for example, titles ["A", "最新"] select index 1.
                if (cateThemeList.get(i) != null && "最新".equals(cateThemeList.get(i).getTitle())) {
                    viewPager.setCurrentItem(i);
                    return;
                }
            }
            viewPager.setCurrentItem(0);
        }
    }

    private void loadUpCategories() {

        GameApi.getInstance().getUpCategories(mActivity,
                new HttpCallback<JBeanUpCate>() {
                    @Override
                    public void onOk(JBeanUpCate bean) {

                        List<JBeanUpCate.BeanUpCateItem> list = bean.getData().getList();
                        // A new list is built on each reply, with a local all-types item at the
                        // front whose id "0" becomes game type 0 in the list pages.
                        upCateItems = new ArrayList<>();
                        JBeanUpCate.BeanUpCateItem allItem = new JBeanUpCate.BeanUpCateItem();
                        allItem.setId("0");
                        allItem.setTitle("全部");
                        upCateItems.add(allItem);
                        upCateItems.addAll(list);
                        typeAdapter.addItems(upCateItems, true);

                        // Theme tabs are loaded only after the categories arrive, so a failed
                        // category request leaves the page without tabs.
                        loadCateNav();
                    }

                    @Override
                    public void onNg(int code, String msg) {

                    }
                });
    }

    private void handleFilterMessage(RxBusBaseMessage msg) {

        // The message object's string form must be an integer type id; it is applied to every
        // page, marked in the tag row and scrolled into view.
        if (msg.getObject() == null) {
            return;
        }

        if (listFragments != null) {
            for (ClassifyTabChildListFragment fragment : listFragments) {
                fragment.setGameType(Integer.parseInt(msg.getObject().toString()));
                fragment.onAutoRefresh();
            }
        }

        typeAdapter.setDefaultStatus(Integer.parseInt(msg.getObject().toString()));
        if (upCateItems != null) {
            // Scrolls to the first tag whose id equals the message's string; for example, object 5
            // matches a tag with id "5".
            for (int i = 0; i < upCateItems.size(); i++) {
                if (upCateItems.get(i).getId().equals(msg.getObject().toString())) {
                    rvTag.scrollToPosition(i);
                    return;
                }
            }
        }
    }

    private void bindTabListener() {
        // With no tab layout there is nothing to style.
        if (null == tabLayout) {
            return;
        }

        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                styleTab(tab, true);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                styleTab(tab, false);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
    }

    private void styleTab(TabLayout.Tab tab, boolean selected) {
        // The custom view is inflated on first use; its android.R.id.text1 TextView receives the
        // style.
        if (null == tab.getCustomView()) {
            tab.setCustomView(R.layout.layout_tab_text);
        }
        TextView tv = (TextView) tab.getCustomView().findViewById(android.R.id.text1);
        tv.setTextAppearance(
                getContext(),
                selected ? R.style.up_tab_select_style : R.style.up_tab_normal_style);
    }


    private void initRxBus() {
        // 收到 最新/最热 消息时切换到对应的 最新/最热 页
        if ("40".equals(beanIdTitle.getId()) && rxBusDisposable == null) {
            // The null check keeps a single subscription even if the theme request succeeds more
            // than once; the subscription is disposed in onDestroy.
            rxBusDisposable = RxBus.getInstance().toObservable(RxBusBaseMessage.class)
                    .subscribe(new Consumer<RxBusBaseMessage>() {
                        @Override
                        public void accept(RxBusBaseMessage msg) throws Exception {
                            // Code 10003 selects the tab titled "最热" and code 10004 the tab titled
                            // "最新", then the message's type is applied; other codes are ignored.
                            if (msg.getCode() == 10003 &&
                                    "40".equals(beanIdTitle.getId())) {
                                setGameHallViewPagerClassIndex("最热");
                                handleFilterMessage(msg);
                            } else if (msg.getCode() == 10004
                                     && "40".equals(beanIdTitle.getId())) {
                                setGameHallViewPagerClassIndex("最新");
                                handleFilterMessage(msg);
                            }
                        }
                    });
        }
    }


    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        View view = getView();
        if (view != null) {
            // Transparent so that the parent's background shows behind this page.
            view.setBackgroundResource(R.color.transparent);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Ends the bus subscription, so messages stop reaching a destroyed fragment.
        RxBus.unsubscribe(rxBusDisposable);
    }


    private void setGameHallViewPagerClassIndex(String title) {
        // Selects the first tab whose title equals the given one; with no match or no themes yet,
        // the current page stays.
        if (null == cateThemeList || cateThemeList.isEmpty()) {
            return;
        }
        for (int i = 0; i < cateThemeList.size(); i++) {
            JBeanGameCateNav.CateThemeBean tab =  cateThemeList.get(i);
            if (tab!=null&&tab.getTitle().equals(title)) {
                viewPager.setCurrentItem(i);
                return;
            }
        }
    }
}
