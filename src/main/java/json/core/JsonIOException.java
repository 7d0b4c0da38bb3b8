package json.core;

/**
 * An I/O failure while reading or writing JSON, as an unchecked exception.
 */
public final class JsonIOException extends RuntimeException {
    public JsonIOException(Throwable cause) {
        super(cause);
    }
}
