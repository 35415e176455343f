/*
 * Turns an EPUB file into a flat table of contents in steps the caller runs in order: unZip
 * unpacks the book, getOpfPath reads META-INF/container.xml for the package file, parseOpf picks
 * the table-of-contents file from that package, and getTocData reads it as an NCX or a nav
 * document. The parsers process namespaces, so tags and attributes are matched by local name.
 * Every href is URL-decoded and turned into an absolute file path that keeps any #fragment, so
 * each TOC item's path points into the unpacked folder.
 */
package com.mimevia.pttlearn.utils;

import android.net.Uri;
import android.util.Xml;

import com.mimevia.pttlearn.bean.epub.EpubTocItem;
import com.mimevia.pttlearn.bean.epub.OpfData;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

/**
 * Reads an EPUB: the zip is unpacked into a folder, META-INF/container.xml names the OPF file,
 * the OPF names the table of contents (an EPUB 2 NCX file or an EPUB 3 nav document).
 */
public class EpubUtils {

    /**
     * Unpacks the zip at zipPath into the folder savePath (created if missing).
     */
    public static void unZip(String zipPath, String savePath) throws IOException {
        File dest = new File(savePath);
        if (!dest.exists() && !dest.mkdirs()) {
            throw new IOException("Cannot create " + savePath);
        }
        // The trailing separator makes the prefix check below match only paths inside the folder;
        // without it a sibling such as book2 would pass for book.
        String destRoot = dest.getCanonicalPath() + File.separator;
        ZipInputStream zip = new ZipInputStream(new FileInputStream(zipPath));
        try {
            byte[] buffer = new byte[8192];
            ZipEntry entry;
            while ((entry = zip.getNextEntry()) != null) {
                File file = new File(dest, entry.getName());
                // Canonical paths resolve .. and links, so an entry such as ../x that lands
                // outside the folder stops the whole unpack with an IOException; files already
                // written stay.
                if (!file.getCanonicalPath().startsWith(destRoot)) {
                    throw new IOException("Entry outside the target folder: " + entry.getName());
                }
                if (entry.isDirectory()) {
                    file.mkdirs();
                    continue;
                }
                // Parent folders are made here because a zip need not list directory entries
                // before the files in them.
                file.getParentFile().mkdirs();
                OutputStream out = new FileOutputStream(file);
                try {
                    int n;
                    // The zip stream reads only the current entry and returns -1 at its end.
                    while ((n = zip.read(buffer)) != -1) {
                        out.write(buffer, 0, n);
                    }
                } finally {
                    out.close();
                }
            }
        } finally {
            zip.close();
        }
    }

