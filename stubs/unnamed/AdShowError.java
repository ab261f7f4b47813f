package unnamed;

/** Stand-in for the ad service's show error; the stand-in interstitial never fails to show. */
public final class AdShowError {
}
