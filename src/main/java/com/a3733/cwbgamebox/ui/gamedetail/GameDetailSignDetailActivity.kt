/*
 * Shows a game's sign-in calendar as month pages in a ViewPager. The game id comes from the start
 * intent, and it is used both for the sign-in request and to pick which bus messages trigger a
 * reload. Each load builds a new adapter from the whole response, replaces the page listener and
 * jumps back to the current month. The bus subscription is taken in onCreate and released in
 * onDestroy.
 */
package com.a3733.cwbgamebox.ui.gamedetail

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.TextView
import androidx.viewpager.widget.ViewPager
import api.GameApi
import app.api.HttpCallback
import bus.RxBus
import calendar.CalendarDay
import com.a3733.cwbgamebox.bean.GameSignInHomeData
import com.a3733.cwbgamebox.ui.base.BaseVBActivity
import com.a3733.gamebox.R
import com.a3733.gamebox.bean.rxbus.RxBusBaseMessage
import com.a3733.gamebox.databinding.ActivityGameDetailSignDetailBinding
import com.a3733.gamebox.widget.sign.CalendarViewFragment
import com.a3733.gamebox.widget.sign.CalendarViewPagerAdapter
import io.reactivex.disposables.Disposable

/**
 * A game's sign-in calendar (route 23): month pages of the days signed in, opened at the current
 * month; a missed day can be signed again for gold from its page. The calendar is reloaded after
 * such a sign (bus code 10006 with this game's id).
 */
class GameDetailSignDetailActivity : BaseVBActivity<ActivityGameDetailSignDetailBinding>(),
    CalendarViewFragment.OnDateClickListener, CalendarViewFragment.OnDateCancelListener {

    /**
     * Null when the activity was started without a game_id extra; it is then sent as such in the
     * request and matches only bus messages whose object is null.
     */
    var gameId: String? = null
    /**
     * Kept so onDestroy can release the subscription; otherwise the subscriber would keep this
     * activity referenced and could call loadData after it is gone.
     */
    private var disposable: Disposable? = null

    override fun getLayoutId(): Int = R.layout.activity_game_detail_sign_detail

    /**
     * loadData and the bus filter both read gameId, so it has to be set before they run.
     */
    override fun initData() {
        gameId = intent?.getStringExtra("game_id")
    }

    override fun initToolbar() {
        super.initToolbar()
        toolbar?.setTextTitle(getString(R.string.game_sign_detail))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Messages with another code, or with an object not equal to gameId, are ignored; the
        // comparison uses equals, not identity.
        disposable = RxBus.getInstance().toObservable(RxBusBaseMessage::class.java).subscribe {
            if (it.code == 10006 && it.`object` == gameId) loadData()
        }
        // The first load; later loads come only from matching bus messages.
        loadData()
    }

    /**
     * Each call sends a new request. A null bean is ignored and a failure does nothing, so the
     * calendar already shown, or an empty pager, stays in place.
     */
    fun loadData() {
        GameApi.getInstance().getGameSignInHome(mActivity, gameId, object : HttpCallback<GameSignInHomeData>() {
            override fun onOk(bean: GameSignInHomeData?) {
                if (bean == null) return
                showCalendar(bean)
            }

            override fun onNg(errCode: Int, errMsg: String) {}
        })
    }

    private fun showCalendar(data: GameSignInHomeData) {
        // requireViewById throws if the id is not in the layout.
        val viewPager = binding.root.requireViewById<ViewPager>(R.id.viewPager)
        val tvMonth = binding.root.requireViewById<TextView>(R.id.tvMonth)
        // A new adapter is built on every load, so a reload drops the page the user was on and
        // returns to the current month.
        val adapter = CalendarViewPagerAdapter(supportFragmentManager, true, data)
        viewPager.adapter = adapter
        // showCalendar runs on every reload; without clearing, each reload would add another
        // listener tied to an older adapter, and all of them would write the month title.
        viewPager.clearOnPageChangeListeners()
        viewPager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) {
                // The title is worked out from the page position through the adapter, so it
                // follows the user's swipes.
                tvMonth.text = getString(R.string.year_month, adapter.getYearByPosition(position), adapter.getMonthByPosition(position))
            }
        })
        // Opens the pager on the current month's page.
        viewPager.currentItem = CalendarViewPagerAdapter.NUM_ITEMS_CURRENT
        // The title is written here directly rather than left to the listener, so it matches the
        // opened page whether or not the jump above reports a selection.
        tvMonth.text = getString(
            R.string.year_month,
            adapter.getYearByPosition(CalendarViewPagerAdapter.NUM_ITEMS_CURRENT),
            adapter.getMonthByPosition(CalendarViewPagerAdapter.NUM_ITEMS_CURRENT)
        )
    }

    /**
     * Required by the listener interface; a date click does nothing on this page.
     */
    override fun onDateClick(day: CalendarDay) {}

    /**
     * Required by the listener interface; cancelling a date does nothing here.
     */
    override fun onDateCancel(day: CalendarDay) {}

    override fun onDestroy() {
        super.onDestroy()
        // Releases the bus subscription taken in onCreate.
        RxBus.unsubscribe(disposable)
    }

    companion object {
        /**
         * No new-task flag is added, so the context is expected to be an activity; a null gameId
         * is stored as a null extra.
         */
        fun start(context: Context, gameId: String?) {
            val intent = Intent(context, GameDetailSignDetailActivity::class.java)
            intent.putExtra("game_id", gameId)
            context.startActivity(intent)
        }
    }
}
