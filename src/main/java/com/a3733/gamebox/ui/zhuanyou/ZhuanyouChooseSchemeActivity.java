/*
 * Shows the Zhuanyou rules for one game: a header with the game's icon and titles, the balance and
 * description text, and a list of rule items in ZhuanyouRuleAdapter. start passes an already
 * fetched rule in the intent, initData reads it back into rule, and onCreate renders it without a
 * request. The first onRefresh then updates only the balance, while later refreshes and any
 * load-more refetch the full rules for the current game. game comes from the rule data and drives
 * both the refetch and the header clicks that open the game detail screen.
 */
package com.a3733.gamebox.ui.zhuanyou;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.view.MenuItemCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.a3733.gamebox.R;
import com.a3733.gamebox.adapter.ZhuanyouRuleAdapter;
import com.a3733.gamebox.bean.BeanGame;
import com.a3733.gamebox.bean.JBeanZhuanyouMyBalance;
import com.a3733.gamebox.bean.JBeanZhuanyouRule;
import com.a3733.gamebox.ui.BaseRecyclerActivity;
import com.a3733.gamebox.ui.etc.ServiceCenterActivity;
import com.a3733.gamebox.ui.game.GameDetailActivity;
import com.a3733.gamebox.widget.TextActionProvider;

import java.util.List;

import image.ImageLoader;

import util.ActivityLauncher;
import util.ToastUtil;
import util.ClickUtil;

import api.GameApi;
import app.api.HttpCallback;

import app.util.ChannelVisibility;

public class ZhuanyouChooseSchemeActivity extends BaseRecyclerActivity {
    /**
     * Key for the JBeanZhuanyouRule passed by start, not a BeanGame.
     */
    public static final String EXTRA_GAME_BEAN = "GAME_BEAN";

