/*
 * Shows a searchable, paged gift list in a recycler view, loaded from GameApi with the current
 * keyword. Each keystroke, the search button and the keyboard search action all store a trimmed
 * keyword, mark every pending request as outdated, then call onRefresh. onRefresh resets page to 1
 * and reloads with refresh set, while onLoadMore appends the next page. Every load registers an id
 * in requestStates, so responses from requests superseded by a newer search are dropped. The page
 * counter is shared between both load paths and only advances when a response is accepted.
 */
package com.a3733.gamebox.ui.gift;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.melsavio.libraries.widget.ClearEditText;

import com.a3733.gamebox.R;
import com.a3733.gamebox.adapter.GiftCenterAdapter;
import com.a3733.gamebox.bean.BeanGame;
import com.a3733.gamebox.bean.JBeanGitfCenter;
import com.a3733.gamebox.ui.BaseRecyclerActivity;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import util.ActivityLauncher;
import util.ToastUtil;
import util.DensityUtil;
import util.KeyboardUtil;
import util.ClickUtil;

import api.GameApi;
import app.api.HttpCallback;

public class GiftCenterHomeActivity extends BaseRecyclerActivity {

    /**
     * TAB_ALL is the tab value passed on every list request made here.
     */
    public static final int TAB_ALL = 0;
    public static final int TAB_RECHARGE = 1;
    public static final int TAB_FREE = 2;

    public static void start(Context context) {
        Intent intent = new Intent(context, GiftCenterHomeActivity.class);
        ActivityLauncher.start(context, intent);
    }

    @BindView(R.id.rlTop)
    View rlTop;

    @OnClick({R.id.back, R.id.tvSearch})
    public void OnClick(View v) {
        // Repeated taps in quick succession are ignored, so one tap cannot trigger finish or
        // search twice.
        if (ClickUtil.isFastClick()) return;
        int id = v.getId();
        if (id == R.id.back) {
            finish();
        } else if (id == R.id.tvSearch) {
            search();
        }
    }

    @BindView(R.id.etSearch)
    ClearEditText etSearch;

    public String keyword = "";
    // Request id -> true once the request is outdated and its errors should be ignored
    public Map<Long, Boolean> requestStates = new HashMap<>();

    public GiftCenterAdapter giftAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_gift_center_home;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityLauncher.setLightStatusBar(mActivity, true);
        // Posting defers the change until rlTop is laid out and has layout params, then pushes the
        // header down by the status bar height.
        rlTop.post(new Runnable() {
            @Override
            public void run() {
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) rlTop.getLayoutParams();
                layoutParams.topMargin = DensityUtil.getStatusBarHeight(getResources());
                rlTop.setLayoutParams(layoutParams);
            }
        });
        bindSearchListeners();
        giftAdapter = new GiftCenterAdapter(mActivity);
        recyclerView.setAdapter(giftAdapter);
        initEmptyView();
    }

    @Override
    public void initData() {
    }

    public final void loadGifts(boolean refresh) {
        // A millisecond timestamp serves as the request id, and it is registered as current
        // (false) before the call is sent.
        final Long requestId = System.currentTimeMillis();
        requestStates.put(requestId, false);
        GameApi.getInstance().getGiftCenterList(TAB_ALL, keyword, page, mActivity, new HttpCallback<JBeanGitfCenter>() {
            @Override
            public void onOk(JBeanGitfCenter jBeanGitfCenter) {
                // A true entry means a later search outdated this request. For example, typing "a"
                // and then "ab" marks the "a" request true before the "ab" request is registered,
                // so late "a" results are not mixed into the "ab" list.
                if (requestStates.get(requestId)) {
                    return;
                }
                List<BeanGame> giftList = jBeanGitfCenter.getData().getList();
                giftAdapter.addItems(giftList, refresh);
                // The first argument is true only when this page returned at least one item.
                recyclerView.onOk(giftList.size() > 0, null);
                // The page advances only after accepted results, so a failed load leaves page
                // unchanged and a retry asks for the same page.
                page++;
            }

            @Override
            public void onNg(int code, String msg) {
                // Errors from outdated requests are ignored; the null check covers a view that is
                // no longer bound.
                if (!requestStates.get(requestId)) {
                    if (recyclerView != null) {
                        recyclerView.onNg(code, msg);
                    }
                }
            }
        });
    }

    public final void cancelPendingRequests() {
        if (requestStates.isEmpty()) {
            return;
        }
        // Every known id is flagged, including requests that already finished, so any response
        // still in flight is discarded.
        for (Long requestId : requestStates.keySet()) {
            requestStates.put(requestId, true);
        }
    }

    public final TextWatcher createSearchWatcher() {
        return new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Each edit starts a fresh first-page load with the trimmed text, even while the
                // user is still typing.
                String text = s.toString().trim();
                keyword = text;
                cancelPendingRequests();
                onRefresh();
            }
        };
    }

    public final void search() {
        String keyword = etSearch.getText().toString().trim();
        // An empty keyword only adds a toast; the refresh below still runs with the empty keyword,
        // and the keyboard stays open.
        if (TextUtils.isEmpty(keyword)) {
            ToastUtil.showToast(mActivity, getString(R.string.please_enter_the_game_name));
        } else {
            hideKeyboardAndClearFocus();
        }
        this.keyword = keyword;
        cancelPendingRequests();
        onRefresh();
    }

    public final void hideKeyboardAndClearFocus() {
        if (etSearch != null) {
            KeyboardUtil.hideKeyboard(mActivity, etSearch);
            etSearch.clearFocus();
        }
    }

    @Override
    public void finish() {
        // The keyboard is hidden before the activity closes.
        hideKeyboardAndClearFocus();
        super.finish();
    }

    public final void initEmptyView() {
        View emptyView = View.inflate(mActivity, R.layout.layout_xiao_hao_empty, null);
        TextView tvEmpty = emptyView.findViewById(R.id.tvEmpty);
        tvEmpty.setText(R.string.no_gift_bag);
        emptyLayout.setEmptyView(emptyView);
    }

    public final void bindSearchListeners() {
        etSearch.addTextChangedListener(createSearchWatcher());
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Returning true consumes the search action; any other IME action falls through to
                // default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    search();
                    return true;
                }
                return false;
            }
        });
    }

    @Override
    public void onRefresh() {
        // page is reset before loadGifts, so the request asks for page 1 and refresh=true has the
        // adapter replace its items instead of appending.
        page = 1;
        if (recyclerView != null) {
            recyclerView.scrollToPosition(0);
        }
        loadGifts(true);
    }

    @Override
    public void onLoadMore() {
        loadGifts(false);
    }
}
