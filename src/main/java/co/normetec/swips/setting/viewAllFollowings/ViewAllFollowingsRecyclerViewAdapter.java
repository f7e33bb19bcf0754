/*
 * Builds one scrolling list of the user's followed leagues, teams and players in three sections,
 * each under a heading row, with an optional menu row at the top and a blank spacer row at the
 * end. The three Info lists are replaced wholesale by the update methods, each of which rebinds
 * everything. Every position first goes through adjustedPosition, so one index scheme serves both
 * layouts: with fromMainActivity the menu row is index 0, otherwise index 0 is skipped and the
 * list starts at the first heading. getItemViewType, onBindViewHolder and getItemCount all derive
 * section boundaries from the current list sizes, so they must stay in agreement.
 */
package co.normetec.swips.setting.viewAllFollowings;

import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.util.Pair;
import androidx.recyclerview.widget.RecyclerView;

import co.normetec.domain.entities.timeInvariant.Info;
import co.normetec.swips.R;
import co.normetec.swips.setting.adjustPushItems.AdjustPushItemsRecyclerViewHolderEmpty;
import co.normetec.swips.utils.GUIUtilFuncs;
import co.normetec.swips.views.viewholders.DetailedActivity.DetailedActivityBaseStringInfoViewHolder;

import com.crashlytics.android.Crashlytics;

import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

public class ViewAllFollowingsRecyclerViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    Context context;
    LayoutInflater inflater;
    Typeface bold;
    Typeface regular;
    Typeface medium;


    /**
     * View type ids returned by getItemViewType and switched on in both onCreateViewHolder and
     * onBindViewHolder; they only need to be distinct.
     */
    private static final int VIEWTYPE_COMMONMENU = 1;
    private static final int VIEWTYPE_HEADINGS = 2;
    private static final int VIEWTYPE_ITEMS = 3;
    private static final int VIEWTYPE_EMPTYLAYOUT = 4;

    /**
     * Lists are held by reference as passed in and must be non-null, because getItemCount and
     * getItemViewType call size() on each of them.
     */
    List<Info> preferenceLeaguesList;
    List<Info> preferenceTeamsList;
    List<Info> preferencePlayersList;

    String appLang;
    /**
     * Phrases searched for inside the menu title so they can be coloured; onBindViewHolder picks
     * one by appLang and falls back to the English phrase for any other language code.
     */
    private static final String CHANGE_NOTIFICATION_EN = "change notification level";
    private static final String CHANGE_NOTIFICATION_ID = "mengubah tingkat pemberitahuan";
    private static final String CHANGE_NOTIFICATION_TH = "เปลี่ยนแต่ละระดับการแจ้งเตือน";
    private static final String CHANGE_NOTIFICATION_VI = "thay đổi Mức độ thông báo";
    private static final String CHANGE_NOTIFICATION_PT = "pode mudar nível de notificação";
    private static final String CHANGE_NOTIFICATION_KO = "세부 알림을 설정";

    /**
     * Handed to each item holder at creation; the holder picks its notification icon set by this
     * activity's class.
     */
    Activity activity;
    boolean fromMainActivity;
    /**
     * Image options pushed to every item holder on each bind; excludeImage is fixed at
     * construction, while imageUsageLevel can change through updateImageUsageLevel.
     */
    boolean excludeImage;
    int imageUsageLevel;
    List<Pair<String, String>> menuItems;
    String profileImageLocation;
    String userName;
    int mThemeType;

    public ViewAllFollowingsRecyclerViewAdapter(Context context, Typeface bold, Typeface medium, Typeface regular, String appLang, boolean fromMainActivity, boolean excludeImage, int imageUsageLevel, int themeType) {
        this.context = context;
        this.bold = bold;
        this.regular = regular;
        this.medium = medium;
        // The inflater is fetched once and reused for every row created.
        this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Lists start empty, so item counts and view types work before the first update call.
        preferenceLeaguesList = new ArrayList<>();
        preferenceTeamsList = new ArrayList<>();
        preferencePlayersList = new ArrayList<>();

        this.appLang = appLang;
        this.fromMainActivity = fromMainActivity;
        this.excludeImage = excludeImage;
        this.imageUsageLevel = imageUsageLevel;
        this.mThemeType = themeType;
    }

    /**
     * Refreshes raw positions 0, 1, L+2 and L+T+3, where L and T are the league and team counts.
     * In the fromMainActivity layout these are the menu row and the three headings; for example,
     * L=2 and T=1 give positions 0, 1, 4 and 6.
     */
    public void resetHeaderAndCommonMenus() {
        notifyItemChanged(0);
        notifyItemChanged(1);

        notifyItemChanged(preferenceLeaguesList.size() + 2);

        notifyItemChanged(preferenceLeaguesList.size() + 3 + preferenceTeamsList.size());
    }

    /**
     * Must be called before rows are created: onCreateViewHolder hands the current activity to
     * each new item holder, and holders created earlier keep the value they were given.
     */
    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    /**
     * Only stores the code and rebinds nothing, so rows already on screen keep the old language
     * until they are bound again.
     */
    public void switchLang(String language) {
        appLang = language;
    }

    public void updateImageUsageLevel(int newImageUsageLevel) {
        imageUsageLevel = newImageUsageLevel;
        notifyDataSetChanged();
    }

    /**
     * Replaces all three sections at once and rebinds everything, because every section boundary
     * moves with the list sizes.
     */
    public void updateAllPreferences(List<Info> preferenceLeagues, List<Info> preferenceTeams, List<Info> preferencePlayers) {
        preferenceLeaguesList = preferenceLeagues;
        preferenceTeamsList = preferenceTeams;
        preferencePlayersList = preferencePlayers;
        notifyDataSetChanged();
    }

    /**
     * A change to one list shifts the positions of all later sections, so even a one-section
     * update uses notifyDataSetChanged.
     */
    public void updateLeaguePreferences(List<Info> preferenceLeagues) {
        preferenceLeaguesList = preferenceLeagues;
        notifyDataSetChanged();
    }

    public void updateTeamPreferences(List<Info> preferenceTeams) {
        preferenceTeamsList = preferenceTeams;
        notifyDataSetChanged();
    }

    public void updatePlayerPreferences(List<Info> preferencePlayers) {
        preferencePlayersList = preferencePlayers;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;
        // Any failure while inflating is logged to Crashlytics and Timber and then rethrown, so
        // the crash still surfaces.
        try {
            switch (viewType) {
                case VIEWTYPE_COMMONMENU:
                    View menuView = inflater.inflate(R.layout.item_recyclerview_main_right_nav_common, parent, false);
                    DetailedActivityBaseStringInfoViewHolder detailedActivityViewHolderImageCommonMenu = new DetailedActivityBaseStringInfoViewHolder(menuView);
                    detailedActivityViewHolderImageCommonMenu.setTypeface(regular, regular, regular);
                    holder = detailedActivityViewHolderImageCommonMenu;
                    break;
                case VIEWTYPE_HEADINGS:
                    // Headings and items use different layouts for the main-activity list and for
                    // the standalone list.
                    View headingsView = fromMainActivity ?
                            inflater.inflate(R.layout.item_recyclerview_main_right_nav_headings, parent, false) :
                            inflater.inflate(R.layout.item_recyclerview_listall_activity_headings, parent, false);
                    ViewAllFollowingsHeaderViewHolder viewAllFollowingsHeaderViewHolder = new ViewAllFollowingsHeaderViewHolder(headingsView);
                    viewAllFollowingsHeaderViewHolder.setTypeface(context, bold, mThemeType);
                    holder = viewAllFollowingsHeaderViewHolder;
                    break;
                case VIEWTYPE_ITEMS:
                    View itemsView = fromMainActivity ?
                            inflater.inflate(R.layout.item_recyclerview_main_right_nav_items, parent, false) :
                            inflater.inflate(R.layout.item_recyclerview_listall_activity_items, parent, false);
                    ViewAllFollowingsViewHolder viewAllFollowingsViewHolder = new ViewAllFollowingsViewHolder(itemsView);
                    // The final true selects the settings drawable for the right-hand button; the
                    // notification icon may replace it on bind.
                    viewAllFollowingsViewHolder.setTypeface(context, regular, mThemeType, true);
                    viewAllFollowingsViewHolder.setActivity(activity);
                    holder = viewAllFollowingsViewHolder;
                    break;
                case VIEWTYPE_EMPTYLAYOUT:
                    View emptyLayoutView = inflater.inflate(R.layout.empty_space, parent, false);
                    holder = new AdjustPushItemsRecyclerViewHolderEmpty(emptyLayoutView);
                    break;
                // getItemViewType only returns the four ids above, so this adapter's own view
                // types never reach this branch.
                default:
                    holder = null;
            }
        } catch (Exception e) {
            Crashlytics.log("ViewAllFollowingsRecyclerViewAdapter");
            Crashlytics.logException(e);
            Timber.e(e);
            throw e;
        }

        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        int viewType = getItemViewType(position);
        switch (viewType) {
            case VIEWTYPE_COMMONMENU:
            {
                try {
                    String menuTitle;
                    // Two string resources joined by a newline; the localized phrase is expected
                    // somewhere inside this text.
                    menuTitle = context.getResources().getString(R.string.FS026) + "\n" + context.getResources().getString(R.string.FS027);
                    Spannable wordtoSpan = new SpannableString(menuTitle);
                    String changeNotificationTerm = CHANGE_NOTIFICATION_EN;
                    switch (appLang) {
                        case "id" :
                            changeNotificationTerm = CHANGE_NOTIFICATION_ID;
                            break;
                        case "vi" :
                            changeNotificationTerm = CHANGE_NOTIFICATION_VI;
                            break;
                        case "th" :
                            changeNotificationTerm = CHANGE_NOTIFICATION_TH;
                            break;
                        case "pt" :
                            changeNotificationTerm = CHANGE_NOTIFICATION_PT;
                            break;
                        case "ko" :
                            changeNotificationTerm = CHANGE_NOTIFICATION_KO;
                            break;
                    }
                    // If the phrase is not found, indexOf returns -1 and the first setSpan call
                    // throws; the catch below then leaves this row without new text.
                    int spanStart = menuTitle.indexOf(changeNotificationTerm);
                    int spanEnd = spanStart + changeNotificationTerm.length();

                    //text before the term in the primary text color
                    wordtoSpan.setSpan(new ForegroundColorSpan(GUIUtilFuncs.getTextColorPrimary(context, mThemeType)), 0, spanStart, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                    //the term itself in the main color
                    wordtoSpan.setSpan(new ForegroundColorSpan(GUIUtilFuncs.getColorMain(context, mThemeType)), spanStart, spanEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    //rest of the text in the primary text color
                    wordtoSpan.setSpan(new ForegroundColorSpan(GUIUtilFuncs.getTextColorPrimary(context, mThemeType)), spanEnd, menuTitle.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                    String menuRightText = "";

                    DetailedActivityBaseStringInfoViewHolder viewHolderCommonMenu = (DetailedActivityBaseStringInfoViewHolder) holder;
                    viewHolderCommonMenu.bindData(context, wordtoSpan, menuRightText);
                }
                catch(Exception e) {
                    e.printStackTrace();
                }

                break;
            }
            case VIEWTYPE_HEADINGS:
            {
                // Headings are told apart by their adjusted index: 1 opens the leagues, L+2 the
                // teams, and any other heading is the players heading at L+T+3. Each heading is
                // passed section number 0, 1 or 2 and whether its list is empty.
                int i = adjustedPosition(position);
                if(i == 1) {
                    ViewAllFollowingsHeaderViewHolder viewAllFollowingsViewHolder =
                            (ViewAllFollowingsHeaderViewHolder)holder;
                    viewAllFollowingsViewHolder.bindData(context, context.getResources().getString(R.string.WO027).toUpperCase(), 0, fromMainActivity, (preferenceLeaguesList.size() == 0), mThemeType);
                } else if(i == (preferenceLeaguesList.size()+2)) {
                    ViewAllFollowingsHeaderViewHolder viewAllFollowingsViewHolder =
                            (ViewAllFollowingsHeaderViewHolder)holder;
                    viewAllFollowingsViewHolder.bindData(context, context.getResources().getString(R.string.WO026).toUpperCase(), 1, fromMainActivity, (preferenceTeamsList.size() == 0), mThemeType);
                } else {
                    ViewAllFollowingsHeaderViewHolder viewAllFollowingsViewHolder =
                            (ViewAllFollowingsHeaderViewHolder)holder;
                    viewAllFollowingsViewHolder.bindData(context, context.getResources().getString(R.string.WO025).toUpperCase(), 2, fromMainActivity, (preferencePlayersList.size() == 0), mThemeType);
                }
                break;
            }
            case VIEWTYPE_ITEMS:
            {
                int i = adjustedPosition(position);
                ViewAllFollowingsViewHolder viewAllFollowingsViewHolder =
                        (ViewAllFollowingsViewHolder)holder;

                // Image settings are pushed on every bind, so a recycled holder picks up changes
                // made through updateImageUsageLevel.
                viewAllFollowingsViewHolder.setDistortImageAndImageLevel(excludeImage, imageUsageLevel);

                // Converts the adjusted index to an index inside one list by subtracting the rows
                // before it. With L=2 and T=1, index 5 is team 5-3-2=0 and index 7 is player
                // 7-4-2-1=0. The boolean marks the last row of each section.
                if(i < (preferenceLeaguesList.size()+2)) {
                    viewAllFollowingsViewHolder.bindData(context, preferenceLeaguesList.get(i-2), appLang, (i == (preferenceLeaguesList.size()+1)), false);
                } else if(i < (preferenceLeaguesList.size()+3+preferenceTeamsList.size())){
                    viewAllFollowingsViewHolder.bindData(context, preferenceTeamsList.get((i-3)-preferenceLeaguesList.size()), appLang, (i == (preferenceLeaguesList.size()+2+preferenceTeamsList.size())), false);
                } else {
                    viewAllFollowingsViewHolder.bindData(context, preferencePlayersList.get(((i-4)-preferenceLeaguesList.size())-preferenceTeamsList.size()), appLang, (i == (preferenceLeaguesList.size()+3+preferenceTeamsList.size()+preferencePlayersList.size())), false);
                }
                break;
            }
        }
    }

    @Override
    public int getItemCount() {
        //common menu (main only) + 3 headings + items + trailing empty layout
        if(fromMainActivity) {
            // With L=2, T=1 and P=3 this gives 11 rows from the main activity and 10 otherwise;
            // the extra row is the menu.
            return 1 + (3 + preferenceTeamsList.size()+preferenceLeaguesList.size()+preferencePlayersList.size()) + 1;
        } else {
            return 0 + (3 + preferenceTeamsList.size()+preferenceLeaguesList.size()+preferencePlayersList.size()) + 1;
        }
    }

    /**
     * Shifts positions up by one outside the main activity, so index 0, the menu, never comes up
     * there and all section math can assume the main-activity layout.
     */
    private int adjustedPosition(int position) {
        if(fromMainActivity)
            return position;
        else
            return position+1;
    }

    @Override
    public int getItemViewType(int position) {
        int i = adjustedPosition(position);
        // Headings are checked before the spacer test, and the spacer is matched on the raw
        // position against the last row; for example, a count of 11 makes position 10 the spacer.
        if(i == 0) {
            return VIEWTYPE_COMMONMENU;
        } else if(i == 1 || i == (preferenceLeaguesList.size()+2) || i == (preferenceLeaguesList.size()+3+preferenceTeamsList.size())){
            return VIEWTYPE_HEADINGS;
        } else if(position == getItemCount()-1) {
            return VIEWTYPE_EMPTYLAYOUT;
        } else {
            return VIEWTYPE_ITEMS;
        }
    }
}
