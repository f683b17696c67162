package com.example.yyq.utils;

public class HtmlFormat {

    /**
     * Wraps an HTML fragment in a page sized to the phone's width, with images shrunk to fit.
     */
    public static String getNewContent(String html) {
        return "<html><head><meta name=\"viewport\" content=\"width=device-width, initial-scale=1\">"
                + "<style>img{max-width:100%;height:auto;}</style></head><body>"
                + html + "</body></html>";
    }
}
