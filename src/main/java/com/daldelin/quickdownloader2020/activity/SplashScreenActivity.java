package com.daldelin.quickdownloader2020.activity;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;

import app.listeners.SplashToMainRunnable;

/**
 * The status saver's own splash from before it was merged into the TV app. The TV splash is the
 * launcher now, so nothing opens this one; it hands over to MainActivity after a short pause.
 */
public class SplashScreenActivity extends AppCompatActivity {

    public Context context;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.context = this;
        new Handler(Looper.getMainLooper()).postDelayed(new SplashToMainRunnable(this), 2000);
    }
}
