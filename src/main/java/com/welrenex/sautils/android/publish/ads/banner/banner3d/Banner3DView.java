/*
 * Builds an ad banner as a RelativeLayout: the constructor picks a template size from the given
 * point, creates an icon, title, description, star rating and action button, and lays them out
 * with id-based rules that differ per template. The setters fill these views with content after
 * construction, so each relies on the constructor having created its view. setDescription formats
 * text into two lines through splitText. getTemplateBySize is called once, before any child view
 * is made, so the layout does not change with later content.
 */
package com.welrenex.sautils.android.publish.ads.banner.banner3d;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.RoundRectShape;
import android.graphics.drawable.shapes.Shape;
import android.text.TextUtils.TruncateAt;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.welrenex.sautils.android.publish.widget.StarRatingView;
import com.welrenex.sautils.android.publish.adsCommon.PublisherConfig;
import com.welrenex.sautils.android.publish.adsCommon.util.ViewUtils;
import com.welrenex.sautils.common.util.CommonUtils;

public final class Banner3DView extends RelativeLayout
{
	/**
	 * Template tiers tested in the switches below; getTemplateBySize chooses one from the banner
	 * size.
	 */
	enum TemplateSize {
		XS, S, M, L, XL
	}

	/**
	 * Banner size given to the constructor; it decides the template and scales the title and
	 * description widths.
	 */
	private Point screenSize;

	private ImageView iconView;

	private TextView titleView;

	private TextView descriptionView;
	
	private StarRatingView ratingView;

	/**
	 * Text view drawn as a rounded button; its label comes from setButtonText.
	 */
	private TextView actionButton;

	public Banner3DView(Context context, Point size)
	{
		super(context);

		this.screenSize = size;

		Context ctx = getContext();

		// Read before any child is built because every switch below depends on it.
		TemplateSize template = this.getTemplateBySize();

		// A vertical gradient from the configured top colour to the bottom colour fills the whole
		// banner.
		setBackgroundDrawable(new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM,
				new int[] { PublisherConfig.getInstance().getBackgroundGradientTop(), PublisherConfig.getInstance().getBackgroundGradientBottom() }));

		setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));

		// Each value below converts the dp figure passed to dpToPx into pixels, so _1dp holds 2
		// dp, _4dp holds 5 dp and _112dp holds 90 dp; go by the argument, not the name.
		int _1dp = ViewUtils.dpToPx(ctx, 2);
		int _2dp = ViewUtils.dpToPx(ctx, 3);
		int _3dp = ViewUtils.dpToPx(ctx, 4);
		int _4dp = ViewUtils.dpToPx(ctx, 5);
		int _5dp = ViewUtils.dpToPx(ctx, 6);
		int _7dp = ViewUtils.dpToPx(ctx, 8);
		int _8dp = ViewUtils.dpToPx(ctx, 10);
		int _18dp = ViewUtils.dpToPx(ctx, 20);
		int _80dp = ViewUtils.dpToPx(ctx, 84);
		int _112dp = ViewUtils.dpToPx(ctx, 90);
		this.setPadding(_4dp, 0, _4dp, 0);

		this.setTag(this);


			iconView = new ImageView(ctx);

			// Ids 1 to 5 let the RelativeLayout rules below refer to sibling views; the rating
			// rule uses the literal 1 for this icon.
			iconView.setId(1);

			// Square icon of 90 dp in pixels, centred vertically; setIconSize and setImageWithSize
			// later resize these same params.
			RelativeLayout.LayoutParams labelLayout1 = new RelativeLayout.LayoutParams(_112dp,

					_112dp);

			labelLayout1.addRule(RelativeLayout.CENTER_VERTICAL);

			iconView.setLayoutParams(labelLayout1);

			titleView = new TextView(ctx);

			titleView.setId(2);

			RelativeLayout.LayoutParams labelLayout2 = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,

					ViewGroup.LayoutParams.WRAP_CONTENT);

			labelLayout2.addRule(CommonUtils.getRtlCompatValue(RelativeLayout.END_OF), iconView.getId());

			labelLayout2.addRule(RelativeLayout.CENTER_HORIZONTAL);

			titleView.setLayoutParams(labelLayout2);

			titleView.setTextColor(PublisherConfig.getInstance().getTitleTextColor());

			titleView.setGravity(CommonUtils.getRtlCompatValue(Gravity.START));

			titleView.setBackgroundColor(Color.TRANSPARENT);

			// Only text size, bottom padding and width change per tier; L and XL keep a
			// wrap-content width.
			switch (template)
			{

			case XL:

			case L:

				titleView.setTextSize(22);

				titleView.setPadding(_2dp, 0, 0, _4dp);

				break;

			case M:

				titleView.setTextSize(17);

				titleView.setPadding(_2dp, 0, 0, _1dp);

				// The params object is already attached to titleView, so changing its width here
				// still takes effect. The screen width is treated as dp: for x = 400, 400 × 0.65 =
				// 260 dp, then converted to pixels.
				labelLayout2.width = ViewUtils.dpToPx(this.getContext(), (int) (screenSize.x * 0.65));

				break;

			case S:

			case XS:

				titleView.setTextSize(17);

				titleView.setPadding(_2dp, 0, 0, _1dp);

				// Smaller tiers get 55 percent instead: x = 300 gives 165 dp.
				labelLayout2.width = ViewUtils.dpToPx(this.getContext(), (int) (screenSize.x * 0.55));

				break;

			}

			titleView.setSingleLine(true);

			titleView.setEllipsize(TruncateAt.END);

			ViewUtils.applyTextStyle(titleView, PublisherConfig.getInstance().getTitleTextStyle());

			descriptionView = new TextView(ctx);

			descriptionView.setId(3);

			RelativeLayout.LayoutParams descriptionLayout = new RelativeLayout.LayoutParams(

					ViewGroup.LayoutParams.MATCH_PARENT,

					ViewGroup.LayoutParams.WRAP_CONTENT);

			descriptionLayout.addRule(CommonUtils.getRtlCompatValue(RelativeLayout.END_OF), iconView.getId());

			descriptionLayout.addRule(RelativeLayout.BELOW, titleView.getId());

			descriptionLayout.setMargins(0, 0, 0, _4dp);

			descriptionView.setLayoutParams(descriptionLayout);

			descriptionView.setTextColor(PublisherConfig.getInstance().getDescriptionTextColor());

			descriptionView.setTextSize(18);

			// Two lines are reserved whether or not the text fills them, matching the two-line
			// text that setDescription builds.
			descriptionView.setMaxLines(2);

			descriptionView.setLines(2);

			descriptionView.setSingleLine(false);

			descriptionView.setEllipsize(TruncateAt.MARQUEE);

			descriptionView.setHorizontallyScrolling(true);

			descriptionView.setPadding(_2dp, 0, 0, 0);

			ratingView = new StarRatingView(getContext());

			ratingView.setId(5);

			RelativeLayout.LayoutParams ratingLayout = new RelativeLayout.LayoutParams(

					RelativeLayout.LayoutParams.WRAP_CONTENT,

					RelativeLayout.LayoutParams.WRAP_CONTENT);

			// Small tiers put the rating after the icon with its bottom aligned to the icon; L and
			// XL put it after the title and narrow the description to 60 percent of the width
			// treated as dp.
			switch (template)

			{

			case XS:

			case S:

			case M:

				ratingLayout.addRule(CommonUtils.getRtlCompatValue(RelativeLayout.END_OF), iconView.getId());

				ratingLayout.addRule(RelativeLayout.ALIGN_BOTTOM, 1);

				break;

			case L:

			case XL:

				ratingLayout.addRule(CommonUtils.getRtlCompatValue(RelativeLayout.END_OF), titleView.getId());

				descriptionLayout.width = ViewUtils.dpToPx(this.getContext(), (int) (screenSize.x * 0.6));

				break;

			}

			ratingLayout.setMargins(_2dp, _7dp, _2dp, 0);

			ratingView.setLayoutParams(ratingLayout);

			actionButton = new TextView(ctx);

			RelativeLayout.LayoutParams buttonLayout = new RelativeLayout.LayoutParams(

					ViewGroup.LayoutParams.WRAP_CONTENT,

					ViewGroup.LayoutParams.WRAP_CONTENT);

			// XL and L put the button after the description, centred vertically, with a start
			// margin of 7 × 20 dp = 140 dp for XL against 20 dp for L; smaller tiers put it after
			// the title with smaller text.
			switch (template)

			{

			case XL:

				buttonLayout.addRule(CommonUtils.getRtlCompatValue(RelativeLayout.END_OF), descriptionView.getId());

				buttonLayout.addRule(RelativeLayout.CENTER_VERTICAL);

				buttonLayout.setMargins(_18dp * 7, 0, 0, 0);

				actionButton.setTextSize(26);

				break;

			case L:

				buttonLayout.addRule(CommonUtils.getRtlCompatValue(RelativeLayout.END_OF), descriptionView.getId());

				buttonLayout.addRule(RelativeLayout.CENTER_VERTICAL);

				buttonLayout.setMargins(_18dp, 0, 0, 0);

				actionButton.setTextSize(26);

				break;

			case M:

			case S:

			case XS:

				actionButton.setTextSize(13);

				buttonLayout.addRule(CommonUtils.getRtlCompatValue(RelativeLayout.END_OF), titleView.getId());

				buttonLayout.addRule(RelativeLayout.CENTER_VERTICAL);

				break;

			}

			actionButton.setPadding(_5dp, _5dp, _5dp, _5dp);

			actionButton.setLayoutParams(buttonLayout);

			// Must run after actionButton is created; the label starts as the false case.
			this.setButtonText(false);

			actionButton.setTextColor(Color.WHITE);

			actionButton.setTypeface(null, Typeface.BOLD);

			actionButton.setId(4);

			actionButton.setShadowLayer(2.5f, -3f, 3f, 0xFF767676);

			// Radii of 10 px are given for all four corners, but the overridden onDraw draws its
			// own round rect, filled and stroked with a shadow, inset 1 px from each canvas edge.
			actionButton.setBackgroundDrawable(new ShapeDrawable(new RoundRectShape(new float[] { 10, 10, 10, 10, 10, 10, 10, 10 }, null, null)) {
				@Override

				protected void onDraw(Shape shape, Canvas canvas, Paint paint)

				{

					// x is zero, so the rect runs from (1, 1) to (width - 1, height - 1).
					float x = 0;

					paint.setStrokeWidth(1);

					paint.setAntiAlias(true);

					paint.setShadowLayer(1, 1, 1, 0xFF777676);

					paint.setStyle(Paint.Style.FILL_AND_STROKE);

					RectF rect = new RectF(x + 1, 1, canvas.getWidth() + x - 1, canvas.getHeight() + x - 1);

					canvas.drawRoundRect(rect, 10, 10, paint);

				}

			});

			// Icon and title are added for every tier since the title, description, rating and
			// button rules all refer to their ids.
			this.addView(iconView);

			this.addView(titleView);

			// The description is only shown on the larger templates
			switch (template)

			{

			case XS:

			case S:

			case M:

				this.addView(actionButton);

				break;

			case L:

			case XL:

				this.addView(actionButton);

				this.addView(descriptionView);

				break;

			}

			this.addView(ratingView);

	}



	public void setText(String title)
	{
		titleView.setText(title);
	}

	public void setImage(Bitmap imageBitmap)
	{
		iconView.setImageBitmap(imageBitmap);
	}

	/**
	 * Shows the platform's default app icon and resizes it; the params are the RelativeLayout ones
	 * from the constructor, so the vertical centring rule stays.
	 */
	public void setIconSize(int width, int height)
	{
		iconView.setImageResource(android.R.drawable.sym_def_app_icon);
		ViewGroup.LayoutParams params = iconView.getLayoutParams();
		params.width = width;
		params.height = height;
		iconView.setLayoutParams(params);
	}

	public void setRating(float rating)
	{
		// A NullPointerException from the rating view is caught and dropped, so the call returns
		// normally.
		try
		{
			ratingView.setRating(rating);
		}
		catch(NullPointerException e)
		{
		}
	}

	/**
	 * Works like setIconSize but shows the given bitmap instead of the default icon.
	 */
	public void setImageWithSize(Bitmap imageBitmap, int width, int height)
	{
		iconView.setImageBitmap(imageBitmap);
		ViewGroup.LayoutParams params = iconView.getLayoutParams();
		params.width = width;
		params.height = height;
		iconView.setLayoutParams(params);
	}

	public void setDescription(String description)
	{
		// Null or empty text leaves the previous description in place. Otherwise line one is the
		// first chunk from splitText and line two the first chunk of the remainder, so text past
		// about 110 characters is dropped.
		if(description != null && description.compareTo("") != 0) {
			String[] out = splitText(description);

			String join;
			// Text of 55 characters or fewer gives a null remainder, so the second line is empty.
			if(out[1] != null){
				join = splitText(out[1])[0];
			} else {
				join = "";
			}
			// A 120-character description gets "..." after its second line; one of 109 characters
			// does not.
			if(description.length() >= 110){
				join += "...";
			}
			descriptionView.setText(out[0] + "\n" + join);
		}
	}

	/** Splits the text at the last space within its first 55 characters; the second part is null for short text. */
	private static String[] splitText(String description) {
		String[] out = new String[2];

		int chars = description.length();

		// Text of exactly 55 characters is not split.
		if (chars > 55) {

			int breakPos = 55;
			int skip = 0;
			char[] breakListener = description.substring(0, 55).toCharArray();

			// Scans back from index 53 and stops before index 0. With no space found the cut falls
			// at 55, and the character at index 55 starts the second part.
			for (int i = breakListener.length - 2; i > 0; --i) {

				if (breakListener[i] == ' ') {

					breakPos = i;
					skip = 1;

					break;

				}

			}

			// Example: with the last space before 55 at index 40, out[0] holds characters 0 to 39
			// and out[1] starts at 41, since skip drops the space.
			out[0] = description.substring(0, breakPos);

			out[1] = description.substring(breakPos + skip,
					description.length());

		} else {
			out[0] = description;
			out[1] = null;
		}

		return out;
	}

	private TemplateSize getTemplateBySize()
	{
		// Starts at S and moves up each time either dimension exceeds the next preset's width or
		// height; checks run from SMALL to LARGE so the last one passed wins. A banner wider than
		// SMALL but within MEDIUM on both sides gives M.
		TemplateSize size = TemplateSize.S;

		if(screenSize.x > Banner3DSize.Size.SMALL.getSize().getWidth() || screenSize.y > Banner3DSize.Size.SMALL.getSize().getHeight())
		{
			size = TemplateSize.M;
		}

		if(screenSize.x > Banner3DSize.Size.MEDIUM.getSize().getWidth() || screenSize.y > Banner3DSize.Size.MEDIUM.getSize().getHeight())
		{
			size = TemplateSize.L;
		}

		if(screenSize.x > Banner3DSize.Size.LARGE.getSize().getWidth() || screenSize.y > Banner3DSize.Size.LARGE.getSize().getHeight())
		{
			size = TemplateSize.XL;
		}

		return size;
	}

	/**
	 * Shows "OPEN" for true and "DOWNLOAD" for false; the constructor calls it with false.
	 */
	public void setButtonText(boolean open)
	{
		if(open)
			actionButton.setText("OPEN");
		else
			actionButton.setText("DOWNLOAD");
	}
}
