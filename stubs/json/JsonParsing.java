// Stand-in for Firebase's JSON parsing: reads one flat JSON object.
package json;

import android.util.JsonReader;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

public class JsonParsing {

    public interface ObjectParser {
        Object parse(JsonReader reader) throws IOException;
    }

    public static Map<String, Object> readObject(JsonReader reader) throws IOException {
        Map<String, Object> map = new HashMap<>();
        reader.beginObject();
        while (reader.hasNext()) {
            map.put(reader.nextName(), reader.nextString());
        }
        reader.endObject();
        return map;
    }
}
