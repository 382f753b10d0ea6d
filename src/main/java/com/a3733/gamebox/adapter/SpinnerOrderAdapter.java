/*
 * Supplies the choices of a sort-order spinner, each a value paired with a display label. The
 * closed spinner shows the chosen label in the primary colour. The dropdown colours the selected
 * entry primary and the others gray, tracking the choice through onItemSelected.
 */
package com.a3733.gamebox.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.melsavio.libraries.base.HMBaseSpinnerAdapter;

import com.a3733.gamebox.R;

import util.DensityUtil;

@Deprecated
public class SpinnerOrderAdapter extends HMBaseSpinnerAdapter<SpinnerOrderAdapter.OrderItem> {

    public int padding = DensityUtil.dp2px(10);
    public final int primaryColor = mActivity.getResources().getColor(R.color.colorPrimary);
    public final int grayColor = mActivity.getResources().getColor(R.color.gray50);
    /**
     * Value of the last selected item; null until onItemSelected runs.
     */
    public String selectedValue;

    public SpinnerOrderAdapter(Activity activity) {
        super(activity);
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        OrderItem item = getItem(position);

        TextView tv = new TextView(mActivity);
        tv.setText(item.getLabel());
        tv.setPadding(padding, padding,padding, padding);
        // Before any selection, the first entry is highlighted as the default.
        if (selectedValue == null && position == 0) {
            tv.setTextColor(primaryColor);
        } else {
            tv.setTextColor(item.getValue().equals(selectedValue) ? primaryColor : grayColor);
        }
        return tv;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        OrderItem item = getItem(position);
        TextView tv = new TextView(mActivity);
        tv.setText(item.getLabel());
        // No vertical padding here, unlike the 10dp on every side of dropdown rows.
        tv.setPadding(padding, 0, padding, 0);
        tv.setTextColor(primaryColor);
        return tv;
    }

    @Override
    public OrderItem onItemSelected(int position) {
        OrderItem item = getItem(position);
        // Recording the value makes the next dropdown highlight this entry.
        selectedValue = item.getValue();
        return item;
    }

    public static class OrderItem {
        public String value;
        public String label;

        public OrderItem(String value, String label) {
            this.value = value;
            this.label = label;
        }

        public String getValue() {
            return value;
        }

        public String getLabel() {
            return label;
        }
    }
}
