/*
 * Converts between a JSON array of numbers and an AtomicLongArray, and hands each element to a
 * Number adapter.
 */
package json.core;

import json.core.stream.JsonReader;
import json.core.stream.JsonWriter;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicLongArray;

public final class AtomicLongArrayTypeAdapter extends JsonAdapter<AtomicLongArray> {
    public final JsonAdapter<Number> delegate;

    @SuppressWarnings("unchecked")
    @Override
    public AtomicLongArray read(JsonReader in) {
        // The length is not known until endArray, so values are buffered in a list and copied into
        // a fixed-size array afterwards. An empty JSON array gives a zero-length result.
        List<Long> list = new ArrayList<>();
        in.beginArray();
        while (in.hasNext()) {
            // longValue narrows whatever Number the delegate returns, so 7.9 read as a Double
            // becomes 7.
            long value = delegate.read(in).longValue();
            list.add(value);
        }
        in.endArray();
        int length = list.size();
        AtomicLongArray array = new AtomicLongArray(length);
        for (int i = 0; i < length; ++i) {
            array.set(i, list.get(i));
        }
        return array;
    }

    @SuppressWarnings("unchecked")
    @Override
    public void write(JsonWriter out, AtomicLongArray value) throws IOException {
        out.beginArray();
        for (int i = 0, length = value.length(); i < length; i++) {
            // Each slot is read with get(i), boxed as a Long and written by the delegate in index
            // order.
            delegate.write(out, value.get(i));
        }
        out.endArray();
    }

    @SuppressWarnings("unchecked")
    public AtomicLongArrayTypeAdapter(JsonAdapter delegate) {
        this.delegate = delegate;
    }
}
