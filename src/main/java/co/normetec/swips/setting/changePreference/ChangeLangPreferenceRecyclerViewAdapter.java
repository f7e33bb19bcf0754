/*
 * Lists every language in the languages string array and marks the ones held in the
 * comma-separated "Language" preference. markChosenChoices rereads that preference, rebuilds the
 * marked and locked flags, and rebinds. The activity calls it after each save so the list follows
 * the stored value. In single-select mode only the first stored entry is read; in multi-select
 * mode every entry is. onBindViewHolder hands each row its label and its two flags.
 */
package co.normetec.swips.setting.changePreference;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import co.normetec.swips.R;
import co.normetec.swips.setting.changePreference.viewholder.ChangeLangPreferenceViewHolder;
import co.normetec.swips.utils.UtilFuncs;

import com.crashlytics.android.Crashlytics;

import java.util.Arrays;

import timber.log.Timber;

public class ChangeLangPreferenceRecyclerViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    int appLangPos = -1;
    int newsLangPos[];

    /**
     * True on the news language page and false on the app language page; it limits how many stored
     * entries markChosenChoices reads and is passed on to every row.
     */
    boolean multipleSelectable;
    /**
     * Indexed like choices: true where that language occurs in the stored list.
     */
    boolean markThisChoice[];
    /**
     * Indexed like choices; set by markChosenChoices and passed to the row holder.
     */
    boolean untouchables[];
    String appLang;
    String newsLang;

    Context context;
    LayoutInflater inflater;
    Typeface robotoBold;
    Typeface regular;
    /**
     * Display names from R.array.languages; the activity indexes the same array with the event's
     * infoType, so a row position and its language stay paired.
     */
    String[] choices;
    SharedPreferences prefs;
    int themeType;

    public ChangeLangPreferenceRecyclerViewAdapter( Context context, SharedPreferences sharedPreferences, Typeface robotoBold, Typeface regular, boolean multipleSelectable, int themeType) {
        this.multipleSelectable = multipleSelectable;
        this.context = context;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        prefs = sharedPreferences;
        this.robotoBold = robotoBold;
        this.regular = regular;
        this.themeType = themeType;

        choices = context.getResources().getStringArray(R.array.languages);

        markChosenChoices();

    }

    /**
     * Both arrays are reallocated on every call, so marks left by an earlier preference value are
     * dropped before the new ones are set.
     */
    public void markChosenChoices() {
        markThisChoice = new boolean[choices.length];
        Arrays.fill(markThisChoice, false);
        untouchables = new boolean[choices.length];
        Arrays.fill(untouchables, false);

        // The first saved language is the app language and cannot be deselected.
        String[] newsLangs = prefs.getString("Language", "").split(",");
        // With two entries stored, the first one is marked and locked when matched, and the second
        // is only marked.
        newsLangPos = new int[newsLangs.length];

        for (int i = 0; i < newsLangs.length; i++) {

            // Each stored entry goes through UtilFuncs.getLanguageFullName so it can be compared
            // with the display names in choices.
            String newsLangFullName = UtilFuncs.getLanguageFullName(newsLangs[i]);

            for (int j = 0; j < choices.length; j++) {
                // An entry that matches no display name marks nothing, and the loop moves on to
                // the next entry.
                if (newsLangFullName.equals(choices[j])) {
                    markThisChoice[j] = true;
                    if (i == 0) {
                        untouchables[j] = true;
                    }
                    break;
                }
            }

            // In single-select mode the outer loop stops after the first stored entry, so at most
            // one row is marked.
            if (!multipleSelectable) break;
        }

        // Rebinds every row so the new flags show at once.
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView;

        try {

            // Every row uses the same layout and holder, so no view type override is needed.
            itemView = inflater.inflate(R.layout.item_recyclerview_b1_setting_basic, parent, false);

            ChangeLangPreferenceViewHolder changeLangPreferenceViewHolder = new ChangeLangPreferenceViewHolder(itemView);
            changeLangPreferenceViewHolder.setTypeface(regular);
            // The theme is set once when the holder is created; no later call in this adapter
            // changes it.
            changeLangPreferenceViewHolder.setThemeType(themeType);
            return changeLangPreferenceViewHolder;

        } catch (Exception e) {
            Crashlytics.log("ChangeLangPreferenceRecyclerViewAdapter");
            Crashlytics.logException(e);
            Timber.e(e);
            throw new RuntimeException(e);
        }

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        ChangeLangPreferenceViewHolder changeLangPreferenceViewHolder = (ChangeLangPreferenceViewHolder) holder;
        changeLangPreferenceViewHolder.bindData(context, choices[position], position, multipleSelectable, markThisChoice[position], untouchables[position]);

    }

    @Override
    public int getItemCount() {
        // The row count follows the string array, so adding a language to the resource adds a row.
        return choices.length;
    }

}
