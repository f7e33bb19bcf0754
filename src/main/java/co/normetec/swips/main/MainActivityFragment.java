/*
 * Base for feed fragments. It keeps the full item list, the RecyclerView adapter and the current
 * ad id. A static Handler runs delayed jobs: message 101 calls partialUpdate(false), and 102 or
 * 103 call loadNativeAd(false). The set…Handler methods queue these one minute ahead, at most one
 * of each at a time. The handler is created in onCreate, or in onActivityCreated if that failed.
 * onDestroy drops every pending message. Subclasses supply the update, the ad loading and the
 * fetched-before check.
 */
package co.normetec.swips.main;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import co.normetec.domain.entities.timeVariant.VaryingInfo;
import co.normetec.swips.AdState;
import co.normetec.swips.BaseActivity;
import co.normetec.swips.BaseFragment;
import co.normetec.swips.Status;
import co.normetec.swips.utils.Constants;

import com.crashlytics.android.Crashlytics;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import timber.log.Timber;

public abstract class MainActivityFragment extends BaseFragment {

    private SharedPreferences pref;
    RecyclerView.Adapter recyclerViewAdapter;


    /**
     * Creates the list on first use, so callers never get null. The stored list itself is
     * returned, so callers' changes alter the fragment's list.
     */
    public List<VaryingInfo> getAllOriginal() {
        if (allOriginal == null) {
            allOriginal = new ArrayList<>();
        }
        return allOriginal;
    }

    /**
     * Stores the reference as given; if it is null, the next getAllOriginal replaces it with an
     * empty list.
     */
    public void setAllOriginal(List<VaryingInfo> allOriginal) {
        this.allOriginal = allOriginal;
    }

    public RecyclerView.Adapter getRecyclerViewAdapter() {
        return recyclerViewAdapter;
    }

    public void setRecyclerViewAdapter(RecyclerView.Adapter recyclerViewAdapter) {
        this.recyclerViewAdapter = recyclerViewAdapter;
    }

    /**
     * The handler calls this with false when message 101 fires.
     */
    public abstract void partialUpdate(boolean audioFeedback);

    /**
     * Queues message 101 for 60,000 ms ahead only when none is pending, so calls within that
     * minute do not stack. Before the handler exists the call does nothing. The handler does not
     * requeue the message itself, so another run needs another call.
     */
    public void setPartialUpdateHandler() {
        try {
            if(nonMemoryLeakTimeHandler != null) {
                Message msg = nonMemoryLeakTimeHandler.obtainMessage(101);
                if (!nonMemoryLeakTimeHandler.hasMessages(101)) {
                    nonMemoryLeakTimeHandler.sendMessageDelayed(msg, TimeUnit.MINUTES.toMillis(1));
                }
            }
        } catch (Exception e) {
            Crashlytics.logException(e);
            Timber.e(e);
        }
    }



    /**
     * Same scheme for message 103, which leads to loadNativeAd(false) a minute later.
     */
    public void setAdUpdateHandler() {
        try {
            if(nonMemoryLeakTimeHandler != null) {
                Message msg = nonMemoryLeakTimeHandler.obtainMessage(103);
                if (!nonMemoryLeakTimeHandler.hasMessages(103)) {
                    nonMemoryLeakTimeHandler.sendMessageDelayed(msg, TimeUnit.MINUTES.toMillis(1L));
                }
            }
        } catch (Exception e) {
            Crashlytics.logException(e);
            Timber.e(e);
        }
    }

    public abstract boolean didThisFragmentRetrieveFromTheServerBefore();


    /**
     * The handler passes false. removeAllTasksInTimerAndReloadNativeAds passes its anyway flag.
     */
    public abstract void loadNativeAd(boolean removeFirst);





    /**
     * Null until getAllOriginal, removeEverything or setAllOriginal supplies a list.
     */
    List<VaryingInfo> allOriginal;
    boolean dontResume;
    public NonMemoryLeakTimeHandler nonMemoryLeakTimeHandler;
    /**
     * Set through setCurrentAd: fixed negative ids for the AdMob, Mobvista and FB paths, and the
     * caller's id for the Normetec path.
     */
    int currentAdId;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Reset on each creation, so a recreated fragment starts with resuming allowed.
        dontResume = false;
        try {
            // The null check keeps one handler per fragment instance.
            if(nonMemoryLeakTimeHandler == null) nonMemoryLeakTimeHandler = new NonMemoryLeakTimeHandler(this);
        } catch (Exception e) {
            Crashlytics.logException(e);
            Timber.e(e);
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        try {
            // onCreate always runs before this, so a handler is only created here if the attempt
            // in onCreate threw.
            if (nonMemoryLeakTimeHandler == null)
                nonMemoryLeakTimeHandler = new NonMemoryLeakTimeHandler(this);
        } catch (Exception e) {
            Timber.e(e);
            Crashlytics.logException(e);
        }
    }

