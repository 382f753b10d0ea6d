/*
 * Holds the rebate guide. The static start methods open a web page for it through WebViewActivity,
 * while the activity itself shows eight question-and-answer entries, built from string resources,
 * as an accordion. initData reads the selected index from the intent and fills guides. initView
 * inflates one row per guide and keeps its ViewHolder in the view tag. select stores a new index
 * and rebinds every row, so only the selected row shows its answer.
 */
package com.a3733.gamebox.ui.fanli;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.a3733.gamebox.R;
import com.a3733.gamebox.bean.BeanFanliGuide;
import com.a3733.gamebox.ui.BaseActivity;
import com.a3733.gamebox.ui.etc.WebViewActivity;
import com.a3733.gamebox.widget.RadiusTextView;
import com.jakewharton.rxbinding2.view.RxView;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import util.DensityUtil;

import app.api.ApiEndpoints;

public class FanliGuideActivity extends BaseActivity {

    public static void start(Context context) {
        start(context, -1);
    }

    public static void start(Context context, int showNum) {
        Map<String, String> params = new HashMap<>();
        // -1 means no number: the parameter is left out; otherwise the number is sent as a decimal
        // string.
        if (showNum != -1) params.put("show_num", showNum + "");
        WebViewActivity.start(context, ApiEndpoints.FloatBoxUrls.getRebateGuideUrl(), params);
    }

    @BindView(R.id.layoutContainer)
    LinearLayout layoutContainer;

    /**
     * -1 matches no row, so every answer starts collapsed unless the intent supplies an index.
     */
    public int selectedIndex = -1;
    public List<BeanFanliGuide> guides;

    @Override
    public int getLayoutId() {
        return R.layout.activity_fanli_guide;
    }

    @Override
    public void initData() {
        Intent intent = getIntent();
        if (intent != null) {
            selectedIndex = intent.getIntExtra("index", -1);
        }

        guides = new ArrayList<>();
        guides.add(new BeanFanliGuide(getString(R.string.what_is_recharge_rebate1), getString(R.string.what_is_recharge_rebate2)));
        guides.add(new BeanFanliGuide(getString(R.string.how_do_you_know_how_many_yuan_will_be_given_by_rebate1), getString(R.string.how_do_you_know_how_many_yuan_will_be_given_by_rebate2)));
        guides.add(new BeanFanliGuide(getString(R.string.there_is_nothing_to_apply_for1), getString(R.string.there_is_nothing_to_apply_for2)));
        guides.add(new BeanFanliGuide(getString(R.string.how_long_will_the_rebate_arrive1), getString(R.string.how_long_will_the_rebate_arrive2)));
        // Some answers, here and below, are concatenated from several resources with no separator
        // added between the parts.
        guides.add(new BeanFanliGuide(getString(R.string.where_will_the_rebate_be_awarded1), getString(R.string.where_will_the_rebate_be_awarded2)
                + getString(R.string.mail_collection) + getString(R.string.direct_release_to_role) + getString(R.string.give_it_to_the_backpack)
                + getString(R.string.receive_an_award) + getString(R.string.issued_in_the_form_of_activation_code)) );
        guides.add(new BeanFanliGuide(getString(R.string.how_to_view_the_role_id), getString(R.string.different_game_character_id_have_different_viewing_positions)
                + getString(R.string.click_the_avatar_to_see_the_character_id) + getString(R.string.find_role_id2)));
        guides.add(new BeanFanliGuide(getString(R.string.how_to_apply_for_props_rewards), getString(R.string.how_to_apply_for_props_rewards2)));
        guides.add(new BeanFanliGuide(getString(R.string.under_what_circumstances_will_the_rebate_application_be_rejected1),
                getString(R.string.under_what_circumstances_will_the_rebate_application_be_rejected2) +
                        getString(R.string.under_what_circumstances_will_the_rebate_application_be_rejected3) +
                        getString(R.string.under_what_circumstances_will_the_rebate_application_be_rejected4)));
    }

    @Override
    public void setupToolbar(Toolbar toolbar) {
        toolbar.setTitle(R.string.rebate_guide);
        super.setupToolbar(toolbar);
    }

    public final void select(int index) {
        // Tapping the open row again changes nothing, so an answer closes only when another row is
        // selected. Example: with index 1 open, tapping the row labelled 5 (index 4) sets
        // selectedIndex to 4 and rebinds all rows, collapsing index 1 and expanding index 4.
        if (selectedIndex == index) return ;

        selectedIndex = index;
        int count = layoutContainer.getChildCount();
        for (int i = 0; i < count; i++) {
            View view = layoutContainer.getChildAt(i);
            // Each row's holder comes from the view tag set in initView. bind uses the child
            // position as the guide index, so child order must match guides.
            ViewHolder holder = (ViewHolder) view.getTag();
            holder.bind(i);
        }

    }

    public class ViewHolder {
        @BindView(R.id.tvNum)
        RadiusTextView tvNum;
        @BindView(R.id.tvTitle)
        TextView tvTitle;
        @BindView(R.id.ivArrow)
        ImageView ivArrow;
        @BindView(R.id.tvContent)
        TextView tvContent;
        public View itemView;
        public ViewHolder(View itemView) {
            this.itemView = itemView;
            ButterKnife.bind(this, itemView);
            // Rounds the first and last corner arguments by 10.5 dp and leaves the middle two
            // square.
            tvNum.setRadius(DensityUtil.dp2px(10.5f),
                    0,
                    0,
                    DensityUtil.dp2px(10.5f));
        }

        public void bind(final int position) {
            BeanFanliGuide guide = guides.get(position);

            tvNum.setText(String.valueOf(position + 1));
            tvTitle.setText(guide.getTitle());
            tvContent.setText(guide.getContent());
            // The selected row shows its answer and hides the arrow with INVISIBLE, which keeps
            // the arrow's space in the layout. Row numbers above are 1-based, while positions are
            // 0-based.
            tvContent.setVisibility(selectedIndex == position ? View.VISIBLE : View.GONE);
            ivArrow.setVisibility(selectedIndex == position ? View.INVISIBLE : View.VISIBLE);

            // throttleFirst ignores further taps within 500 ms of an accepted one, and the
            // listener calls select with this row's position.
            RxView.clicks(itemView)
                    .throttleFirst(500, TimeUnit.MILLISECONDS)
                    .subscribe(new Consumer<Object>() {
                        @Override
                        public void accept(Object o) throws Exception {
                            select(position);
                        }
                    });
        }

    }

    public final void initView() {
        // Clearing first keeps a repeat call from duplicating rows.
        layoutContainer.removeAllViews();
        int size = guides.size();
        for (int i = 0; i < size; i++) {
            View view = View.inflate(mActivity, R.layout.item_fanli_guide, null);
            ViewHolder holder = new ViewHolder(view);
            holder.bind(i);
            view.setTag(holder);
            layoutContainer.addView(view);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initView needs guides already filled by initData. It binds rows with the index read from
        // the intent, so the select call then finds the same index and returns at once.
        initView();
        select(selectedIndex);
    }

}
