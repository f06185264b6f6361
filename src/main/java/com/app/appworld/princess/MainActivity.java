/*
 * Shows fifteen category cards. Tapping a card starts ViewImageActivity with that category's
 * drawable resource IDs and their count as extras. Each time onCreate runs, it also requests a
 * full-screen interstitial ad and shows it as soon as it reports loaded. Back does not leave
 * directly: it opens a dialog with four store links, a rate button and an exit button, and only
 * the exit button runs the stock back handling. The menu's Rate item and the dialog's Rate button
 * share rateApp, which opens this app's store page through the market scheme and falls back to the
 * web store URL.
 */
package com.app.appworld.princess;

import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.CardView;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import java.util.ArrayList;

/**
 * Main screen activity. Its layout must supply card_1 to card_15, and its menu must supply
 * action_share and action_rate, for the handlers below to find them.
 */
public class MainActivity extends AppCompatActivity {

    /**
     * The fifteen tappable cards, looked up once in onCreate. Each card's listener calls the
     * itemNdata method with the same number.
     */
    CardView card_1,card_2,card_3,card_4,card_5,card_6,card_7,card_8,card_9,card_10,card_11,card_12,card_13,card_14,card_15;


    /**
     * Holds the list built most recently by an itemNdata method. Each call assigns a new ArrayList
     * instead of clearing the old one, so a list already passed to openNextActivity is never
     * changed afterwards.
     */
    private ArrayList<Integer> categoryImages;

    /**
     * The interstitial created in openAd. showInterstitial reads it, so openAd must run before
     * showInterstitial is ever called.
     */
    InterstitialAd mInterstitialAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be inflated before the findViewById calls below. Otherwise each lookup
        // returns null and the setOnClickListener calls fail.
        setContentView(R.layout.activity_main);


        // Only starts the ad request. The ad appears later, when the listener set in openAd sees
        // it loaded, so setting up the cards below is not held up.
        openAd();

        // Each card ID must exist in activity_main. A missing ID leaves the field null, and the
        // matching setOnClickListener call below throws.
        card_1 = findViewById(R.id.card_1);
        card_2 = findViewById(R.id.card_2);
        card_3 = findViewById(R.id.card_3);
        card_4 = findViewById(R.id.card_4);
        card_5 = findViewById(R.id.card_5);
        card_6 = findViewById(R.id.card_6);
        card_7 = findViewById(R.id.card_7);
        card_8 = findViewById(R.id.card_8);
        card_9 = findViewById(R.id.card_9);
        card_10 = findViewById(R.id.card_10);
        card_11 = findViewById(R.id.card_11);
        card_12 = findViewById(R.id.card_12);
        card_13 = findViewById(R.id.card_13);
        card_14 = findViewById(R.id.card_14);
        card_15 = findViewById(R.id.card_15);

