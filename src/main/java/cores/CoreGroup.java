/*
 * Builds, once at class load, a shared map from system name to CoreGroup. Each group holds one
 * core config. Several systems share a core: gb and gbc use Gambatte, and genesis, sms and gg use
 * Genesis Plus GX. A name missing from the table gets null from the map.
 */
package cores;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * A game system with the cores its games run with, looked up by the system name the server gives.
 */
public class CoreGroup {
    public static final Companion Companion = new Companion();
    public static final Map<String, CoreGroup> groupMap = new HashMap<>();

    static {
        Object[][] systems = {
                {"nes", CoreId.FCEUMM}, {"snes", CoreId.SNES9X}, {"gba", CoreId.MGBA}, {"gb", CoreId.GAMBATTE},
                {"gbc", CoreId.GAMBATTE}, {"genesis", CoreId.GENESIS_PLUS_GX}, {"sms", CoreId.GENESIS_PLUS_GX},
                {"gg", CoreId.GENESIS_PLUS_GX}, {"fbneo", CoreId.FBNEO}, {"mame2003plus", CoreId.MAME2003_PLUS},
                {"psx", CoreId.PCSX_REARMED}, {"psp", CoreId.PPSSPP}, {"n64", CoreId.MUPEN64_PLUS_NEXT},
                {"nds", CoreId.MELONDS}, {"3ds", CoreId.CITRA}, {"dos", CoreId.DOSBOX_PURE},
                {"atari2600", CoreId.STELLA}, {"atari7800", CoreId.PROSYSTEM}, {"lynx", CoreId.HANDY},
                {"ngp", CoreId.MEDNAFEN_NGP}, {"pce", CoreId.MEDNAFEN_PCE_FAST}, {"ws", CoreId.MEDNAFEN_WSWAN}};
        for (Object[] system : systems) {
            // Every group gets a single-entry, unmodifiable core list. A repeated name would
            // overwrite the earlier group.
            groupMap.put((String) system[0], new CoreGroup((String) system[0], Collections.singletonList(new SystemCoreConfig((CoreId) system[1]))));
        }
    }

    public final String systemName;
    public final List<SystemCoreConfig> cores;

    public CoreGroup(String systemName, List<SystemCoreConfig> cores) {
        this.systemName = systemName;
        this.cores = cores;
    }

    public List<SystemCoreConfig> getCores() {
        return cores;
    }

    public static final class Companion {
        /**
         * Returns the live shared map, not a copy.
         */
        public Map<String, CoreGroup> getGroupMap() {
            return groupMap;
        }
    }
}
