/*
 * Shows a detail screen for one game passed in through Intent extras, and opens the game board
 * when the play image is tapped and an ad has closed. The name and logo extras fill the title and
 * images. The logo feeds both the small icon and the banner. The url and islan extras are passed
 * on unchanged to TopTvActivityGameBoard.
 */
package com.fenlezo.alltvchannel.livecrickettv.TopTVActivity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.fenlezo.alltvchannel.livecrickettv.R;

import com.daldelin.quickdownloader2020.AdManager.GoogleAds;

import app.startup.AdLauncher;

public class TopTvActivityGameDetails extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_details);
        ImageView imgbanner = findViewById(R.id.imgbanner);
        ImageView imgplay = findViewById(R.id.imgplay);
        ImageView imggamelogo = findViewById(R.id.imggamelogo);
        TextView tvtitle = findViewById(R.id.tvtitle);
        LinearLayout nativeAdContainer = findViewById(R.id.Llnative);
        GoogleAds.getInstance().show(this, nativeAdContainer);


        tvtitle.setText(getIntent().getStringExtra("name"));
        Glide.with(this)
                .load(getIntent().getStringExtra("logo"))
                .into(imggamelogo);

        // The same logo URL is decoded at only 5 by 5 pixels, so the banner shows a very
        // low-resolution copy of the game icon rather than a separate image.
        Glide.with(this)
                .load(getIntent().getStringExtra("logo"))
                .apply(new RequestOptions().override(5, 5))
                .into(imgbanner);
        imgplay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Navigation waits for the ad's close callback, so the board opens only after
                // AdLauncher reports the ad closed. The islan extra defaults to 0 when the caller
                // did not supply it.
                AdLauncher.getInstance().show(TopTvActivityGameDetails.this, new AdLauncher.AdClosedListener() {
                    @Override
                    public void onClosed() {
                        startActivity(new Intent(TopTvActivityGameDetails.this, TopTvActivityGameBoard.class).putExtra("url", getIntent().getStringExtra("url"))
                        .putExtra("islan",getIntent().getIntExtra("islan",0)));
                    }
                });
            }
        });

    }
}