    @BindView(R.id.ivIcon)
    ImageView ivIcon;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvSubTitle)
    TextView tvSubTitle;
    @BindView(R.id.tvDetail)
    TextView tvDetail;
    @BindView(R.id.tvGameDetail)
    TextView tvGameDetail;

    public ZhuanyouRuleAdapter ruleAdapter;
    public JBeanZhuanyouRule rule;
    /**
     * Set at the end of onCreate so the first onRefresh fetches only the balance; that refresh
     * clears it. It stays false when the passed rule has an empty list, so the first refresh then
     * refetches the rules.
     */
    public boolean balanceOnly;
    /**
     * Game from the latest rule data; while null, loadRule reports an error without a request and
     * the header clicks pass null to the detail screen.
     */
    public BeanGame game;

    public static void start(Context context, JBeanZhuanyouRule rule) {
        // A null rule shows a missing-parameter toast and opens nothing.
        if (rule == null) {
            ToastUtil.showToast(context, context.getString(R.string.missing_parameter));
            return;
        }
        Intent launch = new Intent(context, ZhuanyouChooseSchemeActivity.class);
        launch.putExtra(EXTRA_GAME_BEAN, rule);
        ActivityLauncher.start(context, launch);
    }

    @OnClick({R.id.rl_tramsFormTitle, R.id.tvDetail, R.id.tvGameDetail,})
    public void OnClick(View v) {
        // Repeated quick taps are ignored so the detail screen opens once.
        if (ClickUtil.isFastClick()) return;
        switch (v.getId()) {
            case R.id.rl_tramsFormTitle:
            case R.id.tvDetail:
            case R.id.tvGameDetail:
                GameDetailActivity.start(mActivity, game, ivIcon);
                break;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_trans_form_game_mode_by_select;
    }

    @Override
    public void initData() {
        Intent intent = getIntent();
        if (intent != null) {
            rule = (JBeanZhuanyouRule) intent.getSerializableExtra(EXTRA_GAME_BEAN);
        }
    }

    @Override
    public void setupToolbar(Toolbar toolbar) {
        toolbar.setTitle(R.string.travel_scheme_selection);
        super.setupToolbar(toolbar);
    }

    public final void loadRule() {
        if (game == null) {
            recyclerView.onNg(-1, null);
            return;
        }
        // Refetches rules by game id; the response carries the same fields as the intent rule and
        // is rendered the same way as in onCreate.
        GameApi.getInstance().getZhuanyouRules(mActivity, game.getId(), new HttpCallback<JBeanZhuanyouRule>() {
            @Override
            public void onOk(JBeanZhuanyouRule data) {
                // Always reports false; a load-more just reruns loadRule, and addItems with true
                // replaces rather than appends.
                recyclerView.onOk(false, null);

                int bal = data.getData().getBal();
                // The adapter takes the balance as text, e.g. 150 becomes "150".
                ruleAdapter.setData(String.valueOf(bal));
                ruleAdapter.setDescribe(data.getData().getText1());

                List<JBeanZhuanyouRule.DataBean.ListBean> list = data.getData().getList();

                BeanGame bg = data.getData().getBeanGame();
                // Without a game bean, the previous game and header are kept.
                if (bg != null) {
                    game = bg;
                    ImageLoader.loadUrlDefault(mActivity, bg.getTitlepic(), ivIcon);
                    tvTitle.setText(bg.getTitle());
                    tvSubTitle.setText(bg.getYxftitle());
                    ruleAdapter.setSubmit(game);
                }

                // An empty list reports an error state and leaves the old items in place.
                if (list == null || list.isEmpty()) {
                    recyclerView.onNg(-1, null);
                } else {
                    ruleAdapter.addItems(list, true);
                }
            }

            @Override
            public void onNg(int code, String msg) {
                recyclerView.onNg(code, msg);
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Finishes on any OK result whatever the request code, so this screen closes after a
        // launched screen reports success.
        if (resultCode == RESULT_OK) {
            finish();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ruleAdapter = new ZhuanyouRuleAdapter(mActivity);
        recyclerView.setAdapter(ruleAdapter);

        // Renders the intent rule without a request, with the same steps as loadRule's onOk; the
        // two must stay in step.
        if (rule != null) {
            int bal = rule.getData().getBal();
            ruleAdapter.setData(String.valueOf(bal));
            ruleAdapter.setDescribe(rule.getData().getText1());

            List<JBeanZhuanyouRule.DataBean.ListBean> list = rule.getData().getList();

            BeanGame bg = rule.getData().getBeanGame();
            if (bg != null) {
                game = bg;
                ImageLoader.loadUrlDefault(mActivity, bg.getTitlepic(), ivIcon);
                tvTitle.setText(bg.getTitle());
                tvSubTitle.setText(bg.getYxftitle());
                ruleAdapter.setSubmit(game);
            }
            if (list == null || list.isEmpty()) {
                recyclerView.onNg(-1, null);
                // Returning here skips setting balanceOnly, so the first refresh runs loadRule
                // instead of refreshBal.
                return;
            }
            ruleAdapter.addItems(list, true);
        }
        // Also reached with a null rule, when game is still null, so that first refresh fetches
        // only the balance.
        balanceOnly = true;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // The service menu button is left out when ChannelVisibility.isCpsChannel is true.
        if (!ChannelVisibility.isCpsChannel(mActivity)) {
            getMenuInflater().inflate(R.menu.menu_trans_form, menu);
            TextActionProvider actionProvider =
                    (TextActionProvider) MenuItemCompat.getActionProvider(menu.findItem(R.id.action_trans_form));
            // Empty text leaves only the service icon on the action button.
            actionProvider.setText("");
            actionProvider.setIconRes(R.mipmap.ic_service);
            actionProvider.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (ClickUtil.isFastClick()) return;
                    ServiceCenterActivity.start(mActivity);
                }
            });
        }
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public void onLoadMore() {
        loadRule();
    }

    @Override
    public void onRefresh() {
        // The first refresh after the rules came with the intent only updates the balance
        if (balanceOnly) {
            refreshBal();
        } else {
            loadRule();
        }
        // Cleared after every refresh so only the first one can take the balance-only path.
        balanceOnly = false;
    }


    public void refreshBal() {
        GameApi.getInstance().getMyBalance(mActivity, true, new HttpCallback<JBeanZhuanyouMyBalance>() {
            @Override
            public void onOk(JBeanZhuanyouMyBalance jBean) {
                recyclerView.onOk(false, null);
                JBeanZhuanyouMyBalance.DataBean data = jBean.getData();
                // A missing data object leaves the shown balance unchanged.
                if (data != null) {
                    int bal = data.getBal();
                    ruleAdapter.setData(String.valueOf(bal));
                    // Redraws the bound rows with the new balance, since no addItems call follows
                    // here as it does in loadRule.
                    ruleAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onNg(int code, String msg) {
                recyclerView.onNg(code, msg);
            }
        });
    }
}
