/*
 * Implements a row of user avatar slots in a TagGroup, filled from a user list. The layout is
 * inflated and bound once in each constructor. initData sets each slot's width from a fixed 260 dp
 * span split by a column cap, and installs an adapter. The adapter creates one slot per requested
 * column, leaving slots past the end of the user list without an avatar.
 */
package com.a3733.gamebox.widget;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.melsavio.libraries.widget.TagGroup;

import com.a3733.gamebox.R;
import com.a3733.gamebox.bean.BeanUser;

import java.util.List;

import util.DensityUtil;

import image.ImageLoader;

public class HelpShareUserList extends LinearLayout {
    @BindView(R.id.rootLayout)
    LinearLayout rootLayout;
    @BindView(R.id.tagGroup)
    TagGroup tagGroup;

    private Activity activity;

    /**
     * Pixel width given to every avatar slot; it is set in initData, before the adapter creates
     * any slot.
     */
    private int itemWidth;
    /**
     * Divisor for the slot width; initData lowers it to the requested column count and never
     * raises it.
     */
    private int maxColumns = 3;

    public HelpShareUserList(Context context) {
        super(context);
        bindViews();
    }

    public HelpShareUserList(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        bindViews();
    }

    public HelpShareUserList(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        bindViews();
    }

    private void bindViews() {
        ButterKnife.bind(this, View.inflate(getContext(), R.layout.item_help_share_user, this));
    }

    public void initData(Activity activity, List<BeanUser> users, int columns) {
        // Example: calling with 2 columns sets the cap to 2, and a later call with 4 keeps 2.
        if (maxColumns > columns) {
            maxColumns = columns;
        }
        // Integer pixel division. Example: with a cap of 3, each slot gets a third of the pixel
        // width of 260 dp, with the remainder dropped.
        int width = DensityUtil.dp2px(260.0F) / maxColumns;
        this.activity = activity;
        this.itemWidth = width;
        this.setVisibility(VISIBLE);

        tagGroup.setTagAdapter(new TagGroup.TagAdapter2() {
            @Override
            public int getCount() {
                // The slot count follows the requested columns, not the number of users.
                return columns;
            }

            @Override
            public View getView(String item, int position) {
                // Positions past the user list get an empty slot, so the row always shows the
                // requested count.
                if (position >= users.size()) {
                    return createUserView(null);
                }
                return createUserView(users.get(position));
            }
        });
    }

    /**
     * Inflates one slot. The avatar is loaded only for a non-null user, and every slot gets the
     * shared width.
     */
    private View createUserView(BeanUser beanUser) {
        View inflate = View.inflate(getContext(), R.layout.item_help_share_user_child, null);
        ImageView ivAvatar = inflate.findViewById(R.id.ivAvatar);

        if (beanUser != null) {
            ImageLoader.loadSmallThumbnail(activity, beanUser.getAvatar(), ivAvatar);
        }

        inflate.setLayoutParams(new ViewGroup.LayoutParams(itemWidth, ViewGroup.LayoutParams.WRAP_CONTENT));
        return inflate;
    }
}
