/*
 * Shows the cricket menu screen with a banner ad and a back button, and turns a tapped card into a
 * score page. Each tap first goes through AdLauncher. Only when the ad closes is a string picked
 * from one of four native methods by the card's view id. That string is handed to
 * CricketTVActivityLiveCricketScore as the "url" extra.
 */
package com.fenlezo.alltvchannel.livecrickettv.TopTVActivity.CricketModel;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import com.daldelin.quickdownloader2020.AdManager.ActivityAppBase;
import com.fenlezo.alltvchannel.livecrickettv.R;

import app.startup.AdLauncher;

public class CricketHomeActivity extends ActivityAppBase {

	/**
	 * Holds the last string chosen in onClick. An id that matches no card leaves it at its
	 * previous value, which is empty before any match.
	 */
	public String scoreUrl = "";

	public native String PointTable();

	public native String LiveMatch();

	public native String ResultMatch();

	public native String AllMatch();

	static {
		System.loadLibrary("native-lib");
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_cricket_home);

		LinearLayout   linearLayout =  findViewById(R.id.banner);
		showAd(CricketHomeActivity.this, linearLayout);

		findViewById(R.id.imgback).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				onBackPressed();
			}
		});

	}


	public void onClick(final View view) {

		AdLauncher.getInstance().show(this, new AdLauncher.AdClosedListener() {
			@Override
			public void onClosed() {

				if (view.getId() == R.id.cvLiveMatch) {
					scoreUrl = LiveMatch();
				} else if (view.getId() == R.id.cvMatchResult) {
					scoreUrl = ResultMatch();
				} else if (view.getId() == R.id.cvAllMatch) {
					scoreUrl = AllMatch();
				} else if (view.getId() == R.id.cvPintTable) {
					scoreUrl = PointTable();
				}


				startActivity(new Intent(CricketHomeActivity.this, CricketTVActivityLiveCricketScore.class).putExtra("url", scoreUrl));
			}
		});

	}

}
