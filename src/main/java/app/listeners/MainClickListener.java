/*
 * Click listener that holds the MainActivity it was built with and, on click, first checks that
 * reference with Objects.requireNonNull.
 */
package app.listeners;

import android.view.View;

import com.daldelin.quickdownloader2020.activity.MainActivity;

import java.util.Objects;

public final class MainClickListener implements View.OnClickListener {
    public final MainActivity activity;

    public MainClickListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public final void onClick(View view) {
        Objects.requireNonNull(activity);
        throw null;
    }
}
