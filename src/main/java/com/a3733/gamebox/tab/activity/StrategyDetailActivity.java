/*
 * Shows one strategy article full screen, without a toolbar. The article id and a flag for the
 * info variant come from the intent, and a single detail request fills the title, the date, the
 * HTML body and an optional list of recommended articles. The body is rendered through
 * Html.fromHtml with HtmlImageGetter, which returns empty drawables at once and fills each one
 * when Glide delivers its bitmap. Tapping a recommendation opens another instance of this activity
 * with that article's id and the same flag, so the flag carries through the whole chain.
 */
package com.a3733.gamebox.tab.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LevelListDrawable;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.a3733.gamebox.R;
import com.a3733.gamebox.bean.JBeanStrategyDetail;
import com.a3733.gamebox.bean.JBeanStrategyList;
import com.a3733.gamebox.ui.BaseActivity;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;

import java.util.List;

import image.ImageLoader;

import util.ActivityLauncher;
import util.TimeFormatter;
import util.ToastUtil;
import util.DensityUtil;

import api.GameApi;
import app.api.HttpCallback;

import com.bumptech.glide.request.target.SimpleTarget;

import com.bumptech.glide.request.transition.Transition;

import org.jetbrains.annotations.NotNull;

/**
 * 攻略详情页
 */
public class StrategyDetailActivity extends BaseActivity {

    /**
     * Intent key for the article id; a missing extra reads as 0.
     */
    public static final String EXTRA_STRATEGY_ID = "strategy_id";
    public long strategyId;
    /**
     * Selects the info variant, both for the detail request and for the row layout the
     * recommendation list inflates.
     */
    public boolean isStrategyInfo;

