/*
 * Shows a game's gift cards for one chosen game sub-account and keeps a tab bar in step with the
 * list. When the shown-state callback reports hidden as true, the sub-account list is fetched.
 * Choosing an account, automatically or from the select dialog, stores its id in xiaoHaoId and
 * reloads the first page of gifts. Each gift response is reordered, split into groups by class id,
 * handed to the adapter and turned into one tab per group. Tab taps scroll the list and list
 * scrolls select tabs, with the autoScrolling and userScrolling flags stopping each from
 * re-triggering the other.
 */
package com.a3733.gamebox.ui.game;

import common.CollectionUtils;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.melsavio.libraries.base.HMBaseViewHolder;

import com.a3733.gamebox.R;
import com.a3733.gamebox.adapter.GameDetailGiftAdapter;
import com.a3733.gamebox.bean.BeanCard;
import com.a3733.gamebox.bean.BeanCardMulti;
import com.a3733.gamebox.bean.BeanGame;
import com.a3733.gamebox.bean.JBeanCardList;
import com.a3733.gamebox.bean.JBeanXiaoHaoChooseAccount;
import com.a3733.gamebox.ui.BaseRecyclerFragment;
import com.a3733.gamebox.ui.manage.AppManagerActivity;
import com.a3733.gamebox.widget.dialog.ConfirmDownloadDialog;
import com.a3733.gamebox.widget.dialog.XiaohaoGiftSelectDialog;
import com.google.android.material.tabs.TabLayout;

import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

import app.account.UserSession;
import api.GameApi;
import app.api.HttpCallback;
import app.util.CommentManager;
import app.util.PriceTextHelper;

import bus.RxBus;

import util.ClickUtil;
import util.DensityUtil;
import util.LoadingHelper;

/**
 * 游戏详情——礼包
 */
public class GameDetailGiftFragment extends BaseRecyclerFragment {

