/*
 * Runs a fixed HTML page in a WebView and drives it through JavaScript strings. Each public method
 * updates the cached contents where it can and hands a script to exec. exec runs the script at
 * once when the page is ready, or queues it until onPageFinished. After each edit the page calls
 * back through Bridge, overwriting the cache with the real innerHTML. Until that callback arrives,
 * the cache holds an end-appended approximation while the page inserts at the caret.
 */
package com.renrolix.sell.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * 基于 WebView 的富文本编辑器：页面是代码里写好的一个 contenteditable 的 div，
 * 加粗、文字颜色、插图、插字都通过 document.execCommand 作用在光标处（没有光标时加在末尾）。
 * <p>
 * 页面加载完之前的操作先排队，加载完按顺序执行。每次内容变化页面都把 innerHTML 报回来，
 * getHtml 同步返回最近一次的内容；页面还没报回来时，setHtml/insertImage/insertText
 * 先在本地记下同样的结果（插入的内容加在末尾）。
 */
public class RichEditor extends WebView {

    /**
     * Must match both the global name the page script calls in RE.notify and the name passed to
     * addJavascriptInterface.
     */
    private static final String BRIDGE_NAME = "RichEditorBridge";

    /**
     * saveRange keeps a selection only when it lies inside the editor, so a tap outside it does
     * not lose the caret. restoreRange falls back to a collapsed range at the end of the editor
     * when none was saved. setHtml clears the saved range because its nodes no longer exist.
     */
    private static final String PAGE = "<!DOCTYPE html><html><head>"
            + "<meta charset=\"utf-8\">"
            + "<meta name=\"viewport\" content=\"width=device-width, initial-scale=1, user-scalable=no\">"
            + "<style>"
            + "html,body{margin:0;padding:0;height:100%;}"
            + "#editor{min-height:100%;box-sizing:border-box;padding:10px;outline:none;font-size:15px;"
            + "color:#333333;word-wrap:break-word;}"
            + "#editor img{max-width:100%;height:auto;}"
            + "</style></head><body>"
            + "<div id=\"editor\" contenteditable=\"true\"></div>"
            + "<script>"
            + "var RE={};"
            + "RE.editor=document.getElementById('editor');"
            + "RE.range=null;"
            + "RE.notify=function(){" + BRIDGE_NAME + ".onContentChanged(RE.editor.innerHTML);};"
            + "RE.saveRange=function(){var s=window.getSelection();"
            + "if(s.rangeCount>0){var r=s.getRangeAt(0);"
            + "if(RE.editor.contains(r.commonAncestorContainer)){RE.range=r.cloneRange();}}};"
            + "RE.restoreRange=function(){RE.editor.focus();var s=window.getSelection();s.removeAllRanges();"
            + "if(RE.range){s.addRange(RE.range);}else{var r=document.createRange();"
            + "r.selectNodeContents(RE.editor);r.collapse(false);s.addRange(r);}};"
            + "RE.exec=function(cmd,value){RE.restoreRange();document.execCommand(cmd,false,value);"
            + "RE.saveRange();RE.notify();};"
            + "RE.setHtml=function(h){RE.editor.innerHTML=h;RE.range=null;RE.notify();};"
            + "RE.insertImage=function(url,alt){var img=document.createElement('img');"
            + "img.setAttribute('src',url);img.setAttribute('alt',alt);RE.exec('insertHTML',img.outerHTML);};"
            + "RE.insertText=function(t){RE.exec('insertText',t);};"
            + "RE.deleteBackward=function(){RE.exec('delete',null);};"
            + "RE.setBold=function(){RE.exec('bold',null);};"
            + "RE.setTextColor=function(c){RE.exec('foreColor',c);};"
            + "RE.setInputEnabled=function(b){RE.editor.contentEditable=b?'true':'false';};"
            + "RE.focus=function(){RE.restoreRange();};"
            + "RE.blur=function(){RE.editor.blur();};"
            + "document.addEventListener('selectionchange',RE.saveRange);"
            + "RE.editor.addEventListener('input',function(){RE.saveRange();RE.notify();});"
            + "</script></body></html>";

    /**
     * volatile because Bridge writes it on the JavaBridge thread while the view's own methods read
     * and update it elsewhere.
     */
    private volatile String contents = "";
    private boolean ready;
    /**
     * Holds the scripts issued before the page finished loading, kept in call order.
     */
    private final List<String> pending = new ArrayList<>();

    public RichEditor(Context context) {
        super(context);
        init();
    }

