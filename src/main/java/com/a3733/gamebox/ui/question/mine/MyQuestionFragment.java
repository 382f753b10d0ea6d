/*
 * Loads and pages one kind of the user's Q&A entries into a pull-to-refresh list. newInstance
 * stores the list type in the arguments, readArguments copies it into questionType, and
 * onViewCreated uses that value to build the adapter and choose the empty-view text. onRefresh
 * resets the shared page counter to 1 and onLoadMore reuses it, so loadData always asks for the
 * next page it has not yet received.
 */
package com.a3733.gamebox.ui.question.mine;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.a3733.gamebox.R;
import com.a3733.gamebox.adapter.GameQuestionMineAdapter;
import com.a3733.gamebox.bean.question.BeanQuestion;
import com.a3733.gamebox.bean.question.JBeanGameQuestion;
import com.a3733.gamebox.ui.BaseRecyclerFragment;

import java.util.List;

import api.GameApi;
import app.api.HttpCallback;

public class MyQuestionFragment extends BaseRecyclerFragment {

    public final static String QUESTION_TYPE = "question_type";
    public int questionType;
    public GameQuestionMineAdapter adapter;

    public static MyQuestionFragment newInstance(int questionType) {
        MyQuestionFragment fragment = new MyQuestionFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(QUESTION_TYPE, questionType);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.include_swipe_recycler;
    }

    @Override
    public void onViewCreated(View viewRoot, ViewGroup container, Bundle savedInstanceState) {
        super.onViewCreated(viewRoot, container, savedInstanceState);

        // The adapter is built with the questionType that readArguments stored.
        adapter = new GameQuestionMineAdapter(mActivity, questionType);

        recyclerView.setAdapter(adapter);

        showEmptyView();
    }

    @Override
    public void readArguments() {
        Bundle bundle = getArguments();
        // getInt yields 0 when the key is missing, and 0 matches neither case in showEmptyView.
        questionType = bundle.getInt(QUESTION_TYPE);
    }

    @Override
    public void onRefresh() {
        // Resetting to 1 makes loadData's page == 1 test true, so the first response replaces the
        // list instead of appending to it.
        page = 1;
        loadData();
    }

    @Override
    public void onLoadMore() {
        loadData();
    }

    /**
     * On success with no data object, the list is cleared on the first page and reported as having
     * no more items. Otherwise the returned list replaces the items (page 1) or is appended, and
     * more pages are assumed only while a page comes back non-empty.
     */
    public final void loadData() {
        GameApi.getInstance().getMyGameQa(mActivity, questionType, page, new HttpCallback<JBeanGameQuestion>() {
            @Override
            public void onOk(JBeanGameQuestion j) {
                JBeanGameQuestion.DataBean data = j.getData();
                if (data == null) {
                    adapter.addItems(null, page == 1);
                    recyclerView.onOk(false, null);
                } else {
                    data.getQuestionTotal();
                    data.getAnswerTotal();
                    List<BeanQuestion> list = data.getList();
                    adapter.addItems(list, page == 1);
                    recyclerView.onOk(list != null && list.size() > 0, null);
                    // The page advances only after data arrives, so after a failure the next load
                    // asks for the same page again.
                    page++;
                }
            }

            @Override
            public void onNg(int code, String msg) {
                recyclerView.onNg(code, msg);
            }
        });
    }

    /**
     * Type 1 gets the no-questions text and type 2 the no-answers text; any other type leaves the
     * text null.
     */
    public final void showEmptyView() {
        View view = View.inflate(mActivity, R.layout.layout_empty, null);
        TextView tvEmpty = view.findViewById(R.id.tvEmpty);
        String tvEmptyStr = null;
        switch (questionType) {
            case 1:
                tvEmptyStr = getString(R.string.no_questions_for_me);
                break;
            case 2:
                tvEmptyStr = getString(R.string.no_answer_for_me);
                break;
        }
        tvEmpty.setText(tvEmptyStr);

        emptyLayout.setEmptyView(view);
    }

}
