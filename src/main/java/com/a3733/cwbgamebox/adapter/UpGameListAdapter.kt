/*
 * Binds BeanGame items into game-list rows through fourteen holder classes, each using its own
 * layout binding. getItemViewType maps each item to a view type, normally the shared type field,
 * with overrides for classid "120"/"130" and for simulator games. onCreate turns that number into
 * a holder. Most holders call the companion's bindGameItem, which looks up every view by id as
 * optional so one routine can fill the icon, tags, discount, counters and download area of
 * whatever layout it gets. They then add layout-specific text through bindTitleAndType or their
 * own code. Callers set type, isShowDownloadBtn and the callbacks before rows bind, and
 * getItemViewType itself writes isMineGameGridList for later binds.
 */
package com.a3733.cwbgamebox.adapter

import android.annotation.SuppressLint
import android.app.Activity
import android.text.Html
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.HorizontalScrollView
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.databinding.ViewDataBinding
import cn.melsavio.libraries.base.HMBaseViewHolder
import com.a3733.cwbgamebox.ui.base.BaseVBAdapter
import com.a3733.cwbgamebox.ui.home.upRes.UpUserPageActivity
import com.a3733.cwbgamebox.widget.InnerHorizontalScrollView
import com.a3733.cwbgamebox.widget.ListHorizontalScrollView
import com.a3733.gamebox.R
import com.a3733.gamebox.bean.BeanGame
import com.a3733.gamebox.databinding.ItemCloudGameBinding
import com.a3733.gamebox.databinding.ItemFocusUpResGameListBinding
import com.a3733.gamebox.databinding.ItemSimulatorGameListBinding
import com.a3733.gamebox.databinding.ItemSimulatorGameRankListBinding
import com.a3733.gamebox.databinding.ItemUpBigGameListBinding
import com.a3733.gamebox.databinding.ItemUpGameListBinding
import com.a3733.gamebox.databinding.ItemUpGameRankListBinding
import com.a3733.gamebox.databinding.ItemUpMiniGameListBinding
import com.a3733.gamebox.databinding.ItemUpNewGameListBinding
import com.a3733.gamebox.databinding.ItemUpResDetailsGameListBinding
import com.a3733.gamebox.databinding.ItemUpResGameListBinding
import com.a3733.gamebox.databinding.ItemUpWelfareCenter0yscListBinding
import com.a3733.gamebox.download.DownloadButton
import com.a3733.gamebox.ui.account.LoginActivity
import com.a3733.gamebox.ui.game.GameDetailActivity
import com.jakewharton.rxbinding2.view.RxView
import java.util.concurrent.TimeUnit
import app.account.GameStatusChecker
import app.account.IndexConfig
import app.account.UserSession
import image.ImageLoader
import app.util.GameInfoBinder
import app.util.PushAdJumper
import app.view.bindClickNoFast
import common.CollectionUtils
import util.DensityUtil
import util.ViewPaddingUtil
import util.TimeFormatter

/**
 * Lint's CheckResult warning is suppressed because the RxView click streams below are subscribed
 * without keeping the returned Disposable.
 */
@SuppressLint("CheckResult")
open class UpGameListAdapter(activity: Activity) : BaseVBAdapter<BeanGame>(activity) {

    /**
     * Base view type for every row. getItemViewType returns it unless an item's classid or
     * simulator status overrides it. bindGameItem also receives it to choose tag count, tag length
     * and rank backgrounds. Values 1 to 13 pick a holder in onCreate, and any other value falls
     * through to GameHolder.
     */
    var type = 0
    /**
     * Written only by getItemViewType when it meets a classid "120" or "130" item: true if type is
     * 5, false otherwise. It keeps the result of the latest such lookup, not a per-item value.
     * MiniGameVerticalHolder reads it when choosing its content width.
     */
    var isMineGameGridList = false
    /**
     * Receives the item and its current adapter position when a logged-in user taps the remove
     * button on a cloud game row.
     */
    var onItemRemove: ((BeanGame, Int) -> Unit)? = null
    /**
     * Invoked on a logged-in tap of a cloud game row, just before that game is started.
     */
    var onItemClick: (() -> Unit)? = null
    var isCloudRecordList = false // 云游戏上次浏览页面控制
    /**
     * Every bindGameItem caller passes this flag, and it sets llDownload's final visibility there.
     * DiscountHolder and MiniGameVerticalHolder also drop their content width from 90% to 70% of
     * the screen when it is false.
     */
    var isShowDownloadBtn = true


    /**
     * Item class and simulator status come before the shared type. With type 5, an item of classid
     * "130" returns 8 and sets isMineGameGridList to true. With type 0, a simulator game returns
     * 12, while with type 3 the same game returns 3. Any other item simply returns type.
     */
    override fun getItemViewType(position: Int, item: BeanGame?): Int {
        if ("120" == item?.classid || "130" == item?.classid) {
            isMineGameGridList = (type == 5)
            return 8
        } else if (GameStatusChecker.isSimulatorGame(item) && type == 0) {
            return 12
        }
        return type
    }


