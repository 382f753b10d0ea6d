/*
 * Shows the detail page for an uploaded resource: an uploader card with a follow toggle,
 * description text, a built-in plugin list, a screenshot grid, the uploader's other shares,
 * same-name resources, permission, privacy and filing links, and one native express ad.
 * readArguments restores the serialized detail bean, and onViewCreated binds only when that bean
 * exists, calling initExpandText, then initData, then showAd. Toggling follow flips isFocus in the
 * bean, updates the button and reloads the detail, which replaces details but rebinds only the
 * uploader card; an RxBus UpInfo event triggers the same reload. Ads come from two networks, each
 * able to serve as the other's fallback, and the loaded ad objects are kept so onDestroy can
 * destroy them along with the RxBus subscription.
 */
package com.a3733.cwbgamebox.ui.home.upRes

import android.annotation.SuppressLint
import android.app.Activity
import android.os.Bundle
import android.text.Html
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import api.GameApi
import app.api.HttpCallback
import app.appinfo.XiaohaoGiftHelper
import image.ImageLoader
import app.model.UpInfo
import cn.melsavio.libraries.base.HMBaseAdapter
import com.a3733.cwbgamebox.adapter.UpGameListAdapter
import com.a3733.cwbgamebox.adapter.UpPlugsAdapter
import com.a3733.cwbgamebox.adapter.UpResDetailsImageAdapter
import com.a3733.cwbgamebox.ui.base.BaseVBFragment
import com.a3733.cwbgamebox.ui.home.UpCollectionDetailsActivity
import com.a3733.cwbgamebox.ui.home.UpGameListActivity
import com.a3733.cwbgamebox.widget.RecycleViewItemDecoration
import com.a3733.gamebox.R
import com.a3733.gamebox.adapter.CwbGameReCommendAdapter
import com.a3733.gamebox.bean.BeanGame
import com.a3733.gamebox.bean.JBeanBase
import com.a3733.gamebox.bean.JBeanGameDetail
import com.a3733.gamebox.bean.JBeanPermissionList
import com.a3733.gamebox.databinding.FragmentUpResDetailsBinding
import com.a3733.gamebox.ui.etc.WebViewActivity
import com.a3733.gamebox.ui.game.GameDetailActivity
import com.a3733.gamebox.ui.up.tab.UpDetailFragment
import com.a3733.gamebox.widget.dialog.PermissionListDialog
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd
import com.bytedance.sdk.openadsdk.TTNativeExpressAd
import com.jakewharton.rxbinding2.view.RxView
import com.qq.e.ads.nativ.NativeExpressADView
import io.reactivex.disposables.Disposable
import java.util.Random
import java.util.concurrent.TimeUnit
import util.ToastUtil
import util.ViewPaddingUtil
import bus.RxBus
import ttad.AdConfig
import gdtad.GdtAdManager
import util.DensityUtil

 class UpResDetailsFragment : BaseVBFragment<FragmentUpResDetailsBinding>() {
     /**
      * Null until readArguments runs. loadGameDetail replaces the whole bean, but afterwards only
      * bindUpInfo runs again, so every other section keeps the data bound in initData.
      */
     var details: JBeanGameDetail.DataBean? =null
    private var ttExpressAd: TTNativeExpressAd? = null
    /**
     * Assigned by the RxBus subscription in initData and released in onDestroy.
     */
    lateinit var  mDisposable: Disposable
    /**
     * Set by the host; invoked with 2 when the arrow on the other-share section is clicked.
     */
    var tabJumpListener : ((Int) -> Unit)? = null
    var downGameListener: (() -> Unit)? = null

    companion object {
         /**
          * Stores the bean under the "serializable" key, which is the same key readArguments reads
          * back.
          */
         fun newInstance(details: JBeanGameDetail.DataBean): UpResDetailsFragment {
             val fragment = UpResDetailsFragment()
             val args = Bundle()
             args.putSerializable("serializable", details)
             fragment.arguments = args
             return fragment
         }
     }
     /**
      * Kept from the GDT onAdLoaded callback so that onDestroy can destroy the ad view.
      */
     private var nativeExpressAdView: NativeExpressADView? = null
    override fun getLayoutId(): Int {
       return R.layout.fragment_up_res_details
    }
    override fun onViewCreated(view: View?, container: ViewGroup?, savedInstanceState: Bundle?) {
        // Without a bean nothing is bound and no ad is requested, so the layout stays in its
        // inflated default state.
        if (details!=null){
            initExpandText()
            initData()
            showAd()
        }
    }

    override fun readArguments() {
        details = arguments?.getSerializable("serializable") as JBeanGameDetail.DataBean?
    }

    /**
     * Re-fetches the detail using the current detail's id and package name, and does nothing when
     * details or details.detail is null. A failed request is ignored, so the old bean and the old
     * card stay on screen.
     */
    fun loadGameDetail() {
        details?.detail?.run {
            GameApi.getInstance().getGameDetail(this.id, this.packageName, mActivity, object : HttpCallback<JBeanGameDetail>() {
                override fun onOk(bean: JBeanGameDetail) {
                    details =bean.data
                    bindUpInfo()
                }

                override fun onNg(errCode: Int, errMsg: String) {

                }
            })
        }
    }
    /**
     * Sends "1" when isFocus is 0 and "0" otherwise. For example, with isFocus at 0 the request
     * carries "1"; on success isFocus becomes 1 and the button turns selected and shows the
     * followed text. The local flip happens only in onOk, so a failed request leaves the button
     * unchanged. loadGameDetail then refreshes the follower counts through bindUpInfo.
     */
    fun toggleUpFollow() {
        details?.upInfo?.up?.run {
            val userId = this.userId
            GameApi.getInstance().focusUser(mActivity, userId.toString(), if (details?.upInfo?.isFocus == 0)"1"else"0",object :HttpCallback<JBeanBase>(){
                override fun onNg(errCode: Int, errMsg: String) {

                }

                override fun onOk(bean: JBeanBase) {
                    details?.upInfo?.isFocus = if (details?.upInfo?.isFocus == 0)1 else 0
                    binding.btnFocus.run {
                        setText(if (details?.upInfo?.isFocus==1) R.string.followed else R.string.up_follow)
                        isSelected = details?.upInfo?.isFocus == 1
                    }
                    ToastUtil.showToast(mActivity,bean.msg)
                    loadGameDetail()
                }
            })
        }
    }
    /**
     * If the permission list is non-empty, it is shown in a dialog. An empty list and a failed
     * request both show the same toast text.
     */
    fun loadPermissions(activity: Activity, gameId: String?) {
        GameApi.getInstance().getPermissionInfo(activity, gameId, object : HttpCallback<JBeanPermissionList>() {
                override fun onOk(bean: JBeanPermissionList) {
                    if (!bean.data.isNullOrEmpty()) {
                        PermissionListDialog(mActivity).show(bean.data)
                    } else {
                        ToastUtil.showToast(mActivity, "权限数据正在录入中...")
                    }
                }

                override fun onNg(errCode: Int, errMsg: String) {
                    ToastUtil.showToast(context, "权限数据正在录入中...")
                }
            })
    }
    /**
     * Opens the uploader's page, passing the user id as a string together with 1; it does nothing
     * when the uploader info is missing.
     */
    fun openUpUserPage() {
        details?.upInfo?.up?.run { UpUserPageActivity.start(mActivity,this.userId.toString(),1) }
    }
    /**
     * The characteristic block is hidden only when isContentShow is 0; a null gameDetail leaves it
     * visible but unfilled. Its fields are filled only when isContentShow is 1. The three click
     * handlers are attached in every case and read gameDetail at click time.
     */
    @SuppressLint("CheckResult")
    fun bindGameDetail(gameDetail: BeanGame?) {
        binding.llCharacteristic.visibility = if (gameDetail != null && gameDetail.isContentShow == 0) View.GONE else View.VISIBLE
        if (gameDetail != null && gameDetail.isContentShow == 1) {
            gameDetail.characteristic?.run { binding.courseExpandTextLayout.text = Html.fromHtml(this) }
            binding.courseExpandTextLayout.visibility = if (TextUtils.isEmpty(gameDetail.characteristic)) View.GONE else View.VISIBLE
            binding.tvProperty.text = Html.fromHtml(gameDetail.property)
            binding.tvProperty.visibility = if (TextUtils.isEmpty(gameDetail.property)) View.GONE else View.VISIBLE
            details?.upInfo?.up?.run { binding.characteristicUpTv.text = "UP主：(" +this.nickname+")" }
            binding.downloadCourseTv.text = gameDetail.videoSetTitle
            binding.downloadCourseTv.visibility = if (gameDetail.videoSet == 0)View.GONE else View.VISIBLE
            binding.googleInstallerTv.visibility = if (gameDetail.googleSet == 0)View.GONE else View.VISIBLE
            binding.acceleratorDownTv.visibility = if (gameDetail.spreadSet == 0)View.GONE else View.VISIBLE
            // The warm-hint block is hidden only when both googleSet and spreadSet are 0. Either
            // link alone is enough to keep it visible.
            if (gameDetail!!.googleSet == 0 && gameDetail!!.spreadSet == 0) {
                binding.clWarmHint.visibility = View.GONE
            } else {
                binding.clWarmHint.visibility = View.VISIBLE
            }
        }
        XiaohaoGiftHelper.underlineText(binding.downloadCourseTv)
        XiaohaoGiftHelper.underlineText(binding.googleInstallerTv)
        // throttleFirst keeps only the first click in each 500 ms window, so a quick double tap
        // opens one page.
        RxView.clicks(binding.downloadCourseTv).throttleFirst(500, TimeUnit.MILLISECONDS).subscribe { WebViewActivity.start(mActivity,gameDetail?.videoSetUrl) }
        // 1: game detail, 2: collection, 3: web page
        RxView.clicks(binding.googleInstallerTv).throttleFirst(500, TimeUnit.MILLISECONDS).subscribe {
            // Any googleSet value other than 1 to 3, including 0 or null, ignores the click. For
            // case 3 the id field itself is handed to the web view as its address.
            when (gameDetail?.googleSet) {
                1 -> GameDetailActivity.start(mActivity, gameDetail?.googleSetId,gameDetail?.googleSetClassId)
                2 -> UpCollectionDetailsActivity.start(mActivity,gameDetail?.googleSetId,null)
                3 -> WebViewActivity.start(mActivity, gameDetail?.googleSetId)
            }
        }

        // Uses the same 1/2/3 target mapping as the Google installer link above, but reads the
        // spread fields.
        RxView.clicks(binding.acceleratorDownTv).throttleFirst(500, TimeUnit.MILLISECONDS).subscribe {
            when (gameDetail?.spreadSet) {
                1 -> GameDetailActivity.start(mActivity, gameDetail?.spreadSetId,gameDetail?.spreadSetClassId)
                2 -> UpCollectionDetailsActivity.start(mActivity,gameDetail?.spreadSetId,null)
                3 -> WebViewActivity.start(mActivity, gameDetail?.spreadSetId)
            }
        }
    }
    /**
     * Loads a GDT express ad at position2 into expressAdContainer, and keeps the view once it
     * loads. On error it falls back to TT only when isShowTT is true, and passes false so that TT
     * does not fall back again; this stops the two networks from retrying each other endlessly.
     */
    fun loadNativeExpressAd( isShowTT: Boolean) {


        GdtAdManager.showAd(
            mActivity,
            GdtAdManager.position2,
            -1,
            -2,
            binding.expressAdContainer,
            object : GdtAdManager.NativeExpressListener {
                override fun onAdLoaded(nativeExpressAdView: NativeExpressADView) {
                    this@UpResDetailsFragment.nativeExpressAdView = nativeExpressAdView
                }

                override fun onAdError() {
                    if (isShowTT) {
                        loadTtExpressAd(false)
                    }
                }

                override fun onAdClose() {

                }
            })
    }
    /**
     * A network counts as enabled when its flag is on and its position2 is non-empty. With only
     * one network enabled, that one is loaded with no fallback; with none enabled, nothing loads.
     */
    fun showAd() {
        val ttEnabled = AdConfig.enabled && !TextUtils.isEmpty(AdConfig.position2)
        val gdtEnabled = GdtAdManager.enabled && !TextUtils.isEmpty(GdtAdManager.position2)
        if (!ttEnabled || !gdtEnabled) {
            if (ttEnabled) {
                loadTtExpressAd(false)
            } else if (gdtEnabled) {
                loadNativeExpressAd(false)
            }
            return
        }
        // Both networks available: alternate between them, the other one serves as fallback
        if (UpDetailFragment.adTimes == 0) {
            // A seed of 0 leaves the counter at 0, so the next call seeds it again instead of
            // incrementing.
            UpDetailFragment.adTimes = Random().nextInt(2)
        } else {
            UpDetailFragment.adTimes++
        }
        if (UpDetailFragment.adTimes % 2 == 0) {
            loadNativeExpressAd(true)
        } else {
            loadTtExpressAd(true)
        }
    }
    
    /**
     * Gives both expandable text layouts the same open/retract hint strings and primary-colour
     * hint and arrow. onViewCreated calls it before initData sets their text.
     */
    @SuppressLint("CheckResult")
    fun initExpandText() {
        binding.upExpandTextLayout.setHintText(getString(R.string.open2), getString(R.string.retract))
        binding.upExpandTextLayout.setHintTextColor(resources.getColor(R.color.colorPrimary))
        binding.upExpandTextLayout.setArrowColor(resources.getColor(R.color.colorPrimary))
        binding.courseExpandTextLayout.setHintText(getString(R.string.open2), getString(R.string.retract))
        binding.courseExpandTextLayout.setHintTextColor(resources.getColor(R.color.colorPrimary))
        binding.courseExpandTextLayout.setArrowColor(resources.getColor(R.color.colorPrimary))
    }
    /**
     * Requests a 600 by 260 TT express ad into the same container that GDT uses. On error it falls
     * back to GDT only when isShowGdt is true, and passes false so the chain stops there.
     */
    fun loadTtExpressAd(isShowGdt: Boolean) {

        AdConfig.showAd(mActivity, AdConfig.position2, 600, 260, binding.expressAdContainer,
            object : AdConfig.CsjAdListener {
                override fun onAdLoaded(expressAd: TTNativeExpressAd) {
                    ttExpressAd = expressAd
                }

                override fun onFullScreenVideoAdLoaded(fullScreenAd: TTFullScreenVideoAd) {

                }

                override fun onAdError() {
                    if (isShowGdt) {
                        loadNativeExpressAd(false)
                    }
                }

                override fun onAdClose() {

                }
            })
    }
    /**
     * Tolerates null uploader data and shows empty fields instead. The follow and fan counts are
     * inserted into string resources and parsed as HTML. Only isFocus == 1 counts as followed; any
     * other value shows the follow state.
     */
    fun bindUpInfo() {
     val upInfo = details?.upInfo
        val up = upInfo?.up
        ImageLoader.loadSmallThumbnail(mActivity, up?.avatar, binding.ivAvatar)
        binding.run {
            tvUserName.text = up?.nickname
            tvFollows.text = Html.fromHtml(String.format(getString(R.string.up_res_details_user_follows), up?.focusCount))
            tvFans.text = Html.fromHtml(String.format(getString(R.string.up_res_details_user_fans), up?.fansCount))
            btnFocus.isSelected = details?.upInfo?.isFocus == 1
            btnFocus.setText(if (details?.upInfo?.isFocus == 1) R.string.followed else R.string.up_follow)
        }
    }

    /**
     * Binds every section from the bean held at call time. Each section is hidden when its list or
     * text is null or empty. Every click listener reads the values captured here.
     */
    @SuppressLint("CheckResult")
    fun initData() {
        val gameDetail = details?.detail
        bindUpInfo()
        binding.btnFocus.visibility = View.VISIBLE
        RxView.clicks(binding.ivAvatar).throttleFirst(1000, TimeUnit.MILLISECONDS).subscribe {
            openUpUserPage()

        }
        RxView.clicks(binding.upAvatarIv).throttleFirst(1000, TimeUnit.MILLISECONDS).subscribe {
            openUpUserPage()

        }
        RxView.clicks(binding.tvUpNickname).throttleFirst(1000, TimeUnit.MILLISECONDS).subscribe {
            openUpUserPage()

        }
        RxView.clicks(binding.btnFocus).throttleFirst(1000, TimeUnit.MILLISECONDS).subscribe {
            toggleUpFollow()

        }
         // Any UpInfo event posted on the bus reloads the detail; the subscription is stored so
         // that onDestroy can release it.
         mDisposable = RxBus.getInstance().toObservable(UpInfo::class.java).subscribe {
             loadGameDetail()
        }
        bindGameDetail(gameDetail)
        var content: String? = null
        // Features come first, then newstext. When features is empty only newstext is shown.
        // Html.fromHtml treats the newline as plain whitespace.
        if (gameDetail?.features.isNullOrEmpty()) {
            content = gameDetail?.newstext
        } else {
            content = "${gameDetail?.features}\n${gameDetail?.newstext}"
        }
        // When both features and newstext are null, the layout keeps its previous text.
        content?.run { binding.upExpandTextLayout.text = Html.fromHtml(this) }
        // clSay copies the visibility that upExpandTextLayout has at this point; it does not track
        // later changes.
        binding.clSay.visibility = binding.upExpandTextLayout.visibility
        binding.plugs.layoutTop.tvTitle.text = getString(R.string.built_in_plug)
        binding.plugs.layoutTop.ivArrow.visibility = View.GONE
        val plugs = details?.builtInPlugins

        binding.plugs.root.visibility =
            if (plugs.isNullOrEmpty()) View.GONE else View.VISIBLE
        binding.plugs.rv.setNestedScrollingEnabled(false)
        binding.plugs.rv.run {
            layoutManager = LinearLayoutManager(mActivity)
            val itemDecorationCount = getItemDecorationCount()
            for (i in 0 until itemDecorationCount) {
                binding.plugs.rv.removeItemDecorationAt(i)
            }
            addItemDecoration(RecycleViewItemDecoration( DensityUtil.dp2px(10f), 0, true))
        }
        val plugsAdapter: HMBaseAdapter<JBeanGameDetail.BuiltInPlugins> = UpPlugsAdapter(mActivity)
        plugsAdapter.setEnableFooter(false)
        binding.plugs.rv.adapter = plugsAdapter
        plugsAdapter.addItems(plugs, true)
        binding.tvNote.visibility = if (details?.upInfo?.up?.desc.isNullOrEmpty())View.GONE else View.VISIBLE
        binding.tvNote.text = details?.upInfo?.up?.desc

        val bigPicList = gameDetail?.morepic?.big
        binding.rvImage.visibility = if(bigPicList.isNullOrEmpty()) View.GONE else View.VISIBLE
        // Two columns, with every item taking one span, so the screenshots appear two per row.
        val gridLayoutManager = GridLayoutManager(mActivity, 2)
        gridLayoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int = 1
        }
        binding.rvImage.layoutManager = gridLayoutManager
        binding.rvImage.setNestedScrollingEnabled(false)
        binding.rvImage.addItemDecoration(RecycleViewItemDecoration(DensityUtil.dp2px(10f), 0, false))
        val adapter = UpResDetailsImageAdapter(mActivity)
        adapter.setEnableFooter(false)
        binding.rvImage.adapter = adapter
        adapter.addItems(bigPicList,true)
        binding.otherShare.layoutTop.run {
            tvTitle.text = getString(R.string.up_other_share)

        }
        val upOwnerGame = details?.upOwnerGame
        // The other-share section is hidden when upOwnerGame is null or empty; the adapter still
        // receives the list either way.
        binding.otherShare.root.visibility =  if (upOwnerGame.isNullOrEmpty()) View.GONE else View.VISIBLE
        binding.otherShare.rv.run{
            layoutManager = LinearLayoutManager(mActivity,RecyclerView.HORIZONTAL,false)
            addItemDecoration(
                RecycleViewItemDecoration(
                    DensityUtil.dp2px(
                        12f
                    ),
                    DensityUtil.dp2px(18f),
                    true
                )
            )
        }
        val upOtherShareAdapter: HMBaseAdapter<BeanGame> = CwbGameReCommendAdapter(mActivity,R.layout.item_up_game_detail_other_share)
        binding.otherShare.rv.adapter = upOtherShareAdapter
        upOtherShareAdapter.setEnableFooter(false)
        upOtherShareAdapter.addItems(upOwnerGame,true)
        ViewPaddingUtil.setPadding(binding.otherShare.root, DensityUtil.dp2px(12f))
        RxView.clicks(binding.otherShare.layoutTop.ivArrow).throttleFirst(500,TimeUnit.MILLISECONDS).subscribe {
            tabJumpListener?.invoke(2)
        }


        binding.sameResource.layoutTop.tvTitle.text = getString(R.string.same_resource)
        val sameNameGame = details?.sameNameGame
        binding.sameResource.root.visibility = if (sameNameGame.isNullOrEmpty())View.GONE else View.VISIBLE
        binding.sameResource.rv.run {
            layoutManager = LinearLayoutManager(mActivity)
        }
        binding.sameResource.rv.setNestedScrollingEnabled(false)
        val upGameListAdapter = UpGameListAdapter(mActivity)
        upGameListAdapter.type = 4
        upGameListAdapter.setEnableFooter(false)
         upGameListAdapter.addItems(sameNameGame,true)
        binding.sameResource.rv.adapter = upGameListAdapter
        ViewPaddingUtil.setPadding(binding.otherShare.root,DensityUtil.dp2px(2f))
        // Holds the whole detail object, not its id. The click lambdas below read id from it at
        // click time.
        val gameDetailId = gameDetail
        // Opens the same-resource list for this game's id, titled with the same string as the
        // section header.
        RxView.clicks(binding.sameResource.layoutTop.ivArrow).throttleFirst(500,TimeUnit.MILLISECONDS).subscribe {
            UpGameListActivity.start(mActivity, 101, gameDetailId?.id,getString(R.string.same_resource))
        }

        // The permission link depends only on a detail being present; whether permission data
        // exists is checked when it is clicked.
        binding.tvPermission.visibility = if (gameDetail==null)View.GONE else View.VISIBLE
        RxView.clicks(binding.tvPermission).throttleFirst(500L, TimeUnit.MILLISECONDS).subscribe {
            loadPermissions(mActivity, gameDetailId?.id)
        }

        binding.tvPrivacy.visibility =
            if (gameDetail != null && !gameDetail.privacy_url.isNullOrEmpty()) View.VISIBLE else View.GONE
        RxView.clicks(binding.tvPrivacy).throttleFirst(500L, TimeUnit.MILLISECONDS).subscribe { WebViewActivity.start(context, gameDetail?.privacy_url) }

        // Any non-zero isRecordInfoShow shows the link. The click opens the permission dialog with
        // 1 and the record number text.
        binding.tvFilingInfo.visibility =
            if (gameDetail != null && gameDetail.isRecordInfoShow != 0) View.VISIBLE else View.GONE
        RxView.clicks(binding.tvFilingInfo).throttleFirst(500L, TimeUnit.MILLISECONDS)
            .subscribe { PermissionListDialog(mActivity).show(1, gameDetail?.recordNumberInfo) }

        // The source row is shown only when the uploader nickname is non-empty.
        binding.llSource.visibility = if (details?.upInfo?.up?.nickname.isNullOrEmpty())View.GONE else View.VISIBLE
        binding.tvUpNickname.text = details?.upInfo?.up?.nickname
        details?.upInfo?.up?.avatar?.run { ImageLoader.loadUrlDefault(mActivity,this, binding.upAvatarIv) }
        binding.llNetworkType.visibility = if (details?.detail?.networkingText.isNullOrEmpty())View.GONE else View.VISIBLE
        binding.tvNetworkType.text = details?.detail?.networkingText
        binding.llApplicableAge.visibility = if (details?.detail?.ageAppropriate.isNullOrEmpty())View.GONE else View.VISIBLE
        binding.tvApplicableAge.text = details?.detail?.ageAppropriate
    }
    /**
     * Destroys whichever ad objects were kept by the load callbacks; a network that never loaded
     * leaves its field null, and run skips it. The RxBus subscription from initData is then
     * released.
     */
    override fun onDestroy() {
        super.onDestroy()
        ttExpressAd?.run { destroy() }
        nativeExpressAdView?.run { this.destroy() }
        RxBus.unsubscribe(mDisposable)
    }
}
