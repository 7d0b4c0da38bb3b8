/*
 * Rejects NaN and the infinities, which JSON text cannot hold, by throwing
 * IllegalArgumentException with the value in its message.
 */
package json.core;

public final class NumberChecks {
    public static void checkValidFloatingPoint(double value) {
        if (Double.isNaN(value) || Double.isInfinite(value)) {
            throw new IllegalArgumentException(value + " is not a valid double value as per JSON specification.");
        }
    }
}
