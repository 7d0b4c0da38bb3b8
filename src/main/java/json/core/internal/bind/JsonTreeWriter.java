/*
 * Each begin call attaches a new container to the current parent and pushes it onto the stack.
 * Each end call checks the container type and pops it. A name waits in pendingName until the next
 * value. Each value goes into the open object under that name, into the open array, or becomes
 * product when nothing is open.
 */
package json.core.internal.bind;

import json.core.JsonArray;
import json.core.JsonElement;
import json.core.JsonNull;
import json.core.JsonObject;
import json.core.JsonPrimitive;
import json.core.stream.JsonWriter;

import java.util.ArrayList;
import java.util.List;

/**
 * A JsonWriter that builds a JsonElement tree instead of text. The stack holds the arrays and
 * objects still open; product is the finished top-level element.
 */
public final class JsonTreeWriter extends JsonWriter {
    public final List<JsonElement> stack = new ArrayList<>();
    /**
     * Stays JsonNull until a top-level value or container is written.
     */
    public JsonElement product = JsonNull.INSTANCE;
    private String pendingName;

    public JsonTreeWriter() {
        // Every write is overridden, so no text is written.
        super(null);
    }

    private JsonElement top() {
        return stack.isEmpty() ? null : stack.get(stack.size() - 1);
    }

    /**
     * A waiting name always means an object is on top, because name() only accepts a name when one
     * is. A value inside an object with no name first throws.
     */
    private void put(JsonElement value) {
        JsonElement top = top();
        if (pendingName != null) {
            ((JsonObject) top).add(pendingName, value);
            pendingName = null;
        } else if (top instanceof JsonArray) {
            ((JsonArray) top).addElement(value);
        } else if (top == null) {
            product = value;
        } else {
            throw new IllegalStateException("Expected a name");
        }
    }

    private void close(Class<? extends JsonElement> type) {
        // The end call must match the innermost open container, and no name may be waiting. For
        // example, beginObject, then name("a"), then endObject throws.
        if (!type.isInstance(top()) || pendingName != null) {
            throw new IllegalStateException("Nesting problem");
        }
        stack.remove(stack.size() - 1);
    }

    @Override public void beginArray() {
        JsonArray array = new JsonArray();
        // The array is put before it is pushed, so it is attached to its parent and not to itself.
        put(array);
        stack.add(array);
    }

    @Override public void endArray() {
        close(JsonArray.class);
    }

    @Override public void beginObject() {
        JsonObject object = new JsonObject();
        put(object);
        stack.add(object);
    }

    @Override public void endObject() {
        close(JsonObject.class);
    }

    @Override public void name(String name) {
        // A name is only accepted inside an object and only one at a time. Calling name("a") and
        // then name("b") without a value throws.
        if (!(top() instanceof JsonObject) || pendingName != null) {
            throw new IllegalStateException("Unexpected name " + name);
        }
        pendingName = name;
    }

    @Override public void value(String value) {
        put(new JsonPrimitive(value));
    }

    @Override public void value(Number value) {
        checkedText(value);
        put(new JsonPrimitive(value));
    }

    @Override public void value(boolean value) {
        put(new JsonPrimitive(value));
    }

    @Override public void nullValue() {
        put(JsonNull.INSTANCE);
    }
}
