package unnamed;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/** Stand-in for protobuf-lite's generated message base: keeps default instances, hands message info back as given. */
public abstract class GeneratedLiteMessage {
    private static final Map<Class<?>, GeneratedLiteMessage> DEFAULT_INSTANCES = new ConcurrentHashMap<>();

    public static void registerDefaultInstance(Class<?> type, GeneratedLiteMessage instance) {
        DEFAULT_INSTANCES.put(type, instance);
    }

    public static Object newMessageInfo(GeneratedLiteMessage defaultInstance, String info, Object[] objects) {
        return new Object[] {defaultInstance, info, objects};
    }

    public abstract Object dynamicMethod(int methodToInvoke, Object arg, Object arg2);
}
