/*
 * Sets the activity's recent-tasks entry to the mini app's name and its icon with rounded corners.
 * It URL-decodes iconUrl and loads the drawable through MiniAppProxy with the given activity. It
 * then turns the drawable into a bitmap, rounds it, and applies it with page.activity. Any
 * Throwable is logged and swallowed, so a failed load leaves the task description unchanged.
 */
package app.gamepage;

import android.app.Activity;
import android.app.ActivityManager;
import android.graphics.Bitmap;

import androidx.core.graphics.drawable.RoundedBitmapDrawable;
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory;

import com.tencent.qqmini.sdk.core.proxy.ProxyManager;
import com.tencent.qqmini.sdk.core.utils.ImageUtil;
import com.tencent.qqmini.sdk.launcher.core.proxy.MiniAppProxy;
import com.tencent.qqmini.sdk.launcher.log.QMLog;
import com.tencent.qqmini.sdk.launcher.model.MiniAppInfo;

import java.net.URLDecoder;

public class TaskDescriptionUpdater implements Runnable
{
	public final GamePage page;
	public final Activity activity;
	public final MiniAppInfo info;
	
	public TaskDescriptionUpdater(final GamePage page, final MiniAppInfo info, final Activity activity)
	{
		this.page = page;
		this.info = info;
		this.activity = activity;
	}
	
	@Override
	public void run()
	{
		try {
			final String decode = URLDecoder.decode(info.iconUrl);
			Bitmap bitmap = ImageUtil.drawableToBitmap(ProxyManager.get(MiniAppProxy.class).getDrawable(activity, decode, 0, 0, null));
			// If no bitmap comes back, nothing is changed.
			if (bitmap != null) {
				// The corner radius is a quarter of the width; for example, a 192 px wide icon
				// gets a radius of 48.
				int radius = (int) (bitmap.getWidth() / 4.0f);
				RoundedBitmapDrawable circularBitmapDrawable = RoundedBitmapDrawableFactory.create(page.activity.getResources(), bitmap);
				circularBitmapDrawable.setCornerRadius(radius);
				circularBitmapDrawable.setAntiAlias(true);
				ActivityManager.TaskDescription taskDescription = new ActivityManager.TaskDescription(info.name, ImageUtil
						.drawableToBitmap(circularBitmapDrawable));
				page.activity.setTaskDescription(taskDescription);
				if (!bitmap.isRecycled()) {
					bitmap.recycle();
				}
			}
		} catch (Throwable th) {
			QMLog.e("GamePage", "changeWindowInfo exception.", th);
		}
	}
}
