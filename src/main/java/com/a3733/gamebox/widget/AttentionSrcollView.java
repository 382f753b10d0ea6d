/*
 * Shows a horizontally scrolling row of recommended users, each with an avatar, a nickname and a
 * follow toggle. The constructor adds a single horizontal LinearLayout as the scroll child, and
 * init replaces that container's items on each call. A tap on a toggle reads the toggle's own
 * label to pick follow or unfollow. It then either sends the follow request or sends the user to
 * login, and redraws the label and icon from the server's followed value. A tap elsewhere on an
 * item opens that user's home page.
 */
package com.a3733.gamebox.widget;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.a3733.gamebox.R;
import com.a3733.gamebox.bean.JBeanAttention;
import com.a3733.gamebox.bean.JBeanUserFollow;
import com.a3733.gamebox.ui.account.LoginActivity;
import com.a3733.gamebox.ui.user.UserHomePageActivity;
import com.jakewharton.rxbinding2.view.RxView;

import io.reactivex.functions.Consumer;

import java.util.List;
import java.util.concurrent.TimeUnit;

import app.account.UserSession;
import api.GameApi;
import app.api.HttpCallback;
import util.ToastUtil;
import image.ImageLoader;

public class AttentionSrcollView extends HorizontalScrollView {

    /**
     * ATTENTION_NONE and ATTENTION_ACTIVE are followed values read from beans and replies, while
     * ADD_ATTENTION and DELETE_ATTENTION are action codes sent with the request, so ADD_ATTENTION
     * and ATTENTION_ACTIVE share the value 1 but mean different things.
     */
    public static final int ATTENTION_NONE = 0;
    public static final int ATTENTION_ACTIVE = 1;
    public static final int ADD_ATTENTION = 1;
    public static final int DELETE_ATTENTION = -1;
    public static final int ATTENTION_RESUTL_HAD_DELETE = 0;


    public LinearLayout container;
    public Activity activity;
    /**
     * One value is shared by every item in the row: each item's setup and each toggle tap
     * overwrite it, so after init it holds whatever the last item set.
     */
    public int attentionState;


    public AttentionSrcollView(Context context) {
        this(context, null);
    }

    /**
     * Sizes items as if four fit across the screen.
     */
    public void init(List<JBeanAttention.DataBean.RecommendFollowBean> list) {
        init(list, 4.f);
    }

    public AttentionSrcollView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        // The context must be an Activity or this cast throws ClassCastException; the activity is
        // later used for resources, image loading, toasts and starting screens.
        activity = (Activity) context;

