/*
 * Each instance gets its tab type and an optional game through arguments, which readArguments
 * copies into fields. Refresh and load-more both go through loadPage, which turns the type into
 * the isDone filter and the game into a game id. A result for page 1 replaces the rows; any later
 * page is appended. The rules dialog is offered when the list tab's view is created, and a
 * preference decides whether it actually appears.
 */
package com.a3733.gamebox.ui.pickup;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import cn.melsavio.libraries.base.HMBaseAdapter;
import cn.melsavio.libraries.base.HMBaseViewHolder;

import com.a3733.gamebox.R;
import com.a3733.gamebox.bean.BeanGame;
import com.a3733.gamebox.bean.BeanPickUp;
import com.a3733.gamebox.bean.JBeanPickUp;
import com.a3733.gamebox.ui.BaseRecyclerFragment;
import com.a3733.gamebox.widget.dialog.CommonDialog;
import com.bumptech.glide.Glide;

import java.util.List;

import api.GameApi;
import app.account.PreferenceStore;
import app.api.HttpCallback;

/**
 * A tab of the pick-up screen: the deals on offer (TYPE_LIST_PICKUP, of one game when the screen
 * came from a game) or the deals already sold (TYPE_LIST_DYNAMIC); a tap opens the deal. The list
 * tab shows the pick-up rules once, until the user asks not to see them again.
 */
public class PickUpHomeFragment extends BaseRecyclerFragment {

    /**
     * Argument key for the tab type, one of PickUpHomeActivity's TYPE_ constants.
     */
    public static final String ARG_TYPE = "type";
    /**
     * Argument key for the game whose deals are listed; a null value lists all games.
     */
    public static final String ARG_GAME = "game";

    /**
     * Stays 0 when the fragment has no arguments.
     */
    public int type;
    public BeanGame game;
    public PickUpAdapter adapter;

    public static PickUpHomeFragment newInstance(int type) {
        return newInstance(type, null);
    }

