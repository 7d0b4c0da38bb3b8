/*
 * The single JSON null. The private constructor makes INSTANCE the only one, so it can be compared
 * by reference.
 */
package json.core;

public final class JsonNull extends JsonElement {
    public static final JsonNull INSTANCE = new JsonNull();

    private JsonNull() {
    }
}
