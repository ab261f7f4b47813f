package unnamed;

import org.json.JSONObject;

// holds a JSON object together with its info
public final class JsonInfoPair {

    public final JSONObject json;
    public final JsonInfo   info;

    public JsonInfoPair(JSONObject json, JsonInfo info) {
        this.json = json;
        this.info = info;
    }

    public final JsonInfo getInfo() { return info; }

    public final JSONObject getJson() { return json; }
}
