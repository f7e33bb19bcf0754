/*
 * Shows one player's stat card in a RecyclerView: a header with photo, name, a two-colour match
 * score and a date, plus per-sport stat columns supplied through a data binding. Both constructors
 * look up their views and size them from the screen width with drawWRTDeviceWidth.
 * setCommonBindingParams and setStatNames should run before bindData, because bindData reads
 * density and the cached football labels. bindData fills the views and sets click listeners that
 * post events on the application's Otto bus, either to open match or player details or to share a
 * bitmap built by createBitmapToShare. bindDataForSharingImage fills the header from values that
 * are already resolved.
 */
package co.normetec.swips.details.nonmatch.playerStats;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import co.normetec.data.utils.ConstantsData;
import co.normetec.domain.entities.timeVariant.PlayerStat;
import co.normetec.swips.AndroidApplication;
import co.normetec.swips.R;
import co.normetec.swips.adapters.StartAnotherActivityEvent;
import co.normetec.swips.adapters.StartDetailedActivityEvent;
import co.normetec.swips.databinding.ItemRvDePlStatsBinding;
import co.normetec.swips.main.MainActivity;
import co.normetec.swips.utils.Constants;
import co.normetec.swips.utils.DateUtilFuncs;
import co.normetec.swips.utils.GUIUtilFuncs;
import co.normetec.swips.utils.UtilFuncs;

import com.crashlytics.android.Crashlytics;
import com.squareup.otto.Bus;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.Date;

public class PersonalStatsViewHolder extends RecyclerView.ViewHolder {

	FrameLayout playerStats_layout;
	LinearLayout plSt_overlay;
	ConstraintLayout plStHeader_layout;
	CircleImageView plStHe_iv;
	TextView plStHe_tv;
	TextView plStHeScore_tv;
	TextView plStHeDate_tv;

	View plStHorDivider_v;

	Space marginTop_sp;

	ImageView fbShareButton;
	ImageView shareDividerLeft;
	ImageView regShareButton;

	ConstraintLayout bkStats_layout;
	ConstraintLayout bsBStats_layout;
	ConstraintLayout bsPStats_layout;
	ConstraintLayout ftStats_layout;

	int themeType;
	float density;

	ItemRvDePlStatsBinding binding;
	PlStatVHHandler plStatVHHandler;

	int playerStatLayoutHeight;
	int playerStatLayoutWidth;

	/**
	 * Header-only variant. It looks up only the header views, so binding, the handler, the share
	 * buttons, the divider, the spacer and the stat layouts stay null, and it is sized as a header
	 * row.
	 */
	public PersonalStatsViewHolder(View itemView) {
		super(itemView);

		playerStats_layout = itemView.findViewById(R.id.playerStats_layout);
		plSt_overlay = itemView.findViewById(R.id.plSt_overlay);
		plStHeader_layout = itemView.findViewById(R.id.plStHeader_layout);
		plStHe_iv = itemView.findViewById(R.id.plStHe_iv);
		plStHe_tv = itemView.findViewById(R.id.plStHe_tv);
		plStHeScore_tv = itemView.findViewById(R.id.plStHeScore_tv);
		plStHeDate_tv = itemView.findViewById(R.id.plStHeDate_tv);

		drawWRTDeviceWidth(itemView.getContext(), true);
	}

	/**
	 * Full card variant. The handler is attached to the binding before the lookups, and every view
	 * is found under the binding root.
	 */
	public PersonalStatsViewHolder(ItemRvDePlStatsBinding binding) {
		super(binding.getRoot());

		this.binding = binding;
		plStatVHHandler = new PlStatVHHandler();
		binding.setHandler(plStatVHHandler);

		marginTop_sp = binding.getRoot().findViewById(R.id.marginTop_sp);

		plStHorDivider_v = binding.getRoot().findViewById(R.id.plStHorDivider_v);
		playerStats_layout = binding.getRoot().findViewById(R.id.playerStats_layout);
		plSt_overlay = binding.getRoot().findViewById(R.id.plSt_overlay);
		plStHeader_layout = binding.getRoot().findViewById(R.id.plStHeader_layout);
		plStHe_iv = binding.getRoot().findViewById(R.id.plStHe_iv);
		plStHe_tv = binding.getRoot().findViewById(R.id.plStHe_tv);
		plStHeScore_tv = binding.getRoot().findViewById(R.id.plStHeScore_tv);
		plStHeDate_tv = binding.getRoot().findViewById(R.id.plStHeDate_tv);


		fbShareButton = binding.getRoot().findViewById(R.id.fbShareButton);
		shareDividerLeft = binding.getRoot().findViewById(R.id.shareDividerLeft);

		regShareButton = binding.getRoot().findViewById(R.id.regShareButton);

		bkStats_layout = binding.getRoot().findViewById(R.id.bkStats_layout);
		bsBStats_layout = binding.getRoot().findViewById(R.id.bsBStats_layout);
		ftStats_layout = binding.getRoot().findViewById(R.id.ftStats_layout);
		bsPStats_layout = binding.getRoot().findViewById(R.id.bsPStats_layout);

		drawWRTDeviceWidth(binding.getRoot().getContext(), false);
	}

