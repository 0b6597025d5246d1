/*
 * Provides one shared click listener that shows a long snackbar carrying a placeholder action.
 */
package com.elrotix.xlcabv3driver;

import android.view.View;

import com.google.android.material.snackbar.Snackbar;

final class TripCallClickListener implements View.OnClickListener {
    public static final TripCallClickListener INSTANCE;

    @Override
    public final void onClick(View it) {
        // A duration of 0 equals Snackbar.LENGTH_LONG.
        Snackbar snackbar = Snackbar.make(it, "Replace with your own action", 0);
        snackbar.setAction("Action", null);
        snackbar.show();
    }

    static {
        TripCallClickListener listener = new TripCallClickListener();
        INSTANCE = listener;
    }
}
