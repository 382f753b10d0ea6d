/*
 * Hosts the on-screen buttons and places each one from a key layout saved as JSON per core. The
 * constructors load the saved KeyInfoList before inflation adds children. addView then hands each
 * BaseKeyView its matching KeyInfo to adjust its layout params. In MyGameActivity's key-edit mode,
 * touches move the child that is in edit style, and the show-save flag with its listener tracks
 * unsaved moves. saveItemCurrentLocation writes them back, recoveryItemBeforeGameKeyXy discards
 * them, and setItemKeyDefaultXy replaces them with defaults.
 */
package com.pelreno.lemuroid.app.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.pelreno.lemuroid.R;
import com.pelreno.lemuroid.app.LemuroidApplication;
import com.pelreno.lemuroid.app.base.BaseKeyView;
import com.pelreno.lemuroid.app.mobile.feature.game.MyGameActivity;

import java.util.ArrayList;
import java.util.List;

import util.GsonHolder;
import app.account.PreferenceStore;

/**
 * 游戏画面的布局，按已保存的按键配置放置按键
 * */
public class MyGameLayout extends ConstraintLayout {
      /**
       * Parsed saved layout; null when nothing is stored, and not refreshed when
       * saveItemCurrentLocation writes a new one.
       */
      public BaseKeyView.KeyInfoList keyConfig;
      public OnShowSaveKeyListener onShowSaveKeyListener;
      /**
       * Prefix of the preference key, so each core keeps its own layout; "default" when not set.
       */
      public String coreName;

      public MyGameLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
            super(context, attrs);

            try {
                  // When LemuroidApplication.context is null the attribute is skipped, and init
                  // falls back to "default".
                  if (LemuroidApplication.context != null) {
                        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.MyGameLayout);
                        coreName = typedArray
                                           .getString(R.styleable.MyGameLayout_coresName);
                        typedArray.recycle();
                  }
                  // init runs inside the constructor, before inflation adds children, so addView
                  // already sees keyConfig.
                  init();
            } catch (Exception err) {
                  err.printStackTrace();
            }

      }

      public boolean showSaveKey;

      public MyGameLayout(@NonNull Context context) {
            super(context);

            try {
                  init();
            } catch (Exception err) {
                  err.printStackTrace();
            }
      }

      public void init() {
            if (coreName == null) coreName = "default";
            // With coreName "default" the key is "defaultgame_key"; when nothing is stored, Gson
            // returns null for the null string and keyConfig stays null.
            this.keyConfig = GsonHolder.getGson()
                                     .fromJson(PreferenceStore.getInstance()
                                                      .getString(coreName + "game_key", null),
                                             BaseKeyView.KeyInfoList.class);
      }

      public boolean isShowSaveKey() {
            return showSaveKey;
      }

      @Override
      public boolean onTouchEvent(MotionEvent event) {
            try {
                  // Edit-mode touches are consumed here; only the first child found in edit style
                  // follows the finger, and the save prompt is raised.
                  if ((getContext() instanceof MyGameActivity) && ((MyGameActivity) getContext()).isKeyEditIng()) {
                        float x = event.getX();
                        float y = event.getY();
                        for (int i = 0; i < getChildCount(); i++) {
                              View childAt = getChildAt(i);
                              if (childAt instanceof BaseKeyView) {
                                    BaseKeyView baseKeyView = (BaseKeyView) childAt;
                                    if (baseKeyView.isEditStyle()) {
                                          baseKeyView.setKeyXy(x, y);
                                          setShowSaveKey(true);
                                          break;
                                    }
                              }
                        }
                        // Release ends editing for every key view, not only the one that moved.
                        if (event.getAction() == MotionEvent.ACTION_UP) {
                              for (int i = 0; i < getChildCount(); i++) {
                                    View childAt = getChildAt(i);
                                    if (childAt instanceof BaseKeyView) {
                                          BaseKeyView baseKeyView = (BaseKeyView) childAt;
                                          baseKeyView.setEditStyle(false);
                                    }
                              }
                        }
                        return true;
                  }
            } catch (Exception err) {
                  // After an exception, the touch falls through to ConstraintLayout's handling.
                  err.printStackTrace();
            }
            return super.onTouchEvent(event);
      }

      public void recoveryItemBeforeGameKeyXy() { // 恢复布局原来的位置
            for (int i = 0; i < getChildCount(); i++) {
                  View childAt = getChildAt(i);
                  if (childAt instanceof BaseKeyView) {
                        BaseKeyView baseKeyView = (BaseKeyView) childAt;
                        baseKeyView.recoveryBeforeGameKeyXy();
                  }
            }
            setShowSaveKey(false);
      }

      public void saveItemCurrentLocation() { // 保存子布局当前位置
            // Entries are collected in child order, and the whole list replaces the stored JSON
            // for this core.
            List<BaseKeyView.KeyInfo> keyInfoList = new ArrayList<>();
            for (int i = 0; i < getChildCount(); i++) {
                  View childAt = getChildAt(i);
                  if (childAt instanceof BaseKeyView) {
                        BaseKeyView baseKeyView = (BaseKeyView) childAt;
                        baseKeyView.saveCurrentLocation();
                        keyInfoList.add(baseKeyView.getKeyInfo());
                  }
            }
            setShowSaveKey(false);
            PreferenceStore.getInstance()
                    .setString(coreName + "game_key",
                            GsonHolder.getGson().toJson(new BaseKeyView.KeyInfoList(keyInfoList)));
      }

      public void setItemKeyDefaultXy() { //设置子布局默认位置
            for (int i = 0; i < getChildCount(); i++) {
                  View childAt = getChildAt(i);
                  if (childAt instanceof BaseKeyView) {
                        BaseKeyView baseKeyView = (BaseKeyView) childAt;
                        // The prompt appears if any child reports that its position changed.
                        if (baseKeyView.setKeyDefaultXy()) setShowSaveKey(true);
                  }
            }
      }

      public void setOnShowSaveKey(OnShowSaveKeyListener onShowSaveKeyListener) {
            this.onShowSaveKeyListener = onShowSaveKeyListener;
      }

      public void setShowSaveKey(boolean showSaveKey) {
            // The listener hears only real changes and runs before the field is updated, so
            // isShowSaveKey still returns the old value inside the callback.
            if (this.onShowSaveKeyListener != null && this.showSaveKey != showSaveKey) {
                  this.onShowSaveKeyListener.onShowSaveKeyChanged(showSaveKey);
            }
            this.showSaveKey = showSaveKey;
      }

      public interface OnShowSaveKeyListener {
            void onShowSaveKeyChanged(boolean show);
      }

      @Override
      public void addView(View child, int index, ViewGroup.LayoutParams params) {
            try {
                  if (child instanceof BaseKeyView) {
                        final BaseKeyView keyView = (BaseKeyView) child;
                        if (keyConfig != null && keyConfig.getKeyInfos() != null &&
                                    !keyConfig.getKeyInfos().isEmpty()) {
                              for (final BaseKeyView.KeyInfo keyInfo : keyConfig.getKeyInfos()) {
                                    if (keyInfo.getKeyId2() == keyView.getKeyId()) {
                                          super.addView(child, index, keyView.setKeyInfo(keyInfo, params));
                                          return;
                                    }
                              }
                        }
                  }
            } catch (Exception err) {
                  err.printStackTrace();
            }
            super.addView(child, index, params);
      }
}
