// Stand-in for the Mobile Ads SDK's interstitial, which is not served here: no ad service is
// reached, so every load reports no ad to the listener and nothing is shown.
package com.google.android.gms.ads;

import android.content.Context;

public class InterstitialAd {

    private AdListener listener;

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void setAdListener(AdListener adListener) {
        listener = adListener;
    }

    public void loadAd(AdRequest request) {
        if (listener != null) {
            // 3: the SDK's code for a request that brought no ad.
            listener.onAdFailedToLoad(3);
        }
    }

    /** Never reached: no ad ever loads. */
    public void show() {
    }
}
