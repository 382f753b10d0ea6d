/*
 * Shows a countdown in three two-digit fields bound from a layout and drives it with one
 * CountDownTimer at a time. setRemainTime replaces any running timer, and release, also called on
 * detach, stops it so that no tick reaches a view that has left the window.
 */
package com.a3733.cwbgamebox.widget

import android.content.Context
import android.os.CountDownTimer
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.a3733.gamebox.databinding.ViewWelfareCenterTaskTimeBinding

/**
 * Countdown of a bounty task's time left (hours : minutes : seconds), ticking once a second.
 */
class TaskTimeView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private val binding: ViewWelfareCenterTaskTimeBinding =
        ViewWelfareCenterTaskTimeBinding.inflate(LayoutInflater.from(context), this, true)

    private var timer: CountDownTimer? = null

    /**
     * Starts counting down from [remainTime] seconds; [onTick] gets the seconds left on every tick,
     * 0 last.
     */
    fun setRemainTime(remainTime: Long, onTick: (Long) -> Unit) {
        // Cancel any earlier countdown first, so that two timers never write the same fields.
        release()
        show(remainTime)
        if (remainTime <= 0) {
            onTick(0L)
            return
        }
        // Runs for remainTime × 1000 ms and ticks every 1000 ms.
        timer = object : CountDownTimer(remainTime * 1000, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                // Rounds up to whole seconds: with 4,300 ms left, (4,300 + 999) / 1000 = 5, so a
                // 5-second start still reads 5 on its first tick.
                val left = (millisUntilFinished + 999) / 1000
                show(left)
                onTick(left)
            }

            // Shows zero even when the last tick showed 1.
            override fun onFinish() {
                show(0)
                onTick(0L)
            }
        }.start()
    }

    /** Stops the countdown. */
    fun release() {
        timer?.cancel()
        timer = null
    }

    private fun show(seconds: Long) {
        // Hours are not capped: 3,725 s shows 01:02:05, and 360,000 s shows 100:00:00.
        val s = if (seconds < 0) 0 else seconds
        binding.tvHour.text = String.format("%02d", s / 3600)
        binding.tvMinute.text = String.format("%02d", s % 3600 / 60)
        binding.tvSecond.text = String.format("%02d", s % 60)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        release()
    }
}
