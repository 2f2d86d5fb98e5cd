/*
 * Click handler that acts on the first click only. It hides a marked view in the root, replaces
 * the layout's contents with a centred 150 dp progress spinner, and opens a fixed web page with
 * ACTION_VIEW.
 */
package com.welrenex;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

public class DemoLinkClickListener implements View.OnClickListener {

	public final AlternatingAdLoader host;
	public final RelativeLayout layout;
	public boolean clicked;

	public DemoLinkClickListener(final AlternatingAdLoader inHost, final RelativeLayout inLayout) {
		host = inHost;
		layout = inLayout;
	}

	@Override
	public void onClick(final View v) {
		// The clicked flag turns later clicks into no-ops, so the page is opened at most once.
		if (!clicked) {
			clicked = true;
			final View dm = layout.getRootView();
			// The root is searched only if it is a ViewGroup, and a missing view with that id is
			// ignored.
			if (dm instanceof ViewGroup) {
				final View toHide = ((ViewGroup) dm).findViewById(ViewIds.hideOnDemoClick);
				if (toHide != null) {
					toHide.setVisibility(View.GONE);
				}
			}
			
			layout.removeAllViews();
			final RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(DisplayUtils.dpToPx(AlternatingAdLoader.getContext(host).getResources(), 150), DisplayUtils.dpToPx(AlternatingAdLoader.getContext(host).getResources(), 150));
			lp.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
			layout.addView(new ProgressBar(AlternatingAdLoader.getContext(host)), lp);
			final Intent i = new Intent(Intent.ACTION_VIEW);
			// FLAG_ACTIVITY_NEW_TASK lets startActivity work even if the context from
			// AlternatingAdLoader is not an Activity.
			i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			i.setData(Uri.parse("https://cdn.example/demoland.html"));
			AlternatingAdLoader.getContext(host).startActivity(i);
		}

	}

}
