/*
 * Parses JSON text from a character stream on demand. peek reads just far enough to classify the
 * next token and caches it with its text. Each begin, end and next method then takes that token
 * through consume, which checks it against the call and updates a stack of scope chars. Names and
 * values are checked as they are peeked, so a syntax error surfaces at the call that first reaches
 * it. Callers must follow the token order, for example beginObject, then nextName and a value per
 * member, then endObject.
 */
package json.core.stream;

import json.core.JsonIOException;

import java.io.IOException;
import java.io.Reader;
import java.math.BigDecimal;
import java.util.regex.Pattern;

/**
 * Reads JSON text from a Reader, one token at a time. An I/O failure is thrown as
 * JsonIOException, malformed text and a call that does not match the next token as
 * IllegalStateException, a number that does not fit as NumberFormatException.
 */
public class JsonReader {
    /**
     * A whole literal must match, so 0, -1.5 and 2e10 pass while 01, 1. and .5 fail and become
     * 'Unexpected value' errors.
     */
    private static final Pattern NUMBER = Pattern.compile("-?(0|[1-9][0-9]*)(\\.[0-9]+)?([eE][+-]?[0-9]+)?");
    private final Reader in;
    /**
     * Holds one char read past a literal so the next read returns it again; -2 means empty, since
     * -1 already stands for end of input.
     */
    private int pushedBack = -2;
    /**
     * Count of chars taken from the Reader, used only in error messages; a pushed-back char is not
     * counted twice.
     */
    private int position;
    /**
     * Token found by peek but not yet consumed; null means the next peek must read on.
     */
    private JsonToken peeked;
    /**
     * Name, string or literal text of the token peek last read, which consume returns.
     */
    private String text;
    // One char per open scope, as in JsonWriter: 'd'/'D' document before/after its value, 'a'/'A'
    // array empty/not, 'o'/'O' object empty/not, 'n' object after a name.
    private final StringBuilder scopes = new StringBuilder("d");

    public JsonReader(Reader in) {
        this.in = in;
    }

    public JsonToken peek() {
        if (peeked != null) {
            return peeked;
        }
        // The top scope decides what may come next: in D only end of input, in a or o a closing
        // bracket, in A or O a comma first, in o or O a quoted name, and in d, a, A or n a value.
        char scope = scopes.charAt(scopes.length() - 1);
        int c = nextNonWhitespace();
        if (scope == 'D') {
            if (c != -1) {
                throw syntaxError("Expected end of document");
            }
            return peeked = JsonToken.END_DOCUMENT;
        }
        if ((scope == 'a' || scope == 'A') && c == ']') {
            return peeked = JsonToken.END_ARRAY;
        }
        if ((scope == 'o' || scope == 'O') && c == '}') {
            return peeked = JsonToken.END_OBJECT;
        }
        // After a comma the next char starts the element, so [1,] reaches the switch with ']'.
        // readLiteral returns that as an empty literal, which is rejected as 'Unexpected value'.
        if (scope == 'A' || scope == 'O') {
            if (c != ',') {
                throw syntaxError("Expected ','");
            }
            c = nextNonWhitespace();
        }
        if (scope == 'o' || scope == 'O') {
            if (c != '"') {
                throw syntaxError("Expected a name");
            }
            // The name and its colon are both read here, so in the following n scope peek reads
            // the value directly; a missing colon fails at peek, before nextName returns.
            text = readString();
            if (nextNonWhitespace() != ':') {
                throw syntaxError("Expected ':'");
            }
            return peeked = JsonToken.NAME;
        }
        switch (c) {
            case '[':
                return peeked = JsonToken.BEGIN_ARRAY;
            case '{':
                return peeked = JsonToken.BEGIN_OBJECT;
            case '"':
                text = readString();
                return peeked = JsonToken.STRING;
            case -1:
                throw syntaxError("End of input");
            default:
                // readLiteral stops at a delimiter and pushes it back, so for 12] the text is 12
                // and the ']' is seen by the next peek.
                text = readLiteral(c);
                if (text.equals("null")) {
                    return peeked = JsonToken.NULL;
                } else if (text.equals("true") || text.equals("false")) {
                    return peeked = JsonToken.BOOLEAN;
                } else if (NUMBER.matcher(text).matches()) {
                    return peeked = JsonToken.NUMBER;
                }
                throw syntaxError("Unexpected value " + text);
        }
    }

    /**
     * Peeks, so it may read ahead and throw a syntax error; it is false only at a closing bracket
     * or end of document.
     */
    public boolean hasNext() {
        JsonToken token = peek();
        return token != JsonToken.END_ARRAY && token != JsonToken.END_OBJECT && token != JsonToken.END_DOCUMENT;
    }

    public void beginArray() {
        consume(JsonToken.BEGIN_ARRAY);
        // consume has already marked the enclosing scope as holding a value, so the new scope is
        // pushed on top of it.
        scopes.append('a');
    }

    public void endArray() {
        // consume pops the array scope; the parent was updated at beginArray, so nothing else
        // changes.
        consume(JsonToken.END_ARRAY);
    }

