/*
 * Stand-in for the ad network's banner; the ad service is not rebuilt here. A view of the
 * banner's height that keeps its placement id; loadAd() fetches nothing and shows that id as a
 * placeholder, which destroy() takes away again.
 */
package com.facebook.ads;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.TextView;

public class AdView extends TextView {
    private final String placementId;

    public AdView(Context context, String placementId, AdSize adSize) {
        super(context);
        this.placementId = placementId;
        setHeight((int) (adSize.height * context.getResources().getDisplayMetrics().density));
        setGravity(Gravity.CENTER);
        setBackgroundColor(Color.LTGRAY);
        setTextColor(Color.BLACK);
    }

    public String getPlacementId() {
        return placementId;
    }

    public void loadAd() {
        setText("Ad: " + placementId);
    }

    public void destroy() {
        setText(null);
    }
}
