package banner;

import android.content.Context;
import android.view.View;

/**
 * One page of a banner: its view, made once, then bound to each item it shows.
 */
public interface ViewHolder<T> {

    View createView(Context context);

    void bindView(Context context, int position, T data);
}
