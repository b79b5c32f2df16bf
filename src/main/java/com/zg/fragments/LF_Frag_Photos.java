/*
 * Shows the saved images. onCreateView inflates the layout, publishes its RecyclerView through a
 * static field and then starts LF_LoadImages, which fills that view once it finishes.
 */
package com.zg.fragments;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.selrotor.glitchart.R;
import com.zg.adapters.LF_Images_Adapter;
import com.zg.async.LF_LoadImages;

import java.io.File;

public class LF_Frag_Photos extends Fragment {
    View view;
    /**
     * Static so the loading task can reach it; it is assigned before the task starts, so
     * onPostExecute finds it set.
     */
    public static RecyclerView rcv_images;
    public static File arr_files[];
    public static LF_Images_Adapter adapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        view = inflater.inflate(R.layout.zg_frag_photos, container, false);
        rcv_images = view.findViewById(R.id.rcv_images);
        new LF_LoadImages(getActivity()).execute();
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
    }
}
