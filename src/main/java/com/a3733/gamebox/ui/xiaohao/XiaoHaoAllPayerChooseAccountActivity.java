/*
 * Shows a paged, searchable list of accounts to pick from. It runs in one of two modes: either the
 * text field drives the search, or, when it is started with a rebate record whose game has a
 * non-empty title, the search is fixed to that title and the field is hidden. Each text change
 * stores the trimmed keyword, marks all earlier requests stale in selectedAccounts and refreshes.
 * Each request remembers its own id and drops its callback once that id is marked. On a refresh in
 * rebate mode, one extra entry with id -1 is appended to the returned page.
 */
package com.a3733.gamebox.ui.xiaohao;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;

import com.a3733.gamebox.R;
import com.a3733.gamebox.adapter.BuyXiaoHaoAllPlayerChooseAccountAdapter;
import com.a3733.gamebox.bean.BeanGame;
import com.a3733.gamebox.bean.BeanStatus;
import com.a3733.gamebox.bean.JBeanFanli;
import com.a3733.gamebox.bean.JBeanXiaoHaoAllPlayer;
import com.a3733.gamebox.ui.BaseRecyclerActivity;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import util.ToastUtil;
import util.KeyboardUtil;

import api.GameApi;
import app.api.HttpCallback;

public class XiaoHaoAllPayerChooseAccountActivity extends BaseRecyclerActivity implements TextWatcher {

    @BindView(R.id.etSearch)
    EditText etSearch;

    /**
     * Extra key under which startByFanLi passes the rebate record and initData reads it back.
     */
    public static String EXTRA_FANLI_GAME = "fanli_game";
    public JBeanFanli.BeanFanli fanli;

    public BuyXiaoHaoAllPlayerChooseAccountAdapter accountAdapter;
    public String searchKeyword;
    /**
     * Set to true by onRefresh and to false by onLoadMore. It decides whether the extra entry is
     * appended in rebate mode.
     */
    public boolean isRefresh;
    public boolean fromFanli;
    /**
     * Maps each request id to a stale flag: false while the request is current, true once a newer
     * search has started.
     */
    public Map<Long, Boolean> selectedAccounts = new HashMap<>();
    public String gameTitle;

    @Override
    public int getLayoutId() {
        return R.layout.activity_xiao_hao_all_player_choose_account;
    }

    @Override
    public void initData() {
        fanli = (JBeanFanli.BeanFanli) getIntent().getSerializableExtra(EXTRA_FANLI_GAME);
    }

    @Override
    public void setupToolbar(Toolbar toolbar) {
        toolbar.setTitle(getString(R.string.select_trumpet));
        super.setupToolbar(toolbar);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Rebate mode is enabled only when the record, its game and a non-empty game title are all
        // present.
        if (fanli != null) {
            BeanGame game = fanli.getGame();
            if (game != null) {
                gameTitle = game.getTitle();
                if (!isEmpty(gameTitle)) {
                    fromFanli = true;
                }
            }
        }

        // The field is hidden in rebate mode, but the text listener is still attached.
        etSearch.setVisibility(fromFanli ? View.GONE : View.VISIBLE);
        etSearch.addTextChangedListener(this);

        // Focus is requested 500 ms later. The view is read again from the field and null-checked
        // before use.
        etSearch.postDelayed(new Runnable() {
            @Override
            public void run() {
                View etSearch = XiaoHaoAllPayerChooseAccountActivity.this.etSearch;
                if (etSearch != null) {
                    etSearch.setFocusable(true);
                    etSearch.setFocusableInTouchMode(true);
                    etSearch.requestFocus();
                }
            }
        }, 500);

        accountAdapter = new BuyXiaoHaoAllPlayerChooseAccountAdapter(mActivity);
        recyclerView.setAdapter(accountAdapter);
        if (fromFanli) {
            accountAdapter.setIsFromFanli(true);
        }
        setupEmptyView();
        // In rebate mode every load filters by the game title instead of typed text.
        if (fromFanli) {
            searchKeyword = gameTitle;
        }
    }

    // Marks every pending request as stale so its result is ignored.
    public final void selectAll() {
        // An empty map means no request has been made, so there is nothing to mark.
        if (selectedAccounts.isEmpty()) {
            return;
        }
        Set<Long> set = selectedAccounts.keySet();
        // Putting a value under an existing key does not change the map's structure, so writing
        // while iterating keySet does not break the iteration.
        for (Long key : set) {
            selectedAccounts.put(key, true);
        }
    }