        container = new LinearLayout(context);
        container.setOrientation(LinearLayout.HORIZONTAL);
        LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
        addView(container, lp);
    }

    public void init(List<JBeanAttention.DataBean.RecommendFollowBean> list, float showCount) {
        // A null list returns before clearing, so the row keeps its old items; an empty list
        // clears the row and adds nothing.
        if (list == null) return;

        container.removeAllViews();
        DisplayMetrics displayMetrics = activity.getResources().getDisplayMetrics();
        // Item widths are fractions of the whole screen width in pixels, not of this view's own
        // width.
        int width = displayMetrics.widthPixels;
        for (JBeanAttention.DataBean.RecommendFollowBean bean : list) {
            View view = View.inflate(getContext(), R.layout.item_attention_scrollview, null);
            ImageView ivUserAvatar = view.findViewById(R.id.ivUserAvatar);
            ivUserAvatar.setTag(bean);
            TextView tvUserNickname = view.findViewById(R.id.tvUserNickname);
            RelativeLayout rlUserAttention = view.findViewById(R.id.rlUserAttention);
            ImageView ivAttention = view.findViewById(R.id.ivAttention);
            TextView tvUserAttention = view.findViewById(R.id.tvUserAttention);

            if (bean != null) {
                String nickname = bean.getNickname();
                int userId = bean.getUserId();
                String avatar = bean.getAvatar();
                int userFrom = bean.getUserFrom();
                int followed = bean.getFollowed();

                ImageLoader.loadSmallThumbnail(activity, avatar, ivUserAvatar);
                if (nickname != null) {
                    tvUserNickname.setText(nickname);
                }

                //隐藏自己的“关注按钮”
                String userId1 = UserSession.getInstance().getUserId();
                // With no session user id, the toggle keeps the look from the item layout; a
                // followed value other than 0 or 1 does the same.
                if (userId1 != null) {
                    // The bean id is an int and the session id a string, so the bean id is
                    // compared as its decimal text.
                    if (userId1.equals(String.valueOf(userId))) {
                        rlUserAttention.setVisibility(GONE);
                    } else if (followed == ATTENTION_NONE) {
                        //未关注状态显示“关注”
                        ivAttention.setImageResource(R.mipmap.add_attention);
                        tvUserAttention.setText("关注");
                        attentionState = ADD_ATTENTION;
                    } else if (followed == ATTENTION_ACTIVE) {
                        //已关注状态显示“已关注”
                        ivAttention.setImageResource(R.mipmap.had_attention);
                        tvUserAttention.setText("已关注");
                        attentionState = DELETE_ATTENTION;
                    }
                }

                //关注
                RxView.clicks(rlUserAttention)
                        .throttleFirst(500, TimeUnit.MILLISECONDS)
                        .subscribe(new Consumer<Object>() {
                            // Only the first tap in each 500 ms window runs this, so a quick
                            // double tap sends one request.
                            @Override
                            public void accept(Object o) throws Exception {
                                //根据按钮文字设置attentionState
                                String s = tvUserAttention.getText().toString();
                                // The label decides the request; the server's reply always sets
                                // one of the two labels, so a later click matches a branch.
                                if (s.equals("关注")) {
                                    attentionState = ADD_ATTENTION; //关注
                                } else if (s.equals("已关注")) {
                                    attentionState = DELETE_ATTENTION;  //取消关注
                                }

                                //向服务器发送请求
                                int targetUserId = userId;
                                int targetUserFrom = userFrom;
                                // When logged out, no request is sent and the label stays as it
                                // was; the login screen is started for a result on the host
                                // activity.
                                if (!UserSession.getInstance().isLoggedIn()) {
                                    ToastUtil.showToast(getActivity(AttentionSrcollView.this), "请登录");
                                    LoginActivity.startForResult(getActivity(AttentionSrcollView.this));
                                } else {
                                    // Sends the state just taken from the label, together with the
                                    // user id and source captured when this item was built.
                                    GameApi.getInstance().followUser(attentionState, targetUserId, targetUserFrom, getActivity(AttentionSrcollView.this), new HttpCallback<JBeanUserFollow>() {
                                        @Override
                                        public void onOk(JBeanUserFollow bean) {
                                            if (bean != null) {
                                                JBeanUserFollow.DataBean data = bean.getData();
                                                String msg = bean.getMsg();
                                                if (data != null) {
                                                    // Any reply value other than 0 or 1, a null bean or
                                                    // null data changes nothing, and the stored state
                                                    // only moves together with the label.
                                                    int result = data.getFollowed();

                                                    //操作结果为1显示已关注，为0显示关注
                                                    if (result == ATTENTION_NONE) {
                                                        // 未关注状态，显示“关注”
                                                        ivAttention.setImageResource(R.mipmap.add_attention);
                                                        tvUserAttention.setText("关注");
                                                        ToastUtil.showToast(getActivity(AttentionSrcollView.this), "已取消关注");
                                                        attentionState = ADD_ATTENTION;
                                                    } else if (result == ATTENTION_ACTIVE) {
                                                        ivAttention.setImageResource(R.mipmap.had_attention);
                                                        tvUserAttention.setText("已关注");
                                                        // A null server message becomes empty toast text.
                                                        ToastUtil.showToast(getActivity(AttentionSrcollView.this), msg == null ? "" : msg);
                                                        attentionState = DELETE_ATTENTION;
                                                    }
                                                }
                                            }
                                        }

                                        // A failed request shows nothing and leaves the toggle and
                                        // the state as they were.
                                        @Override
                                        public void onNg(int code, String msg) {
                                        }
                                    });
                                }
                            }
                        });
            }

            //进入个人主页
            RxView.clicks(view)
                    .throttleFirst(1000, TimeUnit.MILLISECONDS)
                    .subscribe(new Consumer<Object>() {
                        // Only the first tap in each 1000 ms window opens the page, so a double
                        // tap opens one screen.
                        @Override
                        public void accept(Object o) throws Exception {
                            // Passes the user id and source as strings.
                            UserHomePageActivity.start(getActivity(AttentionSrcollView.this), String.valueOf(bean.getUserId()), String.valueOf(bean.getUserFrom()));
                        }
                    });

            // Example on a 1080-pixel screen: four or fewer items get 1080 / 4 = 270 each. With
            // showCount 3.5 and five items, 5 > 3.5, so each gets 1080 / 3.5 = 308 after
            // truncation and three and a half items are visible. With showCount 3.5 and three
            // items, the quarter width 270 is used.
            int itemWidth = (int) (width / (float) 4);
            if (list.size() > showCount)
                itemWidth = (int) (width / showCount);
            LayoutParams lp = new LayoutParams(itemWidth, LayoutParams.WRAP_CONTENT);
            container.addView(view, lp);
        }
    }
    /**
     * Static accessor the anonymous listeners use to reach the host activity.
     */
    public static Activity getActivity(AttentionSrcollView attentionSrcollView) {
        return attentionSrcollView.activity;
    }

    public static int getAttentionState(AttentionSrcollView attentionSrcollView) {
        return attentionSrcollView.attentionState;
    }

    public static void setAttentionState(AttentionSrcollView attentionSrcollView, int attentionState) {
        attentionSrcollView.attentionState = attentionState;
    }


}
