/*
 * Lists a user's posts below a user card and picks the row type for each item. getItemViewType
 * marks an entry as the user card when both its content and its create time are null. onCreate
 * then inflates either the card layout or the shared dynamic layout, and each holder binds its own
 * data. The card reads only beanUserHomePage, while post rows read their own item.
 */
package com.a3733.gamebox.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import cn.melsavio.libraries.base.HMBaseAdapter;
import cn.melsavio.libraries.base.HMBaseViewHolder;
import com.a3733.gamebox.R;
import com.a3733.gamebox.bean.BeanUser;
import com.a3733.gamebox.bean.JBeanUserHomePage;
import com.a3733.gamebox.bean.JBeandDynamic;
import image.ImageLoader;
import util.TimeFormatter;

/**
 * A user's posts (dynamics): their text and time. An empty entry stands for the user's card (avatar
 * and nickname of the home page's user), which the screen puts first.
 */
public class UserHomePageAdapter extends HMBaseAdapter<JBeandDynamic.DataBean.Dynamic2SquareBean> {

    public static final int TYPE_USER = 1;
    public static final int TYPE_DYNAMIC = 2;

    public JBeanUserHomePage beanUserHomePage;

    public UserHomePageAdapter(Activity activity) {
        super(activity);
    }

    public void setBeanUserHomePage(JBeanUserHomePage beanUserHomePage) {
        // The setter only stores the data, so a card already on screen keeps the old values until
        // the list is redrawn.
        this.beanUserHomePage = beanUserHomePage;
    }

    @Override
    public int getItemViewType(int position, JBeandDynamic.DataBean.Dynamic2SquareBean item) {
        // Example: an entry with null content and a null create time is TYPE_USER, while one with
        // content but no time is TYPE_DYNAMIC. A post therefore needs only one of the two to show
        // as a post.
        return item.getContent() == null && item.getCreateTime() == null ? TYPE_USER : TYPE_DYNAMIC;
    }

    @Override
    public HMBaseViewHolder onCreate(ViewGroup parent, int viewType) {
        if (viewType == TYPE_USER) {
            return new UserHolder(inflate(parent, R.layout.item_user_home_page_user));
        }
        return new DynamicHolder(inflate(parent, R.layout.item_dynamic));
    }

    public class UserHolder extends HMBaseViewHolder {

        @BindView(R.id.ivAvatar)
        ImageView ivAvatar;
        @BindView(R.id.tvNickname)
        TextView tvNickname;

        public UserHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void onBind(int position) {
            // Until the home page data is set, or when it has no user, the card shows an empty
            // nickname and passes a null avatar url.
            BeanUser user = beanUserHomePage == null || beanUserHomePage.getData() == null ? null
                    : beanUserHomePage.getData().getUser();
            tvNickname.setText(user == null ? "" : user.getNickname());
            ImageLoader.loadUrlCircle(mActivity, user == null ? null : user.getAvatar(), ivAvatar);
        }
    }

    public class DynamicHolder extends HMBaseViewHolder {

        @BindView(R.id.tvContent)
        TextView tvContent;
        @BindView(R.id.tvTime)
        TextView tvTime;

        public DynamicHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void onBind(int position) {
            JBeandDynamic.DataBean.Dynamic2SquareBean item = getItem(position);
            tvContent.setText(item.getContent());
            // The time uses TimeFormatter's one-argument format, and the content is shown as
            // given, so a post with only content passes a null time here.
            tvTime.setText(TimeFormatter.format(item.getCreateTime()));
        }
    }
}
