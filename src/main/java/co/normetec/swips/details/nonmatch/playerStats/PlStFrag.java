/*
 * Shows a player's season and recent stats in a RecyclerView and turns the rows on screen into
 * shareable bitmaps. onCreate injects dependencies and reads language and theme from
 * SharedPreferences. onCreateView finds the list and its layout manager, and onActivityCreated
 * attaches the adapter, so the view must exist before that step runs. Data comes from the handler
 * held by DetailedActivity: updateView pushes the list into the adapter, and both bitmap builders
 * read that handler's current view state to find where the season block ends. Each builder stacks
 * a header view, a 20dp spacer and row snapshots in an inflated share layout, then renders the
 * whole layout to one bitmap.
 */
package co.normetec.swips.details.nonmatch.playerStats;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import co.normetec.data.utils.ConstantsData;
import co.normetec.domain.entities.timeInvariant.Player;
import co.normetec.domain.entities.timeVariant.nonMatch.RecentPersonalStats;
import co.normetec.swips.BaseActivity;
import co.normetec.swips.BaseCallParams;
import co.normetec.swips.BasePgAdptFrag;
import co.normetec.swips.BaseViewState;
import co.normetec.swips.ErrorLayoutHandler;
import co.normetec.swips.R;
import co.normetec.swips.details.DetailedActivity;
import co.normetec.swips.details.nonmatch.playerStats.viewholder.PlStReBkVH;
import co.normetec.swips.details.nonmatch.playerStats.viewholder.PlStReBsBatVH;
import co.normetec.swips.details.nonmatch.playerStats.viewholder.PlStReBsPitVH;
import co.normetec.swips.details.nonmatch.playerStats.viewholder.PlStReFoVH;
import co.normetec.swips.utils.GUIUtilFuncs;
import co.normetec.swips.utils.UtilFuncs;

import com.crashlytics.android.Crashlytics;

import javax.inject.Inject;
import javax.inject.Named;

import timber.log.Timber;

public class PlStFrag extends BasePgAdptFrag<PlStViewData, PlStFragHandler, PlStCallParams, PlStServerData> {

    public static final String TAG = "InjuriesFragment";

    PlStFragRvAdpt adapter;
    SwipeRefreshLayout swipeRefreshLayout;
    RecyclerView data_rv;
    /**
     * First comma-separated part of the "Language" preference, passed to the banner and the top
     * view so the shared image uses that language.
     */
    String appLang;

    @Inject
    Context context;

    @Inject
    SharedPreferences prefs;

    @Inject
    @Named("RobotoRegular")
    Typeface regular;

    @Inject
    @Named("RobotoBold")
    Typeface robotoBold;

    @Inject
    @Named("RobotoMedium")
    Typeface medium;

    /**
     * Value of the "theme" preference, 0 when unset; value 1 also makes the season capture repaint
     * group rows before taking their snapshot.
     */
    int themeType;
    LayoutInflater inflater;
    LinearLayoutManager linearLayoutManager;
    /**
     * Read from the host activity once the activity exists; handed to the adapter and to every
     * getBitmapFromView call.
     */
    boolean fbInstalled;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Must run before the next line, because prefs is an injected field and is null until
        // injection.
        getApplicationComponent().inject(this);
        // Keeps only the text before the first comma, e.g. "en,US" gives "en"; "en" is the default
        // when the preference is absent.
        appLang = prefs.getString("Language", "en").split(",")[0];
        themeType = prefs.getInt("theme", 0);
        // Sets the inherited activityType so the base class's error layout handling uses the
        // detail-screen type.
        activityType = ErrorLayoutHandler.ACT_TYPE_DETAIL;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        DetailedActivity act = (DetailedActivity) getActivity();
        inflater = act.getLayoutInflater();
        fbInstalled = act.facebookAppInstalled();
        // An existing adapter is kept, so its submitted list survives when the view is rebuilt;
        // only the activity and the RecyclerView binding are refreshed below.
        if (adapter == null) {
            adapter = new PlStFragRvAdpt(robotoBold, regular, medium, fbInstalled);
        }

