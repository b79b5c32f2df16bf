/*
 * Home screen that sizes its buttons to the display, asks for camera, storage and audio
 * permissions, and sends each button to another screen or a system intent. Camera and gallery taps
 * first create an app folder on external storage with image and video subfolders. A gallery pick
 * comes back through onActivityResult, is decoded into the static imageBMP, and then the effects
 * screen opens. Permission results from the system are passed to the handler object, whose success
 * callback picks where the temp file lives.
 */
package com.selrotor.glitchart;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v7.app.AppCompatActivity;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import handler.ZG_RequestPermissionHandler;

import java.io.File;
import java.io.IOException;

public class ZG_MainActivity extends AppCompatActivity {

    /**
     * Temp file location, set only in the permission success callback: on external storage when it
     * is mounted, otherwise in the app's private files directory. It stays null until that
     * callback runs.
     */
    File mTemp;
    public static final int MY_PERMISSIONS_REQUEST_CODE = 123;
    /**
     * Request code for the gallery chooser; onActivityResult acts only when the returned code
     * equals it.
     */
    public static final int GALLERY_IMAGE = 2;
    /**
     * Bitmap decoded from the picked gallery image. It is held in a static field so it outlives
     * this activity, which finishes right after setting it.
     */
    public static Bitmap imageBMP;
    /**
     * Starts with a slash but is only used as the child part of new File(parent, child), which
     * resolves it under the parent directory rather than at the filesystem root.
     */
    public static String TEMP_FILE_Name;
    public static String DIRECTORY_NAME;
    /**
     * External storage state read in the success callback and compared with MEDIA_MOUNTED.
     */
    public static String DEVICE_STATE;
    int screenheight, screenwidth;
    DisplayMetrics metrics;
    ImageView img_camera, img_gallery, img_share_app, img_more_app, img_privacy, img_rate_app, img_creation;
    RelativeLayout relative_center;
    File appFolder, imageFolder, videoFolder;
    String ImageFolder,VideoFolder,AppFolder;
    /**
     * The three runtime permissions are requested together each time handleButtonClicked runs:
     * once at startup and again on every camera tap.
     */
    String[] permisions = new String[]{
            Manifest.permission.CAMERA,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.RECORD_AUDIO
    };

