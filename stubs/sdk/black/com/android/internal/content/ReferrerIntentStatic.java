// Stand-in for the sandbox engine's generated BlackReflection accessor of com.android.internal.content.ReferrerIntent.
package black.com.android.internal.content;

import top.niunaijun.blackreflection.annotation.BClassName;

@BClassName("com.android.internal.content.ReferrerIntent")
public interface ReferrerIntentStatic {
}