    /**
     * Each view type gets its own holder and layout binding from getBinding. Types 5, 10 and the
     * fallback share item_up_game_list but use different holder classes.
     */
    override fun onCreate(parent: ViewGroup?, viewType: Int): HMBaseViewHolder {
        return when (viewType) {
            1 -> GameRankHolder(getBinding(parent, R.layout.item_up_game_rank_list))
            2 -> NewGameHolder(getBinding(parent, R.layout.item_up_new_game_list))
            3 -> ResHolder(getBinding(parent, R.layout.item_up_res_game_list))
            4 -> ResDetailsHolder(getBinding(parent, R.layout.item_up_res_details_game_list))
            5 -> DiscountHolder(getBinding(parent, R.layout.item_up_game_list))
            6 -> ZeroChargeHolder(getBinding(parent, R.layout.item_up_welfare_center_0ysc_list))
            7 -> FocusUpResHolder(getBinding(parent, R.layout.item_focus_up_res_game_list))
            8 -> MiniGameVerticalHolder(getBinding(parent, R.layout.item_up_mini_game_list))
            9 -> GameBigImageHolder(getBinding(parent, R.layout.item_up_big_game_list))
            10 -> GameNoBtnHolder(getBinding(parent, R.layout.item_up_game_list))
            11 -> CloudGameHolder(getBinding(parent, R.layout.item_cloud_game))
            12 -> SimulatorGameHolder(getBinding(parent, R.layout.item_simulator_game_list))
            13 -> SimulatorGameRankHolder(getBinding(parent, R.layout.item_simulator_game_rank_list))
            else -> GameHolder(getBinding(parent, R.layout.item_up_game_list))
        }
    }


    /**
     * Cloud game row. Common fields come from bindGameItem with a 58dp icon, then this holder
     * overwrites the name and adds the subtitle, on-hook label, type line and two login-guarded
     * click handlers.
     */
    inner class CloudGameHolder(val binding: ItemCloudGameBinding) : HMBaseViewHolder(binding.root) {
        override fun onBind(position: Int) {
            val item = getItem(position)
            bindGameItem(mActivity, binding, type, item, position, 58.0F, isShowDownloadBtn)

            binding.tvSubTitle.text = item?.subtitle
            binding.tvSubTitle.isVisible = !TextUtils.isEmpty(item?.subtitle)
            // Without a subtitle the name shows title, otherwise mainTitle, replacing the title
            // that bindGameItem has just written.
            if (TextUtils.isEmpty(item?.subtitle)) binding.tvName.text = item?.title else binding.tvName.text = item?.mainTitle
            // Falls back to the cloud_on_hook string resource when the item carries no cloudTxt.
            val onHookText =
                (if (item?.cloudTxt.isNullOrEmpty()) mActivity.getString(R.string.cloud_on_hook) else item?.cloudTxt)
            binding.tvOnHook.text = onHookText
            if (onHookText != null) {
                // Labels longer than three characters get 8dp of side padding and shorter ones
                // none. The else branch clears padding that a recycled row may still have.
                if (onHookText.length > 3)
                    binding.tvOnHook.setPadding(DensityUtil.dp2px(8f), 0, DensityUtil.dp2px(8f), 0)
                else
                    binding.tvOnHook.setPadding(0, 0, 0, 0)
            }
            // The remove button shows only when the adapter serves the cloud record list.
            binding.tvRemove.visibility = if (isCloudRecordList) View.VISIBLE else View.GONE
            // Puts a full-width bar before every type name except the first, so ["A","B","C"]
            // becomes "A｜B｜C". A null or empty list leaves the buffer empty, which hides tvType.
            val buffer = StringBuffer()
            item?.type?.forEachIndexed { index, s ->
                if (index != 0) {
                    buffer.append("｜")
                }
                buffer.append(s)
            }
            binding.tvType.isVisible = buffer.isNotEmpty()
            binding.tvType.text = buffer.toString()
            binding.tvType.movementMethod = LinkMovementMethod.getInstance()

            // Taps within 500ms of the last accepted one are dropped. A logged-out user is sent to
            // login and no removal is reported. adapterPosition is read at tap time, so it is the
            // row's current position rather than the one it was bound at.
            RxView.clicks(binding.tvRemove)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe {
                    if (!UserSession.getInstance().isLoggedIn) {
                        LoginActivity.start(mActivity)
                        return@subscribe
                    }
                    item?.let {
                        onItemRemove?.invoke(it, adapterPosition)
                    }
                }
            // Row tap uses the same 500ms throttle and login check, then calls onItemClick and
            // starts the game through StartGameAction without an icon view.
            RxView.clicks(binding.root)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe {
                    if (!UserSession.getInstance().isLoggedIn) {
                        LoginActivity.start(mActivity)
                        return@subscribe
                    }
                    onItemClick?.invoke()
                    StartGameAction(item!!, mActivity, null)()
                }
        }
    }

    /**
     * Discount row with a 72dp icon. Its content width is a fraction of the screen width: on a
     * 1080px screen that is 972px with the download button shown and 756px without it.
     */
    inner class DiscountHolder(val binding: ItemUpGameListBinding) : HMBaseViewHolder(binding.root) {
        override fun onBind(position: Int) {
            val item = getItem(position)
            val rate = if (isShowDownloadBtn) 0.9f else 0.7f
            bindGameItem(mActivity, binding, type, item, position, 72.0F, isShowDownloadBtn)
            binding.clContent.layoutParams.apply {
                width = (DensityUtil.getScreenWidth() * rate).toInt()
            }
            bindTitleAndType(binding, item)
        }
    }

    /**
     * Followed-uploader row. Besides the common fields it shows the uploader's avatar and
     * nickname, opens the uploader page when llUser is tapped, and binds the row tap to the game
     * detail page after bindGameItem has run.
     */
    inner class FocusUpResHolder(val binding: ItemFocusUpResGameListBinding) : HMBaseViewHolder(binding.root) {
        override fun onBind(position: Int) {
            val item = getItem(position)
            bindGameItem(mActivity, binding, type, item, position, 68.0F, isShowDownloadBtn)

            ImageLoader.loadUrlNoAnimation(mActivity, item?.upInfo?.avatar, binding.ivAvatar)
            binding.tvUp.text = String.format(
                mActivity.getString(R.string.up_master),
                item?.upInfo?.nickname
            )
            RxView.clicks(binding.llUser)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe {
                    UpUserPageActivity.start(mActivity, "${item?.upInfo?.userId}")
                }

            itemView.bindClickNoFast(item!!.click_id) {
                GameDetailActivity.start(mActivity, item)
            }
            bindTitleAndType(binding, item)
        }
    }

