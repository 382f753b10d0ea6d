package appinfo

import android.content.Context
import bus.RxBus
import refresh.ItemRefreshEvent

/**
 * The sandbox's apps as the index lists show them: when an install starts or ends, the lists
 * redraw their sandbox and recently-played rows (ItemRefreshEvent).
 */
class SandboxAppRefresher private constructor() {

    companion object {
        private val INSTANCE = SandboxAppRefresher()

        fun getInstance(): SandboxAppRefresher = INSTANCE
    }

    /** Every sandbox entry may have changed (an install ended). */
    fun refreshAll() {
        RxBus.getInstance().post(ItemRefreshEvent())
    }

    /** The entry of one app (appName) changed: it is being installed. */
    fun refreshApp(context: Context?, appName: String?) {
        RxBus.getInstance().post(ItemRefreshEvent())
    }
}
