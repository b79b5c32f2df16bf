/*
 * Tests ZG_Share_Video on an image result (type 0) and a video result (type 1), each started by an
 * intent from result that carries "path" and "type" extras. The static helpers take a screen or
 * its views. assertSharesFile clicks share and expects a chooser that wraps a send intent with a
 * content Uri from the app's FileProvider authority. assertDeletes confirms the delete dialog,
 * assertPlayPause toggles playback and checks the icon, and assertFailedVideoShowsPlay calls the
 * VideoView's error listener with a player in its error state. Test files come from
 * CreationsTest.save, in the folder named by a string resource.
 */
package com.selrotor.glitchart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.support.v4.content.FileProvider;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.VideoView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.time.Duration;
import java.util.HashMap;

@RunWith(RobolectricTestRunner.class)
public class ShareVideoTest {

    /**
     * Builds the intent that opens ZG_Share_Video, with the file's absolute path and its type, 0
     * for image or 1 for video.
     */
    static Intent result(File file, int type) {
        return new Intent(RuntimeEnvironment.getApplication(), ZG_Share_Video.class)
                .putExtra("path", file.getAbsolutePath()).putExtra("type", type);
    }

    /** Checks that share offers the file through the FileProvider in a chooser, and returns what it sends. */
    static Intent assertSharesFile(Activity screen, int shareId) {
        // FileProvider caches its roots for the process; each test has its own storage folder.
        ReflectionHelpers.setStaticField(FileProvider.class, "sCache", new HashMap<>());
        screen.findViewById(shareId).performClick();
        // Share must go through a system chooser, and the actual send intent rides in its
        // EXTRA_INTENT.
        Intent chooser = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        Uri stream = send.getParcelableExtra(Intent.EXTRA_STREAM);
        // The file must be offered as a content Uri under the app's provider authority, not as a
        // file Uri.
        assertEquals("content", stream.getScheme());
        assertEquals("com.selrotor.glitchart.provider", stream.getAuthority());
        return send;
    }

    /** Confirms the delete dialog and checks that the file is gone and creations open. */
    static void assertDeletes(Activity screen, File file) {
        screen.findViewById(R.id.img_delete).performClick();
        // Confirms with the dialog's yes button; the file must then be gone and the creations
        // screen opened.
        ShadowDialog.getLatestDialog().findViewById(R.id.img_yes).performClick();
        assertFalse(file.exists());
        assertEquals(ZG_View_Image.class.getName(),
                shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }

    /** Clicks play/pause and checks the video's state and the icon that shows it. */
    static void assertPlayPause(ImageView play, VideoView video) {
        // The state is read before the click: a video that was playing must pause and show the
        // play icon, and a paused one must resume and show pause.
        boolean playing = video.isPlaying();
        play.performClick();
        assertEquals(!playing, video.isPlaying());
        assertEquals(playing ? R.drawable.play : R.drawable.pause,
                shadowOf(play.getDrawable()).getCreatedFromResId());
    }

    /** Hands the error listener a player in its error state, which takes no call that its state forbids, such as stop. */
    static void assertFailedVideoShowsPlay(ImageView play, VideoView video) {
        MediaPlayer player = new MediaPlayer();
        shadowOf(player).setState(ShadowMediaPlayer.State.ERROR);
        // ASSERT makes any call that the player's error state forbids fail the test.
        shadowOf(player).setInvalidStateBehavior(ShadowMediaPlayer.InvalidStateBehavior.ASSERT);
        // The listener must report the error as handled by returning true, then stop playback and
        // show the play button.
        assertTrue(shadowOf(video).getOnErrorListener().onError(player, MediaPlayer.MEDIA_ERROR_UNKNOWN, 0));
        assertFalse(video.isPlaying());
        assertEquals(View.VISIBLE, play.getVisibility());
    }

    @Test
    public void imageResultIsSharedAndDeleted() throws Exception {
        File photo = CreationsTest.save(R.string.image_folder, "IMG_1.jpg", 1000);
        ZG_Share_Video screen = Robolectric.buildActivity(ZG_Share_Video.class, result(photo, 0)).setup().get();
        // For type 0 the ImageView shows the result and the VideoView is hidden.
        assertEquals(View.VISIBLE, screen.img.getVisibility());
        assertEquals(View.GONE, screen.videoview.getVisibility());
        assertEquals("image/*", assertSharesFile(screen, R.id.img_share).getType());
        assertDeletes(screen, photo);
    }

    @Test
    public void videoResultLoopsPausesAndGoesBack() throws Exception {
        File video = CreationsTest.save(R.string.video_folder, "VID_1.mp4", 1000);
        ZG_Share_Video screen = Robolectric.buildActivity(ZG_Share_Video.class, result(video, 1)).setup().get();
        // Lets work posted on the main looper within half a second run before checking the video
        // path and playback.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertEquals(video.getAbsolutePath(), shadowOf(screen.videoview).getVideoPath());
        assertTrue(screen.videoview.isPlaying());

        // Two toggles pause the video and then resume it, so the icon is checked in both
        // directions.
        assertPlayPause(screen.img_play, screen.videoview);
        assertPlayPause(screen.img_play, screen.videoview);
        assertEquals("video/*", assertSharesFile(screen, R.id.img_share).getType());

        // Back from a result must open ZG_View_Image.
        screen.onBackPressed();
        assertEquals(ZG_View_Image.class.getName(),
                shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void videoThatFailsToPlayShowsThePlayButton() throws Exception {
        File video = CreationsTest.save(R.string.video_folder, "VID_1.mp4", 1000);
        ActivityController<ZG_Share_Video> controller = Robolectric.buildActivity(ZG_Share_Video.class, result(video, 1)).setup();
        ZG_Share_Video screen = controller.get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertFailedVideoShowsPlay(screen.img_play, screen.videoview);
        // Takes the screen through pause, stop and destroy after the error, so teardown runs with
        // the video in that state.
        controller.pause().stop().destroy();
    }
}
