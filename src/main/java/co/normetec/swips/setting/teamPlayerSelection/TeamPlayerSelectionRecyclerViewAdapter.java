/*
 * Adapter for the team or player selection list, built on the tutorial league adapter, which
 * supplies the items, context, app language and typeface used here. Rows whose Info has id and
 * sport both 0 get a suggestion layout. Every other row gets a team layout scaled to the display
 * and is bound with a following flag. That flag comes from followingInfo, a list of Info ids:
 * setFollowingInfoList fills it, updateFollowingInfoList toggles one id in it, and
 * updateFollowingListForPost reduces it to a single id, each refreshing the affected rows.
 */
package co.normetec.swips.setting.teamPlayerSelection;

import android.content.Context;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import co.normetec.domain.entities.timeInvariant.Info;
import co.normetec.swips.R;
import co.normetec.swips.tutorials.tu03LeagueSelection.TutorialsLeagueRecyclerViewAdapter;
import co.normetec.swips.utils.UtilFuncs;

import com.crashlytics.android.Crashlytics;

import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

public class TeamPlayerSelectionRecyclerViewAdapter extends TutorialsLeagueRecyclerViewAdapter {
    /**
     * Ids of the Info items shown as followed. A row counts as followed when its id appears here,
     * found by a linear scan on each bind.
     */
    private List<Integer> followingInfo;
    private int infoType;
    private boolean excludeImage;
    private int notiPref;
    private int themeType;
    private float heightRatio;
    private float widthRatio;
    private float density;
    private float textRatio;
    private Typeface regular;
    private Typeface bold;
    private Context context;
    private long start;
    private long end;

    private static final int VIEWTYPE_SUGGEST = 0;
    private static final int VIEWTYPE_TEAM_OR_PLAYER = 1;

    @Override
    public int getItemViewType(int position) {
        Info info = getItem(position);

        // An item with both id and sport set to 0 stands for the suggestion row
        if (info.getId() == 0 && info.getSport() == 0) {
            return VIEWTYPE_SUGGEST;
        } else {
            return VIEWTYPE_TEAM_OR_PLAYER;
        }
    }

