// Stand-in for the QuickFox VPN SDK's log-upload listener.
package com.zx.a2_quickfox.provider;

public interface LogListener {

    void success();

    void fail();
}
