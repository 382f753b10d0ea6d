/*
 * Shows one home-page collection with its title, subtitle, description, banner, game list and its
 * up user, who can be followed from here. start() puts the collection id in the intent, initData
 * reads it back, and onCreate sets up the list and listeners before loadData asks GameApi for the
 * collection. A successful load goes through showCollection, which stores the bean in collection.
 * toggleFollow reads that field, so following does nothing until a load has succeeded.
 * Pull-to-refresh and the empty layout's retry both run loadData again.
 */
package com.a3733.gamebox.ui.collect;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import cn.melsavio.libraries.widget.HMEmptyLayout;

import com.a3733.gamebox.R;
import com.a3733.gamebox.adapter.HomeCollectionGameAdapter;
import com.a3733.gamebox.bean.BeanHomeCollectIndex;
import com.a3733.gamebox.bean.JBeanBase;
import com.a3733.gamebox.bean.JBeanGameDetail;
import com.a3733.gamebox.bean.homepage.BeanHomeCollect;
import com.a3733.gamebox.ui.BaseActivity;
import com.a3733.gamebox.ui.account.LoginActivity;
import com.jakewharton.rxbinding2.view.RxView;

import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

import image.ImageLoader;

import app.api.HttpCallback;
import api.GameApi;

import app.account.UserSession;

import common.OnRetryListener;

import util.LoadingHelper;
import util.ToastUtil;

/**
 * 首页-合集-详情
 */
public class HomeCollectionDetailsActivity extends BaseActivity {

