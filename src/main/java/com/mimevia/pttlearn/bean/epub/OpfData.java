package com.mimevia.pttlearn.bean.epub;

/**
 * What is read from an EPUB's OPF file: the path of its NCX table of contents.
 */
public class OpfData {

    private String ncx;

    public String getNcx() {
        return ncx;
    }

    public void setNcx(String ncx) {
        this.ncx = ncx;
    }
}
