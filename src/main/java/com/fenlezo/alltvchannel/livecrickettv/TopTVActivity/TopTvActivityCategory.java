/*
 * Game category menu that shows a banner and a native ad. On a category tap, it shows an ad
 * through AdLauncher and, once that closes, opens the game list with a type key and a display
 * title for the category. The back icon calls onBackPressed.
 */
package com.fenlezo.alltvchannel.livecrickettv.TopTVActivity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import com.daldelin.quickdownloader2020.AdManager.ActivityAppBase;
import com.fenlezo.alltvchannel.livecrickettv.R;

import com.daldelin.quickdownloader2020.AdManager.GoogleAds;

import app.startup.AdLauncher;

public class TopTvActivityCategory extends ActivityAppBase {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gamecategory);

        LinearLayout adContainer = findViewById(R.id.banner);
        showAd(this, adContainer);

        LinearLayout nativeAdContainer = findViewById(R.id.Llnative);
        GoogleAds.getInstance().show(this, nativeAdContainer);


        findViewById(R.id.imgback).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    /**
     * The view is captured as final so the callback, which runs only after the ad closes, can read
     * its id.
     */
    public void onclick(final View view) {
        AdLauncher.getInstance().show(this, new AdLauncher.AdClosedListener() {
            @Override
            public void onClosed() {
                // One intent is built, and its extras are chosen by view id; every branch puts
                // both "type" and "title", so the game list always receives both.
                Intent intent = new Intent(TopTvActivityCategory.this, TopTvActivityGameList.class);
                if (view.getId() == R.id.LlAction) {
                    intent.putExtra("type", "Action");
                    intent.putExtra("title", "Action Game");
                } else if (view.getId() == R.id.LlArcade) {
                    intent.putExtra("type", "Arcade");
                    intent.putExtra("title", "Arcade Game");
                } else if (view.getId() == R.id.Llboard) {
                    intent.putExtra("type", "Board");
                    intent.putExtra("title", "Board Game");
                } else if (view.getId() == R.id.LlCasino) {
                    intent.putExtra("type", "Casino");
                    intent.putExtra("title", "Casino Game");
                } else if (view.getId() == R.id.LlPuzzle) {
                    intent.putExtra("type", "Puzzle");
                    intent.putExtra("title", "Puzzle Game");
                } else if (view.getId() == R.id.LlRacing) {
                    intent.putExtra("type", "Racing");
                    intent.putExtra("title", "Racing Game");
                } else if (view.getId() == R.id.LlCard) {
                    intent.putExtra("type", "Card");
                    intent.putExtra("title", "Card Game");
                } else if (view.getId() == R.id.Llslot) {
                    // The type string sent is "Slots", plural, while the view id is Llslot; the
                    // game list receives the string, not the id.
                    intent.putExtra("type", "Slots");
                    intent.putExtra("title", "Slots Game");
                } else if (view.getId() == R.id.LlGirl) {
                    intent.putExtra("type", "Girl");
                    intent.putExtra("title", "Girls Special Game");
                } else {
                    intent.putExtra("type", "Sports");
                    intent.putExtra("title", "Sports Game");
                }
                startActivity(intent);
            }
        });

    }
}
