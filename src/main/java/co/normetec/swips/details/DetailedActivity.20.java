package co.normetec.swips.details;
import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import co.normetec.data.utils.Utils;
import co.normetec.domain.entities.timeVariant.matchBaseballRelated.MatchBaseball;
import co.normetec.domain.entities.timeVariant.matchBasketballRelated.MatchBasketball;
import co.normetec.domain.entities.timeVariant.matchCommon.Match;
import co.normetec.domain.entities.timeVariant.matchFootballRelated.MatchFootball;
import co.normetec.swips.BaseActivity;
import co.normetec.swips.ClearPopupViewInterface;
import co.normetec.swips.R;
import co.normetec.swips.ReadyToWriteInterface;
import co.normetec.swips.adapters.StartAnotherActivityEvent;
import co.normetec.swips.normetecContents.MatchPreviewActivity;
import co.normetec.swips.normetecContents.MatchReviewActivity;
import co.normetec.swips.utils.DateUtilFuncs;
import co.normetec.swips.utils.GUIUtilFuncs;
import co.normetec.swips.utils.OnKeyboardVisibilityListener;
import co.normetec.swips.utils.UtilFuncs;
import com.crashlytics.android.Crashlytics;
import com.google.android.material.appbar.AppBarLayout;

import javax.inject.Inject;
import javax.inject.Named;

import timber.log.Timber;

import static android.util.TypedValue.COMPLEX_UNIT_DIP;
import static android.view.View.GONE;
import static android.view.View.INVISIBLE;
import static android.view.View.VISIBLE;

