/*
 * Drives ActAcademics under Robolectric against canned server replies. @Before queues a two-batch
 * reply, opens the screen and waits for the batch spinner to fill. select() picks spinner
 * positions and clicks Go, and each test then checks the spinners, the posted form, the list rows,
 * the toasts or the started syllabus screen. The PdfRenderer shadows let ViewAcademic render pages
 * inside the JVM.
 */
package com.norverio.gitam;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.norverio.gitam.activities.ActAcademics;
import com.norverio.gitam.activities.ViewAcademic;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = {ShadowPdfRenderer.class, ShadowPdfRenderer.ShadowPage.class})
public class AcademicsTest {
    private ActAcademics academics;
    private Spinner spBatch, spSemester;

    @Before
    public void openWithBatches() throws Exception {
        // The reply must be queued before setupActivity, since the screen asks for batches while
        // it starts.
        TestServer.answer("/batch.php", "{\"status\":\"SUCCESS\",\"detail\":[{\"id\":\"7\",\"title\":\"2015-2019\"},{\"id\":\"9\",\"title\":\"2016-2020\"}]}");
        academics = Robolectric.setupActivity(ActAcademics.class);
        spBatch = (Spinner) academics.findViewById(R.id.spBatch);
        spSemester = (Spinner) academics.findViewById(R.id.spSemester);
        // Three items are the "Select Batch" prompt plus the two batches of the reply; the
        // assertion fails if that never comes true.
        assertTrue(TestServer.waitFor(() -> spBatch.getCount() == 3));
    }

    private void select(int batch, int semester) throws Exception {
        spBatch.setSelection(batch);
        spSemester.setSelection(semester);
        // Running the main looper for 100 ms lets the work posted by the selections finish before
        // Go reads them.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        academics.findViewById(R.id.btnGo).performClick();
    }

    @Test
    public void spinnersShowBatchesAndSemestersAndOpenFromTheirImages() {
        // A single batch request shows that opening the screen asks only once.
        assertEquals(1, TestServer.count("/batch.php"));
        assertEquals("Select Batch", spBatch.getItemAtPosition(0));
        assertEquals("2015-2019", spBatch.getItemAtPosition(1));
        assertEquals("2016-2020", spBatch.getItemAtPosition(2));
        // Nine items: the "Select Semester" prompt plus eight semesters, the last being "8".
        assertEquals(9, spSemester.getCount());
        assertEquals("Select Semester", spSemester.getItemAtPosition(0));
        assertEquals("8", spSemester.getItemAtPosition(8));
        // The dropdown arrow images open the spinners: img_dropdown2 opens the batch spinner and
        // img_dropdown the semester spinner.
        academics.findViewById(R.id.img_dropdown2).performClick();
        assertTrue(spBatch.isPopupShowing());
        academics.findViewById(R.id.img_dropdown).performClick();
        assertTrue(spSemester.isPopupShowing());
    }

    @Test
    public void goPostsBatchAndSemesterAndListsTheEntries() throws Exception {
        TestServer.answer("/academics.php", "{\"status\":\"SUCCESS\",\"detail\":[{\"id\":\"3\",\"title\":\"Time table\","
                + "\"batch\":\"9\",\"semester\":\"3\",\"file\":\"tt.pdf\",\"date\":\"2026-07-01\"}]}");
        // Position 2 is batch "2016-2020" with id 9 and position 3 is semester "3", so the form
        // must post batch_id=9&semester=3.
        select(2, 3);
        final RecyclerView list = (RecyclerView) academics.findViewById(R.id.recycler_view);
        assertTrue(TestServer.waitFor(() -> list.getChildCount() == 1));
        assertEquals("batch_id=9&semester=3", TestServer.REQUESTS.get(0).getBody().readUtf8());
        View row = list.getChildAt(0);
        assertEquals("Time table", ((TextView) row.findViewById(R.id.tvTitle)).getText().toString());
        assertEquals("Semester: 3", ((TextView) row.findViewById(R.id.tvSemester)).getText().toString());
        assertEquals("2026-07-01", ((TextView) row.findViewById(R.id.tvDate)).getText().toString());
    }

    @Test
    public void serverErrorKeepsTheShownBatchesAndEntries() throws Exception {
        TestServer.answer("/academics.php", "{\"status\":\"SUCCESS\",\"detail\":[{\"id\":\"3\",\"title\":\"Time table\"}]}");
        select(1, 1);
        final RecyclerView list = (RecyclerView) academics.findViewById(R.id.recycler_view);
        assertTrue(TestServer.waitFor(() -> list.getChildCount() == 1));
        // The second Go gets an error reply; afterwards the progress bar must be hidden and the
        // list must still hold the one earlier entry.
        TestServer.answerError("/academics.php");
        select(1, 2);
        assertTrue(TestServer.waitFor(() -> TestServer.count("/academics.php") == 1
                && academics.findViewById(R.id.progressBar).getVisibility() == View.GONE));
        assertEquals(1, list.getAdapter().getItemCount());

        // With the batch request failing, a fresh screen must close its progress dialog and keep
        // only the prompt in the batch spinner.
        TestServer.answerError("/batch.php");
        ActAcademics again = Robolectric.setupActivity(ActAcademics.class);
        assertTrue(TestServer.waitFor(() -> TestServer.count("/batch.php") == 1
                && !ShadowDialog.getLatestDialog().isShowing()));
        assertEquals(1, ((Spinner) again.findViewById(R.id.spBatch)).getCount());
    }

    @Test
    public void goChecksConnectionThenBatchThenSemester() throws Exception {
        TestServer.answer("/academics.php", "{\"status\":\"SUCCESS\",\"detail\":[]}");
        // Position 0 of each spinner is its prompt, so (0,0) fails the batch check and (1,0) fails
        // the semester check.
        select(0, 0);
        assertEquals("Please select batch!", ShadowToast.getTextOfLatestToast());
        select(1, 0);
        assertEquals("Please select Semester!", ShadowToast.getTextOfLatestToast());
        // With no active network, the otherwise valid pick (1,1) stops at the connection check,
        // and the count shows that no academics request reached the server.
        shadowOf((ConnectivityManager) academics.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        select(1, 1);
        assertEquals("No Internet Connection!!", ShadowToast.getTextOfLatestToast());
        assertEquals(0, TestServer.count("/academics.php"));
    }

    @Test
    public void menuOpensTheSyllabusAndEachPageIsShown() {
        // The menu item opens the syllabus through an intent that carries the asset name in
        // "fileName". Building ViewAcademic from that intent renders the file, and the test
        // expects one page view per page object the shadow counts.
        shadowOf(academics).clickMenuItem(R.id.menu_item_done);
        Intent intent = shadowOf(academics).getNextStartedActivity();
        assertEquals(ViewAcademic.class.getName(), intent.getComponent().getClassName());
        assertEquals("B.Tech_syllabus_2015-2016.pdf", intent.getStringExtra("fileName"));

        ViewAcademic syllabus = Robolectric.buildActivity(ViewAcademic.class, intent).setup().get();
        assertEquals(1, ((LinearLayout) syllabus.findViewById(R.id.llPages)).getChildCount());
    }
}