    /**
     * Big-image row with an 84dp icon. It is created only for view type 9, which getItemViewType
     * returns only when type is 9, and bindGameItem then allows 11-character tags.
     */
    inner class GameBigImageHolder(val binding: ItemUpBigGameListBinding) : HMBaseViewHolder(binding.root) {
        override fun onBind(position: Int) {
            val item = getItem(position)
            bindGameItem(mActivity, binding, type, item, position, 84.0F, isShowDownloadBtn)
            bindTitleAndType(binding, item)
        }
    }

    /**
     * Fallback row for every view type without its own holder, with a 72dp icon and the shared
     * title/type binding.
     */
    inner class GameHolder(val binding: ItemUpGameListBinding) : HMBaseViewHolder(binding.root) {
        override fun onBind(position: Int) {
            val item = getItem(position)
            bindGameItem(mActivity, binding, type, item, position, 72.0F, isShowDownloadBtn)
            bindTitleAndType(binding, item)
        }
    }

    /**
     * Holder for view type 10. It binds exactly like GameHolder on the same layout, and whether
     * the download area shows still follows isShowDownloadBtn.
     */
    inner class GameNoBtnHolder(val binding: ItemUpGameListBinding) : HMBaseViewHolder(binding.root) {
        override fun onBind(position: Int) {
            val item = getItem(position)
            bindGameItem(mActivity, binding, type, item, position, 72.0F, isShowDownloadBtn)
            bindTitleAndType(binding, item)
        }
    }

    /**
     * Ranking row. Ranks 0 to 2 show a medal image on a gradient background and hide the number
     * text, and later ranks show the number instead.
     */
    inner class GameRankHolder(val binding: ItemUpGameRankListBinding) : HMBaseViewHolder(binding.root) {
        override fun onBind(position: Int) {
            val item = getItem(position)
            // Rank index skips the header when one exists: with a header, adapter position 1 is
            // rank 0 and shows medal 1. Without one, position 3 is rank 3 and shows the text "4".
            val pos = if (headerViewHolder == null) position else position - 1
            bindGameItem(mActivity, binding, type, item, position, 56.0F, isShowDownloadBtn)
            binding.tvNumber.text = (pos + 1).toString()
            binding.tvNumber.isVisible = pos >= 3
            binding.ivNumber.isVisible = pos < 3
            when (pos) {
                0 -> {
                    binding.clGame.setBackgroundResource(R.drawable.shape_gradient_fdf0d4_4dfdf0d4_co14)
                    binding.ivNumber.setImageResource(R.drawable.ic_up_game_rank_1)
                }

                1 -> {
                    binding.clGame.setBackgroundResource(R.drawable.shape_gradient_f5ded6_4df5ded6_co14)
                    binding.ivNumber.setImageResource(R.drawable.ic_up_game_rank_2)
                }

                2 -> {
                    binding.clGame.setBackgroundResource(R.drawable.shape_gradient_f0ebfb_4df0ebfb_co14)
                    binding.ivNumber.setImageResource(R.drawable.ic_up_game_rank_3)
                }

                else -> {
                    // Clears the medal image and background that a recycled top-three row may
                    // still carry.
                    binding.ivNumber.setImageResource(0)
                    binding.clGame.setBackgroundResource(0)
                }
            }

            bindTitleAndType(binding, item)
        }
    }

    /**
     * Mini-game row with a 56dp icon. It does not call bindTitleAndType, so its name is the title
     * set by bindGameItem.
     */
    inner class MiniGameVerticalHolder(val binding: ItemUpMiniGameListBinding) : HMBaseViewHolder(binding.root) {
        override fun onBind(position: Int) {
            val item = getItem(position)
            bindGameItem(mActivity, binding, type, item, position, 56.0F, isShowDownloadBtn)

            // With the grid flag on, width is 90% or 70% of the screen depending on
            // isShowDownloadBtn. Otherwise it fills the parent. Both branches assign a width so a
            // recycled row never keeps the other size.
            if (isMineGameGridList) {
                val rate = if (isShowDownloadBtn) 0.9f else 0.7f
                binding.clContent.layoutParams.apply {
                    width = (DensityUtil.getScreenWidth() * rate).toInt()
                }
            } else {
                binding.clContent.layoutParams.apply {
                    width = ViewGroup.LayoutParams.MATCH_PARENT
                }
            }
        }
    }

