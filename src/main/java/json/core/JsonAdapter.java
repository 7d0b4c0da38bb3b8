/*
 * Base for JSON converters. Subclasses supply a streaming write and read, and toJsonTree reuses
 * write against an in-memory tree writer to build a JsonElement instead of text.
 */
package json.core;

import json.core.internal.bind.JsonTreeWriter;
import json.core.stream.JsonReader;
import json.core.stream.JsonWriter;

import java.io.IOException;

public abstract class JsonAdapter<T> {
    public abstract void write(JsonWriter writer, T value) throws IOException;

    public abstract T read(JsonReader reader);

    public final JsonElement toJsonTree(T value) {
        try {
            JsonTreeWriter jsonWriter = new JsonTreeWriter();
            write(jsonWriter, value);
            // The tree writer has to end up with exactly one finished element.
            if (!jsonWriter.stack.isEmpty()) {
                throw new IllegalStateException("Expected one JSON element but was " + jsonWriter.stack);
            }
            return jsonWriter.product;
        } catch (IOException e) {
            // An IOException from write is rethrown wrapped in JsonIOException, so this method
            // declares no checked exception.
            throw new JsonIOException(e);
        }
    }
}
