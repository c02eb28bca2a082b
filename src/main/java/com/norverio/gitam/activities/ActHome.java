/*
 * Wires the launcher's buttons to the screens they open. All the work happens once in onCreate,
 * after the layout and toolbar are set up.
 */
package com.norverio.gitam.activities;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;

import com.norverio.gitam.R;

/**
 * The launcher screen: one entry per screen of the app, each opening its activity.
 */
public class ActHome extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_act_home);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        // entries and screens are paired by index, so both arrays must keep the same length and
        // order; an id without a matching class would throw ArrayIndexOutOfBoundsException. For
        // example, index 4 pairs btnTransport with ActSelectTransport.
        int[] entries = {R.id.btnAcademics, R.id.btnEvents, R.id.btnGallery, R.id.btnTraining, R.id.btnTransport};
        final Class<?>[] screens = {ActAcademics.class, Events.class, ActGallery.class, ActTraining.class, ActSelectTransport.class};
        for (int i = 0; i < entries.length; i++) {
            // The class is copied into a final local because the anonymous listener can only
            // capture final variables, and each listener must keep its own class rather than the
            // loop index.
            final Class<?> screen = screens[i];
            findViewById(entries[i]).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    startActivity(new Intent(ActHome.this, screen));
                }
            });
        }
    }
}
