/*
 * Switches the game page to landscape when its package asks for landscape and the activity is not
 * already locked to it. Otherwise it returns early, as it also does when the activity is no longer
 * usable. First it stores the game view's long and short screen sides in qm_a and qm_b along with
 * the display metrics. It then asks the navigation bar for a landscape layout, and only after that
 * requests the orientation change.
 */
package app.gamepage;

import android.app.Activity;
import android.content.pm.ActivityInfo;

import com.tencent.mobileqq.triton.filesystem.GamePackage;
import com.tencent.qqmini.sdk.launcher.AppLoaderFactory;
import com.tencent.qqmini.sdk.launcher.log.QMLog;
import com.tencent.qqmini.sdk.launcher.ui.BaseGameNavigationBar;
import com.tencent.qqmini.sdk.launcher.utils.LiuHaiUtils;
import com.tencent.qqmini.sdk.utils.ViewUtils;

import qm_m.qm_a.qm_b.qm_a.qm_A.qm_9;

/**
 * 适配全面屏和刘海屏的Runnable
 */
public class LandscapeAdjuster implements Runnable
{
	public final GamePage page;
	
	public LandscapeAdjuster(final GamePage page)
	{
		this.page = page;
	}
	
	@Override
	public void run()
	{
		final Activity activity = page.activity;
		if (ViewUtils.isActivityInvalid(activity)) {
			return;
		}
		boolean needChangeRequestedOrientation = page.orientation == GamePackage.Orientation.LANDSCAPE && activity.getRequestedOrientation() != ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;
		QMLog.d("GamePage", "adjustView: toLandscape =" + needChangeRequestedOrientation
				+ ", orientation = " + activity.getRequestedOrientation());
		if (!needChangeRequestedOrientation) {
			return;
		}
		qm_9 gameView = page.gameView;
		if (gameView != null) {
			int screenWidth = ViewUtils.getScreenWidth();
			int screenHeight = ViewUtils.getScreenHeight();
			// Example: a 1080 by 2340 portrait screen gives width 1080 and height 2340, and with a
			// valid notch a status bar of 80 raises the height to 2420; a 2340 by 1080 screen
			// gives the same 1080 and 2340 and skips the notch step.
			int gameEngineWidth = Math.min(screenWidth, screenHeight);
			int gameEngineHeight = Math.max(screenWidth, screenHeight);
			if (screenWidth > screenHeight) {
				gameEngineHeight = screenWidth;
				gameEngineWidth = screenHeight;
			} else if (LiuHaiUtils.isLiuHaiUseValid()) {
				gameEngineHeight = LiuHaiUtils.getStatusBarHeight(gameView.getContext()) + gameEngineHeight;
			}
			gameView.qm_a = gameEngineHeight;
			gameView.qm_b = gameEngineWidth;
			gameView.qm_c = AppLoaderFactory.g().getContext().getResources().getDisplayMetrics();
		}
		BaseGameNavigationBar navigationBar = page.navigationBar;
		if (navigationBar != null) {
			navigationBar.requestLandscapeLayout();
		}
		// Requested last, so the sizes and navigation bar layout are already in place when the
		// rotation happens.
		activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
	}
}
