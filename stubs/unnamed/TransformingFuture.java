package unnamed;

import com.google.common.util.concurrent.AbstractFuture;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.MoreExecutors;

import java.util.concurrent.ExecutionException;

/** Stand-in for the SDK's transform future: completes from its input once the input is done. */
public abstract class TransformingFuture extends AbstractFuture<Object> {

    public TransformingFuture(ListenableFuture input, Object function) {
        input.addListener(() -> {
            try {
                setTransformResult(doTransform(function, Futures.getDone(input)));
            } catch (ExecutionException e) {
                setException(e.getCause());
            }
        }, MoreExecutors.directExecutor());
    }

    public abstract Object doTransform(Object function, Object input);

    public abstract void setTransformResult(Object result);
}
