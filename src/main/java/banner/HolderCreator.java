package banner;

/**
 * Makes the page holders of a banner.
 */
public interface HolderCreator<T> {

    ViewHolder<T> createHolder();
}
