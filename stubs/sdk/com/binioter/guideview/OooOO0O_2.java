// Stand-in for the GuideView library (com.binioter:guideview, not served by Maven Central): the
// guide builder, under the names the app calls it by (the library's obfuscated build).
package com.binioter.guideview;

import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class OooOO0O_2 {

    /** Told when the guide shows and when it closes. */
    public interface OooO0O0_2 {
        void onShown();

        void onDismiss();
    }

    View target;
    int alpha = 150;
    int graphStyle;
    int corner;
    boolean outsideTouchable;
    int paddingLeft;
    int paddingTop;
    int paddingRight;
    int paddingBottom;
    OooO0O0_2 listener;
    final List<Component> components = new ArrayList<>();

    /** The view to highlight. */
    public OooOO0O_2 OooOOoo(View target) {
        this.target = target;
        return this;
    }

    /** Opacity of the mask, 0 (clear) to 255. */
    public OooOO0O_2 OooO0OO(int alpha) {
        this.alpha = alpha;
        return this;
    }

    /** Shape of the highlight: 0 a rounded rectangle, 1 a circle. */
    public OooOO0O_2 OooO(int graphStyle) {
        this.graphStyle = graphStyle;
        return this;
    }

    /** Corner radius of the highlight, in pixels. */
    public OooOO0O_2 OooO0oo(int corner) {
        this.corner = corner;
        return this;
    }

    /** Whether a touch outside the highlight goes on to the screen below. */
    public OooOO0O_2 OooOOo0(boolean outsideTouchable) {
        this.outsideTouchable = outsideTouchable;
        return this;
    }

    public OooOO0O_2 OooOOO(int padding) {
        this.paddingLeft = padding;
        return this;
    }

    public OooOO0O_2 OooOO0O(int padding) {
        this.paddingTop = padding;
        return this;
    }

    public OooOO0O_2 OooOO0o(int padding) {
        this.paddingRight = padding;
        return this;
    }

    public OooOO0O_2 OooOOO0(int padding) {
        this.paddingBottom = padding;
        return this;
    }

    public OooOO0O_2 OooOOOo(OooO0O0_2 listener) {
        this.listener = listener;
        return this;
    }

    public OooOO0O_2 OooO00o(Component component) {
        components.add(component);
        return this;
    }

    public Guide OooO0O0() {
        return new Guide(this);
    }
}
