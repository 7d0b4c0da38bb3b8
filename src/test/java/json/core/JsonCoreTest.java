package json.core;

import json.core.internal.bind.TypeAdapters;
import json.core.stream.JsonReader;
import json.core.stream.JsonWriter;

import org.junit.Test;

import java.io.IOException;
import java.io.StringReader;
import java.io.StringWriter;
import java.util.concurrent.atomic.AtomicLong;
import java.util.concurrent.atomic.AtomicLongArray;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;

public class JsonCoreTest {
    private static JsonReader reader(String json) {
        return new JsonReader(new StringReader(json));
    }

    private static <T> String write(JsonAdapter<T> adapter, T value) throws IOException {
        StringWriter text = new StringWriter();
        adapter.write(new JsonWriter(text), value);
        return text.toString();
    }

    private static JsonObject tree() {
        JsonArray list = new JsonArray();
        list.addElement(new JsonPrimitive(1));
        list.addElement(new JsonPrimitive(2.5));
        list.addElement(null);
        list.addElement(new JsonPrimitive(true));
        JsonObject object = new JsonObject();
        object.add("name", new JsonPrimitive("say \"hi\"\n"));
        object.add("list", list);
        object.add("none", null);
        return object;
    }

    private static final String TREE_JSON = "{\"name\":\"say \\\"hi\\\"\\u000a\",\"list\":[1,2.5,null,true],\"none\":null}";

    @Test
    public void treePrintsAsJsonAndReadsBack() {
        assertEquals(TREE_JSON, tree().toString());
        // toString writes leniently, so NaN prints instead of failing.
        assertEquals("NaN", new JsonPrimitive(Double.NaN).toString());
        assertEquals(tree(), TypeAdapters.JSON_ELEMENT.read(reader(" { \"name\" : \"say \\\"hi\\\"\\n\", "
                + "\"list\" : [ 1.0 , 25e-1, null, true ], \"none\": null } ")));
        assertThrows(IllegalStateException.class, () -> TypeAdapters.JSON_ELEMENT.read(reader("[1,]")));
        assertThrows(IllegalStateException.class, () -> TypeAdapters.JSON_ELEMENT.read(reader("{\"a\" 1}")));
    }

    @Test
    public void toJsonTreeBuildsTheElement() {
        assertEquals(tree(), TypeAdapters.JSON_ELEMENT.toJsonTree(tree()));
        JsonArray expected = new JsonArray();
        expected.addElement(new JsonPrimitive(3L));
        expected.addElement(new JsonPrimitive(-4L));
        assertEquals(expected, new AtomicLongArrayTypeAdapter(new DoubleTypeAdapter(null))
                .toJsonTree(new AtomicLongArray(new long[] {3, -4})));
        JsonAdapter<Long> unclosed = new JsonAdapter<Long>() {
            @Override public void write(JsonWriter writer, Long value) throws IOException {
                writer.beginArray();
                writer.value(value);
            }

            @Override public Long read(JsonReader reader) {
                return null;
            }
        };
        assertThrows(IllegalStateException.class, () -> unclosed.toJsonTree(1L));
    }

    @Test
    public void longArrayRoundTrips() throws IOException {
        AtomicLongArrayTypeAdapter adapter = new AtomicLongArrayTypeAdapter(new LongTypeAdapter());
        long[] values = {1, -2, Long.MAX_VALUE};
        String json = write(adapter, new AtomicLongArray(values));
        // LongTypeAdapter writes each number as its text, a JSON string.
        assertEquals("[\"1\",\"-2\",\"9223372036854775807\"]", json);
        assertEquals(new AtomicLongArray(values).toString(), adapter.read(reader(json)).toString());
        assertEquals("[7, 8]", adapter.read(reader(" [ 7 , 8.0 ] ")).toString());
        assertEquals(0, adapter.read(reader("[]")).length());
        assertThrows(NumberFormatException.class, () -> adapter.read(reader("[1.5]")));
    }

    @Test
    public void nullsAreReadAndWritten() throws IOException {
        JsonReader reader = reader("[null, null, 5]");
        reader.beginArray();
        assertNull(new LongTypeAdapter().read(reader));
        // The delegate would fail on null; the wrapper consumes it instead.
        NullSafeTypeAdapter nullSafe = new NullSafeTypeAdapter(new AtomicLongTypeAdapter(new LongTypeAdapter()));
        assertNull(nullSafe.read(reader));
        assertEquals(5L, ((AtomicLong) nullSafe.read(reader)).get());
        reader.endArray();
        assertEquals("null", write(nullSafe, null));
        assertEquals("null", write(new DoubleTypeAdapter(null), null));
    }

    @Test
    public void floatingPointAdaptersRejectNonFiniteValues() throws IOException {
        assertThrows(IllegalArgumentException.class, () -> write(new DoubleTypeAdapter(null), Double.NaN));
        // The float adapter checks the narrowed value: 1e40 becomes Infinity.
        assertThrows(IllegalArgumentException.class, () -> write(new FloatTypeAdapter(null), 1e40));
        assertEquals("1.0E40", write(new DoubleTypeAdapter(null), 1e40));
        assertEquals(0.1f, new FloatTypeAdapter(null).read(reader("0.1")), 0f);
        assertEquals(0.1, new DoubleTypeAdapter(null).read(reader("\"0.1\"")), 0);
    }
}
