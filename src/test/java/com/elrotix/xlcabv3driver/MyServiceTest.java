/*
 * Creates MyService under Robolectric and checks the foreground notification it starts with: its
 * channel, id, title, text and icon. It also checks that onBind returns null.
 */
package com.elrotix.xlcabv3driver;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MyServiceTest {
    @Test
    public void createdServiceRunsInTheForegroundOnItsChannel() {
        // Only create() runs, so the channel and the foreground start are expected from onCreate
        // alone, not from onStartCommand.
        MyService service = Robolectric.buildService(MyService.class).create().get();
        assertEquals("Flutter Background", service.getSystemService(NotificationManager.class).getNotificationChannel("background_notification_id").getName());
        assertEquals(101, shadowOf(service).getLastForegroundNotificationId());
        Notification notification = shadowOf(service).getLastForegroundNotification();
        assertEquals("background_notification_id", notification.getChannelId());
        assertEquals("Flutter Background", notification.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        assertEquals("This is the background service", notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        // getSmallIcon() gives an Icon whose getResId() is the resource id it was built from.
        assertEquals(R.mipmap.ic_launcher, notification.getSmallIcon().getResId());
        assertNull(service.onBind(new Intent()));
    }
}
