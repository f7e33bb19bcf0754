/*
 * Turns Facebook banner load callbacks into AdState values posted to a shared MutableLiveData,
 * each built from the current value so its data and last load time carry over. Each callback wraps
 * the work in an Observable subscribed on the Android main thread, so the new state is computed
 * and passed to setValue on that thread. Failures inside are logged to Crashlytics and Timber and
 * leave the value unchanged. Clicks and impressions are ignored.
 */
package co.normetec.swips;

import androidx.lifecycle.MutableLiveData;

import co.normetec.swips.utils.Constants;

import com.crashlytics.android.Crashlytics;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.concurrent.Callable;

import timber.log.Timber;

public class FbBannerAdListener implements AdListener{

    /**
     * Each new state reads getData and getLastLoadTime from the current value, so a value must be
     * set before a callback arrives.
     */
    MutableLiveData<AdState> adStateLiveData;

    public FbBannerAdListener(MutableLiveData<AdState> adStateMutableLiveData) {
        this.adStateLiveData = adStateMutableLiveData;
    }


    /**
     * Invoked when ad received error.
     *
     * @param ad Ad that received error.
     * @param adError The error that was received.
     */
    @Override
    public void onError(Ad ad, AdError adError){
        Timber.d("Banner ad error");

        Observable.fromCallable(new Callable<AdState>() {
            @Override
            public AdState call() throws Exception {
                Throwable t = new Throwable(adError.toString());

                AdState adState = adStateLiveData.getValue();
                // A completed Mobvista ad keeps its Mobvista type and data and is only marked
                // ERROR, so a banner failure does not relabel it as a Facebook ad. Every other
                // case becomes a Facebook ERROR. Both set the fbFailed flag to true.
                if(adState!= null && adState.getStatus() == Status.COMPLETE && adState.getAdType() == Constants.ADTYPE_MOBVISTA){
                    return new AdState(Status.ERROR, Constants.ADTYPE_MOBVISTA, adState.getData(), t, true, adState.getLastLoadTime());
                }

                return new AdState(Status.ERROR, Constants.ADTYPE_FB, adState.getData(), t, true, adState.getLastLoadTime());
            }
        }).subscribeOn(AndroidSchedulers.mainThread()).subscribe(nativeAdState -> adStateLiveData.setValue(nativeAdState), e->{
            Crashlytics.logException(e);
            Timber.e(e);
        });
    }

    /**
     * Invoked when ad is loaded and ready to be displayed.
     *
     * @param ad Ad that is loaded.
     */
    @Override
    public void onAdLoaded(Ad ad){
        try{
            Timber.d("Banner ad loaded");
            if(adStateLiveData !=null){

                Observable.fromCallable(new Callable<AdState>() {
                    @Override
                    public AdState call() throws Exception {
                        // A loaded ad becomes the data of a COMPLETE Facebook state with fbFailed
                        // cleared. A null ad gives an ERROR state with the message "Not found"
                        // that keeps the previous data and sets the flag.
                        if(ad != null){


                            return new AdState(Status.COMPLETE, Constants.ADTYPE_FB, ad, null, false, adStateLiveData.getValue().getLastLoadTime());

                        } else{
                            Throwable t = new Throwable("Not found");
                            return new AdState(Status.ERROR, Constants.ADTYPE_FB, adStateLiveData.getValue().getData(), t, true, adStateLiveData.getValue().getLastLoadTime());
                        }
                    }
                }).subscribeOn(AndroidSchedulers.mainThread()).subscribe(adState -> adStateLiveData.setValue(adState), e->{
                    Crashlytics.logException(e);
                    Timber.e(e);
                });

            }
        } catch (Exception e){
            Crashlytics.logException(e);
        }
    }

    /**
     * Invoked when ad is clicked.
     *
     * @param ad Ad that is clicked.
     */
    @Override
    public void onAdClicked(Ad ad){
    }

    /**
     * Invoked when ad impression is logged.
     *
     * @param ad Ad that is logged for impression.
     */
    @Override
    public void onLoggingImpression(Ad ad){
    }
}
