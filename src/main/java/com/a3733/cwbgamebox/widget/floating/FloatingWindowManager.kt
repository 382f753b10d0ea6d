package com.a3733.cwbgamebox.widget.floating

import android.app.Activity
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.a3733.cwbgamebox.bean.BeanCloudScreenConfig
import com.a3733.gamebox.R
import com.a3733.gamebox.databinding.FloatCloudIconBinding
import com.a3733.gamebox.databinding.FloatCloudPanelBinding

/**
 * The floating button over a cloud game and the panel it opens: the game's name, the network
 * delay, the picture size (fitted to the screen keeping its proportions, or filling it), the
 * phone's home key, reconnect and close. The button fades after a while without touches.
 */
object FloatingWindowManager {

    /** What the panel asks of the cloud-play screen. */
    interface Callback {
        fun onScreenConfig(config: BeanCloudScreenConfig)
        fun onShowLoading(showToast: Boolean)
        fun onKeyPressed()
        fun onClose()
    }

    private const val IDLE_ALPHA = 0.4f
    private const val IDLE_DELAY = 3000L

    private var icon: FloatCloudIconBinding? = null
    private var panel: FloatCloudPanelBinding? = null
    private var callback: Callback? = null
    private var screenConfig: BeanCloudScreenConfig? = null
    private var fitHeight = ViewGroup.LayoutParams.MATCH_PARENT
    private var title: String? = null
    private var delay = 0L
    private var showHomeBtn = false
    private val fade = Runnable { icon?.root?.alpha = IDLE_ALPHA }

    /** Puts the button on [activity] (once); the panel's choices go to [callback]. */
    fun attach(activity: Activity, callback: Callback) {
        this.callback = callback
        if (icon != null) return
        val content = activity.findViewById<ViewGroup>(android.R.id.content) ?: return
        val iconBinding = FloatCloudIconBinding.inflate(activity.layoutInflater, content, false)
        iconBinding.ivIcon.setImageResource(R.drawable.cwbparts_ic_cloud_float)
        content.addView(iconBinding.root, FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.START or Gravity.CENTER_VERTICAL
        ))
        val panelBinding = FloatCloudPanelBinding.inflate(activity.layoutInflater, content, false)
        panelBinding.root.visibility = View.GONE
        content.addView(panelBinding.root, FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.START or Gravity.CENTER_VERTICAL
        ))
        icon = iconBinding
        panel = panelBinding
        iconBinding.root.setOnClickListener { showPanel(panelBinding.root.visibility != View.VISIBLE) }
        bindPanel(panelBinding)
        onUserTouch()
    }

    private fun bindPanel(p: FloatCloudPanelBinding) {
        p.tvFit.setText(R.string.cwbparts_cloud_fit)
        p.tvFull.setText(R.string.cwbparts_cloud_full)
        p.tvHome.setText(R.string.cwbparts_cloud_home)
        p.tvRefresh.setText(R.string.cwbparts_cloud_refresh)
        p.tvClose.setText(R.string.cwbparts_cloud_close)
        p.tvFit.setOnClickListener { choose(BeanCloudScreenConfig(ViewGroup.LayoutParams.MATCH_PARENT, fitHeight)) }
        p.tvFull.setOnClickListener {
            choose(BeanCloudScreenConfig(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        }
        p.tvHome.setOnClickListener { callback?.onKeyPressed() }
        p.tvRefresh.setOnClickListener {
            showPanel(false)
            callback?.onShowLoading(true)
        }
        p.tvClose.setOnClickListener {
            showPanel(false)
            callback?.onClose()
        }
        refreshPanel()
    }

    private fun choose(config: BeanCloudScreenConfig) {
        screenConfig = config
        showPanel(false)
        callback?.onScreenConfig(config)
    }

    private fun showPanel(show: Boolean) {
        panel?.root?.visibility = if (show) View.VISIBLE else View.GONE
        refreshPanel()
    }

    private fun refreshPanel() {
        val p = panel ?: return
        p.tvTitle.text = title
        p.tvDelay.text = p.root.context.getString(R.string.cwbparts_cloud_delay, delay)
        p.tvHome.visibility = if (showHomeBtn) View.VISIBLE else View.GONE
    }

    /** The picture size last chosen in the panel, or null before any choice. */
    fun getScreenConfig(): BeanCloudScreenConfig? = screenConfig

    /** The picture's height when fitted to the screen with its proportions. */
    fun resize(height: Int) {
        fitHeight = height
    }

    fun setDelay(delay: Long) {
        this.delay = delay
        refreshPanel()
    }

    fun setTitle(title: String?) {
        this.title = title
        refreshPanel()
    }

    fun setShowHomeBtn(show: Boolean) {
        showHomeBtn = show
        refreshPanel()
    }

    /** A touch brings the button back to full sight; it fades again after a while. */
    fun onUserTouch() {
        val view = icon?.root ?: return
        view.alpha = 1f
        view.removeCallbacks(fade)
        view.postDelayed(fade, IDLE_DELAY)
    }

    /** Takes the button and panel away and forgets the screen. */
    fun release() {
        icon?.root?.let {
            it.removeCallbacks(fade)
            (it.parent as? ViewGroup)?.removeView(it)
        }
        panel?.root?.let { (it.parent as? ViewGroup)?.removeView(it) }
        icon = null
        panel = null
        callback = null
        screenConfig = null
        title = null
        delay = 0
        showHomeBtn = false
        fitHeight = ViewGroup.LayoutParams.MATCH_PARENT
    }
}
