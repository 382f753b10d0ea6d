/*
 * Shows report categories as check boxes with a single choice, and keeps the chosen row's index in
 * checked. A tap stores the row's adapter position and redraws all rows, so each one re-checks
 * itself against that index. getReportCate turns the index back into a title.
 */
package com.a3733.gamebox.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import butterknife.BindView;

import cn.melsavio.libraries.base.HMBaseAdapter;
import cn.melsavio.libraries.base.HMBaseViewHolder;

import com.a3733.gamebox.R;
import com.a3733.gamebox.bean.BeanReportCate;

/**
 * The kinds of problem a report can name; one of them is chosen.
 */
public class ReportCateAdapter extends HMBaseAdapter<BeanReportCate> {

    /**
     * -1 means nothing is chosen. The index is not cleared when the items change; getReportCate
     * only guards against it falling out of range.
     */
    public int checked = -1;

    public ReportCateAdapter(Activity activity) {
        super(activity);
        enableFooter = false;
    }

    /**
     * The chosen kind's title, or null while none is chosen.
     */
    public String getReportCate() {
        return checked < 0 || checked >= items.size() ? null : items.get(checked).getTitle();
    }

    @Override
    public HMBaseViewHolder onCreate(ViewGroup parent, int viewType) {
        return new ViewHolder(inflate(parent, R.layout.item_report_cate));
    }

    public class ViewHolder extends HMBaseViewHolder {

        @BindView(R.id.cbCate)
        CheckBox cbCate;

        public ViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void onBind(int position) {
            cbCate.setText(getItem(position).getTitle());
            cbCate.setChecked(position == checked);
            cbCate.setOnClickListener(v -> {
                // The whole list is redrawn, not just two rows, so that the previously checked box
                // is unchecked.
                checked = getAdapterPosition();
                notifyDataSetChanged();
            });
        }
    }
}
