// Stand-in for Unity Ads, an ad service that is not rebuilt here: options of a show.
package com.unity3d.ads;

public class UnityAdsShowOptions {
}
