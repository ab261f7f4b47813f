package unnamed;

/** Stand-in for the ad service's load error: a code and a message. */
public final class AdLoadError {
    public final int code;
    public final String message;

    public AdLoadError(int code, String message) {
        this.code = code;
        this.message = message;
    }

    /** The details handed on to an ad event client. */
    public String toDetails() {
        return code + ": " + message;
    }
}
