/*
 * Fills the cheats list from gameInfo.cheats and records switched-on cheats by list position in
 * the menu tool's openCheats. A tap shows the buy-VIP dialog to a non-SVIP player. For an SVIP
 * player it flips that cheat, updates the row's selected state, and passes the position, the new
 * state and the code to the running core.
 */
package com.pelreno.lemuroid.app.fragment;

import android.app.Dialog;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.a3733.cwbgamebox.bean.SimulatorConfigBean;
import com.pelreno.lemuroid.R;
import com.pelreno.lemuroid.app.base.BaseNewAdapter;
import com.pelreno.lemuroid.databinding.AlertGameCheatsBuyVipHintBinding;
import com.pelreno.lemuroid.databinding.GameMenuSetting3Binding;
import com.pelreno.lemuroid.databinding.ItemGameCheatsBinding;

import java.util.ArrayList;
import java.util.List;

import app.util.ActivityRouter;

/**
 * Cheats: the game's SVIP cheats as the server sent them; an SVIP player switches them on the running
 * core, any other player gets the buy-VIP hint.
 */
public class GameMenuSetting3Fragment extends GameMenuSettingBaseFragment<GameMenuSetting3Binding> {
    public Dialog buyVipHint;

    @Override
    public void initData() {
        SimulatorConfigBean.CheatConfigBean cheats = getGameActivity().gameInfo.cheats;
        // A missing config or a null VIP list gives an empty list, so the adapter shows no rows.
        List<SimulatorConfigBean.CheatBean> vipCheats = cheats == null || cheats.getVip_cheats() == null
                ? new ArrayList<>() : cheats.getVip_cheats();
        updateSvipUi();
        mBinding.buyVip.setOnClickListener(v -> ActivityRouter.openSvipRechargePage(getActivity()));
        mBinding.rvCheatsList.setAdapter(new BaseNewAdapter(vipCheats, new int[]{R.layout.item_game_cheats}) {
            @Override
            public void myConvert(@NonNull RecyclerView.ViewHolder holder, int position, Object item, int viewType) {
                SimulatorConfigBean.CheatBean cheat = (SimulatorConfigBean.CheatBean) item;
                ItemGameCheatsBinding vh = ItemGameCheatsBinding.bind(holder.itemView);
                vh.title.setText(cheat.getTitle());
                // Row state is read from openCheats, so rows rebound while scrolling show the
                // right on/off state.
                vh.open.setSelected(getGameMenuTool().openCheats.contains(position));
                vh.getRoot().setOnClickListener(v -> onCheatClick(position, cheat, vh));
            }
        });
    }

    @Override
    public void updateSvipUi() {
        // One value serves both views: hidden for SVIP players, shown for others.
        int shown = isSvipUser() ? View.GONE : View.VISIBLE;
        mBinding.buyVip.setVisibility(shown);
        mBinding.buyVipDesc.setVisibility(shown);
        mBinding.buyVipDesc.setText("开通SVIP即可使用金手指");
    }

    public void onCheatClick(int index, SimulatorConfigBean.CheatBean cheat, ItemGameCheatsBinding vh) {
        if (!isSvipUser()) {
            showBuyVipHint();
            return;
        }
        // Toggles in one expression. If add reports the index as new, open is true and remove
        // never runs. If the index was already there, remove runs and open is the negation of its
        // result, false when removal succeeds.
        boolean open = getGameMenuTool().openCheats.add(index) || !getGameMenuTool().openCheats.remove(index);
        vh.open.setSelected(open);
        // The list position also serves as the cheat's index on the core.
        getGameActivity().getRetroGameView().setCheat(index, open, cheat.getCode());
    }

    public void showBuyVipHint() {
        AlertGameCheatsBuyVipHintBinding hint = AlertGameCheatsBuyVipHintBinding.inflate(getLayoutInflater());
        // Each call builds a new dialog and stores it in buyVipHint, replacing the earlier
        // reference.
        buyVipHint = new Dialog(requireContext());
        buyVipHint.setContentView(hint.getRoot());
        hint.close.setOnClickListener(v -> buyVipHint.dismiss());
        hint.openVip.setOnClickListener(v -> {
            buyVipHint.dismiss();
            ActivityRouter.openSvipRechargePage(getActivity());
        });
        buyVipHint.show();
    }
}