    @BindView(R.id.rootView)
    LinearLayout rootView;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvTime)
    TextView tvTime;
    @BindView(R.id.svContent)
    ScrollView svContent;
    @BindView(R.id.tvContent)
    TextView tvContent;
    @BindView(R.id.tvRecommend)
    TextView tvRecommend;
    @BindView(R.id.lvRecommend)
    ListView lvRecommend;

    public static void start(Context context, long strategyId, boolean isInfo) {
        Intent intent = new Intent(context, StrategyDetailActivity.class);
        intent.putExtra(EXTRA_STRATEGY_ID, strategyId);
        // initData reads this back under the same literal key, so the two strings must stay equal.
        intent.putExtra("is_strategy_info", isInfo);
        ActivityLauncher.start(context, intent);
    }

    @Override
    public boolean isToolbarEnabled() {
        return false;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_strategy_detail;
    }

    @Override
    public void initData() {
        strategyId = getIntent().getLongExtra(EXTRA_STRATEGY_ID, 0);
        isStrategyInfo = getIntent().getBooleanExtra("is_strategy_info", false);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ActivityLauncher.setStatusBarTransparent(mActivity, true);
        // With a translucent status bar, the root gets a top padding equal to the status bar
        // height so the content starts below it; the other paddings are kept.
        if (mTranslucentStatusBar) {
            rootView.setPadding(rootView.getPaddingLeft(), DensityUtil.getStatusBarHeight(getResources())
                    , rootView.getPaddingRight(), rootView.getPaddingBottom());
        }

        loadDetail();
    }

    /**
     * Adds the square_middle image style to a thumbnail URL through ImageLoader.appendStyle; it is
     * used only for recommendation pictures.
     */
    public final String appendSquareMiddleStyle(String url) {
        return ImageLoader.appendStyle(url, "?x-oss-process=style/square_middle");
    }

    @OnClick(R.id.ivClose)
    public void onClick(View v) {
        finish();
    }

    /**
     * Html.ImageGetter must return a Drawable synchronously, so getDrawable returns an empty
     * LevelListDrawable and puts the bitmap in later. The TextView is kept so the text can be laid
     * out again once the image arrives.
     */
    public class HtmlImageGetter implements Html.ImageGetter {
        public TextView textView;

        public HtmlImageGetter(TextView textView) {
            this.textView = textView;
        }

        @Override
        public Drawable getDrawable(String source) {
            // Starts with no levels and zero bounds, so an image takes no space until its bitmap
            // is loaded.
            final LevelListDrawable levelDrawable = new LevelListDrawable();
            Glide.with(StrategyDetailActivity.this)
                    .asBitmap()
                    .load(source)
                    .into(new SimpleTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(@NonNull @NotNull Bitmap resource,
                                                    @Nullable Transition<? super Bitmap> transition) {
                            Drawable drawable = new BitmapDrawable(resource);
                            // Level 1 holds the bitmap. The bounds take the bitmap size, e.g. 640
                            // by 360, which gives the image span its layout size, and setLevel
                            // switches the drawable to that level.
                            levelDrawable.addLevel(1, 1, drawable);
                            levelDrawable.setBounds(0, 0, resource.getWidth(), resource.getHeight());
                            levelDrawable.setLevel(1);
                            textView.invalidate();
                            // Setting the same text again makes the TextView lay the spans out
                            // anew, measuring them with the new bounds; invalidate alone only
                            // redraws.
                            textView.setText(textView.getText());
                            // Posted so the scroll to the top runs after the new layout, not
                            // before it.
                            textView.post(new Runnable() {
                                @Override
                                public void run() {
                                    svContent.scrollTo(0, 0);
                                }
                            });
                        }
                    });
            return levelDrawable;
        }
    }

    public final void loadDetail() {
        GameApi.getInstance().getStrategyDetail(mActivity, strategyId, isStrategyInfo,
                new HttpCallback<JBeanStrategyDetail>() {
            @Override
            public void onOk(JBeanStrategyDetail bean) {
                JBeanStrategyDetail.DataBean dataBean = bean.getData();
                if(dataBean != null){
                    // Captured by the item click listener below, so this local must stay
                    // effectively final.
                    List<JBeanStrategyList.StrategyBean> strategyBeanList = dataBean.getList();
    
                    JBeanStrategyDetail.StrategyDetail detail = dataBean.getInfo();
                    if(detail != null){
                        tvTitle.setText(detail.getTitle());
                        tvTime.setText(TimeFormatter.format(detail.getNewstime(), TimeFormatter.DATE_FORMAT));
                        // Images in the HTML are fetched asynchronously by HtmlImageGetter. The
                        // tag handler is null, so only the tags Html handles itself take effect.
                        tvContent.setText(Html.fromHtml(detail.getContent(),
                                new HtmlImageGetter(tvContent), null));
                    }
                    
                    // The recommend list may be missing; it is shown only when present and non-empty.
                    if (strategyBeanList != null && !strategyBeanList.isEmpty()) {
                        tvRecommend.setVisibility(View.VISIBLE);
                        // Each click starts a new detail screen for that entry; this screen is not
                        // finished, so going back returns here.
                        lvRecommend.setAdapter(new RecommendAdapter(strategyBeanList, StrategyDetailActivity.this));
                        lvRecommend.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                            @Override
                            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                StrategyDetailActivity.start(StrategyDetailActivity.this, strategyBeanList.get(position).getId(),
                                        isStrategyInfo);
                            }
                        });
                    }
                    // Resets the scroll to the top once the new content is set, whether or not an
                    // info block was present.
                    svContent.scrollTo(0, 0);
                }
            }

            @Override
            public void onNg(int code, String msg) {
                // On failure only a toast appears; the views keep what the layout gave them.
                ToastUtil.showToast(mActivity, msg);
            }
        });
    }

    /**
     * A non-static inner class, so getView can read isStrategyInfo, mActivity and
     * appendSquareMiddleStyle from the activity.
     */
    public class RecommendAdapter extends BaseAdapter {
        public List<JBeanStrategyList.StrategyBean> strategyBeans;
        public Context context;

        public RecommendAdapter(List<JBeanStrategyList.StrategyBean> strategyBeans, Context context) {
            this.strategyBeans = strategyBeans;
            this.context = context;
        }

        @Override
        public int getCount() {
            return strategyBeans.size();
        }

        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            // The position doubles as the row id.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            int layoutId = isStrategyInfo ? R.layout.item_strategy_info_list : R.layout.item_strategy_list;
            // A new row is inflated on every call, so the layout chosen from isStrategyInfo always
            // applies to the row.
            convertView = LayoutInflater.from(context).inflate(layoutId, parent, false);
            ImageView ivPic = convertView.findViewById(R.id.ivImgPic);
            TextView tvTitle = convertView.findViewById(R.id.tvTitle);
            // These locals shadow the activity's tvTitle and tvContent fields; they refer to views
            // inside the row.
            TextView tvContent = convertView.findViewById(R.id.tvContent);
            TextView tvInfo = convertView.findViewById(R.id.tvInfo);

            JBeanStrategyList.StrategyBean strategyBean = strategyBeans.get(position);
            tvTitle.setText(strategyBean.getTitle());
            // With an empty or null picture URL, no load is started and the image view keeps what
            // the layout sets.
            if (!TextUtils.isEmpty(strategyBean.getPic())) {
                String url = appendSquareMiddleStyle(strategyBean.getPic());
                // Rounded with radius 10, showing the placeholder shape while loading.
                ImageLoader.loadRounded(mActivity, url, ivPic,
                        10.0F, R.drawable.shape_place_holder);
            }

            // Passes the click count and the formatted news date as the two format arguments, in
            // that order.
            tvInfo.setText(String.format(getString(R.string.how_many_people_have_seen_it),
                    strategyBean.getOnclick(), TimeFormatter.format(strategyBean.getNewsdate(), TimeFormatter.DATE_FORMAT)));
            return convertView;
        }
    }
}
