package com.a3733.gamebox.util.jk;

import android.animation.Animator;

/**
 * An Animator listener whose four callbacks do nothing, for screens that only need some of them.
 */
public class MyAnimatorListener implements Animator.AnimatorListener {

    @Override
    public void onAnimationStart(Animator animation) {
    }

    @Override
    public void onAnimationEnd(Animator animation) {
    }

    @Override
    public void onAnimationCancel(Animator animation) {
    }

    @Override
    public void onAnimationRepeat(Animator animation) {
    }
}
