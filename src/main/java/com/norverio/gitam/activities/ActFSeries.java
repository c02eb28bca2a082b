package com.norverio.gitam.activities;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;

import com.norverio.gitam.R;

/**
 * Shows the timetable image of the junior bus series; ActSSeries shows the senior one.
 */
public class ActFSeries extends AppCompatActivity {

    /**
     * The layout that holds this series' timetable.
     */
    protected int getLayout() {
        return R.layout.activity_act_fseries;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayout());

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Every menu item, including the home arrow, goes back.
        onBackPressed();
        return true;
    }
}
