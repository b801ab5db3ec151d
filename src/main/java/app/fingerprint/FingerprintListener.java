/*
 * Empty marker type; helpers treat its instances as the folder-list activity.
 */
package app.fingerprint;

public interface FingerprintListener {
}
