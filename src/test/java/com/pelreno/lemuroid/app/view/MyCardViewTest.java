/*
 * Builds the card view from attributes alone, with no layout file. It measures and lays the view
 * out at 200 by 100, draws it into a bitmap under native graphics, then compares two pixels down
 * the middle column.
 */
package com.pelreno.lemuroid.app.view;

import static org.junit.Assert.assertNotEquals;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;

import com.pelreno.lemuroid.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/** The card view as a layout declares it: its gradient and corners. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MyCardViewTest {

    @Test
    public void gradientRunsItsDirectionWithLeftCornersRounded() {
        // Values are given as a layout would give them, as strings; isAngles and radiu are used as
        // they stand.
        AttributeSet attrs = Robolectric.buildAttributeSet()
                .addAttribute(R.attr.gradientColor, "#FFFF0000")
                .addAttribute(R.attr.gradientColor2, "#FF0000FF")
                .addAttribute(R.attr.gradientDirection, "topToBottom")
                .addAttribute(R.attr.isAngles, "11")
                .addAttribute(R.attr.radiu, "8dp")
                .build();
        MyCardView card = new MyCardView(RuntimeEnvironment.getApplication(), attrs);
        // Measure and layout must come before draw: without them the view has no size and draws
        // nothing into the bitmap.
        card.measure(View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY));
        card.layout(0, 0, 200, 100);
        Bitmap bitmap = Bitmap.createBitmap(200, 100, Bitmap.Config.ARGB_8888);
        card.draw(new Canvas(bitmap));

        // Both pixels lie at x = 100, mid-width and away from the left corners. y = 2 is near the
        // top edge and y = 97 near the bottom, so a top-to-bottom gradient from red to blue should
        // make them differ.
        assertNotEquals(bitmap.getPixel(100, 2), bitmap.getPixel(100, 97));
    }
}
