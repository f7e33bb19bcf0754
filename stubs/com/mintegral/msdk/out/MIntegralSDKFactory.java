// Stand-in for the Mintegral ad SDK's factory (not served by any registry here): one local SDK that serves no ads.
package com.mintegral.msdk.out;

import android.content.Context;
import android.util.Log;

import com.mintegral.msdk.MIntegralSDK;

import java.util.HashMap;
import java.util.Map;

public class MIntegralSDKFactory {

    private static final MIntegralSDK SDK = new LocalSDK();

    public static MIntegralSDK getMIntegralSDK() {
        return SDK;
    }

    private static class LocalSDK implements MIntegralSDK {

        @Override
        public Map<String, String> getMTGConfigurationMap(String appId, String appKey) {
            Map<String, String> configuration = new HashMap<>();
            configuration.put("app_id", appId);
            configuration.put("app_key", appKey);
            return configuration;
        }

        @Override
        public void init(Map<String, String> configuration, Context context) {
            Log.i("MIntegralSDK", "init for app " + configuration.get("app_id") + ": no ad service here");
        }

        @Override
        public void preload(Map<String, Object> properties) {
            // nothing to preload: no ad service here
        }
    }
}
