/*
 * Holds two int switches that are fixed at construction. They travel either by Java serialization
 * or as a Parcel, and the Parcel form writes and reads exactly the two ints in the same order.
 */
package com.a3733.gamebox.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

/** A sandbox game's tool switches sent to the game's process: the auto-clicker and the speed-up (1 on). */
public class SandboxAppInfo implements Serializable, Parcelable {
    private final int openClick;
    private final int openSpeed;

    public SandboxAppInfo(int openClick, int openSpeed) {
        this.openClick = openClick;
        this.openSpeed = openSpeed;
    }

    public int getOpenClick() {
        return openClick;
    }

    public int getOpenSpeed() {
        return openSpeed;
    }

    @Override
    public int describeContents() {
        // Returns 0 because only plain ints are written, so no file descriptors are inside.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(openClick);
        dest.writeInt(openSpeed);
    }

    public static final Creator<SandboxAppInfo> CREATOR = new Creator<SandboxAppInfo>() {
        @Override
        public SandboxAppInfo createFromParcel(Parcel in) {
            // Java evaluates arguments left to right, so the first readInt becomes openClick and
            // the second becomes openSpeed. For example, writing (1, 0) reads back as openClick=1
            // and openSpeed=0.
            return new SandboxAppInfo(in.readInt(), in.readInt());
        }

        @Override
        public SandboxAppInfo[] newArray(int size) {
            return new SandboxAppInfo[size];
        }
    };
}
