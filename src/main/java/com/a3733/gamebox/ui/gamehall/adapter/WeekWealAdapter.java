/*
 * Binds weekly welfare entries to rows with the game's icon and name and the entry's title and
 * description. A tap opens the game's detail page. An entry without a game shows an empty game
 * name, loads no icon and ignores taps.
 */
package com.a3733.gamebox.ui.gamehall.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.a3733.gamebox.R;
import com.a3733.gamebox.bean.BeanGame;
import com.a3733.gamebox.bean.homepage.JBeanHomeWeekWealItem;
import com.a3733.gamebox.ui.game.GameDetailActivity;

import java.util.List;

import image.ImageLoader;

/**
 * A day's weekly welfare: each its game's icon and name, the welfare's title and description; a tap
 * opens the game.
 */
public class WeekWealAdapter extends RecyclerView.Adapter<WeekWealAdapter.ViewHolder> {

    public final List<JBeanHomeWeekWealItem.DataBean.WeekWealItemBean> items;
    public final Activity activity;

    public WeekWealAdapter(List<JBeanHomeWeekWealItem.DataBean.WeekWealItemBean> items, Activity activity) {
        this.items = items;
        this.activity = activity;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(activity).inflate(R.layout.item_week_weal, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        JBeanHomeWeekWealItem.DataBean.WeekWealItemBean item = items.get(position);
        // May be null, and every use below checks it first.
        final BeanGame game = item.getGame();
        holder.tvTitle.setText(item.getTitle());
        holder.tvDesc.setText(item.getDesc());
        // An empty string, not null, clears a recycled row's old game name.
        holder.tvGameTitle.setText(game == null ? "" : game.getTitle());
        // The icon loads only when there is a game, so entries without one skip the image request.
        if (game != null) {
            ImageLoader.loadUrlDefault(activity, game.getTitlepic(), holder.ivIcon);
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checked at tap time too, so a row with no game opens nothing.
                if (game != null) {
                    GameDetailActivity.start(activity, game);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        public final ImageView ivIcon;
        public final TextView tvGameTitle;
        public final TextView tvTitle;
        public final TextView tvDesc;

        public ViewHolder(View itemView) {
            super(itemView);
            ivIcon = itemView.findViewById(R.id.ivIcon);
            tvGameTitle = itemView.findViewById(R.id.tvGameTitle);
            tvTitle = itemView.findViewById(R.id.tvTitle);
            tvDesc = itemView.findViewById(R.id.tvDesc);
        }
    }
}
