/*
 * Declares StatusCallback, an interface with no members, so implementing it requires no methods.
 */
package app.callback;

public interface StatusCallback {
}
