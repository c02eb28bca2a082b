/*
 * Binds a list of Academic entries to RecyclerView rows. onCreateViewHolder inflates
 * item_academics, and MyViewHolder looks up its three TextViews once. onBindViewHolder then fills
 * them from the entry at the row's position. The list is held by reference, so the row count
 * follows its current size.
 */
package com.norverio.gitam.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.norverio.gitam.R;
import com.norverio.gitam.models.Academic;

import java.util.ArrayList;

/**
 * Adapter for the academics list: one row per entry, with its title, semester and date.
 */
public class AdapterAcademics extends RecyclerView.Adapter<AdapterAcademics.MyViewHolder> {
    /**
     * The entries as given by the caller; every bind and every count reads this list.
     */
    ArrayList<Academic> academics;
    Context ctx;

    public AdapterAcademics(ArrayList<Academic> academics, Context ctx, RecyclerView recyclerView) {
        this.academics = academics;
        this.ctx = ctx;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View layoutView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_academics, parent, false);
        return new MyViewHolder(layoutView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        holder.tvTitle.setText(academics.get(position).getTitle());
        // The semester gets a label: for example, semester "3" is shown as "Semester: 3".
        holder.tvSemester.setText("Semester: " + academics.get(position).getSemester());
        holder.tvDate.setText(academics.get(position).getDate());
    }

    @Override
    public int getItemCount() {
        // Zero rows when the list is empty; a null list would throw here.
        return academics.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        public TextView tvTitle, tvSemester, tvDate;

        /**
         * The views are found once per holder, so rebinding a recycled row needs no lookup.
         */
        public MyViewHolder(View view) {
            super(view);
            tvTitle = (TextView) view.findViewById(R.id.tvTitle);
            tvSemester = (TextView) view.findViewById(R.id.tvSemester);
            tvDate = (TextView) view.findViewById(R.id.tvDate);
        }
    }
}
