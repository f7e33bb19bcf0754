/*
 * Turns a list of League items into selectable rows for a RecyclerView, with item changes compared
 * through the activity's leItemCallback. Each holder is set up once when created, with fonts,
 * language, the image flag and two rounded backgrounds. After that, binding only passes the
 * activity, the item and pushLevel. Errors while creating a holder are logged to Crashlytics and
 * Timber and then rethrown. Errors while binding are logged and not rethrown.
 */
package co.normetec.swips.setting.leagueSelection;

import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.ListAdapter;

import co.normetec.domain.entities.timeInvariant.League;
import co.normetec.swips.R;
import co.normetec.swips.utils.GUIUtilFuncs;

import com.crashlytics.android.Crashlytics;

import timber.log.Timber;

public class LeSeRvAdpt extends ListAdapter<League, LeSeRvVH> {

    private LayoutInflater inflater;
    private LeagueSelectionActivity activity;

    private Typeface bold;
    private Typeface regular;

    private int pushLevel;
    private String appLang;
    private boolean excludeImage;
    private int themeType;

    public static final int MODE_VISIBLE = 0;
    public static final int MODE_INVISIBLE = 1;
    public static final int LEAGUE_ITEM_EMPTY = 2;

    public LeSeRvAdpt(LeagueSelectionActivity activity, Typeface bold, Typeface regular, int pushLevel, String appLang, boolean excludeImage, int themeType) {
        // ListAdapter uses this callback to work out which rows changed when a new list is
        // submitted.
        super(LeagueSelectionActivity.leItemCallback);
        this.activity = activity;
        this.inflater = activity.getLayoutInflater();

        this.bold = bold;
        this.regular = regular;
        this.pushLevel = pushLevel;
        this.appLang = appLang;
        this.excludeImage = excludeImage;
        this.themeType = themeType;
    }

    @Override
    public LeSeRvVH onCreateViewHolder(ViewGroup parent, int viewType) {
        try {
            View view = inflater.inflate(R.layout.item_gridview_detailedleague, parent, false);

            // Density turns dp into px. For example, at density 2.625 the corner radius is 5 *
            // 2.625 = 13.125px and the stroke is (int)(2 * 2.625) = 5px, because the int cast
            // truncates.
            float dpToPx = activity.getResources().getDisplayMetrics().density;
            // The checked look uses the main theme attribute and the unchecked look uses titleBox.
            // Both share the same radius and stroke.
            Drawable checkedBackground = GUIUtilFuncs.drawRoundedRectBoundary(activity, themeType, R.attr.main, 5 * dpToPx, (int) (2 * dpToPx));
            Drawable uncheckedBackground = GUIUtilFuncs.drawRoundedRectBoundary(activity, themeType, R.attr.titleBox, 5 * dpToPx, (int) (2 * dpToPx));

            LeSeRvVH holder = new LeSeRvVH(view);
            holder.setTypeface(bold, regular, appLang);
            holder.setDistortImage(excludeImage);
            holder.setCheckedUncheckedDrawables(checkedBackground, uncheckedBackground);
            return holder;
        }
        catch (Exception e){
            Crashlytics.log("LeSeRvAdpt");
            Crashlytics.logException(e);
            Timber.e(e);
            // The exception is rethrown because this method has no holder it could return.
            throw e;
        }
    }

    @Override
    public void onBindViewHolder(LeSeRvVH holder, int position) {
        try{
            // The adapter always passes false, so emptySpace is hidden on every row. An exception
            // here is logged and not rethrown, so one failing item does not stop the other rows
            // from binding.
            holder.bindData(activity, getItem(position), pushLevel, false);
        }
        catch (Exception e){
            Crashlytics.logException(e);
        }
    }
}