    @BindView(R.id.ivClose)
    View ivClose;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.emptyLayout)
    HMEmptyLayout emptyLayout;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;

    @BindView(R.id.ivAvatar)
    ImageView ivAvatar;
    @BindView(R.id.tvNickname)
    TextView tvNickname;
    @BindView(R.id.tvFocus)
    TextView tvFocus;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvSubtitle)
    TextView tvSubtitle;
    @BindView(R.id.tvDescription)
    TextView tvDescription;
    @BindView(R.id.ivThumb)
    ImageView ivThumb;

    /**
     * Created in initRecyclerView. showCollection fills it, so it must exist before the first load
     * returns.
     */
    public HomeCollectionGameAdapter gameAdapter;

    /**
     * Read from the "id" extra that start() writes. It is null if the activity is launched without
     * that extra, and it is passed to the request as is.
     */
    public String collectionId;
    /**
     * The last loaded collection, set by showCollection. It stays null until the first successful
     * load, and while it is null toggleFollow does nothing.
     */
    public BeanHomeCollect collection;

    @Override
    public int getLayoutId() {
        return R.layout.activity_home_collection_details;
    }

    @Override
    public void initData() {
        Intent intent = getIntent();

        collectionId = intent.getStringExtra("id");
    }

    public final void loadData() {
        // The loading state is shown before every request, including requests started by
        // pull-to-refresh and retry.
        emptyLayout.startLoading(true);
        GameApi.getInstance().getUpCollectInfo(this, collectionId,
                new HttpCallback<BeanHomeCollectIndex>() {
                    @Override
                    public void onOk(BeanHomeCollectIndex o) {
                        // On success the empty layout is hidden and the refresh spinner stops. The
                        // data is shown only when the response, its data and its info are all
                        // non-null, so otherwise the screen keeps whatever it showed before.
                        emptyLayout.setVisibility(View.GONE);
                        emptyLayout.onOk(false, null);

                        swipeRefreshLayout.setRefreshing(false);

                        if (o != null && o.getData() != null && o.getData().getInfo() != null) {
                            showCollection(o.getData().getInfo());
                        }
                    }

                    @Override
                    public void onNg(int code, String msg) {
                        // The server message goes to the empty layout, whose retry listener runs
                        // loadData again.
                        emptyLayout.onNg(true, msg);
                    }
                });
    }

    /**
     * Does nothing until a collection with up-user info has loaded. The request sends the opposite
     * of the current follow flag: 0 becomes 1, and any other value becomes 0.
     */
    public final void toggleFollow() {
        if (collection == null || collection.getUpInfo() == null)
            return;
        LoadingHelper.show(mActivity);
        JBeanGameDetail.UpBean upInfo = collection.getUpInfo();
        if (upInfo != null) {
            GameApi.getInstance().focusUser(this, String.valueOf(upInfo.getUserId()),
                    String.valueOf(upInfo.getIsFocus() == 0 ? 1 : 0), new HttpCallback<JBeanBase>() {
                        @Override
                        public void onNg(int code, String msg) {
                            LoadingHelper.dismiss();
                            ToastUtil.showToast(HomeCollectionDetailsActivity.this, msg);
                        }

                        @Override
                        public void onOk(JBeanBase o) {
                            LoadingHelper.dismiss();
                            // This runs only after the server accepts the request. The local flag
                            // is flipped the same way as the value that was sent, the button is
                            // redrawn from upInfo's flag, and the server message is toasted. A
                            // failure leaves the flag unchanged and only shows a toast.
                            collection.getUpInfo().setIsFocus(upInfo.getIsFocus() == 0 ? 1 : 0);
                            setFollowState(upInfo.getIsFocus() == 1);
                            ToastUtil.showToast(HomeCollectionDetailsActivity.this, o.getMsg());
                        }
                    });
        }
    }

    public final void initRecyclerView() {
        gameAdapter = new HomeCollectionGameAdapter(this);
        gameAdapter.setEnableFooter(false);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setAdapter(gameAdapter);
    }

    public final void showCollection(BeanHomeCollect collect) {
        // Stored before the views are filled, so toggleFollow can act on this collection.
        this.collection = collect;

        tvTitle.setText(collect.getTitle());
        tvSubtitle.setText(collect.getSubtitle());
        tvDescription.setText(collect.getDesc());
        // TextUtils.isEmpty treats null and "" alike, so a missing description hides the view
        // instead of leaving a blank row.
        tvDescription.setVisibility(TextUtils.isEmpty(collect.getDesc()) ? View.GONE : View.VISIBLE);

        String bannerUrl = collect.getBanner();
        // The banner view is hidden when the URL is empty, but the loader is still called with
        // that URL.
        ivThumb.setVisibility(TextUtils.isEmpty(bannerUrl) ? View.GONE : View.VISIBLE);
        ImageLoader.loadUrlDefault(this, bannerUrl, ivThumb);

        // Passes true on every load, the same flag the coupon fragments pass only for page 1.
        gameAdapter.addItems(collect.getGame_list(), true);

        JBeanGameDetail.UpBean upInfo = collect.getUpInfo();
        // Without up-user info, the follow button, nickname and avatar are left unchanged.
        if (upInfo != null) {
            setFollowState(upInfo.getIsFocus() == 1);
            tvNickname.setText(upInfo.getNickname());
            ImageLoader.loadSmallThumbnail(this, upInfo.getAvatar(), ivAvatar);
        }
    }

    public final void setFollowState(boolean isFollow) {
        // One boolean sets both the label and the selected state, so the two always agree.
        tvFocus.setText(isFollow ? R.string.followed : R.string.follow);
        tvFocus.setSelected(isFollow);
    }

    public final void initListener() {
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadData();
            }
        });

        emptyLayout.setOnRetryListener(new OnRetryListener() {
            @Override
            public void onRetry() {
                loadData();
            }
        });


        // throttleFirst keeps the first tap and drops any further taps within 500 ms, so a quick
        // double tap can't close the screen twice or send two follow requests.
        RxView.clicks(ivClose).throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        finish();
                    }
                });
        RxView.clicks(tvFocus).throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        // A logged-out user is sent to the login screen, and no follow request is
                        // sent.
                        if (!UserSession.getInstance().isLoggedIn()) {
                            LoginActivity.startForResult(mActivity);
                        } else {
                            toggleFollow();
                        }
                    }
                });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The adapter and listeners are set up before loadData, so showCollection has an adapter
        // to fill and refresh or retry work from the first request on.
        initViews();
        initRecyclerView();
        initListener();

        loadData();
    }

    /**
     * Launch entry point. The id reaches collectionId through initData.
     */
    public static void start(Context context, String id) {
        Intent intent = new Intent(context, HomeCollectionDetailsActivity.class);
        intent.putExtra("id", id);
        context.startActivity(intent);
    }

}
