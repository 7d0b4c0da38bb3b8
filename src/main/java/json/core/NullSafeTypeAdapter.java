/*
 * Wraps another adapter so that JSON null on read and Java null on write are handled here, and the
 * delegate never sees either.
 */
package json.core;

import json.core.stream.JsonReader;
import json.core.stream.JsonToken;
import json.core.stream.JsonWriter;

import java.io.IOException;

public class NullSafeTypeAdapter extends JsonAdapter {
    public final JsonAdapter delegate;

    public NullSafeTypeAdapter(JsonAdapter delegate) {
        this.delegate = delegate;
    }

    @Override
    public Object read(JsonReader reader) {
        // Peeking first lets a null token be consumed by nextNull, and null is returned without
        // calling the delegate.
        if (reader.peek() == JsonToken.NULL) {
            reader.nextNull();
            return null;
        }
        return delegate.read(reader);
    }

    @Override
    public void write(JsonWriter writer, Object value) throws IOException {
        if (value == null) {
            writer.nullValue();
        } else {
            delegate.write(writer, value);
        }
    }
}
