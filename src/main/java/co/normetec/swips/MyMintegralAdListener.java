/*
 * Feeds Mintegral native campaign results into an AdState LiveData that also holds Facebook ads.
 * It decides from the current status, the stored ad type and the fbFailed flag whether a campaign
 * should replace what is there, and the constructor's adType, compared with ADTYPE_FB and
 * ADTYPE_MOBVISTA, changes which rules apply. Each callback computes the next state inside an
 * Observable subscribed on the Android main thread and calls setValue only for a non-null result,
 * so returning null leaves the value as it is. destroy drops the LiveData reference.
 */
package co.normetec.swips;

import androidx.lifecycle.MutableLiveData;

import co.normetec.swips.utils.Constants;

import com.crashlytics.android.Crashlytics;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeBannerAd;
import com.mintegral.msdk.out.Campaign;
import com.mintegral.msdk.out.Frame;
import com.mintegral.msdk.out.NativeListener;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.List;

import timber.log.Timber;

public class MyMintegralAdListener implements NativeListener.NativeAdListener{


    MutableLiveData<AdState> adStateMutableLiveData;
    int adType;


    public MyMintegralAdListener(MutableLiveData<AdState> adStateMutableLiveData, int adType){
        this.adStateMutableLiveData = adStateMutableLiveData;
        this.adType = adType;
    }

    @Override
    public void onAdLoadError(String s) {
        if(adStateMutableLiveData != null){
            Observable.fromCallable(()->{
                Timber.d("Native ad campaign failed to load: " + s);
                AdState state = adStateMutableLiveData.getValue();


                Throwable e = new Throwable(s);

                // keep an already loaded Facebook ad instead of reporting the error
                if(adType == Constants.ADTYPE_FB && (state.getData() instanceof NativeBannerAd || state.getData() instanceof NativeAd)){
                    return null;
                }

                // Otherwise the state becomes a Mobvista ERROR that keeps the previous data, last
                // load time and fbFailed flag.
                return new AdState(Status.ERROR, Constants.ADTYPE_MOBVISTA,
                        state.getData(),
                        e, state.isFbFailed(), state.getLastLoadTime());
            }).subscribeOn(AndroidSchedulers.mainThread()).subscribe(adState -> {
                if(adState != null)
                    adStateMutableLiveData.setValue(adState);
            }, e->{
                Crashlytics.logException(e);
                Timber.e(e);
            });
        }
    }


    @Override
    public void onAdLoaded(List<Campaign> list, int position){
        Observable.fromCallable(() ->{
            // Only the first campaign is used. An empty list, a cleared LiveData or a status not
            // handled below all return null and so change nothing.
            if(adStateMutableLiveData != null && list.size() >= 1){
                Timber.d("Native ad campaign loaded");
                Campaign campaign = list.get(0);

                AdState state = adStateMutableLiveData.getValue();

                // FIRST_TIME always takes the campaign. ERROR takes it when adType is
                // ADTYPE_MOBVISTA, or when adType is ADTYPE_FB and fbFailed is set. COMPLETE
                // replaces the current ad only if fbFailed is set or the ad is already a Mobvista
                // one, so a completed Facebook ad with fbFailed clear is kept. Each accepted case
                // stores a COMPLETE Mobvista state with the old fbFailed flag and last load time.
                switch (state.getStatus()){
                    case FIRST_TIME:
                        return new AdState(Status.COMPLETE, Constants.ADTYPE_MOBVISTA,
                                campaign, null,
                                state.isFbFailed(), state.getLastLoadTime());
                    case ERROR:
                        Timber.d("Native ad campaign loaded error");
                        if(adType == Constants.ADTYPE_MOBVISTA){
                            return new AdState(Status.COMPLETE, Constants.ADTYPE_MOBVISTA,
                                    campaign, null,
                                    state.isFbFailed(), state.getLastLoadTime());
                        } else if(adType == Constants.ADTYPE_FB){
                            if(state.isFbFailed()){
                                return new AdState(Status.COMPLETE, Constants.ADTYPE_MOBVISTA,
                                        campaign, null,
                                        state.isFbFailed(), state.getLastLoadTime());
                            }
                        }
                        break;
                    case COMPLETE:
                        Timber.d("Native ad campaign loaded complete");
                        if(state.isFbFailed() || state.getAdType() == Constants.ADTYPE_MOBVISTA){
                            return new AdState(Status.COMPLETE, Constants.ADTYPE_MOBVISTA,
                                    campaign, null,
                                    state.isFbFailed(), state.getLastLoadTime());
                        }
                        Timber.d("Native ad campaign loaded complete failed");
                        break;
                }
            }
            return null;
        }).subscribeOn(AndroidSchedulers.mainThread()).subscribe(adState -> {
            if(adState != null)
                adStateMutableLiveData.setValue(adState);
        }, e->{
            Crashlytics.logException(e);
            Timber.e(e);
        });
    }


    /**
     * After this, onAdLoadError skips its work entirely and onAdLoaded's callable returns null.
     */
    public void destroy(){
        adStateMutableLiveData = null;
    }

    /**
     * Returns the LiveData this listener writes to, or null after destroy.
     */
    public MutableLiveData<AdState> getAdStateMutableLiveData() {
        return adStateMutableLiveData;
    }



    @Override
    public void onLoggingImpression(int i) {

    }

    @Override
    public void onAdClick(Campaign campaign) {

    }

    @Override
    public void onAdFramesLoaded(List<Frame> list) {

    }
}
