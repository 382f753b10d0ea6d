/*
 * Home-feed page that overlays a floating action icon on the list and reports back-to-top button
 * visibility over RxBus. The adapter hands in the icon's action through getFloatData, which caches
 * the container's layout params, loads the icon and shows or hides it. Vertical scrolling slides
 * the icon right past its margin, and an idle list slides it back, both with an int ValueAnimator
 * on translationX. Before each slide, the previous offset is folded into the right margin so the
 * new animation can start from 0. Closing the icon sets floatClosed, which keeps it hidden until
 * the adapter sends a new action.
 */
package com.a3733.cwbgamebox.ui.home

import android.animation.Animator
import android.animation.ValueAnimator
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.recyclerview.widget.RecyclerView
import app.account.PreferenceStore
import image.ImageLoader
import api.GameApi
import app.util.ActivityRouter
import app.view.bindClickNoFast
import com.a3733.gamebox.bean.BeanAction
import com.a3733.gamebox.bean.rxbus.RxBusBaseMessage
import com.a3733.gamebox.databinding.FragmentUpRecyclerIndexBinding
import com.jakewharton.rxbinding2.view.RxView
import bus.RxBus
import util.DensityUtil
import java.util.concurrent.TimeUnit
import kotlin.math.abs

class UpHomeIndexFragment : UpIndexFragment() {
    companion object {
        /**
         * Shared by all instances, and reset to true by every newInstance call.
         */
        private var floatEnabled = true

        /**
         * The home feed (type "0") is asked for with is_first = 1 until its first reply of this run
         * has arrived; UpIndexFragment clears it then.
         */
        var isManualRefresh = true

        fun newInstance(type: String, isFullScreen: Boolean, height: Int): UpHomeIndexFragment {
            val fragment = UpHomeIndexFragment()
            setFloatEnabled(true)
            val bundle = Bundle()
            bundle.putString("type", type)
            bundle.putBoolean("is_full_screen", isFullScreen)
            bundle.putInt("height", height)
            fragment.setArguments(bundle)
            return fragment
        }

        fun isFloatEnabled() : Boolean {
            return this.floatEnabled
        }

        fun setFloatEnabled(enabled: Boolean) {
            this.floatEnabled = enabled
        }
    }

    /**
     * While true, setFloatVisibility refuses VISIBLE; only a non-null action from getFloatData
     * clears it.
     */
    private var floatClosed = false
    private var floatAction: BeanAction? = null
    /**
     * Last value written by the slide animator, subtracted from originalRightMargin when the
     * margins are restored.
     */
    private var translationX = 0
    private var edgeMargin = 0
    private var screenWidth = 0f
    private var floatWidth = 0
    private var originalRightMargin = 0
    /**
     * Target of the latest slide (View.VISIBLE or View.GONE), or -1 before any, so repeated scroll
     * callbacks with the same target start no new animation.
     */
    private var lastVisibleTarget = -1
    private var floatAnimator: ValueAnimator? = null
    private var floatLayoutParams: RelativeLayout.LayoutParams? = null

