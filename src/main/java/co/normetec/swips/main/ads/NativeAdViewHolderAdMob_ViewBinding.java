/*
 * Fills NativeAdViewHolderAdMob's two view fields from a source view and clears them in unbind,
 * which may run only once.
 */
package co.normetec.swips.main.ads;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.normetec.swips.R;

import com.google.android.gms.ads.NativeExpressAdView;

public class NativeAdViewHolderAdMob_ViewBinding implements Unbinder
{
    private NativeAdViewHolderAdMob target;

    public NativeAdViewHolderAdMob_ViewBinding(NativeAdViewHolderAdMob target, View source)
    {
        this.target = target;

        // A required lookup, which throws when the layout has no nativeAdView id.
        target.nativeExpressAdView = Utils.findRequiredViewAsType(source, R.id.nativeAdView, "field 'nativeExpressAdView'", NativeExpressAdView.class);
        // An optional lookup, which gives null when the layout lacks the indicator; loadAd checks
        // for that null.
        target.lastLeagueMatchIndicator = Utils.findOptionalViewAsType(source, R.id.separateLastLeagueMatchIndicator, "field 'lastLeagueMatchIndicator'", ImageView.class);
    }

    @Override
    public void unbind()
    {
        NativeAdViewHolderAdMob target = this.target;
        // A second unbind finds target null and throws.
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.nativeExpressAdView = null;
        target.lastLeagueMatchIndicator = null;
    }
}
