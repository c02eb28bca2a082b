/*
 * Shows gallery items from the server in a two-column grid. onCreate binds the adapter to the
 * gallery list once. When Util.isConnected reports a connection, it calls getData, which shows the
 * progress bar and enqueues the request. On a reply with status "SUCCESS", getData clears and
 * refills that same list and notifies the adapter. Any toolbar item, including the up arrow, goes
 * back.
 */
package com.norverio.gitam.activities;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.norverio.gitam.R;
import com.norverio.gitam.Util;
import com.norverio.gitam.adapters.AdapterGallery;
import com.norverio.gitam.models.ItemGallery;
import com.norverio.gitam.models.ResGetGallery;
import com.norverio.gitam.rest.ApiClient;
import com.norverio.gitam.rest.ApiInterface;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ActGallery extends AppCompatActivity {

    private RecyclerView recyclerView;
    ProgressBar progressBar;

    TextView tvMsg;

    /**
     * The adapter is given this same list, so getData must refill it in place rather than replace
     * it for the grid to see new items.
     */
    ArrayList<ItemGallery> gallery;
    private AdapterGallery obj_adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_act_gallery);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        gallery = new ArrayList<>();
        progressBar = (ProgressBar) findViewById(R.id.progressBar);
        tvMsg = (TextView) findViewById(R.id.txt_msg);
        recyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        // The grid has two columns, so for example five items fill three rows, with one cell empty
        // on the last row.
        recyclerView.setLayoutManager(new GridLayoutManager(this,2));
        obj_adapter = new AdapterGallery(gallery,this,recyclerView);
        recyclerView.setAdapter(obj_adapter);

        // Without a connection no request is made, and nothing on this screen retries, so the grid
        // stays empty.
        if (Util.isConnected(this)) {
            getData(ActGallery.this);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Every menu item is treated as back, not just android.R.id.home.
        onBackPressed();
        return true;
    }

    private void getData(final Context ctx) {

        progressBar.setVisibility(View.VISIBLE);
        ApiInterface apiService = ApiClient.getClient().create(ApiInterface.class);
        Call<ResGetGallery> call = apiService.getGallery();
        call.enqueue(new Callback<ResGetGallery>() {
            @Override
            public void onResponse(Call<ResGetGallery> call, Response<ResGetGallery> response) {

                progressBar.setVisibility(View.GONE);
                // The status is compared ignoring case. Any other status, or a missing body, keeps
                // the current items and only hides the progress bar.
                if(response.body() != null && response.body().getStatus().equalsIgnoreCase("SUCCESS")) {
                    gallery.clear();
                    ArrayList<ItemGallery> mList = response.body().getGallery();
                    gallery.addAll(mList);
                    obj_adapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onFailure(Call<ResGetGallery> call, Throwable t) {
                // Log error here since request failed
                progressBar.setVisibility(View.GONE);
                Log.e(getClass().getName(), t.toString());
            }
        });
    }

}
