// Stand-in for the Fabric SDK (not served by any registry here): keeps the kits it was started with; nothing leaves the machine.
package io.fabric.sdk.android;

import android.content.Context;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class Fabric {

    private static Fabric instance;

    private final List<Kit> kits;

    private Fabric(List<Kit> kits) {
        this.kits = kits;
    }

    /** The first call starts Fabric with its kits; later calls get the same instance. */
    public static synchronized Fabric with(Context context, Kit... kits) {
        if (instance == null) {
            instance = new Fabric(Collections.unmodifiableList(Arrays.asList(kits)));
        }
        return instance;
    }
}
