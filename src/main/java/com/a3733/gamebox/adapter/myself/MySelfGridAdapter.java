/*
 * Shows the "mine" page's functions as grid cells, backed by a list the caller passes in and the
 * adapter changes in place. setEdit flips one flag and redraws every cell so each shows or hides
 * its drag mark. moveItem reorders the shared list and reports the move to the view; the drag
 * callback calls it while a cell is dragged.
 */
package com.a3733.gamebox.adapter.myself;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.a3733.gamebox.R;
import com.a3733.gamebox.bean.BeanMySelfFunction;

import java.util.List;

/**
 * The function grid of the "mine" page: one cell per function, its title under its icon; in edit
 * mode each cell shows that it can be dragged.
 */
public class MySelfGridAdapter extends RecyclerView.Adapter<MySelfGridAdapter.FunctionViewHolder> {

    public final Activity mActivity;
    /**
     * This is the caller's own list, so moves change it directly and getDataList returns the order
     * as it stands after dragging.
     */
    public final List<BeanMySelfFunction> dataList;
    public boolean edit;

    public MySelfGridAdapter(Activity activity, List<BeanMySelfFunction> dataList) {
        this.mActivity = activity;
        this.dataList = dataList;
    }

    public List<BeanMySelfFunction> getDataList() {
        return dataList;
    }

    public void setEdit(boolean edit) {
        this.edit = edit;
        // Every cell depends on the flag, so all of them are rebound.
        notifyDataSetChanged();
    }

    public void moveItem(int from, int to) {
        // Out-of-range positions are ignored, such as -1 for a holder no longer in the adapter.
        if (from < 0 || to < 0 || from >= dataList.size() || to >= dataList.size()) {
            return;
        }
        // Removing and then re-inserting moves one item and shifts the items between: moving 0 to
        // 2 in [A,B,C] gives [B,C,A].
        dataList.add(to, dataList.remove(from));
        notifyItemMoved(from, to);
    }

    @NonNull
    @Override
    public FunctionViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new FunctionViewHolder(LayoutInflater.from(mActivity).inflate(R.layout.item_my_self_function, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull FunctionViewHolder holder, int position) {
        BeanMySelfFunction function = dataList.get(position);
        holder.tvTitle.setText(function.getTitle());
        // GONE rather than INVISIBLE, so the mark takes no space outside edit mode.
        holder.ivDrag.setVisibility(edit ? View.VISIBLE : View.GONE);
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    public static class FunctionViewHolder extends RecyclerView.ViewHolder {
        public final ImageView ivIcon;
        public final TextView tvTitle;
        public final ImageView ivDrag;

        public FunctionViewHolder(View itemView) {
            super(itemView);
            ivIcon = itemView.findViewById(R.id.ivIcon);
            tvTitle = itemView.findViewById(R.id.tvTitle);
            ivDrag = itemView.findViewById(R.id.ivDrag);
        }
    }
}
