package app.appinfo

import android.content.Context
import android.telephony.TelephonyManager
import com.pelreno.lemuroid.app.LemuroidApplication

/**
 * The SIM card of the device, as the API's common parameters report it.
 */
class SimInfo {
    companion object {
        /** The carrier's name, "" without a SIM card. */
        fun getOperatorName(): String {
            val telephony = LemuroidApplication.context?.getSystemService(Context.TELEPHONY_SERVICE) as? TelephonyManager
            return telephony?.simOperatorName ?: ""
        }
    }
}
