/*
 * Filter dialog with two three-column grids: one lists the order names from the string array, the
 * other the two device choices, and each grid marks one entry as chosen. initView marks the stored
 * choice. Confirm reads the marked entries back into order and device and passes them to the
 * listener.
 */
package com.a3733.cwbgamebox.widget.dialog

import android.app.Activity
import android.os.Build
import androidx.recyclerview.widget.GridLayoutManager
import com.a3733.cwbgamebox.adapter.UpCommentFilterAdapter
import com.a3733.gamebox.R
import com.a3733.gamebox.databinding.DialogUpCommentFilterBinding

/**
 * How to list a game's comments: the order (default, newest, hottest: 0, 1, 2) and whether only
 * comments written on this phone's model are shown ([device] is then the model, else empty).
 * "Confirm" keeps the choice and tells the owner.
 */
class UpCommentFilterDialog(private val activity: Activity) : BaseVBDialog<DialogUpCommentFilterBinding>(activity) {

    /**
     * Index into orders: 0 until the first confirm.
     */
    var order: Int = 0
        private set
    var device: String = ""
        private set

    private var filterListener: ((Int, String) -> Unit)? = null
    private val orders: List<String> = activity.resources.getStringArray(R.array.cwbparts_comment_orders).toList()
    private val devices: List<String> = listOf(
        activity.getString(R.string.cwbparts_device_all), activity.getString(R.string.cwbparts_device_same)
    )
    private lateinit var orderAdapter: UpCommentFilterAdapter
    private lateinit var deviceAdapter: UpCommentFilterAdapter

    fun setFilterLister(listener: (Int, String) -> Unit) {
        filterListener = listener
    }

    override fun getLayoutRes(): Int = R.layout.dialog_up_comment_filter

    override fun initView() {
        orderAdapter = UpCommentFilterAdapter(activity)
        orderAdapter.setEnableFooter(false)
        binding.rvOrder.layoutManager = GridLayoutManager(activity, 3)
        binding.rvOrder.adapter = orderAdapter
        orderAdapter.addItems(orders, true)
        // Marks the entry at the stored index; order starts at 0 and is only set from indexOf, so
        // it stays in range.
        orderAdapter.setFilter(orders[order])

        deviceAdapter = UpCommentFilterAdapter(activity)
        deviceAdapter.setEnableFooter(false)
        binding.rvDevice.layoutManager = GridLayoutManager(activity, 3)
        binding.rvDevice.adapter = deviceAdapter
        deviceAdapter.addItems(devices, true)
        // An empty device means the first choice, all devices.
        deviceAdapter.setFilter(if (device.isEmpty()) devices[0] else devices[1])
    }

    override fun initListener() {
        binding.tvConfirm.setOnClickListener {
            // If the marked text matches no order name, indexOf gives −1, which becomes 0, the
            // default order.
            order = orders.indexOf(orderAdapter.mFilter).coerceAtLeast(0)
            // Choosing the second entry stores the phone's model, for example the value of
            // Build.MODEL; the first stores an empty string, and a null model also stores an empty
            // string.
            device = if (deviceAdapter.mFilter == devices[1]) Build.MODEL ?: "" else ""
            dismiss()
            // The listener gets the same values that the fields now hold, after the dialog has
            // closed.
            filterListener?.invoke(order, device)
        }
    }
}
