package unnamed;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

/**
 * The database's text format: Dash1's lightname key and its question are stored as Base64 of their
 * UTF-8 bytes, and a stored question marks its line breaks with the two characters \n.
 */
public final class TextCoder {

    public static String encode(String text) {
        return Base64.encodeToString(text.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
    }

    public static String decode(String stored) {
        return new String(Base64.decode(stored, Base64.DEFAULT), StandardCharsets.UTF_8);
    }

    public static String toDisplayText(String text) {
        return text.replace("\\n", "\n");
    }
}
