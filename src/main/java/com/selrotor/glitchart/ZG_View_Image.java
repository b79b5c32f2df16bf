package com.selrotor.glitchart;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;

import com.zg.adapters.LF_VP_Adapter;

/**
 * My creations: the IMAGES and VIDEOS tabs of LF_VP_Adapter. Back starts ZG_MainActivity again,
 * because that screen finishes itself when it opens this one.
 */
public class ZG_View_Image extends AppCompatActivity {

    ViewPager viewpager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.zg_activity_view_image);
        viewpager = findViewById(R.id.viewpager);
        viewpager.setAdapter(new LF_VP_Adapter(getSupportFragmentManager(), this));
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        startActivity(new Intent(this, ZG_MainActivity.class));
        finish();
    }
}
