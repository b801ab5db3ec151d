/*
 * Holds one public static array of seven fixed int values; the array itself is mutable.
 */
package app.reactive;

public final class ThemeAttrs {
    // Attribute resource ids
    public static final int[] attrs = {
            2130968628, 2130968629, 2130968630,
            2130968631, 2130968632, 2130968633,
            2130968634};
}
