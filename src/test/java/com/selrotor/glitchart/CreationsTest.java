/*
 * Seeds two photos and two videos with fixed modified times, plus a non-media file in each folder.
 * It then checks that the creations screen lists only the media, newest first. It also checks that
 * the viewer steps between items and stops at the first, shares, deletes and plays, and that back
 * goes to creations and then home. AsyncTasks run inline so the lists are ready.
 */
package com.selrotor.glitchart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;

import com.zg.fragments.LF_Frag_Photos;
import com.zg.fragments.LF_Frag_Videos;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.io.File;
import java.io.FileOutputStream;

@RunWith(RobolectricTestRunner.class)
public class CreationsTest {

    /** A file in the app folder's image or video folder, last modified at the given time. */
    static File save(int folder, String name, long modified) throws Exception {
        // The folder name written here must match the app_folder string that ZG_Camera uses, or
        // the screens would look in a different place.
        File dir = new File(Environment.getExternalStorageDirectory(), "GlitchArt/"
                + RuntimeEnvironment.getApplication().getString(folder));
        dir.mkdirs();
        File file = new File(dir, name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            // Each file holds its own name, so none is empty.
            out.write(name.getBytes());
        }
        // Times of 1, 2 and 3 million ms fix the order. note.txt is the newest, so if it were
        // listed it would appear at position 0.
        file.setLastModified(modified);
        return file;
    }

    File oldPhoto, newPhoto, oldVideo, newVideo;

    @Before
    public void saveCreations() throws Exception {
        // Any AsyncTask the screens start runs on the calling thread and finishes before the next
        // line.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        oldPhoto = save(R.string.image_folder, "IMG_1.jpg", 1_000_000);
        newPhoto = save(R.string.image_folder, "IMG_2.jpg", 2_000_000);
        save(R.string.image_folder, "note.txt", 3_000_000);
        oldVideo = save(R.string.video_folder, "VID_1.mp4", 1_000_000);
        newVideo = save(R.string.video_folder, "VID_2.mp4", 2_000_000);
        save(R.string.video_folder, "note.txt", 3_000_000);
    }

    static ZG_View_Image openCreations(Intent open) {
        ZG_View_Image creations = Robolectric.buildActivity(ZG_View_Image.class, open).setup().get();
        // Idling lets posted work, such as fragment setup, run before the grids and page titles
        // are read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("IMAGES", creations.viewpager.getAdapter().getPageTitle(0));
        assertEquals("VIDEOS", creations.viewpager.getAdapter().getPageTitle(1));
        return creations;
    }

    /** Taps the grid item at position (its view viewId, or the whole item for 0) and returns the viewer. */
    static ZG_Item_MyWork tap(ZG_View_Image creations, RecyclerView grid, int position, int viewId) {
        // Only positions 0 and 1 are tapped, and both are laid out without scrolling.
        View item = grid.findViewHolderForAdapterPosition(position).itemView;
        (viewId == 0 ? item : item.findViewById(viewId)).performClick();
        Intent open = shadowOf(creations).getNextStartedActivity();
        // The grid must pass the tapped position on to the viewer.
        assertEquals(position, open.getIntExtra("position", -1));
        return Robolectric.buildActivity(ZG_Item_MyWork.class, open).setup().get();
    }

    @Test
    public void imagesNewestFirstInTheViewerThatSharesAndDeletes() throws Exception {
        ZG_MainActivity main = Robolectric.setupActivity(ZG_MainActivity.class);
        main.img_creation.performClick();
        ZG_View_Image creations = openCreations(shadowOf(main).getNextStartedActivity());
        assertEquals(2, LF_Frag_Photos.rcv_images.getAdapter().getItemCount());

        ZG_Item_MyWork viewer = tap(creations, LF_Frag_Photos.rcv_images, 1, R.id.img_photoes);
        assertEquals(oldPhoto.getAbsolutePath(), viewer.getIntent().getStringExtra("path"));
        // The counter shows the position plus one, a tab, a dash, a tab and the total, so position
        // 1 of 2 reads "2 - 2".
        assertEquals("2\t - \t2", viewer.tv_number.getText().toString());
        viewer.img_prev.performClick();
        assertEquals("1\t - \t2", viewer.tv_number.getText().toString());
        viewer.img_prev.performClick();
        // A second prev at the first item leaves the counter unchanged.
        assertEquals("1\t - \t2", viewer.tv_number.getText().toString());

        ShareVideoTest.assertSharesFile(viewer, R.id.img_share);
        // After one prev the viewer is at position 0, so deleting removes newPhoto. The viewer
        // then reopens creations, which must now list one image.
        ShareVideoTest.assertDeletes(viewer, newPhoto);
        openCreations(shadowOf(viewer).getNextStartedActivity());
        assertEquals(1, LF_Frag_Photos.rcv_images.getAdapter().getItemCount());
    }

    @Test
    public void videoPlaysAndPausesAndBackGoesThroughCreationsHome() throws Exception {
        ZG_View_Image creations = openCreations(new Intent());
        assertEquals(2, LF_Frag_Videos.rcv_videos.getAdapter().getItemCount());

        ZG_Item_MyWork viewer = tap(creations, LF_Frag_Videos.rcv_videos, 0, 0);
        assertEquals(newVideo.getAbsolutePath(), viewer.getIntent().getStringExtra("path"));
        // A touch on the video must bring up the play button.
        viewer.videoView.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0));
        assertEquals(View.VISIBLE, viewer.img_play.getVisibility());
        // The check runs twice in a row, because the same button both plays and pauses.
        ShareVideoTest.assertPlayPause(viewer.img_play, viewer.videoView);
        ShareVideoTest.assertPlayPause(viewer.img_play, viewer.videoView);
        viewer.img_next.performClick();
        // next moves from the newest video at position 0 to the older one at position 1.
        assertEquals(oldVideo.getAbsolutePath(), shadowOf(viewer.videoView).getVideoPath());
        ShareVideoTest.assertFailedVideoShowsPlay(viewer.img_play, viewer.videoView);

        // Back from the viewer starts creations. Back from creations starts home and finishes
        // itself.
        viewer.onBackPressed();
        creations = openCreations(shadowOf(viewer).getNextStartedActivity());
        creations.onBackPressed();
        assertEquals(ZG_MainActivity.class.getName(),
                shadowOf(creations).getNextStartedActivity().getComponent().getClassName());
        assertTrue(creations.isFinishing());
    }
}
