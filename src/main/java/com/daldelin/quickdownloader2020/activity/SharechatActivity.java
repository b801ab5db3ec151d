package com.daldelin.quickdownloader2020.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.fenlezo.alltvchannel.livecrickettv.R;

import app.listeners.SharechatBackListener;
import app.listeners.SharechatOpenAppListener;

/**
 * ShareChat's screen, on the activity_all_other_apps layout: open the app, or go back. The tree
 * has no download code for ShareChat, so the link box and download button are hidden.
 */
public class SharechatActivity extends AppCompatActivity {

    public Context context;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_all_other_apps);
        context = this;
        ((TextView) findViewById(R.id.tv_toolbar_text)).setText("ShareChat");
        ((ImageView) findViewById(R.id.app_logo)).setImageResource(R.drawable.sharechat);
        findViewById(R.id.RLEdittextLayout).setVisibility(View.GONE);
        findViewById(R.id.downloadBtn).setVisibility(View.GONE);
        findViewById(R.id.LLOpenApp).setOnClickListener(new SharechatOpenAppListener(this));
        findViewById(R.id.imBack).setOnClickListener(new SharechatBackListener(this));
    }
}
