/*
 * Relays lifecycle events from a LifecycleOwner to MyApplication. For each event, callMethods acts
 * only on ON_START and only when the call is not forced, and then calls onMoveToForeground on the
 * held application.
 */
package com.daldelin.quickdownloader2020.AdManager;

import androidx.lifecycle.GeneratedAdapter;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MethodCallsLogger;

public class MyApplication_LifecycleAdapter implements GeneratedAdapter {
    public final MyApplication application;

    public MyApplication_LifecycleAdapter(MyApplication application) {
        this.application = application;
    }

    @Override
    public void callMethods(LifecycleOwner owner, Lifecycle.Event event, boolean forced, MethodCallsLogger logger) {
        boolean hasLogger = logger != null;
        // A forced call returns before any event check, so the callback runs only on normal
        // dispatch.
        if (forced) {
            return;
        }
        if (event == Lifecycle.Event.ON_START) {
            // The logger makes sure the callback runs only once per event
            if (!hasLogger || logger.approveCall("onMoveToForeground", 1)) {
                this.application.onMoveToForeground();
            }
        }
    }
}
