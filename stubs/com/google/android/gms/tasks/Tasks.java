// Stand-in for Play services Tasks (com.google.android.gms.tasks.Tasks), which is not served.
// Used by the Firebase stand-ins to hand back tasks that have ended.
package com.google.android.gms.tasks;

public final class Tasks {

    private Tasks() {
    }

    public static <TResult> Task<TResult> forResult(TResult result) {
        return new Task<>(result, null);
    }

    public static <TResult> Task<TResult> forException(Exception exception) {
        return new Task<>(null, exception);
    }
}
