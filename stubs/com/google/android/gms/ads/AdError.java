// Stand-in for Google Mobile Ads (AdMob), an ad service that is not rebuilt here: an ad error.
package com.google.android.gms.ads;

public class AdError {
}
