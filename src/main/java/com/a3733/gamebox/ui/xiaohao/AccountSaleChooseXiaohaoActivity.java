/*
 * Lists the accounts available for sale in one game, chosen by a caller through start. The caller
 * passes the game id, name and icon as extras, and initData copies them into fields. initView
 * shows a header with the game's name and icon only when both are present. Paging works through
 * onRefresh, onLoadMore and loadGames: page 1 replaces the list, later pages append, and page
 * advances only after a successful response. With no game id, loadGames shows a toast and closes
 * the screen instead of sending a request.
 */
package com.a3733.gamebox.ui.xiaohao;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.a3733.gamebox.R;
import com.a3733.gamebox.adapter.accountsale.AccountSaleChooseXiaohaoAdapter;
import com.a3733.gamebox.bean.JBeanAccountSaleChooseXiaohaoList;
import com.a3733.gamebox.ui.BaseRecyclerActivity;

import java.util.List;

import api.GameApi;
import app.api.HttpCallback;
import image.ImageLoader;

import util.ActivityLauncher;
import util.ToastUtil;

public class AccountSaleChooseXiaohaoActivity extends BaseRecyclerActivity {

    @BindView(R.id.tvGameName)
    TextView tvGameName;
    @BindView(R.id.ivGameIcon)
    ImageView ivGameIcon;
    @BindView(R.id.llGameInfo)
    LinearLayout llGameInfo;

    public AccountSaleChooseXiaohaoAdapter adapter;

    /**
     * gameId is required for loading; gameName and gameIcon only feed the header.
     */
    public String gameId;
    public String gameName;
    public String gameIcon;

    /**
     * start writes these keys and initData reads them, so the two must use the same values.
     */
    private static final String KEY_GAME_ID = "game_id";
    private static final String KEY_GAME_NAME = "game_name";
    private static final String KEY_GAME_ICON = "game_icon";

    /**
     * The requestCode goes to startActivityForResult, so the caller's onActivityResult receives
     * results tagged with it.
     */
    public static void start(Activity activity, String gameId, String gameName, String gameIcon, int requestCode) {
        Intent intent = new Intent(activity, AccountSaleChooseXiaohaoActivity.class);
        intent.putExtra(KEY_GAME_ID, gameId);
        intent.putExtra(KEY_GAME_NAME, gameName);
        intent.putExtra(KEY_GAME_ICON, gameIcon);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_account_sale_choose_xiaohao;
    }

    @Override
    public void setupToolbar(Toolbar toolbar) {
        toolbar.setTitle("");
        TextView tvTitle = toolbar.findViewById(R.id.tvTitle);
        tvTitle.setText(getString(R.string.select_trumpet));
        super.setupToolbar(toolbar);
    }

    @Override
    public void initData() {
        // getStringExtra returns null for a missing extra, which isEmpty then treats as no game.
        gameId = this.getIntent().getStringExtra(KEY_GAME_ID);
        gameName = this.getIntent().getStringExtra(KEY_GAME_NAME);
        gameIcon = this.getIntent().getStringExtra(KEY_GAME_ICON);
    }

    public final void showEmptyView() {
        View emptyView = View.inflate(mActivity, R.layout.layout_xiao_hao_empty, null);
        emptyView.setBackgroundColor(Color.TRANSPARENT);
        TextView tvEmpty = emptyView.findViewById(R.id.tvEmpty);
        tvEmpty.setText(getString(R.string.the_current_game_is_not_available_for_sale));
        emptyLayout.setEmptyView(emptyView);
    }

    public final void loadGames(final int page) {
        // Checked before every request; finish closes the screen, and the return keeps the call
        // from being sent.
        if (isEmpty(gameId)) {
            ToastUtil.showToast(mActivity, getString(R.string.please_select_a_game_first));
            finish();
            return;
        }

        GameApi.getInstance().getAccountSaleXiaohaoList(mActivity, gameId, page, new HttpCallback<JBeanAccountSaleChooseXiaohaoList>() {
            @Override
            public void onOk(JBeanAccountSaleChooseXiaohaoList jBeanAccountSaleChooseXiaohaoList) {
                if (jBeanAccountSaleChooseXiaohaoList != null) {
                    JBeanAccountSaleChooseXiaohaoList.DataBean jData = jBeanAccountSaleChooseXiaohaoList.getData();
                    if (jData != null) {
                        List<JBeanAccountSaleChooseXiaohaoList.XiaohaoBean> list = jData.getList();
                        // Page 1 replaces the list and later pages append to it.
                        adapter.addItems(list, page == 1);
                        recyclerView.onOk(list.size() > 0, null);
                        // Advances only on success, so a failed onLoadMore retries the same page.
                        AccountSaleChooseXiaohaoActivity.this.page = page + 1;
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


    public final void initView() {
        showEmptyView();
        adapter = new AccountSaleChooseXiaohaoAdapter(mActivity);
        recyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        recyclerView.setAdapter(adapter);
        // Reads the fields initData fills. If either the name or the icon is empty, the whole
        // header row is hidden.
        if (isEmpty(gameName) || isEmpty(gameIcon)) {
            llGameInfo.setVisibility(View.GONE);
        } else {
            llGameInfo.setVisibility(View.VISIBLE);
            tvGameName.setText(gameName);
            ImageLoader.loadUrlDefault(mActivity, gameIcon, ivGameIcon);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityLauncher.setLightStatusBar(mActivity, true);
        initView();
    }
}
