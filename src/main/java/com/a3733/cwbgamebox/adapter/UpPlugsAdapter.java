/*
 * Each holder gets a fresh item_game_details_plugs binding, captured by an anonymous holder whose
 * onBind writes the plugin's name and description into it.
 */
package com.a3733.cwbgamebox.adapter;

import android.app.Activity;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.a3733.gamebox.R;
import com.a3733.gamebox.bean.JBeanGameDetail;
import com.a3733.gamebox.databinding.ItemGameDetailsPlugsBinding;

import cn.melsavio.libraries.base.HMBaseAdapter;
import cn.melsavio.libraries.base.HMBaseViewHolder;

/**
 * The plug-ins built into a game: name and what each does.
 */
public class UpPlugsAdapter extends HMBaseAdapter<JBeanGameDetail.BuiltInPlugins> {

    public UpPlugsAdapter(Activity activity) {
        super(activity);
    }

    @Override
    public HMBaseViewHolder onCreate(ViewGroup parent, int viewType) {
        ItemGameDetailsPlugsBinding binding = DataBindingUtil.inflate(mActivity.getLayoutInflater(), R.layout.item_game_details_plugs, parent, false);
        // The anonymous holder closes over this binding, so each holder owns exactly one binding
        // and rebinding reuses its views instead of looking them up again.
        return new HMBaseViewHolder(binding.getRoot()) {
            @Override
            public void onBind(int position) {
                JBeanGameDetail.BuiltInPlugins plugin = getItem(position);
                binding.tvName.setText(plugin.getName());
                binding.tvDesc.setText(plugin.getDesc());
            }
        };
    }
}
