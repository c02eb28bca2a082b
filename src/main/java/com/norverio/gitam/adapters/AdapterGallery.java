/*
 * Fills a grid of ImageViews from a list of gallery items. Each holder wraps one ImageView, and
 * binding hands the item's thumbnail URL to Picasso, which fetches the picture asynchronously and
 * sets it.
 */
package com.norverio.gitam.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.norverio.gitam.R;
import com.norverio.gitam.models.ItemGallery;
import com.norverio.gitam.rest.ApiClient;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

/**
 * Adapter for the gallery grid: one image per item, loaded from the thumb folder under the API
 * image base URL.
 */
public class AdapterGallery extends RecyclerView.Adapter<AdapterGallery.MyViewHolder> {
    ArrayList<ItemGallery> gallery;
    /**
     * Needed by Picasso.with when each row is bound.
     */
    Context ctx;

    public AdapterGallery(ArrayList<ItemGallery> gallery, Context ctx, RecyclerView recyclerView) {
        this.gallery = gallery;
        this.ctx = ctx;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View layoutView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_gallery, parent, false);
        return new MyViewHolder(layoutView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        Picasso.with(ctx).load(ApiClient.BaseImageUrl + "thumb/" + gallery.get(position).getImage()).into(holder.imgGallery);
    }

    @Override
    public int getItemCount() {
        // One grid cell per item; an empty list gives an empty grid.
        return gallery.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        public ImageView imgGallery;

        public MyViewHolder(View view) {
            super(view);
            imgGallery = (ImageView) view.findViewById(R.id.imgGallery);
        }
    }
}
