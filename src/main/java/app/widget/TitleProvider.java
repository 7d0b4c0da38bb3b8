/*
 * Supplies a title as a CharSequence, which need not be a String.
 */
package app.widget;

public interface TitleProvider {
    public abstract  CharSequence getTitle();
}
