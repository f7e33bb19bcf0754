/*
 * Serves a fixed array of fragments to FragmentPagerAdapter. Count and items come straight from
 * the array, and item ids are offset by the pager id so that pagers sharing a fragment manager get
 * separate ids.
 */
package co.normetec.swips.main;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

public class MainActivityNonFeedsFragmentPagerAdapter extends FragmentPagerAdapter {

    int pagerId;
    Fragment[] fragments;
    FragmentManager fragmentManager;

    public MainActivityNonFeedsFragmentPagerAdapter(FragmentManager fm, Fragment[] fragments, int pagerId) {
        super(fm);
        this.fragments = fragments;
        this.pagerId = pagerId;
        this.fragmentManager = fm;
    }

    @Override
    public int getCount() {
        if(fragments == null) return 0;
        return fragments.length;
    }

    @Override
    public Fragment getItem(int position) {
        // Indexes the array directly, so the position must be below getCount; a null array reports
        // a count of 0.
        return fragments[position];
    }

    // Item ids are namespaced per pager so fragments of different pagers don't collide
    @Override
    public long getItemId(int position) {
        // Example: pagerId 2 and position 3 give 403. Ids stay distinct across pagers only while
        // each pager has fewer than 200 positions.
        return pagerId *200+position;
    }
}
