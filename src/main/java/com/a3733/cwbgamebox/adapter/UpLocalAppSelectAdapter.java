package com.a3733.cwbgamebox.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.a3733.gamebox.R;
import com.a3733.gamebox.adapter.SelectAdapter;
import com.a3733.gamebox.databinding.ItemSandboxManageBinding;

import cn.melsavio.libraries.base.HMBaseViewHolder;
import model.AppItem;

/**
 * Grid of apps to pick (installed apps, apk files, the sandbox's apps): in edit mode a tap selects
 * or clears the app; type 1 is the sandbox manage grid (no file size).
 */
public class UpLocalAppSelectAdapter extends SelectAdapter<AppItem> {

    private int type;
    private boolean edit;
    private int selectCount;

    public UpLocalAppSelectAdapter(Activity activity) {
        super(activity);
    }

    public void setType(int type) {
        this.type = type;
    }

    public boolean isEdit() {
        return edit;
    }

    public void setEdit(boolean edit) {
        this.edit = edit;
        notifyDataSetChanged();
    }

    /**
     * The number of apps selected now; the rows are redrawn, as a selection made outside the
     * manager changes their marks.
     */
    public void setSelectCount(int selectCount) {
        this.selectCount = selectCount;
        notifyDataSetChanged();
    }

    @Override
    public HMBaseViewHolder onCreate(ViewGroup parent, int viewType) {
        ItemSandboxManageBinding binding = DataBindingUtil.inflate(mActivity.getLayoutInflater(), R.layout.item_sandbox_manage, parent, false);
        return new Holder(binding);
    }

    class Holder extends HMBaseViewHolder {
        final ItemSandboxManageBinding binding;

        Holder(ItemSandboxManageBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        @Override
        public void onBind(int position) {
            AppItem item = getItem(position);
            binding.ivIcon.setImageDrawable(item.getIcon());
            binding.tvName.setText(item.getAppName());
            String info = type == 1 ? item.getVersionName() : item.getFileSize();
            binding.tvInfo.setText(info);
            binding.tvInfo.setVisibility(TextUtils.isEmpty(info) ? View.GONE : View.VISIBLE);
            binding.ivSelect.setVisibility(edit ? View.VISIBLE : View.GONE);
            binding.ivSelect.setSelected(item.isSelected);
            binding.getRoot().setOnClickListener(v -> {
                if (edit) {
                    getSelectManager().selectItem(item, !item.isSelected);
                }
            });
        }
    }
}
