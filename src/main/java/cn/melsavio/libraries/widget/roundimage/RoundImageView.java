/*
 * Clips an image view to a rounded rectangle through its outline. The outline provider gives a
 * round rect the size of the view with the current radius, and setRadius updates that radius and
 * asks for the outline again.
 */
package cn.melsavio.libraries.widget.roundimage;

import android.content.Context;
import android.graphics.Outline;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewOutlineProvider;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * An image view whose picture is clipped to rounded corners (setRadius, in dp).
 */
public class RoundImageView extends AppCompatImageView {

    /**
     * Held in pixels. Assigning it directly does not call invalidateOutline.
     */
    public float radius;

    public RoundImageView(Context context) {
        this(context, null);
    }

    public RoundImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
                outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), radius);
            }
        });
        setClipToOutline(true);
    }

    /** The corners' radius in dp. */
    public void setRadius(int radiusDp) {
        // Density turns dp into px: at density 3, 8 dp gives 24 px.
        radius = radiusDp * getResources().getDisplayMetrics().density;
        invalidateOutline();
    }
}
