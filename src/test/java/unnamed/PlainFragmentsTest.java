/*
 * Plain JUnit tests, without Robolectric, cover the future helpers and the small callbacks.
 * ExtendedFuture completes through set or setException. FunctionAdapter applies its transform, or
 * passes a failure on. FutureHolder forwards get and listeners to the future it wraps.
 * BindingCallback records success or failure in a BindingMonitor. ListenerForwarder relays each ad
 * event to its client and also accepts a null client.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutionException;

import org.junit.Test;

public class PlainFragmentsTest {

    @Test
    public void extendedFutureCompletesBySetAndSetException() throws Exception {
        ExtendedFuture done = ExtendedFuture.create();
        done.set("value");
        assertEquals("value", done.get());

        ExtendedFuture failed = ExtendedFuture.create();
        Exception cause = new Exception("boom");
        failed.setException(cause);
        // assertThrows returns the ExecutionException, and its cause must be the very exception
        // that was set.
        assertSame(cause, assertThrows(ExecutionException.class, failed::get).getCause());
    }

    @Test
    public void functionAdapterAppliesTheTransformOrPassesTheFailureOn() throws Exception {
        ExtendedFuture input = ExtendedFuture.create();
        // The adapter is built before its input completes; the transform runs once "hi" arrives,
        // giving "hi!".
        FunctionAdapter adapted = new FunctionAdapter(input, value -> value + "!");
        input.set("hi");
        assertEquals("hi!", adapted.get());

        ExtendedFuture failingInput = ExtendedFuture.create();
        FunctionAdapter failing = new FunctionAdapter(failingInput, value -> value + "!");
        Exception cause = new Exception("boom");
        failingInput.setException(cause);
        // The transform is skipped, and the input's cause reaches the caller unchanged.
        assertSame(cause, assertThrows(ExecutionException.class, failing::get).getCause());
    }

    @Test
    public void futureHolderForwardsToItsFuture() throws Exception {
        ExtendedFuture future = ExtendedFuture.create();
        FutureHolder holder = new FutureHolder(future);
        List<String> heard = new ArrayList<>();
        // With Runnable::run as the executor, the listener runs on the thread that completes the
        // future. That is why heard already holds "done" once set returns.
        holder.addListener(() -> heard.add("done"), Runnable::run);
        future.set("value");
        assertEquals("value", holder.get());
        assertEquals(List.of("done"), heard);
    }

    @Test
    public void bindingCallbackSetsTheMonitorState() {
        BindingMonitor bound = new BindingMonitor();
        new BindingCallback(bound).onSuccess(null);
        // Success sets the state to 1 and failure sets it to -1.
        assertEquals(1, BindingMonitor.stateOf(bound).get());

        BindingMonitor unbound = new BindingMonitor();
        new BindingCallback(unbound).onFailure(new Exception("boom"));
        assertEquals(-1, BindingMonitor.stateOf(unbound).get());
    }

    @Test
    public void listenerForwarderHandsEachEventToItsClient() {
        List<String> events = new ArrayList<>();
        AdEventClient client = new AdEventClient() {
            public void onAdClicked() { events.add("clicked"); }
            public void onAdClosed() { events.add("closed"); }
            public void onAdImpression() { events.add("impression"); }
            public void onAdLeftApplication() { events.add("left"); }
            public void onAdLoaded() { events.add("loaded"); }
            public void onAdOpened() { events.add("opened"); }
            public void onAdFailedToLoad(String details) { events.add(details); }
        };
        AdLoadError error = new AdLoadError(3, "no fill");
        // The same seven calls go to a forwarder with a null client. They must not throw and must
        // record nothing, so events holds exactly one pass.
        for (ListenerForwarder forwarder : List.of(new ListenerForwarder(client), new ListenerForwarder(null))) {
            forwarder.onAdClicked();
            forwarder.onAdClosed();
            forwarder.onAdImpression();
            forwarder.onAdLeftApplication();
            forwarder.onAdLoaded();
            forwarder.onAdOpened();
            forwarder.onAdFailedToLoad(error);
        }
        // A failed load reaches the client as the error's toDetails string.
        assertEquals(List.of("clicked", "closed", "impression", "left", "loaded", "opened", error.toDetails()), events);
    }
}
