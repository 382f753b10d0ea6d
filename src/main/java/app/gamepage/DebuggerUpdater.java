/*
 * Lazily builds a debugger overlay on the game page the first time it runs: a small panel in the
 * top-right corner holding a status text and an end button, plus a full-screen translucent mask
 * view. It writes debuggerLayout, statusTextView, endButton and maskView onto GamePage, and the
 * null check on debuggerLayout makes later runs reuse those views instead of adding new ones. Each
 * run then replaces the status text, shows a toast and sets whether the mask is shown. Because it
 * adds and changes views, it has to run on the main thread.
 */
package app.gamepage;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tencent.qqmini.minigame.R;
import util.DensityUtil;
import com.tencent.qqmini.sdk.widget.MiniToast;

import qm_m.qm_a.qm_b.qm_a.qm_j;

public class DebuggerUpdater implements Runnable
{
	public final GamePage page;
	public final String statusText;
	public final String toastText;
	public final boolean visible;
	
	public DebuggerUpdater(final GamePage page, final String statusText, final String toastText, final boolean visible)
	{
		this.page = page;
		this.statusText = statusText;
		this.toastText = toastText;
		this.visible = visible;
	}
	
	@Override
	public void run()
	{
		if (page.debuggerLayout == null) {
			// The panel is 140 by 25 dp, converted to pixels for the activity's screen density,
			// with a 50 dp top margin and a 10 dp right margin.
			final RelativeLayout.LayoutParams debuggerLayoutParams = new RelativeLayout.LayoutParams(DensityUtil.dp2px(page.activity, 140.0f), DensityUtil.dp2px(page.activity, 25.0f));
			debuggerLayoutParams.setMargins(0, DensityUtil.dp2px(page.activity, 50.0f), DensityUtil.dp2px(page.activity, 10.0f), 0);
			// align to the parent's top and right edges
			debuggerLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP, 1);
			debuggerLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, 1);
			// Inflated with a null parent, so its size and position come only from
			// debuggerLayoutParams when it is added to rootView.
			page.debuggerLayout = (ViewGroup) LayoutInflater.from(page.activity).inflate(R.layout.mini_sdk_game_debugger_layout, (ViewGroup) null);
			page.rootView.addView(page.debuggerLayout, debuggerLayoutParams);
			page.statusTextView = (TextView) page.debuggerLayout.findViewById(R.id.debugger_status_tv);
			page.endButton = (TextView) page.debuggerLayout.findViewById(R.id.debugger_end_btn);
			page.endButton.setOnClickListener(new qm_j(page));
			// The mask is added after the panel, so it is drawn above it in rootView.
			page.maskView = new View(page.activity);
			final RelativeLayout.LayoutParams maskLayoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
			page.maskView.setBackgroundColor(page.activity.getResources().getColor(R.color.mini_sdk_color_hei_trans_8));
			page.rootView.addView(page.maskView, maskLayoutParams);
		}
		// A null or empty statusText leaves the previous text in place.
		if (page.statusTextView != null && !TextUtils.isEmpty(statusText)) {
			page.statusTextView.setText(statusText);
		}
		if (!TextUtils.isEmpty(toastText)) {
			MiniToast.makeText(page.activity, toastText, 0).show();
		}
		// maskView is non-null only once setup has run, and GONE also removes it from layout.
		if (page.maskView != null) {
			page.maskView.setVisibility(visible ? View.VISIBLE : View.GONE);
		}
	}
}
