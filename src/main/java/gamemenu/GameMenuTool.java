/*
 * Shows the in-game menu over the running game and moves between its pages. The first show
 * inflates the menu layout into the activity's menu container, then wires the tab list, the leave
 * button and the save button. Later shows only make the container visible. Each tab choice swaps a
 * fresh page fragment into the settings area. Closing the menu only hides the container, so the
 * inflated views and the chosen tab stay for the next show.
 */
package gamemenu;

import android.content.pm.ApplicationInfo;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelreno.lemuroid.app.fragment.GameMenuSetting2Fragment;
import com.pelreno.lemuroid.app.fragment.GameMenuSetting3Fragment;
import com.pelreno.lemuroid.app.fragment.GameMenuSettingBaseFragment;
import com.pelreno.lemuroid.app.fragment.GameMenuSetting4Fragment;
import com.pelreno.lemuroid.app.mobile.feature.game.MyGameActivity;
import com.pelreno.lemuroid.databinding.ActivityGameMenu2Binding;

import java.util.Set;
import java.util.TreeSet;

import data.AccountManager;
import util.ToastUtil;

/**
 * The in-game menu over the game screen: its pages (save slots, feedback, cheats), key editing, save
 * and leave.
 */
public class GameMenuTool {
    /**
     * Positions here are the tab indexes used by showTab and the tab list: 0 save slots, 1
     * feedback, 2 key editing, 3 cheats.
     */
    public static final String[] TABS = {"存档", "反馈", "编辑按键", "金手指"};
    public final MyGameActivity activity;
    /**
     * Stays null until the first show; isShowing and finish treat null as a menu that has never
     * been shown.
     */
    public ActivityGameMenu2Binding binding;
    /**
     * Starts at 0 and survives hiding, so show reopens the tab last picked.
     */
    public int tab;
    /**
     * Always a fresh fragment from the last showTab; the save button refreshes it after saving.
     */
    public GameMenuSettingBaseFragment<?> page;
    /** The cheats switched on in this game. */
    public final Set<Integer> openCheats = new TreeSet<>();

    public GameMenuTool(MyGameActivity activity) {
        this.activity = activity;
    }

    public boolean isShowing() {
        return binding != null && activity.binding.gameMenu.getVisibility() == View.VISIBLE;
    }

    public void show() {
        if (binding == null) {
            // The layout is attached straight to the activity's container, which is why this runs
            // only while binding is null.
            binding = ActivityGameMenu2Binding.inflate(activity.getLayoutInflater(), activity.binding.gameMenu, true);
            binding.rvTab.setLayoutManager(new LinearLayoutManager(activity));
            binding.rvTab.setAdapter(new TabAdapter());
            binding.outGame.setOnClickListener(v -> activity.finish());
            binding.saveGame.setOnClickListener(v -> {
                int slot = activity.saveSlotJava();
                // A negative slot means the save failed; otherwise the slot is shown counting from
                // 1, so slot 0 reads as save slot 1.
                ToastUtil.showToast(activity, slot < 0 ? "存档失败" : "已存入存档" + (slot + 1));
                // Refreshing the page lets a slot list show the save just made.
                page.autoRefresh();
            });
        }
        activity.binding.gameMenu.setVisibility(View.VISIBLE);
        // Each show rebuilds the page for the kept tab, so it starts from current data.
        showTab(tab);
    }

    public void showTab(int index) {
        tab = index;
        // Index 0 gets the save-slot page and 3 the cheats page; every other index, in practice 1,
        // gets the remaining page. Index 2 never reaches here, because its tab starts key editing
        // instead.
        page = index == 0 ? new GameMenuSetting2Fragment() : index == 3 ? new GameMenuSetting3Fragment() : new GameMenuSetting4Fragment();
        // commitNow attaches the page before this returns, so page is live when the save button or
        // the tab list next touches it.
        activity.getSupportFragmentManager().beginTransaction().replace(binding.settingLayout.getId(), page).commitNow();
        // Rebinding every row recolours the tabs for the new selection.
        binding.rvTab.getAdapter().notifyDataSetChanged();
    }

    public boolean isSvip() {
        // A missing user counts as not svip.
        return getUserInfo() != null && getUserInfo().svip;
    }

    /**
     * A debuggable build counts as a test build.
     */
    public boolean isTest() {
        return (activity.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }

    public AccountManager.UserInfo getUserInfo() {
        return activity.gameInfo.userInfo;
    }

    /**
     * Closes the menu and lets the game run on; isAutoHide is true when the menu closes itself after an action.
     */
    public void finish(boolean isAutoHide) {
        if (binding == null) {
            return;
        }
        // With no binding the menu was never inflated, so there is nothing to hide.
        activity.binding.gameMenu.setVisibility(View.GONE);
    }

    public void finish() {
        finish(false);
    }

    public class TabAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            TextView text = new TextView(parent.getContext());
            text.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            text.setGravity(Gravity.CENTER);
            text.setPadding(0, 24, 0, 24);
            return new RecyclerView.ViewHolder(text) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            TextView text = (TextView) holder.itemView;
            text.setText(TABS[position]);
            // The chosen tab is white and the rest are grey.
            text.setTextColor(position == tab ? Color.WHITE : Color.GRAY);
            text.setOnClickListener(v -> {
                // The key-editing tab hides the menu and hands control to the activity's key
                // editor rather than opening a page.
                if (position == 2) {
                    finish(true);
                    activity.setKeyEditIng(true);
                } else {
                    showTab(position);
                }
            });
        }

        @Override
        public int getItemCount() {
            return TABS.length;
        }
    }
}
