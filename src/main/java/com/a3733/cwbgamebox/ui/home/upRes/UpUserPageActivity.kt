package com.a3733.cwbgamebox.ui.home.upRes

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.a3733.cwbgamebox.ui.base.BaseVBActivity
import com.a3733.gamebox.R
import com.a3733.gamebox.databinding.ActivityUpUserPageBinding
import fragment.FragmentReplacer

/**
 * A user's UP page: the games the user played and the user's collections (UpUserGameFragment).
 * from says where it was opened: 1 from the UP card of a game or resource, 0 elsewhere.
 */
class UpUserPageActivity : BaseVBActivity<ActivityUpUserPageBinding>() {

    var userId: String? = null
    var from = 0

    override fun getLayoutId(): Int = R.layout.activity_up_user_page

    override fun initData() {
        userId = intent?.getStringExtra("id")
        from = intent?.getIntExtra("from", 0) ?: 0
    }

    override fun initToolbar() {
        super.initToolbar()
        toolbar?.setTextTitle(getString(R.string.player_home_page))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        FragmentReplacer.replace(supportFragmentManager, UpUserGameFragment.newInstance(userId), R.id.flContainer)
    }

    companion object {
        @JvmStatic
        @JvmOverloads
        fun start(context: Context, userId: String?, from: Int = 0) {
            val intent = Intent(context, UpUserPageActivity::class.java)
            intent.putExtra("id", userId)
            intent.putExtra("from", from)
            context.startActivity(intent)
        }
    }
}
