package co.normetec.swips.main;

import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewpager.widget.PagerAdapter;

import com.crashlytics.android.Crashlytics;

import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

/**
 * Pager adapter over a fixed fragment list. When a page is removed, its state is saved by position
 * and given back when that position is created again.
 */
public class MainActivityFeedsFragmentPagerAdapter extends PagerAdapter {

    private static final String TAG = "FragmentStatePagerAdapt";
    private static final boolean DEBUG = false;


    int pagerId;
    List<Fragment> fragments;
    /**
     * count may be set below fragments.size() to show only the first pages. It must never exceed
     * the list size, or getItem throws IndexOutOfBoundsException.
     */
    int count;
    private FragmentTransaction mCurTransaction = null;
    private ArrayList<Fragment.SavedState> mSavedState = new ArrayList<Fragment.SavedState>();
    private ArrayList<Fragment> mFragments = new ArrayList<Fragment>();
    private Fragment mCurrentPrimaryItem = null;
    private final FragmentManager mFragmentManager;

    /**
     * Constructor of <code>MainActivityFeedsFragmentPagerAdapter</code>
     */
    public MainActivityFeedsFragmentPagerAdapter(FragmentManager fm, List<Fragment> fragments, int pagerId) {
        mFragmentManager = fm;
        this.fragments = fragments;
        this.pagerId = pagerId;
        this.count = (this.fragments == null) ? 0 : this.fragments.size();

    }

    public Fragment getItem(int position) {

            return fragments.get(position);

    }

    /**
     * Return the number of views available.
     */
    public int getCount() {
        // A null list means zero pages, whatever count holds.
        if (fragments == null) {
            return 0;
        } else {
            return this.count;
        }
    }

    /**
     * Pages already created keep their positions, because getItemPosition is not overridden.
     */
    public void setCount(int count) {
        this.count = count;
        this.notifyDataSetChanged();
    }

    /**
     * Start the update of the adapter
     *
     * @param container
     */
    public void startUpdate(ViewGroup container) {
        // Fragments are added to the container by its id, so a container without an id cannot host
        // them.
        if (container.getId() == View.NO_ID) {
            throw new IllegalStateException("ViewPager with adapter " + this
                    + " requires a view id");
        }
    }

    /**
     * Create a new fragment for the given position.
     *
     * @param container - <code>View</code>, normally the viewpager
     * @param position  - current position of the <code>View</code> being displayed in the viewpager
     * @return the <code>Object</code> of the generated fragment
     */
    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // If we already have this item instantiated, there is nothing
        // to do.  This can happen when we are restoring the entire pager
        // from its saved state, where the fragment manager has already
        // taken care of restoring the fragments we previously had instantiated.
        if (mFragments.size() > position) {
            // Slots hold null for positions that were never created or were destroyed.
            Fragment f = mFragments.get(position);
            if (f != null) {
                return f;
            }
        }

        if (mCurTransaction == null) {
            mCurTransaction = mFragmentManager.beginTransaction();
        }

        Fragment fragment = getItem(position);
        // Saved state can only be applied before the fragment is added, so it is set here, ahead
        // of the add below.
        if (mSavedState.size() > position) {
            Fragment.SavedState fss = mSavedState.get(position);
            if (fss != null) {
                fragment.setInitialSavedState(fss);
            }
        }
        // Pads with nulls so set(position) is valid. For example, position 3 on an empty list adds
        // four nulls.
        while (mFragments.size() <= position) {
            mFragments.add(null);
        }
        // New pages start hidden. setPrimaryItem turns on only the selected one.
        fragment.setMenuVisibility(false);
        fragment.setUserVisibleHint(false);
        mFragments.set(position, fragment);
        // The tag is "fe" plus the position, for example "fe2".
        mCurTransaction.add(container.getId(), fragment, "fe" + Integer.toString(position));

