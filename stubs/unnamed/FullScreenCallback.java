package unnamed;

/** Stand-in for the ad service's full-screen content callback; the screens override both. */
public abstract class FullScreenCallback {

    public void onAdDismissed() {
    }

    public void onAdFailedToShow(AdShowError error) {
    }
}
