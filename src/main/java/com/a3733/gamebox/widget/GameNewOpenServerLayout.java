/*
 * Loads a game's server list asynchronously and shows its first entry as a tappable row. getServer
 * clears ready, records gameId for the click handler and sends the request. The success callback
 * sets ready, the failure callback sets it, and a missing game sets it at once, so ready turning
 * true means the list won't change for that call. show() reads the shared servers list, which only
 * onOk changes, so calling it before isReady is true can show an older list or nothing.
 */
package com.a3733.gamebox.widget;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.a3733.gamebox.R;
import com.a3733.gamebox.bean.BeanGame;
import com.a3733.gamebox.bean.BeanServer;
import com.a3733.gamebox.bean.JBeanServerList;
import com.a3733.gamebox.ui.game.GameServerListActivity;

import java.util.ArrayList;
import java.util.List;

import api.GameApi;
import app.api.HttpCallback;
import util.TimeFormatter;

/**
 * A game page's row of its newest open server (name and opening time); a tap opens the game's
 * server list. getServer loads the list; the page waits for isReady (the answer, or a failure)
 * before it binds, then show() shows the row when there is a server.
 */
public class GameNewOpenServerLayout extends LinearLayout {

    public final TextView tvServer;
    public final TextView tvTime;
    /**
     * Only onOk refills this list; show() uses just its first element.
     */
    public final List<BeanServer> servers = new ArrayList<>();
    /**
     * false from the start of getServer until the request answers or fails.
     */
    public boolean ready;
    public String gameId;

    public GameNewOpenServerLayout(Context context) {
        this(context, null);
    }

    public GameNewOpenServerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflate(context, R.layout.layout_game_new_open_server, this);
        tvServer = findViewById(R.id.tvServer);
        tvTime = findViewById(R.id.tvTime);
        // gameId is read at tap time, so the tap follows the latest getServer call; a null id (no
        // game) makes the tap do nothing.
        setOnClickListener(v -> {
            if (gameId != null) {
                GameServerListActivity.startActivity(getContext(), gameId);
            }
        });
    }

    public void getServer(Activity activity, BeanGame game) {
        ready = false;
        gameId = game == null ? null : game.getId();
        if (gameId == null) {
            ready = true;
            return;
        }
        GameApi.getInstance().requestServerList(null, gameId, null, 1, activity, new HttpCallback<JBeanServerList>() {
            @Override
            public void onOk(JBeanServerList result) {
                servers.clear();
                // A null data list leaves servers empty, so show() hides the row.
                if (result.getData() != null) {
                    servers.addAll(result.getData());
                }
                ready = true;
            }

            @Override
            public void onNg(int code, String msg) {
                ready = true;
            }
        });
    }

    public boolean isReady() {
        return ready;
    }

    public void show() {
        if (servers.isEmpty()) {
            setVisibility(View.GONE);
            return;
        }
        BeanServer server = servers.get(0);
        tvServer.setText(server.getTitle());
        tvTime.setText(TimeFormatter.format(server.getNewstime(), TimeFormatter.LIST_FORMAT));
        setVisibility(View.VISIBLE);
    }
}
