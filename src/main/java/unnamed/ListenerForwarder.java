/*
 * Adapts AdEventListener callbacks onto an AdEventClient: most events pass straight to the
 * delegate, a null delegate turns every call into a no-op, and the load-failure event is converted
 * with toDetails before forwarding.
 */
package unnamed;

/**
 * Forwards ad events to the delegate when one is set.
 */
public final class ListenerForwarder extends AdEventListener {

    public final AdEventClient delegate;

    public ListenerForwarder(AdEventClient delegate) {
        this.delegate = delegate;
    }

    /**
     * The integer-code failure overload does nothing; failures reach the delegate only through the
     * AdLoadError overload below.
     */
    @Override
    public final void onAdFailedToLoad(int i) {
    }

    @Override
    public final void onAdClicked() {
        AdEventClient delegate = this.delegate;
        if (delegate != null) {
            delegate.onAdClicked();
        }
    }

    /**
     * Swipe events are dropped; AdEventClient is never told about them.
     */
    @Override
    public final void onAdSwiped() {
    }

    @Override
    public final void onAdClosed() {
        AdEventClient delegate = this.delegate;
        if (delegate != null) {
            delegate.onAdClosed();
        }
    }

    @Override
    public final void onAdImpression() {
        AdEventClient delegate = this.delegate;
        if (delegate != null) {
            delegate.onAdImpression();
        }
    }

    @Override
    public final void onAdLeftApplication() {
        AdEventClient delegate = this.delegate;
        if (delegate != null) {
            delegate.onAdLeftApplication();
        }
    }

    @Override
    public final void onAdLoaded() {
        AdEventClient delegate = this.delegate;
        if (delegate != null) {
            delegate.onAdLoaded();
        }
    }

    @Override
    public final void onAdOpened() {
        AdEventClient delegate = this.delegate;
        if (delegate != null) {
            delegate.onAdOpened();
        }
    }

    /**
     * The delegate receives the result of toDetails rather than the AdLoadError itself.
     */
    @Override
    public final void onAdFailedToLoad(AdLoadError event) {
        AdEventClient delegate = this.delegate;
        if (delegate != null) {
            delegate.onAdFailedToLoad(event.toDetails());
        }
    }
}