    private ZG_RequestPermissionHandler mRequestPermissionHandler;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.zg_activity_main);

        TEMP_FILE_Name = "/temp_100.jpg";
        DIRECTORY_NAME = "/" + getResources().getString(R.string.app_folder);

        img_camera = findViewById(R.id.img_camera);
        img_gallery = findViewById(R.id.img_gallery);
        img_share_app = findViewById(R.id.img_share_app);
        img_more_app = findViewById(R.id.img_more_app);
        img_privacy = findViewById(R.id.img_privacy);
        img_rate_app = findViewById(R.id.img_rate_app);
        img_creation = findViewById(R.id.img_creation);

        relative_center = findViewById(R.id.relative_center);

        metrics = getResources().getDisplayMetrics();
        screenheight = metrics.heightPixels;
        screenwidth = metrics.widthPixels;

        // Absolute path of the app folder at the root of external storage; ImageFolder and
        // VideoFolder are bare names resolved under it later.
        AppFolder = Environment.getExternalStorageDirectory() + "/" + getResources().getString(R.string.app_folder);
        ImageFolder = getResources().getString(R.string.image_folder);
        VideoFolder = getResources().getString(R.string.video_folder);

        // Sizes scale from a 1080x1920 reference layout, multiplying before dividing so integer
        // division keeps precision. On a 720x1280 screen: 720*250/1080 = 166 and 1280*186/1920 =
        // 124 pixels. One params object is set on all three buttons, so they share it.
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) img_camera.getLayoutParams();
        params.width = screenwidth * 250 / 1080;
        params.height = ((screenheight * 186) / 1920);
        params.gravity = Gravity.CENTER;
        img_camera.setLayoutParams(params);
        img_gallery.setLayoutParams(params);
        img_creation.setLayoutParams(params);

        // Same scaling for the smaller row; a 720x1280 screen gives 720*200/1080 = 133 by
        // 1280*160/1920 = 106 pixels.
        LinearLayout.LayoutParams params1 = (LinearLayout.LayoutParams) img_share_app.getLayoutParams();
        params1.width = (screenwidth * 200 / 1080);
        params1.height = ((screenheight * 160) / 1920);
        params1.gravity = Gravity.CENTER;
        img_share_app.setLayoutParams(params1);
        img_more_app.setLayoutParams(params1);
        img_rate_app.setLayoutParams(params1);

        // Centred in its parent, then pushed down by a top margin of 200/1920 of the screen
        // height, which is 133 pixels on a 1280-tall screen.
        RelativeLayout.LayoutParams Imagesparams = (RelativeLayout.LayoutParams) img_privacy.getLayoutParams();
        Imagesparams.width = (screenwidth * 385 / 1080);
        Imagesparams.height = ((screenheight * 227) / 1920);
        Imagesparams.addRule(RelativeLayout.CENTER_IN_PARENT);
        Imagesparams.setMargins(0, (screenheight * 200 / 1920), 0, 0);
        img_privacy.setLayoutParams(Imagesparams);

        // 1080/1080 keeps the full screen width; the height is 100/1920 of the screen.
        RelativeLayout.LayoutParams paramscenter = (RelativeLayout.LayoutParams) relative_center.getLayoutParams();
        paramscenter.width = (screenwidth * 1080 / 1080);
        paramscenter.height = ((screenheight * 100) / 1920);
        paramscenter.addRule(RelativeLayout.CENTER_IN_PARENT);
        relative_center.setLayoutParams(paramscenter);

        // The handler must exist before handleButtonClicked runs and before
        // onRequestPermissionsResult forwards to it.
        mRequestPermissionHandler = new ZG_RequestPermissionHandler();
        handleButtonClicked();

        // Opening the creation screen finishes this one, so it is removed from the back stack.
        img_creation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i_creation = new Intent(ZG_MainActivity.this, ZG_View_Image.class);
                startActivity(i_creation);
                finish();
            }
        });

        img_camera.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Asks for permissions again; the folder work below runs at once and does not wait
                // for the callback.
                handleButtonClicked();

                // mkdir creates only one level, so the app folder is made first to give the two
                // subfolders a parent.
                appFolder = new File(AppFolder);
                if (!appFolder.exists()) {
                    appFolder.mkdir();
                }
                videoFolder = new File(appFolder, VideoFolder);
                if (!videoFolder.exists()) {
                    videoFolder.mkdir();

                }
                imageFolder = new File(appFolder, ImageFolder);
                if (!imageFolder.exists()) {
                    imageFolder.mkdir();
                }

                Intent i_camera = new Intent(ZG_MainActivity.this, ZG_Camera.class);
                startActivity(i_camera);
                finish();
            }
        });
        img_gallery.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Rebuilds the three path strings from resources, then creates the same folders as
                // the camera tap. No permission request is made on this path.
                AppFolder = Environment.getExternalStorageDirectory() + "/"
                        + getResources().getString(R.string.app_folder);
                ImageFolder = getResources().getString(R.string.image_folder);
                VideoFolder = getResources().getString(R.string.video_folder);

                appFolder = new File(AppFolder);
                if (!appFolder.exists()) {
                    appFolder.mkdir();
                }
                videoFolder = new File(appFolder, VideoFolder);
                if (!videoFolder.exists()) {
                    videoFolder.mkdir();

                }
                imageFolder = new File(appFolder, ImageFolder);
                if (!imageFolder.exists()) {
                    imageFolder.mkdir();
                }

                // Picks from the external images content URI, limited to image types and wrapped
                // in a chooser. The result arrives in onActivityResult under GALLERY_IMAGE.
                Intent imgaeintent = new Intent(Intent.ACTION_PICK,
                        MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                imgaeintent.setType("image/*");
                startActivityForResult(
                        Intent.createChooser(imgaeintent, getResources().getString(R.string.select_image)),
                        GALLERY_IMAGE);
            }
        });

        img_share_app.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent sharingIntent = new Intent(Intent.ACTION_SEND);
                sharingIntent.setType("text/plain");
                // The share text joins the download label, app name and share link with tabs, with
                // the package name appended straight onto the link string.
                sharingIntent.putExtra(Intent.EXTRA_TEXT, getResources().getString(R.string.download) + "\t" + getResources().getString(R.string.app_name) + "\t" + getResources().getString(R.string.share_app_link) + getPackageName());
                startActivity(Intent.createChooser(sharingIntent, getResources().getString(R.string.share_app)));
            }
        });

        img_more_app.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intentMore = new Intent(Intent.ACTION_VIEW, Uri.parse(getResources().getString(R.string.more)));
                startActivity(intentMore);
            }
        });
        img_rate_app.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Any exception from startActivity, such as no app able to handle the view intent,
                // is caught and shown as a toast instead of crashing the screen.
                try{
                Uri uri = Uri.parse(getResources().getString(R.string.rate_app_link)  + getPackageName());
                Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
                    startActivity(goToMarket);
                } catch (Exception e) {
                    Toast.makeText(ZG_MainActivity.this,getResources().getString(R.string.google_play_app),100).show();
                }

            }
        });

        img_privacy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i_privacy = new Intent(ZG_MainActivity.this, ZG_WebActivity.class);
                startActivity(i_privacy);
                finish();
            }
        });
    }

    /**
     * Passes the permission list and request code to the handler. On success it chooses the temp
     * file location; onFailed does nothing, so mTemp keeps its previous value.
     */
    private void handleButtonClicked() {

        mRequestPermissionHandler.requestPermission(this, permisions, MY_PERMISSIONS_REQUEST_CODE, new ZG_RequestPermissionHandler.RequestPermissionListener() {
            @Override
            public void onSuccess() {
                DEVICE_STATE = Environment.getExternalStorageState();
                // MEDIA_MOUNTED means external storage is readable and writable; any other state
                // falls back to the app's internal files directory.
                if (Environment.MEDIA_MOUNTED.equals(DEVICE_STATE)) {
                    mTemp = new File(Environment.getExternalStorageDirectory(), TEMP_FILE_Name);
                } else {
                    mTemp = new File(getFilesDir(), TEMP_FILE_Name);
                }
            }

            @Override
            public void onFailed() {
            }
        });
    }



    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Every permission result is forwarded with its request code so the handler can invoke the
        // listener it stored.
        mRequestPermissionHandler.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Requires the gallery code, RESULT_OK and a URI. If the user cancels, resultCode is not
        // RESULT_OK and nothing happens.
        if (requestCode == GALLERY_IMAGE && resultCode == RESULT_OK && data.getData() != null) {
            Uri selectImage = data.getData();
            try {
                // The URI and screen height go to ZG_AdjustBitmap. On IOException the trace is
                // printed, imageBMP is left unchanged and the user stays on this screen.
                imageBMP = ZG_AdjustBitmap.getCorrectlyOrientedImage(ZG_MainActivity.this, selectImage, screenheight);
                Intent i_effects = new Intent(ZG_MainActivity.this, ZG_Effects.class);
                startActivity(i_effects);
                finish();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
}
