package com.a3733.gamebox.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import com.a3733.gamebox.R;
import com.a3733.gamebox.bean.BeanGame;
import com.a3733.gamebox.ui.game.rank.GameRankMainActivity;

/**
 * A game's tags in a sideways row. The view range (where the row shows) sets the text size, the
 * style type the colours; a tag of a ranking opens that ranking.
 */
public class TagAdapter extends RecyclerView.Adapter<TagAdapter.TagHolder> {

    public final Activity activity;
    /** Where the row shows: 0 a list row (small text), any other a game page (larger text). */
    public final int viewRange;
    public int styleType;
    public final List<BeanGame.AppTagBean> items = new ArrayList<>();

    public TagAdapter(Activity activity, int viewRange) {
        this.activity = activity;
        this.viewRange = viewRange;
    }

    /** 0 grey tags, any other light tags for a dark background. */
    public void setStyleType(int styleType) {
        this.styleType = styleType;
    }

    public void setItems(List<BeanGame.AppTagBean> items) {
        this.items.clear();
        if (items != null) {
            this.items.addAll(items);
        }
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public TagHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new TagHolder(LayoutInflater.from(activity).inflate(R.layout.item_game_tag, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull TagHolder holder, int position) {
        BeanGame.AppTagBean tag = items.get(position);
        holder.tvName.setText(tag.getName());
        holder.tvName.setTextSize(TypedValue.COMPLEX_UNIT_SP, viewRange == 0 ? 10 : 12);
        holder.tvName.setTextColor(styleType == 0 ? 0xFF888888 : 0xFFFFFFFF);
        holder.itemView.setOnClickListener(TextUtils.isEmpty(tag.getRankingType()) ? null
                : v -> GameRankMainActivity.start(activity, tag.getRankingType()));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static class TagHolder extends RecyclerView.ViewHolder {
        public final TextView tvName;

        public TagHolder(View itemView) {
            super(itemView);
            tvName = itemView.findViewById(R.id.tvName);
        }
    }
}
