/*
 * Turns a bundled PDF into a vertical stack of page images. onCreate copies the asset named by the
 * intent to the cache and opens it with PdfRenderer. It then renders each page into a bitmap as
 * wide as the display and appends one ImageView per page to llPages. All of this runs
 * synchronously on the main thread inside onCreate.
 */
package com.norverio.gitam.activities;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.pdf.PdfRenderer;
import android.os.Bundle;
import android.os.ParcelFileDescriptor;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.MenuItem;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.norverio.gitam.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Shows every page of the asset PDF named by the extra "fileName", one under the other. The
 * asset is copied to the cache first, as PdfRenderer needs a seekable file.
 */
public class ViewAcademic extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_view_academic);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        LinearLayout llPages = (LinearLayout) findViewById(R.id.llPages);
        String fileName = getIntent().getStringExtra("fileName");
        try {
            // The cache copy has the same name as the asset and is overwritten each time the
            // screen opens.
            File file = new File(getCacheDir(), fileName);
            InputStream in = getAssets().open(fileName);
            OutputStream out = new FileOutputStream(file);
            byte[] buffer = new byte[8192];
            int read;
            // read returns -1 at the end of the stream, which ends the loop.
            while ((read = in.read(buffer)) > 0) {
                out.write(buffer, 0, read);
            }
            in.close();
            out.close();

            PdfRenderer renderer = new PdfRenderer(ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY));
            int width = getResources().getDisplayMetrics().widthPixels;
            for (int i = 0; i < renderer.getPageCount(); i++) {
                PdfRenderer.Page page = renderer.openPage(i);
                // The bitmap spans the display width and keeps the page's aspect ratio, and the
                // multiplication comes before the integer division so little precision is lost.
                // Example: a 1080-pixel display and a 612×792 page give 1080 * 792 / 612 = 1397
                // pixels high.
                Bitmap bitmap = Bitmap.createBitmap(width, width * page.getHeight() / page.getWidth(), Bitmap.Config.ARGB_8888);
                // A new ARGB_8888 bitmap starts transparent, so it is filled white first; pages
                // without a painted background then still show on white.
                bitmap.eraseColor(Color.WHITE);
                page.render(bitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY);
                // PdfRenderer allows only one open page at a time, so each page is closed before
                // the next openPage.
                page.close();
                ImageView imgPage = new ImageView(this);
                imgPage.setAdjustViewBounds(true);
                imgPage.setImageBitmap(bitmap);
                llPages.addView(imgPage);
            }
            renderer.close();
        } catch (IOException e) {
            Log.e(getClass().getName(), e.toString());
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Every menu item, including the home arrow, goes back.
        onBackPressed();
        return true;
    }
}
