/*
 * Shows a game's servers in a two-column grid, loaded page by page from GameApi, under a header
 * with a notice text and a customer-service icon. newInstance stores the game under "item", and
 * readArguments reads it back before any load. onRefresh resets page to 1 and onLoadMore reuses
 * the current page. Each successful response appends its servers and advances page, so the next
 * load asks for the following page. Only the first page sets the empty view and the icon's
 * visibility. The static accessors let the anonymous HTTP callback reach this fragment's fields.
 */
package com.a3733.gamebox.ui.game;

import android.app.Activity;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.melsavio.libraries.base.HMBaseViewHolder;
import cn.melsavio.libraries.widget.HMRecyclerView;
import cn.melsavio.libraries.widget.RecyclerViewHeader;

import com.a3733.gamebox.R;
import com.a3733.gamebox.adapter.ServerListAdapter;
import com.a3733.gamebox.bean.BeanGame;
import com.a3733.gamebox.bean.BeanServer;
import com.a3733.gamebox.bean.JBeanServerList;
import com.a3733.gamebox.ui.BaseRecyclerFragment;
import com.a3733.gamebox.ui.account.LoginActivity;
import com.jakewharton.rxbinding2.view.RxView;

import io.reactivex.functions.Consumer;

import java.util.List;
import java.util.concurrent.TimeUnit;

import util.DensityUtil;

import api.GameApi;
import app.api.HttpCallback;

import app.account.UserSession;

import app.util.CustomerServiceHelper;
import app.util.PushAdJumper;

public class GameDetailServerFragment extends BaseRecyclerFragment {

    @BindView(R.id.container)
    FrameLayout container;

    public BeanGame game;

    public ServerListAdapter adapter;

    @BindView(R.id.llEmptyView)
    LinearLayout llEmptyView;
    @BindView(R.id.tvEmpty)
    TextView tvEmpty;
    public RecyclerViewHeader header;
    public ImageView serviceImage;

    /**
     * Static accessors that read or act on the given fragment's fields; the HttpCallback inside
     * loadServers goes through them.
     */
    public static RecyclerViewHeader getHeader(GameDetailServerFragment GameDetailServerFragment) {
        return GameDetailServerFragment.header;
    }

    public static ServerListAdapter getAdapter(GameDetailServerFragment GameDetailServerFragment) {
        return GameDetailServerFragment.adapter;
    }

    public static FragmentActivity getActivity(GameDetailServerFragment GameDetailServerFragment) {
        return GameDetailServerFragment.mActivity;
    }

    public static void refreshServiceImage(GameDetailServerFragment gameDetailServerFragment, List<BeanServer> servers) {
        gameDetailServerFragment.updateServiceImage(servers);
    }

    public static HMRecyclerView getRecyclerView(GameDetailServerFragment GameDetailServerFragment) {
        return GameDetailServerFragment.recyclerView;
    }

    /**
     * Returns the current page and then adds one, so after page 1 succeeds the field holds 2 and
     * the next onLoadMore requests page 2.
     */
    public static int getAndIncrementPage(GameDetailServerFragment GameDetailServerFragment) {
        return GameDetailServerFragment.page++;
    }

    public static HMRecyclerView getListView(GameDetailServerFragment GameDetailServerFragment) {
        return GameDetailServerFragment.recyclerView;
    }

    public static GameDetailServerFragment newInstance(BeanGame beanGame) {
        GameDetailServerFragment fragment = new GameDetailServerFragment();

        Bundle args = new Bundle();
        args.putSerializable("item", beanGame);

        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_game_detail_server;
    }

    @Override
    public void readArguments() {
        // Expects arguments set by newInstance; if game is null here, loadServers later only shows
        // the empty view.
        game = (BeanGame) getArguments().getSerializable("item");
    }

    @Override
    public void onViewCreated(View rootView, ViewGroup container, Bundle savedInstanceState) {
        super.onViewCreated(rootView, container, savedInstanceState);

        tvEmpty.setText(getString(R.string.no_data));

        // Adapter and GridLayoutManager both get 2, which gives two columns per row.
        adapter = new ServerListAdapter(mActivity, 2);
        recyclerView.setLayoutManager(new GridLayoutManager(mActivity, 2));
        recyclerView.setAdapter(adapter);
        // Sets left, top and right padding to 12, 10 and 12 dp and keeps the existing bottom
        // padding.
        recyclerView.setPadding(DensityUtil.dp2px(12), DensityUtil.dp2px(10), DensityUtil.dp2px(12),
                recyclerView.getPaddingBottom());
        // Runs after super.onViewCreated because initHeader uses recyclerView and the bound
        // container.
        initHeader();
    }

