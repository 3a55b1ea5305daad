// Stand-in for Google Mobile Ads (AdMob), an ad service that is not rebuilt here: the state handed
// to an initialisation listener.
package com.google.android.gms.ads.initialization;

public interface InitializationStatus {
}
