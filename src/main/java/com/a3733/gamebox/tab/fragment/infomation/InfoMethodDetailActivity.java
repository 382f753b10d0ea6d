/*
 * Lists articles for one hot item that the channel page passes in the intent. start shows a toast
 * and opens nothing when the item is null. Otherwise it puts the item under the "hotBean" extra,
 * and initData reads it back into hot. The toolbar title joins the item title with the strategy
 * string. Pages are then loaded with that title as the query into one common adapter.
 */
package com.a3733.gamebox.tab.fragment.infomation;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;

import cn.melsavio.libraries.widget.RecyclerViewHeader;

import com.a3733.gamebox.R;
import com.a3733.gamebox.adapter.InfoCommonAdapter;
import com.a3733.gamebox.bean.BeanNewsMessage;
import com.a3733.gamebox.bean.BeanNewsMessageHot;
import com.a3733.gamebox.bean.JBeanNewsMessage;
import com.a3733.gamebox.download.DownloadButton;
import com.a3733.gamebox.ui.BaseRecyclerActivity;

import java.util.ArrayList;
import java.util.List;

import util.ActivityLauncher;
import util.ToastUtil;

import api.GameApi;
import app.api.HttpCallback;

/*
    资讯游戏攻略二级页面
 */

public class InfoMethodDetailActivity extends BaseRecyclerActivity {

    /**
     * Intent extra key shared by start and initData.
     */
    public static final String mHotBean = "hotBean";

    @BindView(R.id.header)
    RecyclerViewHeader header;

    @BindView(R.id.ivTitlePic)
    ImageView ivTitlePic;

    @BindView(R.id.tvTitle)
    TextView tvTitle;

    @BindView(R.id.downloadButton)
    DownloadButton downloadButton;

    public InfoCommonAdapter commonAdapter;

    public BeanNewsMessageHot hot;

    /**
     * A null item is stopped here, with a toast, before any intent is built.
     */
    public static void start(Context context, BeanNewsMessageHot hot) {
        if (hot == null) {
            ToastUtil.showToast(context, context.getString(R.string.missing_parameter));
            return;
        }
        Intent intent = new Intent(context, InfoMethodDetailActivity.class);
        intent.putExtra(mHotBean, hot);
        ActivityLauncher.start(context, intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_method_detail;
    }

    @Override
    public void initData() {
        Intent intent = getIntent();
        // Reads back the serialized item placed by start. It stays null if the extra is absent,
        // which setupToolbar checks before use.
        hot = (BeanNewsMessageHot) intent.getSerializableExtra(mHotBean);
    }

    @Override
    public void setupToolbar(Toolbar toolbar) {
        // Example: an item titled "X" yields "X" followed by the strategy string.
        if (hot != null)
            toolbar.setTitle(hot.getTitle() + getString(R.string.strategy));
        super.setupToolbar(toolbar);
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        commonAdapter = new InfoCommonAdapter(mActivity);
        recyclerView.setAdapter(commonAdapter);
    }

    @Override
    public void onRefresh() {
        page = 1;
        loadMethodDetails();
    }

    @Override
    public void onLoadMore() {
        loadMethodDetails();
    }

    public final void loadMethodDetails() {
        String title = hot.getTitle();
        // Sends the same channel id "23" that getClassId returns for TYPE_METHOD, together with
        // the hot item's title and the current page.
        GameApi.getInstance().requestHotNews(mActivity, "23", title, page, new HttpCallback<JBeanNewsMessage>() {
            @Override
            public void onOk(JBeanNewsMessage jBeanNewsMessage) {
                // A response without data or without a list is shown as an empty result.
                List<BeanNewsMessage> list = jBeanNewsMessage.getData() == null ? null : jBeanNewsMessage.getData().getList();
                // Both a missing data object and a missing list end up here as an empty list.
                if (list == null) {
                    list = new ArrayList<>();
                }
                commonAdapter.addItems(list, page == 1);
                recyclerView.onOk(list.size() > 0, null);
                // Advances after every successful response, so load-more asks for the next page.
                page++;
            }

            @Override
            public void onNg(int code, String msg) {
                recyclerView.onNg(code, msg);
            }
        });
    }
}
