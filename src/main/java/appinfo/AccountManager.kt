package appinfo

import android.content.Context
import bus.RxBus
import model.AppItem

/**
 * Tells the sandbox's app lists that their apps changed while a downloaded game is put into the
 * sandbox: an AppItem on RxBus, the signal the sandbox screens post after their own changes
 * (empty for the whole list, named for one app).
 */
class AccountManager private constructor() {

    /** Every sandbox app may have changed: an install ended. */
    fun refreshAll() {
        RxBus.getInstance().post(AppItem())
    }

    /** The app called [name] changed: its install started or is running. */
    fun refreshApp(context: Context, name: String?) {
        RxBus.getInstance().post(AppItem().apply { appName = name })
    }

    companion object {
        private val INSTANCE = AccountManager()

        fun getInstance(): AccountManager = INSTANCE
    }
}
