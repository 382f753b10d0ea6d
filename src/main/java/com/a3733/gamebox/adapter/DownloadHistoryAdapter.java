/*
 * Shows the game download manager's tasks in a RecyclerView, skipping any task that
 * GameStatusChecker excludes, and fills each row with its icon, name, summary, size text and
 * progress. The constructor loads the list once, and refreshDatas reloads it. The delete action
 * calls refreshDatas and then notifyDataSetChanged, so positions and data stay in step. Each row's
 * DownloadButton reports progress through a DownloadButtonListener, which runs bindDownloadInfo
 * again for that row. Tapping a row opens the game detail screen unless edit mode is on, and the
 * more button opens a dialog to delete the task or uninstall the game.
 */
package com.a3733.gamebox.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.a3733.gamebox.R;
import com.a3733.gamebox.bean.BeanGame;
import com.a3733.gamebox.download.DownloadButton;
import com.a3733.gamebox.download.GameDownloadHelper;
import com.a3733.gamebox.okserver.download.DownloadInfo;
import com.a3733.gamebox.ui.game.GameDetailActivity;
import com.jakewharton.rxbinding2.view.RxView;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import image.ImageLoader;

import util.ActivityLauncher;
import util.AppInstallChecker;
import util.DialogUtil;
import util.HtmlUtils;

import app.account.GameStatusChecker;

public class DownloadHistoryAdapter extends RecyclerView.Adapter<DownloadHistoryAdapter.ViewHolder> {

    public final Activity activity;
    /**
     * Set once at construction; while true, tapping a row does nothing, but the more dialog still
     * works.
     */
    public final boolean editMode;

    /**
     * The data behind each adapter position. refreshDatas empties and refills this same list, so a
     * refresh must be followed by a notify call before the RecyclerView reads counts or positions
     * again.
     */
    public final List<DownloadInfo> downloadInfos = new ArrayList<>();

    public DownloadHistoryAdapter(Activity activity, boolean editMode) {
        this.activity = activity;
        this.editMode = editMode;
        refreshDatas();
    }

    /**
     * Called on bind and again from the button listener on each progress change. A null info
     * counts as zero bytes, which falls into the not-started branch.
     */
    public final void bindDownloadInfo(DownloadInfo di, ViewHolder holder) {
        long currentSize = di == null ? 0 : di.getDownloadLength();
        long totalSize = di == null ? 0 : di.getTotalLength();
        String numFormat = HtmlUtils.formatSize(currentSize);
        String totalStr = HtmlUtils.formatSize(totalSize);

        holder.progressBar.setProgress(DownloadButton.getPercent(di));

        // A total of zero means the task has no known length yet, so the row shows the not-started
        // text instead of a size.
        if (totalSize > 0) {
            String percentStr = " (" + DownloadButton.getPercentStr(di) + ")";
            // A finished task shows its size once with the percent string, instead of the same
            // size twice as current/total.
            if (currentSize == totalSize) {
                holder.tvInfo2.setText(String.format("%s%s", numFormat, percentStr));
            } else {
                holder.tvInfo2.setText(String.format("%s/%s%s", numFormat, totalStr, percentStr));
            }
        } else {
            holder.tvInfo2.setText(R.string.not_started);
        }
    }

    @Override
    public int getItemCount() {
        return downloadInfos.size();
    }

    public void refreshDatas() {
        // The list is emptied first so that repeated refreshes never duplicate tasks. A null
        // result from getAllTask leaves the list empty.
        downloadInfos.clear();
        List<DownloadInfo> gameDownloadInfos = GameDownloadHelper.getInstance().downloadManager.getAllTask();
        if (gameDownloadInfos != null) {
            List<DownloadInfo> downloadInfoList = new ArrayList<>();
            for (DownloadInfo info : gameDownloadInfos) {
                if (GameStatusChecker.INSTANCE.shouldExclude(info)) {
                    continue;
                }
                downloadInfoList.add(info);
            }
            downloadInfos.addAll(downloadInfoList);
        }
    }

    @SuppressLint("CheckResult")
    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        DownloadInfo downloadInfo = downloadInfos.get(position);
        // A null entry returns early, so the row keeps whatever it was last bound with.
        if (downloadInfo == null) {
            return;
        }

