/*
 * Marker binder interface for the session callback passed to newSession.
 */
package customtabs.callback;

import android.os.IInterface;

public interface CustomTabsServiceCallback extends IInterface {
}
