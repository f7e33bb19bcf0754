/*
 * Supplies the rows of a single-choice settings list for one of three kinds: alarm frequency,
 * theme, or image usage (used for any other preference code). The constructor picks the row labels
 * and descriptions from the preference code. getItemViewType turns the same code into one view
 * type for every row, so onCreateViewHolder and onBindViewHolder always use matching holder
 * classes. currentChoice and themeType are the shared state. setCurrentChoice and updateTheme
 * change them and rebind every row, so the row whose position equals currentChoice is drawn as
 * selected and all rows follow the theme.
 */
package co.normetec.swips.setting.changePreference;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import co.normetec.swips.R;
import co.normetec.swips.setting.changePreference.viewholder.ChangeAlarmPreferenceViewHolder;
import co.normetec.swips.setting.changePreference.viewholder.ChangeDataLevelPreferenceViewHolder;
import co.normetec.swips.setting.changePreference.viewholder.ChangeLangPreferenceViewHolder;

import com.crashlytics.android.Crashlytics;

import timber.log.Timber;

public class ChangeAlarmDataLevelPreferenceRecyclerViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Values returned by getItemViewType; each adapter returns just one of them, so a single list
     * never mixes holder classes.
     */
    public static final int VIEWTYPE_ALARM = 0;
    public static final int VIEWTYPE_IMAGEUSAGE = 1;
    public static final int VIEWTYPE_THEME = 2;


    Context context;
    LayoutInflater inflater;
    Typeface robotoBold;
    Typeface regular;
    String[] choices;
    /**
     * Preference code from ChangePreferenceActivity, fixed at construction; it decides the
     * strings, row count, view type and the holder cast used when binding.
     */
    int preferenceType;
    String[] descriptions;
    /**
     * Position of the selected row, compared with each position at bind time; it stays 0 until
     * setCurrentChoice is called.
     */
    int currentChoice;
    /**
     * Theme value handed to every holder kind at bind time, so changing it and rebinding restyles
     * the rows.
     */
    int themeType;

    public ChangeAlarmDataLevelPreferenceRecyclerViewAdapter(Context context, Typeface robotoBold, Typeface regular, int preference, int themeType) {
        this.context = context;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        preferenceType = preference;
        this.robotoBold = robotoBold;
        this.regular = regular;
        this.themeType = themeType;

        // Only ALARMFREQUENCY and THEME are tested here; every other code, IMAGEUSAGE included,
        // takes the last branch.
        if (preferenceType == ChangePreferenceActivity.ALARMFREQUENCY) {
            choices = new String[3];
            descriptions = new String[3];
            choices[0] = context.getString(R.string.WO019);
            choices[1] = context.getString(R.string.WO016);
            choices[2] = context.getString(R.string.WO018);

            descriptions[0] = context.getString(R.string.FS012);
            descriptions[1] = context.getString(R.string.FS011);
            descriptions[2] = context.getString(R.string.WO020);

        } else if (preferenceType == ChangePreferenceActivity.THEME) {
            choices = new String[2];
            descriptions = new String[2];
            choices[0] = context.getResources().getString(R.string.WO423);
            choices[1] = context.getResources().getString(R.string.WO424);

            // The theme branch of onBindViewHolder never reads descriptions, so these entries only
            // fill the array.
            descriptions[0] = "";
            descriptions[1] = "";

        } else {
            choices = new String[2];
            descriptions = new String[3];

            // Two rows for image usage; getItemCount returns 2 for this code, so positions 0 and 1
            // are the ones bound.
            choices[0] = context.getString(R.string.WO016);
            choices[1] = context.getString(R.string.WO015);

            descriptions[0] = context.getString(R.string.FS010);
            descriptions[1] = context.getString(R.string.FS009);
            descriptions[2] = context.getString(R.string.WO017);

        }
    }

    /**
     * Called when a new theme is picked while the list is shown; rebinding every row lets each
     * holder restyle itself from the new value.
     */
    public void updateTheme(int themeType) {
        this.themeType = themeType;
        notifyDataSetChanged();
    }

    /**
     * The activity passes the stored preference value, so the stored level doubles as the row
     * position: a stored 1 marks row 1. Rebinding all rows also clears the mark on the row chosen
     * before.
     */
    public void setCurrentChoice(int choice) {
        currentChoice = choice;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView;

        // Any failure while inflating or building a holder is logged to Crashlytics and Timber,
        // and rethrown.
        try {
            // viewType comes from getItemViewType, so only one of these branches is ever taken for
            // a given adapter.
            if (viewType == VIEWTYPE_IMAGEUSAGE) {
                itemView = inflater.inflate(R.layout.item_recyclerview_setting_imageusage, parent, false);

                ChangeDataLevelPreferenceViewHolder changeDataLevelPreferenceViewHolder = new ChangeDataLevelPreferenceViewHolder(itemView);

                changeDataLevelPreferenceViewHolder.setTypeface(robotoBold, regular);
                return changeDataLevelPreferenceViewHolder;
            } else if (viewType == VIEWTYPE_THEME) {
                itemView = inflater.inflate(R.layout.item_recyclerview_b1_setting_basic, parent, false);

                // Theme rows reuse the language row holder and its basic layout instead of a
                // dedicated holder.
                ChangeLangPreferenceViewHolder changeLangPreferenceViewHolder = new ChangeLangPreferenceViewHolder(itemView);

                changeLangPreferenceViewHolder.setTypeface(regular);
                return changeLangPreferenceViewHolder;

            } else {
                itemView = inflater.inflate(R.layout.item_recyclerview_a_setting_alarm, parent, false);

                ChangeAlarmPreferenceViewHolder changeLangPreferenceViewHolder = new ChangeAlarmPreferenceViewHolder(itemView);

                // The alarm holder gets themeType here at creation and again at bind time; the
                // other holders get it at bind time.
                changeLangPreferenceViewHolder.setTypeface(robotoBold, regular, themeType);
                return changeLangPreferenceViewHolder;
            }

        } catch (Exception e) {
            Crashlytics.log("ChangeAlarmDataLevelPreferenceRecyclerViewAdapter");
            Crashlytics.logException(e);
            Timber.e(e);
            throw new RuntimeException(e);
        }

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast must match the holder created in onCreateViewHolder; both methods branch on
        // preferenceType, so they agree.
        if (preferenceType == ChangePreferenceActivity.ALARMFREQUENCY) {
            ChangeAlarmPreferenceViewHolder changeAlarmPreferenceViewHolder = (ChangeAlarmPreferenceViewHolder) holder;
            changeAlarmPreferenceViewHolder.setTypeface(robotoBold, regular, themeType);
            // Selection is worked out per row: with currentChoice 2, only the row at position 2
            // receives true.
            changeAlarmPreferenceViewHolder.bindData(context, choices[position], descriptions[position], position, preferenceType, currentChoice == position);
        } else if (preferenceType == ChangePreferenceActivity.THEME) {

            ChangeLangPreferenceViewHolder changeThemePreferenceViewHolder = (ChangeLangPreferenceViewHolder) holder;
            changeThemePreferenceViewHolder.setThemeType(themeType);
            // Theme rows pass no description; the selected flag is position == currentChoice.
            changeThemePreferenceViewHolder.bindThemedata(context, choices[position], position, false, position == currentChoice, false);


        } else {
            ChangeDataLevelPreferenceViewHolder changeDataLevelPreferenceViewHolder = (ChangeDataLevelPreferenceViewHolder) holder;
            // Unlike the alarm holder, this holder receives the theme as a bind argument rather
            // than through setTypeface.
            changeDataLevelPreferenceViewHolder.bindData(context, choices[position], descriptions[position], position, preferenceType, currentChoice == position, themeType);


        }
    }

    @Override
    public int getItemCount() {
        // onBindViewHolder indexes choices by position, so these counts must equal the choices
        // lengths set in the constructor: three for alarm frequency, two for the others.
        if (preferenceType == ChangePreferenceActivity.ALARMFREQUENCY) {
            return 3;
        } else {
            return 2;
        }
    }

    @Override
    public int getItemViewType(int position) {
        // The type depends only on preferenceType, never on position.
        if (preferenceType == ChangePreferenceActivity.ALARMFREQUENCY) {
            return VIEWTYPE_ALARM;
        } else if (preferenceType == ChangePreferenceActivity.THEME) {
            return VIEWTYPE_THEME;
        } else {
            return VIEWTYPE_IMAGEUSAGE;
        }

    }
}
