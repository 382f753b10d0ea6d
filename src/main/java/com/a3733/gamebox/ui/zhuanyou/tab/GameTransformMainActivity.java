/*
 * Shows a searchable, paged list of games together with the user's balance. Each text change or
 * refresh clears requestStates, resets to page 1 and loads. Each load records its own timestamp
 * key, and its callback applies the result only while that key is still present and false.
 * onResume switches the login-dependent views and refreshes the balance with a separate request.
 * The accumulated scroll offset switches the toolbar and status bar between no background and
 * white.
 */
package com.a3733.gamebox.ui.zhuanyou.tab;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.melsavio.libraries.widget.RecyclerViewHeader;

import com.a3733.gamebox.R;
import com.a3733.gamebox.adapter.GameTransformAdapter;
import com.a3733.gamebox.bean.BeanGame;
import com.a3733.gamebox.bean.JBeanTransForm;
import com.a3733.gamebox.ui.BaseRecyclerActivity;
import com.a3733.gamebox.ui.account.LoginActivity;
import com.a3733.gamebox.ui.etc.WebViewActivity;
import com.jakewharton.rxbinding2.view.RxView;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import app.account.UserSession;
import app.api.ApiEndpoints;
import api.GameApi;
import app.api.HttpCallback;

import util.ActivityLauncher;
import util.ViewPaddingUtil;
import util.DensityUtil;
import util.ClickUtil;


public class GameTransformMainActivity extends BaseRecyclerActivity implements TextWatcher {

    @BindView(R.id.header)
    RecyclerViewHeader header;
    @BindView(R.id.etSearch)
    EditText etSearch;
    @BindView(R.id.viewStatusBar)
    View viewStatusBar;
    @BindView(R.id.llTop)
    View llTop;
    @BindView(R.id.tvLoginToWatch)
    TextView tvLoginToWatch;
    @BindView(R.id.tvTransformNum)
    TextView tvTransformNum;
    @BindView(R.id.tvWatchTransFormPoint)
    TextView tvWatchTransFormPoint;
    @BindView(R.id.tvMyTransForm)
    TextView tvMyTransForm;

    // accumulated vertical scroll offset of the list
    public int pageIndex;
    public GameTransformAdapter transformAdapter;

