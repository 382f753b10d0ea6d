/*
 * Lets the user search a paged list of games by keyword. Each edit of the search box stores the
 * trimmed text in keyword and triggers onRefresh, either at once or after a short delay when
 * ClickUtil reports rapid input. onRefresh resets page to 1 and calls loadGames, while onLoadMore
 * calls loadGames with the current page. A successful response replaces or extends the adapter's
 * items and advances page for the next load.
 */
package com.a3733.gamebox.ui.xiaohao;

import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.a3733.gamebox.R;
import com.a3733.gamebox.adapter.accountsale.AccountSaleChooseGameAdapter;
import com.a3733.gamebox.bean.JBeanAccountSaleChooseGameList;
import com.a3733.gamebox.ui.BaseRecyclerActivity;

import java.util.List;

import api.GameApi;
import app.api.HttpCallback;

import util.ActivityLauncher;
import util.KeyboardUtil;
import util.ClickUtil;

public class AccountSaleChooseGameActivity extends BaseRecyclerActivity implements TextWatcher {

    @BindView(R.id.etSearch)
    EditText etSearch;

    /**
     * Created in initView; the loadGames callback writes into it, so initView must run before any
     * load completes.
     */
    public AccountSaleChooseGameAdapter adapter;

    /**
     * Holds null until the first text change, so a load before that sends a null keyword.
     */
    public String keyword;

    // Runs the refresh that onTextChanged skipped, once typing pauses.
    public final Runnable refreshTask = new Runnable() {
        @Override
        public void run() {
            onRefresh();
        }
    };

    @Override
    public int getLayoutId() {
        return R.layout.activity_account_sale_choose;
    }

    @Override
    public void setupToolbar(Toolbar toolbar) {
        // Blanks the toolbar's own title so the custom tvTitle view carries the heading.
        toolbar.setTitle("");
        TextView tvTitle = toolbar.findViewById(R.id.tvTitle);
        tvTitle.setText(getString(R.string.select_game));
        super.setupToolbar(toolbar);
    }

    @Override
    public void initData() {

    }

    public final void showEmptyView() {
        // Inflated with no parent and given a transparent background before emptyLayout takes it
        // as the view for an empty list.
        View emptyView = View.inflate(mActivity, R.layout.layout_xiao_hao_empty, null);
        emptyView.setBackgroundColor(Color.TRANSPARENT);
        TextView tvEmpty = emptyView.findViewById(R.id.tvEmpty);
        tvEmpty.setText(getString(R.string.no_games_found));
        emptyLayout.setEmptyView(emptyView);
    }

    /**
     * The page argument is the page requested; on success the page field becomes page + 1. For
     * example, a refresh loads page 1 and sets page to 2, so the next onLoadMore asks for page 2
     * and then sets 3. A failure or a null response or data leaves page unchanged, so the next
     * load asks for the same page again.
     */
    public final void loadGames(final int page) {
        GameApi.getInstance().getAccountSaleGameList(mActivity, page, keyword, new HttpCallback<JBeanAccountSaleChooseGameList>() {
            @Override
            public void onOk(JBeanAccountSaleChooseGameList jBeanAccountSaleChooseGameList) {
                if (jBeanAccountSaleChooseGameList != null) {
                    JBeanAccountSaleChooseGameList.DataBean data = jBeanAccountSaleChooseGameList.getData();
                    if (data != null) {
                        List<JBeanAccountSaleChooseGameList.GameBean> list = data.getList();
                        // Page 1 replaces the current items and later pages append, so a new
                        // keyword never mixes with old results.
                        adapter.addItems(list, page == 1);
                        recyclerView.onOk(list.size() > 0, null);
                        AccountSaleChooseGameActivity.this.page = page + 1;
                    }
                }
            }

            @Override
            public void onNg(int code, String msg) {
                recyclerView.onNg(code, msg);
            }
        });
    }

    @Override
    public void onRefresh() {
        page = 1;
        loadGames(page);
    }

    @Override
    public void onLoadMore() {
        loadGames(page);
    }

    @OnClick(R.id.ivClose)
    public void onClickDelete(View view) {
        // Clearing the text fires onTextChanged, which reloads the list with an empty keyword.
        etSearch.setText("");
    }

    @Override
    public void finish() {
        // Hides the keyboard while etSearch is still attached, before the activity closes.
        KeyboardUtil.hideKeyboard(mActivity, etSearch);
        super.finish();
    }

    public final void initView() {
        showEmptyView();
        etSearch.addTextChangedListener(this);
        adapter = new AccountSaleChooseGameAdapter(mActivity);
        recyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityLauncher.setLightStatusBar(mActivity, true);
        initView();
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) { }

    /**
     * The keyword is stored before the throttle check, and a skipped refresh runs once typing
     * pauses, so the latest trimmed text is always loaded.
     */
    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        keyword = s.toString().trim();
        // Cancels any queued refresh so at most one delayed refresh is pending.
        etSearch.removeCallbacks(refreshTask);

        // 短时间内连续输入时跳过刷新，停顿后再刷新一次
        if (ClickUtil.isFastClick(200)) {
            // Each rapid keystroke removes and reposts the task, so the refresh runs 200 ms after
            // the last rapid change.
            etSearch.postDelayed(refreshTask, 200);
            return;
        }
        
        onRefresh();
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