    /**
     * A null game is stored as-is and read back as null, which loadPage sends as an empty game id.
     */
    public static PickUpHomeFragment newInstance(int type, BeanGame game) {
        PickUpHomeFragment fragment = new PickUpHomeFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_TYPE, type);
        args.putSerializable(ARG_GAME, game);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.include_swipe_recycler;
    }

    @Override
    public void readArguments() {
        Bundle args = getArguments();
        if (args != null) {
            type = args.getInt(ARG_TYPE);
            game = (BeanGame) args.getSerializable(ARG_GAME);
        }
    }

    @Override
    public void onViewCreated(View view, ViewGroup container, Bundle savedInstanceState) {
        super.onViewCreated(view, container, savedInstanceState);
        adapter = new PickUpAdapter();
        recyclerView.setAdapter(adapter);
        // Only the list tab offers the rules. It passes the stored server text, and showTipDialog
        // still checks the preference.
        if (type == PickUpHomeActivity.TYPE_LIST_PICKUP) {
            showTipDialog(true, PreferenceStore.getInstance().getPickUpTipsContent());
        }
    }

    /**
     * The pick-up rules: the server's text, or the app's own when it sent none. Shown by itself
     * (auto) only while the user has not ticked "do not show again".
     */
    public void showTipDialog(boolean auto, String content) {
        // A manual call (auto false) always shows the dialog, whatever the preference says.
        if (auto && !PreferenceStore.getInstance().isPickUpTips()) {
            return;
        }
        CommonDialog dialog = new CommonDialog(mActivity);
        dialog.setTitle(getString(R.string.pick_up_rules));
        // Null or empty content falls back to the app's own text; anything else is rendered as
        // HTML.
        if (TextUtils.isEmpty(content)) {
            dialog.setMsg(getString(R.string.pick_up_rules_default));
        } else {
            dialog.setHtmlMsg(content);
        }
        // Only an automatic showing offers the "do not show again" box, so a manual one cannot
        // change the preference.
        if (auto) {
            dialog.cbCheck.setVisibility(View.VISIBLE);
            dialog.cbCheck.setText(R.string.pick_up_rules_no_more);
        }
        dialog.setPositiveBtn(getString(R.string.pick_up_rules_ok), v -> {
            // The preference is cleared only when OK is tapped with the box ticked. Leaving the
            // box unticked keeps the rules showing next time.
            if (auto && dialog.cbCheck.isChecked()) {
                PreferenceStore.getInstance().setPickUpTips(false);
            }
        });
        dialog.show();
    }

    @Override
    public void onRefresh() {
        // Resetting to 1 makes the next response replace the list instead of being appended to it.
        page = 1;
        loadPage();
    }

    @Override
    public void onLoadMore() {
        loadPage();
    }

    public final void loadPage() {
        // The sold tab asks for finished deals ("1"); every other type asks for open ones ("0").
        // The remaining filters are sent empty.
        String isDone = type == PickUpHomeActivity.TYPE_LIST_DYNAMIC ? "1" : "0";
        String gameId = game == null ? "" : game.getId();
        GameApi.getInstance().getPickUpList(mActivity, page, isDone, "", "", "", "", gameId, "", "",
                new HttpCallback<JBeanPickUp>() {
                    @Override
                    public void onOk(JBeanPickUp bean) {
                        // A response that arrives after the fragment is destroyed is ignored, so
                        // it never touches released views.
                        if (destroyed) {
                            return;
                        }
                        List<BeanPickUp> list = bean.getData() == null ? null : bean.getData().getList();
                        // The page is advanced only after its rows are placed. For example, a
                        // refresh requests page 1, replaces the rows and moves to 2, and the next
                        // load-more requests page 2. An empty or null page reports no more data
                        // and shows the empty text.
                        adapter.addItems(list, page == 1);
                        recyclerView.onOk(list != null && !list.isEmpty(), getString(R.string.pick_up_empty));
                        page++;
                    }

                    @Override
                    public void onNg(int code, String msg) {
                        if (destroyed) {
                            return;
                        }
                        // On failure, page is not advanced, so a retry requests the same page.
                        recyclerView.onNg(code, msg);
                    }
                });
    }

    /**
     * One deal a row: the game's icon and name, what the deal holds, its price; sold ones say so.
     */
    public class PickUpAdapter extends HMBaseAdapter<BeanPickUp> {

        public PickUpAdapter() {
            // The adapter is created in onViewCreated, so it takes the fragment's activity as its
            // context.
            super(PickUpHomeFragment.this.mActivity);
        }

        @Override
        public HMBaseViewHolder onCreate(ViewGroup parent, int viewType) {
            return new ViewHolder(inflate(parent, R.layout.item_pick_up));
        }

        public class ViewHolder extends HMBaseViewHolder {

            @BindView(R.id.ivGameIcon)
            ImageView ivGameIcon;
            @BindView(R.id.tvGameName)
            TextView tvGameName;
            @BindView(R.id.tvTitle)
            TextView tvTitle;
            @BindView(R.id.tvPrice)
            TextView tvPrice;

            public ViewHolder(View itemView) {
                super(itemView);
            }

            @Override
            public void onBind(int position) {
                BeanPickUp pickUp = getItem(position);
                BeanGame pickUpGame = pickUp.getGame();
                if (pickUpGame != null) {
                    // Icon and game name are set only when the deal carries a game.
                    Glide.with(mActivity).load(pickUpGame.getTitlepic()).placeholder(R.drawable.shape_place_holder).into(ivGameIcon);
                    tvGameName.setText(pickUpGame.getTitle());
                }
                tvTitle.setText(pickUp.getTitle());
                // Status 0 shows the price; any other status shows the sold text in the price
                // slot.
                tvPrice.setText(pickUp.getStatus() == 0 ? getString(R.string.pick_up_price, pickUp.getPrice())
                        : getString(R.string.pick_up_sold));
                // The row's deal is handed to the detail page, which shows it at once and then
                // reloads it from the server.
                itemView.setOnClickListener(v -> PickUpDetailActivity.start(mActivity, pickUp));
            }
        }
    }
}
