/*
 * Reads JSON numbers as Long and writes any Number back, turning JSON null into Java null and the
 * reverse.
 */
package json.core;

import json.core.stream.JsonReader;
import json.core.stream.JsonToken;
import json.core.stream.JsonWriter;

import java.io.IOException;

public final class LongTypeAdapter extends JsonAdapter<Number> {
    @Override
    public Long read(JsonReader reader) {
        if (reader.peek() == JsonToken.NULL) {
            reader.nextNull();
            return null;
        }
        return reader.nextLong();
    }

    @Override
    public void write(JsonWriter writer, Number value) throws IOException {
        if (value == null) {
            writer.nullValue();
        } else {
            // The number goes out through the writer's String overload as its toString text, so
            // 42L is passed as 42.
            writer.value(value.toString());
        }
    }
}
