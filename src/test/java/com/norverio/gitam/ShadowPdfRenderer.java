/*
 * Replaces PdfRenderer under Robolectric. The constructor reads the whole file and counts its page
 * objects, and getPageCount returns that count. openPage builds a Page through ShadowPage, while
 * rendering and closing do nothing. ShadowPage reports a fixed 612×792 size, so ViewAcademic can
 * still compute its bitmap heights.
 */
package com.norverio.gitam;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.pdf.PdfRenderer;
import android.os.ParcelFileDescriptor;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadow.api.Shadow;

/**
 * Stands in, in tests only, for the device's PDF renderer, which Robolectric cannot run: it counts
 * the page objects of the file and draws nothing.
 */
@Implements(PdfRenderer.class)
public class ShadowPdfRenderer {
    /**
     * The PdfRenderer this shadow belongs to, passed on to each Page it creates.
     */
    @RealObject
    private PdfRenderer realRenderer;
    /**
     * Set once by the constructor; zero if the file holds no page object.
     */
    private int pageCount;

    @Implementation
    protected void __constructor__(ParcelFileDescriptor input) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (InputStream in = new FileInputStream(input.getFileDescriptor())) {
            byte[] buffer = new byte[8192];
            for (int read; (read = in.read(buffer)) > 0; ) {
                bytes.write(buffer, 0, read);
            }
        }
        // ISO-8859-1 maps each byte to one char, so binary streams decode without errors. The \b
        // keeps "/Type /Pages" tree nodes from counting, while both "/Type/Page" and "/Type /Page"
        // count.
        Matcher page = Pattern.compile("/Type\\s*/Page\\b").matcher(new String(bytes.toByteArray(), StandardCharsets.ISO_8859_1));
        while (page.find()) {
            pageCount++;
        }
    }

    @Implementation
    protected int getPageCount() {
        return pageCount;
    }

    @Implementation
    protected PdfRenderer.Page openPage(int index) {
        // Shadow.newInstance calls the Page constructor through ShadowPage's empty one, so no real
        // page is opened.
        return Shadow.newInstance(PdfRenderer.Page.class, new Class<?>[]{PdfRenderer.class, int.class}, new Object[]{realRenderer, index});
    }

    @Implementation
    protected void close() {
    }

    /** A US Letter page that renders nothing. */
    @Implements(PdfRenderer.Page.class)
    public static class ShadowPage {
        @Implementation
        protected void __constructor__(PdfRenderer renderer, int index) {
        }

        @Implementation
        protected int getWidth() {
            return 612;
        }

        @Implementation
        protected int getHeight() {
            return 792;
        }

        @Implementation
        protected void render(Bitmap destination, Rect destClip, Matrix transform, int renderMode) {
        }

        @Implementation
        protected void close() {
        }
    }
}
