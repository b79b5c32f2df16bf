/*
 * Drives the picture path under Robolectric with native graphics. The home screen's gallery button
 * must launch a chooser that wraps an image pick. A cancelled result must leave the screen as it
 * was. An OK result carrying a wide JPEG tagged rotate-90 must load into ZG_MainActivity.imageBMP
 * and open ZG_Effects, which has to feed that same bitmap to its pipeline, tune filter 27 by
 * touch, and on capture start ZG_Share_Video with a saved, non-empty file. A second test calls
 * ZG_AdjustBitmap.getCorrectlyOrientedImage directly; both tests build their JPEGs with picture.
 */
package com.selrotor.glitchart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.media.ExifInterface;
import android.net.Uri;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

import cn.ezandroid.ezfilter.core.FilterRender;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class EffectsTest {

    /**
     * Gives each test a fresh folder, so every JPEG written by picture lives only for that test.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /** A JPEG whose left half is red and right half blue, with the given EXIF orientation. */
    private Uri picture(int width, int height, int orientation) throws Exception {
        // Fills the bitmap blue, then paints columns 0 to width/2 - 1 red; for width 100 that is
        // columns 0..49, and an odd width leaves the middle column blue.
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.BLUE);
        for (int x = 0; x < width / 2; x++) {
            for (int y = 0; y < height; y++) {
                bitmap.setPixel(x, y, Color.RED);
            }
        }
        File file = folder.newFile();
        try (FileOutputStream out = new FileOutputStream(file)) {
            // Quality 100 keeps the colours close to pure red and blue, so assertRed's thresholds
            // still hold after JPEG compression.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
        }
        // The orientation tag is added after compressing, because compress writes none;
        // saveAttributes rewrites the file in place.
        ExifInterface exif = new ExifInterface(file.getAbsolutePath());
        exif.setAttribute(ExifInterface.TAG_ORIENTATION, String.valueOf(orientation));
        exif.saveAttributes();
        return Uri.fromFile(file);
    }

    @Test
    public void pickedPictureOpensUprightWithEffectsAndSaves() throws Exception {
        // The grant is made before setup, so the screen starts with the permissions already held;
        // the throwaway activity is built only to read its permisions array.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(new ZG_MainActivity().permisions);
        ZG_MainActivity main = Robolectric.setupActivity(ZG_MainActivity.class);
        main.img_gallery.performClick();
        // The started intent is a chooser, and the pick itself rides in its EXTRA_INTENT.
        Intent pick = shadowOf(main).getNextStartedActivity();
        Intent gallery = pick.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_PICK, gallery.getAction());
        assertEquals("image/*", gallery.getType());

        // A cancelled pick with null data must start nothing and must not finish the home screen.
        shadowOf(main).receiveResult(pick, Activity.RESULT_CANCELED, null);
        assertNull(shadowOf(main).getNextStartedActivity());
        assertFalse(main.isFinishing());

        // For a screen height of 800, the file is 1600×800; upright it is 800×1600, and the loaded
        // bitmap must be 400×800, that is, scaled until its height equals the screen height.
        int screen = main.screenheight;
        shadowOf(main).receiveResult(pick, Activity.RESULT_OK,
                new Intent().setData(picture(screen * 2, screen, ExifInterface.ORIENTATION_ROTATE_90)));
        Bitmap picked = ZG_MainActivity.imageBMP;
        assertEquals(screen / 2, picked.getWidth());
        assertEquals(screen, picked.getHeight());
        Intent open = shadowOf(main).getNextStartedActivity();
        assertEquals(ZG_Effects.class.getName(), open.getComponent().getClassName());

        ZG_Effects effects = Robolectric.buildActivity(ZG_Effects.class, open).setup().get();
        // assertSame requires the effects screen to hand the pipeline the exact bitmap object
        // picked on the home screen.
        assertSame(picked, effects.mPipeline.getInput());
        FilterRender filter = CameraTest.pick(effects, 27);
        assertEquals(Filters.Pixel.class, filter.getClass());
        // Touches at two distant points must leave the filter with different values.
        assertFalse(CameraTest.touch(effects, filter, 5, 7).equals(CameraTest.touch(effects, filter, 200, 300)));

        // Capturing a still picture must send type 0 and the path of a file that was actually
        // written.
        effects.img_capture.performClick();
        Intent result = shadowOf(effects).getNextStartedActivity();
        assertEquals(ZG_Share_Video.class.getName(), result.getComponent().getClassName());
        assertEquals(0, result.getIntExtra("type", -1));
        assertTrue(new File(result.getStringExtra("path")).length() > 0);
    }

    @Test
    public void orientationTurnsThePictureAndOnlyLargePicturesShrink() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // A 100×50 picture under the 1000 limit is only turned: width and height swap to 50×100
        // with no shrinking.
        Bitmap turned = ZG_AdjustBitmap.getCorrectlyOrientedImage(context,
                picture(100, 50, ExifInterface.ORIENTATION_ROTATE_90), 1000);
        assertEquals(50, turned.getWidth());
        assertEquals(100, turned.getHeight());
        // Turned a quarter clockwise, the red left half lies on top.
        assertRed(turned.getPixel(25, 20));

        // A 400×200 picture with limit 100 shrinks its longer side to 100, giving 100×50; a half
        // turn keeps the shape but moves the red half to the right, so x = 80 must be red.
        Bitmap upsideDown = ZG_AdjustBitmap.getCorrectlyOrientedImage(context,
                picture(400, 200, ExifInterface.ORIENTATION_ROTATE_180), 100);
        assertEquals(100, upsideDown.getWidth());
        assertEquals(50, upsideDown.getHeight());
        assertRed(upsideDown.getPixel(80, 25));
    }

    /**
     * The thresholds allow for JPEG colour drift, and the failure message shows the pixel in hex.
     */
    private static void assertRed(int pixel) {
        assertTrue(Integer.toHexString(pixel), Color.red(pixel) > 200 && Color.blue(pixel) < 60);
    }
}
