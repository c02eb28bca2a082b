/*
 * Checks the app's navigation without running the target screens. Clicks are made on real
 * activities, and the intents they would start are read back from Robolectric's shadow. The
 * back-navigation test builds every screen and presses its toolbar arrow.
 */
package com.norverio.gitam;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageButton;

import com.norverio.gitam.activities.ActAcademics;
import com.norverio.gitam.activities.ActFSeries;
import com.norverio.gitam.activities.ActGallery;
import com.norverio.gitam.activities.ActHome;
import com.norverio.gitam.activities.ActSSeries;
import com.norverio.gitam.activities.ActSelectTransport;
import com.norverio.gitam.activities.ActTraining;
import com.norverio.gitam.activities.Events;
import com.norverio.gitam.activities.ViewAcademic;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = {ShadowPdfRenderer.class, ShadowPdfRenderer.ShadowPage.class})
public class NavigationTest {

    // Clicks the view and returns the intent the activity asked to start, or null if it started
    // none.
    private static Intent clickAndGetStarted(Activity activity, int id) {
        activity.findViewById(id).performClick();
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void eachHomeEntryOpensItsScreen() {
        ActHome home = Robolectric.setupActivity(ActHome.class);
        // The same pairing as in ActHome; a mismatch in either array fails here with the wrong
        // class name.
        int[] entries = {R.id.btnAcademics, R.id.btnEvents, R.id.btnGallery, R.id.btnTraining, R.id.btnTransport};
        Class<?>[] screens = {ActAcademics.class, Events.class, ActGallery.class, ActTraining.class, ActSelectTransport.class};
        for (int i = 0; i < entries.length; i++) {
            assertEquals(screens[i].getName(), clickAndGetStarted(home, entries[i]).getComponent().getClassName());
        }
    }

    @Test
    public void transportEntriesOpenTheirSeriesSingleTop() {
        ActSelectTransport transport = Robolectric.setupActivity(ActSelectTransport.class);
        Intent junior = clickAndGetStarted(transport, R.id.rlJunior);
        Intent senior = clickAndGetStarted(transport, R.id.rlSenior);
        assertEquals(ActFSeries.class.getName(), junior.getComponent().getClassName());
        assertEquals(ActSSeries.class.getName(), senior.getComponent().getClassName());
        // Comparing the whole flag set means each intent carries SINGLE_TOP and no other flag.
        assertEquals(Intent.FLAG_ACTIVITY_SINGLE_TOP, junior.getFlags());
        assertEquals(Intent.FLAG_ACTIVITY_SINGLE_TOP, senior.getFlags());
    }

    @Test
    public void toolbarHomeArrowGoesBackOnEveryScreen() {
        // Offline, so that no screen asks the server.
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(null);
        Class<?>[] screens = {ActAcademics.class, Events.class, ActGallery.class, ActTraining.class,
                ActSelectTransport.class, ActFSeries.class, ActSSeries.class, ViewAcademic.class};
        for (Class<?> screen : screens) {
            // Every intent carries the syllabus name because ViewAcademic reads it to load its
            // PDF, and the shadows declared on the class let it render.
            Intent intent = new Intent().putExtra("fileName", "B.Tech_syllabus_2015-2016.pdf");
            Activity activity = Robolectric.buildActivity(screen.asSubclass(Activity.class), intent).setup().get();
            Toolbar toolbar = (Toolbar) activity.findViewById(R.id.toolbar);
            // The toolbar's up arrow is an ImageButton child, so clicking every ImageButton
            // presses it without needing its id.
            for (int i = 0; i < toolbar.getChildCount(); i++) {
                View child = toolbar.getChildAt(i);
                if (child instanceof ImageButton) {
                    child.performClick();
                }
            }
            // The back press must leave the activity finishing; the class name is the failure
            // message, so a failing screen is named.
            assertTrue(screen.getSimpleName(), activity.isFinishing());
        }
    }
}
