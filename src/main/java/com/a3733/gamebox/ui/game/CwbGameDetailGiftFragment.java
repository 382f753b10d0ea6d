/*
 * Shows the gift packs of one game in a list that is kept in step with a row of category tabs.
 * When the fragment becomes visible, it either loads gifts at once or first fetches the user's
 * XiaoHao accounts. An account is picked through selectAccount, which stores its id and reloads
 * the list for it. loadGiftCards fetches pages of cards, reorders them, and fills
 * UpGiftBagAdapter, showing an empty header when the first page has no cards. The selected account
 * is held in a static field, so it carries over to later instances of this fragment.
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

import com.a3733.cwbgamebox.adapter.UpGiftBagAdapter;
import com.a3733.gamebox.R;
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

import bus.RxBus;

import util.LoadingHelper;
import util.DensityUtil;
import util.ClickUtil;

import app.api.HttpCallback;
import api.GameApi;

import app.account.UserSession;

import app.util.CommentManager;
import app.util.PriceTextHelper;

public class CwbGameDetailGiftFragment extends BaseRecyclerFragment {

    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.rlXiaoHao)
    RelativeLayout rlXiaoHao;
    @BindView(R.id.tvXiaoHao)
    TextView tvXiaoHao;
    @BindView(R.id.tvTip)
    TextView tvTip;

    public UpGiftBagAdapter adapter;
    public BeanGame game;
    public Disposable loadSubscription;
    public boolean isLoadingMore;
    public List<JBeanXiaoHaoChooseAccount.DataBean.XiaoHaoAccountBean> accountList;
    /**
     * Sent unchanged as the sort parameter with every gift request; nothing in this class
     * reassigns it.
     */
    public String sortCode = "100";
    /**
     * Set while a tab tap is driving the list scroll, so onScrolled does not push the tab
     * selection back and fight the scroll. It is cleared when the list goes idle.
     */
    public boolean isTabScrolling = false;
    /**
     * True while the list is being dragged or settling, so tab selections made by onScrolled are
     * not turned into another scroll.
     */
    public boolean isUserScrolling = false;
    /**
     * Stays null until an account is selected, so games that skip account loading send a null
     * account id with their card requests.
     */
    public String tipXiaoHaoId = null;
    /**
     * Static, so the choice outlives this fragment; loadAccounts checks that it is still in the
     * freshly loaded list before reusing it.
     */
    public static JBeanXiaoHaoChooseAccount.DataBean.XiaoHaoAccountBean sSelectedAccount;
    /**
     * Created on first use and then reused; showAccountSelectDialog passes it current data on
     * every open.
     */
    public XiaohaoGiftSelectDialog selectDialog;

    /**
     * Stores the game under "item", the same key that readArguments reads back.
     */
    public static CwbGameDetailGiftFragment newInstance(BeanGame game) {
        CwbGameDetailGiftFragment fm = new CwbGameDetailGiftFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("item", game);
        fm.setArguments(bundle);
        return fm;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_cwb_game_detail_gift;
    }

    @Override
    public void onViewCreated(View view, ViewGroup container, Bundle savedInstanceState) {
        super.onViewCreated(view, container, savedInstanceState);

        adapter = new UpGiftBagAdapter(mActivity);
        recyclerView.setAdapter(adapter);
        // Both load-more and pull-to-refresh are turned off, so loading is started only by
        // visibility changes, account selection and onLoadMore.
        recyclerView.setLoadMoreEnabled(false);
        swipeRefreshLayout.setEnabled(false);

        // Marks the fragment for repopulating whenever a user refresh event is posted; the
        // subscription is disposed in onDestroyView.
        loadSubscription = RxBus.getInstance().toObservable(UserSession.UserRefreshEvent.class)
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

    @Override
    public boolean isAutoRefreshFirstTime() {
        // Returning false means the first load is started by onShownChanged, not by the base
        // class.
        return false;
    }

    @Override
    public void onShownChanged(boolean shown, boolean manual) {
        super.onShownChanged(shown, manual);
        // Hiding the fragment starts no network work; each time it is shown again, the data is
        // reloaded.
        if (!shown) {
            return;
        }
        // Games with these two class ids load gifts straight away with no account. All other games
        // resolve an account first, so the card request can carry its id.
        if(game.getClassid().equals("41") ||game.getClassid().equals("115")){
            onRefresh();
        }else {
            loadAccounts();
        }

    }

    public final void loadAccounts() {
        if (game == null) return;
        // Every outcome ends in a gift list refresh. A non-empty list refreshes through
        // selectAccount; an empty list, missing data or an error calls onRefresh directly, with
        // tipXiaoHaoId left as it was.
        GameApi.getInstance().getXiaoHaoListByGameIdDefault(mActivity, game.getId(), new HttpCallback<JBeanXiaoHaoChooseAccount>() {
            @Override
            public void onOk(JBeanXiaoHaoChooseAccount o) {
                LoadingHelper.dismiss();
                if (o != null) {
                    JBeanXiaoHaoChooseAccount.DataBean data = o.getData();
                    if (data != null) {
                        accountList = data.getList();
                        // A non-empty list shows the account selector and hides the tip.
                        // Re-selecting the stored account refreshes its nickname and reloads the
                        // cards.
                        if (accountList != null && !accountList.isEmpty()) {
                            tvTip.setVisibility(View.GONE);
                            rlXiaoHao.setVisibility(View.VISIBLE);
                            // 数据变化后，重新选中或更新
                            if (sSelectedAccount == null) {
                                // 默认选中第一个
                                selectAccount(accountList.get(0));
                            } else {
                                // 判断选中的是否还在
                                if(containsSelectedAccount()){
                                    // 更新选中信息
                                    selectAccount(sSelectedAccount);
                                }else {
                                    // 默认选中第一个
                                    selectAccount(accountList.get(0));
                                }
                            }
                        }else {
                            rlXiaoHao.setVisibility(View.GONE);
                            tvTip.setVisibility(View.VISIBLE);
                            // Uses the server's text when there is one, and otherwise a built-in
                            // prompt to create a game account.
                            if(isEmpty(data.getText())){
                                tvTip.setText(R.string.please_create_a_game_account_first);
                            }else {
                                tvTip.setText(data.getText());
                            }
                            // Loads the cards even without an account, so the list is not left
                            // blank.
                            onRefresh();
                        }
                    }else {
                        onRefresh();
                    }
                }else {
                   onRefresh();
                }
            }

            @Override
            public void onNg(int errorCode, String message) {
                LoadingHelper.dismiss();
                onRefresh();
            }
        });
    }


    /**
     * Fetches one page of cards for the selected account, with sortCode. If no game is set, it
     * shows the empty header and makes no request.
     */
    public final void loadGiftCards(int page) {
        if (game == null) {
            addEmptyHeader();
            return;
        }
        GameApi.getInstance().getCardIndexList(game.getId(), null, tipXiaoHaoId, page, sortCode, mActivity, new HttpCallback<JBeanCardList>() {
            @Override
            public void onOk(JBeanCardList o) {
                // The page parameter here shadows the field, while
                // CwbGameDetailGiftFragment.this.page reads the field. Callers pass the field, so
                // both agree unless the field changes while the request is in flight.
                List<BeanCard> list = o.getData().getList();
                sortCards(list);
                // Only an empty first page shows the "no gift bag" header; an empty later page
                // just appends nothing.
                if (CwbGameDetailGiftFragment.this.page == 1) {
                    if (list.isEmpty()) {
                        addEmptyHeader();
                    } else {
                        adapter.setHeaderViewHolder(null);
                    }
                } else {
                    adapter.setHeaderViewHolder(null);
                }
                // Passing page == 1 replaces the list instead of appending; the header is cleared
                // on a non-empty first page and on later pages so the empty placeholder does not
                // sit above loaded cards.
                adapter.addItems(list, page == 1);
                // Advances the field after each success, so onLoadMore asks for the following
                // page. For example, refresh sets 1, and a success leaves 2.
                CwbGameDetailGiftFragment.this.page++;
                recyclerView.onOk(false, o.getMsg());
            }

            // Runs only when there are at least two cards and the first card has an empty QQ
            // group. Each card with a group is then moved to the front. [A, B(q), C(q)] becomes
            // [B, A, C] and then [C, B, A], so the moved cards end up in reverse order.
            public final void sortCards(List<BeanCard> list) {
                // 区游戏排序
                if (list != null && list.size() > 1) {
                    if (isEmpty(list.get(0).getQqQun())) {
                        // Iterates over a copy because the loop removes and inserts into the list
                        // itself.
                        for (BeanCard beanCard : new ArrayList<>(list)) {
                            // The game is attached only in this branch, so cards from lists that
                            // skip the reordering keep whatever game the response gave them.
                            beanCard.setGame(game);
                            if (!isEmpty(beanCard.getQqQun())) {
                                list.remove(beanCard);
                                list.add(0, beanCard);
                            }
                        }
                    }
                }
            }

            @Override
            public void onNg(int errorCode, String message) {
                // Failures are handed to the list widget; the page field is not advanced, so a
                // retry asks for the same page.
                recyclerView.onNg(errorCode, message);
            }
        });
    }

    /**
     * Splits cards into four buckets by class id and emits them in a fixed order: "23", "24",
     * "22", then all others. Empty buckets are dropped, so cards with class ids "22" and "99" give
     * two groups, "22" first. It also rebuilds the tabs from the result.
     */
    public final List<BeanCardMulti> groupCards(List<BeanCard> cards) {
        List<BeanCardMulti> cardLists = new ArrayList<>();

        List<BeanCard> vipClassList = new ArrayList<>();
        List<BeanCard> wxClassList = new ArrayList<>();
        List<BeanCard> qqClassList = new ArrayList<>();
        List<BeanCard> kfClassList = new ArrayList<>();
        // 区分 礼包
        for (int i = 0; i < cards.size(); i++) {
            BeanCard bcb = cards.get(i);
            if (bcb.getClassid().equals("22")) {
                vipClassList.add(bcb);
            } else if (bcb.getClassid().equals("23")) {
                wxClassList.add(bcb);
            } else if (bcb.getClassid().equals("24")) {
                qqClassList.add(bcb);
            } else {
                kfClassList.add(bcb);
            }
        }
        if (!CollectionUtils.isEmpty(wxClassList)) {
            BeanCardMulti vipCardList = new BeanCardMulti();
            vipCardList.setCardList(wxClassList);
            // Each group's title comes from the class name of its first card.
            vipCardList.setType(wxClassList.get(0).getClassName());
            cardLists.add(vipCardList);
        }
        if (!CollectionUtils.isEmpty(qqClassList)) {
            BeanCardMulti vipCardList = new BeanCardMulti();
            vipCardList.setCardList(qqClassList);
            vipCardList.setType(qqClassList.get(0).getClassName());
            cardLists.add(vipCardList);
        }
        if (!CollectionUtils.isEmpty(vipClassList)) {
            BeanCardMulti vipCardList = new BeanCardMulti();
            vipCardList.setCardList(vipClassList);
            vipCardList.setType(vipClassList.get(0).getClassName());
            cardLists.add(vipCardList);
        }
        if (!CollectionUtils.isEmpty(kfClassList)) {
            BeanCardMulti vipCardList = new BeanCardMulti();
            vipCardList.setCardList(kfClassList);
            vipCardList.setType(kfClassList.get(0).getClassName());
            cardLists.add(vipCardList);
        }
        initTabs(cardLists);
        return cardLists;
    }

    @Override
    public void onRefresh() {
        isLoadingMore = false;
        // Resets to the first page so the next successful load replaces the list.
        page = 1;
        loadGiftCards(page);
    }


    @Override
    public void onLoadMore() {
        // Uses the field as advanced by the previous successful load.
        loadGiftCards(page);
    }


    public final void showAccountSelectDialog() {
        if (selectDialog == null) {
            selectDialog = new XiaohaoGiftSelectDialog(mActivity);
        }
        // Data is pushed on every open, so a reused dialog shows the latest account list and
        // selection.
        selectDialog.initData(accountList, sSelectedAccount);
        selectDialog.setOnSelectListener(new XiaohaoGiftSelectDialog.OnSelectListener() {
            @Override
            public void onSelect(JBeanXiaoHaoChooseAccount.DataBean.XiaoHaoAccountBean account) {
                // A null selection is ignored and leaves the current account in place.
                if(account!=null){
                    selectAccount(account);
                }
            }
        });
        selectDialog.show();

    }

    /**
     * Creates one tab per group in group order, so tab index i matches list item i. Existing tabs
     * are removed first, so rebuilding does not duplicate them.
     */
    public final void initTabs(List<BeanCardMulti> cardLists) {
        final List<String> tabTitles = new ArrayList<String>();
        for (int i = 0; i < cardLists.size(); i++) {
            tabTitles.add(cardLists.get(i).getType());
        }
        tabLayout.removeAllTabs();
        for (int i = 0; i < tabTitles.size(); i++) {
            TabLayout.Tab tab_0 = tabLayout.newTab();
            tab_0.setText(tabTitles.get(i));//设置标题
            tabLayout.addTab(tab_0);
        }
        // Styling is applied after all tabs are added, so it covers every new tab.
        PriceTextHelper.applyTabStyle(mActivity, tabLayout);

        setupScrollListeners();
    }

    /**
     * Requires that accountList and sSelectedAccount are both non-null; loadAccounts calls it only
     * in the branch where they are.
     */
    public final boolean containsSelectedAccount() {
        boolean hasMatch = false;
        for (JBeanXiaoHaoChooseAccount.DataBean.XiaoHaoAccountBean account : accountList) {
            // Matches on account id, not identity, since the stored account object comes from an
            // earlier response.
            if (sSelectedAccount.getId() == (account.getId())) {
                hasMatch = true;
                break;
            }
        }
        return hasMatch;
    }

    /*** 手动  recyclerView 跟 tabLayout 滚动， 使两者状态一致*/
    public final void setupScrollListeners() {
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {

            @Override
            public void onScrollStateChanged(@androidx.annotation.NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // The scroll started by a tab tap counts as finished only at idle, so the settling
                // phase still holds back onScrolled.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    isTabScrolling = false;
                }
                isUserScrolling = newState == RecyclerView.SCROLL_STATE_DRAGGING || newState == RecyclerView.SCROLL_STATE_SETTLING;
            }

            @Override
            public void onScrolled(@androidx.annotation.NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                if (isTabScrolling) {
                    return;
                }
                LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                if (layoutManager == null) {
                    return;
                }
                // 获取可见的第一个 Item 的位置
                int firstVisibleIndex = layoutManager.findFirstVisibleItemPosition();
                layoutManager.findLastVisibleItemPosition();

                layoutManager.getItemCount();
                TabLayout tLayout = tabLayout;
                // Selects the tab whose index equals the first visible item, which relies on one
                // list item per tab group.
                tLayout.setScrollPosition(firstVisibleIndex, 0f, true);
                tLayout.selectTab(tLayout.getTabAt(firstVisibleIndex));
            }
        });
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                Log.i("onTabSelected", "[onTabSelected] ==>  : =====================点击 ================" + tab.getPosition());
                // Selections caused by onScrolled during a drag or fling stop here, so they do not
                // start a competing scroll.
                if (isUserScrolling) return;

                isTabScrolling = true;
                int position = tab.getPosition();
                LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                if (layoutManager != null) {
                    int firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition();
                    // An off-screen target uses smoothScrollToPosition. A visible target is
                    // scrolled by its child's top offset so it lines up at the top. For example,
                    // with first visible 3 and target 5, it scrolls by the top of child 2.
                    if (position > layoutManager.findLastVisibleItemPosition() || position < firstVisibleItemPosition) {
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

    public final void addEmptyHeader() {
        // Skips the work when the fragment is detached or the activity is closing, since inflating
        // needs a live activity.
        if(mActivity == null) return;
        if (mActivity.isFinishing()) return;
        View view = View.inflate(mActivity, R.layout.layout_xiao_hao_empty, null);
        RecyclerView.LayoutParams params = new RecyclerView.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, DensityUtil.dp2px(350.0F));
        // The header is a fixed 350dp tall and fills the width, regardless of the list's height.
        view.setLayoutParams(params);

        TextView tvEmpty = view.findViewById(R.id.tvEmpty);
        tvEmpty.setText(R.string.no_gift_bag);
        // The header content is static and set once here, so binding has nothing to update.
        adapter.setHeaderViewHolder(new HMBaseViewHolder(view) {
            @Override
            public void onBind(int position) {

            }
        });
    }


    /**
     * Stores the choice both statically and as a string id for requests, pushes the id to the
     * adapter, then reloads from page 1 so the list matches the new account.
     */
    public final void selectAccount(JBeanXiaoHaoChooseAccount.DataBean.XiaoHaoAccountBean account) {
        sSelectedAccount = account;
        tipXiaoHaoId = String.valueOf(account.getId());
        tvXiaoHao.setText(sSelectedAccount.getNickname());
        if (adapter != null) {
            adapter.setTipXiaoHaoId(tipXiaoHaoId);
        }
        onRefresh();
    }


    public final void showDownloadDialog() {
        // Asks the user to enter the game to create a XiaoHao account before claiming gifts.
        // Confirming opens the app manager; cancelling does nothing.
        CommentManager.getInstance().showConfirmDownloadDialog(mActivity, game,
                getString(R.string.please_enter_the_game_to_create_a_trumpet_and_receive_the_gift_bag),
                getString(R.string.download_game), getString(R.string.download_later), new ConfirmDownloadDialog.OnDialogClickListener() {
                    @Override
                    public void onConfirm() {
                        AppManagerActivity.start(mActivity, 0, false, true);
                    }

                    @Override
                    public void onCancel() {
                    }
                });
    }


    @OnClick({R.id.rlXiaoHao,R.id.tvTip})
    public void onClick(View v) {
        // Rapid repeat taps are dropped, so a double tap cannot open two dialogs.
        if (ClickUtil.isFastClick())
            return;
        switch (v.getId()) {
            case R.id.rlXiaoHao:
                showAccountSelectDialog();
                break;
            case R.id.tvTip:
                showDownloadDialog();
                break;

        }
    }

    @Override
    public void onDestroyView() {
        // Disposes the event subscription before the view is torn down, so events no longer set
        // flags on this fragment.
        RxBus.unsubscribe(loadSubscription);
        super.onDestroyView();
    }
}