    /**
     * Builds the header: a 45 dp notice line (-1 is MATCH_PARENT) above a 34 dp icon (-2 is
     * WRAP_CONTENT). It is attached to recyclerView, starts invisible and becomes visible once
     * loadServers gets a response.
     */
    public final void initHeader() {
        header = new RecyclerViewHeader(mActivity);
        header.setOrientation(LinearLayout.VERTICAL);
        header.setGravity(Gravity.CENTER);

        TextView tv = new TextView(mActivity);
        tv.setTextSize(12);
        tv.setGravity(Gravity.CENTER);
        tv.setTextColor(mActivity.getResources().getColor(R.color.color_c1c1c1));
        tv.setText(R.string.service_information_is_for_reference_only);
        header.addView(tv, -1, DensityUtil.dp2px(45));

        ImageView iv = new ImageView(mActivity);
        // Kept in a field so updateServiceImage can hide or show the icon after page 1 loads.
        serviceImage = iv;
        iv.setImageResource(R.mipmap.ic_game_detail_dynamic_service);
        header.addView(iv, -2, DensityUtil.dp2px(34));
        header.attachTo(recyclerView);
        header.setVisibility(View.INVISIBLE);
        container.addView(header, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        // throttleFirst(500 ms) passes the first tap and drops taps in the next half second, so a
        // quick double tap opens one screen. A guest is sent to login for result; a logged-in user
        // gets customer service.
        RxView.clicks(iv)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        if (!UserSession.getInstance().isLoggedIn()) {
                            LoginActivity.startForResult((Activity) getContext());
                            return;
                        }
                        CustomerServiceHelper.openService(getActivity(GameDetailServerFragment.this));
                    }
                });
    }

    public final void loadServers(int page) {
        // Without a game, no request is sent and only the empty view appears; page is not
        // advanced.
        if (game == null) {
            if (llEmptyView != null)
                llEmptyView.setVisibility(View.VISIBLE);
            return;
        }

        GameApi.getInstance().requestServerList(null, game.getId(), null, page, mActivity, new HttpCallback<JBeanServerList>() {
            @Override
            public void onOk(JBeanServerList beanServerList) {
                List<BeanServer> beanServerLists = beanServerList.getData();
                PushAdJumper.markServersInitTime(beanServerLists);
                if (getHeader(GameDetailServerFragment.this) != null) {
                    getHeader(GameDetailServerFragment.this).setVisibility(View.VISIBLE);
                }

                // Only page 1 updates the service icon and the empty state. An empty list shows
                // the server's message, and a non-empty one clears any adapter header, such as one
                // set by showEmptyMessage.
                if (page == 1) {
                    refreshServiceImage(GameDetailServerFragment.this, beanServerLists);
                    if (beanServerLists.isEmpty()) {
                        tvEmpty.setText(beanServerList.getMsg());
                        if (llEmptyView != null)
                            llEmptyView.setVisibility(View.VISIBLE);
                    } else {
                        if (llEmptyView != null)
                            llEmptyView.setVisibility(View.GONE);
                        getAdapter(GameDetailServerFragment.this).setHeaderViewHolder(null);
                    }
                }
                // The second argument is true only for page 1, which separates a fresh first page
                // from an appended later page.
                getAdapter(GameDetailServerFragment.this).addItems(beanServerLists, page == 1);
                // page advances only on success; onNg leaves it unchanged, so a retried load asks
                // for the same page again.
                getAndIncrementPage(GameDetailServerFragment.this);
                // Reports whether this batch had items, along with the server message.
                getListView(GameDetailServerFragment.this).onOk(beanServerLists.size() > 0, beanServerList.getMsg());
            }

            @Override
            public void onNg(int code, String msg) {
                getRecyclerView(GameDetailServerFragment.this).onNg(code, msg);
            }
        });
    }

    // Hides the service icon when any server opens later than now
    public final void updateServiceImage(List<BeanServer> list) {
        // Times are compared in seconds. Example: now is 1,000,000 s and a server's newstime is
        // 1,000,600, so gone becomes true and the icon is hidden. A null or empty list keeps gone
        // false and the icon visible.
        boolean gone = false;
        if (list != null && list.size() > 0) {
            long curr = System.currentTimeMillis() / 1000;
            for (BeanServer beanServer : list) {
                if (curr < beanServer.getNewstime()) {
                    gone = true;
                    break;
                }
            }
        }

        // Guards against a call made before initHeader has created the icon.
        if (serviceImage != null)
            serviceImage.setVisibility(gone ? View.GONE : View.VISIBLE);
    }

    /**
     * Returns if the activity is gone or finishing. Otherwise it puts a 350 dp empty layout with
     * the given message into the adapter header. onBind is empty because the text is set once
     * here.
     */
    public final void showEmptyMessage(String msg) {
        if (mActivity == null) return;
        if (mActivity.isFinishing()) return;

        View empty = View.inflate(mActivity, R.layout.layout_xiao_hao_empty, null);
        empty.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DensityUtil.dp2px(350)));

        TextView tv = empty.findViewById(R.id.tvEmpty);
        tv.setText(msg);

        adapter.setHeaderViewHolder(new HMBaseViewHolder(empty) {
            @Override
            public void onBind(int position) {
            }
        });
    }

    @Override
    public void onRefresh() {
        // Resets page before loading, so loadServers treats the response as a fresh first page.
        page = 1;
        loadServers(page);
    }

    @Override
    public void onLoadMore() {
        // Uses the page the last successful load advanced to.
        loadServers(page);
    }

}
