/*
 * Opens the Events, ActGallery and ActTraining screens against canned server replies and checks
 * what their RecyclerViews show. The tests cover row texts, thumbnail downloads and the extra row
 * for a null entry. They also cover empty lists when the status is not SUCCESS or the server
 * answers with an error. open() does the shared start and wait for every test.
 */
package com.norverio.gitam;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.norverio.gitam.activities.ActGallery;
import com.norverio.gitam.activities.ActTraining;
import com.norverio.gitam.activities.Events;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ListsTest {

    /** Starts the screen and waits until its request has ended and its list shows rows. */
    private static RecyclerView open(Class<? extends Activity> screen, int rows) throws Exception {
        final Activity activity = Robolectric.setupActivity(screen);
        final RecyclerView list = (RecyclerView) activity.findViewById(R.id.recycler_view);
        // All three conditions are needed: a request has been recorded, the hidden progress bar
        // shows the reply has been handled, and the list shows the expected number of rows, which
        // may be zero.
        assertTrue(TestServer.waitFor(() -> TestServer.REQUESTS.size() > 0
                && activity.findViewById(R.id.progressBar).getVisibility() == View.GONE
                && list.getChildCount() == rows));
        return list;
    }

    /**
     * Reads the text of the TextView with the given id inside one row.
     */
    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void eventsShowsEachEvent() throws Exception {
        TestServer.answer("/events.php", "{\"status\":\"SUCCESS\",\"detail\":[{\"id\":\"1\",\"title\":\"Tech Fest\","
                + "\"description\":\"Talks and stalls\",\"date\":\"2026-02-10\"}]}");
        View row = open(Events.class, 1).getChildAt(0);
        assertEquals("Tech Fest", text(row, R.id.tvTitle));
        assertEquals("Talks and stalls", text(row, R.id.tvDescription));
        assertEquals("2026-02-10", text(row, R.id.tvDate));
        assertEquals(1, TestServer.count("/events.php"));
    }

    @Test
    public void galleryLoadsEachThumbnail() throws Exception {
        // The gallery items carry their image name in "logo", and each thumbnail is then expected
        // at /images/thumb/ plus that name.
        TestServer.answer("/gallery.php", "{\"status\":\"SUCCESS\",\"detail\":[{\"id\":\"1\",\"logo\":\"a.png\"},{\"id\":\"2\",\"logo\":\"b.png\"}]}");
        TestServer.answerImage("/images/thumb/a.png");
        TestServer.answerImage("/images/thumb/b.png");
        final RecyclerView grid = open(ActGallery.class, 2);
        // Rows are laid out before Picasso delivers the images, so the drawables are awaited
        // separately.
        assertTrue(TestServer.waitFor(() -> ((ImageView) grid.getChildAt(0)).getDrawable() != null
                && ((ImageView) grid.getChildAt(1)).getDrawable() != null));
        // Each thumbnail must be fetched exactly once.
        assertEquals(1, TestServer.count("/images/thumb/a.png"));
        assertEquals(1, TestServer.count("/images/thumb/b.png"));
    }

    @Test
    public void trainingShowsEachTrainingAndAProgressRowForNull() throws Exception {
        // The null element in detail becomes a second row that holds a progress bar instead of a
        // training.
        TestServer.answer("/training.php", "{\"status\":\"SUCCESS\",\"detail\":[{\"id\":\"1\",\"title\":\"Infosys Drive\",\"logo\":\"t.png\","
                + "\"matricMarks\":\"60\",\"secondaryMarks\":\"65\",\"backlogs\":\"0\"},null]}");
        TestServer.answerImage("/images/thumb/t.png");
        RecyclerView list = open(ActTraining.class, 2);
        final View row = list.getChildAt(0);
        assertEquals("Infosys Drive", text(row, R.id.tvTitle));
        // Each number gets its label: for example, matricMarks "60" is shown as "Matric Marks:
        // 60".
        assertEquals("Matric Marks: 60", text(row, R.id.tvMatricMarks));
        assertEquals("Secondary Marks: 65", text(row, R.id.tvSecondaryMarks));
        assertEquals("Accepted BackLogs: 0", text(row, R.id.tvBacklogs));
        assertTrue(TestServer.waitFor(() -> ((ImageView) row.findViewById(R.id.imgLogo)).getDrawable() != null));
        assertNotNull(list.getChildAt(1).findViewById(R.id.progressBar));
    }

    @Test
    public void statusOtherThanSuccessLeavesTheListEmpty() throws Exception {
        // With status FAILURE the detail is not shown, so the list stays empty even though the
        // reply holds one event.
        TestServer.answer("/events.php", "{\"status\":\"FAILURE\",\"detail\":[{\"id\":\"1\",\"title\":\"Tech Fest\"}]}");
        RecyclerView list = open(Events.class, 0);
        assertEquals(0, list.getAdapter().getItemCount());
    }

    @Test
    public void serverErrorLeavesEachListEmpty() throws Exception {
        // Each screen gets its own error reply before it opens, and each must end with zero items
        // rather than fail.
        TestServer.answerError("/events.php");
        assertEquals(0, open(Events.class, 0).getAdapter().getItemCount());
        TestServer.answerError("/gallery.php");
        assertEquals(0, open(ActGallery.class, 0).getAdapter().getItemCount());
        TestServer.answerError("/training.php");
        assertEquals(0, open(ActTraining.class, 0).getAdapter().getItemCount());
    }
}
