package com.karumi.dexter.listener;

import android.view.View;

import com.google.android.material.snackbar.BaseTransientBottomBar;
import com.google.android.material.snackbar.Snackbar;

public class SnackbarUtils {

  public static void show(View view, String msg, int duration, String actionName,
      View.OnClickListener action, BaseTransientBottomBar.BaseCallback<Snackbar> callback) {
    // make() walks up the hierarchy to a CoordinatorLayout, or the content FrameLayout as fallback,
    // and throws IllegalArgumentException when neither is found.
    Snackbar snackbar = Snackbar.make(view, msg, duration);
    if(actionName != null && action != null) {
      // An empty action name hides the action view.
      snackbar.setAction(actionName, action);
    }
    if(callback != null) {
      snackbar.addCallback(callback);
    }
    snackbar.show();
  }
}
