package cores;

import coresource.LocalCoreSource;
import coresource.RemoteCoreSource;

/**
 * The libretro cores the emulator runs games with.
 */
public enum CoreId {
    FCEUMM("fceumm", "FCEUmm"),
    SNES9X("snes9x", "Snes9x"),
    MGBA("mgba", "mGBA"),
    GAMBATTE("gambatte", "Gambatte"),
    GENESIS_PLUS_GX("genesis_plus_gx", "Genesis Plus GX"),
    FBNEO("fbneo", "FBNeo"),
    MAME2003_PLUS("mame2003_plus", "MAME 2003-Plus"),
    PCSX_REARMED("pcsx_rearmed", "PCSX ReARMed"),
    PPSSPP("ppsspp", "PPSSPP"),
    MUPEN64_PLUS_NEXT("mupen64plus_next_gles3", "Mupen64Plus-Next"),
    MELONDS("melonds", "melonDS"),
    CITRA("citra", "Citra"),
    DOSBOX_PURE("dosbox_pure", "DOSBox Pure"),
    STELLA("stella", "Stella"),
    PROSYSTEM("prosystem", "ProSystem"),
    HANDY("handy", "Handy"),
    MEDNAFEN_NGP("mednafen_ngp", "Beetle NeoPop"),
    MEDNAFEN_PCE_FAST("mednafen_pce_fast", "Beetle PCE Fast"),
    MEDNAFEN_WSWAN("mednafen_wswan", "Beetle Cygne");

    public static final Companion Companion = new Companion();

    public final String coreName;
    public final String coreDisplayName;

    CoreId(String coreName, String coreDisplayName) {
        this.coreName = coreName;
        this.coreDisplayName = coreDisplayName;
    }

    public String getCoreName() {
        return coreName;
    }

    public String getCoreDisplayName() {
        return coreDisplayName;
    }

    public String getLibretroFileName() {
        return "lib" + coreName + "_libretro_android.so";
    }

    /**
     * Where a core's files come from: the .so alone, or the .so with a resource pack.
     */
    public abstract static class CoreSource {
    }

    public static final class Companion {
        /**
         * PPSSPP needs its resource pack besides the .so; the other cores need the .so only.
         */
        public CoreSource getCoreSource(CoreId coreId) {
            return coreId == PPSSPP ? new RemoteCoreSource() : new LocalCoreSource();
        }
    }
}
