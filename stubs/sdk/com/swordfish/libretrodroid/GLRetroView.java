// Stand-in for the libretro core runner and its GL view (a native core and a renderer): it takes the game's calls and keeps their state.
package com.swordfish.libretrodroid;

import android.content.Context;
import android.graphics.Color;
import android.view.View;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.TreeSet;

/**
 * Runs a game file with a core file. The stand-in draws nothing; it keeps the frame speed, the held
 * keys and the count of key events, and writes and reads them as a save state.
 */
public class GLRetroView extends View {
    public final String coreFilePath;
    public final String gameFilePath;
    public int frameSpeed = 1;
    public boolean audioEnabled = true;
    public int keyEventCount;
    public final Set<Integer> pressedKeys = new TreeSet<>();
    public final Map<Integer, String> cheats = new TreeMap<>();

    public GLRetroView(Context context, String coreFilePath, String gameFilePath) {
        super(context);
        this.coreFilePath = coreFilePath;
        this.gameFilePath = gameFilePath;
        setBackgroundColor(Color.BLACK);
    }

    public int getFrameSpeed() {
        return frameSpeed;
    }

    public void setFrameSpeed(int frameSpeed) {
        this.frameSpeed = frameSpeed;
    }

    public void setAudioEnabled(boolean audioEnabled) {
        this.audioEnabled = audioEnabled;
    }

    /**
     * action is KeyEvent.ACTION_DOWN or ACTION_UP.
     */
    public void sendKeyEvent(int action, int keyCode) {
        keyEventCount++;
        if (action == 0) {
            pressedKeys.add(keyCode);
        } else {
            pressedKeys.remove(keyCode);
        }
    }

    /**
     * Turns cheat number index on with its code, or off.
     */
    public void setCheat(int index, boolean enabled, String code) {
        if (enabled) {
            cheats.put(index, code);
        } else {
            cheats.remove(index);
        }
    }

    public void reset() {
        keyEventCount = 0;
        pressedKeys.clear();
    }

    public boolean saveState(File file) {
        file.getParentFile().mkdirs();
        try (DataOutputStream out = new DataOutputStream(new FileOutputStream(file))) {
            out.writeInt(keyEventCount);
            out.writeInt(pressedKeys.size());
            for (int key : pressedKeys) {
                out.writeInt(key);
            }
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    public boolean loadState(File file) {
        try (DataInputStream in = new DataInputStream(new FileInputStream(file))) {
            int count = in.readInt();
            Set<Integer> keys = new TreeSet<>();
            for (int i = in.readInt(); i > 0; i--) {
                keys.add(in.readInt());
            }
            keyEventCount = count;
            pressedKeys.clear();
            pressedKeys.addAll(keys);
            return true;
        } catch (Exception e) {
            return false;
        }
    }
}
