/*
 * Shows one saved work at full screen, either a JPG image or an MP4 video as chosen by the "type"
 * extra, and lets the user step through the other saved works of that kind, play or pause a video,
 * and share or delete the current file. onCreate sizes the views against a 1080×1920 reference
 * screen and makes sure the app folder and its image and video subfolders exist. It then fills the
 * static list arr_lst1 with the matching files, newest first, and uses the "position" extra as the
 * index into that list. Previous, next, delete and share all read arr_lst1.get(position), so the
 * list must be filled before any of them runs. Leaving by the back arrow, by delete or by the back
 * button stops playback and opens ZG_View_Image with CLEAR_TOP.
 */
package com.selrotor.glitchart;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.support.v4.content.FileProvider;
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
import android.widget.TextView;
import android.widget.Toast;
import android.widget.VideoView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

import org.apache.commons.io.comparator.LastModifiedFileComparator;

public class ZG_Item_MyWork extends Activity {

    ImageView img_back,img_play,img_delete,img_Share,img,img_next,img_prev;
    String filename ;
    DisplayMetrics metrics;
    int screenheight,screenwidth;
    TextView tv_number;
    File appFolder,videoFolder,imageFolder,img_File,path;
    String AppFolder,ImageFolder,VideoFolder,path1;
    /**
     * Absolute paths of the works of the current kind, newest first. getImageFromSd or
     * getVideosFromSd clears and refills it, and position indexes it. Because it is static, every
     * instance of this class shares it.
     */
    public static ArrayList<String> arr_lst1 = new ArrayList<String>();
    /**
     * position is the 0-based index of the shown file in arr_lst1, and type 0 selects images while
     * any other value selects videos. len is the list size read once in onCreate and used as the
     * upper bound for next.
     */
    int position,type,len;
    File[] arr_files;
    RelativeLayout relative_bottom;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.zg_activity_item_mywork);

        // Keeps the display on while this activity is in front.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        metrics =getResources().getDisplayMetrics();
        screenheight = metrics.heightPixels;
        screenwidth = metrics.widthPixels;


        videoView = findViewById(R.id.videoview);

        relative_bottom = findViewById(R.id.relative_bottom);

        img_back = findViewById(R.id.img_back);
        img_play = findViewById(R.id.img_play);
        img_delete = findViewById(R.id.img_delete);
        img_Share = findViewById(R.id.img_share);
        img = findViewById(R.id.img);
        img_next = findViewById(R.id.img_next);
        img_prev = findViewById(R.id.img_prev);
        tv_number = findViewById(R.id.tv_number);

        LinearLayout.LayoutParams params_img_back = (LinearLayout.LayoutParams) img_back.getLayoutParams();
        // Sizes scale from the 1080×1920 reference, and integer division truncates. On a 720×1280
        // screen, for example, the width is 720*65/1080 = 43 px and the height is 1280*65/1920 =
        // 43 px.
        params_img_back.width = ((screenwidth * 65) / 1080);
        params_img_back.height = ((screenheight * 65) / 1920);
        img_back.setLayoutParams(params_img_back);
        
        LinearLayout.LayoutParams params_img_Share = (LinearLayout.LayoutParams) img_Share.getLayoutParams();
        params_img_Share.width = ((screenwidth * 234) / 1080);
        params_img_Share.height = ((screenheight * 84) / 1920);
        img_Share.setLayoutParams(params_img_Share);
        // img_delete gets the same LayoutParams object as img_Share, so both buttons use the
        // 234×84 reference size.
        img_delete.setLayoutParams(params_img_Share);

        // The params read from img_next are applied to both the previous and next arrows.
        LinearLayout.LayoutParams params_img_prev = (LinearLayout.LayoutParams) img_next.getLayoutParams();
        params_img_prev.width = ((screenwidth * 65) / 1080);
        params_img_prev.height = ((screenheight * 65) / 1920);
        img_prev.setLayoutParams(params_img_prev);
        img_next.setLayoutParams(params_img_prev);

        RelativeLayout.LayoutParams params_play = (RelativeLayout.LayoutParams) img_play.getLayoutParams();
        params_play.width = ((screenwidth * 117) / 1080);
        params_play.height = ((screenheight * 117) / 1920);
        params_play.addRule(RelativeLayout.CENTER_IN_PARENT);
        img_play.setLayoutParams(params_play);

        RelativeLayout.LayoutParams params_relative_bottom = (RelativeLayout.LayoutParams) relative_bottom.getLayoutParams();
        // The 1080/1080 factor gives the full screen width.
        params_relative_bottom.width = ((screenwidth * 1080) / 1080);
        params_relative_bottom.height = ((screenheight * 162) / 1920);
        params_relative_bottom.addRule(RelativeLayout.CENTER_IN_PARENT);
        relative_bottom.setLayoutParams(params_relative_bottom);

        // The app folder sits at the root of external storage under a name from resources. mkdir
        // creates only the last path level, so the parent app folder has to be created before the
        // video and image subfolders inside it.
        AppFolder = Environment.getExternalStorageDirectory() + "/" + getResources().getString(R.string.app_folder);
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

        // The launching intent must carry these extras: "path" is the absolute file shown first,
        // "position" is its index in the list, and "type" selects images or videos.
        Bundle b = getIntent().getExtras();
        filename = b.getString("path");
        position = b.getInt("position");
        type = b.getInt("type");

        // Each branch shows only the views for its kind and fills arr_lst1 from the matching
        // folder.
        if(type == 0)
        {
            img.setVisibility(View.VISIBLE);
            videoView.setVisibility(View.GONE);
            img_play.setVisibility(View.GONE);
            getImageFromSd();
        }
        else
        {
            img.setVisibility(View.GONE);
            videoView.setVisibility(View.VISIBLE);
            img_play.setVisibility(View.VISIBLE);
            getVideosFromSd(ZG_Item_MyWork.this);
        }

        // len is read after the list is filled. Showing index 0 of 5 files, for example, puts "1 -
        // 5" with tab separators in tv_number.
        len = arr_lst1.size();
        tv_number.setText(String.valueOf(position+1)+"\t - \t" + String.valueOf(arr_lst1.size()));

        path = new File(filename);
        Log.e("path", path.getAbsolutePath());

        // The disk cache is off and the memory cache is skipped, so each load decodes the file as
        // it is now rather than reusing a cached bitmap for the same path.
        Glide.with(ZG_Item_MyWork.this)
                .load(path)
                .asBitmap()
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .skipMemoryCache(true)
                .placeholder(R.mipmap.ic_launcher)
                .into(img);

        // PlayVideo is called whatever the type. It also hides img_play.
        PlayVideo(path.getAbsolutePath());

        img_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // stopPlayback releases the VideoView's MediaPlayer before the activity is left.
                videoView.stopPlayback();
                Intent i = new Intent(ZG_Item_MyWork.this, ZG_View_Image.class);
                // CLEAR_TOP removes any activities above an existing ZG_View_Image, and finish
                // then closes this one.
                i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP|Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(i);
                finish();
            }
        });
        // Each touch shows the overlay with an icon for the current state and posts its own hide
        // after 2 s. Earlier posts still fire, so the icon can vanish sooner than 2 s after the
        // latest touch. Returning false leaves the touch unconsumed.
        videoView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                img_play.setVisibility(View.VISIBLE);
                if(videoView.isPlaying())
                {
                    img_play.setImageResource(R.drawable.pause);
                }
                else
                {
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

        // Toggles playback: while playing, the icon shows pause. The overlay hides 1 s after the
        // tap.
        img_play.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            if(videoView.isPlaying()){
                img_play.setImageResource(R.drawable.play);
                videoView.pause();
            }
            else{
                videoView.start();
                img_play.setImageResource(R.drawable.pause);
            }
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        img_play.setVisibility(View.GONE);
                    }
                }, 1000);
            }
        });
            img_prev.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Stops at the first entry. Each step reloads the new path into both the
                    // ImageView and the VideoView, the same way onCreate does.
                    if(position>0){
                        position--;
                        tv_number.setText(String.valueOf(position+1)+"\t - \t"+String.valueOf(len));
                        path = new File(arr_lst1.get(position));

                        Glide.with(ZG_Item_MyWork.this)
                                .load(path)
                                .asBitmap()
                                .diskCacheStrategy(DiskCacheStrategy.NONE)
                                .skipMemoryCache(true)
                                .placeholder(R.mipmap.ic_launcher)
                                .into(img);
                        PlayVideo(path.getAbsolutePath());
                    }
                }
            });

            img_next.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Stops at len - 1: with len 5, for example, position 4 stays put. len is
                    // fixed in onCreate, so files added or removed later are not counted.
                    if (position < len - 1) {
                        position++;
                        tv_number.setText(String.valueOf(position+1)+"\t - \t"+String.valueOf(len));
                        path = new File(arr_lst1.get(position));
                        Glide.with(ZG_Item_MyWork.this)
                                .load(path)
                                .asBitmap()
                                .diskCacheStrategy(DiskCacheStrategy.NONE)
                                .skipMemoryCache(true)
                                .placeholder(R.mipmap.ic_launcher)
                                .into(img);
                        PlayVideo(path.getAbsolutePath());
                    }
                }
            });

            img_delete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    // Confirmation dialog with no title bar and a transparent window background,
                    // sized from the same reference screen.
                    final Dialog d_delete = new Dialog(ZG_Item_MyWork.this);
                    d_delete.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    d_delete.getWindow().getDecorView().setBackgroundColor(Color.TRANSPARENT);
                    d_delete.setContentView(R.layout.zg_dialog_delete);
                    LinearLayout main_delete = d_delete.findViewById(R.id.main_delete);
                    ImageView img_yes = d_delete.findViewById(R.id.img_yes);
                    ImageView img_no = d_delete.findViewById(R.id.img_no);

                    LinearLayout.LayoutParams params_main_delete = (LinearLayout.LayoutParams) main_delete.getLayoutParams();
                    params_main_delete.width = ((screenwidth * 807) / 1080);
                    params_main_delete.height = ((screenheight * 300) / 1920);
                    params_main_delete.gravity = Gravity.CENTER;
                    main_delete.setLayoutParams(params_main_delete);

                    LinearLayout.LayoutParams params_img_yes = (LinearLayout.LayoutParams) img_yes.getLayoutParams();
                    params_img_yes.width = ((screenwidth * 152) / 1080);
                    params_img_yes.height = ((screenheight * 71) / 1920);
                    params_img_yes.gravity = Gravity.CENTER;
                    img_yes.setLayoutParams(params_img_yes);
                    img_no.setLayoutParams(params_img_yes);

                    img_yes.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Deletes the file at the current index, and the toast appears only
                            // when delete returns true. In every case the activity returns to
                            // ZG_View_Image and finishes. arr_lst1 is not changed here; it is
                            // refilled the next time onCreate runs.
                            File file = new File(arr_lst1.get(position));
                            boolean deleted = file.delete();
                            if (deleted) {
                                Toast.makeText(ZG_Item_MyWork.this, getResources().getString(R.string.delete), 100).show();
                            }
                            Intent i = new Intent(ZG_Item_MyWork.this, ZG_View_Image.class);
                            i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP|Intent.FLAG_ACTIVITY_NEW_TASK);
                            startActivity(i);
                            finish();
                            d_delete.dismiss();
                        }
                    });

                    img_no.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            d_delete.dismiss();
                        }
                    });

                    d_delete.show();
                }
            });
        img_Share.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // The MIME type follows type. FileProvider.getUriForFile uses the authority
            // "<package>.provider" and throws IllegalArgumentException if the file lies outside
            // the paths configured for that provider.
            Intent shareIntent = new Intent(Intent.ACTION_SEND);
            File file = new File(arr_lst1.get(position));
            Uri uri = FileProvider.getUriForFile(ZG_Item_MyWork.this, getPackageName() + ".provider", file);
            shareIntent.setType(type == 0 ? "image/*" : "video/*");
            shareIntent.putExtra(Intent.EXTRA_STREAM, uri);
            // The share text joins resource strings with tabs and appends the package name
            // directly to the share_app_link string.
            shareIntent.putExtra(Intent.EXTRA_TEXT, getResources().getString(R.string.download) + "\t" + getResources().getString(R.string.app_name) + "\t" + getResources().getString(R.string.share_app_link) + getPackageName());
            startActivity(Intent.createChooser(shareIntent, getResources().getString(R.string.share_video)));
        }
    });
    }

    /**
     * Clears arr_lst1 before the directory check, so a missing image folder leaves the list empty.
     * It sorts the listing by last-modified time, newest first, and keeps names whose last
     * extension is ".jpg" in any case. For example, "A.JPG" is kept, "a.tar.jpg" is kept and
     * "a.jpeg" is dropped.
     */
    public void getImageFromSd() {
        File f_img = new File(imageFolder.getAbsolutePath());
        Log.e("imagepath",f_img.getAbsolutePath());
        arr_lst1.clear();
        if (f_img.isDirectory()) {
            arr_files = f_img.listFiles();
            Arrays.sort(arr_files, LastModifiedFileComparator.LASTMODIFIED_REVERSE);
            for (int i = 0; i < arr_files.length; i++) {
                String filename = arr_files[i].getName();
                int dot = filename.lastIndexOf(".");
                // files without an extension cannot match
                if (dot < 0) {
                    continue;
                }
                String extension = filename.substring(dot).toLowerCase();
                Log.e("extension",extension);
                if (extension.equals(".jpg")) {
                    arr_lst1.add(arr_files[i].getAbsolutePath());
                }
            }
        }
    }

    /**
     * Same steps as getImageFromSd on the video folder, keeping only ".mp4" files in any case and
     * newest first.
     */
    public void getVideosFromSd(Context context) {
        File f_video = new File(videoFolder.getAbsolutePath());
        arr_lst1.clear();
        Log.e("videopath",f_video.getAbsolutePath());
        if (f_video.isDirectory()) {
            arr_files = f_video.listFiles();
            Arrays.sort(arr_files, LastModifiedFileComparator.LASTMODIFIED_REVERSE);
            for (int i = 0; i < arr_files.length; i++) {
                String filename = arr_files[i].getName();
                int dot = filename.lastIndexOf(".");
                // files without an extension cannot match
                if (dot < 0) {
                    continue;
                }
                String extension = filename.substring(dot).toLowerCase();
                Log.e("extension",extension);
                if (extension.equals(".mp4") )  {
                    arr_lst1.add(arr_files[i].getAbsolutePath());
                }
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        videoView.stopPlayback();
    }

    /**
     * super.onBackPressed finishes this activity, and the following lines then stop playback and
     * start ZG_View_Image with CLEAR_TOP.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        videoView.stopPlayback();
        Intent i = new Intent(ZG_Item_MyWork.this, ZG_View_Image.class);
        i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP|Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(i);
        finish();
    }

    @Override
    protected void onPause() {
        // Stopping playback releases the player, so returning to the activity does not resume from
        // the paused point.
        super.onPause();
        videoView.stopPlayback();
    }

    /**
     * Assigned in onCreate, and every playback method below uses it.
     */
    VideoView videoView;

    /**
     * Sets the source and calls start. Preparation runs asynchronously, so the prepared listener
     * set afterwards is in place when the file is ready; it then starts playback and turns on
     * looping. The completion listener also restarts playback and sets looping.
     */
    public void PlayVideo(String videopath) {

        img_play.setVisibility(View.GONE);
        videoView.setVideoPath(videopath);
        videoView.requestFocus();
        videoView.start();
        videoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mediaPlayer) {
                videoView.start();
                mediaPlayer.setLooping(true);
            }
        });

        videoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mediaPlayer) {
                videoView.start();
                mediaPlayer.setLooping(true);
            }
        });

        videoView.setOnErrorListener(new MediaPlayer.OnErrorListener() {

            @Override
            public boolean onError(MediaPlayer mp, int what, int extra) {
                // The player is in its error state, where stop is not allowed: suspend resets and
                // releases it, so later stopPlayback calls do nothing.
                videoView.suspend();
                img_play.setVisibility(View.VISIBLE);
                return true;
            }
        });

        if(videoView.isPlaying()){
            img_play.setImageResource(R.drawable.pause);
        }

    }

    /**
     * Completion listener that shows the play overlay when playback ends.
     */
    public class onCom implements MediaPlayer.OnCompletionListener {
        @Override
        public void onCompletion(MediaPlayer mp) {

            img_play.setVisibility(View.VISIBLE);
        }
    }
}
