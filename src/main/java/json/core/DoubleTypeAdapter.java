/*
 * Reads and writes JSON numbers as Double, and maps JSON null to Java null in both directions.
 */
package json.core;

import json.core.stream.JsonReader;
import json.core.stream.JsonToken;
import json.core.stream.JsonWriter;

import java.io.IOException;

public class DoubleTypeAdapter extends JsonAdapter<Number> {
    public DoubleTypeAdapter(NumberChecks numberChecks) {
    }

    @Override
    public Double read(JsonReader reader) {
        Double value = null;
        // The null token must be consumed with nextNull so the reader moves past it.
        if (reader.peek() == JsonToken.NULL) {
            reader.nextNull();
        } else {
            value = reader.nextDouble();
        }
        return value;
    }

    @Override
    public void write(JsonWriter writer, Number value) throws IOException {
        if (value == null) {
            writer.nullValue();
        } else {
            double doubleValue = value.doubleValue();
            // The check runs on the double form, while the writer still receives the caller's
            // Number unchanged.
            NumberChecks.checkValidFloatingPoint(doubleValue);
            writer.value(value);
        }
    }
}
