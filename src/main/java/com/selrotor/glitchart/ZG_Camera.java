/*
 * The camera screen builds its pipeline in onResume from openInput, which ZG_Effects overrides,
 * and gives up the camera in onPause. The effect strip calls setEffects, which swaps the
 * pipeline's filter. A touch stores the view size in ZG_Utill and passes the point to the current
 * effect. The capture and record buttons write through the pipeline and hand the path to
 * openResult.
 */
package com.selrotor.glitchart;

import android.content.Intent;
import android.graphics.Bitmap;
import android.hardware.Camera;
import android.os.Bundle;
import android.os.Environment;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import com.zg.adapters.Camera_Adapter;

import cn.ezandroid.ezfilter.EZFilter;
import cn.ezandroid.ezfilter.core.FilterRender;
import cn.ezandroid.ezfilter.core.RenderPipeline;
import cn.ezandroid.ezfilter.view.RenderView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Arrays;
import java.util.List;

/**
 * Camera preview through the chosen effect. The strip below picks the effect, a touch on the
 * preview tunes it, and a photo or a recording is saved in the app folder and opened in
 * ZG_Share_Video.
 */
public class ZG_Camera extends AppCompatActivity {

    RenderView render_view;
    RecyclerView rcv_effects;
    ImageView img_capture, img_record;
    /**
     * The pipeline is rebuilt on every resume and is null until the first onResume, yet setEffects
     * and the button handlers use it directly.
     */
    RenderPipeline mPipeline;
    /**
     * mCamera is set only when openInput opens the camera, and onPause releases it and resets it
     * to null.
     */
    Camera mCamera;
    ZG_CameraEffects mCameraEffects = new ZG_CameraEffects();
    /**
     * Starts on effect 1, the one Camera_Adapter marks before any tap.
     */
    int mEffect = 1;
    /**
     * The folders sit under the app folder in external storage. Files are written straight into
     * them, so the folders must already exist.
     */
    File imageFolder, videoFolder;
    /**
     * mVideoPath is set when recording starts and read when it stops, so the result opened is the
     * file that was started.
     */
    String mVideoPath;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.zg_activity_camera);

        render_view = findViewById(R.id.render_view);
        rcv_effects = findViewById(R.id.rcv_effects);
        img_capture = findViewById(R.id.img_capture);
        img_record = findViewById(R.id.img_record);

        File appFolder = new File(Environment.getExternalStorageDirectory(), getResources().getString(R.string.app_folder));
        imageFolder = new File(appFolder, getResources().getString(R.string.image_folder));
        videoFolder = new File(appFolder, getResources().getString(R.string.video_folder));

        List<String> names = ZG_CameraEffects.getName();
        int[] icons = new int[names.size()];
        // Every effect shows the same icon, so the array only needs as many entries as there are
        // names.
        Arrays.fill(icons, R.drawable.effect);
        rcv_effects.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        rcv_effects.setAdapter(new Camera_Adapter(this, names, icons));

        render_view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // The view size is stored before each touch because the Filters change methods
                // divide by ZG_Utill.imgWidth and imgHeight to turn the point into a fraction of
                // this view.
                ZG_Utill.imgWidth = v.getWidth();
                ZG_Utill.imgHeight = v.getHeight();
                ZG_CameraEffects.setTouch(mEffect, event.getX(), event.getY());
                // A filter's values reach its shader only when it draws, so the view is redrawn at
                // once.
                render_view.requestRender();
                // Returning true keeps the gesture, so move events keep retuning the effect.
                return true;
            }
        });

        img_capture.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                savePhoto();
            }
        });

        img_record.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // One button both starts and stops recording. Stopping leaves the icon alone
                // because openResult finishes this screen.
                if (!mPipeline.isRecording()) {
                    mVideoPath = new File(videoFolder, "VID_" + System.currentTimeMillis() + ".mp4").getAbsolutePath();
                    try {
                        mPipeline.startRecording(mVideoPath);
                        img_record.setImageResource(R.drawable.btn_stop);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                } else {
                    mPipeline.stopRecording();
                    openResult(mVideoPath, 1);
                }
            }
        });
    }

    /**
     * The input that the effects are drawn over: here the device camera.
     */
    protected EZFilter.Builder openInput() {
        // Each resume opens the camera again, which relies on onPause having released it.
        mCamera = Camera.open();
        mCamera.startPreview();
        return EZFilter.input(mCamera);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Each resume builds a new pipeline, and the last chosen effect is put back, so it
        // survives pausing.
        mPipeline = openInput().into(render_view);
        setEffects(mEffect);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // A recording still running when the screen pauses is stopped without opening the result,
        // and the button is reset to record.
        if (mPipeline.isRecording()) {
            mPipeline.stopRecording();
            img_record.setImageResource(R.drawable.btn_record);
        }
        // mCamera is null when openInput does not use the camera, as in ZG_Effects.
        if (mCamera != null) {
            mCamera.stopPreview();
            mCamera.release();
            mCamera = null;
        }
    }

    /**
     * Called by Camera_Adapter with the tapped position. A null effect (None) leaves the input as
     * it is.
     */
    public void setEffects(int position) {
        mEffect = position;
        // The filters are cleared first, so at most one effect is active, and it sits at index 0.
        mPipeline.clearFilterRenders();
        FilterRender filterRender = mCameraEffects.getEffect(this, position);
        if (filterRender != null) {
            mPipeline.addFilterRender(filterRender);
        }
        render_view.requestRender();
    }

    void savePhoto() {
        File file = new File(imageFolder, "IMG_" + System.currentTimeMillis() + ".jpg");
        Bitmap bitmap = mPipeline.capture();
        // The photo is written as a JPEG at quality 95. If writing fails, the screen stays and no
        // result is opened.
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 95, out);
        } catch (IOException e) {
            e.printStackTrace();
            return;
        }
        openResult(file.getAbsolutePath(), 0);
    }

    /**
     * type 0 marks a photo and 1 a video for ZG_Share_Video. finish takes this screen off the back
     * stack.
     */
    void openResult(String path, int type) {
        Intent i_share = new Intent(this, ZG_Share_Video.class);
        i_share.putExtra("path", path);
        i_share.putExtra("type", type);
        startActivity(i_share);
        finish();
    }

    @Override
    public void onBackPressed() {
        // Back starts ZG_MainActivity again rather than just closing this screen.
        super.onBackPressed();
        startActivity(new Intent(this, ZG_MainActivity.class));
        finish();
    }
}
