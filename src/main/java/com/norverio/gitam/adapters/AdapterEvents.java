/*
 * Binds Event entries to RecyclerView rows. onCreateViewHolder inflates item_events, and
 * MyViewHolder finds the title, description and date views once. onBindViewHolder copies the three
 * strings of the event at that position into them.
 */
package com.norverio.gitam.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.norverio.gitam.R;
import com.norverio.gitam.models.Event;

import java.util.ArrayList;

/**
 * Adapter for the events list: one row per event, with its title, description and date.
 */
public class AdapterEvents extends RecyclerView.Adapter<AdapterEvents.MyViewHolder> {
    /**
     * Kept by reference, so getItemCount and every bind see the caller's current list.
     */
    ArrayList<Event> events;
    Context ctx;

    public AdapterEvents(ArrayList<Event> events, Context ctx, RecyclerView recyclerView) {
        this.events = events;
        this.ctx = ctx;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View layoutView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_events, parent, false);
        return new MyViewHolder(layoutView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        holder.tvTitle.setText(events.get(position).getTitle());
        // Description and date are shown exactly as received, with no label or formatting.
        holder.tvDescription.setText(events.get(position).getDescription());
        holder.tvDate.setText(events.get(position).getDate());
    }

    @Override
    public int getItemCount() {
        // Zero rows for an empty list.
        return events.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        public TextView tvTitle, tvDescription, tvDate;

        /**
         * Looking the views up here means a recycled row is rebound without searching its layout
         * again.
         */
        public MyViewHolder(View view) {
            super(view);
            tvTitle = (TextView) view.findViewById(R.id.tvTitle);
            tvDescription = (TextView) view.findViewById(R.id.tvDescription);
            tvDate = (TextView) view.findViewById(R.id.tvDate);
        }
    }
}
