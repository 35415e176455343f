/*
 * Builds small EPUB zips in a temporary folder and runs them through EpubUtils: unzip, find the
 * OPF through container.xml, parse it, then read the table of contents. One test uses an NCX file,
 * one an EPUB 3 nav document with no NCX, and one a zip entry whose name climbs out of the target
 * folder. The checks are that nested entries come out flat in reading order, titles are trimmed,
 * paths are canonical with fragments kept and %20 decoded, and the escaping entry is refused with
 * IOException.
 */
package com.mimevia.pttlearn.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.mimevia.pttlearn.bean.epub.EpubTocItem;
import com.mimevia.pttlearn.bean.epub.OpfData;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class EpubUtilsTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /**
     * container.xml names OEBPS/content.opf as the package file; it is the only place getOpfPath
     * can learn where the OPF is.
     */
    private static final String CONTAINER = "<?xml version=\"1.0\"?>"
            + "<container version=\"1.0\" xmlns=\"urn:oasis:names:tc:opendocument:xmlns:container\">"
            + "<rootfiles><rootfile full-path=\"OEBPS/content.opf\" media-type=\"application/oebps-package+xml\"/>"
            + "</rootfiles></container>";

    /**
     * Every book has the same layout; tocName lets one test supply toc.ncx and another nav.xhtml.
     * TemporaryFolder.newFile throws if the file already exists, so this can run once per test.
     */
    private File makeEpub(String opf, String tocName, String toc) throws IOException {
        File epub = tmp.newFile("book.epub");
        ZipOutputStream zip = new ZipOutputStream(new FileOutputStream(epub));
        put(zip, "mimetype", "application/epub+zip");
        put(zip, "META-INF/container.xml", CONTAINER);
        put(zip, "OEBPS/content.opf", opf);
        put(zip, "OEBPS/" + tocName, toc);
        // ch1.xhtml is written so the first test can check that a resolved table-of-contents path
        // is a real file.
        put(zip, "OEBPS/text/ch1.xhtml", "<html/>");
        zip.close();
        return epub;
    }

    /**
     * Text is written as UTF-8 so the Chinese titles survive the zip.
     */
    private static void put(ZipOutputStream zip, String name, String text) throws IOException {
        zip.putNextEntry(new ZipEntry(name));
        zip.write(text.getBytes(StandardCharsets.UTF_8));
        zip.closeEntry();
    }

    /**
     * The EPUB 3 test has no NCX in its manifest, yet it expects this same getNcx-to-getTocData
     * chain to return the nav document's entries.
     */
    private List<EpubTocItem> readToc(File epub) throws Exception {
        String dir = new File(tmp.getRoot(), "unzip/book").getPath();
        EpubUtils.unZip(epub.getPath(), dir);
        String opfPath = EpubUtils.getOpfPath(dir);
        // The OPF path is the unzip folder joined with the container's full-path.
        assertEquals(new File(dir, "OEBPS/content.opf").getPath(), opfPath);
        OpfData opfData = EpubUtils.parseOpf(opfPath);
        return EpubUtils.getTocData(opfData.getNcx());
    }

    @Test
    public void ncxTableOfContentsInReadingOrder() throws Exception {
        String opf = "<package xmlns=\"http://www.idpf.org/2007/opf\" version=\"2.0\">"
                + "<metadata xmlns:dc=\"http://purl.org/dc/elements/1.1/\"><dc:title>养猪</dc:title></metadata>"
                + "<manifest><item id=\"ch1\" href=\"text/ch1.xhtml\" media-type=\"application/xhtml+xml\"/>"
                + "<item id=\"ncx\" href=\"toc.ncx\" media-type=\"application/x-dtbncx+xml\"/></manifest>"
                + "<spine toc=\"ncx\"><itemref idref=\"ch1\"/></spine></package>";
        // p2 is nested inside p1, and p3's src holds %20, so the NCX exercises nesting and escaped
        // file names.
        String ncx = "<?xml version=\"1.0\"?><ncx xmlns=\"http://www.daisy.org/z3986/2005/ncx/\" version=\"2005-1\">"
                + "<docTitle><text>养猪</text></docTitle><navMap>"
                + "<navPoint id=\"p1\" playOrder=\"1\"><navLabel><text>第一章 选址</text></navLabel>"
                + "<content src=\"text/ch1.xhtml\"/>"
                + "<navPoint id=\"p2\" playOrder=\"2\"><navLabel><text> 1.1 通风 </text></navLabel>"
                + "<content src=\"text/ch1.xhtml#s1\"/></navPoint></navPoint>"
                + "<navPoint id=\"p3\" playOrder=\"3\"><navLabel><text>第二章 饲料</text></navLabel>"
                + "<content src=\"text/ch%202.xhtml\"/></navPoint>"
                + "</navMap></ncx>";
        File epub = makeEpub(opf, "toc.ncx", ncx);

        List<EpubTocItem> toc = readToc(epub);

        // The nested p2 comes out between its parent and p3, giving three flat entries in document
        // order.
        assertEquals(3, toc.size());
        assertEquals("第一章 选址", toc.get(0).getTitle());
        // The label " 1.1 通风 " must come back without its outer spaces.
        assertEquals("1.1 通风", toc.get(1).getTitle());
        assertEquals("第二章 饲料", toc.get(2).getTitle());
        // Expected paths are built on the canonical OEBPS folder, so getPath must return canonical
        // paths too.
        File oebps = new File(tmp.getRoot(), "unzip/book/OEBPS").getCanonicalFile();
        assertEquals(new File(oebps, "text/ch1.xhtml").getPath(), toc.get(0).getPath());
        // The #s1 fragment is kept after the resolved file path.
        assertEquals(new File(oebps, "text/ch1.xhtml").getPath() + "#s1", toc.get(1).getPath());
        // %20 in the src is decoded to a space in the path.
        assertEquals(new File(oebps, "text/ch 2.xhtml").getPath(), toc.get(2).getPath());
        assertTrue(new File(toc.get(0).getPath()).isFile());
    }

    @Test
    public void epub3NavDocumentWhenThereIsNoNcx() throws Exception {
        // The nav item is found by properties="nav", and the spine has no toc attribute.
        String opf = "<package xmlns=\"http://www.idpf.org/2007/opf\" version=\"3.0\"><manifest>"
                + "<item id=\"nav\" href=\"nav.xhtml\" media-type=\"application/xhtml+xml\" properties=\"nav\"/>"
                + "<item id=\"ch1\" href=\"text/ch1.xhtml\" media-type=\"application/xhtml+xml\"/>"
                + "</manifest><spine><itemref idref=\"ch1\"/></spine></package>";
        // The landmarks nav comes before the toc nav; only the toc nav may be read. Its first link
        // splits its title across a span, and its nested ol holds the section.
        String nav = "<?xml version=\"1.0\"?><html xmlns=\"http://www.w3.org/1999/xhtml\" "
                + "xmlns:epub=\"http://www.idpf.org/2007/ops\"><body>"
                + "<nav epub:type=\"landmarks\"><ol><li><a href=\"text/ch1.xhtml\">开始</a></li></ol></nav>"
                + "<nav epub:type=\"toc\"><ol><li><a href=\"text/ch1.xhtml\">第一章 <span>选址</span></a>"
                + "<ol><li><a href=\"text/ch1.xhtml#s1\">1.1 通风</a></li></ol></li></ol></nav>"
                + "</body></html>";
        File epub = makeEpub(opf, "nav.xhtml", nav);

        List<EpubTocItem> toc = readToc(epub);

        // Two entries: the landmarks link is left out, the span's text is joined into the title,
        // and the nested item is flattened in after its parent.
        assertEquals(2, toc.size());
        assertEquals("第一章 选址", toc.get(0).getTitle());
        assertEquals("1.1 通风", toc.get(1).getTitle());
        // File.separator keeps the expected suffix right on any platform's path format.
        assertTrue(toc.get(1).getPath().endsWith("OEBPS" + File.separator + "text" + File.separator + "ch1.xhtml#s1"));
    }

    @Test(expected = IOException.class)
    public void entryOutsideTheFolderIsRefused() throws Exception {
        File evil = tmp.newFile("evil.epub");
        ZipOutputStream zip = new ZipOutputStream(new FileOutputStream(evil));
        // "../outside.txt" would land beside the target folder, not inside it, so unZip must throw
        // IOException.
        put(zip, "../outside.txt", "x");
        zip.close();
        EpubUtils.unZip(evil.getPath(), new File(tmp.getRoot(), "unzip/evil").getPath());
    }
}
