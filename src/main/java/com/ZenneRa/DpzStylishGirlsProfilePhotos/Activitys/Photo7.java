/*
 * Displays string entries from the Firebase Realtime Database node "Wallpaper/" plus
 * Common.DEFAULT_IMAGE7 in a two-column staggered grid, next to a Facebook ads banner. onCreate
 * starts the banner, prepares the RecyclerView with a Recycleradapter backed by pictureList, and
 * registers a single-value read. The callback rebuilds pictureList in place, shuffles it, hides
 * the progress bar and refreshes the adapter; on error it toasts the message. onDestroy releases
 * the banner.
 */
package com.ZenneRa.DpzStylishGirlsProfilePhotos.Activitys;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.ZenneRa.DpzStylishGirlsProfilePhotos.Adapters.Common;
import com.ZenneRa.DpzStylishGirlsProfilePhotos.Adapters.Recycleradapter;
import com.ZenneRa.DpzStylishGirlsProfilePhotos.R;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class Photo7 extends AppCompatActivity {
    RecyclerView recyclerViewPicture;
    Recycleradapter recyAdapter;
    /**
     * This is the same list instance the adapter is built with, and only its contents change when
     * data arrives.
     */
    List<String> pictureList= new ArrayList<>();
    DatabaseReference referencePicture;
    ProgressBar progressBar;
    private StaggeredGridLayoutManager _sGridLayoutManager;
    private AdView adView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Every findViewById in this activity, including the one in BannerAddLoad, relies on this
        // layout.
        setContentView(R.layout.activity_pho1);
        // The action bar is used directly, so the theme must supply one.
        getSupportActionBar().hide();

        // The banner loads first; it only needs the content view that was just set.
        BannerAddLoad();

        progressBar=findViewById(R.id.p_id);

        recyclerViewPicture =findViewById(R.id.recyler_view_picture);

        // Marks the RecyclerView's size as fixed regardless of items, so data changes do not
        // relayout the RecyclerView itself.
        recyclerViewPicture.setHasFixedSize(true);

        recyclerViewPicture.setDrawingCacheEnabled(true);
        recyclerViewPicture.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_AUTO);
        // Up to two detached item views are kept before recycling.
        recyclerViewPicture.setItemViewCacheSize(2);

        _sGridLayoutManager = new StaggeredGridLayoutManager(2 ,
                StaggeredGridLayoutManager.VERTICAL);
        // Items may be moved across the two columns to fill gaps left by uneven heights.
        _sGridLayoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_MOVE_ITEMS_BETWEEN_SPANS);
        recyclerViewPicture.setLayoutManager(_sGridLayoutManager);

        recyAdapter=new Recycleradapter(getApplicationContext(),pictureList);
        recyclerViewPicture.setAdapter(recyAdapter);

        referencePicture= FirebaseDatabase.getInstance().getReference("Wallpaper/"
                + Common.DEFAULT_IMAGE7+"/");
        // This is a single snapshot read, so no further callbacks come for later database changes.
        referencePicture.addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
                // Emptying first keeps the list equal to this snapshot. With no children, the grid
                // shows nothing.
                pictureList.clear();
                for (DataSnapshot postSnapshot: dataSnapshot.getChildren()){
                    String url =postSnapshot.getValue(String.class);
                    pictureList.add(url);
                }
                // A new random order is produced each time the screen is created.
                Collections.shuffle(pictureList);
                progressBar.setVisibility(View.GONE);
                recyAdapter.notifyDataSetChanged();
                referencePicture.removeEventListener(this);
            }

            @Override
            public void onCancelled(@NonNull DatabaseError databaseError) {
                // The failure message appears briefly, and the grid stays empty.
                Toast.makeText(getApplicationContext(), ""+
                        databaseError.getMessage(),Toast.LENGTH_SHORT).show();
                // Hides the spinner so it does not remain visible after an error.
                progressBar.setVisibility(View.GONE);
            }
        });
    }
    @Override
    protected void onDestroy() {
        // adView is null only if onCreate broke off before BannerAddLoad.
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();
    }
    /**
     * Sets up a 50-high banner with the fb_banner string, attaches it to banner_container and
     * triggers the ad load.
     */
    private void BannerAddLoad() {
        adView = new AdView(this, getResources().getString(R.string.fb_banner), AdSize.BANNER_HEIGHT_50);
        LinearLayout adContainer = findViewById(R.id.banner_container);
        adContainer.addView(adView);

        // Request an ad
        adView.loadAd();
    }
}
