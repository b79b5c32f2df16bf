/*
 * Supplies a two-page pager: page 0 is LF_Frag_Photos, titled IMAGES, and page 1 is
 * LF_Frag_Videos, titled VIDEOS.
 */
package com.zg.adapters;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.zg.fragments.LF_Frag_Photos;
import com.zg.fragments.LF_Frag_Videos;

public class LF_VP_Adapter extends FragmentPagerAdapter {

    Context context;

    public LF_VP_Adapter(FragmentManager fm, Context context) {
        super(fm);
        this.context = context;

    }

    String tabTitles[] = new String[]{"IMAGES", "VIDEOS"};

    @Override
    public Fragment getItem(int position) {
        switch (position) {
            case 0:
                return new LF_Frag_Photos();
            case 1:
                return new LF_Frag_Videos();
        }
        // Any other position falls back to the photos page. getCount returns 2, so the pager only
        // asks for 0 and 1.
        return new LF_Frag_Photos();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Indexes tabTitles directly, so a position outside 0 to 1 throws.
        return tabTitles[position];
    }

    @Override
    public int getCount() {
        return 2;
    }

}
