/*
 * Builds the push question in code as a white vertical layout: title, message, then a row with No
 * before Yes. The view fields are package-private so that O7PushDialog can attach click listeners
 * to the buttons.
 */
package com.ixtenix.funnetworks.ui.dialog;

import android.content.Context;
import android.graphics.Color;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

/** The push subscription question: a title, a message and Yes / No buttons. */
public class O7PushDialogView extends LinearLayout {

    final TextView title;
    final TextView message;
    final Button yes;
    final Button no;

    public O7PushDialogView(Context context) {
        super(context);
        setOrientation(VERTICAL);
        // setPadding takes pixels, not density-independent units.
        setPadding(32, 32, 32, 32);
        setBackgroundColor(Color.WHITE);
        title = addText(context, "Stay in the loop", 20);
        message = addText(context, "Allow notifications to hear about news and gifts?", 16);
        LinearLayout buttons = new LinearLayout(context);
        no = new Button(context);
        no.setText("No");
        yes = new Button(context);
        yes.setText("Yes");
        buttons.addView(no);
        buttons.addView(yes);
        addView(buttons);
    }

    public void setTitleColor(String color) {
        // Color.parseColor accepts strings such as "#RRGGBB" and throws IllegalArgumentException
        // on a color it cannot parse.
        title.setTextColor(Color.parseColor(color));
    }

    public void setMessageColor(String color) {
        message.setTextColor(Color.parseColor(color));
    }

    private TextView addText(Context context, String text, int size) {
        TextView view = new TextView(context);
        view.setText(text);
        // setTextSize with one argument uses scaled pixels, so the sizes 20 and 16 follow the
        // user's font-size setting.
        view.setTextSize(size);
        view.setTextColor(Color.BLACK);
        addView(view);
        return view;
    }
}
