package unnamed;

/** Stand-in for the SDK's provided component. */
public final class ProvidedComponent {
}
