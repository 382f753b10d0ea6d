package cn.melsavio.libraries.base;

import android.app.Activity;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Base of a spinner's adapter: the screen's activity and the items; the subclass draws the rows and
 * says what a choice of a row means (onItemSelected).
 */
public abstract class HMBaseSpinnerAdapter<T> extends BaseAdapter {

    public final Activity mActivity;
    public final List<T> items = new ArrayList<>();

    public HMBaseSpinnerAdapter(Activity activity) {
        this.mActivity = activity;
    }

    public void addItems(List<T> list, boolean clear) {
        if (clear) {
            items.clear();
        }
        if (list != null) {
            items.addAll(list);
        }
        notifyDataSetChanged();
    }

    /** The row chosen: the subclass keeps the choice and gives its item. */
    public abstract T onItemSelected(int position);

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public T getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }
}
