/*
 * Turns touches on one on-screen game button into key events sent to MyGameActivity. buttonKey
 * indexes keyCodes: standard gamepad codes are forwarded directly, and negative codes select
 * special behaviour. -1004 and -1005 fire B or A repeatedly while held, and -1001 and -1002 do not
 * enter edit style in layout-edit mode. The pressed look swaps between redImage and
 * backgroundImage. While the activity edits the layout, touches go to BaseKeyView instead, and
 * MyGameLayout matches saved positions through getKeyId.
 */
package com.pelreno.lemuroid.app.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.MotionEvent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pelreno.lemuroid.R;
import com.pelreno.lemuroid.app.base.BaseKeyView;
import com.pelreno.lemuroid.app.mobile.feature.game.MyGameActivity;

import util.UiEffectUtil;

/**
 * 游戏画面上的按键按钮
 * */
public class MyGameButton extends BaseKeyView {
      /**
       * Counts touch events while a turbo key is held; reset on release and after every sixth
       * event.
       */
      public int repeatCount = 0;
      public int buttonKey = -1;
      /**
       * Indexed by buttonKey, so valid values run from 0 to 12; for example, buttonKey 1 sends
       * KEYCODE_BUTTON_A and buttonKey 11 selects -1004, turbo B.
       */
      public int[] keyCodes = {KeyEvent.KEYCODE_BUTTON_B, KeyEvent.KEYCODE_BUTTON_A, KeyEvent.KEYCODE_BUTTON_Y,
                        KeyEvent.KEYCODE_BUTTON_X, KeyEvent.KEYCODE_BUTTON_SELECT, KeyEvent.KEYCODE_BUTTON_START,
                        KeyEvent.KEYCODE_BUTTON_L1, KeyEvent.KEYCODE_BUTTON_R1, -1001, -1002, -1003,
                        -1004, -1005};
      /**
       * Time of the last ACTION_DOWN, compared on release to catch taps shorter than 20 ms.
       */
      public long lastPressTime;

      public MyGameButton(@NonNull Context context) {
            super(context);
      }

      public MyGameButton(@NonNull Context context, @Nullable AttributeSet attrs) {
            super(context, attrs);
            TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.MyGameButton);
            buttonKey = typedArray
                                .getInteger(R.styleable.MyGameButton_buttonKey, -1);

            redImage = typedArray.getDrawable(R.styleable.MyGameButton_redImage);
            backgroundImage = typedArray.getDrawable(R.styleable.MyGameButton_background);
            typedArray.recycle();
            setImageDrawable(backgroundImage);

      }

      public Drawable redImage;
      public Drawable backgroundImage;


      @Override
      public boolean onTouchEvent(MotionEvent event) {
            // In edit mode no key event goes out; the touch falls through to BaseKeyView's
            // handling.
            if ((getContext() instanceof MyGameActivity) && ((MyGameActivity) getContext()).isKeyEditIng()) {
                  if (buttonKey != -1 && (keyCodes[buttonKey] == -1001 || keyCodes[buttonKey] == -1002)) {
                        return super.onTouchEvent(event);
                  }
                  setEditStyle(true);
                  return super.onTouchEvent(event);
            }
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                  UiEffectUtil.getInstance().onTouchDown();
                  lastPressTime = System.currentTimeMillis();
            }
            // Release restores the normal image and calls performClick; every other action shows
            // redImage when one is set.
            if (event.getAction() == MotionEvent.ACTION_UP) {
                  repeatCount = 0;
                  setImageDrawable(backgroundImage);
                  performClick();
            } else if (redImage != null) {
                  setImageDrawable(redImage);
            }

            // The touch action value is passed on as the key action; MotionEvent and KeyEvent
            // share the values 0 for down and 1 for up.
            if (buttonKey != -1 && getContext() instanceof MyGameActivity) {
                  int turboKey = 0;
                  if (keyCodes[buttonKey] == -1004) {
                        turboKey = KeyEvent.KEYCODE_BUTTON_B;
                  } else if (keyCodes[buttonKey] == -1005) {
                        turboKey = KeyEvent.KEYCODE_BUTTON_A;
                  }
                  if (turboKey != 0) {
                        // Releasing a turbo key forwards one up action for its mapped key and ends
                        // handling here.
                        if (event.getAction() == MotionEvent.ACTION_UP) {
                              ((MyGameActivity) getContext()).sendKeyEvent(event.getAction(), turboKey);
                              return true;
                        }
                        // 按住时按事件计数循环发送抬起与按下，实现连发
                        repeatCount++;
                        // Tracing a hold: events 1 to 3 send nothing, event 4 sends a release,
                        // event 5 sends nothing, and event 6 sends a press and restarts the count.
                        // The first press therefore arrives at the sixth event, and the rate
                        // follows how fast touch events come in.
                        if (repeatCount == 4) {
                              ((MyGameActivity) getContext()).sendKeyEvent(MotionEvent.ACTION_UP, turboKey);
                        }
                        if (repeatCount >= 6) {
                              repeatCount = 0;
                              ((MyGameActivity) getContext()).sendKeyEvent(MotionEvent.ACTION_DOWN, turboKey);
                        }
                        return true;
                  } else {
                        // Move events are dropped, so sliding a finger over the button does not
                        // resend its key.
                        if (event.getAction() == MotionEvent.ACTION_MOVE) { // 防止滑动按下
                              return true;
                        } else if (event.getAction() == MotionEvent.ACTION_UP &&
                                           lastPressTime + 20 > System.currentTimeMillis()) {
                              // 按下后20ms内松开时，延迟16ms再发送抬起事件
                              postDelayed(this::sendKeyUp, 16);
                        } else {
                              ((MyGameActivity) getContext()).sendKeyEvent(event.getAction(), keyCodes[buttonKey]);
                        }
                  }
            }
            // Outside edit mode every gesture is consumed, including on buttons whose buttonKey is
            // -1 and so send nothing.
            return true;
      }

      /**
       * Lets subclasses skip this class's key handling and reach BaseKeyView's onTouchEvent
       * directly.
       */
      public boolean onTouchEventJump(MotionEvent event) {
            return super.onTouchEvent(event);
      }

      /**
       * Runs from postDelayed, so buttonKey and the context are read when it fires, not when it is
       * scheduled.
       */
      private void sendKeyUp() {
            ((MyGameActivity) getContext()).sendKeyEvent(MotionEvent.ACTION_UP,
                    keyCodes[buttonKey]);
      }

      @Override
      public int getKeyId() {
            // Returns the index into keyCodes, not the key code; MyGameLayout compares it with the
            // ids in saved KeyInfo entries.
            return buttonKey;
      }

      public void setRedImage(Drawable redImage) {
            this.redImage = redImage;
      }

      @SuppressLint("UseCompatLoadingForDrawables")
      public void setRedImage(int id) {
            // Loads the drawable with a null theme, so theme attributes inside it are not
            // resolved.
            this.redImage = getResources().getDrawable(id, null);
      }
}
