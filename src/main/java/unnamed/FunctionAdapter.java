package unnamed;

import com.google.common.base.Function;
import com.google.common.util.concurrent.ListenableFuture;

/**
 * Completes with the result of applying a {@link Function} to the input future's value.
 */
public final class FunctionAdapter extends TransformingFuture {
    public FunctionAdapter(ListenableFuture future, Function function) {
        super(future, function);
    }

    @Override
    public final Object doTransform(Object function, Object input) {
        return ((Function) function).apply(input);
    }

    @Override
    public final void setTransformResult(Object result) {
        set(result);
    }
}
