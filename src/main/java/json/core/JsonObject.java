/*
 * JSON object whose members are kept in an OrderedMap keyed by property name.
 */
package json.core;

import json.core.internal.OrderedMap;

public final class JsonObject extends JsonElement {
    public final OrderedMap<String, JsonElement> members = new OrderedMap<>();

    public void add(String property, JsonElement element) {
        // Java null becomes JsonNull, so a property added as null is still stored as an explicit
        // null member.
        if (element == null) {
            element = JsonNull.INSTANCE;
        }
        members.put(property, element);
    }

    @Override
    public boolean equals(Object o) {
        // Two objects are equal when their member maps are equal, and hashCode follows the same
        // map.
        return o == this || o instanceof JsonObject
                && ((JsonObject) o).members.equals(members);
    }

    @Override
    public int hashCode() {
        return members.hashCode();
    }
}
