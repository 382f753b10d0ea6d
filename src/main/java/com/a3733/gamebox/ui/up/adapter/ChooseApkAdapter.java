/*
 * The adapter keeps the caller's list and never changes it, so adding or removing apks needs the
 * owner to notify the adapter. The icon is written to a file only when a row is tapped, by reusing
 * ChooseAppAdapter.saveIcon keyed by the apk's path.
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
import com.a3733.gamebox.ui.up.UpChooseAppActivity;

import java.util.List;

import model.AppItem;

/**
 * The apk files found on the device (the tab's own list); a tap hands the file, its icon (written
 * to a file) and its name to the listener.
 */
public class ChooseApkAdapter extends RecyclerView.Adapter<ChooseApkAdapter.ViewHolder> {

    public final Activity activity;
    /**
     * The list is held by reference, so its size at each getItemCount call sets the row count.
     */
    public final List<AppItem> apks;
    /**
     * While no listener is set, taps do nothing.
     */
    public UpChooseAppActivity.OnItemSelectedListener listener;

    public ChooseApkAdapter(Activity activity, List<AppItem> apks) {
        this.activity = activity;
        this.apks = apks;
    }

    public void setOnItemSelectedListener(UpChooseAppActivity.OnItemSelectedListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return apks.size();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(activity).inflate(R.layout.item_up_choose_app, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        AppItem item = apks.get(position);
        holder.ivIcon.setImageDrawable(item.getIcon());
        holder.tvTitle.setText(item.getAppName());
        // The version name and file size fill the two slots of the shared info format.
        holder.tvInfo.setText(activity.getString(R.string.up_apk_info, item.getVersionName(), item.getFileSize()));
        holder.itemView.setOnClickListener(v -> {
            if (listener != null) {
                // The icon path passed on is null when saving fails or the item has no icon.
                listener.onItemSelected(item.getApkPath(),
                        ChooseAppAdapter.saveIcon(activity, item.getIcon(), item.getApkPath()), item.getAppName());
            }
        });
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
