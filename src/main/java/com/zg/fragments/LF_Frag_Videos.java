/*
 * Shows the saved videos. onCreateView inflates the layout, stores its RecyclerView in a static
 * field and starts LF_LoadVideos to fill it.
 */
package com.zg.fragments;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.selrotor.glitchart.R;
import com.zg.adapters.LF_Videoes_Adapter;
import com.zg.async.LF_LoadVideos;

public class LF_Frag_Videos extends Fragment {
    View view;
    /**
     * Static so LF_LoadVideos can install its adapter here; it is set before the task is executed.
     */
    public static RecyclerView rcv_videos;
    public static LF_Videoes_Adapter adapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        view = inflater.inflate(R.layout.zg_frag_videoes, container, false);
        rcv_videos = view.findViewById(R.id.rcv_videos);
        new LF_LoadVideos(getActivity()).execute();
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
    }
}