    public RichEditor(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public RichEditor(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    @SuppressLint({"SetJavaScriptEnabled", "AddJavascriptInterface"})
    private void init() {
        setVerticalScrollBarEnabled(false);
        setHorizontalScrollBarEnabled(false);
        getSettings().setJavaScriptEnabled(true);
        setWebChromeClient(new WebChromeClient());
        setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                // A reload clears the flag, so calls made before loading finishes are queued
                // instead of sent to a half-built page.
                ready = false;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                ready = true;
                // The queue is copied and cleared first, then replayed in order.
                List<String> scripts = new ArrayList<>(pending);
                pending.clear();
                for (String script : scripts) {
                    run(script);
                }
            }
        });
        addJavascriptInterface(new Bridge(), BRIDGE_NAME);
        // The base URL lets relative paths in inserted HTML resolve against the app's assets
        // folder.
        loadDataWithBaseURL("file:///android_asset/", PAGE, "text/html", "utf-8", null);
    }

    /**
     * 页面每次内容变化时报回 innerHTML（在 WebView 的 JavaBridge 线程上）。
     */
    private class Bridge {
        @JavascriptInterface
        public void onContentChanged(String html) {
            contents = html == null ? "" : html;
        }
    }

    private void exec(String script) {
        if (ready) {
            run(script);
        } else {
            pending.add(script);
        }
    }

    private void run(String script) {
        evaluateJavascript(script, null);
    }

    private static String quote(String s) {
        // JSON 字符串也是合法的 JS 字符串，再补上 JSON 不转义的两个行分隔符
        return JSONObject.quote(s == null ? "" : s)
                .replace("\u2028", "\\u2028")
                .replace("\u2029", "\\u2029");
    }

    /**
     * Escapes values for double-quoted attributes: a"b&c becomes a&quot;b&amp;c. The & is replaced
     * first so the new entities are not escaped again.
     */
    private static String escapeAttr(String s) {
        return (s == null ? "" : s).replace("&", "&amp;").replace("\"", "&quot;");
    }

    private static String escapeText(String s) {
        return (s == null ? "" : s).replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }

    /**
     * 用 html 替换全部内容。
     */
    public void setHtml(String html) {
        // The cache is set before the script runs, so getHtml returns the new HTML even while the
        // script waits in the queue.
        contents = html == null ? "" : html;
        exec("RE.setHtml(" + quote(contents) + ");");
    }

    /**
     * 当前内容的 HTML。
     */
    public String getHtml() {
        return contents;
    }

    /**
     * 在光标处插入一张图，alt 是图片加载不出来时显示的文字。
     */
    public void insertImage(String url, String alt) {
        // The cache appends the tag at the end while the page inserts it at the caret. The next
        // report from the page replaces this approximation.
        contents = contents + "<img src=\"" + escapeAttr(url) + "\" alt=\"" + escapeAttr(alt) + "\">";
        exec("RE.insertImage(" + quote(url) + "," + quote(alt) + ");");
    }

    /**
     * 在光标处插入纯文字（表情面板用）。
     */
    public void insertText(String text) {
        contents = contents + escapeText(text);
        exec("RE.insertText(" + quote(text) + ");");
    }

    /**
     * 删除光标前的一个字（表情面板的删除键用）。
     */
    public void deleteBackward() {
        String c = contents;
        // 本地记录只在末尾是普通文字时去掉最后一个字，标签和实体留给页面处理
        if (c.length() > 0 && !c.endsWith(">") && !c.endsWith(";")) {
            // offsetByCodePoints steps back one code point, so an emoji such as U+1F600, stored as
            // two chars, is removed whole.
            contents = c.substring(0, c.offsetByCodePoints(c.length(), -1));
        }
        exec("RE.deleteBackward();");
    }

    /**
     * 切换选中文字（或之后输入的文字）的加粗。
     */
    public void setBold() {
        exec("RE.setBold();");
    }

    /**
     * 选中文字（或之后输入的文字）的颜色，color 为 ARGB 颜色值，透明度不起作用。
     */
    public void setTextColor(int color) {
        // Masking drops the alpha byte: 0x80FF0000 becomes #FF0000.
        String hex = String.format("#%06X", 0xFFFFFF & color);
        exec("RE.setTextColor(" + quote(hex) + ");");
    }

    /**
     * false 时只显示内容，不能编辑。
     */
    public void setInputEnabled(boolean inputEnabled) {
        // The boolean is concatenated as the JS literal true or false.
        exec("RE.setInputEnabled(" + inputEnabled + ");");
    }

    /**
     * 让编辑区获得焦点，光标回到上次的位置（没有则在末尾）。
     */
    public void focusEditor() {
        // requestFocus gives the WebView view focus first, and the script then puts the caret back
        // inside the editor.
        requestFocus();
        exec("RE.focus();");
    }

    public void clearFocusEditor() {
        exec("RE.blur();");
    }
}
