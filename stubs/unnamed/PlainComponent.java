package unnamed;

/** Stand-in for the SDK's plain component. */
public final class PlainComponent {
}
