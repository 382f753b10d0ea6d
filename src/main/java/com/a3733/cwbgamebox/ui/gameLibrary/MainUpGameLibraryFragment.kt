/*
 * Fragment for the game library page. It pads its layout below the status bar, wires the search
 * and sandbox-manage buttons, and embeds an UpIndexFragment. If sandbox imports are pending, it
 * runs them on a background thread and shows an import panel. ImportProgressListener moves
 * progress updates onto the UI thread, and on completion it marks migration done in
 * PreferenceStore so later showings hide the panel. A GuideItem bus subscription forwards guide
 * popups to the child fragment and is released in onDestroyView. Pause, resume and backToTop are
 * passed on to the child.
 */
package com.a3733.cwbgamebox.ui.gameLibrary

import app.account.PreferenceStore
import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import com.a3733.cwbgamebox.ui.base.BaseVBFragment
import com.a3733.cwbgamebox.ui.home.UpIndexFragment
import com.a3733.cwbgamebox.utils.SandboxMagic
import com.a3733.gamebox.R
import com.a3733.gamebox.bean.rxbus.RxBusBaseMessage
import com.a3733.gamebox.databinding.FragmentMainUpGameLibraryBinding
import com.a3733.gamebox.ui.game.SearchActivity
import com.jakewharton.rxbinding2.view.RxView
import fragment.FragmentReplacer
import io.reactivex.disposables.Disposable
import app.model.GuideItem
import bus.RxBus
import app.importer.SandBoxImporter
import listener.BackToTopable
import util.DensityUtil
import util.ToastUtil
import app.view.bindClickNoFast
import java.util.concurrent.TimeUnit

class MainUpGameLibraryFragment : BaseVBFragment<FragmentMainUpGameLibraryBinding>(), BackToTopable {

    companion object {
        fun newInstance() = MainUpGameLibraryFragment()
    }

    /**
     * Assigned in onViewCreated. backToTop, onPause, onResume and the guide subscriber all
     * dereference it, so they depend on the view having been created first.
     */
    lateinit var fragment: UpIndexFragment

    /**
     * Holds the GuideItem subscription made in initRxBus so that onDestroyView can release it.
     */
    var disposable: Disposable? = null

    override fun getLayoutId(): Int {
        return R.layout.fragment_main_up_game_library
    }

    @SuppressLint("CheckResult")
    override fun onViewCreated(view: View?, container: ViewGroup?, savedInstanceState: Bundle?) {
        val statusBarHeight = DensityUtil.getStatusBarHeight(resources)
        binding.ll.setPadding(0, statusBarHeight, 0, 0)

        // The click event id is prefixed through buildEventId, so here it becomes "M3_SEARCH".
        binding.llSearch.bindClickNoFast(buildEventId("SEARCH")) {
            SearchActivity.start(mActivity, binding.llSearch);
        }

        initRxBus()

        // throttleFirst lets only the first tap within any 500 ms window open the management
        // screen.
        RxView.clicks(binding.ivSandBoxManage)
            .throttleFirst(500, TimeUnit.MILLISECONDS)
            .subscribe {
                SandBoxManageActivity.start(mActivity)
            }

        fragment = UpIndexFragment.newInstance("100");
        FragmentReplacer.replace(childFragmentManager, fragment, R.id.fl);

        checkDataImport()
    }

    fun buildEventId(event: String): String {
        return "M3_$event"
    }

    /**
     * Acts only while the panel is visible. The panel hides 1000 ms later, unless the activity is
     * finishing by then.
     */
    fun hideImportPanelDelayed() {
        if (binding.llShowDataImport.visibility == View.VISIBLE) {
            binding.llShowDataImport.postDelayed({
                if (activity?.isFinishing == false) {
                    binding.llShowDataImport.visibility = View.GONE
                }
            }, 1000)
        }
    }

    @SuppressLint("SetTextI18n")
    fun checkDataImport() {
        // A null pending list counts as size 0, so the panel is hidden. SandboxMagic reports
        // through the listener from this worker thread, not from the UI thread.
        if (SandBoxImporter.getInstance().getPendingImports(mActivity)?.size ?: 0 > 0) {
            binding.llShowDataImport.visibility = View.VISIBLE
            binding.dataImportProgressBar.visibility = View.VISIBLE

            Thread {
                SandboxMagic.importApps(mActivity, ImportProgressListener(this))
            }.start()
        } else {
            binding.llShowDataImport.visibility = View.GONE
        }
    }

