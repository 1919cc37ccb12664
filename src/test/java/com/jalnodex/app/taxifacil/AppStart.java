package com.jalnodex.app.taxifacil;

import android.app.Activity;

import com.jalnodex.app.taxifacil.client.ui.activity.ActivitySplashTaxi;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import static org.robolectric.Shadows.shadowOf;

/**
 * The README's start command: opens the launcher activity with the server stand-in on this machine, grants the
 * permissions it asks for as a user would, and prints each screen it reaches with its texts.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

    @Test
    public void start() throws Exception {
        TestEnv.server();
        final ActivitySplashTaxi splash = Robolectric.buildActivity(ActivitySplashTaxi.class).setup().get();
        System.out.println(TestEnv.screen(splash));
        TestEnv.idleUntil(() -> shadowOf(splash).getLastRequestedPermission() != null
                || shadowOf(splash).peekNextStartedActivity() != null);
        ShadowActivity.PermissionsRequest request = shadowOf(splash).getLastRequestedPermission();
        if (request != null) {
            System.out.println("permissions asked: " + String.join(", ", request.requestedPermissions));
            TestEnv.grant(splash, request);
        }
        Activity login = TestEnv.startNext(splash);
        System.out.println(TestEnv.screen(login));
    }
}
