/*
 * Wraps one String, Number or Boolean. Equality compares numbers by value across boxed types, and
 * hashCode is kept in line with it.
 */
package json.core;

/**
 * A string, number or boolean value.
 */
public final class JsonPrimitive extends JsonElement {
    public final Object value;

    public JsonPrimitive(String value) {
        this.value = value;
    }

    public JsonPrimitive(Number value) {
        this.value = value;
    }

    public JsonPrimitive(Boolean value) {
        this.value = value;
    }

    /**
     * Only these four boxed types count as integral. Any other Number, such as BigDecimal or
     * Double, is compared through doubleValue.
     */
    private static boolean isIntegral(Object number) {
        return number instanceof Long || number instanceof Integer || number instanceof Short || number instanceof Byte;
    }

    @Override public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof JsonPrimitive)) {
            return false;
        }
        Object other = ((JsonPrimitive) o).value;
        // Numbers of different types are equal when their values are: 1 equals 1L and 1.0.
        if (value instanceof Number && other instanceof Number) {
            Number a = (Number) value;
            Number b = (Number) other;
            // For example, 1 and 1L compare as longs and are equal, and 1 and 1.0 compare as
            // doubles and are also equal. Double.compare treats NaN as equal to NaN, and 0.0 as
            // different from -0.0.
            return isIntegral(a) && isIntegral(b) ? a.longValue() == b.longValue()
                    : Double.compare(a.doubleValue(), b.doubleValue()) == 0;
        }
        return value.equals(other);
    }

    @Override public int hashCode() {
        // Every number hashes through its double value, so values that equals treats as the same,
        // such as 1, 1L and 1.0, also share a hash.
        return value instanceof Number ? Double.hashCode(((Number) value).doubleValue()) : value.hashCode();
    }
}
