/*
 * Every edit of the search box calls onRefresh, which takes the typed text as keyword, resets page
 * to 1 and runs loadGames. Load-more runs loadGames with the same keyword and the next page.
 * loadGames captures the keyword it sent and applies a reply only while it still matches; only
 * applied replies move page on. Tapping a row calls choose, which returns the game in an intent
 * and closes the screen.
 */
package com.a3733.gamebox.ui.xiaohao;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import cn.melsavio.libraries.base.HMBaseAdapter;
import cn.melsavio.libraries.base.HMBaseViewHolder;

import com.a3733.gamebox.R;
import com.a3733.gamebox.bean.BeanGame;
import com.a3733.gamebox.bean.JBeanXiaoHaoChooseGame;
import com.a3733.gamebox.ui.BaseRecyclerActivity;
import com.bumptech.glide.Glide;

import java.util.List;

import api.GameApi;
import app.api.HttpCallback;

/**
 * Picks the game whose accounts for sale the trade list shows: the games with accounts on sale,
 * searched by name. The chosen game goes back as "game_bean" with result code 1.
 */
public class XiaoHaoChooseGameActivity extends BaseRecyclerActivity implements TextWatcher {

    /**
     * The game is returned under this code rather than RESULT_OK, stored under EXTRA_GAME.
     */
    public static final int RESULT_GAME = 1;
    public static final String EXTRA_GAME = "game_bean";

    @BindView(R.id.etSearch)
    EditText etSearch;

    public GameAdapter adapter;
    /**
     * The search text that the rows on show belong to. It starts empty and is replaced on each
     * refresh.
     */
    public String keyword = "";

    @Override
    public int getLayoutId() {
        return R.layout.activity_xiao_hao_choose_game;
    }

    @Override
    public void initData() {
    }

    @Override
    public void initToolbar() {
        super.initToolbar();
        setTitleText(getString(R.string.xiaohao_choose_game));
        setupBackButton();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        adapter = new GameAdapter();
        recyclerView.setAdapter(adapter);
        // Registered after the adapter exists, because each edit starts a load whose reply fills
        // that adapter.
        etSearch.addTextChangedListener(this);
    }

    @Override
    public void onRefresh() {
        page = 1;
        // Reading the box here means a pull to refresh also searches for whatever is typed.
        keyword = getInputText(etSearch);
        loadGames();
    }

    @Override
    public void onLoadMore() {
        loadGames();
    }

    public final void loadGames() {
        // Captured for the callback. If the user types "ab" then "abc", the "ab" reply arrives
        // while keyword is already "abc" and is discarded.
        String requested = keyword;
        GameApi.getInstance().getChooseGameList(mActivity, page, requested, new HttpCallback<JBeanXiaoHaoChooseGame>() {
            @Override
            public void onOk(JBeanXiaoHaoChooseGame bean) {
                // An answer to a search the user has typed past is dropped.
                if (isClosed() || !requested.equals(keyword)) {
                    return;
                }
                List<BeanGame> list = bean.getData() == null ? null : bean.getData().getList();
                // page is the field, so page 1 replaces the rows. A discarded reply leaves page as
                // the newer search set it.
                adapter.addItems(list, page == 1);
                recyclerView.onOk(list != null && !list.isEmpty(), getString(R.string.xiaohao_choose_game_empty));
                // Moves on only for applied replies, so a failure retries the same page.
                page++;
            }

            @Override
            public void onNg(int code, String msg) {
                if (isClosed()) {
                    return;
                }
                recyclerView.onNg(code, msg);
            }
        });
    }

    public final void choose(BeanGame game) {
        Intent intent = new Intent();
        // BeanGame goes into the intent directly, so it has to be a type putExtra accepts.
        intent.putExtra(EXTRA_GAME, game);
        setResult(RESULT_GAME, intent);
        finish();
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Each keystroke starts a fresh first-page search; replies to earlier keystrokes are
        // dropped in loadGames.
        onRefresh();
    }

    /**
     * One game a row: icon and name; a tap chooses it.
     */
    public class GameAdapter extends HMBaseAdapter<BeanGame> {

        public GameAdapter() {
            super(XiaoHaoChooseGameActivity.this);
        }

        @Override
        public HMBaseViewHolder onCreate(ViewGroup parent, int viewType) {
            return new ViewHolder(inflate(parent, R.layout.item_xiao_hao_choose_game));
        }

        public class ViewHolder extends HMBaseViewHolder {

            @BindView(R.id.ivIcon)
            ImageView ivIcon;
            @BindView(R.id.tvTitle)
            TextView tvTitle;

            public ViewHolder(View itemView) {
                super(itemView);
            }

            @Override
            public void onBind(int position) {
                BeanGame game = getItem(position);
                // Glide shows the placeholder while the icon loads.
                Glide.with(mActivity).load(game.getTitlepic()).placeholder(R.drawable.shape_place_holder).into(ivIcon);
                tvTitle.setText(game.getTitle());
                // The listener is set on every bind, so a reused row chooses the game now bound to
                // it.
                itemView.setOnClickListener(v -> choose(game));
            }
        }
    }
}