    /**
     * The path of the OPF file of the book unpacked in unzipPath, from the first rootfile of
     * META-INF/container.xml.
     */
    public static String getOpfPath(String unzipPath) throws IOException, XmlPullParserException {
        File container = new File(unzipPath, "META-INF/container.xml");
        InputStream in = new FileInputStream(container);
        try {
            XmlPullParser parser = newParser(in);
            // Scans the whole document; the first rootfile with a non-empty full-path wins.
            for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
                if (event == XmlPullParser.START_TAG && "rootfile".equals(parser.getName())) {
                    String fullPath = attr(parser, "full-path");
                    if (fullPath != null && fullPath.length() > 0) {
                        // full-path is relative to the book's root, not to META-INF, and is
                        // URL-decoded first.
                        return new File(unzipPath, Uri.decode(fullPath)).getPath();
                    }
                }
            }
        } finally {
            in.close();
        }
        throw new IOException("No rootfile in " + container);
    }

    /**
     * Reads the OPF file. The table of contents is the NCX the spine names (or any NCX of the
     * manifest), else the EPUB 3 nav document; its path is set as ncx, or null when there is none.
     */
    public static OpfData parseOpf(String opfPath) throws IOException, XmlPullParserException {
        // Every manifest item with both id and href, so the spine's toc id can be looked up after
        // the scan, whichever of manifest and spine comes first.
        Map<String, String> hrefById = new HashMap<>();
        String ncxHref = null;
        String navHref = null;
        String spineToc = null;
        InputStream in = new FileInputStream(opfPath);
        try {
            XmlPullParser parser = newParser(in);
            for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
                if (event != XmlPullParser.START_TAG) {
                    continue;
                }
                if ("item".equals(parser.getName())) {
                    String id = attr(parser, "id");
                    String href = attr(parser, "href");
                    // An item without href is skipped entirely, its id included.
                    if (href == null) {
                        continue;
                    }
                    if (id != null) {
                        hrefById.put(id, href);
                    }
                    String properties = attr(parser, "properties");
                    // Only the first NCX item is remembered.
                    if (ncxHref == null && "application/x-dtbncx+xml".equals(attr(parser, "media-type"))) {
                        ncxHref = href;
                    }
                    // Padding with spaces matches nav as a whole word of the space-separated
                    // properties, so "cover-image nav" matches but "navigation" does not.
                    if (navHref == null && properties != null && (" " + properties + " ").contains(" nav ")) {
                        navHref = href;
                    }
                } else if ("spine".equals(parser.getName())) {
                    // The id of the NCX item, resolved through hrefById after the scan.
                    spineToc = attr(parser, "toc");
                }
            }
        } finally {
            in.close();
        }
        // Order of choice: the item named by the spine's toc id, else the first NCX item; e.g.
        // spine toc="ncx" with an item id="ncx" href="toc.ncx" gives toc.ncx. An unknown toc id
        // falls back to the first NCX.
        String tocHref = spineToc != null && hrefById.containsKey(spineToc) ? hrefById.get(spineToc) : ncxHref;
        if (tocHref == null) {
            // The EPUB 3 nav document is used only when no NCX was found.
            tocHref = navHref;
        }
        OpfData opfData = new OpfData();
        // Hrefs in the OPF are relative to the OPF's own folder.
        opfData.setNcx(tocHref == null ? null : resolve(new File(opfPath).getParentFile(), tocHref));
        return opfData;
    }

    /**
     * The table of contents in reading order, nested entries flattened after their parent. Each
     * item's path is the chapter file (with its #fragment, if any) resolved against the TOC file.
     * A null tocPath gives an empty list.
     */
    public static List<EpubTocItem> getTocData(String tocPath) throws IOException, XmlPullParserException {
        List<EpubTocItem> items = new ArrayList<>();
        if (tocPath == null) {
            return items;
        }
        File tocFile = new File(tocPath);
        InputStream in = new FileInputStream(tocFile);
        try {
            XmlPullParser parser = newParser(in);
            // Moves to the root element; an ncx root is read as EPUB 2, any other as an XHTML nav
            // document.
            parser.nextTag();
            if ("ncx".equals(parser.getName())) {
                // Links are resolved against the TOC file's folder.
                readNcx(parser, tocFile.getParentFile(), items);
            } else {
                readNav(parser, tocFile.getParentFile(), items);
            }
        } finally {
            in.close();
        }
        return items;
    }

    /**
     * navPoint > navLabel > text, navPoint > content@src. A navPoint's item is added when its
     * content is read, before its child navPoints.
     */
    private static void readNcx(XmlPullParser parser, File dir, List<EpubTocItem> items)
            throws IOException, XmlPullParserException {
        // A stack of labels, one per open navPoint; the top is the label of the innermost one.
        List<String> labels = new ArrayList<>();
        boolean inNavMap = false;
        boolean inLabel = false;
        for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
            String name = parser.getName();
            if (event == XmlPullParser.START_TAG) {
                if ("navMap".equals(name)) {
                    inNavMap = true;
                } else if (inNavMap && "navPoint".equals(name)) {
                    // Each navPoint starts with an empty label until its navLabel text is read.
                    labels.add("");
                } else if (inNavMap && "navLabel".equals(name)) {
                    inLabel = true;
                } else if (inLabel && "text".equals(name) && !labels.isEmpty()) {
                    // nextText leaves the parser on the text's end tag; the trimmed text replaces
                    // the top label.
                    labels.set(labels.size() - 1, parser.nextText().trim());
                } else if (inNavMap && "content".equals(name) && !labels.isEmpty()) {
                    // Added as soon as content is met, so with navPoint A holding navPoint B, A
                    // comes before B; a content met before any label text gets an empty title, and
                    // a missing src gives a null path.
                    items.add(newItem(labels.get(labels.size() - 1), resolve(dir, attr(parser, "src"))));
                }
            } else if (event == XmlPullParser.END_TAG) {
                if ("navMap".equals(name)) {
                    inNavMap = false;
                } else if ("navLabel".equals(name)) {
                    inLabel = false;
                } else if (inNavMap && "navPoint".equals(name) && !labels.isEmpty()) {
                    // Pops the label of the navPoint that just closed, putting its parent's label
                    // on top again.
                    labels.remove(labels.size() - 1);
                }
            }
        }
    }

    /**
     * The links of the nav element whose epub:type is "toc" (or of the first nav when none is
     * marked), in document order.
     */
    private static void readNav(XmlPullParser parser, File dir, List<EpubTocItem> items)
            throws IOException, XmlPullParserException {
        // Links of the first nav when it is not a toc nav, used only if no toc nav is found.
        List<EpubTocItem> firstNav = new ArrayList<>();
        List<EpubTocItem> current = null;
        boolean sawToc = false;
        boolean sawNav = false;
        // Counts open nav elements so nested nav tags neither start a new list nor end the current
        // one.
        int navDepth = 0;
        for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
            String name = parser.getName();
            if (event == XmlPullParser.START_TAG) {
                if ("nav".equals(name)) {
                    navDepth++;
                    if (navDepth == 1) {
                        // The first toc nav writes straight into items; the first nav otherwise
                        // goes to firstNav; later top-level navs are ignored. E.g. a landmarks nav
                        // then a toc nav: landmarks links go to firstNav, toc links to items, and
                        // firstNav is dropped.
                        if (!sawToc && isTocNav(parser)) {
                            sawToc = true;
                            current = items;
                        } else if (!sawNav) {
                            current = firstNav;
                        } else {
                            current = null;
                        }
                        sawNav = true;
                    }
                } else if (navDepth > 0 && current != null && "a".equals(name)) {
                    String href = attr(parser, "href");
                    // collectText consumes the link up to its end tag, so tags inside the link are
                    // never taken as links; a link without href is skipped along with its text.
                    String title = collectText(parser);
                    if (href != null) {
                        current.add(newItem(title, resolve(dir, href)));
                    }
                }
            } else if (event == XmlPullParser.END_TAG && "nav".equals(name)) {
                navDepth--;
                if (navDepth == 0) {
                    // Links outside any nav are not collected.
                    current = null;
                }
            }
        }
        // Without a toc nav, the first nav's links are used.
        if (!sawToc) {
            items.addAll(firstNav);
        }
    }

    private static boolean isTocNav(XmlPullParser parser) {
        String type = attr(parser, "type");
        // epub:type is a space-separated list; toc must appear as a whole word.
        return type != null && (" " + type + " ").contains(" toc ");
    }

    /**
     * The text inside the current element, inner tags included; leaves the parser on its end tag.
     */
    private static String collectText(XmlPullParser parser) throws IOException, XmlPullParserException {
        StringBuilder text = new StringBuilder();
        // Depth 1 stands for the element the parser is on; the loop ends at its matching end tag.
        int depth = 1;
        while (depth > 0) {
            int event = parser.next();
            if (event == XmlPullParser.START_TAG) {
                depth++;
            } else if (event == XmlPullParser.END_TAG) {
                depth--;
            } else if (event == XmlPullParser.TEXT) {
                text.append(parser.getText());
            } else if (event == XmlPullParser.END_DOCUMENT) {
                break;
            }
        }
        // Runs of whitespace become one space, e.g. <a> Chapter <b>1</b> </a> gives Chapter 1.
        return text.toString().replaceAll("\\s+", " ").trim();
    }

    private static EpubTocItem newItem(String title, String path) {
        EpubTocItem item = new EpubTocItem();
        item.setTitle(title);
        item.setPath(path);
        return item;
    }

    /**
     * href (URL-encoded, relative to dir, maybe with #fragment) as a file path.
     */
    private static String resolve(File dir, String href) {
        if (href == null) {
            return null;
        }
        String fragment = "";
        // The fragment is cut off before decoding and put back at the end, e.g. dir /b/OEBPS with
        // text/ch%201.xhtml#s2 gives /b/OEBPS/text/ch 1.xhtml#s2.
        int hash = href.indexOf('#');
        if (hash >= 0) {
            fragment = href.substring(hash);
            href = href.substring(0, hash);
        }
        // An href that is only a fragment resolves to dir itself plus that fragment.
        File file = href.isEmpty() ? dir : new File(dir, Uri.decode(href));
        String path;
        try {
            path = file.getCanonicalPath();
        } catch (IOException e) {
            // When getCanonicalPath fails, the absolute path, with any .. left in, is used.
            path = file.getAbsolutePath();
        }
        return path + fragment;
    }

    /**
     * The attribute by its local name, whatever its namespace.
     */
    private static String attr(XmlPullParser parser, String name) {
        // The first attribute with that local name wins; with namespace processing on, epub:type
        // is found as type.
        for (int i = 0; i < parser.getAttributeCount(); i++) {
            if (name.equals(parser.getAttributeName(i))) {
                return parser.getAttributeValue(i);
            }
        }
        return null;
    }

    private static XmlPullParser newParser(InputStream in) throws XmlPullParserException {
        XmlPullParser parser = Xml.newPullParser();
        // Namespace processing makes getName and getAttributeName return local names, which all
        // the matching here relies on.
        parser.setFeature(XmlPullParser.FEATURE_PROCESS_NAMESPACES, true);
        // A null encoding lets the parser detect it from the document.
        parser.setInput(in, null);
        return parser;
    }
}
