package com.a3733.gamebox.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.a3733.gamebox.R;
import com.a3733.gamebox.bean.BeanGame;
import com.a3733.gamebox.download.DownloadButton;
import com.a3733.gamebox.ui.game.GameDetailActivity;

import cn.melsavio.libraries.base.HMBaseAdapter;
import cn.melsavio.libraries.base.HMBaseViewHolder;
import image.ImageLoader;

/**
 * Installed games the server has a newer build of: the game, its new version and size, and its
 * download button to update. In the web app (webApp) the box can't install, so the button is
 * hidden and a tap opens the game's page instead.
 */
public class UpdateAdapter extends HMBaseAdapter<BeanGame> {

    public final boolean webApp;

    public UpdateAdapter(Activity activity, boolean webApp) {
        super(activity);
        this.webApp = webApp;
    }

    @Override
    public HMBaseViewHolder onCreate(ViewGroup parent, int viewType) {
        return new Holder(inflate(parent, R.layout.item_update));
    }

    public class Holder extends HMBaseViewHolder {
        public final ImageView ivGameIcon;
        public final TextView tvGameName;
        public final TextView tvVersion;
        public final DownloadButton downloadButton;

        public Holder(View itemView) {
            super(itemView);
            ivGameIcon = itemView.findViewById(R.id.ivGameIcon);
            tvGameName = itemView.findViewById(R.id.tvGameName);
            tvVersion = itemView.findViewById(R.id.tvVersion);
            downloadButton = itemView.findViewById(R.id.downloadButton);
        }

        @Override
        public void onBind(int position) {
            BeanGame game = getItem(position);
            ImageLoader.loadUrlDefault(mActivity, game.getTitlepic() == null ? "" : game.getTitlepic(), ivGameIcon);
            tvGameName.setText(game.getTitle());
            tvVersion.setText(mActivity.getString(R.string.update_new_version, game.getVersion(), game.getSizeA()));
            if (webApp) {
                downloadButton.setVisibility(View.GONE);
            } else {
                downloadButton.setVisibility(View.VISIBLE);
                downloadButton.init(mActivity, game);
            }
            itemView.setOnClickListener(v -> GameDetailActivity.start(mActivity, game));
        }
    }
}
