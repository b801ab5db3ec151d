// Stand-in for com.andrognito.pinlockview:pinlockview (PinLockListener), which is not served.
// Written from the caller app.player.listeners.PinListener.
package com.andrognito.pinlockview;

/**
 * Told by a PinLockView when the PIN reaches its length, when it is emptied, and on any other
 * change.
 */
public interface PinLockListener {

    void onComplete(String pin);

    void onEmpty();

    void onPinChange(int pinLength, String intermediatePin);
}
