/*
 * Reads and writes JSON numbers as Float, and maps JSON null to Java null. Values are parsed as
 * double and then narrowed.
 */
package json.core;

import json.core.stream.JsonReader;
import json.core.stream.JsonToken;
import json.core.stream.JsonWriter;

import java.io.IOException;

public class FloatTypeAdapter extends JsonAdapter<Number> {
    public FloatTypeAdapter(NumberChecks numberChecks) {
    }

    @Override
    public Float read(JsonReader reader) {
        Float value = null;
        if (reader.peek() == JsonToken.NULL) {
            reader.nextNull();
        } else {
            // Narrowing rounds to the nearest float, so 0.1 becomes 0.1f, which is not equal to
            // the double 0.1.
            value = (float) reader.nextDouble();
        }
        return value;
    }

    @Override
    public void write(JsonWriter writer, Number value) throws IOException {
        if (value == null) {
            writer.nullValue();
        } else {
            float floatValue = value.floatValue();
            // The check sees the float form, so a Double too large for a float, such as 1e39,
            // reaches it as Infinity.
            NumberChecks.checkValidFloatingPoint(floatValue);
            writer.value(value);
        }
    }
}
