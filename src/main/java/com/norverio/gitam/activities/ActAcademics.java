/*
 * Lets the user pick a batch and a semester from two spinners and then loads the matching academic
 * entries from the server into a vertical list. onCreate fills both spinners with a placeholder at
 * position 0. Their selection listeners copy the chosen position and value into fields. When
 * Util.isConnected reports a connection, onCreate also starts getBatches, which rebuilds the batch
 * entries from the server. The Go button reads those fields and calls getAcademics only when both
 * spinners are off their placeholders. getAcademics then replaces the contents of the list the
 * adapter shows. The toolbar's done item opens ViewAcademic with a fixed PDF file name.
 */
package com.norverio.gitam.activities;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.norverio.gitam.R;
import com.norverio.gitam.Util;
import com.norverio.gitam.adapters.AdapterAcademics;
import com.norverio.gitam.models.Academic;
import com.norverio.gitam.models.Batch;
import com.norverio.gitam.models.ResAcademics;
import com.norverio.gitam.models.ResGetBatches;
import com.norverio.gitam.rest.ApiClient;
import com.norverio.gitam.rest.ApiInterface;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ActAcademics extends AppCompatActivity {

    /**
     * batchListId and batchListName are parallel lists: index i in each describes the same batch,
     * and index 0 is the placeholder with an empty id.
     */
    ArrayList<String> batchListId,batchListName,semesterList;
    private RecyclerView recyclerView;
    ProgressBar progressBar;
    TextView tvMsg;
    /**
     * Written by the batch spinner listener and sent by getAcademics; it holds the placeholder's
     * empty id until a real batch is picked.
     */
    String batchId = "";
    ArrayAdapter<String> batchAdapter,semesterAdapter;

    int senderPos=0;
    String semester = "";

    /**
     * A position of 0 means the placeholder is selected, and the Go button refuses to send a
     * request in that case.
     */
    int batchPos=0, semPos=0;

    /**
     * The adapter is given this same list object, so results are loaded by clearing and refilling
     * it in place rather than by assigning a new list.
     */
    ArrayList<Academic> academics;
    private AdapterAcademics obj_adapter;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_act_academics);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        final Spinner spBatch = (Spinner) findViewById(R.id.spBatch);

        final Spinner spSemester = (Spinner) findViewById(R.id.spSemester);

        batchListId = new ArrayList<>();
        batchListName = new ArrayList<>();
        // The placeholder goes in at index 0 before any server data arrives, so position 0 can
        // always mean that nothing has been chosen.
        batchListName.add("Select Batch");
        batchListId.add("");
        batchAdapter = new ArrayAdapter<String>(ActAcademics.this, android.R.layout.simple_spinner_dropdown_item, batchListName);
        spBatch.setAdapter(batchAdapter);

        spBatch.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                batchPos = position;
                // The spinner position is used directly as an index into batchListId, which works
                // only because both lists are always built in step.
                batchId = batchListId.get(position);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        // R.id.img_dropdown2 opens the batch spinner, and R.id.img_dropdown opens the semester
        // spinner.
        ImageView img_dropdown2 = (ImageView) findViewById(R.id.img_dropdown2);
        img_dropdown2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                spBatch.performClick();
            }
        });

        semesterList = new ArrayList<>();
        // After the placeholder come the entries "1" to "8", and the selected text itself is sent
        // as the semester. For example, position 3 stores and sends "3".
        semesterList.add("Select Semester");
        semesterList.add("1");
        semesterList.add("2");
        semesterList.add("3");
        semesterList.add("4");
        semesterList.add("5");
        semesterList.add("6");
        semesterList.add("7");
        semesterList.add("8");
        semesterAdapter = new ArrayAdapter<String>(ActAcademics.this, android.R.layout.simple_spinner_dropdown_item, semesterList);
        spSemester.setAdapter(semesterAdapter);

        spSemester.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                semPos = position;
                semester = semesterList.get(position);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        ImageView img_dropdown = (ImageView) findViewById(R.id.img_dropdown);
        img_dropdown.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                spSemester.performClick();
            }
        });

        Button btn_proceed = (Button) findViewById(R.id.btnGo);
        btn_proceed.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The connection is checked first, then the batch, then the semester, and only the
                // first failing check shows its toast.
                if (Util.isConnected(ActAcademics.this)) {
                    if (batchPos == 0) {
                        Toast.makeText(getApplicationContext(), "Please select batch!", Toast.LENGTH_LONG).show();
                    } else if (semPos == 0) {
                        Toast.makeText(getApplicationContext(), "Please select Semester!", Toast.LENGTH_LONG).show();
                    } else {
                        getAcademics();
                    }
                } else {
                    Toast.makeText(ActAcademics.this, "No Internet Connection!!", Toast.LENGTH_LONG).show();
                }
            }
        });

        academics = new ArrayList<>();
        progressBar = (ProgressBar) findViewById(R.id.progressBar);
        tvMsg = (TextView) findViewById(R.id.txt_msg);
        recyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        obj_adapter = new AdapterAcademics(academics,this,recyclerView);
        recyclerView.setAdapter(obj_adapter);

        // Without a connection at startup the batch spinner keeps only its placeholder. Pressing
        // Go while connected then shows "Please select batch!", because nothing else reloads the
        // batches.
        if (Util.isConnected(this)) {
            getBatches();
        }

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_academics, menu);
        return true;
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        // This branch does not return, so after onBackPressed the call falls through to the
        // superclass handler.
        if (id == android.R.id.home) {
            onBackPressed();
        }
        if (id == R.id.menu_item_done) {
            Intent intent = new Intent(ActAcademics.this,ViewAcademic.class);
            // SINGLE_TOP reuses a ViewAcademic that is already at the top of the task instead of
            // stacking another one.
            intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
            intent.putExtra("fileName","B.Tech_syllabus_2015-2016.pdf");
            startActivity(intent);
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    private void getBatches() {
        // The dialog cannot be cancelled, so the screen stays blocked until one of the two
        // callbacks dismisses it.
        final ProgressDialog loading = ProgressDialog.show(ActAcademics.this, "", "Please wait...", false, false);

        ApiInterface apiService = ApiClient.getClient().create(ApiInterface.class);
        Call<ResGetBatches> call = apiService.getBatches();
        call.enqueue(new Callback<ResGetBatches>() {
            @Override
            public void onResponse(Call<ResGetBatches> call, Response<ResGetBatches> response) {
                loading.dismiss();
                // An error reply has no body. The spinner then keeps whatever entries it had.
                if (response.body() == null) {
                    return;
                }
                // Both lists are cleared and rebuilt together, with the placeholder re-added
                // first, so the indices stay aligned. For example, a reply with two batches gives
                // three entries, and the second batch is at position 2 in both lists.
                batchListId.clear();
                batchListName.clear();

                batchListName.add("Select Batch");
                batchListId.add("");
                ArrayList<Batch> batches = response.body().getBatches();
                for (int i = 0; i < batches.size(); i++) {
                    batchListId.add(batches.get(i).getId());
                    batchListName.add(batches.get(i).getTitle());
                }
                Log.d("notifyDataSetChanged", "" + batchListName.size());
                // batchAdapter was built over batchListName itself, so notifying it is enough for
                // the spinner to show the rebuilt entries.
                batchAdapter.notifyDataSetChanged();

            }

            @Override
            public void onFailure(Call<ResGetBatches> call, Throwable t) {
                // Log error here since request failed
                loading.dismiss();
                Log.e(getClass().getName(), t.toString());
            }
        });
    }

    private void getAcademics() {

        // The progress bar stays visible until either callback hides it.
        progressBar.setVisibility(View.VISIBLE);
        ApiInterface apiService = ApiClient.getClient().create(ApiInterface.class);
        Call<ResAcademics> call = apiService.getAcademics(batchId,semester);
        call.enqueue(new Callback<ResAcademics>() {
            @Override
            public void onResponse(Call<ResAcademics> call, Response<ResAcademics> response) {
                progressBar.setVisibility(View.GONE);
                // Only a body whose status equals "SUCCESS", ignoring case, replaces the list. Any
                // other reply leaves the earlier results on screen.
                if(response.body() != null && response.body().getStatus().equalsIgnoreCase("SUCCESS")) {
                    academics.clear();
                    ArrayList<Academic> mList = response.body().getAcademics();
                    academics.addAll(mList);
                    obj_adapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onFailure(Call<ResAcademics> call, Throwable t) {
                // Log error here since request failed
                progressBar.setVisibility(View.GONE);
                Log.e(getClass().getName(), t.toString());
            }
        });
    }

}
