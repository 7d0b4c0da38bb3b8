/*
 * Small string helpers that join values with + or append them to a caller's StringBuilder. The
 * builder-based helpers return the builder's whole content, so text already in it is included.
 * They also leave the builder holding the joined result.
 */
package app.util;

import android.support.v7.widget.RecyclerView;
import android.util.Log;

import org.xmlpull.v1.XmlPullParser;

public class TextBuilders {


    public static final String appendViewInfo(RecyclerView view, StringBuilder builder) {
        builder.append(view.toString());
        return builder.toString();
    }

    public static final String appendClassNames(Class type, StringBuilder builder, String separator, String suffix) {
        builder.append(type.getSimpleName());
        builder.append(separator);
        builder.append(type.getSimpleName());
        builder.append(suffix);
        return builder.toString();
    }

    public static final String concatObject(String prefix, Object value) {
        return prefix + value;
    }

    public static final String concatTwo(String first, String second) {
        return first + second;
    }

    public static final String concatThree(String first, String second, String third) {
        return first + second + third;
    }

    public static final String appendObject(StringBuilder builder, Object value, String suffix) {
        builder.append(value);
        builder.append(suffix);
        return builder.toString();
    }

    public static final String appendStrings(StringBuilder builder, String first, String second) {
        builder.append(first);
        builder.append(second);
        return builder.toString();
    }

    /**
     * Adds the parser's description of its current position, then the suffix.
     */
    public static final String appendPosition(XmlPullParser parser, StringBuilder builder, String suffix) {
        builder.append(parser.getPositionDescription());
        builder.append(suffix);
        return builder.toString();
    }

    /**
     * Returns the builder rather than a string, so callers can keep appending:
     * newBuilder("#").append(42) gives "#42".
     */
    public static final StringBuilder newBuilder(String text) {
        return new StringBuilder().append(text);
    }

    /**
     * Logs at verbose level under tag, joining message and value with no separator between them.
     */
    public static final void logVerbose(String message, Object value, String tag) {
        Log.v(tag, message + value);
    }

    public static final String concatWithSuffix(String prefix, Object value, String suffix) {
        return prefix + value + suffix;
    }
}
