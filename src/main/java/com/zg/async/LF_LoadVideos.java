/*
 * Lists the .mp4 files in a video folder under the app's folder on external storage, newest first,
 * and shows them in the videos fragment's two-column grid. The constructor builds both folder
 * paths and creates any that are missing. doInBackground scans the folder in the background
 * through getVideosFromSd. onPostExecute then puts an adapter over the found paths on
 * LF_Frag_Videos' static RecyclerView, which has to be assigned before the task completes.
 */
package com.zg.async;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Environment;
import android.support.v7.widget.GridLayoutManager;
import android.util.Log;

import com.selrotor.glitchart.R;
import com.zg.adapters.LF_Videoes_Adapter;
import com.zg.fragments.LF_Frag_Videos;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

import org.apache.commons.io.comparator.LastModifiedFileComparator;

public class LF_LoadVideos extends AsyncTask<Void, Void, Void> {
    String path;
    File img_File;
    /**
     * Holds the absolute video paths; doInBackground replaces it with the scan's new list and
     * onPostExecute reads it.
     */
    public ArrayList<String> arr_lst1 = new ArrayList<>();
    Context con;
    File appFolder, videoFolder;
    String AppFolder, VideoFolder;

    public LF_LoadVideos(Context con) {
        this.con = con;
        AppFolder = Environment.getExternalStorageDirectory() + "/" + this.con.getResources().getString(R.string.app_folder);
        VideoFolder = this.con.getResources().getString(R.string.video_folder);
        appFolder = new File(AppFolder);
        // The parent folder is created before the video folder because mkdir makes only the final
        // directory and would fail if the parent were absent.
        if (!appFolder.exists()) {
            appFolder.mkdir();
        }
        videoFolder = new File(appFolder, VideoFolder);
        if (!videoFolder.exists()) {
            videoFolder.mkdir();
        }
    }

    @Override
    protected Void doInBackground(Void... voids) {
        arr_lst1.clear();
        arr_lst1 = getVideosFromSd(con);
        return null;
    }

    @Override
    protected void onPostExecute(Void aVoid) {
        super.onPostExecute(aVoid);
        Log.e("videosize","" + arr_lst1.size());
        // Runs on the UI thread once the scan is done, and makes a fresh adapter on every run.
        LF_Frag_Videos.adapter = new LF_Videoes_Adapter(con, arr_lst1);
        LF_Frag_Videos.rcv_videos.setAdapter(LF_Frag_Videos.adapter);
        GridLayoutManager manager = new GridLayoutManager(con, 2);
        LF_Frag_Videos.rcv_videos.setLayoutManager(manager);
        LF_Frag_Videos.adapter.notifyDataSetChanged();
    }

    public ArrayList<String> getVideosFromSd(final Context context) {
        ArrayList<String> arrayList = new ArrayList<>();
        File directory = new File(videoFolder.getAbsolutePath());
        arrayList.clear();
        Log.e("videopath", directory.getAbsolutePath());
        if (directory.isDirectory()) {
            File[] listFiles = directory.listFiles();
            // A null from listFiles, as when the folder cannot be read, ends the scan with an
            // empty list.
            if (listFiles == null) {
                return arrayList;
            }
            // Sorting newest first puts the most recently modified video at the top of the grid.
            Arrays.sort(listFiles, LastModifiedFileComparator.LASTMODIFIED_REVERSE);
            for (int i = 0; i < listFiles.length; i++) {
                String name = listFiles[i].getName();
                int dot = name.lastIndexOf(".");
                if (dot < 0) {
                    continue;
                }
                // The extension is the text from the last dot, lowercased, so "CLIP.MP4" is kept
                // and "clip.mov" or "clip.mp4.tmp" are skipped.
                String substring = name.substring(dot).toLowerCase();
                Log.e("extension", substring);
                if (substring.equals(".mp4")) {
                    arrayList.add(listFiles[i].getAbsolutePath());
                }
            }
        }
        return arrayList;
    }
}
