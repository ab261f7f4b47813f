package unnamed;

/** Stand-in for ProtoMessage's generated builder. */
public final class ProtoMessageBuilder {
    public final ProtoMessage message;

    public ProtoMessageBuilder(ProtoMessage message) {
        this.message = message;
    }
}
