package cn.melsavio.libraries.widget;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Header laid over the top of a list: once attached, the list leaves room above its first row as
 * tall as the header, and the header moves up with the list as it scrolls. The header stands in
 * the list's parent, above the list (a header made in code is added there by its maker, after attachTo).
 */
public class RecyclerViewHeader extends LinearLayout {

    public RecyclerView recyclerView;

    public RecyclerViewHeader(Context context) {
        super(context);
        setOrientation(VERTICAL);
    }

    public RecyclerViewHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void attachTo(final RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent,
                                       @NonNull RecyclerView.State state) {
                if (parent.getChildAdapterPosition(view) == 0 && getVisibility() != GONE) {
                    outRect.top = getHeight();
                }
            }
        });
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView rv, int dx, int dy) {
                follow();
            }
        });
        addOnLayoutChangeListener(new OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v, int left, int top, int right, int bottom,
                                       int oldLeft, int oldTop, int oldRight, int oldBottom) {
                if (bottom - top != oldBottom - oldTop) {
                    recyclerView.invalidateItemDecorations();
                }
            }
        });
    }

    /**
     * Keeps the header on the list's first row: up by the distance scrolled, out of the way once
     * that row has left the screen.
     */
    public final void follow() {
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        View first = layoutManager == null ? null : layoutManager.findViewByPosition(0);
        if (first == null) {
            setTranslationY(-getHeight());
        } else {
            setTranslationY(first.getTop() - getHeight());
        }
    }
}
