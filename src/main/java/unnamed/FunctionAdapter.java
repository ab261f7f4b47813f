package unnamed;

/**
 * Completes with the result of applying a {@link Transform} to the input future's value.
 */
public final class FunctionAdapter extends TransformingFuture {
    public FunctionAdapter(ObservableFuture future, Transform function) {
        super(future, function);
    }

    @Override
    public final Object doTransform(Object function, Object input) {
        return ((Transform) function).apply(input);
    }

    @Override
    public final void setTransformResult(Object result) {
        set(result);
    }
}
