/*
 * Ordered list of JSON values that compares equal by content.
 */
package json.core;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class JsonArray extends JsonElement implements Iterable<JsonElement> {
    public final List<JsonElement> elements = new ArrayList<>();

    public void addElement(JsonElement element) {
        // Java null is stored as the shared JsonNull, so iteration never yields null.
        if (element == null) {
            element = JsonNull.INSTANCE;
        }
        elements.add(element);
    }

    /**
     * Order counts, so [1,2] and [2,1] differ. hashCode uses the same list, so equal arrays hash
     * alike.
     */
    @Override public boolean equals(Object object) {
        return object == this || object instanceof JsonArray
                && ((JsonArray) object).elements.equals(elements);
    }

    @Override public int hashCode() {
        return elements.hashCode();
    }

    @Override public Iterator<JsonElement> iterator() {
        // The list's own iterator is returned, so calling remove on it changes this array.
        return elements.iterator();
    }
}