    public TeamPlayerSelectionRecyclerViewAdapter(Context context, Typeface regular, Typeface bold, int infoType, int notiPref, boolean excludeImage, Display display, int themeType) {
        super(context, regular, bold, notiPref, display);
        this.context = context;
        this.bold = bold;
        this.regular = regular;
        this.infoType = infoType;
        this.notiPref = notiPref;
        this.excludeImage = excludeImage;
        this.themeType = themeType;
        // Display height and width are divided by 640 and 360, and the text ratio is width ratio
        // over density. For example, a display 1080 wide with density 3.0 gives widthRatio 3.0 and
        // textRatio 1.0, so team names are set at 14 dip.
        this.heightRatio = UtilFuncs.getDisplayHeight(display) / 640.f;
        this.widthRatio = UtilFuncs.getDisplayWidth(display) / 360.f;
        this.density = UtilFuncs.getDisplayDensity(display);
        this.textRatio = (widthRatio / density);
        followingInfo = new ArrayList<Integer>();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        try {
            View v;
            LayoutInflater vi = (LayoutInflater) parent.getContext()
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            if (viewType == VIEWTYPE_SUGGEST) {
                v = vi.inflate(R.layout.item_listview_suggest, parent, false);
                final TeamPlayerSuggestionViewHolder suggestionViewHolder = new TeamPlayerSuggestionViewHolder(v, bold);

                // infoType picks the suggestion text: value 1 gets one string, and any other value
                // gets the other.
                if (infoType == 1) {
                    suggestionViewHolder.tVSuggest.setText(context.getString(R.string.WO288));
                } else {
                    suggestionViewHolder.tVSuggest.setText(context.getResources().getString(R.string.WO289));
                }

                return suggestionViewHolder;
            }

            // infoType 21 selects a different row layout. Both layouts must contain team_name and
            // country_league_name, because those views are looked up and sized unconditionally.
            if (infoType == 21) {
                v = vi.inflate(R.layout.item_listview_team_post, parent, false);
            } else {
                v = vi.inflate(R.layout.item_listview_team, parent, false);
            }

            TextView teamName = v.findViewById(R.id.team_name);
            TextView leagueName = v.findViewById(R.id.country_league_name);
            // The cast to int truncates: with textRatio 0.9, 14 becomes 12 dip rather than 12.6.
            teamName.setTextSize(TypedValue.COMPLEX_UNIT_DIP, (int) (14 * textRatio));
            leagueName.setTextSize(TypedValue.COMPLEX_UNIT_DIP, (int) (12 * textRatio));

            TeamPlayerSelectionRecyclerViewHolder infoSelectionRecyclerViewHolder = new TeamPlayerSelectionRecyclerViewHolder(v);
            infoSelectionRecyclerViewHolder.setTypeface(getRobotoRegular());
            infoSelectionRecyclerViewHolder.setDistortImage(excludeImage, themeType);

            return infoSelectionRecyclerViewHolder;
        } catch (Exception e) {
            Crashlytics.log("TeamPlayerSelectionRecyclerViewAdapter");
            Crashlytics.logException(e);
            Timber.e(e);
            throw e;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        try {
            final Info info = getItem(position);

            boolean isFollowing = false;
            for (int following : followingInfo) {
                if (info.getId() == following) {
                    isFollowing = true;
                    break;
                }
            }
            // isFollowing is computed for every row, but only team or player rows are bound;
            // suggestion rows keep their inflated state.
            if (getItemViewType(position) == VIEWTYPE_TEAM_OR_PLAYER) {
                TeamPlayerSelectionRecyclerViewHolder infoSelectionRecyclerViewHolder = (TeamPlayerSelectionRecyclerViewHolder) viewHolder;
                infoSelectionRecyclerViewHolder.bindData(getContext(), info, isFollowing, notiPref, getAppLang(), infoType, themeType);
            }
        } catch (Exception e) {
            Crashlytics.logException(e);
            Timber.e(e);
        }
    }

    /**
     * Appends to the ids already held instead of replacing them, then redraws the whole list.
     */
    public void setFollowingInfoList(List<Integer> followingInfo) {
        this.followingInfo.addAll(followingInfo);
        notifyDataSetChanged();
    }

    /**
     * Toggles the id: a matching entry is removed and the id is not added back, while an id not
     * found is appended. With isNotified, only the first row whose Info has that id is refreshed;
     * otherwise the caller must refresh the view.
     */
    public void updateFollowingInfoList(Info info, boolean isNotified) {
        try {
            boolean isRegistered = false;
            for (int i = 0; i < followingInfo.size(); i++) {
                if (info.getId() == followingInfo.get(i)) {
                    followingInfo.remove(i);
                    isRegistered = true;
                }
            }
            if (!isRegistered) {
                followingInfo.add(info.getId());
            }

            if (isNotified) {
                for (int i = 0; i < getItemCount(); i++) {
                    if (getItem(i).getId() == info.getId()) {
                        notifyItemChanged(i);
                        break;
                    }
                }
            }
        } catch (Exception e) {
            Crashlytics.logException(e);
            Timber.e(e);
        }
    }

    /**
     * Keeps one selection: the first id held before the call is remembered, the list is cleared,
     * and the new id becomes its only entry.
     */
    public void updateFollowingListForPost(Info info, boolean isNotified) {
        // -1 marks no previous selection. The scan then refreshes the new row but keeps going to
        // the end unless some row has id -1.
        int removeId = -1;
        if (!followingInfo.isEmpty()) {
            removeId = followingInfo.get(0);
        }
        followingInfo.clear();
        followingInfo.add(info.getId());

        // Refresh both the newly selected row and the previously selected one
        boolean addNotified = false;
        boolean removeNotified = false;

        // Stops once both rows are refreshed. If the new id equals the old one, only addNotified
        // is ever set, so the whole list is scanned.
        for (int i = 0; i < getItemCount(); i++) {
            if (getItem(i).getId() == info.getId()) {
                notifyItemChanged(i);
                addNotified = true;
            } else if (getItem(i).getId() == removeId) {
                notifyItemChanged(i);
                removeNotified = true;
            }
            if (addNotified && removeNotified) {
                break;
            }
        }
    }
}
