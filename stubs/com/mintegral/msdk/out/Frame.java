// Stand-in for the Mintegral ad SDK's frame of campaigns (not served by any registry here): a type in a listener signature.
package com.mintegral.msdk.out;

public class Frame {
}
