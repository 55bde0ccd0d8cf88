// Stand-in for Firebase's JSON parsing: reads one JSON object.
package json;

import android.util.JsonReader;
import android.util.JsonToken;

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
            String name = reader.nextName();
            map.put(name, reader.peek() == JsonToken.BEGIN_OBJECT ? readObject(reader) : reader.nextString());
        }
        reader.endObject();
        return map;
    }
}
