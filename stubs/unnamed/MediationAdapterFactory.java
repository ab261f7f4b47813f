package unnamed;

/** Stand-in for the SDK's mediation adapter factory. */
public interface MediationAdapterFactory {
    void prepare(String adapter);

    RtbAdapter create(String adapter);
}
