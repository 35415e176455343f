/*
 * Loads a fixed HTML page holding one contenteditable div and a small script, then drives it
 * through evaluateJavascript. Each formatting method calls the page's run() with a
 * document.execCommand name. The page sends the div's innerHTML to the Java Bridge after each
 * input event and each run(), and the bridge posts it into contents for getHtml(). exec() drops
 * calls made before onPageFinished, except the placeholder, which is stored and sent again once
 * the page is ready.
 */
package com.mimevia.pttlearn.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import org.json.JSONObject;

/**
 * A rich text editor on a WebView: an editable HTML body with bold, underline, bulleted and numbered
 * lists, images, undo and redo. getHtml() returns the body as last edited.
 */
public class RichEditor extends WebView {

    /**
     * run(c, v) focuses the editor before execCommand, because the command acts on the selection
     * inside the focused editable, then calls changed() so the Java side gets the new HTML.
     */
    private static final String PAGE = "<html><head>"
            + "<meta name=\"viewport\" content=\"width=device-width,user-scalable=no\">"
            + "<style>body{margin:0;padding:8px;font-size:16px}#editor{min-height:100%;outline:none}"
            + "#editor:empty:before{content:attr(placeholder);color:#999}img{max-width:100%}</style>"
            + "</head><body><div id=\"editor\" contenteditable=\"true\"></div><script>"
            + "var e=document.getElementById('editor');"
            + "function changed(){RichEditorBridge.onInput(e.innerHTML);}"
            + "e.addEventListener('input',changed);"
            + "function setPlaceholder(p){e.setAttribute('placeholder',p);}"
            + "function run(c,v){e.focus();document.execCommand(c,false,v);changed();}"
            + "</script></body></html>";

    /**
     * Last innerHTML the page reported; empty until the first edit.
     */
    private String contents = "";
    private String placeholder = "";
    private boolean pageReady;

    public RichEditor(Context context) {
        this(context, null);
    }

    @SuppressLint({"SetJavaScriptEnabled", "AddJavascriptInterface"})
    public RichEditor(Context context, AttributeSet attrs) {
        super(context, attrs);
        getSettings().setJavaScriptEnabled(true);
        getSettings().setAllowFileAccess(true);
        addJavascriptInterface(new Bridge(), "RichEditorBridge");
        setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                pageReady = true;
                // Sends the placeholder stored before loading finished, which exec() would have
                // dropped at the time it was set.
                exec("setPlaceholder(" + JSONObject.quote(placeholder) + ")");
            }
        });
        // Relative addresses in the page resolve against the app's assets folder.
        loadDataWithBaseURL("file:///android_asset/", PAGE, "text/html", "utf-8", null);
    }

    public String getHtml() {
        return contents;
    }

    public void setPlaceholder(String placeholder) {
        this.placeholder = placeholder == null ? "" : placeholder;
        exec("setPlaceholder(" + JSONObject.quote(this.placeholder) + ")");
    }

    public void setBold() {
        exec("run('bold')");
    }

    public void setUnderline() {
        exec("run('underline')");
    }

    public void setBullets() {
        exec("run('insertUnorderedList')");
    }

    public void setNumbers() {
        exec("run('insertOrderedList')");
    }

    public void undo() {
        exec("run('undo')");
    }

    public void redo() {
        exec("run('redo')");
    }

    /** Inserts an image (a web address or a file:// path) at the cursor. */
    public void insertImage(String url) {
        // JSONObject.quote turns the address into a quoted, escaped JavaScript string literal, so
        // quotes inside it cannot break the script.
        exec("run('insertImage'," + JSONObject.quote(url) + ")");
    }

    private void exec(String script) {
        if (pageReady) {
            evaluateJavascript(script, null);
        }
    }

    private class Bridge {
        @JavascriptInterface
        public void onInput(final String html) {
            // onInput is called off the UI thread, so posting keeps every write to contents on the
            // UI thread.
            post(new Runnable() {
                @Override
                public void run() {
                    contents = html;
                }
            });
        }
    }
}
