/*
 * Builds TripCallActivity under Robolectric for each test, because JUnit makes a new instance per
 * test method. The tests check its toolbar, its floating button and navigation between
 * FirstFragment and SecondFragment. click performs a view click and then idles the main looper, so
 * work the click posts has run before the asserts.
 */
package com.elrotix.xlcabv3driver;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.navigation.fragment.NavHostFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TripCallActivityTest {
    private final TripCallActivity activity = Robolectric.buildActivity(TripCallActivity.class).setup().get();

    private void click(int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void toolbarIsTheActionBarAndFabShowsSnackbar() {
        activity.getSupportActionBar().setTitle("Trip");
        // A title set through the action bar shows on this toolbar only if setSupportActionBar was
        // given this toolbar.
        assertEquals("Trip", ((Toolbar) activity.findViewById(R.id.toolbar)).getTitle());
        click(R.id.fab);
        // The Snackbar's text view is found by the Material library's id once the Snackbar is in
        // the activity's view tree.
        assertEquals("Replace with your own action", ((TextView) activity.findViewById(com.google.android.material.R.id.snackbar_text)).getText().toString());
    }

    @Test
    public void buttonsMoveBetweenTheTwoFragments() {
        NavHostFragment host = (NavHostFragment) activity.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment);
        // The primary navigation fragment is the current destination: FirstFragment at start,
        // SecondFragment after button_first, then FirstFragment again after button_second.
        assertTrue(host.getChildFragmentManager().getPrimaryNavigationFragment() instanceof FirstFragment);
        click(R.id.button_first);
        assertTrue(host.getChildFragmentManager().getPrimaryNavigationFragment() instanceof SecondFragment);
        click(R.id.button_second);
        assertTrue(host.getChildFragmentManager().getPrimaryNavigationFragment() instanceof FirstFragment);
    }
}
