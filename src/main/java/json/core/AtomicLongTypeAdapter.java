/*
 * Wraps a Number adapter so a single JSON number reads into a new AtomicLong and an AtomicLong
 * writes out as its current value.
 */
package json.core;

import json.core.stream.JsonReader;
import json.core.stream.JsonWriter;

import java.io.IOException;
import java.util.concurrent.atomic.AtomicLong;

public final class AtomicLongTypeAdapter extends JsonAdapter<AtomicLong> {
    public final JsonAdapter<Number> delegate;

    @Override @SuppressWarnings("unchecked")
    public AtomicLong read(JsonReader in) {
        Number value = delegate.read(in);
        // A fractional value is truncated toward zero, so 2.5 becomes 2.
        return new AtomicLong(value.longValue());
    }

    @Override @SuppressWarnings("unchecked")
    public void write(JsonWriter out, AtomicLong value) throws IOException {
        delegate.write(out, value.get());
    }

    @SuppressWarnings("unchecked")
    public AtomicLongTypeAdapter(JsonAdapter delegate) {
        this.delegate = delegate;
    }
}
