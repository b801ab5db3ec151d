/*
 * Displays the privacy policy screen from its layout. The back arrow calls onBackPressed, so it
 * closes the screen just as the system back key does.
 */
package com.fenlezo.alltvchannel.livecrickettv.TopTVActivity;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.fenlezo.alltvchannel.livecrickettv.R;

/**
 * Shows the app's privacy policy (the privacy_text string); back closes it.
 */
public class TopTvActivityPrivacypPolicy extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_privacy_policy);

        findViewById(R.id.imgback).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }
}
