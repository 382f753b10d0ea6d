/*
 * Shows servers of one type given as an int argument, loaded page by page. onViewCreated builds a
 * ServerListAdapter for that type. It also builds a header with a notice text and a divider line,
 * attached to the list and added into the container, kept invisible until data arrives. loadPage
 * requests servers by type and page and marks each server's init time. It sets the server time
 * from the first page, appends the rows and advances page on success.
 */
package com.a3733.gamebox.ui.index;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import cn.melsavio.libraries.widget.RecyclerViewHeader;

import com.a3733.gamebox.R;
import com.a3733.gamebox.adapter.ServerListAdapter;
import com.a3733.gamebox.bean.BeanServer;
import com.a3733.gamebox.bean.JBeanServerList;
import com.a3733.gamebox.ui.BaseRecyclerFragment;

import java.util.List;

import util.DensityUtil;

import app.api.HttpCallback;
import api.GameApi;

import app.util.PushAdJumper;

public class ServerListFragment extends BaseRecyclerFragment {

    /**
     * The header built in setupHeader is added into this layout.
     */
    @BindView(R.id.container)
    FrameLayout container;

    public ServerListAdapter adapter;
    public RecyclerViewHeader header;
    /**
     * Read from the arguments; passed to the adapter and sent to the API as a string.
     */
    public int type;

    public static ServerListFragment newInstance(int type) {
        ServerListFragment fragment = new ServerListFragment();
        Bundle args = new Bundle();
        args.putInt("type", type);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.include_swipe_recycler;
    }

    @Override
    public void onViewCreated(View view, ViewGroup container, Bundle savedInstanceState) {
        super.onViewCreated(view, container, savedInstanceState);

        adapter = new ServerListAdapter(mActivity, type);
        recyclerView.setAdapter(adapter);

        setupHeader();
    }

    @Override
    public void readArguments() {
        type = getArguments().getInt("type");
    }

    public final void setupHeader() {
        header = new RecyclerViewHeader(mActivity);
        header.setOrientation(LinearLayout.VERTICAL);

        TextView tv = new TextView(mActivity);
        tv.setTextSize(14);
        tv.setGravity(Gravity.CENTER);
        tv.setTextColor(mActivity.getResources().getColor(R.color.orange_normal));
        tv.setText(R.string.service_information_is_for_reference_only);
        // A width of -1 is MATCH_PARENT; the notice is 45dp tall.
        header.addView(tv, -1, DensityUtil.dp2px(45));

        // 底部线，分割线
        View viewDivider = new View(mActivity);
        viewDivider.setBackgroundColor(mActivity.getResources().getColor(R.color.gray245));
        // The divider is 1 pixel tall and full width.
        header.addView(viewDivider, -1, 1);


        header.attachTo(recyclerView);
        // The header stays invisible until the first successful reply, so an empty or failed first
        // load shows no notice.
        header.setVisibility(View.INVISIBLE);
        container.addView(header, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    public final void loadPage(int nNewPage) {
        GameApi.getInstance().requestServerList(null, null, String.valueOf(type), nNewPage, mActivity, new HttpCallback<JBeanServerList>() {
            @Override
            public void onOk(JBeanServerList jBeanServerList) {
                List<BeanServer> list = jBeanServerList.getData();

                // Init times are marked on the list before the adapter receives it.
                PushAdJumper.markServersInitTime(list);

                // Only the first page sets the server time, so later pages keep the time from the
                // refresh reply.
                if (nNewPage == 1) {
                    adapter.setServerTimeMillis(jBeanServerList.getTime());
                }

                // Once shown, the header stays visible even if later requests fail.
                header.setVisibility(View.VISIBLE);
                adapter.addItems(list, nNewPage == 1);
                ServerListFragment.this.page++;
                // An empty page reports no data; page still advances either way.
                boolean hasData = (list.size() > 0);
                recyclerView.onOk(hasData, jBeanServerList.getMsg());
            }

            @Override
            public void onNg(int code, String msg) {
                recyclerView.onNg(code, msg);
            }
        });
    }

    @Override
    public void onLoadMore() {
        loadPage(page);
    }

    @Override
    public void onRefresh() {
        page = 1;
        loadPage(page);
    }

}