    /**
     * New-game row that carries a time header (llTop) above groups of items, plus the common
     * fields and title/type.
     */
    inner class NewGameHolder(val binding: ItemUpNewGameListBinding) : HMBaseViewHolder(binding.root) {
        @SuppressLint("SetTextI18n")
        override fun onBind(position: Int) {
            val item = getItem(position)
            bindGameItem(mActivity, binding, type, item, position, 72.0F, isShowDownloadBtn)
            bindTitleAndType(binding, item)

            // newsTimeString is split on single spaces. One part fills tvTitle only, and two parts
            // fill tvTitle and tvTitle2. For "A B C", tvTitle2 gets "B" when from is 1 and "B C"
            // otherwise. More than three parts, empty text or any exception hide llTop here.
            try {
                if (!TextUtils.isEmpty(item?.newsTimeString)) {
                    val list = item!!.newsTimeString.split(" ")
                    when(list.size){
                        1 ->{
                            binding.tvTitle2.isVisible = false
                            binding.tvTitle.text = list[0]
                        }
                        2 ->{
                            binding.tvTitle2.isVisible = true
                            binding.tvTitle.text = list[0]
                            binding.tvTitle2.text = list[1]
                        }
                        3 ->{
                            if(item.from==1){
                                binding.tvTitle2.isVisible = true
                                binding.tvTitle.text = list[0]
                                binding.tvTitle2.text = list[1]
                            }else{
                                binding.tvTitle2.isVisible = true
                                binding.tvTitle.text = list[0]
                                binding.tvTitle2.text = list[1]+" "+list[2]
                            }
                        }
                        else ->{ //不显示
                            binding.llTop.isVisible = false
                        }
                    }
                } else {
                    binding.llTop.isVisible = false
                }
            } catch (e: Exception) {
                binding.llTop.isVisible = false
                e.printStackTrace()
            }

            // This block sets llTop's final visibility and margin after the text parsing. The
            // first row always shows the header with an 8dp top margin. Later rows show it, with
            // 20dp, only when newstime differs from the previous item, so consecutive items with
            // equal newstime share one header.
            val mLastBean = if (position > 0) getItem(position - 1) else null

            if (mLastBean == null) {
                binding.llTop.apply { ViewPaddingUtil.setTopMargin(this, DensityUtil.dp2px(8f)) }
                binding.llTop.isVisible = true
            } else {
                binding.llTop.apply { ViewPaddingUtil.setTopMargin(this, DensityUtil.dp2px(20f)) }
                binding.llTop.isVisible = item?.newstime != mLastBean.newstime
            }
        }
    }

    /** A time text the server leaves empty or zero ("0", "0000-00-00") counts as no time. */
    private fun isEmptyTime(time: String?): Boolean =
        time.isNullOrBlank() || time == "0" || time.startsWith("0000")

    /**
     * Resource-detail row with a 56dp icon, a formatted version line and an update-time line.
     */
    inner class ResDetailsHolder(val binding: ItemUpResDetailsGameListBinding) : HMBaseViewHolder(binding.root) {
        override fun onBind(position: Int) {
            val item = getItem(position)
            bindGameItem(mActivity, binding, type, item, position, 56.0F, isShowDownloadBtn)
            binding.tvVersion.text = String.format(
                mActivity.getString(R.string.up_version_format),
                item?.version
            )
            // The divider copies tvSize's visibility, which bindGameItem has just set (hidden for
            // a subscribed game). It must therefore come after that call.
            binding.line.visibility = binding.tvSize.visibility

            // An onlineTime that is blank, "0" or starts with "0000" is replaced by
            // trueTimeFormat, but only when trueTime is nonzero and trueTimeFormat is itself a
            // real time. Otherwise the fixed unknown-time text is used. For example, onlineTime
            // "0" with trueTime 0 shows the fixed text.
            var onlineTime = item!!.onlineTime
            val trueTime = item!!.trueTime
            val trueTimeFormat = item.trueTimeFormat
            if (isEmptyTime(onlineTime)) {
                onlineTime =
                    (if (trueTime != 0L && !isEmptyTime(trueTimeFormat)) trueTimeFormat else "未知时间")
            }
            binding.tvDate.text = String.format(
                mActivity.getString(R.string.up_update_time),
                onlineTime
            )
        }
    }

    /**
     * Resource row with a 56dp icon, a version line built from a literal format, and the
     * uploader's avatar and nickname. A tap on llUser opens the uploader page with userId passed
     * as text.
     */
    inner class ResHolder(val binding: ItemUpResGameListBinding) : HMBaseViewHolder(binding.root) {
        override fun onBind(position: Int) {
            val item = getItem(position)
            bindGameItem(mActivity, binding, type, item, position, 56.0F, isShowDownloadBtn)

            ImageLoader.loadUrlNoAnimation(mActivity, item?.upInfo?.avatar, binding.ivAvatar)
            binding.tvVersion.text = String.format(
                "版本%s",
                item?.version
            )
            binding.tvUp.text = String.format(
                mActivity.getString(R.string.up_master),
                item?.upInfo?.nickname
            )
            RxView.clicks(binding.llUser)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe {
                    UpUserPageActivity.start(mActivity, "${item?.upInfo?.userId}")
                }
        }
    }


    /**
     * 模拟器游戏
     */
    inner class SimulatorGameHolder(val binding: ItemSimulatorGameListBinding) : HMBaseViewHolder(binding.root) {
        /**
         * The whole row comes from bindSimulatorItem, so its root tap opens the detail page and
         * its button opens the simulator game.
         */
        override fun onBind(position: Int) {
            val item = getItem(position)
            bindSimulatorItem(mActivity, binding, item)
        }
    }

