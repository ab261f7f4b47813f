/*
 * A settable future that makes Guava AbstractFuture's protected set and setException public, so
 * callers can complete it with a value or an error.
 */
package unnamed;

import com.google.common.util.concurrent.AbstractFuture;

public final class ExtendedFuture extends AbstractFuture<Object> {

    public ExtendedFuture() {
    }

    public static ExtendedFuture create() {
        return new ExtendedFuture();
    }

    @Override
    public final boolean set(Object obj) {
        return super.set(obj);
    }

    @Override
    public final boolean setException(Throwable throwable) {
        return super.setException(throwable);
    }
}
