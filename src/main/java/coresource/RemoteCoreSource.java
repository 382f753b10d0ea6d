package coresource;

import cores.CoreId;

/**
 * A core that needs a resource pack downloaded beside its .so file.
 */
public class RemoteCoreSource extends CoreId.CoreSource {
}
