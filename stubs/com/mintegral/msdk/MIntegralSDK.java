// Stand-in for the Mintegral ad SDK's entry point (not served by any registry here): serves no ads.
package com.mintegral.msdk;

import android.content.Context;

import java.util.Map;

public interface MIntegralSDK {

    Map<String, String> getMTGConfigurationMap(String appId, String appKey);

    void init(Map<String, String> configuration, Context context);

    void preload(Map<String, Object> properties);
}
