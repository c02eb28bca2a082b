/*
 * Shows training entries in a RecyclerView and asks for more data as the user nears the end. The
 * constructor adds a scroll listener that calls the registered OnLoadMoreListener once and then
 * sets loading, which blocks further calls until setLoaded runs. A null entry gets view type 0 and
 * a progress row, while each non-null entry gets type 1 and a row with its title, marks, backlogs
 * and a Picasso-loaded logo.
 */
package com.norverio.gitam.adapters;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.norverio.gitam.R;
import com.norverio.gitam.models.ItemTraining;
import com.norverio.gitam.rest.ApiClient;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class AdapterTraining extends RecyclerView.Adapter<AdapterTraining.MyViewHolder> {
    /**
     * Held by reference, not copied, so rows follow whatever the caller adds to or removes from
     * this list; null entries stand for progress rows.
     */
    ArrayList<ItemTraining> trainings;
    Context ctx;

    /**
     * Positions past the last visible one that still count as near the end: with 10 items and last
     * visible position 7, 10 <= 7 + 3 triggers a load.
     */
    private int visibleThreshold = 3;
    private int lastVisibleItem, totalItemCount;
    private boolean loading;

    private OnLoadMoreListener onLoadMoreListener;

    public AdapterTraining(ArrayList<ItemTraining> trainings, Context ctx, RecyclerView recyclerView) {
        this.trainings = trainings;
        this.ctx = ctx;

        // Load-more detection needs findLastVisibleItemPosition, so with any other layout manager
        // no listener is added and onLoadMore never fires.
        if (recyclerView.getLayoutManager() instanceof LinearLayoutManager) {
            final LinearLayoutManager linearLayoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
            recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    super.onScrolled(recyclerView, dx, dy);
                    totalItemCount = linearLayoutManager.getItemCount();
                    lastVisibleItem = linearLayoutManager.findLastVisibleItemPosition();
                    if (!loading && totalItemCount <= (lastVisibleItem + visibleThreshold)) {
                        if (onLoadMoreListener != null) {
                            onLoadMoreListener.onLoadMore();
                        }
                        // Set even when no listener is registered, so no later scroll fires
                        // onLoadMore again until setLoaded is called.
                        loading = true;
                    }
                }
            });
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Type 1 marks a real entry and type 0 a null placeholder, which onCreateViewHolder turns
        // into a progress row.
        return trainings.get(position) != null ? 1 : 0;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        MyViewHolder viewHolder;
        if (viewType == 1) {
            View layoutView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_training, parent, false);
            viewHolder = new MyViewHolder(layoutView);
        } else {
            View layoutView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_progress, parent, false);
            viewHolder = new ProgressViewHolder(layoutView);
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {

        if (holder instanceof MyViewHolder) {
            if (trainings.get(position) != null) {

                holder.tvTitle.setText(trainings.get(position).getTitle());
                holder.tvMatricMarks.setText("Matric Marks: " + trainings.get(position).getMatricMarks());
                holder.tvSecondaryMarks.setText("Secondary Marks: " + trainings.get(position).getSecondaryMarks());
                holder.tvBacklogs.setText("Accepted BackLogs: " + trainings.get(position).getBacklogs());
                // The logo name is appended to the image base URL under thumb/, and Picasso loads
                // it into this row's image view.
                Picasso.with(ctx).load(ApiClient.BaseImageUrl + "thumb/" + trainings.get(position).getLogo()).into(holder.imgLogo);

            }
        } else {
            ((ProgressViewHolder) holder).progressBar.setIndeterminate(true);
        }
    }

    @Override
    public int getItemCount() {
        return trainings.size();
    }

    public void setOnLoadMoreListener(OnLoadMoreListener onLoadMoreListener) {
        this.onLoadMoreListener = onLoadMoreListener;
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        public TextView tvTitle, tvMatricMarks, tvSecondaryMarks, tvBacklogs;
        public ImageView imgLogo;

        public MyViewHolder(View view) {
            super(view);
            tvTitle = (TextView) view.findViewById(R.id.tvTitle);
            tvMatricMarks = (TextView) view.findViewById(R.id.tvMatricMarks);
            tvSecondaryMarks = (TextView) view.findViewById(R.id.tvSecondaryMarks);
            tvBacklogs = (TextView) view.findViewById(R.id.tvBacklogs);
            imgLogo = (ImageView) view.findViewById(R.id.imgLogo);
        }
    }

    public class ProgressViewHolder extends MyViewHolder {
        public ProgressBar progressBar;

        public ProgressViewHolder(View itemView) {
            super(itemView);
            progressBar = (ProgressBar) itemView.findViewById(R.id.progressBar);
        }
    }

    /**
     * Call once the requested data has arrived; otherwise loading stays true and scrolling never
     * triggers another load.
     */
    public void setLoaded() {
        loading = false;
    }

    public interface OnLoadMoreListener {
        void onLoadMore();
    }
}
