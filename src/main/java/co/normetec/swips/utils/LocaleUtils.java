/*
 * Resolves, normalizes, applies and persists the app language. Values from the "Language"
 * preference pass through extractAppropriateLangAbbreviation, which maps anything outside six
 * fixed codes to "en", before updateAppLanguage writes that locale into the Resources
 * configuration. The device-locale readers consult that same configuration, so after
 * updateAppLanguage runs they report the applied locale instead of the system one.
 */
package co.normetec.swips.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.util.DisplayMetrics;

import com.crashlytics.android.Crashlytics;

import java.util.Locale;

import timber.log.Timber;

public class LocaleUtils {

    public static String getDeviceLocaleCountryCode(Context context) {
        // Above API N the first entry of the configuration's locale list is used, and otherwise
        // the deprecated single locale field; any failure returns an empty string.
        try {
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.N) {
                return context.getResources().getConfiguration().getLocales().get(0).getCountry();
            } else {
                return context.getResources().getConfiguration().locale.getCountry();
            }
        } catch (Exception e) {
            return "";
        }
    }

    public static String getDeviceLocaleLangCode(Context context) {
        try {
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.N) {
                return context.getResources().getConfiguration().getLocales().get(0).getLanguage();
            } else {
                return context.getResources().getConfiguration().locale.getLanguage();
            }
        } catch (Exception e) {
            return "en";
        }
    }

    public static String getAppLangStoredInPref(SharedPreferences rawPrefs, Context context) {

        try {
            // The device language is the default when nothing is stored. A stored value may be a
            // comma list, so only its trimmed first entry is kept, e.g. "pt, en" gives "pt" and
            // "in" gives "id".
            String langInPrefAugmented = rawPrefs.getString("Language", getDeviceLocaleLangCode(context));

            if (langInPrefAugmented == null || langInPrefAugmented.equals("") || (langInPrefAugmented.isEmpty()))
                langInPrefAugmented = "en";
            String[] holder = langInPrefAugmented.split(",");
            return extractAppropriateLangAbbreviation(holder[0].trim());
        } catch (Exception e) {
            // Failures such as a non-String value under "Language" go to Crashlytics and fall back
            // to "en".
            Crashlytics.logException(e);
            return "en";
        }
    }

    public static String updateAppLanguage(Context context, String langAbbr) {

        // Returns the normalized code actually applied, e.g. "fr" applies and returns "en".
        String augLangAbbr = extractAppropriateLangAbbreviation(langAbbr);
        Locale locale = new Locale(augLangAbbr);

        //as it turns out, simply setting the properties of app/libs do not really translate the strings at runtime. actually have to set the properties of the RESOURCES object
        Resources resources = context.getResources();
        DisplayMetrics metrics = resources.getDisplayMetrics();
        Configuration conf = resources.getConfiguration();
        // Configuration.setLocale exists only from API 17, so older versions assign the public
        // locale field directly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            conf.setLocale(locale);
        } else {
            conf.locale = locale;
        }
        resources.updateConfiguration(conf, metrics);
        return augLangAbbr;
    }

    public static void saveLanguageToPref(SharedPreferences rawPrefs, String langAbbr){
        if(rawPrefs == null || langAbbr == null || (langAbbr.isEmpty() || langAbbr.equals(""))){
            return;
        } else {
            // commit writes synchronously and reports success; only when it returns false is the
            // same value queued again with apply. The raw langAbbr is stored without
            // normalization.
            if (!rawPrefs.edit().putString("Language", langAbbr).commit())
                rawPrefs.edit().putString("Language", langAbbr).apply();
        }
    }

    /**
     * Only en, id, th, ko, pt and vi pass through; "in", the legacy code Java's Locale uses for
     * Indonesian, becomes "id", and null or anything else becomes "en".
     */
    public static String extractAppropriateLangAbbreviation(String langtt) {

        if (langtt == null) {
            return "en";
        } else if (langtt.equals("in")) {
            return "id";
        } else if (langtt.equals("en") || langtt.equals("id") || langtt.equals("th") || langtt.equals("ko") || langtt.equals("pt") || langtt.equals("vi")) {
            return langtt;
        } else {
            return "en";
        }
    }

    public static boolean checkIfLanguageCorrect(SharedPreferences rawPrefs, Context context){

        boolean blokIsLang = false; //holds the boolean return value

        String langInPref = "en";
        try{
            // Only the first two characters of the stored value are compared, lowercased; a value
            // shorter than two characters or a null prefs object falls back to "en".
            langInPref = rawPrefs.getString("Language","en").substring(0,2).toLowerCase();
        } catch (Exception e){
            Timber.d("pastCurLang"+"langInPref: "+e.toString());
            langInPref = "en";
        }
        try {
            String langInApp = "en";
            try {
                langInApp = LocaleUtils.getDeviceLocaleLangCode(context).trim().toLowerCase();
                langInApp = LocaleUtils.extractAppropriateLangAbbreviation(langInApp);
            } catch (Exception e) {
                Timber.d("pastCurLang"+"langInApp: "+e.toString());
                langInApp = "en";
            }

            // True only when the key exists and matches the normalized device language, e.g.
            // stored "ko,en" against device "ko"; an absent key is false even when the device
            // language is "en".
            if (rawPrefs.contains("Language") && langInPref.equals(langInApp)) {
                blokIsLang = true;
            } else {
                blokIsLang = false;
            }
            Timber.d("pastCurLang"+"curLang: "+langInApp+"langInPref: "+langInPref);
        } catch (Exception e){

            blokIsLang = false;
        }
        return blokIsLang;
    }

}
