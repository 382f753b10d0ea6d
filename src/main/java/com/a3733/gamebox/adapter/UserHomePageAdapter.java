package com.a3733.gamebox.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.a3733.gamebox.R;
import com.a3733.gamebox.bean.BeanUser;
import com.a3733.gamebox.bean.JBeanUserHomePage;
import com.a3733.gamebox.bean.JBeandDynamic;

import cn.melsavio.libraries.base.HMBaseAdapter;
import cn.melsavio.libraries.base.HMBaseViewHolder;
import image.ImageLoader;
import util.TimeFormatter;

/**
 * A player's home page: the player (avatar and name) in the row of an empty item, then the
 * player's posts with their time.
 */
public class UserHomePageAdapter extends HMBaseAdapter<JBeandDynamic.DataBean.Dynamic2SquareBean> {

    public static final int TYPE_USER = 0;
    public static final int TYPE_DYNAMIC = 1;

    public JBeanUserHomePage beanUserHomePage;

    public UserHomePageAdapter(Activity activity) {
        super(activity);
    }

    public void setBeanUserHomePage(JBeanUserHomePage beanUserHomePage) {
        this.beanUserHomePage = beanUserHomePage;
    }

    @Override
    public int getItemViewType(int position, JBeandDynamic.DataBean.Dynamic2SquareBean item) {
        return item.getContent() == null && item.getCreateTime() == null ? TYPE_USER : TYPE_DYNAMIC;
    }

    @Override
    public HMBaseViewHolder onCreate(ViewGroup parent, int viewType) {
        if (viewType == TYPE_USER) {
            return new UserHolder(inflate(parent, R.layout.item_user_home_page_user));
        }
        return new DynamicHolder(inflate(parent, R.layout.item_user_home_page_dynamic));
    }

    public class UserHolder extends HMBaseViewHolder {
        public final ImageView ivAvatar;
        public final TextView tvNickname;

        public UserHolder(View itemView) {
            super(itemView);
            ivAvatar = itemView.findViewById(R.id.ivAvatar);
            tvNickname = itemView.findViewById(R.id.tvNickname);
        }

        @Override
        public void onBind(int position) {
            BeanUser user = beanUserHomePage == null || beanUserHomePage.getData() == null ? null
                    : beanUserHomePage.getData().getUser();
            if (user == null) {
                return;
            }
            ImageLoader.loadUrlDefault(mActivity, user.getAvatar() == null ? "" : user.getAvatar(), ivAvatar);
            tvNickname.setText(user.getNickname());
        }
    }

    public class DynamicHolder extends HMBaseViewHolder {
        public final TextView tvContent;
        public final TextView tvTime;

        public DynamicHolder(View itemView) {
            super(itemView);
            tvContent = itemView.findViewById(R.id.tvContent);
            tvTime = itemView.findViewById(R.id.tvTime);
        }

        @Override
        public void onBind(int position) {
            JBeandDynamic.DataBean.Dynamic2SquareBean item = getItem(position);
            tvContent.setText(item.getContent());
            tvTime.setText(TimeFormatter.format(item.getCreateTime(), TimeFormatter.DEFAULT_FORMAT));
        }
    }
}
