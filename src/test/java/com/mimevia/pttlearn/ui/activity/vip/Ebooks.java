package com.mimevia.pttlearn.ui.activity.vip;

import android.content.Intent;

import com.blankj.utilcode.util.FileUtils;
import com.mimevia.pttlearn.Screens;
import com.mimevia.pttlearn.constant.Constant;

import org.greenrobot.eventbus.EventBus;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/**
 * Helpers for the e-book tests: a small EPUB (container, OPF, NCX, two chapters) served by the
 * stand-in from its data folder, and a clean slate of downloaded and unpacked books.
 */
public final class Ebooks {
    public static final String CHAPTER_ONE = "猪场要建在地势高燥的地方。";
    public static final String CHAPTER_TWO = "饲料要新鲜,不喂霉变的料。";

    private Ebooks() {
    }

    /**
     * Opens the detail page of book 31, taps the view and returns the screen it starts once the
     * book has been fetched and unpacked (on a worker thread).
     */
    public static Intent tapOnDetail(int viewId) {
        EbookDetailActivityNew detail = Screens.launch(EbookDetailActivityNew.class, new Intent().putExtra("ebookId", "31"));
        Screens.click(detail.findViewById(viewId));
        return Screens.awaitStarted(detail);
    }

    /** Serves a two-chapter EPUB at /epub/name from the stand-in's data folder. */
    public static void serve(String name) {
        try {
            File epub = new File(Screens.fixtures(), "epub/" + name);
            epub.getParentFile().mkdirs();
            write(epub);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Drops the served EPUBs, the downloaded and unpacked books and the sticky events. */
    public static void clear() {
        FileUtils.delete(new File(Screens.fixtures(), "epub"));
        FileUtils.delete(Constant.EPUB_DOWNLOAD_PATH);
        FileUtils.delete(Constant.EPUB_SAVE_PATH);
        EventBus.getDefault().removeAllStickyEvents();
    }

    /** Writes the EPUB to file. */
    private static void write(File file) throws IOException {
        ZipOutputStream zip = new ZipOutputStream(new FileOutputStream(file));
        put(zip, "mimetype", "application/epub+zip");
        put(zip, "META-INF/container.xml", "<?xml version=\"1.0\"?>"
                + "<container version=\"1.0\" xmlns=\"urn:oasis:names:tc:opendocument:xmlns:container\"><rootfiles>"
                + "<rootfile full-path=\"OEBPS/content.opf\" media-type=\"application/oebps-package+xml\"/>"
                + "</rootfiles></container>");
        put(zip, "OEBPS/content.opf", "<?xml version=\"1.0\"?>"
                + "<package xmlns=\"http://www.idpf.org/2007/opf\" version=\"2.0\"><manifest>"
                + "<item id=\"ncx\" href=\"toc.ncx\" media-type=\"application/x-dtbncx+xml\"/>"
                + "<item id=\"c1\" href=\"text/ch1.xhtml\" media-type=\"application/xhtml+xml\"/>"
                + "<item id=\"c2\" href=\"text/ch2.xhtml\" media-type=\"application/xhtml+xml\"/>"
                + "</manifest><spine toc=\"ncx\"><itemref idref=\"c1\"/><itemref idref=\"c2\"/></spine></package>");
        put(zip, "OEBPS/toc.ncx", "<?xml version=\"1.0\"?>"
                + "<ncx xmlns=\"http://www.daisy.org/z3986/2005/ncx/\" version=\"2005-1\"><navMap>"
                + "<navPoint id=\"p1\"><navLabel><text>第一章 选址</text></navLabel><content src=\"text/ch1.xhtml\"/></navPoint>"
                + "<navPoint id=\"p2\"><navLabel><text>第二章 饲料</text></navLabel><content src=\"text/ch2.xhtml\"/></navPoint>"
                + "</navMap></ncx>");
        put(zip, "OEBPS/text/ch1.xhtml", chapter("第一章 选址", CHAPTER_ONE));
        put(zip, "OEBPS/text/ch2.xhtml", chapter("第二章 饲料", CHAPTER_TWO));
        zip.close();
    }

    private static String chapter(String title, String text) {
        return "<?xml version=\"1.0\" encoding=\"utf-8\"?><html xmlns=\"http://www.w3.org/1999/xhtml\">"
                + "<head><title>" + title + "</title></head><body><p>" + text + "</p></body></html>";
    }

    private static void put(ZipOutputStream zip, String name, String text) throws IOException {
        zip.putNextEntry(new ZipEntry(name));
        zip.write(text.getBytes(StandardCharsets.UTF_8));
        zip.closeEntry();
    }
}
