/*
 * Home screen that builds a looping game slider and a shuffled vertical list of new games from
 * JSON strings returned by the native methods SliderGame and NewGame. Those methods come from the
 * native-lib library, which is loaded when the class is initialised. Each list is parsed in its
 * own try block, so a JSON error in one leaves the other intact. onclick opens the share sheet
 * directly, or shows an ad first and then starts a category, policy, store or game-list screen
 * chosen by the tapped view's id.
 */
package com.fenlezo.alltvchannel.livecrickettv.TopTVActivity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.asksira.loopingviewpager.LoopingViewPager;
import com.fenlezo.alltvchannel.livecrickettv.R;
import com.fenlezo.alltvchannel.livecrickettv.TopTVModel.ModelSlider;
import com.fenlezo.alltvchannel.livecrickettv.TopTVModel.TopGame;

import app.home.adapters.GameAdapter;
import app.home.adapters.GameSliderAdapter;
import app.player.listeners.BackPressClickListener;
import app.player.listeners.ScrollToTopRunnable;
import app.startup.AdLauncher;
import app.startup.AppActionHelper;
import app.startup.AppUtils;

import java.util.ArrayList;
import java.util.Collections;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TopTvMainActivity extends AppCompatActivity {

    /**
     * Filled by onCreate and handed to the slider adapter; it is appended to, not cleared.
     */
    public ArrayList<ModelSlider> sliders = new ArrayList<>();
    public LoopingViewPager viewPager;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        LinearLayout nativeAdContainer=findViewById(R.id.Llnative);
        AppActionHelper.getInstance().showBanner(this,nativeAdContainer);
        viewPager = findViewById(R.id.viewpagerGameSlider);
        // BackPressClickListener is given this activity to handle the back image.
        findViewById(R.id.imgback).setOnClickListener(new BackPressClickListener(this));


        // A JSONException stops parsing at the bad item, so the slider adapter is never set,
        // although items added before the error stay in sliders.
        try {
            //Slider Coding
            JSONObject sliderJson = new JSONObject(SliderGame());

            // The slider JSON must be an object with an "itemList" array, where each item has
            // link, icon, name, landscape and banner strings.
            JSONArray sliderItems = sliderJson.getJSONArray("itemList");

            for (int i=0 ; i<sliderItems.length(); i++)
            {
                JSONObject item = sliderItems.getJSONObject(i);
                ModelSlider model = new ModelSlider();
                model.setLink(item.getString("link"));
                model.setLogo(item.getString("icon"));
                model.setName(item.getString("name"));
                // landscape arrives as a string and is parsed to an int; a non-numeric value
                // throws NumberFormatException, which the JSONException catch does not handle.
                model.setOrientation(Integer.parseInt(item.getString("landscape")));
                model.setBanner(item.getString("banner"));
                sliders.add(model);

            }

            // Turning off clipping and adding 50 px of padding on each side lets the edges of the
            // neighbouring pages show beside the current one.
            viewPager.setClipToPadding(false);
            viewPager.setPadding(50, 0, 50, 0);
            GameSliderAdapter topSliderAdapter = new GameSliderAdapter(this, sliders, true);
            viewPager.setAdapter(topSliderAdapter);


        } catch (JSONException e) {
            e.printStackTrace();
        }



        try {


            //New Game Coding
            java.util.ArrayList<TopGame> arrayNew = new java.util.ArrayList<TopGame>();
            java.util.ArrayList<TopGame> arrayDemoNew = new java.util.ArrayList<TopGame>();


            // Unlike the slider data, the new-game JSON is a top-level array of items with link,
            // icon, name and landscape fields.
            JSONArray jsonArray = new JSONArray(NewGame());

            for (int j=0 ; j<jsonArray.length(); j++) {
                JSONObject item = jsonArray.getJSONObject(j);
                TopGame model = new TopGame();
                model.setLink(item.getString("link"));
                model.setLogo(item.getString("icon"));
                model.setName(item.getString("name"));
                model.setOrientation(Integer.parseInt(item.getString("landscape")));
                arrayNew.add(model);
                arrayDemoNew.add(model);
            }

            // Only the list given to the adapter is shuffled, so the new games appear in a
            // different order on each launch.
            Collections.shuffle(arrayNew);
            RecyclerView newGameList = findViewById(R.id.recyclerviewNew);
            LinearLayoutManager layoutManagerNew = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
            newGameList.setLayoutManager(layoutManagerNew);
            GameAdapter topGameAdapterNew = new GameAdapter(this, arrayNew);
            newGameList.setAdapter(topGameAdapterNew);

            NestedScrollView scrollView = findViewById(R.id.nestedscroll);
            // Handler() binds to the main thread's looper, so ScrollToTopRunnable runs there 500
            // ms after onCreate.
            new Handler().postDelayed(new ScrollToTopRunnable(this,scrollView), 500);

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public  void onclick(View v) {
        // Both sharing and navigation require a network connection; otherwise only the no-internet
        // dialog is shown.
        if (AppUtils.isNetworkConnected(this)) {
            Intent i;
            final View finalV=v;
            // Sharing skips the ad and sends plain text whose subject is the package name and
            // whose body carries a store link built from that package name.
            if(v.getId() == R.id.LlShare){
                try {
                    i = new Intent(Intent.ACTION_SEND);
                    String shareSub = getPackageName();
                    String shareBody =  "\nPlay 1000+ free Game \n\nhttps://play.google.com/store/apps/details?id=" + getPackageName() + "\n\n";
                    i.setType("text/plain");
                    i.putExtra(Intent.EXTRA_SUBJECT, shareSub);
                    i.putExtra(Intent.EXTRA_TEXT, shareBody);
                    startActivity(Intent.createChooser(i, "choose one"));
                } catch (Exception e) {
                }} else {
                // Every other view shows an ad first, and the target screen is chosen only after
                // the ad closes.
                AdLauncher.getInstance().show(this, new AdLauncher.AdClosedListener() {
                    @Override
                    public void onClosed() {
                        // Defaults to the game list; the policy, more-games and category branches
                        // replace this intent and set no extras.
                        Intent in=new Intent(TopTvMainActivity.this, TopTvActivityGameList.class);
                        if(finalV.getId()==R.id.LlAction)
                        {
                            in.putExtra("type","Action");
                            in.putExtra("title","Action Game");
                        }
                        else if(finalV.getId()==R.id.LlArcade)
                        {
                            in.putExtra("type","Arcade");
                            in.putExtra("title","Arcade Game");

                        }
                        else if(finalV.getId()==R.id.LlPuzzle)
                        {
                            in.putExtra("type","Puzzle");
                            in.putExtra("title","Puzzle Game");

                        }

                        else if(finalV.getId()==R.id.LlRacing)
                        {
                            in.putExtra("type","Racing");
                            in.putExtra("title","Racing Game");

                        }
                        else if(finalV.getId()==R.id.LlHot)
                        {
                            in.putExtra("type","popular");
                            in.putExtra("title","Popular Game");

                        }
                        else if(finalV.getId()== R.id.LlNew || finalV.getId()==R.id.tvnewlbl)
                        {
                            // LlNew and tvnewlbl lead to the same "New" list titled "Latest Game".
                            in.putExtra("type","New");
                            in.putExtra("title","Latest Game");

                        }
                        else if(finalV.getId()==R.id.LlCard)
                        {
                            in.putExtra("type","Board");
                            in.putExtra("title","Board Game");
                        }
                        else if(finalV.getId()==R.id.LlGirl)
                        {
                            in.putExtra("type","Girl");
                            in.putExtra("title","Fashion Game");

                        }
                        else if(finalV.getId()==R.id.Llpolicy) {
                            in=new Intent(TopTvMainActivity.this, TopTvActivityPrivacypPolicy.class);
                        }

                        else if(finalV.getId()==R.id.imgmoregame || finalV.getId()== R.id.LlMoreGame)
                        {
                            // Opens a developer page on the store through whichever app handles
                            // ACTION_VIEW for the URI.
                            in=new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/developer?id=Sample+Studio"));

                        }

                        else if(finalV.getId()==R.id.LlCategory)
                        {
                            in=new Intent(TopTvMainActivity.this, TopTvActivityCategory.class);
                        }
                        else
                        {
                            // Any view id not matched above, including ids from other views wired
                            // to onclick, opens the Sports list.
                            in.putExtra("type","Sports");
                            in.putExtra("title","Sports Game");
                        }
                        startActivity(in);
                    }
                });
            }
        } else {
            AppUtils.showNoInternetDialog(this);
        }
    }


    /**
     * Both methods are implemented in native-lib and return the JSON text parsed in onCreate.
     */
    public native String SliderGame();
    public native String NewGame();
    static {
        // Runs once when the class is initialised, before any instance can call the native
        // methods; if the library is missing, loadLibrary throws UnsatisfiedLinkError.
        System.loadLibrary("native-lib");
    }
}
