package unnamed;

import android.util.JsonWriter;

import java.io.IOException;

/**
 * An object that can be written as JSON.
 */
public interface JsonWritable {

    /**
     * @param jsonWriter the writer to use when building the JSON.
     * @throws IOException if an I/O error occurs
     */
    void writeJson(JsonWriter jsonWriter) throws IOException;

}
