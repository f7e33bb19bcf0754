/*
 * Lists the navigation choices in the search popup for one league, team or player and turns a
 * tapped row into a detailed-page request. The owning row calls updateInfo and then setChoices;
 * onBindViewHolder shows menuNames by position, and getItemIdentifier maps a row index to a page
 * identifier according to the info type. A negative identifier, used for a team's first two rows,
 * sends info type 5 with the row position instead. Holders record the TextViews of the first two
 * rows so greyTextUnavailableDates can recolor them.
 */
package co.normetec.swips.setting.search;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import co.normetec.data.utils.Utils;
import co.normetec.domain.entities.timeInvariant.Info;
import co.normetec.domain.entities.timeInvariant.Team;
import co.normetec.swips.R;
import co.normetec.swips.adapters.StartDetailedActivityEvent;
import co.normetec.swips.utils.GUIUtilFuncs;

import com.crashlytics.android.Crashlytics;

import timber.log.Timber;

public class SearchResultNavigationRecyclerViewAdapter extends RecyclerView.Adapter<SearchResultNavigationRecyclerViewAdapter.SimpleViewHolder> {
    SearchActivity searchActivity;
    LayoutInflater inflater;
    Typeface robotoBold, regular;
    Info info;
    /**
     * arrayType is a copy of the info type that getItemIdentifier branches on; currentItemIndex is
     * the search row position the popup belongs to.
     */
    int arrayType, currentItemIndex;
    boolean isNationalTeam;
    String[] menuNames;
    String category_cd;
    /**
     * Shared by all holders of this adapter and set only when rows 0 and 1 are bound, so both stay
     * null until then.
     */
    TextView firstView, secondView;

    public SearchResultNavigationRecyclerViewAdapter(SearchActivity searchActivity, Typeface robotoBold, Typeface regular, int itemIndex, String category_cd) {
        this.searchActivity = searchActivity;
        this.robotoBold = robotoBold;
        this.regular = regular;
        inflater = (LayoutInflater) searchActivity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.currentItemIndex = itemIndex;
        this.category_cd = category_cd;
    }

    /**
     * Must be called before rows are clicked, since the click handlers and getItemIdentifier read
     * info and arrayType.
     */
    public void updateInfo(Info info) {
        this.info = info;
        arrayType = info.getInfoType();
        isNationalTeam = false;
        if (info.getInfoType() == 1) {
            isNationalTeam = (((Team) info).getIs_national() > 0) ? true : false;
        }
        notifyDataSetChanged();
    }

    public void setChoices(String[] menuNames) {
        this.menuNames = menuNames;
    }

    @Override
    public SimpleViewHolder onCreateViewHolder (ViewGroup parent, int viewType) {

        // Any inflation failure is logged to Crashlytics and Timber and then rethrown, so the
        // caller still sees the exception.
        try {

            View v = inflater.inflate(R.layout.item_recyclerview_searchpopup, parent, false);
            SimpleViewHolder simpleViewHolder = new SimpleViewHolder(v);
            simpleViewHolder.setTypeface(regular);

            return simpleViewHolder;

        } catch (Exception e) {

            Crashlytics.log("SearchResultNavigationRecyclerViewAdapter");
            Crashlytics.logException(e);
            Timber.e(e);
            throw e;

        }

    }

    @Override
    public void onBindViewHolder (SimpleViewHolder holder, int position) {

        holder.bindData(searchActivity, menuNames[position], position, currentItemIndex);

    }

    @Override
    public int getItemCount() {
        // Reports no rows until setChoices supplies an array.
        return (menuNames == null) ? 0 : menuNames.length;
    }

    /* --------------------------------------------------------------- */
    /* ------------------ START OF INNER CLASS DEF ------------------- */
    /* --------------------------------------------------------------- */
    // Provide a reference to the views for each data item
// Complex data items may need more than one view per item, and
// you provide access to all the views for a data item in a view holder

    public class SimpleViewHolder extends RecyclerView.ViewHolder {

        View view;
        TextView text1;

        public SimpleViewHolder(View view) {
            super(view);
            text1 = (TextView) view.findViewById(R.id.searchText);
            this.view = view;
        }

        public void setTypeface(Typeface typeface) {
            text1.setTypeface(typeface);
        }

        public void bindData(
            Context context, String menuName, int position, int currentItemIndex) {

            // Remember the first two rows so they can be greyed out later
            switch (position) {
                case 0:
                    firstView = text1;
                    break;

                case 1:
                    secondView = text1;
                    break;

                default:
            }

            text1.setText(menuName);

            view.setOnClickListener(menuContentView -> {

                // Nonnegative identifiers open that page directly; for a team, rows 0 and 1 map to
                // -1 and -2 and instead send info type 5 with position 0 or 1.
                if (getItemIdentifier(position) >= 0) {

                    searchActivity.startDetailedActivity(new StartDetailedActivityEvent(info.getId(), info.getInfoType(), info.getSport(), getItemIdentifier(position), false, category_cd, info.getLeagueCategory()));

                } else {

                    searchActivity.startDetailedActivity(new StartDetailedActivityEvent(info.getId(), 5, info.getSport(), position, false, category_cd, info.getLeagueCategory()));

                }

            });
        }

    }

    /* --------------------------------------------------------------- */
    /* ------------------- END OF INNER CLASS DEF -------------------- */
    /* --------------------------------------------------------------- */

    public int getItemIdentifier(int index) {

        // Examples: a league in one of the listed categories maps index 1 to page 1, other leagues
        // map it to 2; a team maps 0 to -1, 1 to -2, 2 to 1 and 3 to 2; any other type doubles the
        // index, so 1 becomes 2.
        if (arrayType == 0) {

            if (Utils.isOneOfTheFootballLeagueCategoriesWithFTNVTabDetailedPage(info.getLeagueCategory())
                    || Utils.isOneOfTheFootballLeagueCategoriesWithFTTabDetailedPage(info.getLeagueCategory())
                    || Utils.isOneOfTheBasketballLeagueCategoriesWithFTTabDetailedPage(info.getLeagueCategory())
                    || Utils.isOneOfTheBaseballLeagueCategoriesWithFTTabDetailedPage(info.getLeagueCategory())) { // creates grid from 0~F-1

                return index;

            } else { // creates grid from 1~F

                return index + 1;
            }
        } else if (arrayType == 1) {
            if (index == 0) {
                // -1 Indicates the first Line.
                return -1;

            } else if (index == 1) {
                // -2 Indicates the second Line.
                return -2;

            } else {
                return index - 1;
            }
        }

        return index * 2;
    }

    public void greyTextUnavailableDates(int dateDiff, int themeType) {

        // dateDiff 0 greys the first row and 1 the second; nothing happens if that row has not
        // been bound yet, and postInvalidate asks for a redraw.
        if ((dateDiff == 0) && (firstView != null)) {

            firstView.setTextColor(GUIUtilFuncs.getTextColorSecondary(searchActivity, themeType));
            firstView.postInvalidate();

        } else if ((dateDiff == 1) && (secondView != null)) {

            secondView.setTextColor(GUIUtilFuncs.getTextColorSecondary(searchActivity, themeType));
            secondView.postInvalidate();

        }

    }

}
