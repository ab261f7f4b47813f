/*
 * Protocol buffer lite message with a bit field and a string value defaulting to empty; its shared
 * DEFAULT_INSTANCE is built and registered with GeneratedLiteMessage when the class loads.
 */
package unnamed;

public final class ProtoMessage extends GeneratedLiteMessage implements LiteMessageOrBuilder {
    private static final ProtoMessage DEFAULT_INSTANCE;
    static {
        ProtoMessage protoMessage = new ProtoMessage();
        DEFAULT_INSTANCE = protoMessage;
        GeneratedLiteMessage.registerDefaultInstance(ProtoMessage.class, protoMessage);
    }

    public static ProtoMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private int bitField;
    private String value = "";

    @Override
    public final Object dynamicMethod(int methodToInvoke, Object arg, Object arg2) {
        // After subtracting 1, code 1 yields the byte 1, code 3 message info built from
        // DEFAULT_INSTANCE, 4 a new message, 5 a new builder and 6 the shared default instance;
        // code 2 and any other code return null.
        switch (methodToInvoke - 1) {
            case 0:
                return (byte) 1;
            case 2:
                Object[] objects = new Object[]{"", ""};
                return GeneratedLiteMessage.newMessageInfo(DEFAULT_INSTANCE, "", objects);
            case 3:
                return new ProtoMessage();
            case 4:
                return new ProtoMessageBuilder(null);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }

}
