package com.pelreno.lemuroid.app.base;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;

import java.util.List;

/**
 * A key of the on-screen pad. In key editing it follows the finger; its place is kept as an offset
 * from where the layout puts it, saved per key id.
 */
public class BaseKeyView extends AppCompatImageView {
    public boolean editStyle;
    public float savedX;
    public float savedY;

    public BaseKeyView(Context context) {
        super(context);
    }

    public BaseKeyView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public int getKeyId() {
        return getId();
    }

    public boolean isEditStyle() {
        return editStyle;
    }

    public void setEditStyle(boolean editStyle) {
        this.editStyle = editStyle;
        setAlpha(editStyle ? 0.5f : 1f);
    }

    /**
     * Puts the key's centre at x, y of the parent.
     */
    public void setKeyXy(float x, float y) {
        setTranslationX(x - (getLeft() + getWidth() / 2f));
        setTranslationY(y - (getTop() + getHeight() / 2f));
    }

    public void saveCurrentLocation() {
        savedX = getTranslationX();
        savedY = getTranslationY();
    }

    public void recoveryBeforeGameKeyXy() {
        setTranslationX(savedX);
        setTranslationY(savedY);
    }

    /**
     * Moves the key back to where the layout puts it; true when it was elsewhere.
     */
    public boolean setKeyDefaultXy() {
        boolean moved = getTranslationX() != 0 || getTranslationY() != 0;
        setTranslationX(0);
        setTranslationY(0);
        return moved;
    }

    public KeyInfo getKeyInfo() {
        return new KeyInfo(getKeyId(), savedX, savedY);
    }

    public ViewGroup.LayoutParams setKeyInfo(KeyInfo keyInfo, ViewGroup.LayoutParams params) {
        savedX = keyInfo.x;
        savedY = keyInfo.y;
        recoveryBeforeGameKeyXy();
        return params;
    }

    /**
     * A key's saved place.
     */
    public static class KeyInfo {
        public int keyId2;
        public float x;
        public float y;

        public KeyInfo(int keyId2, float x, float y) {
            this.keyId2 = keyId2;
            this.x = x;
            this.y = y;
        }

        public int getKeyId2() {
            return keyId2;
        }
    }

    /**
     * The saved places of one layout's keys.
     */
    public static class KeyInfoList {
        public List<KeyInfo> keyInfos;

        public KeyInfoList(List<KeyInfo> keyInfos) {
            this.keyInfos = keyInfos;
        }

        public List<KeyInfo> getKeyInfos() {
            return keyInfos;
        }
    }
}
