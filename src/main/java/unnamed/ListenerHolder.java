/*
 * Value consumer holding an event source; accept casts each value it receives to SourceListener.
 */
package unnamed;

public final class ListenerHolder implements ValueConsumer {

    public final EventSource listener;

    public ListenerHolder(EventSource listener) {
        this.listener = listener;
    }

    @Override
    public final void accept(Object value) {
        SourceListener sourceListener = (SourceListener) value;
    }
}
