/*
 * Opens an app entry's url in whatever activity handles a view intent for it, and shows a short
 * toast when none does.
 */
package app.home.adapters;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

public class ExternalLinkClickListener implements View.OnClickListener {

    public final AppAdapter adapter;
    public final int position;

    public ExternalLinkClickListener(AppAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        String url = adapter.apps.get(position).getUrl();
        // A null or empty url makes the tap do nothing.
        if (url != null && !url.equalsIgnoreCase("")) {
            try {
                // startActivity throws ActivityNotFoundException when no installed app can handle
                // the parsed URI, and the catch below handles that case.
                adapter.context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(adapter.apps.get(position).getUrl())));
            } catch (ActivityNotFoundException exception) {
                Toast.makeText(adapter.context, "App Not Available.", Toast.LENGTH_SHORT).show();
            }
        }
    }
}
