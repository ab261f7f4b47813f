package unnamed;

/** Stand-in for the ad service's interstitial load callback; the screens override both. */
public abstract class InterstitialLoadCallback {

    public void onAdLoaded(Interstitial ad) {
    }

    public void onAdFailedToLoad(AdLoadError error) {
    }
}
