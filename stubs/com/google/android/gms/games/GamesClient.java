/* Stand-in for Play Games' games client: it shows no popups. */
package com.google.android.gms.games;

import android.view.View;

public class GamesClient {

    public void setViewForPopups(View view) {
    }
}