    public void beginObject() {
        consume(JsonToken.BEGIN_OBJECT);
        scopes.append('o');
    }

    public void endObject() {
        consume(JsonToken.END_OBJECT);
    }

    public String nextName() {
        return consume(JsonToken.NAME);
    }

    public void nextNull() {
        consume(JsonToken.NULL);
    }

    public boolean nextBoolean() {
        // peek gives BOOLEAN only for the exact texts true and false.
        return consume(JsonToken.BOOLEAN).equals("true");
    }

    public String nextString() {
        // Accepts NUMBER too and returns its literal text unchanged, so 1e2 comes back as 1e2;
        // this lets nextDouble and nextLong read either kind.
        JsonToken token = peek();
        if (token != JsonToken.NUMBER && token != JsonToken.STRING) {
            throw new IllegalStateException("Expected a string but was " + token);
        }
        return consume(token);
    }

    /** Reads a number, or a string that holds one, such as "1.5". */
    public double nextDouble() {
        return Double.parseDouble(nextString());
    }

    /** Reads a number, or a string that holds one, that is a whole long: 7 and 7.0 but not 7.5. */
    public long nextLong() {
        String number = nextString();
        try {
            // BigDecimal keeps the exact value: 1e2 gives 100, while 7.5 has a fraction and
            // 9223372036854775808 overflows. Both of those throw ArithmeticException, rethrown as
            // NumberFormatException; a string that is not a number makes the constructor throw
            // NumberFormatException itself.
            return new BigDecimal(number).longValueExact();
        } catch (ArithmeticException e) {
            throw new NumberFormatException("Expected a long but was " + number);
        }
    }

    /**
     * Checks the peeked token, clears the cache and updates the top scope. END tokens pop it, NAME
     * sets n, and any other token is a value that turns n into O, d into D, and a or A into A.
     * Only nextName, nextBoolean and nextString use the returned text.
     */
    private String consume(JsonToken expected) {
        JsonToken token = peek();
        if (token != expected) {
            throw new IllegalStateException("Expected " + expected + " but was " + token + " at character " + position);
        }
        peeked = null;
        int top = scopes.length() - 1;
        char scope = scopes.charAt(top);
        if (expected == JsonToken.END_ARRAY || expected == JsonToken.END_OBJECT) {
            scopes.setLength(top);
        } else {
            scopes.setCharAt(top, expected == JsonToken.NAME ? 'n' : scope == 'n' ? 'O' : scope == 'd' ? 'D' : 'A');
        }
        return text;
    }

    private int read() {
        // A pushed-back char is returned first and was already counted in position.
        int c = pushedBack;
        if (c != -2) {
            pushedBack = -2;
            return c;
        }
        try {
            c = in.read();
        } catch (IOException e) {
            // I/O failures surface unchecked as JsonIOException, so the public methods declare no
            // IOException.
            throw new JsonIOException(e);
        }
        position++;
        return c;
    }

    private int nextNonWhitespace() {
        int c = read();
        // Only the four JSON whitespace chars are skipped; anything else, such as a form feed,
        // starts a token.
        while (c == ' ' || c == '\t' || c == '\n' || c == '\r') {
            c = read();
        }
        return c;
    }

    private String readLiteral(int c) {
        StringBuilder literal = new StringBuilder();
        // -1 ends the loop too, and is pushed back so the next read reports end of input without
        // asking the Reader again.
        while (c != -1 && ",:[]{}\" \t\n\r".indexOf(c) < 0) {
            literal.append((char) c);
            c = read();
        }
        pushedBack = c;
        return literal.toString();
    }

    /**
     * Called with the opening quote already consumed; reads up to the closing quote and decodes
     * escapes.
     */
    private String readString() {
        StringBuilder string = new StringBuilder();
        for (int c = read(); c != '"'; c = read()) {
            if (c == -1) {
                throw syntaxError("Unterminated string");
            }
            if (c == '\\') {
                c = read();
                switch (c) {
                    case 'b': c = '\b'; break;
                    case 'f': c = '\f'; break;
                    case 'n': c = '\n'; break;
                    case 'r': c = '\r'; break;
                    case 't': c = '\t'; break;
                    case 'u':
                        c = 0;
                        for (int i = 0; i < 4; i++) {
                            int digit = Character.digit(read(), 16);
                            if (digit < 0) {
                                throw syntaxError("Malformed \\u escape");
                            }
                            c = c * 16 + digit;
                        }
                        break;
                    // These three chars stand for themselves, so c is appended unchanged; a
                    // backslash at end of input reads -1 and falls to the default case.
                    case '"': case '\\': case '/': break;
                    default: throw syntaxError("Invalid escape");
                }
            }
            string.append((char) c);
        }
        return string.toString();
    }

    /**
     * Returns rather than throws so each caller can write throw syntaxError(...), ending its
     * branch for the compiler.
     */
    private IllegalStateException syntaxError(String message) {
        return new IllegalStateException(message + " at character " + position);
    }
}