        // The link between cards and image sets lives only in these fifteen listeners. card_k
        // always opens set k, whatever order the cards have on screen.
        card_1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                item1data();
            }
        });
        card_2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                item2data();
            }
        });
        card_3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                item3data();
            }
        });
        card_4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                item4data();
            }
        });
        card_5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                item5data();
            }
        });
        card_6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                item6data();
            }
        });
        card_7.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                item7data();
            }
        });
        card_8.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                item8data();
            }
        });
        card_9.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                item9data();
            }
        });
        card_10.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                item10data();
            }
        });
        card_11.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                item11data();
            }
        });
        card_12.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                item12data();
            }
        });
        card_13.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                item13data();
            }
        });
        card_14.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                item14data();
            }
        });
        card_15.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                item15data();
            }
        });
    }
    /**
     * Creates the interstitial, gives it the ad unit ID from strings, starts loading it and
     * registers a listener that shows it once loading completes. As a result the ad opens by
     * itself shortly after the activity is created, with no action from the user.
     */
    private void openAd() {
        //Initialize Admob

        mInterstitialAd = new InterstitialAd(MainActivity.this);

        // set the ad unit ID
        mInterstitialAd.setAdUnitId(getString(R.string.interstitial_full_screen));

        // A default request with no extra options set on the builder.
        AdRequest adRequest = new AdRequest.Builder().build();

        // Load ads into Interstitial Ads
        mInterstitialAd.loadAd(adRequest);

        // Only onAdLoaded is overridden. A failed load therefore shows nothing, and nothing here
        // requests the ad again.
        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                // Runs once for each completed load. Because openAd is called from onCreate, every
                // run of onCreate requests and shows a new ad.
                showInterstitial();
            }
        });

    }

    /**
     * The isLoaded check makes a call that arrives before loading has finished do nothing, instead
     * of calling show() on an ad that is not ready.
     */
    private void showInterstitial() {
        // Show Ads
        if (mInterstitialAd.isLoaded()) {
            mInterstitialAd.show();
        }
    }

    /**
     * Category 1 holds image1_1 to image1_18 followed by image1_0, 19 IDs in all. The _0 image is
     * added last in every set, so it sits at the final index of the list passed on (index 18
     * here), not at index 0.
     */
    public void item1data(){
        categoryImages = new ArrayList<>();
        categoryImages.add(R.drawable.image1_1);
        categoryImages.add(R.drawable.image1_2);
        categoryImages.add(R.drawable.image1_3);
        categoryImages.add(R.drawable.image1_4);
        categoryImages.add(R.drawable.image1_5);
        categoryImages.add(R.drawable.image1_6);
        categoryImages.add(R.drawable.image1_7);
        categoryImages.add(R.drawable.image1_8);
        categoryImages.add(R.drawable.image1_9);
        categoryImages.add(R.drawable.image1_10);
        categoryImages.add(R.drawable.image1_11);
        categoryImages.add(R.drawable.image1_12);
        categoryImages.add(R.drawable.image1_13);
        categoryImages.add(R.drawable.image1_14);
        categoryImages.add(R.drawable.image1_15);
        categoryImages.add(R.drawable.image1_16);
        categoryImages.add(R.drawable.image1_17);
        categoryImages.add(R.drawable.image1_18);
        categoryImages.add(R.drawable.image1_0);
        // Hands the finished list to openNextActivity, which starts the viewer. This method sets
        // no other state besides categoryImages.
        openNextActivity(categoryImages);
    }

    /**
     * Category 2 holds image2_1 to image2_18 and then image2_0, 19 IDs, in the same order as
     * category 1.
     */
    public void item2data(){
        categoryImages = new ArrayList<>();
        categoryImages.add(R.drawable.image2_1);
        categoryImages.add(R.drawable.image2_2);
        categoryImages.add(R.drawable.image2_3);
        categoryImages.add(R.drawable.image2_4);
        categoryImages.add(R.drawable.image2_5);
        categoryImages.add(R.drawable.image2_6);
        categoryImages.add(R.drawable.image2_7);
        categoryImages.add(R.drawable.image2_8);
        categoryImages.add(R.drawable.image2_9);
        categoryImages.add(R.drawable.image2_10);
        categoryImages.add(R.drawable.image2_11);
        categoryImages.add(R.drawable.image2_12);
        categoryImages.add(R.drawable.image2_13);
        categoryImages.add(R.drawable.image2_14);
        categoryImages.add(R.drawable.image2_15);
        categoryImages.add(R.drawable.image2_16);
        categoryImages.add(R.drawable.image2_17);
        categoryImages.add(R.drawable.image2_18);
        categoryImages.add(R.drawable.image2_0);
        openNextActivity(categoryImages);
    }

    /**
     * Category 3 is shorter: image3_1 to image3_14 and then image3_0, 15 IDs. The array_size extra
     * sent with it is therefore 15.
     */
    public void item3data(){
        categoryImages = new ArrayList<>();
        categoryImages.add(R.drawable.image3_1);
        categoryImages.add(R.drawable.image3_2);
        categoryImages.add(R.drawable.image3_3);
        categoryImages.add(R.drawable.image3_4);
        categoryImages.add(R.drawable.image3_5);
        categoryImages.add(R.drawable.image3_6);
        categoryImages.add(R.drawable.image3_7);
        categoryImages.add(R.drawable.image3_8);
        categoryImages.add(R.drawable.image3_9);
        categoryImages.add(R.drawable.image3_10);
        categoryImages.add(R.drawable.image3_11);
        categoryImages.add(R.drawable.image3_12);
        categoryImages.add(R.drawable.image3_13);
        categoryImages.add(R.drawable.image3_14);
        categoryImages.add(R.drawable.image3_0);
        openNextActivity(categoryImages);
    }

    /**
     * Category 4 holds image4_1 to image4_15 and then image4_0, 16 IDs.
     */
    public void item4data(){
        categoryImages = new ArrayList<>();
        categoryImages.add(R.drawable.image4_1);
        categoryImages.add(R.drawable.image4_2);
        categoryImages.add(R.drawable.image4_3);
        categoryImages.add(R.drawable.image4_4);
        categoryImages.add(R.drawable.image4_5);
        categoryImages.add(R.drawable.image4_6);
        categoryImages.add(R.drawable.image4_7);
        categoryImages.add(R.drawable.image4_8);
        categoryImages.add(R.drawable.image4_9);
        categoryImages.add(R.drawable.image4_10);
        categoryImages.add(R.drawable.image4_11);
        categoryImages.add(R.drawable.image4_12);
        categoryImages.add(R.drawable.image4_13);
        categoryImages.add(R.drawable.image4_14);
        categoryImages.add(R.drawable.image4_15);
        categoryImages.add(R.drawable.image4_0);
        openNextActivity(categoryImages);
    }

    /**
     * Category 5 holds image5_1 to image5_19 and then image5_0, 20 IDs, the largest set on this
     * screen.
     */
    public void item5data(){
        categoryImages = new ArrayList<>();
        categoryImages.add(R.drawable.image5_1);
        categoryImages.add(R.drawable.image5_2);
        categoryImages.add(R.drawable.image5_3);
        categoryImages.add(R.drawable.image5_4);
        categoryImages.add(R.drawable.image5_5);
        categoryImages.add(R.drawable.image5_6);
        categoryImages.add(R.drawable.image5_7);
        categoryImages.add(R.drawable.image5_8);
        categoryImages.add(R.drawable.image5_9);
        categoryImages.add(R.drawable.image5_10);
        categoryImages.add(R.drawable.image5_11);
        categoryImages.add(R.drawable.image5_12);
        categoryImages.add(R.drawable.image5_13);
        categoryImages.add(R.drawable.image5_14);
        categoryImages.add(R.drawable.image5_15);
        categoryImages.add(R.drawable.image5_16);
        categoryImages.add(R.drawable.image5_17);
        categoryImages.add(R.drawable.image5_18);
        categoryImages.add(R.drawable.image5_19);
        categoryImages.add(R.drawable.image5_0);
        openNextActivity(categoryImages);
    }

    /**
     * Category 6 holds image6_1 to image6_17 and then image6_0, 18 IDs.
     */
    public void item6data(){
        categoryImages = new ArrayList<>();
        categoryImages.add(R.drawable.image6_1);
        categoryImages.add(R.drawable.image6_2);
        categoryImages.add(R.drawable.image6_3);
        categoryImages.add(R.drawable.image6_4);
        categoryImages.add(R.drawable.image6_5);
        categoryImages.add(R.drawable.image6_6);
        categoryImages.add(R.drawable.image6_7);
        categoryImages.add(R.drawable.image6_8);
        categoryImages.add(R.drawable.image6_9);
        categoryImages.add(R.drawable.image6_10);
        categoryImages.add(R.drawable.image6_11);
        categoryImages.add(R.drawable.image6_12);
        categoryImages.add(R.drawable.image6_13);
        categoryImages.add(R.drawable.image6_14);
        categoryImages.add(R.drawable.image6_15);
        categoryImages.add(R.drawable.image6_16);
        categoryImages.add(R.drawable.image6_17);
        categoryImages.add(R.drawable.image6_0);
        openNextActivity(categoryImages);
    }

    /**
     * Category 7 holds image7_1 to image7_16 and then image7_0, 17 IDs.
     */
    public void item7data(){
        categoryImages = new ArrayList<>();
        categoryImages.add(R.drawable.image7_1);
        categoryImages.add(R.drawable.image7_2);
        categoryImages.add(R.drawable.image7_3);
        categoryImages.add(R.drawable.image7_4);
        categoryImages.add(R.drawable.image7_5);
        categoryImages.add(R.drawable.image7_6);
        categoryImages.add(R.drawable.image7_7);
        categoryImages.add(R.drawable.image7_8);
        categoryImages.add(R.drawable.image7_9);
        categoryImages.add(R.drawable.image7_10);
        categoryImages.add(R.drawable.image7_11);
        categoryImages.add(R.drawable.image7_12);
        categoryImages.add(R.drawable.image7_13);
        categoryImages.add(R.drawable.image7_14);
        categoryImages.add(R.drawable.image7_15);
        categoryImages.add(R.drawable.image7_16);
        categoryImages.add(R.drawable.image7_0);
        openNextActivity(categoryImages);
    }

    /**
     * Category 8 holds image8_1 to image8_15 and then image8_0, 16 IDs.
     */
    public void item8data(){
        categoryImages = new ArrayList<>();
        categoryImages.add(R.drawable.image8_1);
        categoryImages.add(R.drawable.image8_2);
        categoryImages.add(R.drawable.image8_3);
        categoryImages.add(R.drawable.image8_4);
        categoryImages.add(R.drawable.image8_5);
        categoryImages.add(R.drawable.image8_6);
        categoryImages.add(R.drawable.image8_7);
        categoryImages.add(R.drawable.image8_8);
        categoryImages.add(R.drawable.image8_9);
        categoryImages.add(R.drawable.image8_10);
        categoryImages.add(R.drawable.image8_11);
        categoryImages.add(R.drawable.image8_12);
        categoryImages.add(R.drawable.image8_13);
        categoryImages.add(R.drawable.image8_14);
        categoryImages.add(R.drawable.image8_15);
        categoryImages.add(R.drawable.image8_0);
        openNextActivity(categoryImages);
    }

    /**
     * Category 9 holds image9_1 to image9_13 and then image9_0, 14 IDs. Together with categories
     * 12 and 14, it is the smallest set here.
     */
    public void item9data(){
        categoryImages = new ArrayList<>();
        categoryImages.add(R.drawable.image9_1);
        categoryImages.add(R.drawable.image9_2);
        categoryImages.add(R.drawable.image9_3);
        categoryImages.add(R.drawable.image9_4);
        categoryImages.add(R.drawable.image9_5);
        categoryImages.add(R.drawable.image9_6);
        categoryImages.add(R.drawable.image9_7);
        categoryImages.add(R.drawable.image9_8);
        categoryImages.add(R.drawable.image9_9);
        categoryImages.add(R.drawable.image9_10);
        categoryImages.add(R.drawable.image9_11);
        categoryImages.add(R.drawable.image9_12);
        categoryImages.add(R.drawable.image9_13);
        categoryImages.add(R.drawable.image9_0);
        openNextActivity(categoryImages);
    }

    /**
     * Category 10 holds image10_1 to image10_16 and then image10_0, 17 IDs.
     */
    public void item10data(){
        categoryImages = new ArrayList<>();
        categoryImages.add(R.drawable.image10_1);
        categoryImages.add(R.drawable.image10_2);
        categoryImages.add(R.drawable.image10_3);
        categoryImages.add(R.drawable.image10_4);
        categoryImages.add(R.drawable.image10_5);
        categoryImages.add(R.drawable.image10_6);
        categoryImages.add(R.drawable.image10_7);
        categoryImages.add(R.drawable.image10_8);
        categoryImages.add(R.drawable.image10_9);
        categoryImages.add(R.drawable.image10_10);
        categoryImages.add(R.drawable.image10_11);
        categoryImages.add(R.drawable.image10_12);
        categoryImages.add(R.drawable.image10_13);
        categoryImages.add(R.drawable.image10_14);
        categoryImages.add(R.drawable.image10_15);
        categoryImages.add(R.drawable.image10_16);
        categoryImages.add(R.drawable.image10_0);
        openNextActivity(categoryImages);
    }

    /**
     * Category 11 holds image11_1 to image11_17 and then image11_0, 18 IDs.
     */
    public void item11data(){
        categoryImages = new ArrayList<>();
        categoryImages.add(R.drawable.image11_1);
        categoryImages.add(R.drawable.image11_2);
        categoryImages.add(R.drawable.image11_3);
        categoryImages.add(R.drawable.image11_4);
        categoryImages.add(R.drawable.image11_5);
        categoryImages.add(R.drawable.image11_6);
        categoryImages.add(R.drawable.image11_7);
        categoryImages.add(R.drawable.image11_8);
        categoryImages.add(R.drawable.image11_9);
        categoryImages.add(R.drawable.image11_10);
        categoryImages.add(R.drawable.image11_11);
        categoryImages.add(R.drawable.image11_12);
        categoryImages.add(R.drawable.image11_13);
        categoryImages.add(R.drawable.image11_14);
        categoryImages.add(R.drawable.image11_15);
        categoryImages.add(R.drawable.image11_16);
        categoryImages.add(R.drawable.image11_17);
        categoryImages.add(R.drawable.image11_0);
        openNextActivity(categoryImages);
    }

    /**
     * Category 12 holds image12_1 to image12_13 and then image12_0, 14 IDs.
     */
    public void item12data(){
        categoryImages = new ArrayList<>();
        categoryImages.add(R.drawable.image12_1);
        categoryImages.add(R.drawable.image12_2);
        categoryImages.add(R.drawable.image12_3);
        categoryImages.add(R.drawable.image12_4);
        categoryImages.add(R.drawable.image12_5);
        categoryImages.add(R.drawable.image12_6);
        categoryImages.add(R.drawable.image12_7);
        categoryImages.add(R.drawable.image12_8);
        categoryImages.add(R.drawable.image12_9);
        categoryImages.add(R.drawable.image12_10);
        categoryImages.add(R.drawable.image12_11);
        categoryImages.add(R.drawable.image12_12);
        categoryImages.add(R.drawable.image12_13);
        categoryImages.add(R.drawable.image12_0);
        openNextActivity(categoryImages);
    }

    /**
     * Category 13 holds image13_1 to image13_17 and then image13_0, 18 IDs.
     */
    public void item13data(){
        categoryImages = new ArrayList<>();
        categoryImages.add(R.drawable.image13_1);
        categoryImages.add(R.drawable.image13_2);
        categoryImages.add(R.drawable.image13_3);
        categoryImages.add(R.drawable.image13_4);
        categoryImages.add(R.drawable.image13_5);
        categoryImages.add(R.drawable.image13_6);
        categoryImages.add(R.drawable.image13_7);
        categoryImages.add(R.drawable.image13_8);
        categoryImages.add(R.drawable.image13_9);
        categoryImages.add(R.drawable.image13_10);
        categoryImages.add(R.drawable.image13_11);
        categoryImages.add(R.drawable.image13_12);
        categoryImages.add(R.drawable.image13_13);
        categoryImages.add(R.drawable.image13_14);
        categoryImages.add(R.drawable.image13_15);
        categoryImages.add(R.drawable.image13_16);
        categoryImages.add(R.drawable.image13_17);
        categoryImages.add(R.drawable.image13_0);
        openNextActivity(categoryImages);
    }

    /**
     * Category 14 holds image14_1 to image14_13 and then image14_0, 14 IDs.
     */
    public void item14data(){
        categoryImages = new ArrayList<>();
        categoryImages.add(R.drawable.image14_1);
        categoryImages.add(R.drawable.image14_2);
        categoryImages.add(R.drawable.image14_3);
        categoryImages.add(R.drawable.image14_4);
        categoryImages.add(R.drawable.image14_5);
        categoryImages.add(R.drawable.image14_6);
        categoryImages.add(R.drawable.image14_7);
        categoryImages.add(R.drawable.image14_8);
        categoryImages.add(R.drawable.image14_9);
        categoryImages.add(R.drawable.image14_10);
        categoryImages.add(R.drawable.image14_11);
        categoryImages.add(R.drawable.image14_12);
        categoryImages.add(R.drawable.image14_13);
        categoryImages.add(R.drawable.image14_0);
        openNextActivity(categoryImages);
    }

    /**
     * Category 15 holds image15_1 to image15_15 and then image15_0, 16 IDs.
     */
    public void item15data(){
        categoryImages = new ArrayList<>();
        categoryImages.add(R.drawable.image15_1);
        categoryImages.add(R.drawable.image15_2);
        categoryImages.add(R.drawable.image15_3);
        categoryImages.add(R.drawable.image15_4);
        categoryImages.add(R.drawable.image15_5);
        categoryImages.add(R.drawable.image15_6);
        categoryImages.add(R.drawable.image15_7);
        categoryImages.add(R.drawable.image15_8);
        categoryImages.add(R.drawable.image15_9);
        categoryImages.add(R.drawable.image15_10);
        categoryImages.add(R.drawable.image15_11);
        categoryImages.add(R.drawable.image15_12);
        categoryImages.add(R.drawable.image15_13);
        categoryImages.add(R.drawable.image15_14);
        categoryImages.add(R.drawable.image15_15);
        categoryImages.add(R.drawable.image15_0);
        openNextActivity(categoryImages);
    }

    /**
     * Builds and shows the exit dialog from the exit_dailog layout, which must contain app_1 to
     * app_4, btn_exit and btn_rate. A new dialog is inflated and wired on every call, so each Back
     * press on this screen builds a fresh one.
     */
    private void exitDialog() {

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        // Inflated with a null parent because the dialog becomes its host through setView below.
        // As a result, layout parameters set on the root element in XML are not applied.
        View rootView = getLayoutInflater().inflate(R.layout.exit_dailog,null);

        // The four promoted-app entries. Each gets the same store-opening handler below; the
        // handlers differ only in which package string resource they read.
        LinearLayout app_1 = rootView.findViewById(R.id.app_1);
        LinearLayout app_2 = rootView.findViewById(R.id.app_2);
        LinearLayout app_3 = rootView.findViewById(R.id.app_3);
        LinearLayout app_4 = rootView.findViewById(R.id.app_4);

        app_1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The package of the app this entry promotes, read from strings. It is appended
                // unchanged to both the market URI and the web URL below.
                final String appPackageName = getString(R.string.app_1_package);
                Uri uri = Uri.parse("market://details?id=" + appPackageName);
                Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
                // NO_HISTORY keeps the store activity out of the history stack once the user
                // leaves it. NEW_DOCUMENT combined with MULTIPLE_TASK launches it in a separate
                // task.
                goToMarket.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_NEW_DOCUMENT | Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
                // If no activity handles the market scheme, startActivity throws
                // ActivityNotFoundException, and the catch retries with the web store URL for the
                // same package.
                try {
                    startActivity(goToMarket);
                } catch (ActivityNotFoundException e) {
                    // The fallback intent is built without the flags set above and uses the same
                    // package name.
                    startActivity(new Intent(Intent.ACTION_VIEW,
                            Uri.parse("http://play.google.com/store/apps/details?id=" + appPackageName)));
                }
            }
        });

        // Same flow as app_1, using the app_2_package string.
        app_2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                final String appPackageName = getString(R.string.app_2_package);
                Uri uri = Uri.parse("market://details?id=" + appPackageName);
                Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
                goToMarket.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_NEW_DOCUMENT | Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
                try {
                    startActivity(goToMarket);
                } catch (ActivityNotFoundException e) {
                    startActivity(new Intent(Intent.ACTION_VIEW,
                            Uri.parse("http://play.google.com/store/apps/details?id=" + appPackageName)));
                }
            }
        });

        // Same flow as app_1, using the app_3_package string.
        app_3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                final String appPackageName = getString(R.string.app_3_package);
                Uri uri = Uri.parse("market://details?id=" + appPackageName);
                Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
                goToMarket.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_NEW_DOCUMENT | Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
                try {
                    startActivity(goToMarket);
                } catch (ActivityNotFoundException e) {
                    startActivity(new Intent(Intent.ACTION_VIEW,
                            Uri.parse("http://play.google.com/store/apps/details?id=" + appPackageName)));
                }
            }
        });

        // Same flow as app_1, using the app_4_package string.
        app_4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                final String appPackageName = getString(R.string.app_4_package);
                Uri uri = Uri.parse("market://details?id=" + appPackageName);
                Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
                goToMarket.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_NEW_DOCUMENT | Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
                try {
                    startActivity(goToMarket);
                } catch (ActivityNotFoundException e) {
                    startActivity(new Intent(Intent.ACTION_VIEW,
                            Uri.parse("http://play.google.com/store/apps/details?id=" + appPackageName)));
                }
            }
        });

        // The view must be set before create(), because the dialog is built from the builder's
        // settings at that moment.
        builder.setView(rootView);
        // Declared final so the exit button's anonymous listener can capture it and dismiss it.
        final AlertDialog dialog = builder.create();

        // Looked up on rootView after create(). This works because rootView is the same view
        // object the dialog displays.
        Button exit = rootView.findViewById(R.id.btn_exit);
        exit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Calls the superclass directly. Calling onBackPressed() here would land in the
                // override below and open yet another dialog instead of leaving. The dialog is
                // dismissed first so its window does not outlive the activity.
                dialog.dismiss();
                MainActivity.super.onBackPressed();
            }
        });

        // Calls the same rateApp as the menu's Rate item, so both open this app's own store
        // listing.
        Button rateapp = rootView.findViewById(R.id.btn_rate);
        rateapp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                rateApp();
            }
        });

        // Kept in a local so that the exit button can dismiss it; Rate and the app entries leave
        // it open.
        dialog.show();
    }

    /**
     * Starts ViewImageActivity with the image IDs under the key "filePathStrings" and their count
     * under "array_size". The parameter is a raw ArrayList, but every caller in this class passes
     * an ArrayList<Integer> of drawable IDs, which is what putIntegerArrayListExtra expects. For
     * example, category 3 sends 15 IDs and an array_size of 15.
     */
    public void openNextActivity(ArrayList images) {

        Intent openActivity = new Intent(MainActivity.this, ViewImageActivity.class);
        // The entries are drawable resource IDs, not file paths. The receiver has to read them
        // with getIntegerArrayListExtra under this same key.
        openActivity.putIntegerArrayListExtra("filePathStrings", images);

        // Taken from the same list at the same moment, so it always equals the number of IDs under
        // filePathStrings. For example, it is 19 for category 1.
        openActivity.putExtra("array_size", images.size());


        startActivity(openActivity);
    }


    /**
     * Opens this app's own store listing, using the same market-scheme-then-web-URL fallback as
     * the exit dialog's app entries. It is reached from the menu's Rate item and from the dialog's
     * Rate button.
     */
    private void rateApp(){

        // getPackageName returns the installed application ID. The link therefore follows whatever
        // ID the build produces, not a string resource.
        final String appPackageName = getPackageName();
        Uri uri = Uri.parse("market://details?id=" + appPackageName);
        Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
        // Uses the same flags as the promoted-app entries, so the store page opens in a separate
        // task and is not kept in history.
        goToMarket.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_NEW_DOCUMENT | Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
        try {
            startActivity(goToMarket);
        } catch (ActivityNotFoundException e) {
            startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("http://play.google.com/store/apps/details?id=" + appPackageName)));
        }
    }

    /**
     * Sends a plain-text share through the system chooser. For app name N, app_url U and package
     * P, the body is N, a blank line, and then "Download N UP". U is joined to P with no
     * separator, so app_url must end with whatever text should come directly before the package
     * name.
     */
    private void shareApp(){

        Intent sharingIntent = new Intent(Intent.ACTION_SEND);
        // The text/plain type limits the chooser to targets that accept plain text.
        sharingIntent.setType("text/plain");

        String shareBody = getResources().getString(R.string.app_name)+"\n\n"+"Download "+
                getResources().getString(R.string.app_name)+" " + getString(R.string.app_url)+ getPackageName() ;

        // The app name also goes into EXTRA_SUBJECT, which targets with a subject field, such as
        // mail apps, can use.
        sharingIntent.putExtra(Intent.EXTRA_SUBJECT,
                getResources().getString(R.string.app_name));
        sharingIntent.putExtra(Intent.EXTRA_TEXT, shareBody);
        // createChooser makes the system show a picker titled "Share via" on every share, instead
        // of going straight to a default app.
        startActivity(Intent.createChooser(sharingIntent, "Share via"));
    }

    /**
     * Inflates menu_scrolling. It must contain action_share and action_rate for
     * onOptionsItemSelected to respond to them.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_scrolling, menu);
        // Returning true lets the menu be shown; returning false would hide it.
        return true;
    }

    /**
     * Handles the two menu items this class knows. Any other ID is passed to the superclass
     * unchanged.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle action bar item clicks here. The action bar will
        // automatically handle clicks on the Home/Up button, so long
        // as you specify a parent activity in AndroidManifest.xml.
        int id = item.getItemId();

        //noinspection SimplifiableIfStatement
        if (id == R.id.action_share) {
            // Share and rate each return true to mark the click as consumed, so the superclass
            // never sees these two IDs.
            shareApp();
            return true;
        }
        if (id == R.id.action_rate) {
            rateApp();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Replaces the default Back behaviour. Back alone never finishes this activity; the activity
     * only leaves through the dialog's exit button, which calls the superclass handler directly.
     */
    @Override
    public void onBackPressed() {
        exitDialog();
    }
}
