/*
 * Sets a view's padding, margins, rounded clip and text size in raw pixels, with no dp or sp
 * conversion. The single-side padding setters rebuild all four sides from the current values. Each
 * margin setter gets its params from margins, edits them and writes them back with
 * setLayoutParams.
 */
package util;

import android.graphics.Outline;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewOutlineProvider;
import android.widget.TextView;

/**
 * Padding, margins, corners and text size of a view, in px.
 */
public class ViewPaddingUtil {

    public static void setPadding(View view, int padding) {
        view.setPadding(padding, padding, padding, padding);
    }

    public static void setPadding(View view, int left, int top, int right, int bottom) {
        view.setPadding(left, top, right, bottom);
    }

    public static void setPaddingTop(View view, int top) {
        // View.setPadding has no single-side form, so the other three current values are read and
        // passed back unchanged.
        view.setPadding(view.getPaddingLeft(), top, view.getPaddingRight(), view.getPaddingBottom());
    }

    public static void setPaddingBottom(View view, int bottom) {
        view.setPadding(view.getPaddingLeft(), view.getPaddingTop(), view.getPaddingRight(), bottom);
    }

    /**
     * If the params already hold margins, that same object is edited. Otherwise a new
     * MarginLayoutParams is made, copying width and height from lp. When the view has no params
     * yet, WRAP_CONTENT is used both ways.
     */
    private static ViewGroup.MarginLayoutParams margins(View view) {
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        if (lp instanceof ViewGroup.MarginLayoutParams) {
            return (ViewGroup.MarginLayoutParams) lp;
        }
        return lp == null ? new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT) : new ViewGroup.MarginLayoutParams(lp);
    }

    public static void setMargin(View view, int margin) {
        ViewGroup.MarginLayoutParams lp = margins(view);
        lp.setMargins(margin, margin, margin, margin);
        // This call is needed even when lp was edited in place: setLayoutParams requests a new
        // layout, while plain field writes do not.
        view.setLayoutParams(lp);
    }

    public static void setLeftMargin(View view, int margin) {
        ViewGroup.MarginLayoutParams lp = margins(view);
        lp.leftMargin = margin;
        // A start margin set earlier would replace leftMargin when the layout direction is
        // resolved, so the start margin is set to the same value.
        lp.setMarginStart(margin);
        view.setLayoutParams(lp);
    }

    public static void setRightMargin(View view, int margin) {
        ViewGroup.MarginLayoutParams lp = margins(view);
        lp.rightMargin = margin;
        lp.setMarginEnd(margin);
        view.setLayoutParams(lp);
    }

    public static void setTopMargin(View view, int margin) {
        ViewGroup.MarginLayoutParams lp = margins(view);
        // Top and bottom have no start/end form, so a field write is enough here.
        lp.topMargin = margin;
        view.setLayoutParams(lp);
    }

    public static void setBottomMargin(View view, int margin) {
        ViewGroup.MarginLayoutParams lp = margins(view);
        lp.bottomMargin = margin;
        view.setLayoutParams(lp);
    }

    /**
     * Clips the view to rounded corners.
     */
    public static void setCornerRadius(View view, float radius) {
        view.setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View v, Outline outline) {
                // Width and height are read when the outline is computed, not when the provider is
                // set, so a view not yet laid out still gets its corners once it has a size.
                outline.setRoundRect(0, 0, v.getWidth(), v.getHeight(), radius);
            }
        });
        // Without clipToOutline, the outline only shapes the shadow; the content would still draw
        // square corners.
        view.setClipToOutline(true);
    }

    public static void setTextSize(TextView textView, int px) {
        // COMPLEX_UNIT_PX skips sp scaling, so this size ignores the user's font-scale setting.
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, px);
    }
}
