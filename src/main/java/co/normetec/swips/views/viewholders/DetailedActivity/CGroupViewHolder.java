/*
 * Recycler row with one text view that shows a group header. Callers style it through the setters
 * and then fill it with one of the two bindData overloads. The PlStatHeaderTitle overload also
 * sets up a row click. For league categories that Utils reports as searchable, the click asks the
 * hosting DetailedActivity to open a detail screen for that league; for other categories it clears
 * the click.
 */
package co.normetec.swips.views.viewholders.DetailedActivity;

import android.app.Activity;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import co.normetec.data.utils.Utils;
import co.normetec.swips.R;
import co.normetec.swips.adapters.StartDetailedActivityEvent;
import co.normetec.swips.details.DetailedActivity;
import co.normetec.swips.details.nonmatch.playerStats.PlStatHeaderTitle;

import timber.log.Timber;

public class CGroupViewHolder extends RecyclerView.ViewHolder {
    TextView typeCGroupText;


    /**
     * The text view is looked up once here, so rebinding a recycled row does not repeat
     * findViewById.
     */
    public CGroupViewHolder(View itemView) {
        super(itemView);
        typeCGroupText = (TextView) itemView.findViewById(R.id.typeCGroupText);
    }

    public void setTypeface(Typeface typefaceRegular) {
        typeCGroupText.setTypeface(typefaceRegular);
    }

    public void setTextColor(int color) {
        typeCGroupText.setTextColor(color);
    }

    /**
     * Although the parameter is named sp, the unit passed is DIP, so the size does not follow the
     * system font-scale setting.
     */
    public void setTextSize(float sp) {
        typeCGroupText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, sp);
    }

    public void bindData(Activity activity, PlStatHeaderTitle title) {
        typeCGroupText.setText(title.getString());

        // Each bind either sets or removes the listener, because a recycled holder would otherwise
        // keep the click of the row it last showed.
        if (Utils.isOneOfTheSearchableLeagueCategories(title.getLeagueCategory())) {
            itemView.setOnClickListener(view -> {
                Timber.d("%sCGroupViewHolder.class", "CLICK EVENT!! ");
                // The click does nothing when the activity is not a DetailedActivity. The event
                // takes the league id, sport type and league category from the title; its other
                // arguments are fixed.
                if (activity instanceof DetailedActivity) {
                    ((DetailedActivity) activity).startDetailedActivity(
                            new
                                    StartDetailedActivityEvent(title.getLeagueId(), 0, title.getSportType(), 106, true, "abc", title.getLeagueCategory())
                    );
                }
            });
        } else {
            itemView.setOnClickListener(null);
        }
    }

    /**
     * This overload sets only text and colour and leaves in place any click listener that the
     * other overload set on this holder earlier.
     */
    public void bindData(String string, int color) {
        typeCGroupText.setText(string);
        typeCGroupText.setTextColor(color);
    }
}
