/*
 * Root of the JSON tree types. It gives kind checks by instanceof, a checked cast to a primitive,
 * and a text form produced by the shared element adapter.
 */
package json.core;

import json.core.internal.bind.TypeAdapters;
import json.core.stream.JsonWriter;
import app.util.TextBuilders;

import java.io.IOException;
import java.io.StringWriter;

public abstract class JsonElement {
    public boolean isJsonArray() {
        return this instanceof JsonArray;
    }

    public boolean isJsonNull() {
        return this instanceof JsonNull;
    }

    public boolean isJsonPrimitive() {
        return this instanceof JsonPrimitive;
    }

    public JsonPrimitive getAsJsonPrimitive() {
        if (isJsonPrimitive()) {
            return (JsonPrimitive) this;
        }
        // Any other kind, such as an array, an object or null, fails with an IllegalStateException
        // that includes the element.
        throw new IllegalStateException(TextBuilders.concatObject("Not a JSON Primitive: ", this));
    }

    @Override public String toString() {
        // The element is serialized through TypeAdapters.JSON_ELEMENT into a StringWriter with the
        // writer set to lenient.
        try {
            StringWriter stringWriter = new StringWriter();
            JsonWriter jsonWriter = new JsonWriter(stringWriter);
            jsonWriter.lenient = true;
            TypeAdapters.JSON_ELEMENT.write(jsonWriter, this);
            return stringWriter.toString();
        } catch (IOException e) {
            // Writing to a StringWriter raises no I/O errors, so an IOException here is treated as
            // impossible.
            throw new AssertionError(e);
        }
    }
}
