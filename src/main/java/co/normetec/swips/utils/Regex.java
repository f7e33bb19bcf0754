package co.normetec.swips.utils;

import android.util.Patterns;

import java.util.regex.Pattern;

/**
 * Patterns for finding links in user-written text.
 */
public final class Regex {

    /**
     * A web address with or without its scheme, e.g. "https://a.co/x" or "a.co".
     */
    public static final Pattern WEB_URL_PATTERN = Patterns.WEB_URL;

    private Regex() {
    }
}
