package cores;

import java.io.Serializable;

/**
 * A core a system's games run with.
 */
public class SystemCoreConfig implements Serializable {
    public final CoreId coreID;

    public SystemCoreConfig(CoreId coreID) {
        this.coreID = coreID;
    }

    public CoreId getCoreID() {
        return coreID;
    }
}
