// Stand-in for the sandbox engine's generated BlackReflection accessor of com.android.internal.appwidget.IAppWidgetService$Stub.
package black.com.android.internal.appwidget;

import top.niunaijun.blackreflection.annotation.BClassName;

@BClassName("com.android.internal.appwidget.IAppWidgetService$Stub")
public interface IAppWidgetServiceStubStatic {
}