    @Override
    public void onDestroy() {
        // Passing null removes every pending message and posted runnable, so no update or ad load
        // runs after destruction.
        if (nonMemoryLeakTimeHandler != null) nonMemoryLeakTimeHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    /**
     * Returns -1 when no adapter is set, which callers can tell apart from an empty adapter's 0.
     */
    public int getItemCount() {
        if(this.isRecyclerViewAdapterReady()) {
            return recyclerViewAdapter.getItemCount();
        } else {
            return -1;
        }
    }

    public boolean isThereAnyElements() {
        // getAllOriginal never returns null. The check needs more than one element, so a list of
        // exactly one item counts as having none.
        return this.getAllOriginal() != null && this.getAllOriginal().size() > 1;
    }

    public boolean isRecyclerViewAdapterReadyAndEmpty() {
        // The readiness check comes first, so the -1 from getItemCount never reaches the
        // comparison.
        return this.isRecyclerViewAdapterReady() && this.getItemCount() == 0;
    }

    public boolean isRecyclerViewAdapterReadyAndNotEmpty() {
        return this.isRecyclerViewAdapterReady() && this.getItemCount() > 0;
    }

    public boolean isRecyclerViewAdapterReady() {
        return this.recyclerViewAdapter != null;
    }

    /**
     * An existing list is cleared in place so anyone holding it sees it empty. A null list is
     * replaced by a new empty one, and an empty list is left as is.
     */
    public void removeEverything() {
        if (this.allOriginal != null && this.allOriginal.size() > 0) {
            this.allOriginal.clear();
        } else if (this.allOriginal == null) {
            this.allOriginal = new ArrayList<>();
        }
    }


    public void removeAllTasksInTimerAndReloadNativeAds(int currentSourceType) {
        // Delegates with anyway false, so the first ad is not removed.
        removeAllTasksInTimerAndReloadNativeAds(currentSourceType, false);
    }

    public void removeAllTasksInTimerAndReloadNativeAds(int currentSourceType, boolean anyway) {
        // Ads are only reloaded when the host is MainActivity or OngoingOnlyActivity; under any
        // other host this does nothing. currentSourceType is not read.
        if (getActivity() instanceof MainActivity || getActivity() instanceof OngoingOnlyActivity)
            this.loadNativeAd(anyway);
    }

    // Picks the ad id from the ad type of the source and, for ad type 3, from the ad error code
    public void setCurrentAd(int currentAdId,int sourceType,  int adCode) {
        // A host that is not a BaseActivity, or an unmatched type, size or code, leaves
        // currentAdId unchanged. For example, Mobvista with ADSIZE_NATIVE_M gives -5. FB with
        // ADSIZE_NATIVE_B gives -24 for FBAD_FB and -7 for FBAD_MINTEGRAL, the same id Mobvista
        // uses for that size. AdMob maps small to -1 and both medium and big to -2. The
        // currentAdId parameter is only used on the Normetec path.
        if(this.getActivity() instanceof BaseActivity) {
            switch (((BaseActivity) this.getActivity()).getAdType(sourceType)) {
                case Constants.ADTYPE_ADMOB: {
                    switch (sourceType) {
                        case Constants.ADSIZE_NATIVE_S: {
                            setCurrentAdId(-1);
                        }
                        break;
                        case Constants.ADSIZE_NATIVE_M:
                        case Constants.ADSIZE_NATIVE_B: {
                            setCurrentAdId(-2);
                        }
                        break;
                        default: {
                            break;
                        }
                    }
                }
                break;
                case Constants.ADTYPE_MOBVISTA: {
                    switch (sourceType) {
                        case Constants.ADSIZE_NATIVE_S: {
                            setCurrentAdId(-4);
                        }
                        break;
                        case Constants.ADSIZE_NATIVE_M: {
                            setCurrentAdId(-5);
                        }
                        break;
                        case Constants.ADSIZE_NATIVE_B: {
                            setCurrentAdId(-7);
                        }
                        break;
                        default: {
                            break;
                        }
                    }
                }
                break;
                case Constants.ADTYPE_NORMETEC: {
                    setCurrentAdId(currentAdId);
                }
                break;
                case Constants.ADTYPE_FB: {
                    switch (sourceType) {
                        case Constants.ADSIZE_NATIVE_S: {
                            if (adCode == BaseMainViewModel.FBAD_MINTEGRAL) {
                                setCurrentAdId(-4);
                            } else if (adCode == BaseMainViewModel.FBAD_FB) {
                                setCurrentAdId(-21);
                            }
                        }
                        break;
                        case Constants.ADSIZE_NATIVE_M: {
                            if (adCode == BaseMainViewModel.FBAD_MINTEGRAL) {
                                setCurrentAdId(-5);
                            } else if (adCode == BaseMainViewModel.FBAD_FB) {
                                setCurrentAdId(-22);
                            }
                        }
                        break;
                        case Constants.ADSIZE_NATIVE_B: {
                            if (adCode == BaseMainViewModel.FBAD_MINTEGRAL) {
                                setCurrentAdId(-7);
                            } else if (adCode == BaseMainViewModel.FBAD_FB) {
                                setCurrentAdId(-24);
                            }
                        }
                        break;
                        default: {
                            break;
                        }
                    }
                }
                break;
                default: {
                    break;
                }
            }
        }
    }

    public int getCurrentAdId() {
        return currentAdId;
    }

    public void setCurrentAdId(int currentAdId) {
        this.currentAdId = currentAdId;
    }

    public boolean isDontResume() {
        return dontResume;
    }

    public void setDontResume(boolean dontResume) {
        this.dontResume = dontResume;
    }


    /**
     * Boolean result indicates if ad can be loaded or not.
     */
    public boolean adShouldNotReload(boolean connected, AdState adFeedState, long currentTimeMillis) {
        // Only when connected and not at FIRST_TIME does the result depend on time. It is true if
        // the last load was under 60,000 ms ago or over 1,800,000 ms ago. With a last load at
        // 1,000,000: now 1,030,000 gives true; now 2,000,000 gives false; now 3,000,000 gives
        // true. Offline or first-time states always give false.
        if (connected && adFeedState.getStatus() != Status.FIRST_TIME) {
            return adFeedState.getLastLoadTime() + 60000L > currentTimeMillis || adFeedState.getLastLoadTime() + 1800000L < currentTimeMillis;
        }
        return false;
    }

    /**
     * Republishes a copy of feedAdState with every field kept except the load time, which is set
     * to now. setValue must run on the main thread, so the work is posted there. The time is taken
     * when the runnable runs, and nothing happens if the fragment has no activity.
     */
    public void updateLoadTime(MutableLiveData<AdState> mainNativeAdFeed, AdState feedAdState) {
        if (getActivity() != null) {
            getActivity().runOnUiThread(() -> {
                Timber.d("update load time");
                mainNativeAdFeed.setValue(new AdState(feedAdState.getStatus(), feedAdState.getAdType(), feedAdState.getData(), feedAdState.getThrowable(), feedAdState.isFbFailed(), System.currentTimeMillis()));
            });
        }
    }

    /**
     * Removes only messages 101 and 103; a pending 102 stays queued. The finally block repeats the
     * removal so it still happens if the first attempt threw.
     */
    public void clearTimeHandler() {
        try {

            if(this.nonMemoryLeakTimeHandler != null) {
                this.nonMemoryLeakTimeHandler.removeMessages(101);
                this.nonMemoryLeakTimeHandler.removeMessages(103);
            }
        } catch (Exception e) {
            Crashlytics.logException(e);
            Timber.e(e);
        } finally {
            if(this.nonMemoryLeakTimeHandler != null) {
                this.nonMemoryLeakTimeHandler.removeMessages(101);
                this.nonMemoryLeakTimeHandler.removeMessages(103);
            }
        }
    }

    /**
     * Static, so the handler holds no hidden reference to the fragment and reaches it only through
     * the weak reference. A queued message therefore does not keep a destroyed fragment alive. The
     * no-argument Handler constructor binds it to the looper of the constructing thread.
     */
    private static class NonMemoryLeakTimeHandler extends Handler {

        WeakReference<MainActivityFragment> ref;
        /**
         * Scratch slot used inside handleMessage only; it is cleared before the switch so no
         * strong reference outlives a message.
         */
        MainActivityFragment mainActivityFragment;

        NonMemoryLeakTimeHandler(MainActivityFragment mainActivityFragment) {

            try {
                ref = new WeakReference<>(mainActivityFragment);
            } catch (Exception e) {
                Crashlytics.logException(e);
                Timber.e(e);
            }
        }

        @Override
        public void handleMessage(Message msg) {

            try {
                super.handleMessage(msg);
                if (ref == null) {
                    ref = new WeakReference<>(mainActivityFragment);
                    mainActivityFragment = ref.get();
                }
                if(mainActivityFragment == null) mainActivityFragment = ref.get();
                // The fragment is read fresh from the weak reference on every message, whatever
                // the lines above left in the field.
                mainActivityFragment = ref.get();
                final MainActivityFragment fragment = mainActivityFragment;
                mainActivityFragment = null;
                // If the fragment has been collected, the message is dropped.
                if (fragment == null) return;

                switch (msg.what) {
                    case 101: {
                        // The update is posted rather than called, so it runs on a later turn of
                        // the same looper, after this message finishes.
                        post(() -> fragment.partialUpdate(false));
                    }
                    break;
                    case 102:
                    // Codes 102 and 103 both reload the ad without removing the first one.
                    case 103: {
                        post(() -> fragment.loadNativeAd(false));
                    }
                    break;
                }
            } catch (Exception e) {
                Crashlytics.logException(e);
                Timber.e(e);
            }


        }

    }

}
