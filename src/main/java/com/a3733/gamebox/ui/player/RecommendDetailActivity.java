/*
 * The recommendation id, author and game travel as intent extras from start and are read back in
 * initData. init shows the passed author and game at once with empty text, then requests the full
 * record by game id and recommendation id. Each part the server returns replaces the local one
 * through show; missing parts keep the passed values. The fields hold whatever show last drew, so
 * the game row's tap opens the latest game.
 */
package com.a3733.gamebox.ui.player;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.a3733.gamebox.R;
import com.a3733.gamebox.bean.BeanGame;
import com.a3733.gamebox.bean.BeanUser;
import com.a3733.gamebox.bean.JBeanPlayerRecommendInfo;
import com.a3733.gamebox.bean.JBeanPlayerRecommendList;
import com.a3733.gamebox.ui.BaseActivity;
import com.a3733.gamebox.ui.game.GameDetailActivity;

import api.GameApi;
import app.api.HttpCallback;
import image.ImageLoader;

/**
 * A player's recommendation of a game: who wrote it, what it says, the game (a tap opens it).
 * The author and game it was opened with show at once; the text is loaded.
 */
public class RecommendDetailActivity extends BaseActivity {

    /**
     * Recommendation id sent with the detail request; user and game start as the passed values and
     * are replaced by show.
     */
    public String id;
    public BeanUser user;
    public BeanGame game;

    public ImageView ivAvatar;
    public TextView tvNickname;
    public TextView tvContent;
    public ImageView ivGameIcon;
    public TextView tvGameTitle;

    public static void start(Context context, String id, BeanUser user, BeanGame game) {
        Intent intent = new Intent(context, RecommendDetailActivity.class);
        intent.putExtra("id", id);
        intent.putExtra("user", user);
        intent.putExtra("game", game);
        // Starting an activity from a context that is not an activity requires
        // FLAG_ACTIVITY_NEW_TASK, so that flag is added only in that case.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_recommend_detail;
    }

    @Override
    public void initData() {
        id = getIntent().getStringExtra("id");
        user = (BeanUser) getIntent().getSerializableExtra("user");
        game = (BeanGame) getIntent().getSerializableExtra("game");
    }

    @Override
    public void setupToolbar(Toolbar toolbar) {
        toolbar.setTitle(R.string.recommend_detail);
        super.setupToolbar(toolbar);
    }

    @Override
    public void init() {
        ivAvatar = findViewById(R.id.ivAvatar);
        tvNickname = findViewById(R.id.tvNickname);
        tvContent = findViewById(R.id.tvContent);
        ivGameIcon = findViewById(R.id.ivGameIcon);
        tvGameTitle = findViewById(R.id.tvGameTitle);
        findViewById(R.id.layoutGame).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads the field when tapped, so after the load it opens the server's game; with
                // no game the tap does nothing.
                if (game != null) {
                    GameDetailActivity.start(RecommendDetailActivity.this, game);
                }
            }
        });
        // Draws what came with the intent; null content leaves the text empty until the server
        // answers.
        show(user, game, null);
        // Without a game, the request is sent with a null game id and only the recommendation id.
        GameApi.getInstance().requestRecommendInfo(this, game == null ? null : game.getId(), id, new HttpCallback<JBeanPlayerRecommendInfo>() {
            @Override
            public void onOk(JBeanPlayerRecommendInfo jo) {
                JBeanPlayerRecommendList.DataBean.DataList info = jo.getData() == null ? null : jo.getData().getInfo();
                if (info != null) {
                    // Each part falls back to the value already held. A response with no info
                    // leaves the screen as it is.
                    show(info.getUser() != null ? info.getUser() : user, info.getGame() != null ? info.getGame() : game, info.getContent());
                }
            }

            @Override
            public void onNg(int errorCode, String errorMsg) {
            }
        });
    }

    /**
     * Stores the values first so the game tap uses them. A null user or game leaves its views
     * unchanged.
     */
    public void show(BeanUser user, BeanGame game, String content) {
        this.user = user;
        this.game = game;
        if (user != null) {
            tvNickname.setText(user.getNickname());
            ImageLoader.loadUrlDefault(this, user.getAvatar(), ivAvatar);
        }
        if (game != null) {
            tvGameTitle.setText(game.getTitle());
            ImageLoader.loadUrlDefault(this, game.getTitlepic(), ivGameIcon);
        }
        tvContent.setText(content == null ? "" : content);
    }
}
