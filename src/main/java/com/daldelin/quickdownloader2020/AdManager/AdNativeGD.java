/*
 * Shared holder for three native-code ad unit IDs and the rotation index that
 * ActivityAppBase.showAd advances.
 */
package com.daldelin.quickdownloader2020.AdManager;

public class AdNativeGD
{
    public native String Native1();

    public native String Native2();

    public native String Native3();

    static {
        System.loadLibrary("native-lib");
    }

    /**
     * Next slot of the rotation: 0, 1 or 2.
     */
    public int adIndex = 0;
    public static AdNativeGD instance;

}