	/**
	 * Every size is a fraction of the screen width in pixels. For a width of 1080: sideMargin is
	 * 30 and the card width is 1020. The height is 165 in header mode and 318 in card mode, the
	 * divider is 3 and each stat row is 150. The recorded width and height are reused later when
	 * the card is snapshotted for sharing.
	 */
	public void drawWRTDeviceWidth(Context context, boolean headerLayout) {

		int screenWidth = context.getResources().getDisplayMetrics().widthPixels;

		int sideMargin = (screenWidth) / 36;

		// The spacer is null for holders built from a plain view, because that constructor never
		// looks it up.
		if (marginTop_sp != null) {
			LinearLayout.LayoutParams marginParams = new LinearLayout.LayoutParams(screenWidth, (screenWidth / 36));
			marginTop_sp.setLayoutParams(marginParams);
		}

		// 17/18 of the width is the full width minus two side margins of 1/36 each.
		playerStatLayoutWidth = screenWidth * 17 / 18;

		LinearLayout.LayoutParams params;

		// Header mode pads the card on the inside, while card mode puts the same margin outside
		// the card.
		if (headerLayout) {
			params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, screenWidth * 11 / 72);
			playerStatLayoutHeight = screenWidth * 11 / 72;
			playerStats_layout.setPadding(sideMargin, 0, sideMargin, 0);
		} else {
			params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, screenWidth * 53 / 180);
			playerStatLayoutHeight = screenWidth * 53 / 180;
			params.setMargins(sideMargin, 0, sideMargin, 0);
		}

		playerStats_layout.setLayoutParams(params);

		// The header row is always 11/72 of the width; only in card mode does it also get side
		// margins.
		params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, screenWidth * 11 / 72);

		if (!headerLayout)
			params.setMargins(sideMargin, 0, sideMargin, 0);

		plStHeader_layout.setLayoutParams(params);

		if (plStHorDivider_v != null) {
			params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, (screenWidth / 360));
			params.setMargins(sideMargin, 0, sideMargin, 0);
			plStHorDivider_v.setLayoutParams(params);
		}

		// One params object is shared by all four stat layouts. Only the layouts present in the
		// inflated item are non-null and get sized.
		params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, screenWidth * 5 / 36);

		if (ftStats_layout != null)
			ftStats_layout.setLayoutParams(params);

		if (bkStats_layout != null)
			bkStats_layout.setLayoutParams(params);

		if (bsBStats_layout != null)
			bsBStats_layout.setLayoutParams(params);

		if (bsPStats_layout != null)
			bsPStats_layout.setLayoutParams(params);
	}

	/**
	 * Density scales the 5-unit corner radius used in bindData, and a density of 0 gives square
	 * corners. The stored themeType is what createBitmapToShare uses for the banner, while
	 * bindData colours follow its own themeType argument.
	 */
	public void setCommonBindingParams(int themeType, float density) {
		this.themeType = themeType;
		this.density = density;
	}

	String statFb1NameString;
	String statFb2NameString;
	String statFb3NameString;

	/**
	 * Caches the upper-cased football column labels. If this has not run, the football labels
	 * bound in bindData are null.
	 */
	public void setStatNames(Context context) {
		statFb1NameString = context.getResources().getString(R.string.WO255).toUpperCase();
		statFb2NameString = context.getResources().getString(R.string.WO078).toUpperCase();
		statFb3NameString = context.getResources().getString(R.string.WO079).toUpperCase();
	}

	String[] bkStatNames = {"MIN", "PTS", "REB", "AST"};
	/**
	 * The first pitcher label is empty because that column shows the player's status rather than a
	 * number.
	 */
	String[] bsPStatNames = {"", "IP", "H", "ER", "BB", "SO"};
	String[] bsBStatNames = {"H/AB", "HR", "RBI", "BB", "SO"};

	/**
	 * True only when status_type is exactly "inprogress"; a null status counts as not ongoing.
	 */
	private boolean isOngoing(PlayerStat stat) {
		if (stat.getStatus_type() != null && stat.getStatus_type().equals("inprogress"))
			return true;
		else return false;

	}

	public void bindData(Context context, PlayerStat stat, String locale, String teamName, boolean teamStat, int sportType, boolean fbShare, boolean hiddenPlayer, int themeType) {

		// The share flag is cleared on every bind because holders are recycled.
		binding.setShare(false);

		if (fbShare) {
			fbShareButton.setVisibility(View.VISIBLE);
			shareDividerLeft.setVisibility(View.VISIBLE);
		} else {
			fbShareButton.setVisibility(View.GONE);
			shareDividerLeft.setVisibility(View.GONE);
		}

		// The cast requires context to be the application object itself; any other Context would
		// throw ClassCastException.
		Bus bus = ((AndroidApplication) context).getBus();

		// sport types: 1 football, 26 baseball, 23 basketball
		if (stat.getSportType() == ConstantsData.FOOTBALL)
			UtilFuncs.loadTeamPlayerImage(context, stat.getImageLink(), stat.getImageCacheLevel(), R.drawable.ft_player, plStHe_iv, teamStat, sportType);
		// These are independent checks, so a sport matching none of them leaves whatever image the
		// recycled view last showed.
		if (stat.getSportType() == ConstantsData.BASEBALL)
			UtilFuncs.loadTeamPlayerImage(context, stat.getImageLink(), stat.getImageCacheLevel(), R.drawable.bs_player, plStHe_iv, teamStat, sportType);
		if (stat.getSportType() == ConstantsData.BASKETBALL)
			UtilFuncs.loadTeamPlayerImage(context, stat.getImageLink(), stat.getImageCacheLevel(), R.drawable.bk_player, plStHe_iv, teamStat, sportType);
		plStHe_tv.setText(stat.getPlayer_name_local(locale));
		plStHe_tv.setIncludeFontPadding(false);


		// i and j are the team name lengths, with null counted as 0. This matches the empty
		// strings substituted below, so the span offsets line up with the text.
		int i = 0;
		if (stat.getTeam1_mid_name() == null) {
			i = 0;
		} else i = stat.getTeam1_mid_name().length();

		int j = 0;
		if (stat.getTeam2_mid_name() == null) {
			j = 0;
		} else j = stat.getTeam2_mid_name().length();
		int k = 0;

		String team0_name = "", team1_name = "";

		if (stat.getTeam1_mid_name() == null) {
			team0_name = "";
		} else team0_name = stat.getTeam1_mid_name();
		if (stat.getTeam2_mid_name() == null) {
			team1_name = "";
		} else team1_name = stat.getTeam2_mid_name();

		int primaryTextColor = GUIUtilFuncs.getTextColorPrimary(context, themeType);
		int secondaryTextColor;

		if (isOngoing(stat)) {

			secondaryTextColor = GUIUtilFuncs.getTextColorOngoingScoreCard(context, themeType);

		} else {
			secondaryTextColor = GUIUtilFuncs.getTextColorSecondary(context, themeType);

		}
		// k is the full length of the score text: name, space, score, " : ", score, space, name,
		// which is i + score1 length + 5 + score2 length + j. For example, "ABC 2 : 1 XYZ" gives
		// 3+1+5+1+3 = 13. The sum is the same whichever team comes first, so k fits both branches.
		k = i + (String.valueOf(stat.getTeam1_score() + stat.getTeam1_score_extra())).length() + j + 5 + (String.valueOf(stat.getTeam2_score() + stat.getTeam2_score_extra())).length();

		SpannableString ss;

		// the player's own team is shown first
		if (stat.getTeam1() != stat.getTeam()) {
			ss = new SpannableString(team1_name + " " + (stat.getTeam2_score() + stat.getTeam2_score_extra()) + " : " + (stat.getTeam1_score() + stat.getTeam1_score_extra()) + " " + team0_name);
			// The first span covers the first name, the space before its score, the score and the
			// following space, which is name length + score length + 2. For "XYZ 1 : 2 ABC" that
			// is 0 to 6 ("XYZ 1 ") in the primary colour, and 6 to 13 in the secondary colour.
			ss.setSpan(new ForegroundColorSpan(primaryTextColor), 0, j + (String.valueOf(stat.getTeam2_score() + stat.getTeam2_score_extra())).length() + 2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
			ss.setSpan(new ForegroundColorSpan(secondaryTextColor), j + (String.valueOf(stat.getTeam2_score() + stat.getTeam2_score_extra())).length() + 2, k, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		} else {
			ss = new SpannableString(team0_name + " " + (stat.getTeam1_score() + stat.getTeam1_score_extra()) + " : " + (stat.getTeam2_score() + stat.getTeam2_score_extra()) + " " + team1_name);
			// This mirrors the branch above, with team 1 first, so the offsets use i and team 1's
			// score.
			ss.setSpan(new ForegroundColorSpan(primaryTextColor), 0, i + (String.valueOf(stat.getTeam1_score() + stat.getTeam1_score_extra())).length() + 2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
			ss.setSpan(new ForegroundColorSpan(secondaryTextColor), i + (String.valueOf(stat.getTeam1_score() + stat.getTeam1_score_extra())).length() + 2, k, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		}

		plStHeScore_tv.setText(ss);
		plStHeScore_tv.setIncludeFontPadding(false);

		plSt_overlay.setBackground(GUIUtilFuncs.getOverlay(context, themeType, R.attr.color_overlay, 5 * density));

		// For ongoing matches this relative date is replaced by a fixed string.
		// createBitmapToShare later compares the displayed text against that same string.
		String dateToPrint = DateUtilFuncs.getDateToPrintInFeeds(stat.getCreate_tmp(), context, locale);


		// Ongoing matches get the highlighted background and divider colour, and a click opens
		// match details. Finished ones get the normal card colours, and a click opens player
		// details.
		if (isOngoing(stat)) {
			dateToPrint = context.getResources().getString(R.string.WO283);
			playerStats_layout.setBackground(GUIUtilFuncs.drawRoundedRect(context, themeType, R.attr.cff303e59_fffff8ed, 5 * density));
			plStHorDivider_v.setBackgroundColor(GUIUtilFuncs.getColorOngoingScoreCardDivider(context, themeType));
			shareDividerLeft.setBackgroundColor(GUIUtilFuncs.getColorOngoingScoreCardDivider(context, themeType));

			// Listeners are reassigned on every bind, so a recycled holder acts on the stat it
			// currently shows.
			playerStats_layout.setOnClickListener(v -> {
				UtilFuncs.playerType(stat);
				// Football and the other sports open match details with different numeric codes;
				// all other arguments are the same.
				if (stat.getSportType() == ConstantsData.FOOTBALL) {
					StartDetailedActivityEvent startDetailedActivityEvent = new StartDetailedActivityEvent(stat.getMatch(),
							5, stat.getSportType(),
							102, true,
							UtilFuncs.createTeam1Team2StatusTypeLeagueIdStringForMatchFollowings(
									stat.getTeam1(), stat.getTeam2(),
									stat.getStatus_type(),
									stat.getLeague(), stat.getGamestarted())
							, stat.getLeagueCategory());

					bus.post(startDetailedActivityEvent);
				} else {
					StartDetailedActivityEvent startDetailedActivityEvent = new StartDetailedActivityEvent(stat.getMatch(),
							5, stat.getSportType(),
							103, true,
							UtilFuncs.createTeam1Team2StatusTypeLeagueIdStringForMatchFollowings(
									stat.getTeam1(), stat.getTeam2(),
									stat.getStatus_type(),
									stat.getLeague(), stat.getGamestarted())
							, stat.getLeagueCategory());

					bus.post(startDetailedActivityEvent);
				}
			});
		} else {
			playerStats_layout.setBackground(GUIUtilFuncs.drawRoundedRect(context, themeType, R.attr.cardBackground, 5 * density));
			plStHorDivider_v.setBackgroundColor(GUIUtilFuncs.getColorScoreCardDivider(context, themeType));
			shareDividerLeft.setBackgroundColor(GUIUtilFuncs.getColorScoreCardDivider(context, themeType));

			// The player-details event carries the player id and the type string from
			// UtilFuncs.playerType instead of the match id.
			playerStats_layout.setOnClickListener(v -> {
				String type = UtilFuncs.playerType(stat);
				StartDetailedActivityEvent startDetailedActivityEvent = new StartDetailedActivityEvent(stat.getPlayer(),
						2, stat.getSportType(),
						2, true,
						type
						, stat.getLeagueCategory());

				bus.post(startDetailedActivityEvent);
			});
		}

		plStHeDate_tv.setText(dateToPrint);

		// Both share buttons build the same bitmap and bundle and differ only in the request code.
		// If bitmap creation fails it returns null and nothing is posted.
		fbShareButton.setOnClickListener((View view) -> {

			Bitmap bitmap = createBitmapToShare(context, locale, stat, fbShare);

			if (bitmap != null) {
				Bundle bundle = new Bundle();
				bundle.putParcelable("image", bitmap);
				bundle.putInt("infoId", stat.getPlayer());
				bundle.putInt("infoType", 2);
				bundle.putString("shareType", "F1");
				bus.post(new StartAnotherActivityEvent(MainActivity.class, bundle, Constants.FBSHARE_REQUESTCODE));
			}
		});

		regShareButton.setOnClickListener((View view) -> {

			Bitmap bitmap = createBitmapToShare(context, locale, stat, fbShare);

			if (bitmap != null) {
				Bundle bundle = new Bundle();
				bundle.putParcelable("image", bitmap);
				bundle.putInt("infoId", stat.getPlayer());
				bundle.putInt("infoType", 2);
				bundle.putString("shareType", "F1");
				bus.post(new StartAnotherActivityEvent(MainActivity.class, bundle, Constants.REGULARSHARE_REQUESTCODE));
			}
		});

		// The top part of the item is hidden for a hidden player.
		binding.setShowTop(!hiddenPlayer);
		// The handler picks the stat layout type from the sport, position and lineup type. The
		// name and data arrays below are index-aligned with the labels.
		binding.setStatType(plStatVHHandler.getStatType(stat.getSportType(), stat.getTwoLetterPosition(), stat.getLineup_type()));

		if (stat.getSportType() == ConstantsData.FOOTBALL) {
			String[] fbStatNames = {statFb1NameString, statFb2NameString, statFb3NameString};
			binding.setName(fbStatNames);
			String[] fbStats = {String.valueOf(stat.getPlayedMin()), String.valueOf(stat.getGoals()), String.valueOf(stat.getAssists())};
			binding.setData(fbStats);
		} else if (stat.getSportType() == ConstantsData.BASEBALL) {
			// For pitchers the status comes first, with "-" when it is null or empty. Innings
			// default to "0.0".
			if (plStatVHHandler.isPitcherStat(stat.getTwoLetterPosition(), stat.getLineup_type())) {
				String[] bsStats = {UtilFuncs.strWithDefaultWhenNullOrEmpty(stat.getStatus(), "-"), UtilFuncs.strWithDefaultWhenNullOrEmpty(stat.getInningsPitched(), "0.0"), String.valueOf(stat.getHitsAllowed()), String.valueOf(stat.getEarnedRunsAllowed()), String.valueOf(stat.getWalksAllowed()), String.valueOf(stat.getPitcherStrikeOuts())};
				binding.setName(bsPStatNames);
				binding.setData(bsStats);
			} else {
				binding.setName(bsBStatNames);
				// Hits and at-bats share one column, for example "2/4".
				String[] bsStats = {stat.getHits() + "/" + stat.getAtBats(), String.valueOf(stat.getHomeruns()), String.valueOf(stat.getRbis()), String.valueOf(stat.getBbs()), String.valueOf(stat.getBatterStrikeOuts())};
				binding.setData(bsStats);
			}
		} else if (stat.getSportType() == ConstantsData.BASKETBALL) {
			String[] bkStats = {String.valueOf(stat.getPlayedMin()), String.valueOf(stat.getPoints()), String.valueOf(stat.getRebounds()), String.valueOf(stat.getAssists())};
			binding.setName(bkStatNames);
			binding.setData(bkStats);
		}

		// Stat numbers take the same secondary colour as the score, so ongoing matches use the
		// ongoing colour.
		binding.setStatTextColor(secondaryTextColor);

	}

	/**
	 * Fills only the header for a share image. A null bitmap falls back to the sport's default
	 * player drawable, and the date is the current time rather than the match time. Any exception
	 * is logged to Crashlytics and swallowed, which can leave the views partly updated.
	 */
	public void bindDataForSharingImage(Resources resources, Resources.Theme theme, Bitmap bitmap, String player, String matchScores, int sportType, String locale, boolean fbShare, int themeType) {
		try {

			if (bitmap == null) {
				plStHe_iv.setImageDrawable(UtilFuncs.getImageDrawableFromResources(resources, theme, UtilFuncs.getPlayerDefaultDrawableIdBySport(sportType)));
			} else {
				plStHe_iv.setImageDrawable(new BitmapDrawable(resources, bitmap));
			}

			plStHe_tv.setText(player);
			plStHe_tv.setIncludeFontPadding(false);

			String date = DateUtilFuncs.getLocal_mmdd_TimeStringFromDate(new Date(), locale);
			plStHeDate_tv.setText(date);
			plStHeScore_tv.setText(matchScores);

		} catch (Exception e) {
			Crashlytics.logException(e);
		}

	}

	/**
	 * Temporarily shows the full date, snapshots the on-screen card, then places that snapshot
	 * under a banner in a freshly inflated share layout and renders the whole layout. At a width
	 * of 1080 the banner is 300 high, the vertical margins are 45 and the final bitmap is
	 * 1080×708. Any exception is logged and returns null.
	 */
	private Bitmap createBitmapToShare(Context context, String locale, PlayerStat stat, boolean fbShare) {

		try {

			int screenWidth = context.getResources().getDisplayMetrics().widthPixels;
			int sideMargin = (screenWidth) / 36;
			int verticalMargin = (screenWidth) / 24;

			LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			View bindingView = inflater.inflate(R.layout.share_player_stat, null, false);

			int margin = 0;

			// The top offset only applies while the spacer is visible, and is 1/36 of the width.
			if (marginTop_sp != null && marginTop_sp.getVisibility() == View.VISIBLE) {
				margin = (screenWidth / 36);
			}

			// the shared image shows the full date; the on-screen text is restored afterwards
			String dateCache = plStHeDate_tv.getText().toString();

			// The ongoing label is left as is. Any other date is swapped for a full local date
			// before the snapshot.
			if (!dateCache.equals(context.getString(R.string.WO283))) {
				String date = DateUtilFuncs.getLocal_mmdd_TimeStringFromUTCDateString(stat.getCreate_tmp(), locale);
				plStHeDate_tv.setText(date);
			}

			// The snapshot uses the size recorded by drawWRTDeviceWidth, so it must come after
			// construction has sized the card.
			Bitmap panel = UtilFuncs.getBitmapFromView(playerStats_layout, playerStatLayoutWidth, playerStatLayoutHeight, sideMargin, margin, fbShare);
			// Restores the on-screen text right after the snapshot, so the list keeps showing the
			// original date.
			plStHeDate_tv.setText(dateCache);

			LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, screenWidth * 5 / 18);
			ImageView banner_iv = bindingView.findViewById(R.id.banner);
			banner_iv.setLayoutParams(params);
			banner_iv.setImageDrawable(UtilFuncs.getBannerImageDrawableForSharing(context.getResources(), context.getTheme(), locale, themeType));

			params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
			params.setMargins(sideMargin, verticalMargin, sideMargin, verticalMargin);
			ImageView shareContent_iv = bindingView.findViewById(R.id.contentToShare);
			shareContent_iv.setLayoutParams(params);
			shareContent_iv.setImageDrawable(new BitmapDrawable(context.getResources(), panel));
			// The final height of 59/90 of the width must fit the banner (5/18 of the width) plus
			// the snapshot and its margins.
			return UtilFuncs.getBitmapFromView(bindingView, screenWidth, screenWidth * 59 / 90, 0, 0, fbShare);

		} catch (Exception error) {
			Crashlytics.logException(error);
			return null;
		}

	}

}
