// Stand-in for the QQ mini-game SDK's keep marker (the SDK can't be had): marks a class the SDK reaches by name.
package com.tencent.qqmini.sdk.annotation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.CLASS)
public @interface MiniKeep {
}
