/*
 * Lists training entries from the server in a vertical list. onCreate creates the trainings list
 * and hands it to AdapterTraining. When Util.isConnected reports a connection, onCreate calls
 * getData. getData shows the progress bar and enqueues the request. A reply whose status is
 * "SUCCESS" replaces the list contents in place and notifies the adapter, while a failed request
 * only logs. Any toolbar item goes back.
 */
package com.norverio.gitam.activities;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.norverio.gitam.R;
import com.norverio.gitam.Util;
import com.norverio.gitam.adapters.AdapterTraining;
import com.norverio.gitam.models.ItemTraining;
import com.norverio.gitam.models.ResGetTrainings;
import com.norverio.gitam.rest.ApiClient;
import com.norverio.gitam.rest.ApiInterface;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ActTraining extends AppCompatActivity {

    private RecyclerView recyclerView;
    ProgressBar progressBar;
    TextView tvMsg;

    /**
     * This is the same list object the adapter holds, so updates must clear and refill it in place
     * for the list to see them.
     */
    ArrayList<ItemTraining> trainings;
    private AdapterTraining obj_adapter;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_act_training);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        trainings = new ArrayList<>();
        progressBar = (ProgressBar) findViewById(R.id.progressBar);
        tvMsg = (TextView) findViewById(R.id.txt_msg);
        recyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        obj_adapter = new AdapterTraining(trainings,this,recyclerView);
        recyclerView.setAdapter(obj_adapter);

        // With no connection no request is sent, and nothing here retries, so the list stays empty
        // until the activity is created again.
        if (Util.isConnected(this)) {
                getData(ActTraining.this);
        }
    }

    private void getData(final Context ctx) {

        // The bar stays visible until one of the two callbacks hides it.
        progressBar.setVisibility(View.VISIBLE);

        ApiInterface apiService = ApiClient.getClient().create(ApiInterface.class);
        Call<ResGetTrainings> call = apiService.getTrainings();
        call.enqueue(new Callback<ResGetTrainings>() {
            @Override
            public void onResponse(Call<ResGetTrainings> call, Response<ResGetTrainings> response) {
                progressBar.setVisibility(View.GONE);
                // Both the null check and a case-insensitive "SUCCESS" status are needed before
                // the current entries are swapped out. Otherwise they stay as they are.
                if(response.body() != null && response.body().getStatus().equalsIgnoreCase("SUCCESS")) {
                    trainings.clear();
                    ArrayList<ItemTraining> mList = response.body().getTrainings();
                    // clear followed by addAll keeps the adapter's reference valid; the single
                    // notifyDataSetChanged then redraws the whole list.
                    trainings.addAll(mList);
                    obj_adapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onFailure(Call<ResGetTrainings> call, Throwable t) {
                // Log error here since request failed
                progressBar.setVisibility(View.GONE);
                Log.e(getClass().getName(), t.toString());
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Every menu item, not only the up arrow, is treated as back.
        onBackPressed();
        return true;
    }
}
