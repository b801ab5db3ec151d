/*
 * Shows a play-confirmation dialog for one promo. onClick inflates popup_playmovie, wires its play
 * and no buttons, and builds an AlertDialog. It stores the dialog in the owning PromoAdapter's
 * dialog field and then shows it. The play button dismisses the dialog, shows an ad via AdLauncher
 * and, once the ad closes, opens a YouTube watch URL built from the promo's url value; the no
 * button only dismisses.
 */
package app.home.adapters;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import app.startup.AdLauncher;

import com.fenlezo.alltvchannel.livecrickettv.R;

public class PromoClickListener implements View.OnClickListener {
    public final PromoAdapter owner;
    public final int position;

    public PromoClickListener(PromoAdapter adapter, int position) {
        this.owner = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        try {
            AlertDialog.Builder builder = new AlertDialog.Builder(owner.activity);
            LayoutInflater inflater = (LayoutInflater) owner.activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View dialogView = inflater.inflate(R.layout.popup_playmovie, null);
            Button btnyes = dialogView.findViewById(R.id.btnplay);
            Button btnno = dialogView.findViewById(R.id.btnno);
            btnyes.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    // Dismisses whichever dialog owner.dialog holds at tap time, which is the one
                    // stored below unless another promo tap has replaced it.
                    owner.dialog.dismiss();

                    AdLauncher.getInstance().show(owner.activity, new AdLauncher.AdClosedListener() {

                        @Override
                        public void onClosed() {
                            String url = owner.promos.get(position).getUrl();
                            if (url != null && !url.equalsIgnoreCase("")) {
                                try {
                                    owner.activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.youtube.com/watch?v=" + owner.promos.get(position).getUrl())));
                                } catch (ActivityNotFoundException e) {
                                    Toast.makeText(owner.activity, "App Not Available.", Toast.LENGTH_SHORT).show();
                                }
                            }
                        }
                    });
                }


            });
            btnno.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    owner.dialog.dismiss();
                }

            });
            builder.setView(dialogView);
            // This must be stored before the buttons can be tapped, because both handlers reach
            // the dialog only through this field.
            owner.dialog = builder.create();
            owner.dialog.setCanceledOnTouchOutside(true);
            owner.dialog.setCancelable(true);

            // A transparent window background leaves only the inflated layout visible, without the
            // default dialog backdrop.
            owner.dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            owner.dialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
