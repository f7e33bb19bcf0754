package co.normetec.swips.details;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.TextView;
import androidx.collection.ArrayMap;
import androidx.core.util.Pair;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import co.normetec.data.retrofit.RetrofitException;
import co.normetec.data.storage.model.simple.RealmTeamSimple2;
import co.normetec.domain.entities.timeInvariant.Country;
import co.normetec.domain.entities.timeInvariant.Injury;
import co.normetec.domain.entities.timeInvariant.Player;
import co.normetec.domain.entities.timeInvariant.PlayerCareer;
import co.normetec.domain.entities.timeInvariant.Team;
import co.normetec.domain.entities.timeVariant.matchCommon.FeedNew;
import co.normetec.domain.presenters.InjuriesByTeamPresenter;
import co.normetec.domain.views.ShowInfoView;
import co.normetec.domain.views.ShowInfoViewForSpinnerFragmentCallTypeDataAndIsPartial;
import co.normetec.swips.BaseActivity;
import co.normetec.swips.BaseServerData;
import co.normetec.swips.ClearPopupViewInterface;
import co.normetec.swips.R;
import co.normetec.swips.ReadyToWriteInterface;
import co.normetec.swips.details.common.injuries.CoInServerData;
import co.normetec.swips.details.nonmatch.info.NonmatchInfoFragment;
import co.normetec.swips.details.nonmatch.social.SocialFragment;
import co.normetec.swips.realmDirectAccess.RealmCountrySimplePresenter;
import co.normetec.swips.realmDirectAccess.RealmTeamSimplePresenter;
import co.normetec.swips.utils.GUIUtilFuncs;
import co.normetec.swips.utils.OnKeyboardVisibilityListener;
import co.normetec.swips.utils.UtilFuncs;
import com.crashlytics.android.Crashlytics;
import com.google.android.material.appbar.AppBarLayout;

import java.net.SocketTimeoutException;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import timber.log.Timber;

