/*
 * Declares an empty interface, so any class may implement it without adding code.
 */
package app.marker;

public interface Marker {
}
