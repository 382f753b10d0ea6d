// Stand-in for the sandbox engine's generated BlackReflection accessor of com.android.internal.content.NativeLibraryHelper.
package black.com.android.internal.content;

import top.niunaijun.blackreflection.annotation.BClassName;

@BClassName("com.android.internal.content.NativeLibraryHelper")
public interface NativeLibraryHelperStatic {
}
