/*
 * Shows the activity_trip_call layout, installs its toolbar as the action bar, and gives its
 * floating action button the shared snackbar listener. Views are looked up through a lazily
 * created id-to-view cache.
 */
package com.elrotix.xlcabv3driver;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.util.HashMap;

public final class TripCallActivity extends AppCompatActivity {
    private HashMap viewCache;

    /**
     * Each id is looked up once and stored under its boxed value. A null result is stored too, but
     * it reads as a miss, so the lookup repeats on the next call.
     */
    public View findCachedView(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }

        View view = (View)this.viewCache.get(id);
        if (view == null) {
            view = this.findViewById(id);
            this.viewCache.put(id, view);
        }

        return view;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_trip_call);
        // setContentView must come first; otherwise findViewById finds nothing and the cache would
        // store null.
        Toolbar toolbar = (Toolbar)this.findCachedView(R.id.toolbar);
        this.setSupportActionBar(toolbar);
        ((FloatingActionButton)this.findCachedView(R.id.fab)).setOnClickListener(TripCallClickListener.INSTANCE);
    }
}
