package data;

import android.app.Activity;

import com.a3733.cwbgamebox.bean.SimulatorConfigBean;
import com.a3733.gamebox.bean.JBeanBase;
import com.pelreno.lemuroid.lib.library.db.entity.Game;

import java.io.Serializable;
import java.util.ArrayList;

import api.GameApi;
import app.api.HttpCallback;
import gameloader.GameLauncher;

/**
 * The game that the game box hands to the emulator: its ROM file, its system, the core addresses from
 * the server, its cheats and the player. It travels in the intents of the loading and game screens.
 */
public class AccountManager implements Serializable, GameLauncher.PluginSource {
    public final String gameId;
    public final String title;
    public final String icon;
    public final String system;
    public final String romPath;
    public final SimulatorConfigBean.ConfigBean config;
    public final SimulatorConfigBean.CheatConfigBean cheats;
    public final UserInfo userInfo;

    public AccountManager(String gameId, String title, String icon, String system, String romPath,
                          SimulatorConfigBean.ConfigBean config, SimulatorConfigBean.CheatConfigBean cheats, UserInfo userInfo) {
        this.gameId = gameId;
        this.title = title;
        this.icon = icon;
        this.system = system;
        this.romPath = romPath;
        this.config = config;
        this.cheats = cheats;
        this.userInfo = userInfo;
    }

    @Override
    public String getArmv7Url() {
        return config == null ? null : config.getCore_arm_url();
    }

    @Override
    public String getArm64Url() {
        return config == null ? null : config.getCore_arm64_url();
    }

    @Override
    public String getPspUrl() {
        return config == null ? null : config.getPsp_resources_url();
    }

    /**
     * The feedback page's choices; id 0 is the player's own text.
     */
    public GameLauncher.FeedbackConfig getFeedbackInfo() {
        ArrayList<GameLauncher.FeedbackItem> items = new ArrayList<>();
        items.add(new GameLauncher.FeedbackItem(1, "游戏无法运行"));
        items.add(new GameLauncher.FeedbackItem(2, "画面或声音异常"));
        items.add(new GameLauncher.FeedbackItem(3, "按键无反应"));
        items.add(new GameLauncher.FeedbackItem(0, "其他问题"));
        return new GameLauncher.FeedbackConfig(items, true, "请描述遇到的问题", true, "联系方式（QQ或手机号）");
    }

    public void feedbackSend(Activity activity, Game game, GameLauncher.FeedbackResult result, GameLauncher.IntCallback callback) {
        GameApi.getInstance().simulatorFeedback(activity, gameId, result.id, result.result, result.contact, new HttpCallback<JBeanBase>() {
            @Override
            public void onOk(JBeanBase bean) {
                callback.onSu(result.id);
            }

            @Override
            public void onNg(int code, String msg) {
                callback.onError();
            }
        });
    }

    /**
     * The player as the game box knows them when the game starts.
     */
    public static class UserInfo implements Serializable {
        public final String userId;
        public final String nickname;
        public final boolean svip;

        public UserInfo(String userId, String nickname, boolean svip) {
            this.userId = userId;
            this.nickname = nickname;
            this.svip = svip;
        }
    }
}
