/*
 * Shows one game question and its paged answers. initData reads the game and the question from the
 * launching intent, and the other steps depend on both being set. onCreate then fills the header
 * (icon, rating, player or subscriber count, tags, question text), wires throttled click streams
 * and installs the empty-state view. Answers load through loadAnswers, which shares the page
 * counter with onRefresh and onLoadMore. Answering requires login, then a server play check for H5
 * games or a local install check for packaged games, and finally opens a question dialog that
 * brings the keyboard back when it closes.
 */
package com.a3733.gamebox.ui.question;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import cn.melsavio.libraries.widget.RecyclerViewHeader;

import com.a3733.gamebox.R;
import com.a3733.gamebox.adapter.GameQuestionDetailAdapter;
import com.a3733.gamebox.bean.BeanGame;
import com.a3733.gamebox.bean.BeanRating;
import com.a3733.gamebox.bean.JBeanBase;
import com.a3733.gamebox.bean.question.BeanAnswerDetail;
import com.a3733.gamebox.bean.question.BeanQuestion;
import com.a3733.gamebox.bean.question.JBeanGameQuestionDetail;
import com.a3733.gamebox.ui.BaseRecyclerActivity;
import com.a3733.gamebox.ui.account.LoginActivity;
import com.a3733.gamebox.ui.etc.WebViewActivity;
import com.a3733.gamebox.ui.game.GameDetailActivity;
import com.a3733.gamebox.widget.RadiusTextView;
import com.a3733.gamebox.widget.dialog.QuestionDialog;
import com.bumptech.glide.Glide;
import com.jakewharton.rxbinding2.view.RxView;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;

import java.util.List;
import java.util.concurrent.TimeUnit;

import image.ImageLoader;

import util.ActivityLauncher;
import util.AppInstallChecker;
import util.LoadingHelper;
import util.HtmlUtils;
import util.ToastUtil;
import util.LogUtil;
import util.KeyboardUtil;
import util.ClickUtil;

import app.api.ApiEndpoints;
import api.GameApi;
import app.api.HttpCallback;

import app.account.UserSession;


import com.bumptech.glide.request.RequestOptions;

import app.util.PushAdJumper;

/**
 * 题目详情
 */
public class QuestionDetailActivity extends BaseRecyclerActivity {

    /**
     * Intent extra keys; start writes both objects as Serializable extras and initData casts them
     * back with getSerializableExtra.
     */
    public static final String BEAN_GAME = "bean_game";
    public static final String BEAN_QUESTION_ANSWER = "bean_question_answer";

