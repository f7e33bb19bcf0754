// Stand-in for the app's backend: JSON, time and paging helpers shared by the handlers.
package server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.TimeZone;
import java.util.function.Function;

final class Wire {

    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    static final String TIME = "yyyy-MM-dd HH:mm:ss";
    static final long MINUTE = 60_000L;
    static final long DAY = 86_400_000L;
    static final int PAGE = 20;

    private Wire() {
    }

    private static SimpleDateFormat utc(String pattern) {
        SimpleDateFormat f = new SimpleDateFormat(pattern, java.util.Locale.US);
        f.setTimeZone(TimeZone.getTimeZone("UTC"));
        return f;
    }

    /** UTC "yyyy-MM-dd HH:mm:ss". */
    static String fmt(long millis) {
        return utc(TIME).format(new java.util.Date(millis));
    }

    static String fmt(long millis, String pattern) {
        return utc(pattern).format(new java.util.Date(millis));
    }

    /** Epoch millis of a UTC "yyyy-MM-dd HH:mm:ss", or -1. */
    static long parse(String s) {
        if (s == null || s.length() != TIME.length()) return -1;
        try {
            return utc(TIME).parse(s).getTime();
        } catch (ParseException e) {
            return -1;
        }
    }

    /** "+05:30" → 330, "-03:00" → -180; anything else → 0. */
    static int zoneMinutes(String z) {
        if (z == null || !z.matches("[+-]\\d{1,2}:?\\d{2}")) return 0;
        String digits = z.substring(1).replace(":", "");
        int minutes = Integer.parseInt(digits.substring(0, digits.length() - 2)) * 60 + Integer.parseInt(digits.substring(digits.length() - 2));
        return z.charAt(0) == '-' ? -minutes : minutes;
    }

    /** The local calendar day number of an instant for a zone offset in minutes. */
    static long localDay(long millis, int zone) {
        return Math.floorDiv(millis + zone * MINUTE, DAY);
    }

    static String s(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    static int i(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        if (e == null || e.isJsonNull()) return 0;
        try {
            return e.getAsInt();
        } catch (RuntimeException ex) {
            return 0;
        }
    }

    static double d(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e == null || e.isJsonNull() ? 0 : e.getAsDouble();
    }

    static JsonObject o(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e != null && e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
    }

    static JsonArray a(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e != null && e.isJsonArray() ? e.getAsJsonArray() : new JsonArray();
    }

    static JsonElement json(Object v) {
        if (v == null) return JsonNull.INSTANCE;
        if (v instanceof JsonElement) return (JsonElement) v;
        if (v instanceof Number) return new JsonPrimitive((Number) v);
        if (v instanceof Boolean) return new JsonPrimitive((Boolean) v);
        if (v instanceof Collection) return arr((Collection<?>) v);
        return new JsonPrimitive(String.valueOf(v));
    }

    /** obj("id", 1, "name", "x") */
    static JsonObject obj(Object... keyValues) {
        JsonObject o = new JsonObject();
        for (int k = 0; k + 1 < keyValues.length; k += 2) o.add((String) keyValues[k], json(keyValues[k + 1]));
        return o;
    }

    static JsonObject put(JsonObject o, Object... keyValues) {
        for (int k = 0; k + 1 < keyValues.length; k += 2) o.add((String) keyValues[k], json(keyValues[k + 1]));
        return o;
    }

    static JsonArray arr(Collection<?> items) {
        JsonArray a = new JsonArray();
        for (Object v : items) a.add(json(v));
        return a;
    }

    static JsonObject copy(JsonObject o) {
        return o.deepCopy();
    }

    static List<JsonObject> list(JsonArray a) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : a) if (e.isJsonObject()) out.add(e.getAsJsonObject());
        return out;
    }

    /** "47,87" → {47, 87}; blanks and junk are skipped. */
    static Set<Integer> ids(String csv) {
        Set<Integer> out = new LinkedHashSet<>();
        if (csv == null) return out;
        for (String p : csv.split(",")) {
            try {
                if (!p.trim().isEmpty()) out.add(Integer.parseInt(p.trim()));
            } catch (NumberFormatException e) {
                // skip
            }
        }
        return out;
    }

    /** Splits "a;b;c" into exactly n parts (missing ones are ""). */
    static String[] slots(String path, int n) {
        String[] raw = path == null ? new String[0] : path.split(";", -1);
        String[] out = new String[n];
        for (int k = 0; k < n; k++) out[k] = k < raw.length ? raw[k].trim() : "";
        return out;
    }

    static int parseInt(String s, int fallback) {
        try {
            return Integer.parseInt(s.trim());
        } catch (RuntimeException e) {
            return fallback;
        }
    }

    /**
     * One page of items around a cursor, by the time that timeOf gives. Backward (asc false):
     * strictly before the cursor, newest first. Forward: strictly after it, oldest first.
     */
    static <T> List<T> page(Collection<T> items, Function<T, Long> timeOf, long cursor, boolean asc, int size) {
        List<T> picked = new ArrayList<>();
        for (T t : items) {
            long at = timeOf.apply(t);
            if (asc ? at > cursor : at < cursor) picked.add(t);
        }
        Comparator<T> byTime = Comparator.comparing(timeOf);
        picked.sort(asc ? byTime : byTime.reversed());
        return picked.size() > size ? new ArrayList<>(picked.subList(0, size)) : picked;
    }
}
