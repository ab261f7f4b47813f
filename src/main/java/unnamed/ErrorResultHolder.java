/*
 * Pairs an event source with an exception and acts as a value consumer; accept casts each value it
 * receives to SourceListener.
 */
package unnamed;

public final class ErrorResultHolder implements ValueConsumer {

    public final EventSource source;
    public final Exception error;

    public ErrorResultHolder(EventSource source, Exception error) {
        this.source = source;
        this.error = error;

    }

    @Override
    public final void accept(Object value) {
        SourceListener listener = (SourceListener) value;
    }
}
