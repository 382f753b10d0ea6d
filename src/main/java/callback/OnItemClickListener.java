package callback;

/**
 * Hears a tap on an item of a list.
 */
public interface OnItemClickListener<T> {
    void onItemClick(T item);
}
