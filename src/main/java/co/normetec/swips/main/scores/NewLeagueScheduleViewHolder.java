/*
 * Renders one league's block of matches inside a day-by-day schedule list: an optional day header,
 * a "followings" bar, a league card header with flag and fold toggle, and a nested list of
 * matches. The constructor looks up the child views and sizes them as fractions of the screen
 * width, depending on the view type. Callers are expected to call setTypeface and
 * setAppLangAndCountryShowDatesOptions before bindLeagueData, because the nested match adapter
 * built there reads the fonts, density and options those methods store. Binding then shows or
 * hides each section based on the call type and first/last-of-day flags, and sends clicks to
 * MainActivity or OngoingOnlyActivity.
 */
package co.normetec.swips.main.scores;

import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import co.normetec.data.utils.ConstantsData;
import co.normetec.data.utils.Utils;
import co.normetec.domain.entities.timeVariant.LeagueMatch;
import co.normetec.domain.utils.DomainUtils;
import co.normetec.swips.R;
import co.normetec.swips.adapters.StartDetailedActivityEvent;
import co.normetec.swips.main.MainActivity;
import co.normetec.swips.main.OngoingOnlyActivity;
import co.normetec.swips.utils.GUIUtilFuncs;
import co.normetec.swips.utils.UtilFuncs;

import com.crashlytics.android.Crashlytics;

import java.util.Date;

import timber.log.Timber;

public class NewLeagueScheduleViewHolder extends RecyclerView.ViewHolder {
	/**
	 * View type passed to the constructor. NORMAL sizes the followings bar and the last-league
	 * image; UPCOMING gets a shorter day header with no top margin and a taller bottom spacer.
	 */
	public static final int VIEWTYPE_NORMAL = 0;
	public static final int VIEWTYPE_UPCOMING = 1;

	/**
	 * Views found in the inflated row. The code null-checks newDay_layout, followings_layout,
	 * followings_tv, lastLeague_iv and marginBot_sp at some uses, treating them as possibly absent
	 * from a layout.
	 */
	LinearLayout newSchedule_layout;
	ConstraintLayout newDay_layout;
	TextView newDayDate_tv;
	TextView newDayWeekDay_tv;
	Space marginTop_sp;
	Space marginTop2_sp;
	ConstraintLayout followings_layout;
	TextView followings_tv;
	ImageView followingsTeamStar_iv;
	LinearLayout leagueCard_layout;
	ConstraintLayout leCaHeader_layout;
	ImageView leCaHeader_iv;
	ImageView leCaHeaderFold_iv;
	TextView leCaHeader_tv;
	RecyclerView leCaMatches_rv;
	ImageView lastLeague_iv;
	Space marginBot_sp;

	/**
	 * Options forwarded unchanged to the nested match adapter in bindLeagueData; appLang is also
	 * used to name the weekday in upcoming headers.
	 */
	String appLang = "";
	String country = "";
	Typeface bold;
	Typeface regular;
	Typeface medium;
	boolean showDates;
	boolean excludeImage;
	int imageUsageLevel;
	float density;


	public NewLeagueScheduleViewHolder(View itemView, int viewType){
		super(itemView);
		newSchedule_layout = itemView.findViewById(R.id.newSchedule_layout);
		newDay_layout = itemView.findViewById(R.id.newDay_layout);
		newDayDate_tv = itemView.findViewById(R.id.newDayDate_tv);
		newDayWeekDay_tv = itemView.findViewById(R.id.newDayWeekDay_tv);
		marginTop_sp = itemView.findViewById(R.id.marginTop_sp);
		marginTop2_sp = itemView.findViewById(R.id.marginTop2_sp);
		followings_layout = itemView.findViewById(R.id.followings_layout);
		followings_tv = itemView.findViewById(R.id.followings_tv);
		followingsTeamStar_iv = itemView.findViewById(R.id.followingsTeamStar_iv);
		leagueCard_layout = itemView.findViewById(R.id.leagueCard_layout);
		leCaHeader_layout = itemView.findViewById(R.id.leCaHeader_layout);
		leCaHeader_iv = itemView.findViewById(R.id.leCaHeader_iv);
		leCaHeaderFold_iv = itemView.findViewById(R.id.leCaHeaderFold_iv);
		leCaHeader_tv = itemView.findViewById(R.id.leCaHeader_tv);
		leCaMatches_rv = itemView.findViewById(R.id.leCaMatches_rv);
		lastLeague_iv = itemView.findViewById(R.id.lastLeague_iv);
		marginBot_sp = itemView.findViewById(R.id.marginBot_sp);

		//<editor-fold desc="setupViewSizes">
		drawWRTDeviceWidth(itemView, viewType);
		//</editor-fold>
	}

