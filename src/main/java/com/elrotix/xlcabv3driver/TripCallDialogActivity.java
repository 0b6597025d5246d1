/*
 * Logs its creation and then immediately finishes itself by acting as if back were pressed.
 */
package com.elrotix.xlcabv3driver;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;

public final class TripCallDialogActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.d("FLUTTER", "TripCallDialogActivity:onCreate:");
        // The default back handling of Activity finishes it, so nothing stays on screen.
        this.onBackPressed();
    }
}