public class DetailedActivity extends BaseActivity implements AppBarLayout.OnOffsetChangedListener, ReadyToWriteInterface,
		ClearPopupViewInterface, OnKeyboardVisibilityListener {

		static public String TAG = "DetailedActivity";

		TextView rightTeamScoreView, leftTeamScoreView;

		/**
		 * 1 is football, 23 basketball and 26 baseball. The header fill checks only these values.
		 */
		public int infoSportType;

		/**
		 * match
		 */
		boolean matchFillingStarted;
		boolean matchFillingFinishedOnce;
		TextView gameStatus;
		ProgressBar centerCircle;
		LinearLayout timeLayoutTopEmptySpace;
		ImageView bsTopOrBot;
		TextView bsTimeTextView;
		RelativeLayout centerCircleRelatedLayout;
		int leagueId;
		TextView date;
		@Inject
		Context context;
		int themeType;
		@Inject
		@Named("RobotoRegular")
		Typeface robotoRegular;
		TextView penaltyScoreView;
		TextView penaltyWinnerLeft;
		TextView penaltyWinnerRight;

		int matchLeagueId;

		/**
		 * Preview and Review
		 */
		AppCompatTextView tVReview1;
		AppCompatTextView tVReview2;
		AppCompatTextView tVPreview1;
		AppCompatTextView tVPreview2;

		Group gRReviewAndPreview;

		/**
		 * Screen density, used to turn dp margins into pixels.
		 */
		float density;

		public int infoId;
		public int leagueCategory;
		public Match match;
		public MatchFootball currentMatchFootball;
		public MatchBasketball currentMatchBasketball;
		public MatchBaseball currentMatchBaseball;
		public String appLang;

		/**
		 * Deferred update requests, applied and cleared at the end of the next header fill.
		 */
		boolean updateMatchInfoLater;
		boolean updateMatchAllLater;
		/**
		 * While true, the header fill leaves the date and center-circle visibility alone in most
		 * branches.
		 */
		boolean matchHeaderCompressed = false;

		/**
		 * Fills the match header for sport type 1, 23 or 26; any other type only reaches the
		 * preview/review and banner steps. Each sport sets match sport and league category, then
		 * branches on status. After that it applies the requested info update, and then any
		 * deferred full (0) and info (1) updates, in that order. Any exception is logged to
		 * Crashlytics and Timber and ends the method early.
		 */
		public void finishFillTeamsInMatchHeader(final int updateLevelRequest) {
				try {
						matchFillingStarted = false;
						// Resets the status size on every fill because the baseball suspended
						// branch shrinks it to 10. Without this reset, a later state would keep
						// the smaller text.
						gameStatus.setTextSize(COMPLEX_UNIT_DIP, 11f);
						if (infoSportType == 1) {
								bsTopOrBot.setVisibility(View.GONE);
								match.setSport(1);
								match.setLeagueCategory(leagueCategory);
								if (match.getStatus_type().equals("notstarted")) {
										centerCircleRelatedLayout.setVisibility(INVISIBLE);

										// While the header is compressed, the date view is left as
										// it is. Only the text fields below are refreshed.
										if (!matchHeaderCompressed) {
												date.setVisibility(VISIBLE);
												if (match.getStatus() == 5) {
														date.setTextColor(GUIUtilFuncs.getTextColorSecondary(context, themeType));
														date.setText(getString(R.string.WO260));
												} else {
														// Size unit 1 is COMPLEX_UNIT_DIP, the same unit as
														// the status text above.
														date.setTextSize(1, 16f);
														date.setTextColor(GUIUtilFuncs.getTextColorPrimary(context, themeType));
														String timeTxt = DateUtilFuncs.getLocal_yyMMdd_hhmm_TimeStringFromUTCDateString(match.getStartdate(), appLang);
														// Splitting on the space puts the date and the time
														// on separate lines.
														timeTxt = timeTxt.replace(" ", "\n");
														date.setText(timeTxt);
												}
										}
										gameStatus.setText("");
										leftTeamScoreView.setText("");
										rightTeamScoreView.setText("");
										updateScoreTextColor(GUIUtilFuncs.getTextColorSecondary(context, themeType));

								} else if (match.getStatus_type().equals("finished")) {
										date.setVisibility(GONE);

										if (!matchHeaderCompressed) {
												centerCircleRelatedLayout.setVisibility(View.VISIBLE);
												centerCircle.setVisibility(INVISIBLE);
										}

										gameStatus.setText("FT");
										leftTeamScoreView.setText(String.valueOf(match.getTotal_team1_score()));
										rightTeamScoreView.setText(String.valueOf(match.getTotal_team2_score()));

										// The penalty views are only written, never cleared here,
										// so text from an earlier fill stays when this check is
										// false.
										if (UtilFuncs.isPenaltyShootOut(match)) {
												penaltyScoreView.setTypeface(robotoRegular);
												penaltyScoreView.setText(match.getTeam1_score_so() + " - " + match.getTeam2_score_so());
												// The "p" marks the shootout winner. An equal
												// shootout score falls to the right side.
												if (match.getTeam1_score_so() > match.getTeam2_score_so()) {
														penaltyWinnerLeft.setTypeface(robotoRegular);
														penaltyWinnerLeft.setText("p");
												} else {
														penaltyWinnerRight.setTypeface(robotoRegular);
														penaltyWinnerRight.setText("p");
												}
										}
										updateScoreTextColor(GUIUtilFuncs.getTextColorPrimary(context, themeType));

										Timber.d(TAG, "homeLineup :" + match.getHome_lineup());
								} else if (match.getStatus() == 12) { // suspended
										date.setVisibility(GONE);

										centerCircleRelatedLayout.setVisibility(View.VISIBLE);

										gameStatus.setText("");
										leftTeamScoreView.setText(String.valueOf(match.getTotal_team1_score()));
										rightTeamScoreView.setText(String.valueOf(match.getTotal_team2_score()));
										updateScoreTextColor(GUIUtilFuncs.getTextColorPrimary(context, themeType));

								} else if (match.getStatus_type().equals("cancelled") || match.getStatus() == 17) {

										centerCircleRelatedLayout.setVisibility(INVISIBLE);

										if (!matchHeaderCompressed) {
												date.setVisibility(VISIBLE);
												date.setTextColor(GUIUtilFuncs.getTextColorSecondary(context, themeType));
												if (match.getStatus_type().equals("cancelled")) {
														date.setText(getString(R.string.WO261));
												} else {
														date.setText(getString(R.string.WO260));
												}
												gameStatus.setText("");
												updateScoreTextColor(GUIUtilFuncs.getTextColorSecondary(context, themeType));
										}
								} else {
										date.setVisibility(GONE);
										if (!matchHeaderCompressed) {
												centerCircleRelatedLayout.setVisibility(View.VISIBLE);
												centerCircle.setVisibility(View.VISIBLE);
										}

										// Half time is shown only when first-half end is set and
										// second-half start is null or empty. Otherwise the
										// elapsed minute, or the fallback match time, is used.
										boolean hasHadFirsthalfended = match.getFirsthalfended() != null && !match.getFirsthalfended().equals("");
										boolean hasHadSecondhalfstarted = match.getSecondhalfstarted() == null || match.getSecondhalfstarted().equals("");

										int progress;
										if (hasHadFirsthalfended && hasHadSecondhalfstarted) {
												progress = 45;
												gameStatus.setText("HT");
										} else if (match.getElapsed() != 0) {
												progress = match.getElapsed();
												// An elapsed value of 121 is shown as "120'+" rather
												// than a minute count. The circle still uses 121.
												if (progress == 121) {
														gameStatus.setText("120'+");
												} else {
														if (match.getElapsed_plus() == 0) {
																gameStatus.setText(match.getElapsed() + "'");
														} else {
																gameStatus.setText(match.getElapsed() + "'+");
														}
												}

										} else { // elapsed is not given

												String matchTime = Utils.getMatchTimeFromPartiallyCoveredLeagues(match, true);
												// Takes the digits before the first apostrophe and
												// caps them at 90. If that text has no leading
												// number, parseInt throws. The outer catch then
												// skips everything below, including the
												// preview/review buttons and the ad banner.
												int matchTimeInt = Integer.parseInt(matchTime.split("'")[0]);
												if (matchTimeInt > 90) {
														matchTimeInt = 90;
												}
												progress = matchTimeInt;
												gameStatus.setText(matchTime);
										}

										// Converts match minutes to circle progress: up to 90
										// minutes is four units per minute, so 45 gives 180 and 90
										// gives 360. Past 90 it is three units per minute, so 120
										// gives 360 and 121 gives 363.
										if (progress > 90) {
												progress *= 3;
										} else {
												progress *= 4;
										}
										centerCircle.setProgress(progress);

										leftTeamScoreView.setText(String.valueOf(match.getTotal_team1_score()));
										rightTeamScoreView.setText(String.valueOf(match.getTotal_team2_score()));
										updateScoreTextColor(GUIUtilFuncs.getTextColorPrimary(context, themeType));

										if (UtilFuncs.isPenaltyShootOut(match)) {
												penaltyScoreView.setTypeface(robotoRegular);
												penaltyScoreView.setText(match.getTeam1_score_so() + " - " + match.getTeam2_score_so());
										}


								}

								// Set before the info updates so those calls see the header as
								// filled at least once.
								matchFillingFinishedOnce = true;

								Timber.d("updateMatchAllLater: " + updateMatchAllLater);
								updateMatchFootballInfo(currentMatchFootball, updateLevelRequest);

								if (updateMatchAllLater) {
										// Each flag is cleared before its update runs, so a
										// deferred update is applied once per fill.
										updateMatchAllLater = false;
										updateMatchFootballInfo(currentMatchFootball, 0);
								}
								if (updateMatchInfoLater) {
										updateMatchInfoLater = false;
										updateMatchFootballInfo(currentMatchFootball, 1);
								}

						} else if (infoSportType == 23) {
								// basketball
								match.setSport(23);
								match.setLeagueCategory(leagueCategory);
								bsTopOrBot.setVisibility(View.GONE);

								if (match.getStatus_type().equals("notstarted")) {
										centerCircleRelatedLayout.setVisibility(INVISIBLE);

										if (!matchHeaderCompressed) {
												date.setVisibility(VISIBLE);
												if (match.getStatus() == 5) {
														date.setTextColor(GUIUtilFuncs.getTextColorSecondary(context, themeType));
														date.setText(getString(R.string.WO260));
												} else {
														date.setTextSize(1, 16f);
														date.setTextColor(GUIUtilFuncs.getTextColorPrimary(context, themeType));
														String timeTxt = DateUtilFuncs.getLocal_yyMMdd_hhmm_TimeStringFromUTCDateString(match.getStartdate(), appLang);
														timeTxt = timeTxt.replace(" ", "\n");
														date.setText(timeTxt);
												}
										}

										String startdate = match.getStartdate();

										gameStatus.setText("");

										ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) date.getLayoutParams();
										// Pushes the date down 74 dp, with density converting dp
										// to pixels.
										params.setMargins(0, (int) (74 * density), 0, 0);
										leftTeamScoreView.setText("");
										rightTeamScoreView.setText("");
										updateScoreTextColor(GUIUtilFuncs.getTextColorSecondary(context, themeType));

								} else if (match.getStatus_type().equals("finished")) {
										timeLayoutTopEmptySpace.setVisibility(View.GONE);
										bsTimeTextView.setVisibility(INVISIBLE);

										if (!matchHeaderCompressed) {
												centerCircleRelatedLayout.setVisibility(View.VISIBLE);
										}
										centerCircle.setVisibility(INVISIBLE);

										date.setVisibility(GONE);

										String progress = 0 + ":" + 0;
										String away = match.getTotal_team2_score() + ":" + match.getTotal_team1_score();

										String homeD = "";

										gameStatus.setText("FT");
										// For the finished and live basketball and baseball
										// states, the left view shows team 2 and the right view
										// shows team 1. This is the reverse of football.
										leftTeamScoreView.setText(String.valueOf(match.getTotal_team2_score()));
										rightTeamScoreView.setText(String.valueOf(match.getTotal_team1_score()));
										updateScoreTextColor(GUIUtilFuncs.getTextColorPrimary(context, themeType));

								} else if (match.getStatus() == 12) { // suspended
										date.setVisibility(GONE);

										centerCircleRelatedLayout.setVisibility(INVISIBLE);

										gameStatus.setText("");
										leftTeamScoreView.setText(String.valueOf(match.getTotal_team1_score()));
										rightTeamScoreView.setText(String.valueOf(match.getTotal_team2_score()));
										updateScoreTextColor(GUIUtilFuncs.getTextColorPrimary(context, themeType));

								} else if (match.getStatus_type().equals("cancelled") || match.getStatus() == 17) {

										centerCircleRelatedLayout.setVisibility(INVISIBLE);

										if (!matchHeaderCompressed) {
												date.setVisibility(VISIBLE);
												date.setTextColor(GUIUtilFuncs.getTextColorSecondary(context, themeType));
												if (match.getStatus_type().equals("cancelled")) {
														date.setText(getString(R.string.WO261));
												} else {
														date.setText(getString(R.string.WO260));
												}
												gameStatus.setText("");
												updateScoreTextColor(GUIUtilFuncs.getTextColorSecondary(context, themeType));
										}

								} else {

										timeLayoutTopEmptySpace.setVisibility(View.GONE);
										date.setVisibility(GONE);

										if (!matchHeaderCompressed) {
												centerCircleRelatedLayout.setVisibility(View.VISIBLE);
												centerCircle.setVisibility(View.VISIBLE);
										}

										int elapsedTime = match.getElapsedtime();

										String awayD;
										String homeD;

										String period = "";
										String progress = "";

										int progressI = 0;
										// Any status not listed below leaves the period and clock
										// empty and the circle at 0.
										if (match.getStatus() == 10) { // HT
												period = "HT";
												progress = "";
												progressI = 12 * 120;
										} else if (match.getStatus() == 224) { // 3Q start
												period = "3Q";
												progress = "0' 00\"";
												progressI = 18 * 120;
										} else if (match.getStatus() == 223) { // 1q start
												period = "1Q";
												progress = "0' 00\"";
												progressI = 6 * 120;
										} else if (match.getStatus() == 52) { // 1Q
												period = "1Q";
												// elapsedTime is subtracted from the quarter's end,
												// so it is read as seconds left in the quarter. At
												// 720 the quarter has just begun.
												progressI = 6 * 120 - elapsedTime;
												progress = DateUtilFuncs.convertSecondsToMinSecondsInBasketball(elapsedTime);
										} else if (match.getStatus() == 81) { // 2Q
												period = "2Q";
												progressI = 6 * 120 + 6 * 120 - elapsedTime;
												progress = DateUtilFuncs.convertSecondsToMinSecondsInBasketball(elapsedTime);
										} else if (match.getStatus() == 82) { // 3Q
												period = "3Q";
												progressI = 12 * 120 + 6 * 120 - elapsedTime;
												progress = DateUtilFuncs.convertSecondsToMinSecondsInBasketball(elapsedTime);
										} else if (match.getStatus() == 83) { // 4Q
												period = "4Q";
												progressI = 18 * 120 + 6 * 120 - elapsedTime;
												progress = DateUtilFuncs.convertSecondsToMinSecondsInBasketball(elapsedTime);
										} else if (match.getStatus() == 80) { // OT
												period = "OT";
												// Overtime is not timed on the circle. It is pinned
												// at 2820, which becomes 352 after the divide by 8.
												progressI = 2820;
												progress = DateUtilFuncs.convertSecondsToMinSecondsInBasketball(elapsedTime);
										}
										gameStatus.setText(period);
										bsTimeTextView.setText(progress);
										// progressI counts game seconds, with 6 * 120 = 720
										// seconds per quarter, so four quarters total 2880 and
										// divide down to 360. Example: 2Q with elapsedTime 300
										// gives 720 + 720 - 300 = 1140, and 1140 / 8 = 142.
										progressI /= 8; // scale game seconds down to the progress circle
										centerCircle.setProgress(progressI);


										leftTeamScoreView.setText(String.valueOf(match.getTotal_team2_score()));
										rightTeamScoreView.setText(String.valueOf(match.getTotal_team1_score()));
										updateScoreTextColor(GUIUtilFuncs.getTextColorPrimary(context, themeType));

										String elapsed;
										if (match.getElapsed_plus() == 0) {
												elapsed = String.valueOf(match.getElapsed());
										} else {
												elapsed = match.getElapsed() + "+" + match.getElapsed_plus();
										}


										if (match.getSecondhalfended() != null) {
												match.getSecondhalfended().equals("");
										}

										homeD = 0 + ":" + 0;
										awayD = match.getTotal_team1_score() + ":" + match.getTotal_team2_score();


								}

								matchFillingFinishedOnce = true;
								updateMatchBasketballInfo(currentMatchBasketball, updateLevelRequest);

								if (updateMatchAllLater) {
										updateMatchAllLater = false;
										updateMatchBasketballInfo(currentMatchBasketball, 0);
								}
								if (updateMatchInfoLater) {
										updateMatchInfoLater = false;
										updateMatchBasketballInfo(currentMatchBasketball, 1);
								}

						} else if (infoSportType == 26) {
								match.setSport(26);
								match.setLeagueCategory(leagueCategory);
								// Status 45 is handled like "notstarted" and goes to the
								// start-time branch.
								if (!match.getStatus_type().equals("notstarted") && (match.getStatus() != 45)) {
										if (match.getStatus_type().equals("finished")) {
												gameStatus.setText("FT");
												date.setVisibility(GONE);

												bsTopOrBot.setVisibility(View.GONE);

												if (!matchHeaderCompressed) {
														centerCircleRelatedLayout.setVisibility(View.VISIBLE);
												}
												centerCircle.setVisibility(INVISIBLE);

												leftTeamScoreView.setText(String.valueOf(match.getTotal_team2_score()));
												rightTeamScoreView.setText(String.valueOf(match.getTotal_team1_score()));
												updateScoreTextColor(GUIUtilFuncs.getTextColorPrimary(context, themeType));
										} else if (match.getStatus_type().equals("cancelled") || match.getStatus() == 17) {
												centerCircleRelatedLayout.setVisibility(INVISIBLE);
												if (!matchHeaderCompressed) {
														date.setVisibility(VISIBLE);
														date.setTextColor(GUIUtilFuncs.getTextColorSecondary(context, themeType));
														if (match.getStatus_type().equals("cancelled")) {
																date.setText(getString(R.string.WO261));
														} else {
																date.setText(getString(R.string.WO260));
														}
														gameStatus.setText("");
														updateScoreTextColor(GUIUtilFuncs.getTextColorSecondary(context, themeType));
												}
										} else {
												if (match.getStatus() == 12) {
														//suspended
														gameStatus.setTextSize(1, 10f);
														// This branch leaves the circle and the date
														// visibility as they were. Only the text and scores
														// change.
														gameStatus.setText("SUSP");
														date.setText(getString(R.string.WO262));

												} else {
														if (!matchHeaderCompressed) {
																centerCircleRelatedLayout.setVisibility(View.VISIBLE);
																centerCircle.setVisibility(View.VISIBLE);
														}
														date.setVisibility(GONE);

														int progress;
														if (match.isThisTop()) {
																// top of the inning
																if (match.getInning() == 10) { //extra
																		setBsTopOrBotDrawable(true, true);
																		// Extra innings are pinned at 355, just short of a
																		// full 360 circle.
																		progress = (360 - 5);
																		gameStatus.setText("EX");
																} else {
																		if (match.getInning() < 10 && match.getInning() > 0) {
																				setBsTopOrBotDrawable(true, true);
																				// Each inning takes 40 units. The top half sits 30
																				// below the inning's end and the bottom half 10
																				// below. Example: inning 3 gives 90 for the top and
																				// 110 for the bottom, and inning 9 bottom gives 350.
																				progress = 40 * (match.getInning()) - 30;
																				gameStatus.setText(String.valueOf(match.getInning()));
																		} else {
																				// An inning outside 1..10 hides the top/bottom
																				// marker, empties the status and resets the circle
																				// to 0.
																				setBsTopOrBotDrawable(false, false);
																				progress = 0;
																				gameStatus.setText("");
																		}
																}
														} else {
																// bottom of the inning
																if (match.getInning() == 10) { //extra
																		setBsTopOrBotDrawable(true, false);
																		progress = 360 - 5;
																		gameStatus.setText("EX");
																} else {
																		if (match.getInning() < 10 && match.getInning() > 0) {
																				setBsTopOrBotDrawable(true, false); // bot
																				progress = 40 * (match.getInning()) - 10;
																				gameStatus.setText(String.valueOf(match.getInning()));
																		} else {
																				setBsTopOrBotDrawable(false, false); // none
																				progress = 0;
																				gameStatus.setText("");
																		}
																}
														}
														centerCircle.setProgress(progress);
												}

												leftTeamScoreView.setText(String.valueOf(match.getTotal_team2_score()));
												rightTeamScoreView.setText(String.valueOf(match.getTotal_team1_score()));
												updateScoreTextColor(GUIUtilFuncs.getTextColorPrimary(context, themeType));
										}
								} else { // notStarted

										centerCircleRelatedLayout.setVisibility(INVISIBLE);
										if (!matchHeaderCompressed) {
												date.setVisibility(VISIBLE);
												if (match.getStatus() == 5) {
														date.setTextColor(GUIUtilFuncs.getTextColorSecondary(context, themeType));
														date.setText(getString(R.string.WO260));
												} else {
														date.setTextSize(1, 16f);
														date.setTextColor(GUIUtilFuncs.getTextColorPrimary(context, themeType));
														String timeTxt = DateUtilFuncs.getLocal_yyMMdd_hhmm_TimeStringFromUTCDateString(match.getStartdate(), appLang);
														timeTxt = timeTxt.replace(" ", "\n");
														date.setText(timeTxt);
												}
										}
										gameStatus.setText("");
										leftTeamScoreView.setText("");
										rightTeamScoreView.setText("");
										updateScoreTextColor(GUIUtilFuncs.getTextColorSecondary(context, themeType));

								}

								matchFillingFinishedOnce = true;
								updateMatchBaseballInfo(currentMatchBaseball, updateLevelRequest);

								if (updateMatchAllLater) {
										updateMatchAllLater = false;
										updateMatchBaseballInfo(currentMatchBaseball, 0);
								}
								if (updateMatchInfoLater) {
										updateMatchInfoLater = false;
										updateMatchBaseballInfo(currentMatchBaseball, 1);
								}

						}
						setPreviewOrReview(match.getPreview() == 1, match.getReview() == 1);
						loadAdBanner();

				} catch (Exception e) {
						Crashlytics.logException(e);
						Timber.e(e);
				}
		}

		/**
		 * Binds the four preview/review views and shows them by availability. An unavailable
		 * action gets a null listener, so its view does nothing on click.
		 */
		public void setPreviewOrReview(boolean hasPreview, boolean hasReview) {
				tVPreview1.setTypeface(robotoRegular);
				tVPreview2.setTypeface(robotoRegular);
				tVReview1.setTypeface(robotoRegular);
				tVReview2.setTypeface(robotoRegular);
				// The preview passes leagueId while the review passes matchLeagueId. Each request
				// code (955, 965) comes back with that screen's result.
				tVPreview1.setOnClickListener(hasPreview ? view -> {
						Bundle bundle = new Bundle();
						bundle.putInt("infoType", 7);
						bundle.putString("tabOriginatedFrom", "ma");
						bundle.putString("match_id", String.valueOf(infoId));
						bundle.putString("newsUrl", UtilFuncs.previewCardUrl(appLang, infoId));
						bundle.putString("header", "https://app.example/and");
						bundle.putInt("infoId", infoId);
						bundle.putInt("leagueId", leagueId);
						bundle.putInt("leagueCategory", leagueCategory);
						bundle.putInt("sportType", infoSportType);

						startAnotherActivityCalled(new StartAnotherActivityEvent(MatchPreviewActivity.class, bundle, 955));
				} : null);
				tVReview1.setOnClickListener(hasReview ? view -> {
						Bundle bundle = new Bundle();
						bundle.putInt("infoId", infoId);
						bundle.putInt("leagueId", matchLeagueId);
						bundle.putInt("leagueCategory", leagueCategory);
						bundle.putInt("sportType", infoSportType);

						startAnotherActivityCalled(new StartAnotherActivityEvent(MatchReviewActivity.class, bundle, 965));
				} : null);
				// The second view of each pair forwards its click to the first, so both share one
				// availability check.
				tVPreview2.setOnClickListener(view -> {
						tVPreview1.performClick();
				});
				tVReview2.setOnClickListener(view -> {
						tVReview1.performClick();
				});
				// These branches only switch views on. Nothing here sets a single view back to
				// hidden.
				if (!hasPreview && hasReview) {
						tVReview1.setVisibility(VISIBLE);
				} else if (hasPreview && !hasReview) {
						tVPreview1.setVisibility(View.VISIBLE);
				} else if (hasPreview && hasReview) {
						gRReviewAndPreview.setVisibility(VISIBLE);
				} else {
						gRReviewAndPreview.setVisibility(GONE);
				}
		}

		/**
		 * Both score views always get the same color. Secondary is used for matches not yet played
		 * or called off, and primary once a score exists.
		 */
		public void updateScoreTextColor(int color) {
				leftTeamScoreView.setTextColor(color);
				rightTeamScoreView.setTextColor(color);
		}
}
