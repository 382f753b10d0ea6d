/*
 * Rows reuse the app chooser's item layout and fill it from BeanGame fields: Glide loads the icon,
 * and the version and size go through the shared info format. The list is held as given and may be
 * null.
 */
package com.a3733.gamebox.ui.up.adapter;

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
import com.a3733.gamebox.ui.up.UpGameDetailActivity;

import java.util.List;

import com.bumptech.glide.Glide;

/**
 * The UP resources of a game's detail page (the bean's own list, shown as it is): icon, name,
 * version and size; a tap opens the resource's page.
 */
public class GameDetailUpGameAdapter extends RecyclerView.Adapter<GameDetailUpGameAdapter.ViewHolder> {

    public final Activity activity;
    public final List<BeanGame> games;

    public GameDetailUpGameAdapter(Activity activity, List<BeanGame> games) {
        this.activity = activity;
        this.games = games;
    }

    @Override
    public int getItemCount() {
        // A null list gives no rows instead of failing.
        return games == null ? 0 : games.size();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(activity).inflate(R.layout.item_up_choose_app, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        BeanGame game = games.get(position);
        Glide.with(activity).load(game.getTitlepic()).placeholder(R.drawable.shape_place_holder).into(holder.ivIcon);
        holder.tvTitle.setText(game.getTitle());
        // The game's version and getSizeA value fill the two slots that the apk chooser fills with
        // version name and file size.
        holder.tvInfo.setText(activity.getString(R.string.up_apk_info, game.getVersion(), game.getSizeA()));
        // The page receives the whole bean.
        holder.itemView.setOnClickListener(v -> UpGameDetailActivity.start(activity, game));
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        public final ImageView ivIcon;
        public final TextView tvTitle;
        public final TextView tvInfo;

        public ViewHolder(View itemView) {
            super(itemView);
            ivIcon = itemView.findViewById(R.id.ivIcon);
            tvTitle = itemView.findViewById(R.id.tvTitle);
            tvInfo = itemView.findViewById(R.id.tvInfo);
        }
    }
}
