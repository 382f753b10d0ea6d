/*
 * Lists the saved states of the running game on the current core, newest slot number first.
 * initView captures the core, and initData scans the core's states folder for files named after
 * the game, parses each slot number and pairs it with its preview image. SaveSlotAdapter then
 * shows a card per slot, or a single placeholder row when there are none. Tapping a card loads
 * that slot and closes the game menu.
 */
package com.pelreno.lemuroid.app.fragment;

import android.net.Uri;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.pelreno.lemuroid.R;
import com.pelreno.lemuroid.app.LemuroidApplication;
import com.pelreno.lemuroid.app.base.BaseNewAdapter;
import com.pelreno.lemuroid.databinding.GameMenuSetting2Binding;
import com.pelreno.lemuroid.databinding.ItemGameSaveBinding;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.regex.Pattern;

import util.TimeFormatter;

import data.SaveSlot;

import cores.CoreId;

public class GameMenuSetting2Fragment extends GameMenuSettingBaseFragment<GameMenuSetting2Binding>  {
    public SaveSlotAdapter saveAdapter;
    /**
     * Set in initView and read by initData to build the states and previews folder paths, so
     * initView must run first.
     */
    public CoreId coreId;

    @Override
    public void autoRefresh() {
        // autoRefresh can be called before the view is bound, so it skips the reload until
        // mBinding exists.
        if (mBinding == null) {
            return;
        }
        initData();
    }

    @Override
    public void initData() {
        ArrayList<SaveSlot> saves = new ArrayList<>();
        Map<Integer, SaveSlot> slots = new HashMap<>();
        int[] maxSlot = new int[]{0};
        File directory = LemuroidApplication.Companion.getInstance().getExternalFilesDir("");
        // Files are kept only when the name is the game's file name followed by ".slot" and
        // digits; the file name is quoted inside the regex, so its characters match only themselves.
        File[] stateSlots = new File(directory, String.format("states/%s", coreId.getCoreName())).listFiles((dir, name) -> matchesSlotName(dir, name));
        // The states folder does not exist before the first save of this core
        if (stateSlots == null) {
            stateSlots = new File[0];
        }
        for (int i = 0; i < stateSlots.length; i++) {
            try {
                // Stripping the quoted game name and ".slot" leaves only the digits; for example
                // "game.nes.slot3" becomes "3". A name with no digits gives an empty string,
                // parseInt throws, and that file is skipped by the catch.
                int slotNum = Integer.parseInt(stateSlots[i].getName().replaceAll(Pattern.quote(getGameActivity().game.getFileName()) + "\\.slot([0-9]*)", "$1"));
                File state = new File(directory, String.format("states/%s/%s.slot%s", coreId.getCoreName(), getGameActivity().game.getFileName(), slotNum));
                File preview = new File(directory, String.format("state-previews/%s/%s.slot%s.jpg", coreId.getCoreName(), getGameActivity().game.getFileName(), slotNum));
                // Keyed by slot number, so two file names that parse to the same number keep only
                // the later one.
                slots.put(slotNum, new SaveSlot(slotNum, state, preview));
                if (maxSlot[0] < slotNum) {
                    maxSlot[0] = slotNum;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        Set<Integer> key = slots.keySet();
        ArrayList<Integer> keyList = new ArrayList<>(key);
        // Sorting ascending and inserting each slot at index 0 reverses the order; keys 1, 3, 2
        // sort to 1, 2, 3 and end up as 3, 2, 1.
        Collections.sort(keyList);
        for (int i = 0; i < keyList.size(); i++) {
            saves.add(0, slots.get(keyList.get(i)));
        }

        // With loadable set to false, each card's click loads its slot, as onSlotClick shows.
        saveAdapter = new SaveSlotAdapter(saves, false);
        mBinding.rvList.setAdapter(saveAdapter);
    }

    private boolean matchesSlotName(File dir, String name) {
        return name.matches(Pattern.quote(getGameActivity().game.getFileName()) + ".slot[0-9]*");
    }

    @Override
    public void initView() {
        coreId = getGameActivity().systemCoreConfig.getCoreID();
    }

    /**
     * Uses two layouts: view type 0 is a save card, and type 1 is the "no saves" placeholder.
     */
    public class SaveSlotAdapter extends BaseNewAdapter {
        public boolean loadable;

        public SaveSlotAdapter(ArrayList<SaveSlot> list, boolean loadable) {
            super(list, new int[]{R.layout.item_game_save, R.layout.item_game_save_no_data});
            this.loadable = loadable;
        }

        @Override
        public int getItemCount() {
            int count = super.getItemCount();
            // An empty list still reports one row, so the placeholder layout is drawn instead of
            // nothing.
            return count == 0 ? 1 : count;
        }

        @Override
        public int getItemViewType(int position) {
            // The type depends only on whether the list is empty, so every row of a non-empty list
            // is a save card.
            return this.getListSize() == 0 ? 1 : 0;
        }

        @Override
        public void myConvert(@NonNull RecyclerView.ViewHolder holder, int position, Object item, int viewType) {
            if (viewType == 1) {//无存档
                return;
            }
            try {
                SaveSlot saveSlot = (SaveSlot) item;
                ItemGameSaveBinding vh = ItemGameSaveBinding.bind(holder.itemView);
                vh.name.setText("游戏存档" + saveSlot.getSlotNumber());
                // Rows are recycled, so a missing preview must reset the image to resource 0, or
                // the card would keep the previous slot's picture.
                if (saveSlot.getPreviewFile().isFile()) {
                    vh.saveImage.setImageURI(Uri.fromFile(saveSlot.getPreviewFile()));
                } else {
                    vh.saveImage.setImageResource(0);
                }
                if (saveSlot.getPreviewFile().isFile()) {
                    // The shown date is the preview file's modification time in milliseconds,
                    // passed as a string.
                    vh.date.setText(TimeFormatter.format(saveSlot.getPreviewFile().lastModified() + ""));
                } else {
                    vh.date.setText("");
                }

                vh.loadRecord.setOnClickListener((v) -> onSlotClick(viewType, saveSlot, v));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        private void onSlotClick(int viewType, SaveSlot item, View v) {
            if (!loadable) {
                if (viewType == 1) {
                    return;
                }
                // The slot number is passed minus one, so the file "….slot3" loads index 2.
                getGameActivity().loadSlotJava(item.getSlotNumber() - 1);
                finish();
            }
        }
    }
}