    // only the responses of requests started after the last text change or refresh are applied
    public Map<Long, Boolean> requestStates = new HashMap<>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_trans_form_into_new;
    }

    @Override
    public void initData() {

    }


    /**
     * Uses the shared page field both as the requested page and, after a success, as the next one
     * to ask for.
     */
    public final void loadTransForms() {
        if (etSearch == null) return;
        // The key is registered before the request is sent, so a later clear removes it even while
        // the request is still in flight.
        final Long timestamp = System.currentTimeMillis();
        requestStates.put(timestamp, false);
        String searchName = etSearch.getText().toString().trim();
        GameApi.getInstance().searchNewGameList(mActivity, page, searchName, new HttpCallback<JBeanTransForm>() {
            @Override
            public void onOk(JBeanTransForm bean) {
                Boolean isCancelled = requestStates.get(timestamp);
                // A null entry means a text change or refresh has happened since this request
                // started, so its result is dropped. For example, typing "a" then "ab" clears the
                // key of the "a" request, and its late response changes nothing.
                if (isCancelled == null || isCancelled) return;
                JBeanTransForm.DataBean dataBean = bean.getData();
                int bal = dataBean.getBal();
                tvTransformNum.setText(String.valueOf(bal));
                List<BeanGame> items = dataBean.getList();
                // Page 1 replaces the list and later pages append. Incrementing afterwards makes a
                // refresh load page 1 and leave page at 2 for the next onLoadMore.
                transformAdapter.addItems(items, page == 1);
                page++;
                // An empty page tells the list there is nothing more to load.
                recyclerView.onOk(items.size() > 0, bean.getMsg());
            }

            @Override
            public void onNg(int code, String msg) {
                Boolean isCancelled = requestStates.get(timestamp);
                if (isCancelled == null || isCancelled) return;
                recyclerView.onNg(code, msg);
            }
        });
    }


    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // Every edit, including one that deletes text, drops all pending responses and starts over
        // from page 1, so each keystroke sends a new request.
        requestStates.clear();
        onRefresh();
    }

    public final void initListener() {
        // Only afterTextChanged does anything; the other two watcher methods are empty.
        etSearch.addTextChangedListener(this);

        Observable<Object> viewClicks = RxView.clicks(tvLoginToWatch);
        viewClicks.throttleFirst(1000, TimeUnit.MILLISECONDS).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                // Throttled to one click per 1000 ms so the login screen is not opened twice.
                LoginActivity.startForResult(mActivity);
            }
        });

        viewClicks = RxView.clicks(tvWatchTransFormPoint);
        viewClicks.throttleFirst(1000, TimeUnit.MILLISECONDS).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                WebViewActivity.start(mActivity, ApiEndpoints.WebPageUrls.getZyDetailUrl());
            }
        });

    }

    @Override
    public void initToolbar() {
        super.initToolbar();
        ActivityLauncher.setLightStatusBar(mActivity, true);
        setTitleText(getString(R.string.tour_center));

        // The placeholder view gets the system status bar height, and llTop is padded by the same
        // amount, so the top content starts below the status bar area.
        viewStatusBar.getLayoutParams().height = DensityUtil.getStatusBarHeight(getResources());
        setToolbarLineViewVisibility(View.GONE);
        ViewPaddingUtil.setPaddingTop(llTop, DensityUtil.getStatusBarHeight(getResources()));

        toolbar.setTextRightTitle(getString(R.string.tour_description))
                .setRightTitleClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // isFastClick drops rapid repeat taps before the web page is opened.
                        if (ClickUtil.isFastClick()) return;
                        WebViewActivity.start(mActivity, ApiEndpoints.WebPageUrls.getZyShowUrl());
                    }
                });
    }

    public final void initView() {
        header.attachTo(recyclerView);
        transformAdapter = new GameTransformAdapter(mActivity);
        recyclerView.setAdapter(transformAdapter);

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // dy is signed, so the sum returns to 0 only when the list is back at its top.
                // Scrolling down 120 and then up 120 gives 0, and the backgrounds are cleared
                // again.
                pageIndex += dy;
                if (pageIndex == 0) {
                    // A resource id of 0 removes the background instead of setting one.
                    toolbar.setBackgroundResource(0);
                    viewStatusBar.setBackgroundResource(0);
                } else {
                    toolbar.setBackgroundResource(R.color.white);
                    viewStatusBar.setBackgroundResource(R.color.white);
                }
            }
        });
        //设置空页面的位置
        recyclerView.getEmptyLayout().setPadding(0, DensityUtil.getScreenHeight() / 3, 0, 0);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
        initListener();
    }

    @Override
    public void onResume() {
        super.onResume();
        // INVISIBLE rather than GONE keeps the space of the hidden views, so the header layout
        // does not shift when the login state changes.
        if (UserSession.getInstance().isLoggedIn()) {
            tvTransformNum.setVisibility(View.VISIBLE);
            tvWatchTransFormPoint.setVisibility(View.VISIBLE);
            tvLoginToWatch.setVisibility(View.INVISIBLE);
        } else {
            tvTransformNum.setVisibility(View.INVISIBLE);
            tvWatchTransFormPoint.setVisibility(View.INVISIBLE);
            tvLoginToWatch.setVisibility(View.VISIBLE);
        }


        // Only logged-in users have a balance, so logged-out users send no request.
        if (UserSession.getInstance().isLoggedIn()) {

            // This request only updates the balance (asking for the first page) and does not touch
            // the list, but a failure still shows the list's error state.
            GameApi.getInstance().searchTransFormGames(mActivity, 1, null, new HttpCallback<JBeanTransForm>() {
                @Override
                public void onOk(JBeanTransForm bean) {
                    JBeanTransForm.DataBean dataBean = bean.getData();
                    int bal = dataBean.getBal();
                    tvTransformNum.setText(String.valueOf(bal));
                }

                @Override
                public void onNg(int code, String msg) {
                    recyclerView.onNg(code, msg);
                }
            });

        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onRefresh() {
        // States are cleared before page is reset, so a load still in flight cannot add its items
        // or advance page after the reset.
        requestStates.clear();
        page = 1;
        loadTransForms();
    }

    @Override
    public void onLoadMore() {
        // Does not clear requestStates, so responses of earlier loads still apply alongside this
        // one.
        loadTransForms();
    }
}