        return fragment;
    }

    /**
     * Destroy the item from the adapter
     *
     * @param container - <code>View</code>, normally the viewpager
     * @param position  - current position of the <code>View</code> being displayed in the viewpager
     * @param object    - <code>Object</code> of the fragment from the adapter
     */
    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        Fragment fragment = (Fragment) object;

        if (mCurTransaction == null) {
            mCurTransaction = mFragmentManager.beginTransaction();
        }
        Timber.v(TAG + " Removing item #" + position + ": f=" + object
                + " v=" + fragment.getView());
        // Pads so set(position) is valid for a position never saved before.
        while (mSavedState.size() <= position) {
            mSavedState.add(null);
        }

        // State is saved only while the fragment is still added. Otherwise null is stored and the
        // page starts fresh next time.
        mSavedState.set(position, fragment.isAdded() ? mFragmentManager.saveFragmentInstanceState(fragment) : null);
        mFragments.set(position, null);
        mCurTransaction.remove(fragment);
    }

    /**
     * Set the primary fragment to the currently selected fragment in the view
     *
     * @param container - <code>View</code>, normally the viewpager
     * @param position  - current position of the <code>View</code> being displayed in the viewpager
     * @param object    - <code>Object</code> of the fragment from the adapter
     */
    @Override
    public void setPrimaryItem(ViewGroup container, int position, Object object) {
        Fragment fragment = (Fragment) object;
        // At most one page at a time has its menu and user-visible hint set to true.
        if (fragment != mCurrentPrimaryItem) {
            if (mCurrentPrimaryItem != null) {
                mCurrentPrimaryItem.setMenuVisibility(false);
                mCurrentPrimaryItem.setUserVisibleHint(false);
            }
            if (fragment != null) {
                fragment.setMenuVisibility(true);
                fragment.setUserVisibleHint(true);
            }
            mCurrentPrimaryItem = fragment;
        }
    }

    /**
     * Finalize the update. Commits the pending fragment transaction immediately.
     *
     * @param container - <code>View</code>, normally the viewpager
     */
    @Override
    public void finishUpdate(ViewGroup container) {
        if (mCurTransaction != null) {
            try {
                // The commit runs synchronously, so the added fragments exist before the pager
                // continues. Allowing state loss avoids a throw after the activity saved its
                // state. A failure is logged and the transaction is queued for a later commit.
                mCurTransaction.commitNowAllowingStateLoss();
            } catch (Exception e) {
                timber.log.Timber.e(e);
                Crashlytics.logException(e);
                try {
                    mCurTransaction.commitAllowingStateLoss();
                } catch (Exception e2) {
                    timber.log.Timber.e(e2);
                    Crashlytics.logException(e2);
                }
            }
            // The transaction is dropped whether or not the commit succeeded.
            mCurTransaction = null;
        }
    }

    /**
     * Check if the view is from object
     *
     * @param view   - <code>View</code> of the object to be checked
     * @param object - <code>Object</code> to be checked
     */
    @Override
    public boolean isViewFromObject(View view, Object object) {
        return ((Fragment) object).getView() == view;
    }

    /**
     * Restore the saved state of the adapter
     *
     * @param state  - Parcelable state previously returned by saveState()
     * @param loader - <code>ClassLoader</code> to be used
     */
    @Override
    public void restoreState(Parcelable state, ClassLoader loader) {
        // Reads the keys written by saveState: "states" and "f" plus an index. Every other key
        // starting with "f" must be followed by a number, or parseInt throws
        // NumberFormatException, which this catch does not handle.
        if (state != null) {
            try {
                Bundle bundle = (Bundle) state;
                bundle.setClassLoader(loader);
                Parcelable[] fss = bundle.getParcelableArray("states");
                mSavedState.clear();
                mFragments.clear();
                if (fss != null) {
                    for (int i = 0; i < fss.length; i++) {
                        mSavedState.add((Fragment.SavedState) fss[i]);
                    }
                }
                Iterable<String> keys = bundle.keySet();
                for (String key : keys) {
                    if (key.startsWith("f")) {
                        int index = Integer.parseInt(key.substring(1));
                        Fragment f = null;
                        try {
                            f = mFragmentManager.getFragment(bundle, key);
                        } catch (IllegalStateException ise) {
                            Timber.d(ise, "Exception occurred when restoring fragment at key %s", key);
                        }
                        if (f != null) {
                            while (mFragments.size() <= index) {
                                mFragments.add(null);
                            }
                            // Restored fragments start with their menu hidden until setPrimaryItem
                            // selects one.
                            f.setMenuVisibility(false);
                            mFragments.set(index, f);
                        } else {
                            Timber.w("%s Bad fragment at key %s", TAG, key);
                        }
                    }
                }
            } catch (IllegalStateException ise) {
                Timber.d("Exception occurred when restoring fragment");
            }
        }
    }

    /**
     * Returns the current state of the adapter
     *
     * @return <code>Bundle</code> of the state of the adapter
     */
    @Override
    public Parcelable saveState() {
        // Returns null when there is neither saved state nor an added fragment.
        Bundle state = null;
        if (mSavedState.size() > 0) {
            state = new Bundle();
            Fragment.SavedState[] fss = new Fragment.SavedState[mSavedState.size()];
            mSavedState.toArray(fss);
            state.putParcelableArray("states", fss);
        }
        for (int i = 0; i < mFragments.size(); i++) {
            Fragment f = mFragments.get(i);
            if (f != null && f.isAdded()) {
                if (state == null) {
                    state = new Bundle();
                }
                // For example, the fragment at index 2 is stored under "f2".
                String key = "f" + i;
                mFragmentManager.putFragment(state, key, f);
            }
        }
        return state;
    }
}