    /**
     * Ranked simulator row. It binds its own views instead of calling bindSimulatorItem, reusing
     * GameRankHolder's header-adjusted rank index, medal images and backgrounds.
     */
    inner class SimulatorGameRankHolder(val binding: ItemSimulatorGameRankListBinding) : HMBaseViewHolder(binding.root) {
        override fun onBind(position: Int) {
            val item = getItem(position)
            val pos = if (headerViewHolder == null) position else position - 1

            binding.tvNumber.text = (pos + 1).toString()
            binding.tvNumber.isVisible = pos >= 3
            binding.ivNumber.isVisible = pos < 3

            when (pos) {
                0 -> {
                    binding.clGame.setBackgroundResource(R.drawable.shape_gradient_fdf0d4_4dfdf0d4_co14)
                    binding.ivNumber.setImageResource(R.drawable.ic_up_game_rank_1)
                }

                1 -> {
                    binding.clGame.setBackgroundResource(R.drawable.shape_gradient_f5ded6_4df5ded6_co14)
                    binding.ivNumber.setImageResource(R.drawable.ic_up_game_rank_2)
                }

                2 -> {
                    binding.clGame.setBackgroundResource(R.drawable.shape_gradient_f0ebfb_4df0ebfb_co14)
                    binding.ivNumber.setImageResource(R.drawable.ic_up_game_rank_3)
                }

                else -> {
                    binding.ivNumber.setImageResource(0)
                    binding.clGame.setBackgroundResource(0)
                }
            }
            ImageLoader.loadRounded(
                mActivity,
                item!!.titlepic,
                binding.ivIcon,
                12.0F,
                R.drawable.shape_place_holder
            )
            binding.tvName.text = item.getNotNullTitle()
            binding.tvIntro.text = item.yxftitle

            // Every type entry is joined with " | " between entries, so ["A","B","C"] gives "A | B
            // | C". bindTitleAndType, by contrast, keeps at most two entries.
            if (!item.type.isNullOrEmpty()) {
                binding.tvType.visibility = View.VISIBLE
                val buffer = StringBuffer()
                item.type?.forEachIndexed { index, s ->
                    buffer.append(s)
                    if (index != item.type.size - 1) {
                        buffer.append(" | ")
                    }
                }
                binding.tvType.text = buffer.toString()
                binding.tvType.gravity = Gravity.CENTER
            } else {
                binding.tvType.visibility = View.GONE
                binding.tvType.text = ""
            }
            // With no types the tag strip is hidden and name and intro get 3dp margins. With types
            // they get -2dp, pulling both lines toward the visible strip.
            val paramsTitle = binding.tvName.layoutParams as ConstraintLayout.LayoutParams
            val paramsIntro = binding.tvIntro.layoutParams as ConstraintLayout.LayoutParams
            if (CollectionUtils.isEmpty(item.type)) {
                binding.hsvCenter.visibility = View.GONE
                paramsTitle.topMargin = DensityUtil.dp2px(3f)
                paramsIntro.bottomMargin = DensityUtil.dp2px(3f)
            } else {
                binding.hsvCenter.visibility = View.VISIBLE
                paramsTitle.topMargin = -DensityUtil.dp2px(2f)
                paramsIntro.bottomMargin = -DensityUtil.dp2px(2f)
            }
            // A tap on the strip opens the detail page. Taps on the root and on btn (throttled to
            // one per second) open the simulator game itself, unlike bindSimulatorItem, whose root
            // opens details.
            binding.hsvCenter.setOnClickListener {
                GameDetailActivity.start(mActivity, item)
            }

            binding.root.bindClickNoFast(item.click_id, false) {
                GameStatusChecker.openSimulatorGame(mActivity, item)
            }

            RxView.clicks(binding.btn)
                .throttleFirst(1000, TimeUnit.MILLISECONDS)
                .subscribe {
                    GameStatusChecker.openSimulatorGame(mActivity, item)
                }
        }
    }


    /**
     * Zero-charge welfare row with a 68dp icon and content fixed at 73% of screen width. It adds
     * the subtitle when present and passes only tvBriefContent to GameInfoBinder, leaving every
     * other view slot null.
     */
    inner class ZeroChargeHolder(val binding: ItemUpWelfareCenter0yscListBinding) : HMBaseViewHolder(binding.root) {
        override fun onBind(position: Int) {
            val item = getItem(position)
            bindGameItem(mActivity, binding, type, item, position, 68.0F, isShowDownloadBtn)
            binding.clContent.layoutParams.apply {
                width = (DensityUtil.getScreenWidth() * 0.73f).toInt()
            }

            binding.tvSubtitle.isVisible = !item?.subtitle.isNullOrEmpty()
            binding.tvSubtitle.text = item?.subtitle

            GameInfoBinder.bindGame(
                mActivity, item,
                null, null, null,
                binding.tvBriefContent, null, null, null, null, null
            )
        }
    }

