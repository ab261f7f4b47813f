package unnamed;

/** Stand-in for the ad service's request: the stand-in ads need nothing from it. */
public final class AdLoadRequest {

    public static final class Builder {
        public AdLoadRequest build() {
            return new AdLoadRequest();
        }
    }
}
