/*
 * Shows a player's home page as a paged list. start opens it only when both the user id and the
 * source value are non-empty. initData stores these values, and every page request sends them
 * along with the page counter. onRefresh resets the counter and reuses onLoadMore, so both paths
 * share one response handler. The first page clears the list and places a blank item at the front,
 * and each success advances the counter.
 */
package com.a3733.gamebox.ui.user;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;

import com.a3733.gamebox.R;
import com.a3733.gamebox.adapter.UserHomePageAdapter;
import com.a3733.gamebox.bean.JBeanUserHomePage;
import com.a3733.gamebox.bean.JBeandDynamic;
import com.a3733.gamebox.ui.BaseRecyclerActivity;

import java.util.List;

import app.api.HttpCallback;
import api.GameApi;

import util.ToastUtil;

public class UserHomePageActivity extends BaseRecyclerActivity {

    public static final String EXTRA_USER_ID = "user_id";
    public static final String EXTRA_USER_FROM = "user_from";
    @BindView(R.id.rvContainer)
    View rvContainer;
    public String userId;
    public String userFrom;
    public UserHomePageAdapter userHomePageAdapter;

    /**
     * The intent is created first but is used only when both values pass the checks; otherwise a
     * toast is shown and nothing starts.
     */
    public static void start(Activity activity, String userId, String userFrom) {
        Intent intent = new Intent(activity, UserHomePageActivity.class);
        if (TextUtils.isEmpty(userId)) {
            ToastUtil.showToast(activity, "userId can not be null");
            return;
        }
        if (TextUtils.isEmpty(userFrom)) {
            ToastUtil.showToast(activity, "userFrom can not be null");
            return;
        }
        intent.putExtra(EXTRA_USER_ID, userId);
        intent.putExtra(EXTRA_USER_FROM, userFrom);
        activity.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_recycler;
    }

    @Override
    public void initData() {
        Intent intent = getIntent();
        if (intent != null) {
            userId = intent.getStringExtra(EXTRA_USER_ID);
            userFrom = intent.getStringExtra(EXTRA_USER_FROM);
        }
    }

    @Override
    public void setupToolbar(Toolbar toolbar) {
        toolbar.setTitle(R.string.player_home_page);
        super.setupToolbar(toolbar);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        userHomePageAdapter = new UserHomePageAdapter(mActivity);
        recyclerView.setAdapter(userHomePageAdapter);

        // Sets the background of the container behind the list to the gray245 colour.
        rvContainer.setBackgroundColor(getResources().getColor(R.color.gray245));
    }

    @Override
    public void onRefresh() {
        // Resetting to 1 makes the shared handler clear old items before adding the new ones.
        page = 1;
        onLoadMore();
    }

    @Override
    public void onLoadMore() {
        GameApi.getInstance().getUserHomePage(userId, userFrom, page, mActivity, new HttpCallback<JBeanUserHomePage>() {
            @Override
            public void onOk(JBeanUserHomePage bean) {
                // The header data is replaced by each response, including later pages, and not
                // only by the first.
                userHomePageAdapter.setBeanUserHomePage(bean);
                if (page == 1) {
                    userHomePageAdapter.clear();
                    // an empty bean goes first, ahead of the dynamics of the first page
                    userHomePageAdapter.addItem(new JBeandDynamic.DataBean.Dynamic2SquareBean());
                }
                List<JBeandDynamic.DataBean.Dynamic2SquareBean> list = bean.getData().getList();
                userHomePageAdapter.addItems(list, false);
                // The first argument is true only when a page holds 20 items or more; a shorter
                // page counts as the last one.
                recyclerView.onOk(list != null && list.size() >= 20, getString(R.string.all_calls_have_been_completed));

                // The counter advances only on success. After the first page loads, page is 2, so
                // the next load-more asks for page 2. Because onNg leaves page unchanged, a retry
                // after a failure repeats the same page.
                page++;
            }

            @Override
            public void onNg(int code, String msg) {
                // The error code and message are passed straight to the list, which shows the
                // failure state.
                recyclerView.onNg(code, msg);
            }
        });
    }
}
