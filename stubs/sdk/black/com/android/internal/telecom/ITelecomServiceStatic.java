// Stand-in for the sandbox engine's generated BlackReflection accessor of com.android.internal.telecom.ITelecomService.
package black.com.android.internal.telecom;

import top.niunaijun.blackreflection.annotation.BClassName;

@BClassName("com.android.internal.telecom.ITelecomService")
public interface ITelecomServiceStatic {
}