    override fun backToTop() {
        fragment.backToTop()
    }

    fun initRxBus() {
        disposable = RxBus.getInstance().toObservable(GuideItem::class.java)
            .subscribe { guideItem ->
                if (PreferenceStore.getInstance().isShowAssistSpaceNewGuide && guideItem != null) {
                    val anchorView = guideItem.anchorView
                    if (anchorView != null) {
                        fragment.showSandBoxUserGuidePopWindow(
                            anchorView,
                            guideItem.guideImg,
                            guideItem.thumbUrl
                        );
                    }
                }
            }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        RxBus.unsubscribe(disposable)
    }

    override fun onPause() {
        super.onPause();
        fragment.onPause();
    }

    override fun onResume() {
        super.onResume();
        fragment.onResume();
    }

    override fun onShownChanged(isShown: Boolean, isFirstShown: Boolean) {
        super.onShownChanged(isShown, isFirstShown)

        // The flag is set by onImportComplete, so once migration is done, every showing hides the
        // panel after the delay.
        if (isShown && PreferenceStore.getInstance().isAssistSpaceDataMigrateDone) {
            hideImportPanelDelayed()
        }

        // On showings after the first, posts a bus message carrying whether the child list's
        // back-to-top button is visible. The value is null when the child has no recyclerView.
        if (isShown && !isFirstShown) {
            RxBus.getInstance().post(
                RxBusBaseMessage(
                    10010,
                    fragment.recyclerView?.isBackToTopVisible
                )
            )
        }
    }

    /**
     * Keeps a direct reference to the fragment. While the fragment has no activity, runOnUiThread
     * is not reached and that update is skipped.
     */
    class ImportProgressListener(val mMainUpGameLibraryFragment: MainUpGameLibraryFragment) :
        SandBoxImporter.ProgressCallback {
        override fun onProgress(current: Int, total: Int) {
            mMainUpGameLibraryFragment.activity?.runOnUiThread {
                updateImportProgress(
                    mMainUpGameLibraryFragment,
                    current,
                    total
                )
            }
        }

        override fun onComplete() {
            mMainUpGameLibraryFragment.activity
                ?.runOnUiThread { onImportComplete(mMainUpGameLibraryFragment) }
        }

        companion object {
            fun updateImportProgress(
                mainUpGameLibraryFragment: MainUpGameLibraryFragment,
                current: Int,
                total: Int
            ) {
                // For current 3 and total 10, the text reads "进度：3/10".
                mainUpGameLibraryFragment.binding.tvImportProgress.text =
                    "进度：$current/$total"
                mainUpGameLibraryFragment.binding.tvImportDesc.visibility = View.VISIBLE
            }

            /**
             * Runs on the UI thread. Switches the panel to its finished state and shows a toast.
             * Hides the panel only if the fragment is visible, and otherwise leaves that to
             * onShownChanged through the flag set below.
             */
            fun onImportComplete(mainUpGameLibraryFragment: MainUpGameLibraryFragment) {
                mainUpGameLibraryFragment.binding.tvImportDesc.visibility = View.GONE
                mainUpGameLibraryFragment.binding.dataImportProgressBar.visibility = View.GONE
                mainUpGameLibraryFragment.binding.tvImportProgress.text =
                    "辅助空间历史应用已导入成功"
                ToastUtil.showToast(
                    mainUpGameLibraryFragment.requireActivity(),
                    "辅助空间历史应用导入成功"
                )
                if (mainUpGameLibraryFragment.isVisible) {
                    mainUpGameLibraryFragment.hideImportPanelDelayed()
                }
                // Broadcasts a completion message on the bus before the migration flag is stored.
                RxBus.getInstance().post(RxBusBaseMessage(10007, null))
                PreferenceStore.getInstance().setAssistSpaceDataMigrateDone(true)
            }
        }
    }
}
