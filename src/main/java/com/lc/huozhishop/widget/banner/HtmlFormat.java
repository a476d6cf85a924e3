/*
 * Concatenates the fragment, unescaped, into a fixed page; a null fragment shows up as the text
 * "null". The body gets 8px side padding, and long words break so they stay within the width.
 */
package com.lc.huozhishop.widget.banner;

/**
 * Wraps an HTML fragment (rich text from the server) in a page that fits the WebView's width:
 * images scale down to the screen and keep their aspect ratio.
 */
public class HtmlFormat {

    public static String getNewContent(String html) {
        return "<html><head>"
                + "<meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0, user-scalable=no\">"
                + "<style>img{max-width:100%;height:auto;} body{margin:0;padding:0 8px;word-wrap:break-word;}</style>"
                + "</head><body>" + html + "</body></html>";
    }
}
