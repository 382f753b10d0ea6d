// Stand-in for the QuickFox VPN SDK's start listener.
package com.zx.a2_quickfox.provider;

public abstract class VpnListener {

    public void process(int processValue) {
    }

    public abstract void success();

    public abstract void fail();
}
