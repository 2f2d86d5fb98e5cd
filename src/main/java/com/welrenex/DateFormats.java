package com.welrenex;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Collection;

/**
 * Shared date formats and string helpers.
 */
public final class DateFormats {
    
    /**
     * Date/time formatter.
     */
    public static DateFormat dateTimeFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.S");
    
    /**
     * Date formatter.
     */
    public static DateFormat dateFormat = new SimpleDateFormat("MM-dd-yyyy");

    /**
     * Month/day and hours:minutes only, with no year.
     */
    public static DateFormat shortDateFormat= new SimpleDateFormat("MM/dd HH:mm");  

    /**
     * Joins the iterable collection of objects into string using separator.
     *
     * @param items     Iterable collection of objects.
     * @param separator Separator.
     * @return Joined string.
     */
    public static String join(final Collection<?> items, final String separator) {
        final StringBuilder sb = new StringBuilder();
        
        for (final Object item : items) {
            // Every item gets a trailing separator, trimmed after the loop. A null item throws
            // here, unlike the array version, which appends "null".
            sb.append(item.toString()).append(separator);
        }
        // Only the final separator is cut, e.g. [a, b] with ", " gives "a, b". An empty collection
        // gives "".
        return items.size() == 0 ? "" : sb.substring(0, sb.lastIndexOf(separator));
    }

    public static String join(final Object[] items, final String separator) {
        final StringBuilder sb = new StringBuilder();

        for (final Object item : items) {
            sb.append(String.valueOf(item)).append(separator);
        }
        return items.length == 0 ? "" : sb.substring(0, sb.lastIndexOf(separator));
    }
    
    /**
     * Check for string blankness.
     *
     * @param rawStr String to check.
     * @return {@code true} If string is blank(empty).
     */
    public static boolean isBlank(final String rawStr) {
        // Null and whitespace-only strings both count as blank.
        return rawStr == null || rawStr.trim().length() == 0;
    }

    public static boolean isEmpty(final String rawStr) {
        return rawStr == null || rawStr.length() == 0;
    }

    /** Content that is null or only whitespace has nothing to render. */
    public static boolean isEmptyContent(final String content) {
        return isBlank(content);
    }

}
