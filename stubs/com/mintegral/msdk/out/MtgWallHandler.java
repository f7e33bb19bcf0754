// Stand-in for the Mintegral ad SDK's offer-wall handler (not served by any registry here): a field type only.
package com.mintegral.msdk.out;

public class MtgWallHandler {
}
