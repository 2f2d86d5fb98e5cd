/*
 * Builds the rate question in code: the given message, a five-star bar that moves in whole stars,
 * and Later before Rate. When Rate is clicked, RateThisAppDialog compares the stars with
 * minimumStarsForGPlay.
 */
package com.ixtenix.funnetworks.ui.dialog;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

/** The rate question: the message, five stars and Rate / Later buttons. */
public class RateThisAppView extends LinearLayout {

    final TextView message;
    final RatingBar stars;
    final Button rate;
    final Button later;
    /**
     * Defaults to 1, so any rating of one star or more opens the store page, and 0 does not.
     * Example: set to 4, a 3-star rating only closes the dialog.
     */
    int minimumStarsForGPlay = 1;

    public RateThisAppView(Context context, String text) {
        super(context);
        setOrientation(VERTICAL);
        setPadding(32, 32, 32, 32);
        setBackgroundColor(Color.WHITE);
        message = new TextView(context);
        message.setText(text);
        message.setTextColor(Color.BLACK);
        addView(message);
        stars = new RatingBar(context);
        stars.setNumStars(5);
        // Whole steps keep the rating a whole number from 0 to 5, which matches the int threshold.
        stars.setStepSize(1);
        // Tints the empty stars gray.
        stars.setProgressBackgroundTintList(ColorStateList.valueOf(Color.GRAY));
        addView(stars, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        LinearLayout buttons = new LinearLayout(context);
        later = new Button(context);
        later.setText("Later");
        rate = new Button(context);
        rate.setText("Rate");
        buttons.addView(later);
        buttons.addView(rate);
        addView(buttons);
    }

    /** A rating of at least this many stars leads to the store page. */
    public void setMinimumStarsForGPlay(int stars) {
        minimumStarsForGPlay = stars;
    }

    public void setTextColor(String color) {
        message.setTextColor(Color.parseColor(color));
    }
}
