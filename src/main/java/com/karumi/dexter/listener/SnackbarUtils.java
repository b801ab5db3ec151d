package com.karumi.dexter.listener;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.snackbar.BaseTransientBottomBar;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.snackbar.SnackbarContentLayout;
import com.karumi.dexter.R;

import e.h.b.d.z.o_2;
import e.h.b.d.z.p;

import java.util.ArrayList;

public class SnackbarUtils {

  public static void show(View view, String msg, int duration, String actionName,
      View.OnClickListener action, BaseTransientBottomBar.f_2<Snackbar> callback) {
    // Walk up the hierarchy to a CoordinatorLayout, or the content FrameLayout as fallback.
    ViewGroup targetParent = null;
    do {
      if(view instanceof CoordinatorLayout) {
        targetParent = (ViewGroup) view;
        break;
      }
      if(view instanceof FrameLayout) {
        if(view.getId() == android.R.id.content) {
          targetParent = (ViewGroup) view;
          break;
        }
        targetParent = (ViewGroup) view;
      }
      if(view != null) {
        ViewParent parent = view.getParent();
        if(parent instanceof View) {
          view = (View) parent;
        } else {
          view = null;
        }
      }
    } while(view != null);
    if(targetParent == null) {
      throw new IllegalArgumentException("No suitable parent found from the given view. Please provide a valid view.");
    }
    Context context = targetParent.getContext();
    LayoutInflater inflater = LayoutInflater.from(context);
    TypedArray a = context.obtainStyledAttributes(Snackbar.t);
    final int backgroundColor = a.getResourceId(0, -1);
    final int actionTextColor = a.getResourceId(1, -1);
    a.recycle();
    boolean hasBackgroundColor = backgroundColor != -1;
    boolean hasActionTextColor = actionTextColor != -1;
    int snackBarLayoutId = hasBackgroundColor && hasActionTextColor ? R.layout.mtrl_layout_snackbar_include : R.layout.design_layout_snackbar_include;
    SnackbarContentLayout content = (SnackbarContentLayout) inflater.inflate(snackBarLayoutId, targetParent, false);
    Snackbar snackbar = new Snackbar(context, targetParent, content, content);
    TextView messageView = ((SnackbarContentLayout) snackbar.c.getChildAt(0)).getMessageView();
    messageView.setText(msg);
    snackbar.e_4 = duration;
    if(actionName != null && action != null) {
      TextView actionView = ((SnackbarContentLayout) snackbar.c.getChildAt(0)).getActionView();
      if(TextUtils.isEmpty(actionName)) {
        actionView.setVisibility(8);
        actionView.setOnClickListener((View.OnClickListener) null);
        snackbar.s = false;
      } else {
        snackbar.s = true;
        actionView.setVisibility(0);
        actionView.setText(actionName);
        actionView.setOnClickListener(new o_2(snackbar, action));
      }
    }
    if(callback != null) {
      if(snackbar.l == null) {
        snackbar.l = new ArrayList<>();
      }

      snackbar.l.add(callback);
    }
    p manager = p.b();
    int finalDuration = snackbar.i();
    p.b weakReference = snackbar.n;
    synchronized (manager.a) {
      if(manager.c(weakReference)) {
        p.c_2 callback2 = manager.c;
        callback2.b = finalDuration;
        manager.b.removeCallbacksAndMessages(callback2);
        manager.g(manager.c);
      } else {
        if(manager.d(weakReference)) {
          manager.d.b = finalDuration;
        } else {
          manager.d = new p.c_2(finalDuration, weakReference);
        }

        p.c_2 currentSnackbar = manager.c;
        if(currentSnackbar != null && manager.a(currentSnackbar, 4)) {
          return;
        }

        manager.c = null;
        manager.h();
      }

    }
  }
}
