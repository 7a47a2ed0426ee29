/*
 * Binds a list of picture URLs to a grid: onCreateViewHolder inflates one item_picture cell per
 * holder, onBindViewHolder has Picasso load the URL at that position into that cell's ImageView,
 * and getItemCount follows the list's size at each call.
 */
package com.ZenneRa.DpzStylishGirlsProfilePhotos.Adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ZenneRa.DpzStylishGirlsProfilePhotos.R;
import com.squareup.picasso.Picasso;

import java.util.List;

/**
 * Shows the picture of each URL in the list. It keeps the very list it is given, so the screen
 * refills that list and calls notifyDataSetChanged().
 */
public class Recycleradapter extends RecyclerView.Adapter<Recycleradapter.PictureHolder> {
    Context context;
    /**
     * The constructor stores the caller's reference, so items added to or removed from that list
     * show up only after notifyDataSetChanged() rebuilds the cells.
     */
    List<String> pictureList;

    public Recycleradapter(Context context, List<String> pictureList) {
        this.context = context;
        this.pictureList = pictureList;
    }

    @NonNull
    @Override
    public PictureHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because the grid adds the item view itself after binding;
        // attaching it here as well would give the view a parent twice.
        View view = LayoutInflater.from(context).inflate(R.layout.item_picture, parent, false);
        return new PictureHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull PictureHolder holder, int position) {
        // Picasso loads in the background and sets the drawable later, so a freshly bound cell's
        // ImageView can still have no drawable.
        Picasso.with(context).load(pictureList.get(position)).into(holder.imageView);
    }

    @Override
    public int getItemCount() {
        return pictureList.size();
    }

    public static class PictureHolder extends RecyclerView.ViewHolder {
        ImageView imageView;

        public PictureHolder(@NonNull View itemView) {
            super(itemView);
            // The lookup assumes item_picture holds an ImageView with id image_picture; otherwise
            // imageView is null and binding fails.
            imageView = itemView.findViewById(R.id.image_picture);
        }
    }
}
