/*
 * Drives the camera screen under Robolectric, starting from the home screen's camera button.
 * openCamera checks the started intent and the folders, then builds the screen. pick taps an
 * effect in the strip, and touch sends a touch and reads back the shader values through
 * FiltersTest. The tests cover the default effect, touch tuning, saving a photo, recording a
 * video, clearing the effect and going back home.
 */
package com.selrotor.glitchart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.MotionEvent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;

import cn.ezandroid.ezfilter.core.FilterRender;

@RunWith(RobolectricTestRunner.class)
public class CameraTest {

    static ZG_Camera openCamera() {
        ZG_MainActivity main = Robolectric.setupActivity(ZG_MainActivity.class);
        // Under Robolectric the click only records the started intent, so the intent is read back
        // and used to build the camera screen.
        main.img_camera.performClick();
        Intent open = shadowOf(main).getNextStartedActivity();
        assertEquals(ZG_Camera.class.getName(), open.getComponent().getClassName());
        assertTrue(main.imageFolder.isDirectory() && main.videoFolder.isDirectory());
        return Robolectric.buildActivity(ZG_Camera.class, open).setup().get();
    }

    /** Taps the effect at position in the strip and returns the filter that it puts in. */
    static FilterRender pick(ZG_Camera screen, int position) {
        screen.rcv_effects.scrollToPosition(position);
        // Idling the main looper after the scroll lets the strip lay out the item, so
        // findViewHolderForAdapterPosition finds a holder for a far position like 31.
        shadowOf(Looper.getMainLooper()).idle();
        screen.rcv_effects.findViewHolderForAdapterPosition(position).itemView.performClick();
        // setEffects clears the pipeline before adding, so the tapped effect's filter is always at
        // index 0.
        return screen.mPipeline.getFilterRenders().get(0);
    }

    /** Touches the preview at x, y and returns the values that the filter's shader then receives. */
    static String touch(ZG_Camera screen, FilterRender filter, float x, float y) {
        // Only a down event is sent, which is enough because the listener retunes on every event
        // it gets.
        screen.render_view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
        return FiltersTest.values(filter);
    }

    @Test
    public void photoWithAnEffectOpensTheResult() {
        ZG_Camera camera = openCamera();
        // The screen starts on effect 1, and its filter is BWRender.
        assertEquals(1, camera.mEffect);
        assertEquals(Filters.BWRender.class, camera.mPipeline.getFilterRenders().get(0).getClass());

        FilterRender filter = pick(camera, 31);
        assertEquals(Filters.RGB.class, filter.getClass());
        // Touches at two different points must give different shader values, which shows the touch
        // reaches the current effect.
        assertFalse(touch(camera, filter, 5, 7).equals(touch(camera, filter, 300, 400)));

        camera.img_capture.performClick();
        Intent result = shadowOf(camera).getNextStartedActivity();
        assertEquals(ZG_Share_Video.class.getName(), result.getComponent().getClassName());
        assertEquals(0, result.getIntExtra("type", -1));
        File photo = new File(result.getStringExtra("path"));
        assertTrue(photo.getName().endsWith(".jpg") && photo.length() > 0);
        // The photo must land directly in the screen's imageFolder.
        assertEquals(camera.imageFolder, photo.getParentFile());
    }

    @Test
    public void recordingGivesAVideoAndBackReturnsHome() {
        ZG_Camera camera = openCamera();
        camera.img_record.performClick();
        // The pipeline reports recording after the first click, and the second click stops it and
        // opens the result.
        assertTrue(camera.mPipeline.isRecording());
        camera.img_record.performClick();
        Intent result = shadowOf(camera).getNextStartedActivity();
        assertEquals(1, result.getIntExtra("type", -1));
        File video = new File(result.getStringExtra("path"));
        assertTrue(video.getName().endsWith(".mp4") && video.exists());
        assertEquals(camera.videoFolder, video.getParentFile());

        // Effect 0 adds no filter, so the pipeline is left empty.
        camera.setEffects(0);
        assertTrue(camera.mPipeline.getFilterRenders().isEmpty());
        camera.onBackPressed();
        assertEquals(ZG_MainActivity.class.getName(),
                shadowOf(camera).getNextStartedActivity().getComponent().getClassName());
    }
}
