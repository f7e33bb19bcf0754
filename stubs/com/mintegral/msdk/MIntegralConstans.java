// Stand-in for the Mintegral ad SDK's settings (not served by any registry here): the one switch the app sets before init.
package com.mintegral.msdk;

public class MIntegralConstans {

    /** Whether the SDK may gather user-acquisition data at init; the app turns it off. */
    public static boolean INIT_UA_IN = true;
}