    companion object {

        /**
         * Fills a simulator row from any binding with the expected ids, and returns at once,
         * changing nothing, for a null game. tvName and tvIntro are fetched with requireViewById,
         * which throws IllegalArgumentException when the id is missing. hsvCenter, layoutTag and
         * btn are dereferenced with !!, so all five views must exist.
         */
        fun bindSimulatorItem(
            mActivity: Activity,
            binding: ViewDataBinding,
            game: BeanGame?
        ) {
            if (game == null) return

            val ivIcon: ImageView? = binding.root.findViewById<ImageView>(R.id.ivIcon)
            val tvName: TextView = binding.root.requireViewById<TextView>(R.id.tvName)
            val tvIntro: TextView = binding.root.requireViewById<TextView>(R.id.tvIntro)
            val hsvCenter: InnerHorizontalScrollView? =
                binding.root.findViewById<InnerHorizontalScrollView>(R.id.hsvCenter)
            val layoutTag: LinearLayout? = binding.root.findViewById<LinearLayout>(R.id.layoutTag)
            val btn: TextView? = binding.root.findViewById<TextView>(R.id.btn)

            ImageLoader.loadRounded(
                mActivity,
                game.titlepic,
                ivIcon,
                12.0F,
                R.drawable.shape_place_holder
            )

            tvName.text = game.getNotNullTitle()
            tvIntro.text = game.yxftitle
            hsvCenter!!.setOnClickListener { v: View? ->
                GameDetailActivity.start(
                    mActivity,
                    game
                )
            }

            val paramsTitle = tvName.getLayoutParams() as ConstraintLayout.LayoutParams
            val paramsIntro = tvIntro.getLayoutParams() as ConstraintLayout.LayoutParams
            // With no category list the strip is hidden and name and intro get 12dp and 11dp
            // margins. Otherwise the strip shows and both margins shrink to 2dp.
            if (CollectionUtils.isEmpty(game.getNewCateList())) {
                hsvCenter.setVisibility(View.GONE)
                paramsTitle.topMargin = DensityUtil.dp2px(12f)
                paramsIntro.bottomMargin = DensityUtil.dp2px(11f)
            } else {
                hsvCenter.setVisibility(View.VISIBLE)
                paramsTitle.topMargin = DensityUtil.dp2px(2f)
                paramsIntro.bottomMargin = DensityUtil.dp2px(2f)
            }

            // Tags are rebuilt from scratch on each bind, so a recycled row never keeps old ones.
            // The first tag gets no left margin and each later one gets 6dp. The last one also
            // gets 6dp on the right when there are two or more, so three tags get margins 0, 6 and
            // 6 plus 6 on the right.
            layoutTag!!.removeAllViews()
            var i = 0
            for (newCate in game.newCateList ?: ArrayList<BeanGame.AppCateBean>()) {
                val tvTag = TextView(mActivity)
                tvTag.text = newCate.title
                tvTag.gravity = Gravity.CENTER
                tvTag.textSize = 10f
                tvTag.setTextColor(mActivity.resources.getColor(R.color.color_86))
                tvTag.setBackgroundResource(R.drawable.shape_f7_co2)
                tvTag.setPadding(DensityUtil.dp2px(3f), DensityUtil.dp2px(3f), DensityUtil.dp2px(3f), DensityUtil.dp2px(2f))
                layoutTag.addView(tvTag)

                if (i > 0) {
                    ViewPaddingUtil.setLeftMargin(tvTag, DensityUtil.dp2px(6f))
                    if (i == game.newCateList.size - 1) {
                        ViewPaddingUtil.setRightMargin(tvTag, DensityUtil.dp2px(6f))
                    }
                } else {
                    ViewPaddingUtil.setLeftMargin(tvTag, 0)
                }
                ++i
            }


            // The root tap opens the game detail page. The button, throttled to one tap per
            // second, opens the simulator game.
            binding.root.bindClickNoFast(game.click_id, false) {
                GameDetailActivity.start(mActivity, game)
            }

            RxView.clicks(btn!!).throttleFirst(1000, TimeUnit.MILLISECONDS).subscribe {
                GameStatusChecker.openSimulatorGame(mActivity, game)
            }
        }

        /**
         * Sets name, subtitle, rating mark and type line on any layout. Each view is optional by
         * id and is skipped when absent. Without a subtitle the name prefers title, falling back
         * to mainTitle; with one it prefers mainTitle, falling back to title.
         */
        fun bindTitleAndType(binding: ViewDataBinding, game: BeanGame?) {
            val textSubTitle: TextView? = binding.root.findViewById<TextView>(R.id.tv_sub_title)
            val textMark: TextView? = binding.root.findViewById<TextView>(R.id.tvMark)
            val textType: TextView? = binding.root.findViewById<TextView>(R.id.tvType)

            //副标题
            textSubTitle?.text = game?.subtitle
            val textName: TextView? = binding.root.findViewById<TextView>(R.id.tvName)

            textName?.apply {
                if (TextUtils.isEmpty(game?.subtitle)) {
                    text =
                        if (TextUtils.isEmpty(game?.title)) game?.mainTitle else game?.title
                } else {
                    text =
                        if (TextUtils.isEmpty(game?.mainTitle)) game?.title else game?.mainTitle
                }
            }
            // The subtitle shows only when it is non-empty and the chosen name has at most 10
            // characters, so an 11-character name hides it. This reads tvName, so a layout with
            // tv_sub_title also needs tvName.
            textSubTitle?.let {
                textSubTitle.isVisible = !TextUtils.isEmpty(game?.subtitle) && (textName!!.text.toString().length <= 10)
            }


            // The mark is hidden when rating is null or its text is exactly "0", "0.0" or "0.00".
            // Any other value is shown as its plain string.
            if (game?.rating != null
                && game?.rating?.rating.toString() != "0"
                && game?.rating?.rating.toString() != "0.0"
                && game?.rating?.rating.toString() != "0.00"
            ) {
                textMark?.text = "${game?.rating?.rating}"
                textMark?.isVisible = true
            } else {
                textMark?.isVisible = false
            }

            // Only the first two types are shown, with a separator only between them: ["A"] gives
            // "A" and ["A","B","C"] gives "A | B". No types hide tvType and clear its text.
            val hasType: Boolean = game?.type?.isNullOrEmpty() == false
            if (hasType) {
                textType?.isVisible = true
                val buffer = StringBuffer()
                game?.type?.forEachIndexed { index, s ->
                    if (index < 2) {
                        buffer.append(s)
                        if (index != 1 && index + 1 != game.type.size) {
                            buffer.append(" | ")
                        }
                    }
                }
                textType?.text = buffer.toString()
                textType?.gravity = Gravity.CENTER
            } else {
                textType?.isVisible = false
                textType?.text = ""
            }
        }


        /**
         * Shared binder used by most holders. Every view is looked up as optional, so a caller can
         * pass any layout and missing views are skipped, and a null game changes nothing. iconSize
         * is in dp, and 0 keeps the layout's own icon size. type and position only affect which
         * tags are built and how.
         */
        fun bindGameItem(
            mActivity: Activity,
            binding: ViewDataBinding,
            type: Int,
            game: BeanGame?,
            position: Int,
            iconSize: Float,
            isShowDownloadBtn: Boolean = true,
        ) {
            game?.let {

                val ivIcon: ImageView? = binding.root.findViewById<ImageView>(R.id.ivIcon)
                val tvDiscount: TextView? = binding.root.findViewById<TextView>(R.id.tvDiscount)
                val tvName: TextView? = binding.root.findViewById<TextView>(R.id.tvName)
                val tvDescribe: TextView? = binding.root.findViewById<TextView>(R.id.tvDescribe)
                var tvSize: TextView? = binding.root.findViewById<TextView>(R.id.tvSize)
                var tvPlays: TextView? = binding.root.findViewById<TextView>(R.id.tvPlays)
                var tvSubscribe: TextView? = binding.root.findViewById<TextView>(R.id.tvSubscribe)
                var tvHot: TextView? = binding.root.findViewById<TextView>(R.id.tvHot)
                val layoutTag: LinearLayout? = binding.root.findViewById<LinearLayout>(R.id.layoutTag)
                val tvServerDate: TextView? = binding.root.findViewById<TextView>(R.id.tvServerDate)
                val llDownload: LinearLayout? = binding.root.findViewById<LinearLayout>(R.id.llDownload)
                val downloadButton: DownloadButton? = binding.root.findViewById<DownloadButton>(R.id.downloadButton)
                val hsvCenter: HorizontalScrollView? = binding.root.findViewById<HorizontalScrollView>(R.id.hsvCenter)
                val hsvBottom: HorizontalScrollView? = binding.root.findViewById<HorizontalScrollView>(R.id.hsvBottom)
                val scrollViewTag: HorizontalScrollView? = binding.root.findViewById<HorizontalScrollView>(R.id.scrollViewTag)
                // 供服信息
                val llCenter: LinearLayout? = binding.root.findViewById<LinearLayout>(R.id.llCenter)
                val tvTimeServer: TextView? = binding.root.findViewById<TextView>(R.id.tvTimeServer)

                //金币折扣图标
                val clGoldLabelDeduce: View? = binding.root.findViewById<View>(R.id.clLabelDeduce)
                val tvDeducePercent: TextView? = binding.root.findViewById<TextView>(R.id.tvDeducePercent)
                val bgDeducePercent: ImageView? = binding.root.findViewById<ImageView>(R.id.bgDeducePercent)
                val tvBottomText: TextView? = binding.root.findViewById<TextView>(R.id.tvBottomText)
                val ivSend648: View? = binding.root.findViewById<View>(R.id.ivSend648)

                ivIcon?.let {
                    if (iconSize != 0f) {
                        it.layoutParams.height = DensityUtil.dp2px(iconSize)
                        it.layoutParams.width = DensityUtil.dp2px(iconSize)
                    }
                    ImageLoader.loadRounded(
                        mActivity,
                        game.titlepic,
                        it,
                        12.0F,
                        R.drawable.shape_place_holder
                    )
                }

                // A row tap starts the game through StartGameAction with the icon view. Horizontal
                // strips that are ListHorizontalScrollView forward their taps to the root, so
                // tapping a scrollable strip still opens the game.
                binding.root.bindClickNoFast(game.click_id) {
                    StartGameAction(game, mActivity, ivIcon)()
                }
                (hsvCenter as? ListHorizontalScrollView)?.setOnClickListener {
                    binding.root.performClick()
                }
                (hsvBottom as? ListHorizontalScrollView)?.setOnClickListener {
                    binding.root.performClick()
                }
                (scrollViewTag as? ListHorizontalScrollView)?.setOnClickListener {
                    binding.root.performClick()
                }

                tvName?.text = game.title
                tvDescribe?.text = if (TextUtils.isEmpty(game.yxftitle)) game.newstext else game.yxftitle
                tvSize?.text = game.sizeA
                if (!game.totaldown.isNullOrEmpty() && tvPlays != null) {
                    tvPlays.text =
                        String.format(
                            mActivity.getString(R.string.hot_number),
                            game.totaldown
                        )
                }
                // The 648 listener is attached before init. A false result hides the 648 badge. A
                // true result clears is648 and clicks the button again, and the cleared flag also
                // hides the badge on the next bind.
                downloadButton?.apply {
                    setOnTake648Listener { take648 ->
                        if (!take648) {
                            ivSend648?.isVisible = false
                        } else {
                            game.is648 = false
                            downloadButton.performClick()
                        }
                    }
                    init(mActivity, game)
                }
                // llDownload first follows the button's visibility after init, then
                // isShowDownloadBtn sets its final state further down.
                downloadButton?.let {
                    llDownload?.visibility = it.visibility
                }

                // A discount containing 折 loses that character, for example "3.5折" becomes "3.5",
                // and is shown through up_discount_format as HTML. Any other value is shown raw.
                // The stripped or raw value becomes the first tag below.
                tvDiscount?.isVisible = false
                var discount = ""
                if (!game.discount.isNullOrEmpty() && game.discount.contains("折")) {
                    discount = game.discount.replace("折", "")
                    tvDiscount?.text = Html.fromHtml(
                        String.format(
                            mActivity.getString(
                                R.string.up_discount_format
                            ), discount
                        )
                    )
                } else {
                    tvDiscount?.text = game.discount
                    discount = if (game.discount.isNullOrEmpty()) "" else game.discount
                }

                // Tags are cleared and rebuilt on each bind. For classid "40" every newCateList
                // entry becomes a tag with no limit. Other items list the discount first, or the
                // accelerate text when there is no discount and isAccelerate is 1, then all
                // extraTag entries.
                if (layoutTag != null) {
                    layoutTag.removeAllViews()
                    layoutTag.visibility = View.VISIBLE
                    if ("40" == game.classid) {
                        val tags: List<BeanGame.AppCateBean>? = game.newCateList
                        tags?.forEachIndexed { index, tag ->
                            val tagView = PushAdJumper.createTag(mActivity, index, tag.title,"", 0,11, R.drawable.bg_home_tag, R.color.color_21b98a,game.isAccelerate)
                            layoutTag.addView(tagView)
                            ViewPaddingUtil.setRightMargin(tagView, DensityUtil.dp2px(8f))
                        }
                    } else {
                        val appTag = ArrayList<BeanGame.AppTagBean>()
                        if (!TextUtils.isEmpty(discount)) appTag.add(BeanGame.AppTagBean().apply { name = discount })
                        else if (game.isAccelerate == 1 && !TextUtils.isEmpty(IndexConfig.getInstance().accelerateText) ) {
                            appTag.add(BeanGame.AppTagBean().apply { name = IndexConfig.getInstance().accelerateText })
                        }
                        appTag.addAll(game.extraTag)
                        // Tag cap is 2 when type is 5 and classid is neither "120" nor "130", else
                        // 3: type 5 with discount "3.5" and two extra tags shows "3.5" and the
                        // first extra. Type 1 rows at adapter positions 0 to 2 get a left-icon
                        // background, and type 9 allows 11-character tags instead of 10. Items of
                        // classid "120"/"130" use plain tags.
                        val maxCount = if (5 == type && "120" != game.classid && "130" != game.classid) 2 else 3
                        val showLeftIcon = if (type == 1 && position <= 2) R.drawable.shape_e6ffffff_r2 else 0
                        for (j in appTag.indices) {
                            if (j >= maxCount) {
                                break
                            }
                            val tag = if ("120" != game.classid && "130" != game.classid) {
                                val length = if (9 == type) 11 else 10
                                PushAdJumper.createTag(mActivity, j, appTag[j].name, discount, showLeftIcon, length, R.drawable.bg_home_tag, R.color.color_21b98a, game.isAccelerate)
                            } else {
                                PushAdJumper.createPlainTag(mActivity, j, appTag[j].name, R.drawable.shape_f5f5f6_co4)
                            }
                            layoutTag.addView(tag)
                            ViewPaddingUtil.setRightMargin(tag, DensityUtil.dp2px(8f))
                        }
                    }
                }
                // Runs only when the layout has both the gold label and tvBottomText. A positive
                // goldDiscount shows the label with its percent, so 30 gives "30%".
                // goldDiscountText replaces the bottom strip when present. At 100 or more a
                // different image is used and the percent text is hidden.
                if (clGoldLabelDeduce != null && tvBottomText != null) {
                    if (game.goldDiscount != null && game.goldDiscount.toInt() > 0) {
                        clGoldLabelDeduce.isVisible = true
                        tvDeducePercent?.text = "${game.goldDiscount}%"

                        if (TextUtils.isEmpty(game.goldDiscountText)) {
                            tvBottomText.isVisible = false
                            hsvBottom?.isVisible = true
                        } else {
                            tvBottomText.isVisible = true
                            hsvBottom?.isVisible = false
                            tvBottomText.text = game.goldDiscountText
                        }

                        if (game.goldDiscount.toInt() >= 100) { // 达到百分百折扣标签样式不同
                            bgDeducePercent?.setImageResource(R.mipmap.ic_item_deduce100)
                            tvDeducePercent?.isVisible = false
                        } else {
                            bgDeducePercent?.setImageResource(R.mipmap.ic_item_deduce)
                            tvDeducePercent?.isVisible = true
                        }
                    } else {
                        hsvBottom?.isVisible = true
                        clGoldLabelDeduce.isVisible = false
                        tvBottomText.isVisible = false
                    }
                }
                ivSend648?.apply {
                    if (game.is648) {
                        isVisible = true
                    } else {
                        isVisible = false
                    }
                }


                // tvHot shows the hot_number text only when totaldown is non-empty and not "0",
                // and is hidden otherwise.
                if (!game.totaldown.isNullOrEmpty() && "0" != game.totaldown) { // 热度
                    tvHot?.apply {
                        text =
                            String.format(
                                mActivity.getString(R.string.hot_number),
                                game.totaldown
                            )
                        visibility = View.VISIBLE
                    }
                } else {
                    tvHot?.visibility = View.GONE
                }

                // When state is "2" with a nonzero subscribeNum, size and play count are hidden
                // and the subscription count is shown. Otherwise the reverse, so recycled rows are
                // reset either way.
                if ("2" == game.state && game.subscribeNum != 0) { // 标签：预约
                    tvSize?.visibility = View.GONE
                    tvPlays?.visibility = View.GONE
                    tvSubscribe?.visibility = View.VISIBLE
                    tvSubscribe?.text =
                        String.format(
                            mActivity.getString(R.string.subscribe_number),
                            game.subscribeNum
                        )
                } else {
                    tvSize?.visibility = View.VISIBLE
                    tvPlays?.visibility = View.VISIBLE
                    tvSubscribe?.visibility = View.GONE
                }

                // serverDateStr is rendered as HTML and hidden when empty.
                if (game.serverDateStr.isNullOrEmpty()) {
                    tvServerDate?.visibility = View.GONE
                } else {
                    tvServerDate?.text = Html.fromHtml(game.serverDateStr)
                    tvServerDate?.visibility = View.VISIBLE
                }

                // Final visibility of the download area, overriding the value copied from the
                // button above.
                llDownload?.isVisible = isShowDownloadBtn
                // 供服信息
                if (llCenter != null && tvTimeServer != null) {
                    if (game.gameServer.isNullOrEmpty()) {
                        llCenter.isVisible = true
                        tvTimeServer.isVisible = false
                    } else {
                        llCenter.isVisible = false
                        tvTimeServer.isVisible = true
                        tvTimeServer.text = "${
                            TimeFormatter.format(
                                game.newsTimeStamp,
                                TimeFormatter.DEFAULT_FORMAT
                            )
                        }   ${game.gameServer}"
                    }
                }
            }
        }
    }
}
