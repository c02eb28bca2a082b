/*
 * Offers two tappable rows that each open a screen: rlJunior opens ActFSeries and rlSenior opens
 * ActSSeries. The toolbar's up arrow, like any other menu item, goes back.
 */
package com.norverio.gitam.activities;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.RelativeLayout;

import com.norverio.gitam.R;

public class ActSelectTransport extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_act_select_transport);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        RelativeLayout rlJunior = (RelativeLayout)findViewById(R.id.rlJunior);
        rlJunior.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(ActSelectTransport.this,ActFSeries.class);
                // SINGLE_TOP reuses the target activity if it is already at the top of the task,
                // so repeated taps do not stack copies of it.
                intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                startActivity(intent);
            }
        });
        RelativeLayout rlSenior = (RelativeLayout)findViewById(R.id.rlSenior);
        rlSenior.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(ActSelectTransport.this,ActSSeries.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                startActivity(intent);
            }
        });

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Every menu item, including the up arrow, is handled as back and reported as consumed.
        onBackPressed();
        return true;
    }
}
