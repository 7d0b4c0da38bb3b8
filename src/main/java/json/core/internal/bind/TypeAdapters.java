/*
 * Holds JSON_ELEMENT, an adapter that copies a JsonElement tree to a JsonWriter and back from a
 * JsonReader, recursing into arrays and objects. It pairs with JsonTreeWriter when a tree is
 * wanted instead of text.
 */
package json.core.internal.bind;

import json.core.JsonAdapter;
import json.core.JsonArray;
import json.core.JsonElement;
import json.core.JsonNull;
import json.core.JsonObject;
import json.core.JsonPrimitive;
import json.core.stream.JsonReader;
import json.core.stream.JsonWriter;

import java.io.IOException;
import java.math.BigDecimal;
import java.util.Map;

public final class TypeAdapters {
    public static final JsonAdapter<JsonElement> JSON_ELEMENT = new JsonAdapter<JsonElement>() {
        @Override
        public void write(JsonWriter writer, JsonElement value) throws IOException {
            // A Java null and JsonNull are both written as JSON null.
            if (value == null || value.isJsonNull()) {
                writer.nullValue();
            } else if (value.isJsonPrimitive()) {
                // The type is chosen at run time. Anything that is not a Number or a Boolean is
                // cast to String, which covers everything the JsonPrimitive constructors accept.
                Object primitive = value.getAsJsonPrimitive().value;
                if (primitive instanceof Number) {
                    writer.value((Number) primitive);
                } else if (primitive instanceof Boolean) {
                    // Unboxing picks the boolean overload of value().
                    writer.value((boolean) (Boolean) primitive);
                } else {
                    writer.value((String) primitive);
                }
            } else if (value.isJsonArray()) {
                writer.beginArray();
                for (JsonElement element : (JsonArray) value) {
                    write(writer, element);
                }
                writer.endArray();
            } else {
                writer.beginObject();
                // Members are written in the order the members map iterates them.
                for (Map.Entry<String, JsonElement> member : ((JsonObject) value).members.entrySet()) {
                    writer.name(member.getKey());
                    write(writer, member.getValue());
                }
                writer.endObject();
            }
        }

        @Override
        public JsonElement read(JsonReader reader) {
            // peek looks at the next token without consuming it, and each case below then consumes
            // exactly that value.
            switch (reader.peek()) {
                case BEGIN_ARRAY:
                    JsonArray array = new JsonArray();
                    reader.beginArray();
                    while (reader.hasNext()) {
                        // Each element is read by a recursive call, so the call depth follows the
                        // nesting depth of the input.
                        array.addElement(read(reader));
                    }
                    reader.endArray();
                    return array;
                case BEGIN_OBJECT:
                    JsonObject object = new JsonObject();
                    reader.beginObject();
                    while (reader.hasNext()) {
                        // The name is read before its value, matching the token order in the
                        // stream.
                        object.add(reader.nextName(), read(reader));
                    }
                    reader.endObject();
                    return object;
                case STRING:
                    return new JsonPrimitive(reader.nextString());
                case NUMBER:
                    // The number is read as text into a BigDecimal, so no digits are lost: "0.1"
                    // stays exactly 0.1. When compared with other primitives, it still counts as
                    // equal to Integer 1 when its value is 1, since non-integral types compare as
                    // doubles.
                    return new JsonPrimitive(new BigDecimal(reader.nextString()));
                case BOOLEAN:
                    return new JsonPrimitive(reader.nextBoolean());
                case NULL:
                    // nextNull consumes the null token, so the next read starts after it.
                    reader.nextNull();
                    return JsonNull.INSTANCE;
                default:
                    // Any token that cannot begin a value, such as a name or the end of a
                    // container, ends up here.
                    throw new IllegalStateException("Unexpected " + reader.peek());
            }
        }
    };

    /**
     * A private constructor, so the class only serves as a holder for JSON_ELEMENT.
     */
    private TypeAdapters() {
    }
}
