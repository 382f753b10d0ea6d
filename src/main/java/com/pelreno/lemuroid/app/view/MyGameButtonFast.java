/*
 * Makes the button a fast-forward toggle: each release flips fastMode, swaps the background and
 * sets the game view's frame speed to 2 or 1. During a touch, the pressed image matches the
 * current mode. updateStyle re-reads the frame speed so the button follows changes made elsewhere.
 * In layout-edit mode, touches bypass MyGameButton's key handling and go straight to BaseKeyView.
 */
package com.pelreno.lemuroid.app.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pelreno.lemuroid.R;
import com.pelreno.lemuroid.app.mobile.feature.game.MyGameActivity;

import util.UiEffectUtil;

/**
 * 游戏画面快进按钮
 * */
public class MyGameButtonFast extends MyGameButton {

      public MyGameButtonFast(@NonNull Context context) {
            super(context);
      }

      public MyGameButtonFast(@NonNull Context context, @Nullable AttributeSet attrs) {
            super(context, attrs);
            TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.MyGameButton);

            // Captured after the superclass constructor, so it is the view background present at
            // construction; it is used as the normal-mode background.
            this.normalBackground = getBackground();
            this.pressedImage = typedArray.getDrawable(R.styleable.MyGameButton_redImage);
            this.altPressedImage = typedArray.getDrawable(R.styleable.MyGameButton_redImage2);
            this.altBackground = typedArray.getDrawable(R.styleable.MyGameButton_background2);
            typedArray.recycle();
      }

      public Drawable normalBackground;
      public Drawable pressedImage;
      public Drawable altPressedImage;
      public Drawable altBackground;

      public boolean fastMode;

      @Override
      public boolean onTouchEvent(MotionEvent event) {
            if ((getContext() instanceof MyGameActivity) && ((MyGameActivity) getContext()).isKeyEditIng()) {
                  setEditStyle(true);
                  // Unlike the parent class, no key is exempt from edit style here.
                  return super.onTouchEventJump(event);
            }
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                  UiEffectUtil.getInstance().onTouchDown();
            }
            if (event.getAction() == MotionEvent.ACTION_UP) {
                  // Clears the pressed image so only the background shows after release.
                  setImageDrawable(null);
                  fastMode = !fastMode;
                  // The background swap and speed change need both backgrounds; with either one
                  // missing, fastMode still flips but the frame speed stays as it was.
                  if (altBackground != null && normalBackground != null) {
                        setBackground(fastMode ? altBackground : normalBackground);
                        if (getContext() instanceof MyGameActivity) {
                              ((MyGameActivity) getContext()).getRetroGameView().setFrameSpeed(fastMode ? 2 : 1);
                        }
                  }
            } else if (pressedImage != null && altPressedImage != null) {
                  setImageDrawable(fastMode ? altPressedImage : pressedImage);
            }
            return true;
      }

      @Override
      public int getKeyId() {
            // A fixed id rather than an index into keyCodes; MyGameLayout matches saved positions
            // against it.
            return -1003;
      }

      public void updateStyle() {
            if (getContext() instanceof MyGameActivity) {
                  // Any frame speed other than 1 counts as fast mode.
                  fastMode = ((MyGameActivity) getContext()).getRetroGameView().getFrameSpeed() != 1;
                  if (altBackground != null && normalBackground != null) {
                        setBackground(fastMode ? altBackground : normalBackground);
                  }
            }
      }
}
