package unnamed;

/** Stand-in for the ad service's event client that ListenerForwarder hands events to. */
public interface AdEventClient {
    void onAdClicked();

    void onAdClosed();

    void onAdImpression();

    void onAdLeftApplication();

    void onAdLoaded();

    void onAdOpened();

    void onAdFailedToLoad(String details);
}
