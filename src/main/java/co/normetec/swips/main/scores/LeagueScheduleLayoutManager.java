/*
 * A LinearLayoutManager that refuses vertical scrolling, so a list nested inside another scrolling
 * list leaves vertical drags to the outer list.
 */
package co.normetec.swips.main.scores;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;

public class LeagueScheduleLayoutManager extends LinearLayoutManager {

    public LeagueScheduleLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }

    public LeagueScheduleLayoutManager(Context context) {
        super(context);
    }

    @Override
    public boolean canScrollVertically() {
        //Disable vertical scrolling
        return false;
    }
}
