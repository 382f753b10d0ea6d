/*
 * Shows a game's question-and-answer list under a header holding the game's icon, title, play
 * count and the question and answer totals. start() stores the game as an extra, initData reads it
 * back and initViews copies its id into gameId, which every page request sends. onRefresh resets
 * page to 1 and onLoadMore continues from it; both go through loadQuestions, which fills the
 * adapter and advances page on success. The ask button opens a QuestionDialog, and
 * addLocalQuestion inserts a question into the adapter without a reload.
 */
package com.a3733.gamebox.ui.question;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Menu;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.view.MenuItemCompat;

import butterknife.BindView;

import cn.melsavio.libraries.widget.RecyclerViewHeader;

import com.a3733.gamebox.R;
import com.a3733.gamebox.adapter.GameQuestionAdapter;
import com.a3733.gamebox.bean.BeanGame;
import com.a3733.gamebox.bean.question.BeanQuestion;
import com.a3733.gamebox.bean.question.JBeanGameQuestion;
import com.a3733.gamebox.ui.BaseRecyclerActivity;
import com.a3733.gamebox.ui.etc.WebViewActivity;
import com.a3733.gamebox.widget.TextActionProvider;
import com.a3733.gamebox.widget.dialog.QuestionDialog;
import com.jakewharton.rxbinding2.view.RxView;

import io.reactivex.functions.Consumer;

import java.util.List;
import java.util.concurrent.TimeUnit;

import image.ImageLoader;

import util.ActivityLauncher;
import util.HtmlUtils;
import util.ToastUtil;
import util.KeyboardUtil;
import util.ClickUtil;

import app.api.ApiEndpoints;
import api.GameApi;
import app.api.HttpCallback;

import app.util.PriceTextHelper;

/**
 * 游戏问答列表
 */
public class QuestionActivity extends BaseRecyclerActivity {

    /**
     * Extra key that start() writes the game under and initData reads it back from.
     */
    public static final String BEAN_GAME = "bean_game";

    /**
     * A null game shows a toast and returns without launching, since the screen needs the game's
     * id for its requests.
     */
    public static void start(Context context, BeanGame game) {
        if (game == null) {
            ToastUtil.showToast(context, context.getString(R.string.missing_parameter));
            return;
        }
        Intent intent = new Intent(context, QuestionActivity.class);
        intent.putExtra(BEAN_GAME, game);
        ActivityLauncher.start(context, intent);
    }

    @BindView(R.id.header)
    RecyclerViewHeader header;

    @BindView(R.id.ivGameIcon)
    ImageView ivGameIcon;
    @BindView(R.id.tvGameTitle)
    TextView tvGameTitle;
    @BindView(R.id.tvGamePlayPeopleNum)
    TextView tvGamePlayPeopleNum;
    @BindView(R.id.llContentLayout)
    LinearLayout llContentLayout;
    @BindView(R.id.tvQuestionAndAnswerNum)
    TextView tvQuestionAndAnswerNum;
    @BindView(R.id.tvAsk)
    TextView tvAsk;

    public BeanGame game;

