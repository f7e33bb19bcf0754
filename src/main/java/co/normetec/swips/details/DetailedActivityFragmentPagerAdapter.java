package co.normetec.swips.details;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

/**
 * Serves the detail page's tab fragments in array order. The tab labels are filled into the
 * TabLayout by DetailedActivity.populateTabLayout, so no page titles are given here.
 */
public class DetailedActivityFragmentPagerAdapter extends FragmentPagerAdapter {

    Fragment[] fragments;

    public DetailedActivityFragmentPagerAdapter(FragmentManager fm, Fragment[] fragments) {
        super(fm);
        this.fragments = fragments;
    }

    @Override
    public int getCount() {
        if (fragments == null) return 0;
        return fragments.length;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments[position];
    }
}
