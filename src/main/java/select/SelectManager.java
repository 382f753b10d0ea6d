package select;

import java.util.ArrayList;
import java.util.List;

import cn.melsavio.libraries.base.HMBaseAdapter;

/**
 * Selection state of an adapter's items (items that are Selectable keep their own flag): select
 * by position or item, all or none, one at a time when the mode says so; listeners hear each
 * change.
 */
public class SelectManager<T> {

    /**
     * An item that keeps whether it is selected.
     */
    public interface Selectable {
        boolean isSelected();

        void setSelected(boolean selected);
    }

    public enum Mode {
        MULTIPLE,
        /** exactly one item stays selected: selecting one clears the others, the selected one can't be cleared */
        SINGLE_MUST_ONE_SELECTED
    }

    public interface OnSelectListener<T> {
        void onNormal(int index, T item);

        void onSelected(int index, T item);
    }

    private final HMBaseAdapter<T> adapter;
    private final List<OnSelectListener<T>> listeners = new ArrayList<>();
    private Mode mode = Mode.MULTIPLE;

    public SelectManager(HMBaseAdapter<T> adapter) {
        this.adapter = adapter;
    }

    public void setSelectMode(Mode mode) {
        this.mode = mode;
    }

    public void addListener(OnSelectListener<T> listener) {
        listeners.add(listener);
    }

    public void select(int position, boolean selected) {
        if (position >= 0 && position < adapter.items.size()) {
            selectItem(adapter.items.get(position), selected);
        }
    }

    public void selectItem(T item, boolean selected) {
        if (!(item instanceof Selectable)) {
            return;
        }
        if (mode == Mode.SINGLE_MUST_ONE_SELECTED) {
            if (!selected) {
                return;
            }
            for (T other : adapter.items) {
                if (other != item) {
                    set(other, false);
                }
            }
        }
        set(item, selected);
        adapter.notifyDataSetChanged();
    }

    private void set(T item, boolean selected) {
        if (!(item instanceof Selectable) || ((Selectable) item).isSelected() == selected) {
            return;
        }
        ((Selectable) item).setSelected(selected);
        int index = adapter.items.indexOf(item);
        for (OnSelectListener<T> listener : listeners) {
            if (selected) {
                listener.onSelected(index, item);
            } else {
                listener.onNormal(index, item);
            }
        }
    }

    public List<T> getSelectedItems() {
        List<T> selected = new ArrayList<>();
        for (T item : adapter.items) {
            if (item instanceof Selectable && ((Selectable) item).isSelected()) {
                selected.add(item);
            }
        }
        return selected;
    }

    public boolean isSelectAll() {
        return !adapter.items.isEmpty() && getSelectedItems().size() == adapter.items.size();
    }

    public void selectAll() {
        for (T item : adapter.items) {
            set(item, true);
        }
        adapter.notifyDataSetChanged();
    }

    public void unselectAll() {
        for (T item : adapter.items) {
            set(item, false);
        }
        adapter.notifyDataSetChanged();
    }
}