    /**
     * Set only in initViews when game is non-null; otherwise it stays null and is sent as-is with
     * each page request.
     */
    public String gameId;
    public GameQuestionAdapter adapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_question_and_answer;
    }

    @Override
    public void initData() {
        Intent intent = getIntent();
        // A missing extra leaves game null, which initViews tolerates by leaving the header empty.
        game = (BeanGame) intent.getSerializableExtra(BEAN_GAME);
    }

    @Override
    public void setupToolbar(Toolbar toolbar) {
        toolbar.setTitle(R.string.gaming_q_a);
        super.setupToolbar(toolbar);
    }

    public final void setupEmptyView() {
        View view = View.inflate(mActivity, R.layout.layout_empty, null);
        TextView tvEmpty = view.findViewById(R.id.tvEmpty);

        tvEmpty.setText(R.string.no_game_q_a);
        emptyLayout.setEmptyView(view);
    }

    /**
     * Depends on initData having set game already, because the adapter and the header both read
     * it.
     */
    public final void initViews() {
        adapter = new GameQuestionAdapter(mActivity, game);
        recyclerView.setAdapter(adapter);

        header.attachTo(recyclerView);

        if (game != null) {
            gameId = game.getId();
            String icon = game.getTitlepic();
            String title = game.getTitle();
            String totaldown = game.getTotaldown();

            ImageLoader.loadRounded(mActivity, icon, ivGameIcon, 6.0F, R.drawable.shape_place_holder);
            tvGameTitle.setText(title);
            // Null or empty download counts leave the play-count text unset.
            if (!isEmpty(totaldown)) {
                // A digits-only value such as "12345" is parsed and formatted through the numeric
                // formatCount; any other string uses the string overload. In both branches, the
                // formatted count plus the "people" string is the part highlighted.
                if (TextUtils.isDigitsOnly(totaldown)) {
                    long num = Integer.parseInt(totaldown);
                    String text = String.format(getString(R.string.total_of_people_have_played_this_game),
                            HtmlUtils.formatCount(num));
                    String highLightText = HtmlUtils.formatCount(num) + getString(R.string.people);
                    PriceTextHelper.highlight(tvGamePlayPeopleNum, text, highLightText, R.color.color_ffae00);
                } else {
                    String text = String.format(getString(R.string.total_of_people_have_played_this_game),
                            HtmlUtils.formatCount(totaldown));
                    String highLightText = HtmlUtils.formatCount(totaldown) + getString(R.string.people);
                    PriceTextHelper.highlight(tvGamePlayPeopleNum, text, highLightText, R.color.color_ffae00);
                }
            }
        }
    }

    public final void loadQuestions() {
        GameApi.getInstance().getGameQaList(mActivity, gameId, page, new HttpCallback<JBeanGameQuestion>() {
            @Override
            public void onOk(JBeanGameQuestion jBean) {
                JBeanGameQuestion.DataBean data = jBean.getData();
                // When data is null the callback returns before touching the adapter, the recycler
                // view or page.
                if (data == null) {
                    return;
                }
                int answerTotal = data.getAnswerTotal();
                int questionTotal = data.getQuestionTotal();
                List<BeanQuestion> list = data.getList();

                // With 3 questions and 5 answers, the parts highlighted are "3" and "5", each
                // followed by the quantity_1 suffix.
                String text = String.format(getString(R.string.questions_answers_total),
                        questionTotal, answerTotal);
                String hignLightAQ = getString(R.string.quantity_1);
                String hightlightQuestionTotal = questionTotal + hignLightAQ;
                String highLightAnswerTotal = answerTotal + hignLightAQ;
                PriceTextHelper.setHighlightTexts(tvQuestionAndAnswerNum, text, R.color.color_ffae00,
                        hightlightQuestionTotal, highLightAnswerTotal);

                // The background is white when the game has no questions and grey-white otherwise.
                emptyLayout.setBackgroundColor(getResources().getColor(questionTotal == 0 ? R.color.white
                        : R.color.grey_white));

                // On page 1 the new items replace the list; on later pages they are appended.
                adapter.addItems(list, page == 1);
                // Reports true only when this page returned at least one item, so a null or empty
                // list reports false.
                recyclerView.onOk(list != null && list.size() > 0, null);
                // Advanced only after a successful load, so after a failure the next onLoadMore
                // requests the same page again.
                ++page;
            }

            @Override
            public void onNg(int code, String msg) {
                recyclerView.onNg(code, msg);
            }
        });
    }

    public void addLocalQuestion(String content) {
        adapter.addLocalQuestion(content);
        // Reports success with content so the list reflects the locally added question.
        recyclerView.onOk(true, null);
    }

    public final void initListener() {
        // throttleFirst drops further taps within one second, so a burst of taps opens only one
        // dialog.
        RxView.clicks(tvAsk)
                .throttleFirst(1000L, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        Dialog dialog = new QuestionDialog(mActivity, 1, game.getId(),
                                game.getTotaldown(), "0");
                        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                            @Override
                            public void onDismiss(DialogInterface dialogInterface) {
                                // The keyboard hide is posted 20 ms later on a new Handler, so it
                                // runs after the dismiss callback has returned rather than inside
                                // it.
                                new Handler().postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        KeyboardUtil.hideKeyboard(mActivity, tvAsk);
                                    }
                                }, 20L);
                            }
                        });
                        dialog.show();
                    }
                });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initViews();
        initListener();
        setupEmptyView();
    }

    @Override
    public void onRefresh() {
        // Resetting page makes the next successful load replace the adapter's items instead of
        // appending to them.
        page = 1;
        loadQuestions();
    }

    @Override
    public void onLoadMore() {
        loadQuestions();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_trans_form, menu);
        // The cast assumes the action_trans_form item in this menu declares a TextActionProvider.
        TextActionProvider tapProvider = (TextActionProvider) MenuItemCompat.getActionProvider(menu
                .findItem(R.id.action_trans_form));
        tapProvider.setText(getString(R.string.questions_and_answers_instructions));
        tapProvider.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Rapid repeat taps are ignored, so only one instructions page opens.
                if (ClickUtil.isFastClick()) return;
                WebViewActivity.start(mActivity, ApiEndpoints.WebPageUrls.getGameQuestionUrl());
            }
        });

        return super.onCreateOptionsMenu(menu);
    }
}
