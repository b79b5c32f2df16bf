/*
 * Lists the .jpg files in an image folder under the app's folder on external storage, newest
 * first, and shows them in the photos fragment's two-column grid. The constructor builds both
 * folder paths and creates any that are missing. doInBackground scans the folder off the UI thread
 * through getImageFromSd. onPostExecute then builds an adapter from the found paths and installs
 * it on LF_Frag_Photos' static RecyclerView, so that view must already be set when the task
 * finishes.
 */
package com.zg.async;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Environment;
import android.support.v7.widget.GridLayoutManager;
import android.util.Log;

import com.selrotor.glitchart.R;
import com.zg.adapters.LF_Images_Adapter;
import com.zg.fragments.LF_Frag_Photos;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

import org.apache.commons.io.comparator.LastModifiedFileComparator;

public class LF_LoadImages extends AsyncTask<Void, Void, Void> {
    String path;
    File img_File;
    /**
     * Holds the absolute paths found by the scan; doInBackground replaces it with a new list and
     * onPostExecute reads it.
     */
    public ArrayList<String> arr_lst1 = new ArrayList<>();
    Context con;
    File appFolder, imageFolder;
    String AppFolder, ImageFolder;

    public LF_LoadImages(Context con) {
        this.con = con;
        AppFolder = Environment.getExternalStorageDirectory() + "/" + this.con.getResources().getString(R.string.app_folder);
        ImageFolder = this.con.getResources().getString(R.string.image_folder);
        appFolder = new File(AppFolder);
        // The app folder is made first because mkdir creates only the last directory in a path, so
        // the image folder inside it could not be made without its parent.
        if (!appFolder.exists()) {
            appFolder.mkdir();
        }
        imageFolder = new File(appFolder, ImageFolder);
        if (!imageFolder.exists()) {
            imageFolder.mkdir();
        }
    }

    @Override
    protected Void doInBackground(Void... voids) {
        arr_lst1.clear();
        arr_lst1 = getImageFromSd();
        return null;
    }

    @Override
    protected void onPostExecute(Void aVoid) {
        super.onPostExecute(aVoid);
        Log.e("imagesize","" + arr_lst1.size());
        // Runs on the UI thread after doInBackground returns, and builds a new adapter each time
        // the task runs.
        LF_Frag_Photos.adapter = new LF_Images_Adapter(con, arr_lst1);
        LF_Frag_Photos.rcv_images.setAdapter(LF_Frag_Photos.adapter);
        GridLayoutManager manager = new GridLayoutManager(con, 2);
        LF_Frag_Photos.rcv_images.setLayoutManager(manager);
        LF_Frag_Photos.adapter.notifyDataSetChanged();
    }

    public ArrayList<String> getImageFromSd() {
        ArrayList<String> arrayList = new ArrayList<>();
        File directory = new File(imageFolder.getAbsolutePath());
        Log.e("imagepath",directory.getAbsolutePath());
        arrayList.clear();
        if (directory.isDirectory()) {
            File[] listFiles = directory.listFiles();
            // listFiles gives null when the folder cannot be read, and an empty list is then
            // returned, as it is when the path is not a directory.
            if (listFiles == null) {
                return arrayList;
            }
            // The most recently modified file comes first, so the latest saved image heads the
            // grid.
            Arrays.sort(listFiles, LastModifiedFileComparator.LASTMODIFIED_REVERSE);
            for (int i = 0; i < listFiles.length; i++) {
                String name = listFiles[i].getName();
                int dot = name.lastIndexOf(".");
                if (dot < 0) {
                    continue;
                }
                // Only the text from the last dot on is compared, lowercased, so "A.JPG" matches
                // while "a.jpeg" and "a.jpg.bak" do not.
                String substring = name.substring(dot).toLowerCase();
                Log.e("extension", substring);
                if (substring.equals(".jpg")) {
                    arrayList.add(listFiles[i].getAbsolutePath());
                }
            }
        }
        return arrayList;
    }
}