    @BindView(R.id.ivGameIcon)
    ImageView ivGameIcon;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvUserCount)
    TextView tvUserCount;
    @BindView(R.id.tvGoal)
    TextView tvGoal;
    @BindView(R.id.itemGoal)
    View itemGoal;
    @BindView(R.id.cardView)
    View cardView;
    @BindView(R.id.tvQuestion)
    TextView tvQuestion;
    @BindView(R.id.tvAnswerNum)
    TextView tvAnswerNum;
    @BindView(R.id.tvAnswer)
    TextView tvAnswer;
    @BindView(R.id.tvSubmitReplyGray)
    RadiusTextView tvSubmitReplyGray;
    @BindView(R.id.tvSubmitReplyGreen)
    RadiusTextView tvSubmitReplyGreen;
    @BindView(R.id.header)
    RecyclerViewHeader header;
    @BindView(R.id.layoutTag)
    LinearLayout layoutTag;
    @BindView(R.id.scrollViewTag)
    HorizontalScrollView scrollViewTag;
    @BindView(R.id.rlGame)
    View rlGame;

    /**
     * Read from the BEAN_GAME extra; bindData, the submit path and the game-row click all
     * dereference it.
     */
    public BeanGame game;

    /**
     * Created in bindData, so loadAnswers and addLocalQuestion only work after bindData has run.
     */
    public GameQuestionDetailAdapter adapter;

    /**
     * Refuses to launch when the question is null, showing a missing-parameter toast instead; the
     * game argument is passed through unchecked.
     */
    public static void start(Context context, BeanGame game, BeanQuestion bean) {
        if (bean == null) {
            ToastUtil.showToast(context, context.getString(R.string.missing_parameter));
            return;
        }
        Intent intent = new Intent(context, QuestionDetailActivity.class);
        intent.putExtra(BEAN_GAME, game);
        intent.putExtra(BEAN_QUESTION_ANSWER, bean);
        ActivityLauncher.start(context, intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_question_and_answer_detail;
    }

    /**
     * Read from the BEAN_QUESTION_ANSWER extra; its id selects the answers to load and becomes the
     * parent id in the answer dialog.
     */
    public BeanQuestion question;

    @Override
    public void initData() {
        Intent intent = getIntent();
        game = (BeanGame) intent.getSerializableExtra(BEAN_GAME);
        question = (BeanQuestion) intent.getSerializableExtra(BEAN_QUESTION_ANSWER);
    }

    /**
     * Fills the header from game and question, then attaches a new adapter to the recycler; the
     * header widgets' visibility depends on the game's class id and state strings.
     */
    public final void bindData() {
        tvTitle.setText(game.getTitle());
        String titlepic = game.getTitlepic();
        if (!isEmpty(titlepic)) {
            RequestOptions options = new RequestOptions()
                    .circleCrop();
            Glide.with(mActivity)
                    .load(ImageLoader.buildUrl(titlepic))
                    .apply(options)
                    .into(ivGameIcon);
        }

        BeanRating rating = game.getRating();
        if (rating != null) {
            itemGoal.setVisibility(View.VISIBLE);
            cardView.setVisibility(View.VISIBLE);
            // The literal is on the left, so a null user count falls to the numeric branch instead
            // of throwing; a count of exactly "0" shows the not-yet text, normal weight at size
            // 17.
            if ("0".equals(rating.getUser_num())) {
                tvGoal.setTextSize(17);
                tvGoal.setText(getString(R.string.not_yet));
                tvGoal.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            } else {
                tvGoal.setText(String.valueOf(rating.getRating()));
                tvGoal.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            }
        }

        LogUtil.putParam("classId", game.getClassid());
        // Class "40" hides the user count and both tag containers, and skips the tag-building
        // branch below.
        if ("40".equals(game.getClassid())) {
            tvUserCount.setVisibility(View.GONE);
            layoutTag.setVisibility(View.GONE);
            scrollViewTag.setVisibility(View.GONE);
        } else {
            // State "2" shows the subscriber count, and only when it is non-zero; every other
            // state shows the total-download count instead.
            if ("2".equals(game.getState())) {
                if (game.getSubscribeNum() != 0) {
                    String format = String.format(getString(R.string.appointment_1),
                            HtmlUtils.formatCount(game.getSubscribeNum()));
                    tvUserCount.setText(format);
                    tvUserCount.setVisibility(View.VISIBLE);
                }
            } else {
                if (!TextUtils.isEmpty(game.getTotaldown())) {
                    // isDigitsOnly guards parseInt: a value such as "1500" is run through
                    // formatCount, while any text with a non-digit character is inserted into the
                    // string unchanged.
                    if (TextUtils.isDigitsOnly(game.getTotaldown())) {
                        int totalDown = Integer.parseInt(game.getTotaldown());
                        String format = String.format(getString(R.string.people_have_played),
                                HtmlUtils.formatCount(totalDown));
                        tvUserCount.setText(format);
                    } else {
                        String format = String.format(getString(R.string.people_have_played),
                                game.getTotaldown());
                        tvUserCount.setText(format);
                    }
                    tvUserCount.setVisibility(View.VISIBLE);
                }
            }

            // Class "43" hides the tag scroller; every other class rebuilds the tag row.
            if (!"43".equals(game.getClassid())) {
                scrollViewTag.setVisibility(View.VISIBLE);
                // Clearing first keeps tags from piling up if bindData runs again on the same
                // views.
                layoutTag.removeAllViews();
                List<BeanGame.AppTagBean> appTagList = game.getAppTag();
                if (appTagList != null && !appTagList.isEmpty()) {
                    layoutTag.setVisibility(View.VISIBLE);
                    for (BeanGame.AppTagBean appTagBean : appTagList) {
                        View tagView = PushAdJumper.createGameTag(mActivity, appTagBean);
                        // createGameTag may return null for a tag, which is then skipped rather
                        // than added.
                        if (tagView != null) {
                            layoutTag.addView(tagView);
                        }
                    }
                } else {
                    layoutTag.setVisibility(View.GONE);
                }
            } else {
                scrollViewTag.setVisibility(View.GONE);
            }
        }

        adapter = new GameQuestionDetailAdapter(mActivity);
        recyclerView.setAdapter(adapter);
        // Attaching the header to the recycler makes it scroll together with the answer list.
        header.attachTo(recyclerView);

        String questionContent = question.getContent();
        tvQuestion.setText(questionContent);

        // Only the green button and the answer text are greyed; all three submit views still route
        // to onSubmitClick, which rejects answering one's own question with a toast.
        if (question.isSelf()) {
            //自己的提问，按钮置灰
            tvSubmitReplyGreen.setBackgroundColor(getResources().getColor(R.color.cccccc));
            tvAnswer.setTextColor(getResources().getColor(R.color.c4c4c4));
            setDrawableLeft(tvAnswer, R.mipmap.ic_question_write_gray);
        }
    }

    /**
     * Installs the empty layout with question-specific text; the base class decides when it is
     * shown.
     */
    public final void showEmptyView() {
        View viewEmpty = View.inflate(mActivity, R.layout.layout_empty, null);
        TextView tvEmpty = viewEmpty.findViewById(R.id.tvEmpty);
        tvEmpty.setText(R.string.no_question_and_answer_details);
        emptyLayout.setEmptyView(viewEmpty);
    }

    /**
     * Fetches the current page of answers for this question id. Page 1 replaces the adapter's
     * items and later pages append. page is incremented only after a successful response, so a
     * failed page is requested again next time. Example: onRefresh sets page to 1, the reply
     * replaces the list and page becomes 2; onLoadMore then fetches page 2 and appends it.
     */
    public final void loadAnswers() {
        int questionId = question.getId();
        GameApi.getInstance().getGameQaDetail(mActivity, String.valueOf(questionId), page, new HttpCallback<JBeanGameQuestionDetail>() {
            @Override
            public void onOk(JBeanGameQuestionDetail data) {
                JBeanGameQuestionDetail.DataBean dataBean = data.getData();
                // A response without a data body returns without notifying the recycler and
                // without advancing page.
                if (dataBean == null) {
                    return;
                }

                int totalNum = dataBean.getAnswerTotal();
                tvAnswerNum.setText(String.format(getString(R.string.responses_in_total), totalNum));

                List<BeanAnswerDetail> answerList = dataBean.getAnswers();
                adapter.addItems(answerList, page == 1);
                // The first argument is true only when this page returned at least one answer.
                recyclerView.onOk(answerList != null && answerList.size() > 0, null);
                page++;
            }

            @Override
            public void onNg(int code, String msg) {
                recyclerView.onNg(code, msg);
            }
        });
    }

    /**
     * Asks the server whether the user played the game; the loading indicator is dismissed on both
     * outcomes and the server message is always toasted. Only codes 1 and 2 go on to open the
     * dialog.
     */
    public final void checkGameThenShowDialog(View v) {
        LoadingHelper.show(mActivity);
        GameApi.getInstance().checkGamePlayed(mActivity, game.getId(), new HttpCallback<JBeanBase>() {
            @Override
            public void onOk(JBeanBase data) {
                LoadingHelper.dismiss();
                int code = data.getCode();
                String msg = data.getMsg();
                ToastUtil.showToast(mActivity, msg);

                if (1 == code || 2 == code) {
                    showQuestionDialog(v);
                }
            }

            @Override
            public void onNg(int code, String msg) {
                LoadingHelper.dismiss();
                ToastUtil.showToast(mActivity, msg);
            }
        });
    }

    /**
     * Opens the answer dialog with mode 2, the question's game id, no second argument and the
     * question id as parent.
     */
    public final void showQuestionDialog(View v) {
        String realGameId = String.valueOf(question.getGameId());
        String parentGameId = String.valueOf(question.getId());
        QuestionDialog questionDialog = new QuestionDialog(mActivity, 2,
                realGameId, null, parentGameId);
        questionDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                // The keyboard request targets the view that was tapped and is posted 20 ms later
                // rather than run inside the dismiss callback.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        KeyboardUtil.showKeyboard(mActivity, v);
                    }
                }, 20);
            }
        });
        questionDialog.show();
    }

    /**
     * setCompoundDrawables draws using the drawable's own bounds, so they are set here to its
     * minimum size; a drawable with unset bounds would take no space.
     */
    public final void setDrawableLeft(TextView tv, int leftResId) {
        Drawable left = getResources().getDrawable(leftResId);
        left.setBounds(0, 0, left.getMinimumWidth(), left.getMinimumHeight());
        tv.setCompoundDrawables(left, null, null, null);
    }

    /**
     * Checks run in order: login, own question, then H5 URL before package name. A game with
     * neither an H5 URL nor a package name does nothing on click.
     */
    public final void onSubmitClick(View v) {
        if (!UserSession.getInstance().isLoggedIn()) {
            LoginActivity.startForResult(mActivity);
            return;
        }

        String packageName = game.getPackageName();
        String h5Url = game.getH5Url();
        if (question.isSelf()) {
            ToastUtil.showToast(mActivity, getString(R.string.unable_to_answer_your_own_questions));
        } else {
            if (!isEmpty(h5Url)) {
                checkGameThenShowDialog(v);
            } else if (!isEmpty(packageName)) {
                // Packaged games skip the server check; a locally installed package is enough to
                // open the dialog.
                if (!AppInstallChecker.isInstalled(mActivity, packageName)) {
                    ToastUtil.showToast(mActivity, getString(R.string.please_install_the_game_first));
                } else {
                    showQuestionDialog(v);
                }
            }
        }
    }

    /**
     * Adds a local question to the adapter and reports a non-empty result through the same
     * recycler call that loadAnswers uses.
     */
    public void addLocalQuestion(String content) {
        adapter.addLocalQuestion(content);
        recyclerView.onOk(true, null);
    }

    public final void initListener() {
        // throttleFirst passes the first click and drops any further clicks on the same view for
        // the next second.
        Observable<Object> clicksAnswer = RxView.clicks(tvAnswer).throttleFirst(1000, TimeUnit.MILLISECONDS);
        Observable<Object> clicksReplyGray = RxView.clicks(tvSubmitReplyGray).throttleFirst(1000, TimeUnit.MILLISECONDS);
        Observable<Object> clicksReplyGreen = RxView.clicks(tvSubmitReplyGreen).throttleFirst(1000, TimeUnit.MILLISECONDS);
        Observable<Object> clicksGame = RxView.clicks(rlGame).throttleFirst(1000, TimeUnit.MILLISECONDS);
        clicksAnswer.subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                // Each submit view passes itself, so the keyboard reappears on the view that was
                // tapped once the dialog closes.
                onSubmitClick(tvAnswer);
            }
        });
        clicksReplyGray.subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                onSubmitClick(tvSubmitReplyGray);
            }
        });
        clicksReplyGreen.subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                onSubmitClick(tvSubmitReplyGreen);
            }
        });
        clicksGame.subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                // The game icon is passed along with the game when opening its detail page.
                GameDetailActivity.start(mActivity, game, ivGameIcon);
            }
        });
    }

    @Override
    public void initToolbar() {
        super.initToolbar();
        setTitleText(getString(R.string.q_a_details));
        toolbar.setTextRightTitle(getString(R.string.questions_and_answers_instructions))
                .setRightTitleClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Rapid repeat taps on the instructions title are ignored before the web
                        // page opens.
                        if (ClickUtil.isFastClick()) {
                            return;
                        }
                        WebViewActivity.start(mActivity, ApiEndpoints.WebPageUrls.getGameQuestionUrl());
                    }
                });
        setupBackButton();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // bindData must run before initListener and before any load, since it creates the adapter
        // that the load callbacks and addLocalQuestion use.
        bindData();
        initListener();
        showEmptyView();
    }

    @Override
    public void onLoadMore() {
        loadAnswers();
    }

    @Override
    public void onRefresh() {
        // Resetting to 1 makes the next response replace the list instead of appending to it.
        page = 1;
        loadAnswers();
    }
}