    public final void setupEmptyView() {
        View empty = View.inflate(mActivity, R.layout.layout_xiao_hao_empty, null);
        TextView tvEmpty = empty.findViewById(R.id.tvEmpty);
        tvEmpty.setText(R.string.no_trumpet);
        emptyLayout.setEmptyView(empty);
    }

    public final void loadAccounts() {
        // The request id is the start time in milliseconds. It is registered as current (false)
        // before the call is sent.
        final Long requestId = System.currentTimeMillis();
        selectedAccounts.put(requestId, false);
        GameApi.getInstance().getAllPlayerList(mActivity, page, String.valueOf(1), searchKeyword, new HttpCallback<JBeanXiaoHaoAllPlayer>() {
            @Override
            public void onOk(JBeanXiaoHaoAllPlayer result) {
                // A request that was marked stale by a later keystroke returns here without
                // touching the list.
                if (selectedAccounts.get(requestId)) {
                    return;
                }
                if (result != null) {
                    JBeanXiaoHaoAllPlayer.DataBean data = result.getData();
                    List<JBeanXiaoHaoAllPlayer.DataBean.XiaoHaoAllPlayerList> list = data.getList();
                    // The extra entry is built only for loads started by onRefresh in rebate mode.
                    if (fromFanli && isRefresh) {
                        JBeanXiaoHaoAllPlayer.DataBean.XiaoHaoAllPlayerList item = new JBeanXiaoHaoAllPlayer.DataBean.XiaoHaoAllPlayerList();
                        item.setNickname(getString(R.string.master_account_3733));
                        // The id -1 distinguishes this built entry from the entries the server
                        // returns.
                        item.setId(-1);

                        BeanGame game = fanli.getGame();
                        if (game != null) {
                            BeanStatus statusInfo;
                            // When the page is empty, the name and package come from the rebate
                            // game, and a new status with a green color and the "normal" text is
                            // created.
                            if (list.isEmpty()) {
                                item.setGameName(game.getTitle());
                                item.setPkgName(game.getPackageName());

                                statusInfo = new BeanStatus();
                                statusInfo.setColor("#47a83a");
                                statusInfo.setStr(getString(R.string.normal));
                            } else {
                                // When the page has items, the game name, icon and status are
                                // copied from the first returned item.
                                JBeanXiaoHaoAllPlayer.DataBean.XiaoHaoAllPlayerList itemExist = list.get(0);
                                item.setGameName(itemExist.getGameName());
                                item.setGameIcon(itemExist.getGameIcon());

                                statusInfo = itemExist.getStatusInfo();
                            }
                            item.setStatusInfo(statusInfo);
                        }

                        // The extra entry goes after the server items. This makes the list
                        // non-empty, so onOk reports items even when the server returned none.
                        list.add(item);
                    }
                    // page == 1 replaces the adapter's items; a later page appends to them.
                    accountAdapter.addItems(list, page == 1);
                    page++;
                    recyclerView.onOk(list.size() > 0, null);
                }
            }

            @Override
            public void onNg(int errorCode, String errorMsg) {
                // Errors from stale requests are dropped, just like their successes.
                if (selectedAccounts.get(requestId)) {
                    return;
                }
                recyclerView.onNg(errorCode, errorMsg);
            }
        });
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        // Every change triggers a new request from page 1.
        searchKeyword = charSequence.toString().trim();
        // Earlier requests are marked stale before onRefresh registers the new id, so the new
        // request stays current.
        selectAll();
        onRefresh();
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    @Override
    public void onRefresh() {
        page = 1;
        isRefresh = true;
        loadAccounts();
    }

    @Override
    public void onLoadMore() {
        isRefresh = false;
        loadAccounts();
    }

    @Override
    public void finish() {
        // Hides the keyboard for the search field before the activity closes.
        KeyboardUtil.hideKeyboard(mActivity, etSearch);
        super.finish();
    }

    /**
     * Opens the page for a result with the rebate record attached. A null record shows a toast,
     * and nothing is started.
     */
    public static void startByFanLi(Activity activity, JBeanFanli.BeanFanli fanli, int requestCode) {
        if (fanli == null) {
            ToastUtil.showToast(activity, activity.getString(R.string.missing_parameter));
            return;
        }
        Intent intent = new Intent(activity, XiaoHaoAllPayerChooseAccountActivity.class);
        intent.putExtra(EXTRA_FANLI_GAME, fanli);
        activity.startActivityForResult(intent, requestCode);
    }
}
