// Stand-in for the Google Mobile Ads SDK, which no registry here serves; it shows no real ads.
package com.google.android.gms.ads;

/** Hears from an ad; only the callback the app overrides. */
public abstract class AdListener {

    public void onAdLoaded() {
    }
}
