// Stand-in for the QQ mini-game SDK's window info (the SDK can't be had): nothing is read from it.
package com.tencent.qqmini.sdk.launcher.model;

public class WindowInfo {
}
