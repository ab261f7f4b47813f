package unnamed;

/** Stand-in for the SDK's signal source: a type and a future of its signals. */
public interface SignalSource {
    int getType();

    ObservableFuture collect();
}