        ImageLoader.loadRounded(activity, downloadInfo.getGameIcon(), holder.ivGameIcon,
                12.0f, R.drawable.shape_place_holder);
        holder.tvGameName.setText(downloadInfo.getName());
        holder.tvInfo1.setText(downloadInfo.getSummary());

        bindDownloadInfo(downloadInfo, holder);
        // The same BeanGame is used to set up the download button and, in the row click handler,
        // to open the detail screen.
        BeanGame game = GameDownloadHelper.toBeanGame(downloadInfo);
        holder.downloadButton.init(activity, game);

        // throttleFirst lets through only the first click in each 500 ms window, so a quick double
        // tap opens one dialog.
        RxView.clicks(holder.btnMore)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        // No dialog is shown once the activity is finishing.
                        if (ActivityLauncher.isFinishing(activity))
                            return;

                        try {
                            DialogUtil.showDialog(activity, R.layout.dialog_app_manager_tools, dialogView -> {
                                TextView tvDelete = dialogView.findViewById(R.id.tvDelete);
                                TextView tvUninstall = dialogView.findViewById(R.id.tvUninstall);

                                // Installation is checked each time the dialog opens, so the
                                // uninstall option shows only when the package is installed at
                                // that moment.
                                boolean bInstalled = AppInstallChecker.isInstalled(activity, downloadInfo.getPackageName());
                                tvUninstall.setVisibility(bInstalled ? View.VISIBLE : View.GONE);

                                RxView.clicks(tvDelete)
                                        .throttleFirst(500, TimeUnit.MILLISECONDS)
                                        .subscribe(this::deleteDownload);

                                RxView.clicks(tvUninstall)
                                        .throttleFirst(500, TimeUnit.MILLISECONDS)
                                        .subscribe(this::uninstallGame);
                            });
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    private void uninstallGame(Object o) throws Exception {
                        if (ActivityLauncher.isFinishing(activity))
                            return;

                        AppInstallChecker.uninstall(activity, downloadInfo.getPackageName());
                        DialogUtil.dismiss();
                    }

                    private void deleteDownload(Object o) throws Exception {
                        if (ActivityLauncher.isFinishing(activity))
                            return;

                        // The task is removed first, then the list is reloaded and every row is
                        // redrawn, because later positions shift; the dialog is dismissed last.
                        GameDownloadHelper.getInstance().removeTask(downloadInfo.getTaskKey());
                        refreshDatas();
                        notifyDataSetChanged();
                        DialogUtil.dismiss();
                    }
                });

        RxView.clicks(holder.itemView)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        if (editMode)
                            return;

                        // The icon view is passed along with the game so the detail screen can
                        // start from this row's image.
                        GameDetailActivity.start(activity, game, holder.ivGameIcon);
                    }
                });
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The view is inflated against the parent without attaching it, because the RecyclerView
        // attaches rows itself.
        View v = LayoutInflater.from(activity).inflate(R.layout.item_app_manager_up, parent, false);
        return new ViewHolder(v);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.ivGameIcon)
        ImageView ivGameIcon;
        @BindView(R.id.tvGameName)
        TextView tvGameName;
        @BindView(R.id.tvInfo1)
        TextView tvInfo1;
        @BindView(R.id.tvInfo2)
        TextView tvInfo2;
        @BindView(R.id.downloadButton)
        DownloadButton downloadButton;
        @BindView(R.id.btnUninstall)
        TextView btnUninstall;
        @BindView(R.id.progressBar)
        ProgressBar progressBar;
        @BindView(R.id.btnMore)
        ImageView btnMore;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

            // Each holder gets one listener when it is created, so progress updates go to
            // whichever task the holder is showing at that time.
            downloadButton.setExternalListener(new DownloadButtonListener(this));

            // This row button stays hidden; uninstalling is offered only through the more dialog.
            btnUninstall.setVisibility(View.GONE);
        }
    }

    public class DownloadButtonListener implements DownloadButton.DownloadInfoListener {

        public final ViewHolder holder;

        public DownloadButtonListener(ViewHolder holder) {
            this.holder = holder;
        }

        @Override
        public void onInfoChanged(DownloadInfo info) {
            // Redraws only the size text and progress bar for this holder, not the whole row.
            if (holder != null) {
                bindDownloadInfo(info, holder);
            }
        }

    }
}
