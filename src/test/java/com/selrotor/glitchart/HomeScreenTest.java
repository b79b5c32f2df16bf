/*
 * Exercises ZG_MainActivity: button widths scaled from a 1080-pixel design, the permission request
 * made at startup, a refusal followed by a grant, the share, more-apps and rate intents, and the
 * privacy page with back navigation. A separate test drives ZG_RequestPermissionHandler with a
 * foreign request code, an empty result and a partial denial. Each test sets up its own activity,
 * and permission grants are made through the application's Robolectric shadow.
 */
package com.selrotor.glitchart;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.webkit.WebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;

import handler.ZG_RequestPermissionHandler;

@RunWith(RobolectricTestRunner.class)
public class HomeScreenTest {

    private static final int DENIED = PackageManager.PERMISSION_DENIED;
    private static final int GRANTED = PackageManager.PERMISSION_GRANTED;

    /**
     * Result array of three equal entries, passed as the answer to a permission request.
     */
    private static int[] results(int result) {
        return new int[]{result, result, result};
    }

    @Test
    public void homeScreenAsksPermissionsAndStaysUsableWhenRefused() {
        ZG_MainActivity main = Robolectric.setupActivity(ZG_MainActivity.class);
        int width = main.getResources().getDisplayMetrics().widthPixels;
        // Design widths are scaled by screen width over 1080 with integer division; at 720 pixels
        // wide, 250 * 720 / 1080 = 166.67, which floors to 166.
        assertEquals(width * 250 / 1080, main.img_camera.getLayoutParams().width);
        assertEquals(width * 200 / 1080, main.img_rate_app.getLayoutParams().width);
        assertEquals(width * 385 / 1080, main.img_privacy.getLayoutParams().width);

        // Startup must have asked for exactly the activity's permisions under
        // MY_PERMISSIONS_REQUEST_CODE.
        ShadowActivity.PermissionsRequest request = shadowOf(main).getLastRequestedPermission();
        assertEquals(ZG_MainActivity.MY_PERMISSIONS_REQUEST_CODE, request.requestCode);
        assertArrayEquals(main.permisions, request.requestedPermissions);

        // After a refusal, no temp file is set up, yet the other buttons must still start their
        // intents.
        main.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, results(DENIED));
        assertNull(main.mTemp);
        main.img_more_app.performClick();
        assertEquals(Intent.ACTION_VIEW, shadowOf(main).getNextStartedActivity().getAction());

        // The grant is recorded on the application shadow as well, so the granted state the app
        // sees matches the GRANTED results passed next.
        shadowOf(main.getApplication()).grantPermissions(request.requestedPermissions);
        main.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, results(GRANTED));
        // Once the permissions are granted, mTemp must point at a file named temp_100.jpg.
        assertTrue(main.mTemp.getPath().endsWith("temp_100.jpg"));
    }

    @Test
    public void permissionHandlerAnswersOnlyItsOwnCompleteResult() {
        ZG_MainActivity main = Robolectric.setupActivity(ZG_MainActivity.class);
        final StringBuilder answers = new StringBuilder();
        ZG_RequestPermissionHandler handler = new ZG_RequestPermissionHandler();
        ZG_RequestPermissionHandler.RequestPermissionListener listener =
                new ZG_RequestPermissionHandler.RequestPermissionListener() {
                    @Override
                    public void onSuccess() {
                        answers.append('S');
                    }

                    @Override
                    public void onFailed() {
                        answers.append('F');
                    }
                };
        String[] permissions = main.permisions;
        // The first request is made while the permissions are not yet held, so the answer has to
        // come through onRequestPermissionsResult.
        handler.requestPermission(main, permissions, 7, listener);
        handler.onRequestPermissionsResult(8, permissions, results(GRANTED));
        handler.onRequestPermissionsResult(7, permissions, new int[0]);
        handler.onRequestPermissionsResult(7, permissions, new int[]{GRANTED, DENIED, GRANTED});
        // Across a foreign code 8, an empty result and one denial among grants, the listener must
        // hear exactly two failures and no success.
        assertEquals("FF", answers.toString());

        shadowOf(main.getApplication()).grantPermissions(permissions);
        // With every permission already held, requestPermission must call onSuccess at once,
        // without waiting for a result.
        handler.requestPermission(main, permissions, 9, listener);
        assertEquals("FFS", answers.toString());
    }

    @Test
    public void shareMoreAndRateOpenTheirLinks() {
        ZG_MainActivity main = Robolectric.setupActivity(ZG_MainActivity.class);
        main.img_share_app.performClick();
        Intent chooser = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        // The shared text is tab-separated and carries the app's store link.
        assertEquals("Download\tGlitch Art\thttps://play.google.com/store/apps/details?id=com.selrotor.glitchart",
                share.getStringExtra(Intent.EXTRA_TEXT));

        main.img_more_app.performClick();
        Intent more = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, more.getAction());
        assertEquals(main.getString(R.string.more), more.getDataString());

        main.img_rate_app.performClick();
        // Rating opens a market: URI for the app's own package.
        assertEquals("market://details?id=com.selrotor.glitchart",
                shadowOf(main).getNextStartedActivity().getDataString());

        Application app = RuntimeEnvironment.getApplication();
        // checkActivities(true) makes Robolectric resolve started intents, so the market intent
        // finds no handler and the screen must show the google_play_app text as a toast instead.
        shadowOf(app).checkActivities(true);
        main.img_rate_app.performClick();
        assertEquals(main.getString(R.string.google_play_app), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void privacyShowsThePolicyAndBackReturnsHome() throws Exception {
        ZG_MainActivity main = Robolectric.setupActivity(ZG_MainActivity.class);
        main.img_privacy.performClick();
        Intent open = shadowOf(main).getNextStartedActivity();
        // Opening the privacy page finishes the home screen, which is why back has to start it
        // again.
        assertTrue(main.isFinishing());

        ZG_WebActivity web = Robolectric.buildActivity(ZG_WebActivity.class, open).setup().get();
        WebView webView = web.findViewById(R.id.webView1);
        assertEquals("file:///android_asset/policy/policy.txt", shadowOf(webView).getLastLoadedUrl());
        // The asset must exist and be non-empty, not just be named in the URL.
        try (InputStream policy = web.getAssets().open("policy/policy.txt")) {
            assertTrue(policy.available() > 0);
        }

        // Back on the policy page starts ZG_MainActivity again.
        web.onBackPressed();
        assertEquals(ZG_MainActivity.class.getName(),
                shadowOf(web).getNextStartedActivity().getComponent().getClassName());
    }
}
