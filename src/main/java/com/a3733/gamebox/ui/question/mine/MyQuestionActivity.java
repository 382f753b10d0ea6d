/*
 * Shows the user's own questions and answers as two tabbed pages, each a MyQuestionFragment for
 * one list type. The toolbar's right title opens the Q&A instructions web page, with a fast-click
 * guard that drops repeated taps.
 */
package com.a3733.gamebox.ui.question.mine;

import android.os.Bundle;
import android.view.View;

import com.a3733.gamebox.R;
import com.a3733.gamebox.ui.BaseTabActivity;
import com.a3733.gamebox.ui.etc.WebViewActivity;

import util.ClickUtil;

import app.api.ApiEndpoints;

public class MyQuestionActivity extends BaseTabActivity{
    @Override
    public int getLayoutId() {
        return R.layout.activity_question_and_answer_mine;
    }

    @Override
    public void initData() {
    }

    @Override
    public void initToolbar() {
        super.initToolbar();
        setTitleText(getString(R.string.my_questions_and_answers));

        toolbar.setTextRightTitle(getString(R.string.questions_and_answers_instructions)).setRightTitleClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ClickUtil.isFastClick()) {
                    return;
                }
                WebViewActivity.start(mActivity, ApiEndpoints.WebPageUrls.getGameQuestionUrl());
            }
        });


        // initData has an empty body here, so this call has no effect.
        initData();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Type 2 lists my answers, type 1 my questions
        pagerAdapter.addItem(MyQuestionFragment.newInstance(2), getString(R.string.my_answer));
        pagerAdapter.addItem(MyQuestionFragment.newInstance(1), getString(R.string.my_question));

        // Both pages are added before this call, so the tabs are built with answers first and
        // questions second.
        setupTabs();
    }

}
