/*
 * Shows a saved result as a still image or as a looping video, chosen by the "type" extra (0 for
 * image, any other value for video), with the file taken from the "path" extra. Share sends the
 * file through a FileProvider URI, and delete asks for confirmation in a dialog. Back, the back
 * button and delete all go to ZG_View_Image. Whenever a path is set, playback is stopped on pause,
 * on resume and when leaving. A play/pause overlay appears on touch or tap and hides itself after
 * a delay.
 */
package com.selrotor.glitchart;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.content.FileProvider;
import android.support.v7.app.AppCompatActivity;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;
import android.widget.VideoView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import java.io.File;

public class ZG_Share_Video extends AppCompatActivity {

    VideoView videoview;
    RelativeLayout relative_bottom, layout_video;
    LinearLayout layout_bottom;
    ImageView img_share, img_delete, img_play, img, img_back;
    int screenheight, screenwidth;
    DisplayMetrics metrics;
    /**
     * Defaults to 0, so the screen is in image mode unless a video type is passed.
     */
    int type = 0;
    /**
     * Stays null when the intent has no extras; every stopPlayback call is guarded on it.
     */
    String share_video_path;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.zg_activity_share_video);
        // Keeps the display awake while the result is shown or playing.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        relative_bottom = findViewById(R.id.relative_bottom);

        videoview = findViewById(R.id.videoview);
        img_play = findViewById(R.id.img_play);
        img = findViewById(R.id.img);
        img_back = findViewById(R.id.img_back);

        img_share = findViewById(R.id.img_share);
        img_delete = findViewById(R.id.img_delete);
        layout_bottom = findViewById(R.id.layout_bottom);
        layout_video = findViewById(R.id.layout_video);

        metrics = getResources().getDisplayMetrics();
        screenheight = metrics.heightPixels;
        screenwidth = metrics.widthPixels;

        // Back icon is 65/1080 of the width by 65/1920 of the height.
        LinearLayout.LayoutParams params_back = (LinearLayout.LayoutParams) img_back.getLayoutParams();
        params_back.width = screenwidth * 65/1080 ;
        params_back.height = (screenheight * 65) / 1920;
        img_back.setLayoutParams(params_back);

        // The video container is set to the full screen size in pixels.
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) layout_video.getLayoutParams();
        params.width = screenwidth;
        params.height = screenheight;
        layout_video.setLayoutParams(params);

        // Share and delete share one params object: 234x84 on the reference screen, 156x56 on a
        // 720x1280 one.
        LinearLayout.LayoutParams params_imgs = (LinearLayout.LayoutParams) img_share.getLayoutParams();
        params_imgs.width = screenwidth * 234 / 1080;
        params_imgs.height = (screenheight * 84) / 1920;
        img_share.setLayoutParams(params_imgs);
        img_delete.setLayoutParams(params_imgs);

        // The play icon is square only when the screen is 9:16, because width and height scale on
        // different axes.
        RelativeLayout.LayoutParams params1 = (RelativeLayout.LayoutParams) img_play.getLayoutParams();
        params1.width = screenwidth * 117/1080;
        params1.height = (screenheight * 117) / 1920;
        img_play.setLayoutParams(params1);

        RelativeLayout.LayoutParams params3 = (RelativeLayout.LayoutParams) relative_bottom.getLayoutParams();
        params3.width = screenwidth * 1080 / 1080;
        params3.height = (screenheight * 162) / 1920;
        relative_bottom.setLayoutParams(params3);

        // Playback is stopped only when a path exists, then the viewer opens and this screen
        // finishes.
        img_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if(share_video_path != null){

                    videoview.stopPlayback();
                }
                Intent i_back = new Intent(ZG_Share_Video.this,ZG_View_Image.class);
                startActivity(i_back);
                finish();
            }
        });

        // Without extras nothing is loaded and no touch, play, share or delete listeners are
        // attached.
        final Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            share_video_path = bundle.getString("path");
            Log.e("path", "" + share_video_path);
            // getInt returns 0 when the key is missing, so that case shows the image branch.
            type = bundle.getInt("type");
            if (type == 0) {
                img.setVisibility(View.VISIBLE);
                img_play.setVisibility(View.GONE);
                videoview.setVisibility(View.GONE);
                // Loads the file as a bitmap with both disk and memory caching skipped, so a file
                // rewritten at the same path is read again. The launcher icon shows while it
                // loads.
                Glide.with(ZG_Share_Video.this).load(share_video_path).asBitmap().diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true).placeholder(R.mipmap.ic_launcher).into(img);
            } else {
                img.setVisibility(View.GONE);
                img_play.setVisibility(View.VISIBLE);
                videoview.setVisibility(View.VISIBLE);
                PlayVideo(share_video_path);
            }

            // A touch shows the overlay with the icon for the current state (pause while playing,
            // play while paused) and hides it 2 seconds later. Returning false lets the VideoView
            // keep handling the event.
            videoview.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    img_play.setVisibility(View.VISIBLE);
                    if (videoview.isPlaying()) {
                        img_play.setImageResource(R.drawable.pause);
                    } else {
                        img_play.setImageResource(R.drawable.play);
                    }

                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            img_play.setVisibility(View.GONE);
                        }
                    }, 2000);

                    return false;
                }
            });
            // Toggles playback and switches the icon to match the new state, then hides the
            // overlay after 1 second.
            img_play.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        if (!videoview.isPlaying()) {
                            videoview.start();
                            img_play.setImageResource(R.drawable.pause);
                        } else {
                            img_play.setImageResource(R.drawable.play);
                            videoview.pause();
                        }

                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                img_play.setVisibility(View.GONE);
                            }
                        }, 1000);
                    }
                });
            img_share.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent sharingIntent = new Intent(Intent.ACTION_SEND);
                        // The authority is the package name plus ".provider" and must match a
                        // provider declared for the app. getUriForFile throws
                        // IllegalArgumentException if the file is outside the paths that provider
                        // exposes.
                        File file = new File(share_video_path);
                        Uri uri = FileProvider.getUriForFile(
                                ZG_Share_Video.this,
                                getPackageName() + ".provider", file);
                        // The MIME type follows the same type flag that chose image or video
                        // display.
                        sharingIntent.setType(type == 0 ? "image/*" : "video/*");
                        sharingIntent.putExtra(Intent.EXTRA_STREAM, uri);
                        sharingIntent.putExtra(Intent.EXTRA_TEXT, getResources().getString(R.string.download) + "\t" + getResources().getString(R.string.app_name) + "\t" + getResources().getString(R.string.share_app_link) + getPackageName());
                        startActivity(Intent.createChooser(sharingIntent, getResources().getString(R.string.share_video)));
                    }
                });
            img_delete.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Dialog with no title bar and a transparent decor background, so only the
                        // inflated layout is visible.
                        final Dialog d_delete = new Dialog(ZG_Share_Video.this);
                        d_delete.requestWindowFeature(Window.FEATURE_NO_TITLE);
                        d_delete.getWindow().getDecorView().setBackgroundColor(Color.TRANSPARENT);
                        d_delete.setContentView(R.layout.zg_dialog_delete);

                        LinearLayout main_delete = d_delete.findViewById(R.id.main_delete);
                        ImageView img_yes = d_delete.findViewById(R.id.img_yes);
                        ImageView img_no = d_delete.findViewById(R.id.img_no);

                        // The dialog body is 807x300 on the 1080x1920 reference; the yes and no
                        // buttons share one 152x71 params object.
                        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) main_delete.getLayoutParams();
                        params.width = (screenwidth * 807) / 1080;
                        params.height = (screenheight * 300) / 1920;
                        params.gravity = Gravity.CENTER;
                        main_delete.setLayoutParams(params);

                        LinearLayout.LayoutParams params1 = (LinearLayout.LayoutParams) img_yes.getLayoutParams();
                        params1.width = (screenwidth * 152) / 1080;
                        params1.height = (screenheight * 71) / 1920;
                        params1.gravity = Gravity.CENTER;
                        img_yes.setLayoutParams(params1);
                        img_no.setLayoutParams(params1);

                        img_yes.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {

                                // delete returns false if the file is missing or cannot be
                                // removed. The toast appears only on success, but navigation
                                // happens either way.
                                boolean deleted = new File(share_video_path).delete();
                                if (deleted) {
                                    Toast.makeText(ZG_Share_Video.this, getResources().getString(R.string.delete), 100).show();
                                }
                                Intent i_delete = new Intent(ZG_Share_Video.this, ZG_View_Image.class);
                                // CLEAR_TOP removes any activities above an existing ZG_View_Image
                                // in the task instead of stacking a second copy.
                                i_delete.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                startActivity(i_delete);
                                finish();
                                d_delete.dismiss();
                            }
                        });

                        img_no.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                d_delete.dismiss();
                            }
                        });
                        d_delete.show();
                    }
                });
        }
    }

    /**
     * Stops playback if a path is set, then opens the viewer and finishes this screen.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        if(share_video_path != null){

            videoview.stopPlayback();
        }
        Intent i_share  = new Intent(ZG_Share_Video.this,ZG_View_Image.class);
        startActivity(i_share);
        finish();
    }

    /**
     * stopPlayback releases the player, so the video does not resume on its own when the screen
     * returns.
     */
    @Override
    protected void onPause() {
        super.onPause();

        if(share_video_path != null){
            videoview.stopPlayback();
        }
    }

    /**
     * onResume runs right after onCreate, but PlayVideo posts its work 500 ms later, so first
     * playback still starts after this stop.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if(share_video_path != null){
            videoview.stopPlayback();
        }
    }

    /**
     * Runs 500 ms later on the main thread. It sets the path, starts playback and attaches the
     * listeners in the same step, before any asynchronous prepare callback can be delivered.
     */
    public void PlayVideo(final String videopath) {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                img_play.setVisibility(View.GONE);
                videoview.setVideoPath(videopath);
                Log.e("path",""+videopath);
                videoview.requestFocus();
                // Calling start before preparation records playing as the target state, and
                // VideoView begins once the media is prepared.
                videoview.start();
                videoview.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                    @Override
                    public void onPrepared(MediaPlayer mp) {
                        // Looping is set once prepared; the completion handler also restarts and
                        // sets looping if playback ever reaches the end.
                        mp.setLooping(true);
                        videoview.start();
                    }
                });
                videoview.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                    @Override
                    public void onCompletion(MediaPlayer mp) {
                        videoview.start();
                        mp.setLooping(true);
                    }
                });
                // Returning true marks the error as handled, so VideoView shows no error dialog of
                // its own. The player is in its error state, where stop is not allowed: suspend
                // resets and releases it, so later stopPlayback calls do nothing.
                videoview.setOnErrorListener(new MediaPlayer.OnErrorListener() {
                    @Override
                    public boolean onError(MediaPlayer mp, int what, int extra) {
                        videoview.suspend();
                        img_play.setVisibility(View.VISIBLE);
                        return true;
                    }
                });
                // Right after setVideoPath the player is usually still preparing, so isPlaying is
                // normally false here and the icon stays as it was.
                if (videoview.isPlaying()) {
                    img_play.setImageResource(R.drawable.pause);
                }
            }
        }, 500);
    }
}
