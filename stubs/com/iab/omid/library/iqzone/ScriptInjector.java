// Stand-in for the IAB Open Measurement SDK (iqzone build): script injection into ad HTML.
package com.iab.omid.library.iqzone;

public final class ScriptInjector {

    /** The script as the head's first element (or the document's, when it has no head). */
    public static String injectScriptContentIntoHtml(String script, String html) {
        if (script == null || html == null) throw new IllegalArgumentException("script and html are required");
        String tag = "<script type=\"text/javascript\">" + script + "</script>";
        java.util.regex.Matcher head = java.util.regex.Pattern.compile("<head[^>]*>", java.util.regex.Pattern.CASE_INSENSITIVE).matcher(html);
        return head.find() ? html.substring(0, head.end()) + tag + html.substring(head.end()) : tag + html;
    }
}
