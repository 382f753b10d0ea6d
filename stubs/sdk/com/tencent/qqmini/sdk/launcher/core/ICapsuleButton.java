// Stand-in for the QQ mini-game SDK's capsule button (the SDK can't be had).
package com.tencent.qqmini.sdk.launcher.core;

public interface ICapsuleButton {
}
