/*
 * Lists games matching a typed name for a screen that expects a result back. Every edit of the
 * search box resets to page 1 and reloads, scrolling further loads the next page, and a tap
 * returns the chosen game. The page and keyword fields are shared state: loadGames reads both when
 * it sends a request and again when the reply arrives, and it shows a reply only if both still
 * match. page goes up by one only after a page has been shown.
 */
package com.a3733.gamebox.tab.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.widget.Toolbar;

import java.util.List;

import api.GameApi;
import app.api.HttpCallback;
import butterknife.BindView;
import com.a3733.gamebox.R;
import com.a3733.gamebox.adapter.BaseGameAdapter;
import com.a3733.gamebox.bean.BeanGame;
import com.a3733.gamebox.bean.JBeanXiaoHaoChooseGame;

/**
 * Picks a game for the vest trade lists' filter: the games with accounts on sale, searched by
 * name as it is typed (api/xiaohao/gameList); a tap hands the game back ("game_bean", result
 * code RESULT_CHOSEN) and closes the screen.
 */
public class TransactionXiaoHaoChooseGameActivity extends BaseVestActivity {

    /**
     * Equals Activity.RESULT_FIRST_USER (1), not RESULT_OK (-1), so the calling screen must
     * compare the result code with this constant.
     */
    public static final int RESULT_CHOSEN = 1;

    @BindView(R.id.etSearch)
    EditText etSearch;

    /**
     * Holds the trimmed search text; it starts empty, so a load before any typing sends an empty
     * keyword.
     */
    public String keyword = "";
    public BaseGameAdapter adapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_transaction_choose_game;
    }

    @Override
    public void setupToolbar(Toolbar toolbar) {
        toolbar.setTitle(R.string.choose_game);
        super.setupToolbar(toolbar);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        adapter = new BaseGameAdapter(mActivity) {
            @Override
            public void onGameClick(BeanGame game, View iconView) {
                // The game travels as an Intent extra, so BeanGame must be Serializable or
                // Parcelable for this putExtra call to compile.
                setResult(RESULT_CHOSEN, new Intent().putExtra("game_bean", game));
                finish();
            }
        };
        recyclerView.setAdapter(adapter);
        // Sends one request per edit: typing "ab" loads for "a" and then for "ab". Leading and
        // trailing spaces are trimmed, so " ab " searches "ab".
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                keyword = s.toString().trim();
                onRefresh();
            }
        });
    }

    @Override
    public void onRefresh() {
        page = 1;
        loadGames();
    }

    @Override
    public void onLoadMore() {
        loadGames();
    }

    public final void loadGames() {
        // Copied before the call because the callback runs later, after more typing or a refresh
        // may have changed the fields.
        final int requestPage = page;
        final String requestKeyword = keyword;
        GameApi.getInstance().getChooseGameList(mActivity, page, keyword, new HttpCallback<JBeanXiaoHaoChooseGame>() {
            @Override
            public void onOk(JBeanXiaoHaoChooseGame bean) {
                // Drops stale replies: if "a" and then "ab" were sent and the reply for "a"
                // arrives late, it finds keyword "ab" and is ignored, so it cannot mix into the
                // newer results.
                if (requestPage != page || !requestKeyword.equals(keyword)) {
                    return;
                }
                // A reply without data or without a list is reported as nothing more to load.
                List<BeanGame> list = bean.getData() == null ? null : bean.getData().getList();
                if (list == null) {
                    recyclerView.onOk(false, null);
                    return;
                }
                // The flag is true only for a page-1 reply, which tells a new search or refresh
                // apart from a further page.
                adapter.addItems(list, requestPage == 1);
                // An empty page reports that there is no more to load.
                recyclerView.onOk(!list.isEmpty(), null);
                // Advanced only after a page is shown; a failure leaves page unchanged, so the
                // next load-more asks for the same page again.
                page++;
            }

            @Override
            public void onNg(int code, String msg) {
                recyclerView.onNg(code, msg);
            }
        });
    }
}
