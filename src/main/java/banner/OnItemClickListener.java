package banner;

/**
 * A tap on a banner page, with the page's position and item.
 */
public interface OnItemClickListener<T> {

    void onItemClick(int position, T item);
}
