package co.normetec.swips;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.Configuration;
import android.content.res.Resources;

import java.util.Locale;

/**
 * Wraps a context so that its resources use the language chosen in the app, not the device's.
 */
public class MyContextWrapper extends ContextWrapper {

    public MyContextWrapper(Context base) {
        super(base);
    }

    /**
     * Returns a context whose configuration carries the given language code (e.g. "ko"). The
     * locale also becomes the default one and is applied to the given context's resources, so a
     * caller that ignores the returned context still gets the language.
     */
    public static ContextWrapper wrap(Context context, String language) {
        Locale locale = new Locale(language);
        Locale.setDefault(locale);

        Resources resources = context.getResources();
        Configuration configuration = new Configuration(resources.getConfiguration());
        configuration.setLocale(locale);
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());

        return new MyContextWrapper(context.createConfigurationContext(configuration));
    }
}
