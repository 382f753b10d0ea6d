package coresource;

import cores.CoreId;

/**
 * A core that needs its .so file only.
 */
public class LocalCoreSource extends CoreId.CoreSource {
}
