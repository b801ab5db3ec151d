/*
 * Category menu for TV channels with a banner ad and a back button. Each tile calls onclick, which
 * checks connectivity, shows an ad and then opens TopTvActivitychannellist with a numeric "type"
 * from 1 to 4 that selects the category.
 */
package com.fenlezo.alltvchannel.livecrickettv.TopTVActivity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.fenlezo.alltvchannel.livecrickettv.R;

import app.startup.AdLauncher;
import app.startup.AppActionHelper;
import app.startup.AppUtils;

public class TopTvActivitytvchannel extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tvchannels);
        LinearLayout nativeAdContainer=findViewById(R.id.Llnative);
        // Shows a banner ad inside the R.id.Llnative container.
        AppActionHelper.getInstance().showBanner(this,nativeAdContainer);
        findViewById(R.id.imgback).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    public void onclick(View v)
    {
        if (AppUtils.isNetworkConnected(this)) {
            // Final copy of the tapped view so the ad-closed listener can read its id after the ad
            // is dismissed.
            final View finalV=v;
            AdLauncher.getInstance().show(this, new AdLauncher.AdClosedListener() {
                @Override
                public void onClosed() {
                    Intent in=new Intent(TopTvActivitytvchannel.this, TopTvActivitychannellist.class);
                    // cvmovie maps to 1, cvmusic to 2 and tvpro to 3; every other view id maps to
                    // 4, which the channel list treats as devotional.
                    if(finalV.getId()==R.id.cvmovie)
                    {
                       in.putExtra("type",1);
                    }
                    else if(finalV.getId()==R.id.cvmusic)
                    {
                        in.putExtra("type",2);

                    }

                    else if(finalV.getId()==R.id.tvpro)
                    {
                        in.putExtra("type",3);


                    }
                    else {
                        in.putExtra("type",4);

                    }
                    startActivity(in);
                }
            });
        } else {
            // Without a network connection no ad or screen is opened, and only the no-internet
            // dialog appears.
            AppUtils.showNoInternetDialog(this);
        }
    }
}
