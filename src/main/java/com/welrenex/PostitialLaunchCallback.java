/*
 * One-shot callback that, on its first call, hides the close button in the container's window and
 * replaces the container's contents with a centred 150 dp progress spinner. It then opens a fixed
 * web page in a new task through an ACTION_VIEW intent. Later calls return without doing anything,
 * because the launched flag is set first.
 */
package com.welrenex;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

public class PostitialLaunchCallback implements Callback2<Void, Void> {

	public boolean launched; 
	public final AdRenderViewToken owner;

	public PostitialLaunchCallback(AdRenderViewToken adRenderViewToken) {
		owner=adRenderViewToken;

	}

	@Override
	public Void call(Void arg0) {
		if (!launched) {
			launched=true;
			View root=owner.container.getRootView();
			
			if (root instanceof ViewGroup) {
				// Searched from the root view, so the button may lie outside the container.
				View found=((ViewGroup)root).findViewById(ViewIds.closeButton);
				if (found!=null) {
					found.setVisibility(View.GONE);

				}

			}
			owner.container.removeAllViews();
			RelativeLayout.LayoutParams lp=new RelativeLayout.LayoutParams(DisplayUtils.dpToPx(AlternatingAdLoader.getContext(owner.loader).getResources(), 150), DisplayUtils.dpToPx(AlternatingAdLoader.getContext(owner.loader).getResources(), 150));
			lp.addRule(RelativeLayout.CENTER_IN_PARENT,RelativeLayout.TRUE);
			owner.container.addView(new ProgressBar(AlternatingAdLoader.getContext(owner.loader)),lp);
			
			Intent intent = new Intent(Intent.ACTION_VIEW);
			// NEW_TASK lets startActivity work from a context that is not an Activity, such as the
			// loader's.
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			
			intent.setData(Uri.parse("https://cdn.launch-demo.example/demoland.html"));
			
			AlternatingAdLoader.getContext(owner.loader).startActivity(intent);

		}
		return null;
	}

}
