package cn.melsavio.libraries.base;

import android.app.Activity;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import cn.melsavio.libraries.R;
import common.OnRetryListener;

/**
 * List adapter over a list of items, with an optional header row before them and a footer row
 * after them that shows the paging state (loading, no more, or a failed load to retry).
 * Positions count the header: getItem(position) skips it.
 */
public abstract class HMBaseAdapter<T> extends RecyclerView.Adapter<HMBaseViewHolder> {

    public static final int TYPE_HEADER = -1;
    public static final int TYPE_FOOTER = -2;

    public enum State {
        NONE, LOADING, DRAGGING, NO_MORE, ERROR
    }

    public final Activity mActivity;
    public final List<T> items = new ArrayList<>();
    public HMBaseViewHolder headerViewHolder;
    public boolean enableFooter = true;
    public boolean noMoreTipVisible = true;
    public String noMoreTip;
    public State state = State.NONE;
    public OnRetryListener onRetryListener;
    public static final long CLICK_INTERVAL = 500;
    public long lastClickTime;

    public HMBaseAdapter(Activity activity) {
        this.mActivity = activity;
    }

    /**
     * Creates the holder of a row of the given type (the header and footer are made here).
     */
    public abstract HMBaseViewHolder onCreate(ViewGroup parent, int viewType);

    public View inflate(ViewGroup parent, int layoutId) {
        return LayoutInflater.from(mActivity).inflate(layoutId, parent, false);
    }

    public int getItemViewType(int position, T item) {
        return 0;
    }

    public int getHeaderCount() {
        return headerViewHolder == null ? 0 : 1;
    }

    @Override
    public int getItemCount() {
        return getHeaderCount() + items.size() + (enableFooter ? 1 : 0);
    }

    @Override
    public int getItemViewType(int position) {
        if (position < getHeaderCount()) {
            return TYPE_HEADER;
        }
        // Past the items: the footer, when there is one (an adapter that counts fixed slots binds them itself).
        if (enableFooter && position >= getHeaderCount() + items.size()) {
            return TYPE_FOOTER;
        }
        return getItemViewType(position, getItem(position));
    }

    @NonNull
    @Override
    public HMBaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == TYPE_HEADER) {
            return headerViewHolder;
        }
        if (viewType == TYPE_FOOTER) {
            TextView footer = new TextView(mActivity);
            footer.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
            footer.setGravity(Gravity.CENTER);
            int padding = (int) (12 * mActivity.getResources().getDisplayMetrics().density);
            footer.setPadding(0, padding, 0, padding);
            footer.setTextColor(0xFF999999);
            return new FooterViewHolder(footer);
        }
        return onCreate(parent, viewType);
    }

    @Override
    public void onBindViewHolder(@NonNull HMBaseViewHolder holder, int position) {
        holder.onBind(position);
    }

    /**
     * The item shown at an adapter position (the header counted), or null for the header and
     * footer rows.
     */
    public T getItem(int position) {
        int index = position - getHeaderCount();
        if (index < 0 || index >= items.size()) {
            return null;
        }
        return items.get(index);
    }

    /** The item just before an adapter position (null for the first item). */
    public T getLastItem(int position) {
        return getItem(position - 1);
    }

    public List<T> getItems() {
        return items;
    }

    /**
     * Appends a page of items, or replaces the list with it when clear is set (a first page).
     */
    @SuppressWarnings("unchecked")
    public void addItems(List items, boolean clear) {
        if (clear) {
            this.items.clear();
        }
        if (items != null) {
            this.items.addAll(items);
        }
        notifyDataSetChanged();
    }

    public void addItem(T item) {
        items.add(item);
        notifyDataSetChanged();
    }

    /**
     * Takes the item out of the list; the caller announces the removal.
     */
    public void removeItem(T item) {
        items.remove(item);
    }

    public void clear() {
        items.clear();
        notifyDataSetChanged();
    }

    public void setHeaderViewHolder(HMBaseViewHolder headerViewHolder) {
        this.headerViewHolder = headerViewHolder;
        notifyDataSetChanged();
    }

    public void setEnableFooter(boolean enableFooter) {
        this.enableFooter = enableFooter;
        notifyDataSetChanged();
    }

    public void setNoMoreTip(String noMoreTip) {
        this.noMoreTip = noMoreTip;
        updateFooter();
    }

    public void setNoMoreTipVisible(boolean visible) {
        this.noMoreTipVisible = visible;
        updateFooter();
    }

    public void setState(State state) {
        this.state = state;
        updateFooter();
    }

    public void setOnRetryListener(OnRetryListener onRetryListener) {
        this.onRetryListener = onRetryListener;
    }

    public boolean isEmpty(CharSequence text) {
        return TextUtils.isEmpty(text) || TextUtils.isEmpty(text.toString().trim());
    }

    public boolean hasText(CharSequence text) {
        return !isEmpty(text);
    }

    /** Whether a row's tap comes within half a second of the last one taken; a taken tap is remembered. */
    public boolean isClickTooFast() {
        long now = SystemClock.elapsedRealtime();
        if (lastClickTime != 0 && now - lastClickTime < CLICK_INTERVAL) {
            return true;
        }
        lastClickTime = now;
        return false;
    }

    public final void updateFooter() {
        if (enableFooter) {
            notifyItemChanged(getItemCount() - 1);
        }
    }

    /**
     * Header row: shows a view given by the caller and binds nothing.
     */
    public static class HeaderViewHolder extends HMBaseViewHolder {

        public HeaderViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void onBind(int position) {
        }
    }

    /**
     * Footer row: its text follows the paging state; after a failed load a tap retries it.
     */
    public class FooterViewHolder extends HMBaseViewHolder {

        public FooterViewHolder(TextView itemView) {
            super(itemView);
        }

        @Override
        public void onBind(int position) {
            TextView footer = (TextView) itemView;
            footer.setOnClickListener(null);
            footer.setVisibility(View.VISIBLE);
            switch (state) {
                case LOADING:
                    footer.setText(R.string.hm_loading);
                    break;
                case NO_MORE:
                    footer.setText(noMoreTip != null ? noMoreTip : mActivity.getString(R.string.hm_no_more));
                    footer.setVisibility(noMoreTipVisible ? View.VISIBLE : View.INVISIBLE);
                    break;
                case ERROR:
                    footer.setText(R.string.hm_load_failed_retry);
                    footer.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (onRetryListener != null) {
                                onRetryListener.onRetry();
                            }
                        }
                    });
                    break;
                default:
                    footer.setText("");
                    break;
            }
        }
    }
}
