/*
 * Drives drag reordering of the grid adapter for an item touch helper. The edit flag, set by the
 * page, decides the drag directions. Each move shifts the adapter's list and records that the
 * order changed. When the dragged cell is released, the listener is told once if anything moved,
 * then the record resets. Swiping is off, and long-press drag is off too, so a drag starts only
 * when the caller starts it.
 */
package com.a3733.gamebox.adapter.myself;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Dragging the functions of the "mine" grid into another order, allowed in edit mode only; the
 * listener hears when a drag has ended so the order can be saved.
 */
public class RecyItemTouchHelperCallback extends ItemTouchHelper.Callback {

    public interface OnMoveListener {
        void onMoved();
    }

    public final MySelfGridAdapter adapter;
    /**
     * Separate from the adapter's own edit flag; the page sets each one.
     */
    public boolean edit;
    public boolean moved;
    public OnMoveListener listener;

    public RecyItemTouchHelperCallback(MySelfGridAdapter adapter) {
        this.adapter = adapter;
    }

    public void setEdit(boolean edit) {
        this.edit = edit;
    }

    public void setListener(OnMoveListener listener) {
        this.listener = listener;
    }

    @Override
    public int getMovementFlags(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {
        // Outside edit mode the drag flags are zero, so no drag can begin; swipe flags are always
        // zero.
        int dragFlags = edit ? ItemTouchHelper.UP | ItemTouchHelper.DOWN | ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT : 0;
        return makeMovementFlags(dragFlags, 0);
    }

    @Override
    public boolean onMove(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder,
                          @NonNull RecyclerView.ViewHolder target) {
        // The adapter ignores out-of-range positions, such as -1; true is returned either way.
        adapter.moveItem(viewHolder.getAdapterPosition(), target.getAdapterPosition());
        moved = true;
        return true;
    }

    @Override
    public void onSwiped(@NonNull RecyclerView.ViewHolder viewHolder, int direction) {
    }

    @Override
    public boolean isLongPressDragEnabled() {
        return false;
    }

    @Override
    public void clearView(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {
        super.clearView(recyclerView, viewHolder);
        // Releasing a cell that never changed place leaves the listener silent; moved is reset
        // either way, so the next drag starts fresh.
        if (moved && listener != null) {
            listener.onMoved();
        }
        moved = false;
    }
}