    override fun onViewCreated(view: View?, container: ViewGroup?, savedInstanceState: Bundle?) {
        super.onViewCreated(view, container, savedInstanceState)

        // All three are pixels, used to size slide distance and duration.
        screenWidth = DensityUtil.getScreenWidth().toFloat()
        edgeMargin = DensityUtil.dp2px(5f)
        floatWidth = DensityUtil.dp2px(67f)

        initListener()
        recyclerView.setAutoScrollToTop(false)
        recyclerView.setMyScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    animateFloatVisibility(View.VISIBLE)
                }
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // Only vertical movement slides the icon out; callbacks with dy of 0 leave it in
                // place.
                if (dy != 0) {
                    animateFloatVisibility(View.GONE)
                }
            }
        })

        // Nothing is posted while this page is hidden; onShownChanged re-sends the current state
        // when it is shown again.
        recyclerView.setOnScrollToTopVisibleListener { visible ->
            if (isShown()) {
                RxBus.getInstance().post(RxBusBaseMessage(10008, visible))
            }
        }

        // A non-null action resets floatClosed, so a new action can bring back an icon the user
        // closed; null hides the icon.
        mAdapter.getFloatData = { action: BeanAction? ->
            floatLayoutParams = binding.clFloat.layoutParams as RelativeLayout.LayoutParams
            if (action != null) {
                floatAction = action
                floatClosed = false
                ImageLoader.loadUrlWithPlaceholder(
                    getActivity(),
                    action.iconUrl,
                    binding.ivFloatIcon,
                    0
                )
                setFloatVisibility(View.VISIBLE)
            } else {
                setFloatVisibility(View.GONE)
            }
        }
    }

    /**
     * Keeps the icon where it is drawn while moving the offset into the margin: with
     * originalRightMargin 0 and translationX 67 px, the right margin becomes -67 px.
     */
    fun restoreFloatMargins() {
        if (floatLayoutParams == null)
            return
        val lp = floatLayoutParams!!
        lp.setMargins(0, 0, originalRightMargin - translationX, DensityUtil.dp2px(28f))
        binding.clFloat.layoutParams = lp
    }

    fun setFloatVisibility(visibility: Int) {
        // These guards make repeated calls with the current state cost nothing.
        if (visibility == View.GONE && binding.clFloat.visibility == View.GONE) {
            return
        }
        if (visibility == View.VISIBLE && binding.clFloat.visibility == View.VISIBLE) {
            return
        }
        if (visibility == View.VISIBLE && (floatClosed || floatAction == null)) {
            return
        }
        binding.clFloat.visibility = visibility
    }

    // Slides the floating icon towards the edge while scrolling and back when scrolling stops
    fun animateFloatVisibility(target: Int) {
        // The target is recorded only after the guards below, so a call skipped while params are
        // missing or the icon is hidden is not remembered.
        if (lastVisibleTarget == target) return
        if (floatLayoutParams == null) {
            return
        }

        if (binding.clFloat.visibility == View.GONE) {
            return
        }

        restoreFloatMargins()
        lastVisibleTarget = target

        floatAnimator?.cancel()

        val lp = binding.clFloat.layoutParams as RelativeLayout.LayoutParams
        floatLayoutParams = lp
        originalRightMargin = lp.rightMargin

        // With a 5 px edge and a 67 px width: sliding out from margin 0 moves 67 px right, and
        // sliding back from margin -67 moves -72 px, ending 5 px from the edge.
        val translateX = if (target == View.VISIBLE) {
            (floatLayoutParams!!.rightMargin - edgeMargin)
        } else {
            (floatLayoutParams!!.rightMargin + floatWidth)
        }

        // A full trip of floatWidth + edgeMargin takes 500 ms and shorter trips take
        // proportionally less; for example, -72 / 72 × 500 gives -500, and abs makes that 500 ms.
        val duration = 500 * translateX * 1.0f / (floatWidth + edgeMargin)

        floatAnimator = null
        floatAnimator = createTranslateAnimator(translateX, abs(duration.toLong()))
        floatAnimator!!.start()
    }

    fun initListener() {
        // The listener reads floatAction when clicked, so it routes the action the adapter sent
        // last.
        binding.ivFloatIcon.bindClickNoFast(floatAction?.click_id, listener = {
            floatAction?.let { action ->
                ActivityRouter.handleAction(getActivity(), action)
            }
        })

        // Only the first tap in any one-second window is handled.
        RxView.clicks(binding.ivFloatClose)
            .throttleFirst(1000, TimeUnit.MILLISECONDS)
            .subscribe() {
                floatClosed = true
                setFloatVisibility(View.GONE)
                floatAction?.let { action ->
                    GameApi.getInstance().logPopClose(
                        getActivity(), action.type, action.id.toString(), action.popType, null
                    )
                    // popType 3 stores the action's own updateTime; every other type stores the
                    // current Unix time in seconds.
                    val time = if (action.popType == 3) {
                        action.updateTime
                    } else {
                        System.currentTimeMillis() / 1000
                    }
                    // For example, type 2 and id 15 give the key "_2_15".
                    val key = String.format("_%d_%d", action.type, action.id)
                    PreferenceStore.getInstance().setLastPopShowTime(key, time)

                    removeItemByViewType(70)
                }
            }
    }

    fun createTranslateAnimator(translateX: Int, duration: Long): ValueAnimator {
        // Runs from 0 towards translateX, which may be negative when sliding back.
        val translateAnimator = ValueAnimator.ofInt(0, translateX)
        translateAnimator.setDuration(duration)
        translateAnimator.addListener(object : Animator.AnimatorListener{
            override fun onAnimationStart(animation: Animator) {
            }

            override fun onAnimationEnd(animation: Animator) {
            }

            // A cancelled slide has its partial offset folded into the margin at once.
            override fun onAnimationCancel(animation: Animator) {
                restoreFloatMargins()
            }

            override fun onAnimationRepeat(animation: Animator) {
            }

        })
        translateAnimator.addUpdateListener { animation ->
            translationX = animation.animatedValue as Int

            binding.clFloat.translationX = translationX.toFloat()
        }
        return translateAnimator
    }

    override fun onShownChanged(isShown: Boolean, isFirstShown: Boolean) {
        super.onShownChanged(isShown, isFirstShown)
        // Re-sends the state that the scroll-to-top listener skipped while this page was hidden.
        if (isShown && !isFirstShown) {
            RxBus.getInstance().post(RxBusBaseMessage(10008, recyclerView.isBackToTopVisible()))
        }
    }
}