    @BindView(R.id.tvXiaoHao)
    TextView tvXiaoHao;
    @BindView(R.id.rlXiaoHao)
    RelativeLayout rlXiaoHao;
    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.tvTip)
    TextView tvTip;

    /**
     * Read from the arguments in readArguments. When it is null, loadGifts shows the empty header
     * and loadXiaoHaoAccounts does nothing.
     */
    public BeanGame game;
    /**
     * Sent unchanged as the gift type with every gift list request.
     */
    public String giftType = "100";

    public GameDetailGiftAdapter adapter;

    /**
     * 自动滚动标志，用于防止滚动与Tab切换冲突。
     */
    public boolean autoScrolling = false;
    /**
     * True while the list is being dragged or is settling; a tab selected in that state starts no
     * scroll.
     */
    public boolean userScrolling = false;
    /**
     * Subscription to user refresh events, disposed in onDestroyView.
     */
    public Disposable subscription;
    /**
     * Id of the selected sub-account as a string, sent with each gift request and passed to the
     * adapter; it stays null until selectAccount runs.
     */
    public String xiaoHaoId = null;

    /**
     * Accounts from the latest sub-account response, read by isSelectedAccountInList and the
     * select dialog.
     */
    public List<JBeanXiaoHaoChooseAccount.DataBean.XiaoHaoAccountBean> accountList;

    //在所有实例间共享
    public static JBeanXiaoHaoChooseAccount.DataBean.XiaoHaoAccountBean selectedAccount;
    /**
     * Created on first use and reused for every later opening.
     */
    public XiaohaoGiftSelectDialog selectDialog;
    public boolean tipPending;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_game_detail_gift;
    }

    /**
     * Stores the game under the "item" key that readArguments reads back.
     */
    public static GameDetailGiftFragment newInstance(BeanGame item) {
        GameDetailGiftFragment fragment = new GameDetailGiftFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("item", item);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onViewCreated(View rootView, ViewGroup container, Bundle savedInstanceState) {
        super.onViewCreated(rootView, container, savedInstanceState);

        // Pull-to-refresh and load-more are both turned off, so loading starts only through
        // account selection and the onRefresh calls in this class.
        adapter = new GameDetailGiftAdapter(mActivity);
        recyclerView.setAdapter(adapter);
        recyclerView.setLoadMoreEnabled(false);

        swipeRefreshLayout.setEnabled(false);

        // Sets the base class's needPopulate flag on every user refresh event until onDestroyView
        // disposes the subscription.
        subscription = RxBus.getInstance().toObservable(UserSession.UserRefreshEvent.class)
                .subscribe(new Consumer<UserSession.UserRefreshEvent>() {
                    @Override
                    public void accept(@NonNull UserSession.UserRefreshEvent event) throws Exception {
                        needPopulate = true;
                    }
                });
    }

    @Override
    public void readArguments() {
        game = (BeanGame) getArguments().getSerializable("item");
    }

    /**
     * Requests one page of gifts for the game with the current xiaoHaoId and giftType; with no
     * game it shows the empty header and sends nothing. On success the list is reordered, grouped
     * and handed to the adapter, with the second argument true only for page 1, and the page
     * counter advances. On failure the code and message go to recyclerView.onNg.
     */
    public final void loadGifts(final int page) {
        if (game == null) {
            showEmptyView();
            return;
        }
        GameApi.getInstance().getCardIndexList(game.getId(), null, xiaoHaoId, page, giftType, mActivity, new HttpCallback<JBeanCardList>() {
            @Override
            public void onOk(JBeanCardList jBean) {
                List<BeanCard> list = jBean.getData().getList();
                sortCardsByQqQun(list);
                // On the first page, an empty result shows the empty header. A non-empty first
                // page and any later page remove it.
                if (page == 1) {
                    if (list.isEmpty()) {
                        showEmptyView();
                    } else {
                        adapter.setHeaderViewHolder(null);
                    }
                } else {
                    adapter.setHeaderViewHolder(null);
                }
                adapter.addItems(groupCards(list), page == 1);

                adapter.setTipXiaoHaoId(xiaoHaoId);

                // Advances the base class's page counter so onLoadMore asks for the next page;
                // onRefresh resets it to 1.
                GameDetailGiftFragment.this.page++;
                recyclerView.onOk(false, jBean.getMsg());
            }

            // Moves cards with a non-empty QQ group to the front, unless the first card already
            // has one or there are fewer than two cards. Each match is re-inserted at index 0 in
            // turn, so matches end up in reverse order: [A, B(q), C(q)] becomes [B, A, C] and then
            // [C, B, A]. setGame is called on the cards only in this path.
            public final void sortCardsByQqQun(List<BeanCard> cards) {
                if (cards != null && cards.size() > 1) {
                    BeanCard firstCard = cards.get(0);
                    if (!isEmpty(firstCard.getQqQun())) {
                        return;
                    }
                    // firstCard中qqQun为空，需要重新查找可用的qqQun
                    for (BeanCard card : new ArrayList<>(cards)) {
                        card.setGame(game);
                        if (!isEmpty(card.getQqQun())) {
                            cards.remove(card);
                            cards.add(0, card);
                        }
                    }
                }
            }

            @Override
            public void onNg(int code, String msg) {
                recyclerView.onNg(code, msg);
            }

            // Splits cards into buckets by class id and wraps each non-empty bucket in a
            // BeanCardMulti labelled with the class name of its first card. Cards keep their input
            // order inside a bucket, and groups are emitted as 23, 24, 22, then all other ids. For
            // example, ids [22, 99, 23] give groups 23, 22, other. The tabs are rebuilt from the
            // result before it is returned.
            public final List<BeanCardMulti> groupCards(List<BeanCard> cards) {
                List<BeanCardMulti> groupedCards = new ArrayList<>();
                List<BeanCard> group22 = new ArrayList<>();
                List<BeanCard> group23 = new ArrayList<>();
                List<BeanCard> group24 = new ArrayList<>();
                List<BeanCard> groupOther = new ArrayList<>();

                // Grouping cards by classid
                for (int i = 0; i < cards.size(); i++) {
                    BeanCard card = cards.get(i);
                    if (card.getClassid().equals("22")) {
                        group22.add(card);
                    } else if (card.getClassid().equals("23")) {
                        group23.add(card);
                    } else if (card.getClassid().equals("24")) {
                        group24.add(card);
                    } else {
                        groupOther.add(card);
                    }
                }

                // Adding the groups to the grouped list
                if (!CollectionUtils.isEmpty(group23)) {
                    BeanCardMulti newCardMulti = new BeanCardMulti();
                    newCardMulti.setCardList(group23);
                    newCardMulti.setType(group23.get(0).getClassName());
                    groupedCards.add(newCardMulti);
                }
                if (!CollectionUtils.isEmpty(group24)) {
                    BeanCardMulti newCardMulti = new BeanCardMulti();
                    newCardMulti.setCardList(group24);
                    newCardMulti.setType(group24.get(0).getClassName());
                    groupedCards.add(newCardMulti);
                }
                if (!CollectionUtils.isEmpty(group22)) {
                    BeanCardMulti newCardMulti = new BeanCardMulti();
                    newCardMulti.setCardList(group22);
                    newCardMulti.setType(group22.get(0).getClassName());
                    groupedCards.add(newCardMulti);
                }
                if (!CollectionUtils.isEmpty(groupOther)) {
                    BeanCardMulti newCardMulti = new BeanCardMulti();
                    newCardMulti.setCardList(groupOther);
                    newCardMulti.setType(groupOther.get(0).getClassName());
                    groupedCards.add(newCardMulti);
                }

                // One tab per group in the same order, so tab index i refers to group i.
                setupTabs(groupedCards);

                return groupedCards;
            }

        });
    }

    /**
     * Links list scrolling and tab selection in both directions. setupTabs calls this after every
     * tab rebuild.
     */
    public final void bindListeners() {

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {

            @Override
            public void onScrollStateChanged(@androidx.annotation.NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // autoScrolling is cleared only once the list comes to rest, so a scroll started
                // by a tab tap never updates the tabs while it moves.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    autoScrolling = false;
                }

                userScrolling = (newState == RecyclerView.SCROLL_STATE_DRAGGING || newState == RecyclerView.SCROLL_STATE_SETTLING);
            }

            @Override
            public void onScrolled(@androidx.annotation.NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                if (!autoScrolling) {
                    LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                    if (layoutManager != null) {
                        int firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition();
                        int lastVisibleItemPosition = layoutManager.findLastVisibleItemPosition();
                        int totalItemCount = layoutManager.getItemCount();

                        // Uses the first visible adapter position as the tab index, following the
                        // one-tab-per-group order from setupTabs. selectTab fires onTabSelected,
                        // but userScrolling is true during a drag or fling, so no new scroll
                        // starts.
                        tabLayout.setScrollPosition(firstVisibleItemPosition, 0f, true);
                        tabLayout.selectTab(tabLayout.getTabAt(firstVisibleItemPosition));

                    }
                }
            }
        });

        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                Log.i("onTabSelected", "[onTabSelected] ==>  : " + "=====================点击 ================" + tab.getPosition());

                // autoScrolling is set before any scroll begins so onScrolled leaves the tabs
                // alone until the list is idle.
                if (!userScrolling) {
                    autoScrolling = true;
                    final int position = tab.getPosition();
                    LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                    if (layoutManager == null)
                        return;
                    int firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition();
                    int lastVisibleItemPosition = layoutManager.findLastVisibleItemPosition();
                    // An off-screen target uses smoothScrollToPosition. A visible target is moved
                    // to the top by its child's top offset; for example, with first visible 2 and
                    // tab 4, child 2 with top 300 px scrolls by 300 px.
                    if (position > lastVisibleItemPosition || position < firstVisibleItemPosition) {
                        recyclerView.smoothScrollToPosition(position);
                    } else {
                        int top = recyclerView.getChildAt(position - firstVisibleItemPosition).getTop();
                        recyclerView.smoothScrollBy(0, top);
                    }
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    /**
     * Fetches the game's sub-accounts and picks one. Every result path dismisses the loading
     * indicator and ends in a gift reload: a non-empty list goes through selectAccount, while null
     * data, an empty list and a failure call onRefresh directly.
     */
    public final void loadXiaoHaoAccounts() {
        if (game == null){
            return;
        }
        GameApi.getInstance().getXiaoHaoListByGameIdDefault(mActivity, game.getId(), new HttpCallback<JBeanXiaoHaoChooseAccount>() {
            @Override
            public void onOk(JBeanXiaoHaoChooseAccount jBean) {
                LoadingHelper.dismiss();

                if (jBean == null) {
                    onRefresh();
                    return;
                }

                JBeanXiaoHaoChooseAccount.DataBean data = jBean.getData();
                if (data == null) {
                    onRefresh();
                    return;
                }
                accountList = data.getList();

                if (accountList != null && !accountList.isEmpty()) {
                    tvTip.setVisibility(View.GONE);
                    rlXiaoHao.setVisibility(View.VISIBLE);

                    // Keeps the earlier static choice when its id is still in the new list,
                    // otherwise falls back to the first account.
                    if (selectedAccount == null) {
                        selectAccount(accountList.get(0));
                    } else {
                        //是否还存在，如果存在选择原来的，否则选择第一个
                        if (isSelectedAccountInList()) {
                            selectAccount(selectedAccount);
                        } else {
                            selectAccount(accountList.get(0));
                        }
                    }
                } else {
                    rlXiaoHao.setVisibility(View.GONE);
                    tvTip.setVisibility(View.VISIBLE);
                    // Shows the server's text when present, otherwise the default prompt. Tapping
                    // this tip opens the download dialog.
                    if (isEmpty(data.getText())) {
                        tvTip.setText(R.string.please_create_a_game_account_first);
                    } else {
                        tvTip.setText(data.getText());
                    }
                    onRefresh();
                }
            }

            @Override
            public void onNg(int code, String msg) {
                LoadingHelper.dismiss();

                onRefresh();
            }
        });
    }

    /**
     * Linear search of accountList for selectedAccount's id; both must be non-null, which the only
     * caller guarantees.
     */
    public final boolean isSelectedAccountInList() {
        for (JBeanXiaoHaoChooseAccount.DataBean.XiaoHaoAccountBean bean : accountList) {
            if (selectedAccount.getId() == bean.getId()) {
                return true;
            }
        }
        return false;
    }

    /**
     * Rebuilds the tab bar from the group labels in group order. The bar is hidden for zero or one
     * group, since there is nothing to switch between.
     */
    public final void setupTabs(List<BeanCardMulti> cards) {
        List<String> tabList = new ArrayList<>();
        for (int i = 0; i < cards.size(); i++) {
            BeanCardMulti card = cards.get(i);
            tabList.add(card.getType());
        }

        tabLayout.removeAllTabs();

        for (int i = 0; i < tabList.size(); i++) {
            tabLayout.addTab(tabLayout.newTab().setText(tabList.get(i)));
        }

        tabLayout.setVisibility(tabList.size() <= 1 ? View.GONE : View.VISIBLE);
        PriceTextHelper.applyTabStyle(mActivity, tabLayout);
        bindListeners();
    }

    /**
     * Re-initialises the reused dialog with the current list and selection on every opening and
     * replaces its listener; a null pick is ignored.
     */
    public final void showAccountSelectDialog() {
        if (selectDialog == null) {
            selectDialog = new XiaohaoGiftSelectDialog(mActivity);
        }
        selectDialog.initData(accountList, selectedAccount);

        selectDialog.setOnSelectListener(new XiaohaoGiftSelectDialog.OnSelectListener() {
            @Override
            public void onSelect(JBeanXiaoHaoChooseAccount.DataBean.XiaoHaoAccountBean bean) {
                if (bean != null) {
                    selectAccount(bean);
                }
            }
        });
        selectDialog.show();
    }

    /**
     * Stores the choice in the static field so later lookups and other instances reuse it, updates
     * the label and adapter, then reloads gifts from page 1 for this account.
     */
    public final void selectAccount(JBeanXiaoHaoChooseAccount.DataBean.XiaoHaoAccountBean bean) {
        selectedAccount = bean;
        xiaoHaoId = String.valueOf(selectedAccount.getId());
        tvXiaoHao.setText(selectedAccount.getNickname());
        if (adapter != null) {
            adapter.setTipXiaoHaoId(xiaoHaoId);
        }
        onRefresh();
    }

    /**
     * Returns false, declining the base class's automatic first refresh; gift loading here is
     * started by the account lookup paths.
     */
    @Override
    public boolean isAutoRefreshFirstTime() {
        return false;
    }

    /**
     * Installs a 350 dp header showing the no-gift text. It does nothing when the activity is gone
     * or finishing. A later successful load with a non-empty first page, or any later page,
     * removes it through setHeaderViewHolder(null).
     */
    public final void showEmptyView() {
        if (mActivity == null) {
            return;
        }
        if (mActivity.isFinishing()) {
            return;
        }
        View headerView = View.inflate(mActivity, R.layout.layout_xiao_hao_empty, null);
        headerView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                DensityUtil.dp2px(350.0F)));
        TextView tvEmpty = headerView.findViewById(R.id.tvEmpty);
        tvEmpty.setText(R.string.no_gift_bag);
        adapter.setHeaderViewHolder(new HMBaseViewHolder(headerView) {
            @Override
            public void onBind(int position) {

            }
        });
    }

    @OnClick({R.id.rlXiaoHao, R.id.tvTip})
    public void onClick(View v) {
        // Repeated taps in quick succession are dropped.
        if (ClickUtil.isFastClick())
            return;


        switch (v.getId()) {
            case R.id.rlXiaoHao: {
                showAccountSelectDialog();
                break;
            }
            case R.id.tvTip: {
                showDownloadGameDialog();
                break;
            }

        }
    }

    /**
     * Confirm opens AppManagerActivity; cancel does nothing further.
     */
    public final void showDownloadGameDialog() {
        CommentManager.getInstance().showConfirmDownloadDialog(mActivity, game,
                getString(R.string.please_enter_the_game_to_create_a_trumpet_and_receive_the_gift_bag), getString(R.string.download_game), getString(R.string.download_later),
                new ConfirmDownloadDialog.OnDialogClickListener() {
                    @Override
                    public void onConfirm() {

                        AppManagerActivity.start(mActivity, 0, false, true);
                    }

                    @Override
                    public void onCancel() {

                    }
                });
    }

    @Override
    public void onDestroyView() {
        // Unsubscribes before super tears down the views, so later events are no longer delivered.
        RxBus.unsubscribe(subscription);
        super.onDestroyView();
    }

    @Override
    public void onShownChanged(boolean hidden, boolean byInit) {
        super.onShownChanged(hidden, byInit);
        // Accounts, and through them gifts, are reloaded when this callback reports hidden as
        // true.
        if (hidden) {
                loadXiaoHaoAccounts();
        }
    }

    @Override
    public void onRefresh() {
        // Resets paging so loadGifts requests page 1 and the empty-header check runs again.
        tipPending = false;
        page = 1;
        loadGifts(page);
    }

    @Override
    public void onLoadMore() {
        loadGifts(page);
    }
}
