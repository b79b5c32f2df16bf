package com.selrotor.glitchart;

import android.os.Bundle;
import android.view.View;

import cn.ezandroid.ezfilter.EZFilter;

/**
 * The camera screen's effects over the picture picked from the gallery, which ZG_MainActivity
 * holds in imageBMP. The capture button saves the picture; there is nothing to record.
 */
public class ZG_Effects extends ZG_Camera {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        img_record.setVisibility(View.GONE);
    }

    @Override
    protected EZFilter.Builder openInput() {
        return EZFilter.input(ZG_MainActivity.imageBMP);
    }
}