        // Gives the adapter its activity and inflater; this must happen before the RecyclerView
        // asks for view holders, since the adapter inflates through that inflater.
        adapter.setDeAct(act);
        data_rv.setAdapter(adapter);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.frag_detailed_common_injuries, container, false);
        data_rv = (RecyclerView) root.findViewById(R.id.data_rv);
        swipeRefreshLayout = (SwipeRefreshLayout) root.findViewById(R.id.refresh_layout);
        // The cast relies on the layout declaring a LinearLayoutManager; both bitmap builders use
        // it to scroll before reading rows.
        linearLayoutManager = (LinearLayoutManager) data_rv.getLayoutManager();

        return root;
    }

    /**
     * Snapshots the first getNumLinesSeasonStat rows of the list below the player header and
     * returns the composed image. mBitmap is passed to the top view. Any exception is logged to
     * Crashlytics and yields null.
     */
    public Bitmap createSeasonStatBitmap(Bitmap mBitmap) {
        try {
            DetailedActivity act = (DetailedActivity) getActivity();
            PlStFragHandler handler = act.getPlStFragHandler();
            PlStViewData data = (PlStViewData) ((BaseViewState) handler.getViewState().getValue()).getData();
            float density = getResources().getDisplayMetrics().density;
            // The share image is a fixed 360dp wide, e.g. 720px at density 2.0.
            int documentWidth = (int) (density * 360);

            View root = inflater.inflate(R.layout.share_player_season_stat, null, false);
            LinearLayout shareLay = (LinearLayout) root.findViewById(R.id.sharingSeasonStatLayout);
            ImageView banner = (ImageView) root.findViewById(R.id.banner);
            banner.setBackground(UtilFuncs.getBannerImageDrawableForSharing(getResources(), getActivity().getTheme(), appLang, themeType));
            // Running total of captured row heights; each row is drawn with this as its vertical
            // offset, and the sum later sizes the final bitmap.
            int verticalPixel = 0;

            View topView = createTopView(mBitmap);
            shareLay.addView(topView);

            // 20dp padding
            View empty20dPView = createEmpty20dpHeightView();
            shareLay.addView(empty20dPView);

            // Season Stat Content
            linearLayoutManager.scrollToPosition(0);
            data_rv.measure(View.MeasureSpec.makeMeasureSpec(data_rv.getWidth(), View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(data_rv.getHeight(), View.MeasureSpec.EXACTLY));
            data_rv.layout(data_rv.getLeft(), data_rv.getTop(), data_rv.getRight(), data_rv.getBottom());

            for (int i = 0; i < data.getNumLinesSeasonStat(); i++) {
                ImageView imageView = new ImageView(context);
                imageView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
                View rowView = data_rv.getChildAt(i);
                // Capture ends at the first child that has no height, so the image only holds rows
                // that were laid out.
                if(rowView.getHeight() == 0) {
                    break;
                }
                int type = -1;
                // The row type is read from the data list with the same index as the child, which
                // relies on the scroll to position 0 above.
                Object item = data.getListToBeShown().get(i);
                if (item instanceof PlStatHeaderTitle) {
                    PlStatHeaderTitle plStatHeaderTitle = (PlStatHeaderTitle) item;
                    type = plStatHeaderTitle.getType();
                }
                boolean isGroup = (type == PlStatHeaderTitle.GROUP);
                Drawable rowViewBg = null;
                // In theme 1, group rows are painted titleBox_001 only for the snapshot; the saved
                // background is put back at the end of the iteration so the live list keeps its
                // look.
                if (isGroup && themeType == 1) {// temporarily use the title box color
                    rowViewBg = rowView.getBackground();
                    rowView.setBackgroundColor(UtilFuncs.getColorFromContext(context, R.color.titleBox_001));
                }

                Bitmap bitmap = UtilFuncs.getBitmapFromView(rowView, documentWidth, rowView.getHeight(), 0, verticalPixel, fbInstalled);
                BitmapDrawable bitmapDrawable = new BitmapDrawable(getResources(), bitmap);
                imageView.setImageDrawable(bitmapDrawable);
                shareLay.addView(imageView);
                verticalPixel = verticalPixel + rowView.getHeight();

                if (isGroup && themeType == 1) {// restore background
                    rowView.setBackground(rowViewBg);
                }
            }

            // The final height adds a fixed 100dp and then 75dp to the rows' total, e.g. 600px of
            // rows at density 2.0 gives 600 + 200 + 150 = 950px.
            int teamInfoLayHeight = verticalPixel + (int) (100 * density);

            teamInfoLayHeight = teamInfoLayHeight + (int)(75 * density);
            return UtilFuncs.getBitmapFromView(root, (int) (density * 360), teamInfoLayHeight, 0, 0, fbInstalled);
        } catch (Exception e) {
            Crashlytics.logException(e);
            return null;
        }
    }

    /**
     * Builds the same frame as the season image but captures rows after the season block and draws
     * the last row from a freshly built view. Returns null, after logging to Crashlytics, when any
     * step throws.
     */
    public Bitmap createRecentStatBitmap(Bitmap mBitmap) {
        try {
            float density = getResources().getDisplayMetrics().density;
            int documentWidth = (int) (density * 360);
            View root = inflater.inflate(R.layout.share_player_season_stat, null, false);
            LinearLayout shareLay = (LinearLayout) root.findViewById(R.id.sharingSeasonStatLayout);
            ImageView banner = (ImageView) root.findViewById(R.id.banner);
            banner.setBackground(UtilFuncs.getBannerImageDrawableForSharing(getResources(), getActivity().getTheme(), appLang, themeType));

            int verticalPixel = 0;
            View topView = createTopView(mBitmap);
            shareLay.addView(topView);

            // 20dp padding
            View empty20dPView = createEmpty20dpHeightView();
            shareLay.addView(empty20dPView);


            // Recent Stat Content
            int colorBackground = GUIUtilFuncs.getColorBackground(context, themeType);
            DetailedActivity act = (DetailedActivity) getActivity();
            PlStFragHandler handler = act.getPlStFragHandler();
            PlStViewData data = (PlStViewData) ((BaseViewState) handler.getViewState().getValue()).getData();
            int numLinesSeasonStat = data.getNumLinesSeasonStat();

            // The start index is numLinesSeasonStat minus the first visible position, read before
            // scrolling; e.g. 8 season lines with position 2 first visible gives start 6, so
            // children 6, 7 and 8 are captured, 9 is the built row, and 10 ends the loop.
            int firstVisibleItemPosition = linearLayoutManager.findFirstVisibleItemPosition();
            linearLayoutManager.scrollToPosition(numLinesSeasonStat - firstVisibleItemPosition);

            for (int i = numLinesSeasonStat - firstVisibleItemPosition; i < adapter.getItemCount(); i++) {
                ImageView imageView = new ImageView(context);
                imageView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
                View rowView = data_rv.getChildAt(i);

                if (i > numLinesSeasonStat + 3 - firstVisibleItemPosition) {
                    break;
                } else if (i == numLinesSeasonStat + 3 - firstVisibleItemPosition) { // the last row is built separately for the sharing image
                    View lastRowView = createLastRecentStatView(data, colorBackground);
                    if (lastRowView != null) {
                        Bitmap bitmap = UtilFuncs.getBitmapFromView(lastRowView, documentWidth, (int) (101 * density), 0, verticalPixel, fbInstalled);
                        BitmapDrawable bitmapDrawable = new BitmapDrawable(getResources(), bitmap);
                        imageView.setImageDrawable(bitmapDrawable);
                        shareLay.addView(imageView);
                        verticalPixel = verticalPixel + (int) (101 * density);
                    }

                } else {
                    // A missing or zero-height child ends capture early, for example when fewer
                    // rows are attached than the index asks for.
                    if(rowView == null || rowView.getHeight() == 0) {
                        break;
                    }
                    rowView.setBackgroundColor(colorBackground);
                    Bitmap bitmap = UtilFuncs.getBitmapFromView(rowView, documentWidth, rowView.getHeight(), 0, verticalPixel, fbInstalled);
                    BitmapDrawable bitmapDrawable = new BitmapDrawable(context.getResources(), bitmap);
                    imageView.setImageDrawable(bitmapDrawable);
                    shareLay.addView(imageView);
                    verticalPixel = verticalPixel + rowView.getHeight();
                }
            }

            // Adds the same fixed 100dp plus 75dp as the season image to the captured height.
            int teamInfoLayHeight = verticalPixel + (int) (100 * density);

            teamInfoLayHeight = teamInfoLayHeight + (int)(75 * density);
            return UtilFuncs.getBitmapFromView(root, (int) (density * 360), teamInfoLayHeight, 0, 0, fbInstalled);
        } catch (Exception e) {
            Crashlytics.logException(e);
            return null;
        }
    }

    /**
     * Inflates the sharing header and fills it with the player name, team name and sport from the
     * handler's current view data. When that data is null, the names stay null and the sport is 0.
     * The "ExcludeImage" preference, false by default, is passed to the binder along with mBitmap.
     */
    private View createTopView(Bitmap mBitmap) {
        View topView = inflater.inflate(R.layout.item_share_player_stat_topview, null, false);
        GUIUtilFuncs.updateFonts(topView, robotoBold, regular);

        DetailedActivity act = (DetailedActivity) getActivity();
        PlStFragHandler mHandler = getBasePgAdptFragHandler(act);
        PlStViewData data = (PlStViewData) ((BaseViewState) mHandler.getViewState().getValue()).getData();
        int sport = 0;
        String teamNameLocal = null;
        String playerNameLocal = null;
        if (data != null) {
            playerNameLocal = data.getPlayerNameLocal();
            teamNameLocal = data.getTeamNameLocal();
            sport = data.getSport();
        }
        PersonalStatsViewHolder viewholder = new PersonalStatsViewHolder(topView);
        viewholder.setCommonBindingParams(themeType, getResources().getDisplayMetrics().density);
        viewholder.setStatNames(context);
        viewholder.bindDataForSharingImage(getResources(), getActivity().getTheme(), mBitmap, playerNameLocal, teamNameLocal, sport, appLang, prefs.getBoolean("ExcludeImage", false), 0);
        return topView;
    }

    /**
     * A blank full-width view 20dp high, e.g. 60px at density 3.0, separating the header from the
     * stat rows.
     */
    private View createEmpty20dpHeightView() {
        View view = new View(context);
        view.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, (int) (20 * getResources().getDisplayMetrics().density)));
        return view;
    }

    /**
     * Builds a standalone recent-stat row for the third entry of the recent stats list, choosing
     * layout and holder by sport and pitcher position like the adapter does. Returns null when
     * that entry cannot be read.
     */
    private View createLastRecentStatView(PlStViewData data, int colorBackground) {

        View rowView;
        PlStReFoVH foViewholder;
        PlStReBkVH bkViewholder;
        PlStReBsPitVH bsPitViewholder;
        PlStReBsBatVH bsBatViewholder;
        int sport = data.getSport();
        String position = data.getPosition();

        RecentPersonalStats recentStat = null;

        try {
            // The clone is flagged as last so the list item shown in the RecyclerView is not
            // changed; a short or missing list throws here, is logged, and leaves recentStat null.
            recentStat = data.getRecentStatsList().get(2).clone();
            recentStat.setLastPostion(true);
        } catch (Exception e) {
            Timber.e(e);
        }

        if (recentStat != null) {
            if (sport == ConstantsData.FOOTBALL) {
                rowView = inflater.inflate(R.layout.item_recyclerview_detailed_personal_stat_recent_fo, null, false);
                foViewholder = new PlStReFoVH(rowView);
                foViewholder.setTypeface(robotoBold, regular);
                foViewholder.bindData((DetailedActivity) getActivity(), recentStat);
                foViewholder.setAsLastElement();
            } else if (sport == ConstantsData.BASKETBALL) {
                rowView = inflater.inflate(R.layout.item_recyclerview_detailed_personal_stat_recent_bk, null, false);
                bkViewholder = new PlStReBkVH(rowView);
                bkViewholder.bindData((DetailedActivity) getActivity(), recentStat);
                bkViewholder.setTypeface(robotoBold, regular);
                bkViewholder.setAsLastElement();
            } else if (sport == ConstantsData.BASEBALL) {
                if (Player.isABaseballPitcher(position)) {
                    rowView = inflater.inflate(R.layout.item_recyclerview_detailed_personal_stat_recent_bs_pit, null, false);
                    bsPitViewholder = new PlStReBsPitVH(rowView);
                    bsPitViewholder.setTypeface(robotoBold, regular);
                    bsPitViewholder.bindData((DetailedActivity) getActivity(), recentStat);
                    bsPitViewholder.setAsLastElement();
                } else {
                    rowView = inflater.inflate(R.layout.item_recyclerview_detailed_personal_stat_recent_bs_bat, null, false);
                    bsBatViewholder = new PlStReBsBatVH(rowView);
                    bsBatViewholder.setTypeface(robotoBold, regular);
                    bsBatViewholder.bindData((DetailedActivity) getActivity(), recentStat);
                    bsBatViewholder.setAsLastElement();
                }
            } else {
                rowView = inflater.inflate(R.layout.item_recyclerview_detailed_personal_stat_recent_bs_bat, null, false);
                bsBatViewholder = new PlStReBsBatVH(rowView);
                bsBatViewholder.setTypeface(robotoBold, regular);
                bsBatViewholder.bindData((DetailedActivity) getActivity(), recentStat);
                bsBatViewholder.setAsLastElement();
            }
        } else {
            return null;
        }

        return rowView;
    }

    /**
     * The cast requires the host to be a DetailedActivity; the same handler supplies the view data
     * the bitmap builders read.
     */
    @Override
    public PlStFragHandler getBasePgAdptFragHandler(BaseActivity act) {
        return ((DetailedActivity) act).getPlStFragHandler();
    }

    /**
     * Initial call parameters come from the host activity, with isRefreshing passed through
     * unchanged.
     */
    @Override
    public BaseCallParams<PlStCallParams> getInitCallParams(boolean isRefreshing) {
        return ((DetailedActivity) getActivity()).getPlayerStatInitParams(isRefreshing);
    }


    /**
     * Skipped while the adapter is still null, i.e. before onActivityCreated; otherwise the list
     * is handed to ListAdapter, which diffs it against the current one.
     */
    @Override
    public void updateView(PlStViewData viewData) {
        if (null != adapter) {
            adapter.submitList(viewData.listToBeShown);
        }
    }

}
