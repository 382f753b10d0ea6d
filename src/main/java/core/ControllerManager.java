package core;

import android.content.Context;

import java.util.Set;

/**
 * The places games are read from, taken together.
 */
public class ControllerManager {
    public final Context context;
    public final Set<InputConfig> inputConfigs;

    public ControllerManager(Context context, Set<InputConfig> inputConfigs) {
        this.context = context;
        this.inputConfigs = inputConfigs;
    }
}