public class DetailedActivity extends BaseActivity
		implements AppBarLayout.OnOffsetChangedListener, ReadyToWriteInterface, ClearPopupViewInterface, OnKeyboardVisibilityListener {

	public static String TAG = "DetailedActivity";
	public boolean playersTeamInfoReceived;
	public boolean playersSeasonAndRecentStatInfoReceivedAtLeastOnce;
	public String appLang;
	public Player player;
	public int infoSportType;
	public int infoId;
	public int leagueCategory;
	public String category_cd;
	@Inject
	Context context;
	@Inject
	RealmTeamSimplePresenter realmTeamSimplePresenter;
	@Inject
	InjuriesByTeamPresenter injuriesByTeamPresenter;
	@Inject
	RealmCountrySimplePresenter realmCountrySimplePresenter;
	@BindView(R.id.name)
	TextView name;
	Fragment[] myFragments;
	String position = "";
	String country;
	public Team team;
	boolean teamInfoReceived;
	boolean retrievingTeamInfoAtTheMoment;
	boolean retrievingPlayersTeamInfoAtTheMoment;
	int infoFragmentIndex;
	int socialFragmentIndex;
	public Pair<String, String> socialIds;
	int themeType;
	List<Pair<Integer, Integer>> playerRelatedTeamIndicesAndIdsNotFoundInDb;
	ShowInfoViewForSpinnerFragmentCallTypeDataAndIsPartial<FeedNew>
			recallTeamFromRealmShowView =
			new ShowInfoViewForSpinnerFragmentCallTypeDataAndIsPartial<FeedNew>() {
				@Override
				public void onInfoReceived(FeedNew info) {
					// Only the first entry of the unfound team indices is used. It holds two team
					// ids, and both are looked up together with the feed status.
					int[] params = (int[]) info.getUnfoundTeamIndices().get(0);
					List<Integer> teamIds = new ArrayList<>();
					teamIds.add(params[0]);
					teamIds.add(params[1]);
					getTeamFromRealmTeamSimpleForMatches(teamIds, info.getStatus());
				}

				@Override
				public void onInfoReceptionComplete() {
				}

				@Override
				public void onErrorWhileReceivingInfo(Throwable e, int requestType, int errorCode, int status, boolean partial) {
					// Failures while reporting the error are logged to Crashlytics instead of
					// propagating out of the callback.
					try {
						removeAllLoadingScreens();
						DetailedActivity.this.onConnectionDisconnected(infoSportType, 0, e);
					} catch (Exception ex) {
						Crashlytics.logException(ex);
					}
				}
			};

	/**
	 * This stays false until the server player arrives, so error paths before then show the player
	 * as inactive.
	 */
	private boolean playerInfoActive = false;
	// Shrinks a multi-line title to a single ellipsized line
	Runnable adjustTitleTextViewLayoutParams = new Runnable() {
		@Override
		public void run() {
			try {
				// Single-line titles are left as they are. Only a wrapped title is forced onto one
				// ellipsized line.
				if (name.getLineCount() > 1) {
					name.setGravity(Gravity.END | Gravity.CENTER_VERTICAL);
					name.setMaxLines(1);
					name.setSingleLine();
					name.setEllipsize(TextUtils.TruncateAt.END);
					name.setPadding(0, 0, 0, 0);
				}
			} catch (Exception e) {
				Crashlytics.logException(e);
			}
		}
	};

	//region get team info
	ShowInfoView<Team> showDetailedTeamInfoFromWebView = new ShowInfoView<Team>() {


		@Override
		public void onInfoReceived(Team info) {
			Timber.d("showDetailedTeamInfoFromWebView onInfoReceived");
			// The server team is merged into the existing team object in place. The code below
			// reads team without a null check.
			UtilFuncs.overwriteTeam2FromTheDatabaseWithTeam1FromTheServerWheneverPossible(team, info);
		}

		@Override
		public void onInfoReceptionComplete() {
			Timber.d("showDetailedTeamInfoFromWebView onInfoReceptionComplete");
			retrievingTeamInfoAtTheMoment = false;
			teamInfoReceived = true;
			// The loading flags above are cleared even when the view is gone or Realm is closed.
			// Only the UI work is skipped.
			if (name == null || realm == null || realm.isClosed())
				return;
			name.setTextColor(GUIUtilFuncs.getTextColorPrimary(context, themeType));
			name.setText(team.getNameLocal(appLang));
			// The adjustment is posted so that it runs after layout. Before layout, getLineCount()
			// reports 0 and nothing would shrink.
			name.post(adjustTitleTextViewLayoutParams);
			removeAllLoadingScreens();
			// An index of -1 means that tab does not exist, so its fragment is not touched.
			if (socialFragmentIndex != -1) {
				((SocialFragment) myFragments[socialFragmentIndex]).setFailedToRetrieveSocialId(false);
				socialIds = UtilFuncs.extractSocialIds(team.getSocial());
				((SocialFragment) myFragments[socialFragmentIndex]).updateSocialId(team.getId(), infoSportType, socialIds.first, socialIds.second, category_cd, leagueCategory);
			}
			if (infoFragmentIndex != -1) {

				((NonmatchInfoFragment) myFragments[infoFragmentIndex]).updateInfo(team, null);
			}
			setPagerAdapter();
		}

		@Override
		public void onErrorWhileReceivingInfo(Throwable e) {
			try {
				Timber.w("showDetailedTeamInfoFromWebView onErrorWhileReceivingInfo: %s", e.toString());
				removeAllLoadingScreens();
				if (name != null && team != null) {
					name.setTextColor(GUIUtilFuncs.getTextColorPrimary(context, themeType));
					name.setText(team.getNameLocal(appLang));
					name.post(adjustTitleTextViewLayoutParams);
				}
				retrievingTeamInfoAtTheMoment = false;
				// The pager is still set up on error, so the tabs appear with their error state
				// instead of staying empty.
				setPagerAdapter();
				updateSocialFragmentInCaseOfError(e);
				// The fragment is checked for existence and type first, because the error can
				// arrive before the fragments are created.
				if ((doesFragmentExist(infoFragmentIndex) && myFragments[infoFragmentIndex] instanceof NonmatchInfoFragment)) {
					((NonmatchInfoFragment) myFragments[infoFragmentIndex]).updateInfo(team, e);
				}
				if (e instanceof SocketTimeoutException || (e instanceof RetrofitException && ((RetrofitException) e).isRecoverableError())) {
					ArrayMap<String, String> paramsMap = new ArrayMap<>();
					// Timeouts map to 900, network failures to 800 and JSON failures to 502. Any
					// other recoverable error reports its HTTP response code. Only these error
					// kinds reach this point, so a non-recoverable Retrofit error is never
					// reported.
					int errorCode = e instanceof SocketTimeoutException ? 900 : (((RetrofitException) e).getKind() == RetrofitException.Kind.NETWORK ? 800 : (((RetrofitException) e).getKind() == RetrofitException.Kind.JSON ? 502 : ((RetrofitException) e).getResponse().code()));
					paramsMap.put("val_int", String.valueOf(errorCode));
					sendRegularEvent("FAI01", paramsMap);
				}
			} catch (Exception ex) {
				Crashlytics.logException(ex);
			}
		}
	};


	//endregion
	ShowInfoView<List<Injury>> showInjuriesFromWebView = new ShowInfoView<List<Injury>>() {


		@Override
		public void onInfoReceived(List<Injury> info) {
			Timber.d("showInjuriesFromWebView onInfoReceived");
			BaseServerData<CoInServerData> dataList = createTeamInjuriesServerData(info, null);
			getCoInFragHandler().updateNonUiThread(dataList);
		}

		@Override
		public void onInfoReceptionComplete() {
			Timber.d("showInjuriesFromWebView onInfoReceptionComplete");
			removeAllLoadingScreens();
			// The presenter is released once the injury list is complete, so it is not reused
			// afterwards.
			injuriesByTeamPresenter.destroy();
		}

		@Override
		public void onErrorWhileReceivingInfo(Throwable e) {
			try {
				Timber.w("showInjuriesFromWebView onErrorWhileReceivingInfo: %s", e.toString());
				removeAllLoadingScreens();
				BaseServerData<CoInServerData> dataList = createTeamInjuriesServerData(null, e);
				getCoInFragHandler().updateNonUiThread(dataList);
				if (e instanceof SocketTimeoutException || (e instanceof RetrofitException && ((RetrofitException) e).isRecoverableError())) {
					ArrayMap<String, String> paramsMap = new ArrayMap<>();
					int errorCode = e instanceof SocketTimeoutException ? 900 : (((RetrofitException) e).getKind() == RetrofitException.Kind.NETWORK ? 800 : (((RetrofitException) e).getKind() == RetrofitException.Kind.JSON ? 502 : ((RetrofitException) e).getResponse().code()));
					paramsMap.put("val_int", String.valueOf(errorCode));
					sendRegularEvent("FAI01", paramsMap);
				}
			} catch (Exception ex) {
				Crashlytics.logException(ex);
			}

		}
	};

	//region get player info
	ShowInfoView<Player> showDetailedPlayerInfoFromWebView = new ShowInfoView<Player>() {
		// This is set only in onInfoReceived, so onInfoReceptionComplete depends on onInfoReceived
		// having run first. Each pair is (career index or -1, team id) for a team not found in
		// Realm.
		List<Pair<Integer, Integer>> missingIndices;

		@Override
		public void onInfoReceived(Player info) {
			Timber.d("showDetailedPlayerInfoFromWebView onInfoReceived");
			UtilFuncs.overwritePlayer2FromTheDatabaseWithPlayer1FromTheServerWheneverPossible(player, info);
			// A country of 0 counts as none. The lookup runs only when the server value differs
			// from the stored one.
			if (info.getCountry() != 0 && (player.getCountry() != info.getCountry())) {
				Country country = realmCountrySimplePresenter.getCountry(info.getCountry(), realm);
				UtilFuncs.putCountryNameToPlayer(player, country);
			}
			if (info.getBirth_country() != null && player.getBirth_country().equals(info.getBirth_country())) {
				player.setBirth_country(info.getBirth_country());
				Country country = realmCountrySimplePresenter.getCountry(Integer.parseInt(info.getBirth_country()), realm);
				player.setBirth_country_name(country.getNameLocal(appLang));
			}
			List<Integer> teamIdList = new ArrayList<>();
			if (player.getCareers() != null && player.getCareers().size() > 0) {
				for (int i = 0; i < player.getCareers().size(); i++) {
					teamIdList.add(((PlayerCareer) player.getCareers().get(i)).getTeam());
				}
				ArrayList<Team> teams = new ArrayList<>();
				// Teams found in Realm are written into the careers. The ids that were not found
				// come back as (career index, team id) pairs.
				missingIndices = realmTeamSimplePresenter.getRealmTeamSimplesByIdsConverted(teamIdList, teams, true, realm, appLang);
				inputCareerTeamListToPlayerCareer(player, teams);
			} else {
				missingIndices = new ArrayList<>();
			}
			// The current team is looked up only when the server reports a different team than the
			// stored player has.
			if (player.getTeam() != info.getTeam()) {
				player.setTeam(info.getTeam());
				Team team1 = realmTeamSimplePresenter.getRealmTeamSimpleByIdConverted(player.getTeam(), true, realm, appLang);
				if (team1 != null) {
					UtilFuncs.putTeamNamesToPlayersTeam(player, team1, appLang);
				} else {
					// Index -1 marks the player's current team, as opposed to a career entry, so
					// the name can be filled in once the web lookup stores it.
					missingIndices.add(new Pair(-1, info.getTeam()));
				}

			}
			name.setTextColor(GUIUtilFuncs.getTextColorPrimary(context, themeType));
			name.setText(player.getNameLocal(appLang));
			name.post(adjustTitleTextViewLayoutParams);
			position = player.getPosition();
			playerInfoActive = info.isActive();
		}

		@Override
		public void onInfoReceptionComplete() {
			Timber.d("showDetailedPlayerInfoFromWebView onInfoReceptionComplete");
			removeAllLoadingScreens();
			// When team names are missing, the flags below are set later by
			// playerTeamNamesFromWebView, after the web lookup finishes.
			if (missingIndices.size() > 0) {
				askForTeamNamesFromWebWhenNotFoundInDb(missingIndices);
			} else {
				playersTeamInfoReceived = true;
				retrievingPlayersTeamInfoAtTheMoment = false;
				// Both branches push the same update. The only difference is that placeholder
				// season stats are filled in once stats have arrived.
				if (playersSeasonAndRecentStatInfoReceivedAtLeastOnce) {
					fillPlaceHolderSeasonStatsIfNotAvailable();
					((NonmatchInfoFragment) myFragments[infoFragmentIndex]).updateInfo(player, playerInfoActive, null);
				} else {
					((NonmatchInfoFragment) myFragments[infoFragmentIndex]).updateInfo(player, playerInfoActive, null);
				}
			}
			if (socialFragmentIndex != -1) {
				((SocialFragment) myFragments[socialFragmentIndex]).setFailedToRetrieveSocialId(false);
				socialIds = UtilFuncs.extractSocialIds(player.getSocial());
				((SocialFragment) myFragments[socialFragmentIndex]).updateSocialId(infoId, infoSportType, socialIds.first, socialIds.second, category_cd, leagueCategory);
			}
			setPagerAdapter();
		}

		@Override
		public void onErrorWhileReceivingInfo(Throwable e) {
			try {
				Timber.w("showDetailedPlayerInfoFromWebView onErrorWhileReceivingInfo: %s", e.toString());
				removeAllLoadingScreens();
				if ((doesFragmentExist(infoFragmentIndex) && myFragments[infoFragmentIndex] instanceof NonmatchInfoFragment)) {
					((NonmatchInfoFragment) myFragments[infoFragmentIndex]).updateInfo(player, playerInfoActive, e);
				}
				retrievingPlayersTeamInfoAtTheMoment = false;
				if (name != null && player != null) {
					name.setTextColor(GUIUtilFuncs.getTextColorPrimary(context, themeType));
					name.setText(player.getNameLocal(appLang));
					name.post(adjustTitleTextViewLayoutParams);
				}
				setPagerAdapter();
				updateSocialFragmentInCaseOfError(e);
				Timber.d(TAG, e.toString());
				if (e instanceof SocketTimeoutException || (e instanceof RetrofitException && ((RetrofitException) e).isRecoverableError())) {
					ArrayMap<String, String> paramsMap = new ArrayMap<>();
					int errorCode = e instanceof SocketTimeoutException ? 900 : (((RetrofitException) e).getKind() == RetrofitException.Kind.NETWORK ? 800 : (((RetrofitException) e).getKind() == RetrofitException.Kind.JSON ? 502 : ((RetrofitException) e).getResponse().code()));
					paramsMap.put("val_int", String.valueOf(errorCode));
					sendRegularEvent("FAI01", paramsMap);
				}
			} catch (Exception ex) {
				Crashlytics.logException(ex);
			}
		}
	};
	ShowInfoView<List<RealmTeamSimple2>> playerTeamNamesFromWebView = new ShowInfoView<List<RealmTeamSimple2>>() {


		@Override
		public void onInfoReceived(List<RealmTeamSimple2> info) {
			Timber.d("playerTeamNamesFromWebView onInfoReceived");
			// The names are stored in Realm first, so onInfoReceptionComplete can read them back
			// by id.
			realmTeamSimplePresenter.putRealmTeamSimple2(info, realm);
		}

		@Override
		public void onInfoReceptionComplete() {
			Timber.d("playerTeamNamesFromWebView onInfoReceptionComplete");
			// Names from onInfoReceived are already stored in Realm, so each missing team is read
			// back from there. Teams still absent are skipped and keep no names.
			for (int i = 0; i < playerRelatedTeamIndicesAndIdsNotFoundInDb.size(); i++) {
				Pair<Integer, Integer> pair = playerRelatedTeamIndicesAndIdsNotFoundInDb.get(i);
				Team team = realmTeamSimplePresenter.getRealmTeamSimpleByIdConverted(pair.second, true, realm, appLang);
				if (team != null) {
					// index -1 marks the player's current team, others are career indices
					if (pair.first == -1) {
						UtilFuncs.putTeamNamesToPlayersTeam(player, team, appLang);
					} else {
						UtilFuncs.putTeamNamesToPlayerCareer((PlayerCareer) player.getCareers().get(pair.first), team, appLang);
					}

				}
			}
			playersTeamInfoReceived = true;
			retrievingPlayersTeamInfoAtTheMoment = false;
			if (playersSeasonAndRecentStatInfoReceivedAtLeastOnce) {
				fillPlaceHolderSeasonStatsIfNotAvailable();
				((NonmatchInfoFragment) myFragments[infoFragmentIndex]).updateInfo(player, playerInfoActive, null);
			} else {
				((NonmatchInfoFragment) myFragments[infoFragmentIndex]).updateInfo(player, playerInfoActive, null);
			}
		}

		@Override
		public void onErrorWhileReceivingInfo(Throwable e) {
			try {
				Timber.w("playerTeamNamesFromWebView onErrorWhileReceivingInfo: %s", e.toString());
				removeAllLoadingScreens();
				retrievingPlayersTeamInfoAtTheMoment = false;
				if (e instanceof SocketTimeoutException || (e instanceof RetrofitException && ((RetrofitException) e).isRecoverableError())) {
					ArrayMap<String, String> paramsMap = new ArrayMap<>();
					int errorCode = e instanceof SocketTimeoutException ? 900 : (((RetrofitException) e).getKind() == RetrofitException.Kind.NETWORK ? 800 : (((RetrofitException) e).getKind() == RetrofitException.Kind.JSON ? 502 : ((RetrofitException) e).getResponse().code()));
					paramsMap.put("val_int", String.valueOf(errorCode));
					sendRegularEvent("FAI01", paramsMap);
				}
			} catch (Exception ex) {
				Crashlytics.logException(ex);
			}
		}
	};
	//endregion
}
