/*
 * Reports Facebook native ad results for one ad object into a shared MutableLiveData of AdState,
 * with the type string as a prefix in its log lines. Each callback builds the next state from the
 * current value inside an Observable subscribed on the Android main thread, then posts it with
 * setValue. destroy clears the ad and the LiveData, so later callbacks skip the update.
 */
package co.normetec.swips;

import androidx.lifecycle.MutableLiveData;

import co.normetec.swips.utils.Constants;

import com.crashlytics.android.Crashlytics;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.NativeAdListener;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

import timber.log.Timber;

public class FbNativeAdListener<T> implements NativeAdListener{

    /**
     * The ad instance this listener was created for; onAdLoaded accepts a load only for this exact
     * object.
     */
    T nativeAd;
    MutableLiveData<AdState> nativeAdLiveData;
    String type;


    public FbNativeAdListener(String type, MutableLiveData<AdState> nativeAdLiveData, T nativeAd) {
        this.type = type;
        this.nativeAdLiveData = nativeAdLiveData;
        this.nativeAd = nativeAd;
    }

    public void destroy(){
        nativeAd = null;
        nativeAdLiveData = null;
    }


    @Override
    public void onError(Ad ad, AdError adError) {
        // Every error is logged to Timber and reported to Crashlytics before the LiveData check,
        // so this still happens after destroy.
        Timber.d(type+"Native ad failed to load: " + adError.getErrorMessage());
        Crashlytics.logException(new Exception(type+adError.getErrorMessage()));
        try{
            if(nativeAdLiveData != null){
                Observable.fromCallable(()->{

                    Throwable t = new Throwable(adError.toString());

                    AdState adState = nativeAdLiveData.getValue();
                    // A completed Mobvista ad keeps its type and data and is only marked ERROR.
                    // Anything else becomes a Facebook ERROR, and both cases set the fbFailed
                    // flag.
                    if(adState!= null && adState.getStatus() == Status.COMPLETE && adState.getAdType() == Constants.ADTYPE_MOBVISTA){
                        return new AdState(Status.ERROR, Constants.ADTYPE_MOBVISTA, adState.getData(), t, true, adState.getLastLoadTime());
                    }

                    return new AdState(Status.ERROR, Constants.ADTYPE_FB, adState.getData(), t, true, adState.getLastLoadTime());
                }).subscribeOn(AndroidSchedulers.mainThread()).subscribe(adState -> {
                    nativeAdLiveData.setValue(adState);
                }, e->{
                    Crashlytics.logException(e);
                    Timber.e(e);
                });
            }
        } catch (Exception e){
            Timber.e(e);
            Crashlytics.logException(e);
        }
    }

    @Override
    public void onAdLoaded(Ad ad) {

        try{
            if(nativeAdLiveData != null){
                Observable.fromCallable(()->{

                    // The check is by reference, so a callback for a different ad object, or with
                    // nativeAd null, yields an ERROR "Not found" state that keeps the previous
                    // data instead of storing the new ad.
                    if(nativeAd!= null && nativeAd == ad){

                        return new AdState(Status.COMPLETE, Constants.ADTYPE_FB, nativeAd, null, false, nativeAdLiveData.getValue().getLastLoadTime());

                    } else {
                        Throwable t = new Throwable("Not found");
                        return new AdState(Status.ERROR, Constants.ADTYPE_FB, nativeAdLiveData.getValue().getData(), t, true, nativeAdLiveData.getValue().getLastLoadTime());
                    }
                }).subscribeOn(AndroidSchedulers.mainThread()).subscribe(adState -> {
                    nativeAdLiveData.setValue(adState);
                }, e->{
                    Crashlytics.logException(e);
                    Timber.e(e);
                });
            }
        } catch (Exception e){
            Crashlytics.logException(e);
        }

        // Logged even when the load was rejected or the LiveData was already cleared.
        Timber.d(type+ "Native ad is loaded and ready to be displayed!");
    }

    @Override
    public void onAdClicked(Ad ad) {
        // Native ad clicked
    }

    @Override
    public void onLoggingImpression(Ad ad) {
        // Native ad impression
    }

    @Override
    public void onMediaDownloaded(Ad ad) {
        // Native ad finished downloading all assets
    }
}
