/*
 * onCreate builds the game from the intent and picks the first core of the system's group. It puts
 * a GLRetroView running that core on the rom into the container, then inflates the system's pad
 * and wires its controls. setKeyEditIng toggles key editing, whose save and leave buttons keep or
 * revert the pad's key places. Save slots are files per core and game; back steps out of editing,
 * closes the menu, or opens it.
 */
package com.pelreno.lemuroid.app.mobile.feature.game;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

import com.pelreno.lemuroid.R;
import com.pelreno.lemuroid.app.LemuroidApplication;
import com.pelreno.lemuroid.app.shared.game.BaseGameActivity;
import com.pelreno.lemuroid.app.view.MyGameLayout;
import com.pelreno.lemuroid.databinding.ActivityGameBinding;
import com.pelreno.lemuroid.databinding.ItemGameDefaultButtonBinding;
import com.pelreno.lemuroid.databinding.ItemGameFbneoButtonBinding;
import com.pelreno.lemuroid.databinding.ItemGameFcButtonBinding;
import com.pelreno.lemuroid.databinding.ItemGameGbaButtonBinding;
import com.pelreno.lemuroid.databinding.ItemGamePspButtonBinding;
import com.pelreno.lemuroid.lib.library.db.entity.Game;
import com.swordfish.libretrodroid.GLRetroView;

import java.io.File;

import cores.CoreGroup;
import cores.SystemCoreConfig;
import data.AccountManager;
import gamemenu.GameMenuTool;

/**
 * The game screen: the game's view run by its system's core, the on-screen pad of that system (its stop key opens the menu), key
 * editing, save slots and the in-game menu. The game comes in the intent as "gameInfo" (data.AccountManager).
 */
public class MyGameActivity extends BaseGameActivity {
    public ActivityGameBinding binding;
    public AccountManager gameInfo;
    public Game game;
    public SystemCoreConfig systemCoreConfig;
    public GLRetroView retroGameView;
    public MyGameLayout padLayout;
    public GameMenuTool gameMenuTool;
    public boolean keyEditIng;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityGameBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        gameInfo = (AccountManager) getIntent().getSerializableExtra("gameInfo");
        // Without a gameId extra, the id falls back to 0.
        game = new Game(getIntent().getIntExtra("gameId", 0), gameInfo.title, gameInfo.romPath);
        // The system must be a key of the group map; the first core listed is always used.
        systemCoreConfig = CoreGroup.Companion.getGroupMap().get(gameInfo.system).getCores().get(0);
        // The core library is read from a fixed folder under the app's internal files dir, named
        // by the core's libretro file name.
        File core = new File(getFilesDir(), "cores/1.16.1/" + systemCoreConfig.getCoreID().getLibretroFileName());
        retroGameView = new GLRetroView(this, core.getAbsolutePath(), game.filePath);
        binding.gamecontainer.addView(retroGameView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        binding.progressLayout.setVisibility(View.GONE);
        gameMenuTool = new GameMenuTool(this);
        // The root of each pad layout is cast to MyGameLayout, so every pad must have one at its
        // root.
        padLayout = (MyGameLayout) inflatePad(getLayoutInflater(), binding.gameButtonLayout).getRoot();
        padLayout.findViewById(R.id.stop).setOnClickListener(v -> gameMenuTool.show());
        // The pad decides when the save key appears during editing.
        padLayout.setOnShowSaveKey(show -> binding.saveKey.setVisibility(show ? View.VISIBLE : View.GONE));
        binding.keyDefault.setOnClickListener(v -> padLayout.setItemKeyDefaultXy());
        binding.saveKey.setOnClickListener(v -> {
            // Keeps the keys' current places before leaving editing; outKeyEdit below moves them
            // back to the last kept places instead.
            padLayout.saveItemCurrentLocation();
            setKeyEditIng(false);
        });
        binding.outKeyEdit.setOnClickListener(v -> {
            padLayout.recoveryItemBeforeGameKeyXy();
            setKeyEditIng(false);
        });
        // Starts outside editing, with the edit controls hidden.
        setKeyEditIng(false);
    }

    /**
     * The pad of the game's system family.
     */
    public ViewBinding inflatePad(LayoutInflater inflater, ViewGroup parent) {
        // Systems not listed here get the default pad.
        switch (gameInfo.system) {
            case "nes":
                return ItemGameFcButtonBinding.inflate(inflater, parent, true);
            case "gba":
            case "gb":
            case "gbc":
                return ItemGameGbaButtonBinding.inflate(inflater, parent, true);
            case "fbneo":
            case "mame2003plus":
                return ItemGameFbneoButtonBinding.inflate(inflater, parent, true);
            case "psp":
                return ItemGamePspButtonBinding.inflate(inflater, parent, true);
            default:
                return ItemGameDefaultButtonBinding.inflate(inflater, parent, true);
        }
    }

    public GLRetroView getRetroGameView() {
        return retroGameView;
    }

    public void sendKeyEvent(int action, int keyCode) {
        retroGameView.sendKeyEvent(action, keyCode);
    }

    public boolean isKeyEditIng() {
        return keyEditIng;
    }

    public void setKeyEditIng(boolean keyEditIng) {
        this.keyEditIng = keyEditIng;
        binding.keyEditLayout.setVisibility(keyEditIng ? View.VISIBLE : View.GONE);
        binding.editcontrolsdarkening.setVisibility(keyEditIng ? View.VISIBLE : View.GONE);
        // Hidden on every switch; only the pad's callback shows it again.
        binding.saveKey.setVisibility(View.GONE);
    }

    public File getSlotFile(int index) {
        File directory = LemuroidApplication.Companion.getInstance().getExternalFilesDir("");
        // The path is states/<core name>/<game file name>.slot<n> under the external files dir,
        // with n = index + 1, so index 0 is .slot1.
        return new File(directory, String.format("states/%s/%s.slot%s", systemCoreConfig.getCoreID().getCoreName(), game.getFileName(), index + 1));
    }

    /**
     * Loads save slot index (slot number index + 1) and closes the menu.
     */
    public boolean loadSlotJava(int index) {
        boolean loaded = retroGameView.loadState(getSlotFile(index));
        // The menu closes whether or not the load succeeded.
        gameMenuTool.finish(true);
        return loaded;
    }

    /**
     * Saves the game in the first free slot; answers its index, or -1.
     */
    public int saveSlotJava() {
        int index = 0;
        // Takes the lowest index whose file is missing: with .slot1 and .slot2 present, index 2
        // (.slot3) is used, and a gap left by a deleted slot is filled first.
        while (getSlotFile(index).exists()) {
            index++;
        }
        return retroGameView.saveState(getSlotFile(index)) ? index : -1;
    }

    @Override
    public void onBackPressed() {
        // Back never leaves the screen here: it reverts and ends editing, else closes the open
        // menu, else opens the menu.
        if (keyEditIng) {
            padLayout.recoveryItemBeforeGameKeyXy();
            setKeyEditIng(false);
        } else if (gameMenuTool.isShowing()) {
            gameMenuTool.finish();
        } else {
            gameMenuTool.show();
        }
    }
}
