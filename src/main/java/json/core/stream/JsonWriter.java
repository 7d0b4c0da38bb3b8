/*
 * Emits JSON text token by token. It keeps a stack of scope chars that mirrors JsonReader's, so it
 * can place commas and reject calls that would produce invalid JSON. Every value goes through
 * beforeValue, which checks the top scope, writes a separating comma and marks the scope as
 * holding a value; a name sets the n state that the next value clears. Output goes straight to the
 * Writer, and nothing here flushes or closes it.
 */
package json.core.stream;

import java.io.IOException;
import java.io.Writer;

/**
 * Writes JSON text to a Writer, one token at a time. Unless lenient, NaN and infinite numbers are
 * rejected.
 */
public class JsonWriter {
    /**
     * When true, checkedText lets NaN and Infinity through as bare text.
     */
    public boolean lenient;
    private final Writer out;
    // One char per open scope: 'd'/'D' document before/after its value, 'a'/'A' array empty/not,
    // 'o'/'O' object empty/not, 'n' object after a name.
    private final StringBuilder scopes = new StringBuilder("d");

    public JsonWriter(Writer out) {
        this.out = out;
    }

    private void beforeValue() throws IOException {
        int top = scopes.length() - 1;
        char scope = scopes.charAt(top);
        // A value is refused at the top level after the first one, and inside an object until name
        // has been called.
        if (scope == 'o' || scope == 'O' || scope == 'D') {
            throw new IllegalStateException(scope == 'D' ? "JSON must have only one top-level value" : "Expected a name");
        }
        if (scope == 'A') {
            out.write(',');
        }
        // After a value a named member turns the object into O, so the next name writes a comma,
        // giving text like {"a":1,"b":2}.
        scopes.setCharAt(top, scope == 'n' ? 'O' : scope == 'd' ? 'D' : 'A');
    }

    private void open(char scope, char bracket) throws IOException {
        // beforeValue runs first, so the comma and the parent's state come before the bracket and
        // the new scope.
        beforeValue();
        scopes.append(scope);
        out.write(bracket);
    }

    private void close(String scopesClosed, char bracket) throws IOException {
        int top = scopes.length() - 1;
        // An object left in n, for example after name without a value, matches neither set, so
        // endObject fails there.
        if (scopesClosed.indexOf(scopes.charAt(top)) < 0) {
            throw new IllegalStateException("Nesting problem at " + bracket);
        }
        scopes.setLength(top);
        out.write(bracket);
    }

    public void beginArray() throws IOException {
        open('a', '[');
    }

    public void endArray() throws IOException {
        close("aA", ']');
    }

    public void beginObject() throws IOException {
        open('o', '{');
    }

    public void endObject() throws IOException {
        close("oO", '}');
    }

    public void name(String name) throws IOException {
        int top = scopes.length() - 1;
        char scope = scopes.charAt(top);
        // A second name before a value fails too, as n is neither o nor O.
        if (scope != 'o' && scope != 'O') {
            throw new IllegalStateException("Unexpected name " + name);
        }
        if (scope == 'O') {
            out.write(',');
        }
        string(name);
        out.write(':');
        scopes.setCharAt(top, 'n');
    }

    public void value(String value) throws IOException {
        beforeValue();
        string(value);
    }

    public void value(Number value) throws IOException {
        // The number is checked before beforeValue, so a rejected NaN leaves both the output and
        // the scope unchanged.
        String text = checkedText(value);
        beforeValue();
        out.write(text);
    }

    public void value(boolean value) throws IOException {
        beforeValue();
        out.write(value ? "true" : "false");
    }

    public void nullValue() throws IOException {
        beforeValue();
        out.write("null");
    }

    protected final String checkedText(Number value) {
        String text = value.toString();
        // Goes by toString: a Double or Float NaN prints NaN, and its infinities print Infinity or
        // -Infinity, which endsWith covers both.
        if (!lenient && (text.equals("NaN") || text.endsWith("Infinity"))) {
            throw new IllegalArgumentException("Numeric values must be finite, but was " + text);
        }
        return text;
    }

    private void string(String value) throws IOException {
        out.write('"');
        for (int i = 0, length = value.length(); i < length; i++) {
            char c = value.charAt(i);
            if (c == '"' || c == '\\') {
                out.write('\\');
                out.write(c);
            } else if (c < 0x20) {
                out.write(String.format("\\u%04x", (int) c));
            } else {
                out.write(c);
            }
        }
        out.write('"');
    }
}
