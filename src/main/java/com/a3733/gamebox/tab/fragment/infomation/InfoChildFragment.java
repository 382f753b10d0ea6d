/*
 * One information channel page whose childType, read from the arguments, picks which adapter backs
 * the list and whether a header grid is shown. loadChildData requests the channel id from
 * getClassId together with page. It then routes the items to that type's adapter; for TYPE_METHOD
 * it also binds a grid of hot items into the header above the list. childType must be set by
 * readArguments before onViewCreated runs. Any value other than 1, 2 or 3 creates no adapter and
 * yields an id of -1.
 */
package com.a3733.gamebox.tab.fragment.infomation;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.melsavio.libraries.widget.RecyclerViewHeader;

import com.a3733.gamebox.R;
import com.a3733.gamebox.adapter.InfoCommonAdapter;
import com.a3733.gamebox.adapter.InfoHeadAdapter;
import com.a3733.gamebox.adapter.InfoNoticeAdapter;
import com.a3733.gamebox.bean.BeanNewsMessage;
import com.a3733.gamebox.bean.BeanNewsMessageHot;
import com.a3733.gamebox.bean.JBeanNewsMessage;
import com.a3733.gamebox.ui.BaseRecyclerFragment;

import java.util.ArrayList;
import java.util.List;

import api.GameApi;
import app.api.HttpCallback;

/*
    资讯个个频道子页
 */

public class InfoChildFragment extends BaseRecyclerFragment {

    /**
     * Bundle key under which newInstance stores the channel type.
     */
    public static final String ARG_CHILD_TYPE = "child_Type";
    public static final int TYPE_NOTICE = 1;  //游戏公告
    public static final int TYPE_TEST = 2;  //游戏公测
    public static final int TYPE_METHOD = 3;  //游戏攻略

    @BindView(R.id.header)
    RecyclerViewHeader header;

    @BindView(R.id.tvHotTitle)
    TextView tvHotTitle;

    @BindView(R.id.rvGrid)
    RecyclerView rvGrid;

    /**
     * Takes the value -1 when the argument is missing.
     */
    public int childType;
    public InfoNoticeAdapter noticeAdapter;
    public InfoCommonAdapter commonAdapter;
    public InfoHeadAdapter headAdapter;

    public static InfoChildFragment newInstance(int childType) {
        InfoChildFragment infoChildFragment = new InfoChildFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_CHILD_TYPE, childType);
        infoChildFragment.setArguments(args);
        return infoChildFragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_info_tab;
    }

    @Override
    public void onViewCreated(View rootView, ViewGroup container, Bundle savedInstanceState) {
        super.onViewCreated(rootView, container, savedInstanceState);
        switch (childType) {
            case TYPE_NOTICE: {
                header.setVisibility(View.GONE);
                noticeAdapter = new InfoNoticeAdapter(mActivity);
                recyclerView.setAdapter(noticeAdapter);
                break;
            }
            case TYPE_TEST: {
                header.setVisibility(View.GONE);
                commonAdapter = new InfoCommonAdapter(mActivity);
                recyclerView.setAdapter(commonAdapter);
                break;
            }
            // Builds two adapters: headAdapter feeds the header grid rvGrid, and commonAdapter
            // feeds the main list.
            case TYPE_METHOD: {
                header.setVisibility(View.VISIBLE);
                headAdapter = new InfoHeadAdapter(mActivity);
                commonAdapter = new InfoCommonAdapter(mActivity);
                recyclerView.setAdapter(commonAdapter);
                break;
            }
        }

    }

    @Override
    public void readArguments() {
        Bundle arguments = getArguments();
        // Default -1 matches none of the channel types.
        childType = arguments.getInt(ARG_CHILD_TYPE, -1);
    }

    @Override
    public void onRefresh() {
        // Page 1 makes the adapters replace their contents on the next response.
        page = 1;
        loadChildData();
    }

    @Override
    public void onLoadMore() {
        loadChildData();
    }

    public final void loadChildData() {
        // The channel id is sent as a string, for example "22" for TYPE_NOTICE.
        GameApi.getInstance().requestNewsMessages(mActivity, String.valueOf(getClassId()), page, new HttpCallback<JBeanNewsMessage>() {
            @Override
            public void onOk(JBeanNewsMessage jBeanNewsMessage) {
                JBeanNewsMessage.DataBean dataBean = jBeanNewsMessage.getData();
                if (dataBean == null) {
                    return;
                }
                List<BeanNewsMessage> list = dataBean.getList();
                // A missing list becomes an empty one, so addItems and the size check below always
                // get a list.
                if (list == null) {
                    list = new ArrayList<>();
                }
                String hotTitle = dataBean.getHotTitle();

                List<BeanNewsMessageHot> hotList = dataBean.getHotList();
                // Runs for every channel type. The header is hidden for an empty hot list and
                // shown otherwise; a null hot list leaves the visibility set in onViewCreated.
                if (hotList != null)
                    header.setVisibility(hotList.isEmpty() ? View.GONE : View.VISIBLE);
                switch (childType) {
                    case TYPE_NOTICE: {
                        noticeAdapter.addItems(list, page == 1);
                        break;
                    }
                    case TYPE_TEST:
                        commonAdapter.addItems(list, page == 1);
                        break;
                    // Runs on each successful page, including load-more. The grid layout manager
                    // and adapter are set again and the header is attached again, while the hot
                    // items are replaced only on page 1.
                    case TYPE_METHOD: {
                        tvHotTitle.setText(hotTitle);
                        headAdapter.addItems(hotList, page == 1);
                        rvGrid.setLayoutManager(new GridLayoutManager(mActivity, 4));
                        rvGrid.setAdapter(headAdapter);
                        header.attachTo(recyclerView);
                        commonAdapter.addItems(list, page == 1);
                    }
                    break;
                }
                // A response without a list is treated as an empty list here.
                recyclerView.onOk(list.size() > 0, null);
                // Advances after every response that carried data, even an empty list.
                page++;
            }

            @Override
            public void onNg(int code, String msg) {
                // Skips the UI update when the failure arrives after the fragment is destroyed.
                if (destroyed)
                    return;
                recyclerView.onNg(code, msg);
            }
        });
    }

    /**
     * 根据类型获取id
     */
    public final int getClassId() {
        // Maps each channel type to the fixed id the request expects, for example TYPE_METHOD to
        // 23. Any other type gets -1.
        switch (childType) {
            case TYPE_NOTICE:
                return 22;
            case TYPE_TEST:
                return 24;
            case TYPE_METHOD:
                return 23;
        }
        return -1;
    }

}
