/*
 * Holds one public, mutable array of four fixed integer identifiers.
 */
package app.attrs;

public final class AttrIds {
    public static final int[] ids = new int[]{
            2130968793,
            2130968794,
            2130968795,
            2130968796
    };
}
