// Stand-in for Play services Tasks (com.google.android.gms.tasks.OnCompleteListener), which is not
// served. Written from the callers: the splash's remote-config fetch listener.
package com.google.android.gms.tasks;

public interface OnCompleteListener<TResult> {
    void onComplete(Task<TResult> task);
}