	/**
	 * Every size is an integer fraction of widthPixels, so results truncate. For a 1080 px wide
	 * screen: side margins 1080/36 = 30, inner margins 1080/72 = 15, league header height 1080/12
	 * = 90.
	 */
	public void drawWRTDeviceWidth(View layout, int viewType){
		int deviceScreenWidth = layout.getContext().getResources().getDisplayMetrics().widthPixels ;
		RecyclerView.LayoutParams newSchedule_layout_lp;
		LinearLayout.LayoutParams newDay_layout_lp;
		LinearLayout.LayoutParams marginTop_sp_lp;
		LinearLayout.LayoutParams marginTop2_sp_lp;
		LinearLayout.LayoutParams followings_layout_lp;
		LinearLayout.LayoutParams leCaHeader_layout_lp;
		LinearLayout.LayoutParams lastLeague_iv_lp;
		LinearLayout.LayoutParams marginBot_sp_lp;


		//<editor-fold desc="General">
		newSchedule_layout_lp = new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT);
		newSchedule_layout_lp.setMargins((deviceScreenWidth/36), 0, (deviceScreenWidth/36), 0);
		newSchedule_layout.setLayoutParams(newSchedule_layout_lp);
		if (newDay_layout != null) {
			// At 1080 px the upcoming header is 1080/10 = 108 px tall with no top margin; the
			// normal one is 1080/9 = 120 px tall with a 30 px top margin.
			if (viewType == VIEWTYPE_UPCOMING) {
				newDay_layout_lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, deviceScreenWidth / 10);
				newDay_layout_lp.setMargins((deviceScreenWidth / 72), 0, (deviceScreenWidth / 72), 0);
			} else{
				newDay_layout_lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, deviceScreenWidth / 9);
				newDay_layout_lp.setMargins((deviceScreenWidth / 72), (deviceScreenWidth / 36), (deviceScreenWidth / 72), 0);
			}
			newDay_layout.setLayoutParams(newDay_layout_lp);
		}

		marginTop_sp_lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, (deviceScreenWidth/72));
		marginTop_sp.setLayoutParams(marginTop_sp_lp);
		marginTop2_sp_lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, (deviceScreenWidth/36));
		marginTop2_sp.setLayoutParams(marginTop2_sp_lp);

		// Only the normal type resizes the followings bar; for other types it keeps the params
		// from its layout file.
		if (viewType == VIEWTYPE_NORMAL) {
			followings_layout_lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, deviceScreenWidth / 9);
			followings_layout_lp.setMargins((deviceScreenWidth / 72), 0, (deviceScreenWidth / 72), 0);
			followings_layout.setLayoutParams(followings_layout_lp);
		}

		leCaHeader_layout_lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, deviceScreenWidth/12);
		leCaHeader_layout_lp.setMargins((deviceScreenWidth/36), 0, (deviceScreenWidth/36), 0);
		leCaHeader_layout.setLayoutParams(leCaHeader_layout_lp);

		if (viewType == VIEWTYPE_NORMAL) {
			// At 1080 px this image is 45 px wide and 120 px tall, with a 45 px left margin.
			lastLeague_iv_lp = new LinearLayout.LayoutParams((deviceScreenWidth / 24), (deviceScreenWidth / 9));
			lastLeague_iv_lp.setMargins((deviceScreenWidth/24), 0,0, 0);
			lastLeague_iv.setLayoutParams(lastLeague_iv_lp);
		}

		// The bottom spacer spans the full screen width and is 45 px tall for upcoming rows and 30
		// px otherwise, at 1080 px.
		if (viewType == VIEWTYPE_UPCOMING){
			marginBot_sp_lp = new LinearLayout.LayoutParams(deviceScreenWidth, (deviceScreenWidth/24));
			marginBot_sp.setLayoutParams(marginBot_sp_lp);
		}else{
			marginBot_sp_lp = new LinearLayout.LayoutParams(deviceScreenWidth, (deviceScreenWidth/36));
			marginBot_sp.setLayoutParams(marginBot_sp_lp);
		}
		//</editor-fold>
	}

	/**
	 * Stores bold, regular and density for the nested adapter, then applies fonts and theme colors
	 * to this row's own text views. The weekday text gets the secondary color here; upcoming
	 * headers override it with the primary color during binding.
	 */
	public void setTypeface(Context context, Typeface bold, Typeface regular, int theme, float density){
		this.bold = bold;
		this.regular = regular;
		this.density = density;

		leCaHeader_tv.setTypeface(regular);
		newDayDate_tv.setTypeface(regular);
		newDayWeekDay_tv.setTypeface(regular);

		leCaHeader_tv.setTextColor(GUIUtilFuncs.getTextColorPrimary(context, theme));
		newDayDate_tv.setTextColor(GUIUtilFuncs.getTextColorPrimary(context, theme));
		newDayWeekDay_tv.setTextColor(GUIUtilFuncs.getTextColorSecondary(context, theme));

		if (followings_tv != null){
			followings_tv.setTypeface(bold);
			followings_tv.setTextColor(GUIUtilFuncs.getColorMain(context, theme));
		}
	}

	public void setAppLangAndCountryShowDatesOptions(String appLang, String country, boolean showDates, boolean excludeImage, int imageUsageLevel){
		this.appLang = appLang;
		this.country = country;
		this.showDates = showDates;
		this.excludeImage = excludeImage;
		this.imageUsageLevel = imageUsageLevel;
	}

	/**
	 * Each bind overwrites visibility, listeners, backgrounds and the nested adapter, because the
	 * row is recycled and would otherwise keep the previous league's state. isFirstEntryOfTheDay
	 * comes from the caller and is combined with the entity's own flags below.
	 */
	public void bindLeagueData(final Activity activity, final LeagueMatch leagueMatch, boolean isFirstEntryOfTheDay, boolean independentScheduleView, boolean lastEntryOfTheDay, final int position, final boolean looksLikeCompetitionFragment, final int currentTheme){

		if (leagueMatch != null && leagueMatch.getMatches() != null) {
			
			//The day header is shown only for the first entry of the day
			if (leagueMatch.isThisTheFirstEntryOfTheDay() && isFirstEntryOfTheDay) {

				newDay_layout.setVisibility(View.VISIBLE);

				newDayDate_tv.setText(leagueMatch.getLocalYYMMDDInRespectiveLangInList());
				// For call type 53, the league's local date is compared as a string with today's
				// and tomorrow's dates; 24 * 3600000 = 86,400,000 ms is one day ahead. A match on
				// either day gets a label string, otherwise null is passed and only the weekday is
				// formatted.
				if (leagueMatch.getCallType() == 53){
					newDayWeekDay_tv.setTextColor(GUIUtilFuncs.getTextColorPrimary(activity, currentTheme));
					Date currentTime = new Date();
					String todayYYMMDD = DomainUtils.getLocal_yyyyMMdd_StringFromDate(currentTime);
					String tomorrowYYMMDD = DomainUtils.getLocal_yyyyMMdd_StringFromDate(new Date(currentTime.getTime() + 24 * 3600000));

					String day = DomainUtils.getLocalDayOfTheWeekFromDate(DomainUtils.getDateFromUTCTimeString(leagueMatch.getDt()), appLang).toUpperCase();
					String yyMMDD = leagueMatch.getLocalYYMMDD();
					String dateString;
					if (yyMMDD.equals(todayYYMMDD)){
						dateString = activity.getString(R.string.WO049).toUpperCase();
					} else if (yyMMDD.equals(tomorrowYYMMDD)){
						dateString = activity.getString(R.string.WO050).toUpperCase();
					} else{
						dateString = null;
					}
					newDayWeekDay_tv.setText(UtilFuncs.getUpcomingDayOfTheWeek(activity, currentTheme, day, dateString));
				} else {
					newDayWeekDay_tv.setText(leagueMatch.getDayOfTheWeek());
				}
			} else {
				newDay_layout.setVisibility(View.GONE);
			}

			
			// Failures while wiring the header clicks are logged to Crashlytics and Timber so the
			// rest of the row still binds.
			try {
				//To enable onClick only when it's a searchable league category...
				if (Utils.isOneOfTheSearchableLeagueCategories(leagueMatch.getLeagueCategory())) {
					// Opens the league's detail screen with an event built from flag, sport and
					// category; only MainActivity and OngoingOnlyActivity handle it, so a click in
					// any other activity does nothing.
					leCaHeader_tv.setOnClickListener(v -> {
						Timber.d("CLICK EVENT!! NewLeagueScheduleViewHolder");
						if (activity instanceof MainActivity) {
							((MainActivity) activity)
									.startDetailedActivity(new StartDetailedActivityEvent(leagueMatch.getLeagueflag(), 0, leagueMatch.getSport(), 106, true, null, leagueMatch.getLeagueCategory()));
						}
						else if (activity instanceof OngoingOnlyActivity) {
							((OngoingOnlyActivity) activity)
									.startAnotherActivity(new StartDetailedActivityEvent(leagueMatch.getLeagueflag(), 0, leagueMatch.getSport(), 106, true, null, leagueMatch.getLeagueCategory()));
						}
					});
				} else {
					// Cleared so a recycled row does not keep a listener from a previously bound
					// searchable league.
					leCaHeader_tv.setOnClickListener(null);
				}
				// The flag icon forwards to the title, so it is clickable exactly when the title
				// is.
				leCaHeader_iv.setOnClickListener(v -> {
					leCaHeader_tv.performClick();
				});
			} catch (Exception e){
				Crashlytics.logException(e);
				Timber.e(e);
			}

			if (followings_layout != null) {
				// For call type -2 the bar shows on a caller-marked first entry that starts either
				// the day's leagues or its team matches; WO390 wins when the first-league flag is
				// set.
				if (leagueMatch.getCallType() == -2 && isFirstEntryOfTheDay && (leagueMatch.isThisTheFirstLeagueOfTheDay() || leagueMatch.isThisTheFirstTeamMatchOfTheDay())) {
					followings_layout.setVisibility(View.VISIBLE);
					if (leagueMatch.isThisTheFirstLeagueOfTheDay()){
						followings_tv.setText(activity.getString(R.string.WO390));
					} else{
						followings_tv.setText(activity.getString(R.string.WO389));
					}
				} else {
					followings_layout.setVisibility(View.GONE);
				}

				// Unlike the bar above, the star ignores isFirstEntryOfTheDay.
				if (leagueMatch.getCallType() == -2 && leagueMatch.isThisTheFirstTeamMatchOfTheDay()) {
					followingsTeamStar_iv.setVisibility(View.VISIBLE);
					followingsTeamStar_iv.setImageDrawable(UtilFuncs.getImageDrawableFromContext(activity,
							GUIUtilFuncs.chooseDrawableFromAppropriateTheme(currentTheme, new int[]{R.drawable.sc_favoritematches, R.drawable.wh_sc_favoritematches})));
				} else {
					followingsTeamStar_iv.setVisibility(View.GONE);
				}
			}

			if (lastLeague_iv != null) {
				// The dateline image needs both the caller's first-entry flag and the entity's
				// last-entry flag, and is never shown for call type 53.
				if (isFirstEntryOfTheDay && leagueMatch.isThisTheLastEntryOfTheDay()) {
					if (leagueMatch.getCallType() == 53){
						lastLeague_iv.setVisibility(View.GONE);
					} else{
						lastLeague_iv.setVisibility(View.VISIBLE);
						lastLeague_iv.setImageDrawable(UtilFuncs.getImageDrawableFromContext(activity,
								GUIUtilFuncs.chooseDrawableFromAppropriateTheme(currentTheme, new int[]{R.drawable.sc_dateline, R.drawable.wh_sc_dateline})));
					}
				} else {
					lastLeague_iv.setVisibility(View.GONE);
				}
			}

			// Reads the first match's status, so the list is assumed to hold at least one match.
			// Only rows that are not a first entry get the ongoing background.
			if (!isFirstEntryOfTheDay && "inprogress".equals(leagueMatch.getMatches().get(0).getStatus_type())) {
				leagueCard_layout.setBackgroundResource(GUIUtilFuncs.chooseDrawableFromAppropriateTheme(currentTheme, new int[] {R.drawable.rounded_rect_ongoing, R.drawable.rounded_rect_ongoing_001}));
			} else {
				leagueCard_layout.setBackgroundResource(GUIUtilFuncs.chooseDrawableFromAppropriateTheme(currentTheme, new int[] {R.drawable.rounded_cardbackground_rect, R.drawable.rounded_cardbackground_rect_001}));
			}

			// sportType stays 0 for call type -2 and for other sports; football, basketball and
			// baseball map to 1, 2 and 3. The event asks for the opposite of the current folded
			// state, and only MainActivity acts on it.
			leCaHeaderFold_iv.setOnClickListener(v -> {
				int sportType = 0;
				if (leagueMatch.getCallType() != -2){
					if (leagueMatch.getSport() == ConstantsData.FOOTBALL){
						sportType = 1;
					} else if (leagueMatch.getSport() == ConstantsData.BASKETBALL){
						sportType = 2;
					} else if (leagueMatch.getSport() == ConstantsData.BASEBALL){
						sportType = 3;
					}
				}
				if (activity instanceof MainActivity){
					((MainActivity) activity).foldOrUnfoldLeagueCards(new FoldEvent(leagueMatch.getLocalYYMMDD(), sportType, leagueMatch.getLeagueflag(), position, !leagueMatch.isFolded()));
				}
			});

			// Folding is offered only on first-entry rows; a header tap forwards to the fold icon.
			// When folded, the match list is hidden, which also skips building its adapter below.
			if (leagueMatch.isFoldable() && isFirstEntryOfTheDay) {
				leCaHeader_layout.setOnClickListener(v -> {
					leCaHeaderFold_iv.performClick();
				});
				leCaHeaderFold_iv.setVisibility(View.VISIBLE);
				if (leagueMatch.isFolded()) {
					leCaHeaderFold_iv.setImageDrawable(UtilFuncs.getImageDrawableFromContext(activity, GUIUtilFuncs.chooseDrawableFromAppropriateTheme(currentTheme, new int[]{R.drawable.sc_fold, R.drawable.wh_sc_fold})));
					leCaMatches_rv.setVisibility(View.GONE);
				} else {
					leCaHeaderFold_iv.setImageDrawable(UtilFuncs.getImageDrawableFromContext(activity, GUIUtilFuncs.chooseDrawableFromAppropriateTheme(currentTheme, new int[]{R.drawable.sc_unfold, R.drawable.wh_sc_unfold})));
					leCaMatches_rv.setVisibility(View.VISIBLE);
				}
			} else {
				// Non-foldable rows always show their matches, and the header listener is cleared
				// for recycled rows.
				leCaHeader_layout.setOnClickListener(null);
				leCaHeaderFold_iv.setVisibility(View.GONE);
				leCaMatches_rv.setVisibility(View.VISIBLE);
			}

			// Unlike the day header, this spacer depends only on the entity's first-entry flag,
			// not the caller's.
			if (leagueMatch.getCallType() == -2 && leagueMatch.isThisTheFirstEntryOfTheDay()){
				marginTop_sp.setVisibility(View.VISIBLE);
			} else{
				marginTop_sp.setVisibility(View.GONE);
			}

			if (marginBot_sp != null){
				// The bottom spacer shows for an independent schedule view, or at the last entry
				// of a day for call type 53.
				if (independentScheduleView || (leagueMatch.getCallType() == 53 && leagueMatch.isThisTheLastEntryOfTheDay())){
					marginBot_sp.setVisibility(View.VISIBLE);
				} else{
					marginBot_sp.setVisibility(View.GONE);
				}
			}

			leCaHeader_tv.setText(UtilFuncs.remove20InString(leagueMatch.getLeagueTitle()));

			GUIUtilFuncs.setupCountryFlagForLeagues(activity, leCaHeader_iv, leagueMatch.getLeagueflag(), leagueMatch.getLeagueImgCacheVersion());

			// The league category is copied onto every match before the adapter reads them. A new
			// adapter and layout manager are built on each bind; nested scrolling is turned off so
			// the outer list handles scrolling, and the inverted first-entry flag is passed to the
			// adapter.
			if (leCaMatches_rv != null && leCaMatches_rv.getVisibility() == View.VISIBLE) {
				for (int i=0; i<leagueMatch.getMatches().size(); i++){
					leagueMatch.getMatches().get(i).setLeagueCategory(leagueMatch.getLeagueCategory());
				}

				SchedulesFragmentRecyclerViewAdapter matchesRecyclerViewAdapter =
						new SchedulesFragmentRecyclerViewAdapter(activity, bold, regular, medium, appLang, country, showDates, excludeImage,
								imageUsageLevel, leagueMatch.getMatches(), false, looksLikeCompetitionFragment, leagueMatch.getCallType(), (!isFirstEntryOfTheDay), currentTheme, density);

				LeagueScheduleLayoutManager matchesRecyclerViewLayoutManager = new LeagueScheduleLayoutManager(activity);
				matchesRecyclerViewLayoutManager.setAutoMeasureEnabled(true);

				leCaMatches_rv.setLayoutManager(matchesRecyclerViewLayoutManager);
				leCaMatches_rv.setNestedScrollingEnabled(false);
				leCaMatches_rv.setAdapter(matchesRecyclerViewAdapter);
			}
		}else{
			// Nothing is reset on a null league, so the recycled views keep their previous
			// content.
			Crashlytics.log("leagueMatch : null");
		}
	}
}
