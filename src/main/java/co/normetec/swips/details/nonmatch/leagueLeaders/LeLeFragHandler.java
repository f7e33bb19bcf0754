/*
 * Builds the league-leaders view for a detail screen in football, basketball or baseball from
 * server data. updateInfo flattens every leader category of the active sport, in a fixed order,
 * into parallel team-id and player-id lists, then resolves those ids to names from the local Realm
 * database and records which ones are missing. fetchExtraData downloads the missing player and
 * team names through the activity, stores them in Realm and fills the gaps.
 * afterLeadersInfoFillRoutine then walks the same flattened order to give each entry its rank,
 * sport, player and team details and a formatted stat value. The category order in updateInfo, the
 * calc*NumElementsArray methods and the switch statements must stay identical, because they all
 * share one flat index.
 */
package co.normetec.swips.details.nonmatch.leagueLeaders;

import co.normetec.data.utils.ConstantsData;
import co.normetec.data.utils.Utils;
import co.normetec.domain.entities.timeInvariant.BaseballLeaders;
import co.normetec.domain.entities.timeInvariant.BasketballLeaders;
import co.normetec.domain.entities.timeInvariant.FootballLeaders;
import co.normetec.domain.entities.timeInvariant.Player;
import co.normetec.domain.entities.timeInvariant.Team;
import co.normetec.domain.entities.timeVariant.nonMatch.StringValueLeagueLeaders;
import co.normetec.domain.utils.DomainUtils;
import co.normetec.swips.BaseCallParams;
import co.normetec.swips.BasePgAdptFragHandler;
import co.normetec.swips.BaseViewState;
import co.normetec.swips.R;
import co.normetec.swips.details.DetailedActivity;
import co.normetec.swips.realmDirectAccess.RealmPlayerSimplePresenter;
import co.normetec.swips.realmDirectAccess.RealmTeamSimplePresenter;
import co.normetec.swips.utils.UtilFuncs;

import com.crashlytics.android.Crashlytics;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;
import io.realm.Realm;
import io.realm.RealmConfiguration;

import java.util.List;

public class LeLeFragHandler extends BasePgAdptFragHandler<LeLeViewData, LeLeCallParams, LeLeServerData> {
	/**
	 * Host activity that makes the network calls; fetchData does nothing while it is null, and the
	 * fetchMissing observables call it directly.
	 */
	DetailedActivity deAct;
	/**
	 * Language code passed to the Realm lookups and to the localized player and team name getters.
	 */
	String appLang;
	String userAgent;
	String userId;
	String locale;

	/**
	 * Selectors for retouchStatValues; any value other than the first three falls through to the
	 * innings-pitched conversion.
	 */
	private static final int  ONE_DECIMAL                    =  0;
	private static final int  TWO_DECIMAL                    =  1;
	private static final int  THREE_DECIMAL_REMOVELEADINGZERO=  2;
	private static final int  INNINGSPITCHED                 =  3;

	/**
	 * The realm configuration goes to the base class, which exposes it as realmConfiguration for
	 * every database access here.
	 */
	public LeLeFragHandler(BaseViewState<LeLeViewData> viewState, RealmConfiguration realmConfig, DetailedActivity deAct, String appLang, String userAgent, String userId, String locale) {
		super(viewState, realmConfig);
		this.deAct = deAct;
		this.appLang = appLang;
		this.userAgent = userAgent;
		this.userId = userId;
		this.locale = locale;
	}

	public void setDeAct(DetailedActivity deAct) {
		this.deAct = deAct;
	}

	/**
	 * Delegates the leader request to the activity; the call is dropped silently when deAct is
	 * null, for example before setDeAct has been called.
	 */
	@Override
	public void fetchData(BaseCallParams<LeLeCallParams> baseCallParams) {
		if (deAct != null) {
			deAct.startRetrievingLeagueLeaders(baseCallParams);
		}
	}

	/**
	 * Ignores the passed realm configuration and uses the one stored at construction, through
	 * updateInfo.
	 */
	@Override
	public LeLeViewData fillExtraInfoFromDb(LeLeServerData leLeServerData, RealmConfiguration realmConfig) {
		return updateInfo(leLeServerData);
	}

	/**
	 * True when the Realm lookup in updateInfo left any player or team id unresolved.
	 */
	@Override
	public boolean needExtraDataFetch(LeLeViewData viewList) {
		return !DomainUtils.isNullOrEmptyList(viewList.getMissingPlayersIdsAndIndices()) ||
				!DomainUtils.isNullOrEmptyList(viewList.getMissingTeamIdsAndIndices());
	}

	/**
	 * Chooses which downloads to run from the two missing lists; the returned observable emits the
	 * same viewList object after its names are filled in.
	 */
	@Override
	public Observable<LeLeViewData> fetchExtraData(LeLeViewData viewList, RealmConfiguration realmConfig) {
		Observable<LeLeViewData> leLeViewDataObservable;

		boolean hasMissingTeams = !DomainUtils.isNullOrEmptyList(viewList.getMissingTeamIdsAndIndices());
		boolean hasMissingPlayers = !DomainUtils.isNullOrEmptyList(viewList.getMissingPlayersIdsAndIndices());

		if(hasMissingTeams && hasMissingPlayers) {
			// With merge, subscribers receive the same viewList once from each of the two sources,
			// and the two downloads can run concurrently on separate new threads.
			leLeViewDataObservable = Observable.merge(fetchMissingTeamObservable(viewList), fetchMissingPlayerObservable(viewList))
					.subscribeOn(Schedulers.newThread());
		} else if(hasMissingTeams) {
			leLeViewDataObservable = fetchMissingTeamObservable(viewList);
		} else { // hasMissingPlayers = true
			// This branch is also taken when neither list has entries, so the player path runs
			// with an empty id list.
			leLeViewDataObservable = fetchMissingPlayerObservable(viewList);
		}

		return leLeViewDataObservable;
	}

	/**
	 * Joins the missing player ids into a single request string, fetches their names, saves them
	 * to Realm and then copies them into viewList's player list at the recorded indices.
	 */
	private Observable<LeLeViewData> fetchMissingPlayerObservable(LeLeViewData viewList) {
		final String idsNeeded = UtilFuncs.extractMissingIdsInString(viewList.getMissingPlayersIdsAndIndices());
		return deAct.getPlNamesObservable(new BaseCallParams<>(userAgent, userId, locale, false,
				idsNeeded)).flatMap(playerDataPairs -> {
			// A Realm instance is opened inside the flatMap because instances are bound to the
			// thread that opens them; it is closed in finally even if saving fails.
			Realm realm = Realm.getInstance(realmConfiguration);
			try {
				RealmPlayerSimplePresenter realmPlayerSimplePresenter = new RealmPlayerSimplePresenter();
				realmPlayerSimplePresenter.putRealmPlayerSimple2(playerDataPairs, realm);
				realmPlayerSimplePresenter.fillUnfilledElements(viewList.getMissingPlayersIdsAndIndices(), viewList.getPlayerList(), realm);
			} catch (Exception e) {
				// A failure is only logged, and viewList is still emitted, so the affected entries
				// keep whatever the earlier lookup left in place.
				Crashlytics.logException(e);
			} finally {
				realm.close();
			}
			return Observable.just(viewList);
		}).subscribeOn(Schedulers.newThread());
	}

	/**
	 * Team counterpart of fetchMissingPlayerObservable: saves the downloaded team names and fills
	 * viewList's team list at the missing indices.
	 */
	private Observable<LeLeViewData> fetchMissingTeamObservable(LeLeViewData viewList) {
		final String idsNeeded = UtilFuncs.extractMissingIdsInString(viewList.getMissingTeamIdsAndIndices());
		return deAct.getTeNamesObservable(new BaseCallParams<>(userAgent, userId, locale, false,
				idsNeeded)).flatMap(teamDataPairs -> {
			Realm realm = Realm.getInstance(realmConfiguration);
			try {
				RealmTeamSimplePresenter realmTeamSimplePresenter = new RealmTeamSimplePresenter();
				realmTeamSimplePresenter.putRealmTeamSimple2(teamDataPairs, realm);
				realmTeamSimplePresenter.fillUnfilledElements(viewList.getMissingTeamIdsAndIndices(), viewList.getTeamList(), realm);
			} catch (Exception e) {
				Crashlytics.logException(e);
			} finally {
				realm.close();
			}
			return Observable.just(viewList);
		}).subscribeOn(Schedulers.newThread());
	}

	/**
	 * Final step on the assembled data; the ranking, name filling and value formatting all happen
	 * in afterLeadersInfoFillRoutine.
	 */
	@Override
	public LeLeViewData lastProcess(LeLeViewData viewList) {
		afterLeadersInfoFillRoutine(viewList);
		return viewList;
	}

	/**
	 * True only when all three sport leader objects are null or empty, whichever sport is
	 * selected.
	 */
	@Override
	public boolean showSpecialMsgPreProcessing(LeLeServerData leLeServerData) {
		FootballLeaders footballLeaders = leLeServerData.getFootballLeaders();
		BasketballLeaders basketballLeaders = leLeServerData.getBasketballLeaders();
		BaseballLeaders baseballLeaders = leLeServerData.getBaseballLeaders();
		return (footballLeaders == null || footballLeaders.isEmpty()) &&
				(basketballLeaders == null || basketballLeaders.isEmpty()) &&
				(baseballLeaders == null || baseballLeaders.isEmpty());
	}

	/**
	 * Returns a fixed string resource as the message for the empty case above.
	 */
	@Override
	public String specialMsgPreProcessing(LeLeServerData viewList) {
		return deAct.getString(R.string.WO274);
	}

	/**
	 * Builds the view data and collects one team id and one player id per leader entry, in
	 * category order, so position k in both id lists belongs to flattened entry k.
	 */
	public LeLeViewData updateInfo(LeLeServerData data) {
		int sportId = data.getSport();
		LeLeViewData viewList = new LeLeViewData(data.getLeagueId(), data.getLeCategory(),
				data.getSport(), data.getFootballLeaders(), data.getBasketballLeaders(), data.getBaseballLeaders());
		List<Integer> players = viewList.getPlayerIdList();
		List<Integer> teams = viewList.getTeamIdList();

		// A sport id other than the three cases collects no ids, so the lookups below run with
		// empty lists.
		switch(sportId) {
			case ConstantsData.FOOTBALL: // soccer
				fillPlayersTeamsId(viewList.getFootballLeaders().getStanding_player_goal(), teams, players);
				fillPlayersTeamsId(viewList.getFootballLeaders().getStanding_player_assist(), teams, players);
				break;
			case ConstantsData.BASKETBALL: // basketball
				fillPlayersTeamsId(viewList.getBasketballLeaders().getStanding_player_PPG(), teams, players);
				fillPlayersTeamsId(viewList.getBasketballLeaders().getStanding_player_RPG(), teams, players);
				fillPlayersTeamsId(viewList.getBasketballLeaders().getStanding_player_APG(), teams, players);
				fillPlayersTeamsId(viewList.getBasketballLeaders().getStanding_player_SPG(), teams, players);
				fillPlayersTeamsId(viewList.getBasketballLeaders().getStanding_player_BPG(), teams, players);
				fillPlayersTeamsId(viewList.getBasketballLeaders().getStanding_player_THREEP(), teams, players);
				break;
			case ConstantsData.BASEBALL: // baseball
				// The baseball order here, all AL categories then all NL categories, must match
				// calcBsLeadersNumElementsArray and the switch in afterLeadersInfoFillRoutine.
				fillPlayersTeamsId(viewList.getBaseballLeaders().getStanding_player_AL_ERA(), teams, players);
				fillPlayersTeamsId(viewList.getBaseballLeaders().getStanding_player_AL_W(), teams, players);
				fillPlayersTeamsId(viewList.getBaseballLeaders().getStanding_player_AL_SO(), teams, players);
				fillPlayersTeamsId(viewList.getBaseballLeaders().getStanding_player_AL_SV(), teams, players);
				fillPlayersTeamsId(viewList.getBaseballLeaders().getStanding_player_AL_WHIP(), teams, players);
				fillPlayersTeamsId(viewList.getBaseballLeaders().getStanding_player_AL_OUTS(), teams, players);
				fillPlayersTeamsId(viewList.getBaseballLeaders().getStanding_player_AL_AVG(), teams, players);
				fillPlayersTeamsId(viewList.getBaseballLeaders().getStanding_player_AL_HR(), teams, players);
				fillPlayersTeamsId(viewList.getBaseballLeaders().getStanding_player_AL_RBI(), teams, players);
				fillPlayersTeamsId(viewList.getBaseballLeaders().getStanding_player_AL_SB(), teams, players);
				fillPlayersTeamsId(viewList.getBaseballLeaders().getStanding_player_AL_R(), teams, players);
				fillPlayersTeamsId(viewList.getBaseballLeaders().getStanding_player_AL_OPS(), teams, players);
				fillPlayersTeamsId(viewList.getBaseballLeaders().getStanding_player_NL_ERA(), teams, players);
				fillPlayersTeamsId(viewList.getBaseballLeaders().getStanding_player_NL_W(), teams, players);
				fillPlayersTeamsId(viewList.getBaseballLeaders().getStanding_player_NL_SO(), teams, players);
				fillPlayersTeamsId(viewList.getBaseballLeaders().getStanding_player_NL_SV(), teams, players);
				fillPlayersTeamsId(viewList.getBaseballLeaders().getStanding_player_NL_WHIP(), teams, players);
				fillPlayersTeamsId(viewList.getBaseballLeaders().getStanding_player_NL_OUTS(), teams, players);
				fillPlayersTeamsId(viewList.getBaseballLeaders().getStanding_player_NL_AVG(), teams, players);
				fillPlayersTeamsId(viewList.getBaseballLeaders().getStanding_player_NL_HR(), teams, players);
				fillPlayersTeamsId(viewList.getBaseballLeaders().getStanding_player_NL_RBI(), teams, players);
				fillPlayersTeamsId(viewList.getBaseballLeaders().getStanding_player_NL_SB(), teams, players);
				fillPlayersTeamsId(viewList.getBaseballLeaders().getStanding_player_NL_R(), teams, players);
				fillPlayersTeamsId(viewList.getBaseballLeaders().getStanding_player_NL_OPS(), teams, players);
				break;
		}

		// Fills the player and team lists from Realm and stores the ids it could not find, with
		// their indices, for fetchExtraData.
		Realm realm = Realm.getInstance(realmConfiguration);
		RealmPlayerSimplePresenter realmPlayerSimplePresenter = new RealmPlayerSimplePresenter();
		RealmTeamSimplePresenter realmTeamSimplePresenter = new RealmTeamSimplePresenter();
		try {
			viewList.setMissingPlayersIdsAndIndices(realmPlayerSimplePresenter.getRealmPlayerSimplesByIdsConverted(viewList.getPlayerIdList(), viewList.getPlayerList(), true, realm, appLang));
			viewList.setMissingTeamIdsAndIndices(realmTeamSimplePresenter.getRealmTeamSimplesByIdsConverted(viewList.getTeamIdList(), viewList.getTeamList(), true, realm, appLang));
		} catch(Exception e) {
			// On failure the missing lists are not set, so needExtraDataFetch decides from the
			// values LeLeViewData already holds.
			Crashlytics.logException(e);
		} finally {
			realm.close();
		}

		return viewList;
	}

	/**
	 * Skips a null category, while the calc*NumElementsArray methods call size() on every category
	 * and so need them all non-null; ids are appended in list order.
	 */
	private void fillPlayersTeamsId(List<StringValueLeagueLeaders> leaderList, List<Integer> teams, List<Integer> players) {
		if(leaderList != null) {
			for(StringValueLeagueLeaders data : leaderList) {
				teams.add(data.getTeam());
				players.add(data.getPlayer());
			}
		}
	}

	/**
	 * Indexes getPlayerList and getTeamList by the flattened position i, so both lists must follow
	 * the id order built in updateInfo. Within a category, equal consecutive values share a rank:
	 * values "10", "10", "8" get ranks 1, 1, 3. Values are compared as strings, before the
	 * formatting in the later switches.
	 */
	public void afterLeadersInfoFillRoutine(LeLeViewData viewList) {
		String currentValue;
		int currentRank;
		int[] numElementsPerCategory;
		int sportId = viewList.getSport();
		int indexOfAppropriateIndex;
		// position of the element inside its own category list
		int indexInCategory;
		Player player;
		Team team;

		switch (sportId) {
			case ConstantsData.FOOTBALL: // soccer
				//Fill Readable Categories
				FootballLeaders footballLeaders = viewList.getFootballLeaders();
				StringValueLeagueLeaders foLeaders = null;
				// Also stores the total entry count on footballLeaders, which bounds the loop
				// below.
				numElementsPerCategory = calcFoLeadersNumElementsArray(footballLeaders);
				currentValue = "";
				currentRank = 0;
				// i runs over the flattened entries: all goal leaders first, then all assist
				// leaders.
				for (int i = 0; i < footballLeaders.getTotalNumElements(); i++) {
					player = viewList.getPlayerList().get(i);
					team = viewList.getTeamList().get(i);
					//finding the appropriate index for the player's attributes.
					indexOfAppropriateIndex = indexOfAppropriateIndex(numElementsPerCategory, i);
					// i is below the last cumulative total, so a category is always found and the
					// default case is not reached.
					switch(indexOfAppropriateIndex) {
						case 0:
							indexInCategory = i;
							foLeaders = footballLeaders.getStanding_player_goal().get(i);
							break;
						case 1:
							// With 3 goal leaders and 2 assist leaders the totals are [3, 5]; for
							// i = 4, 4 - 3 = 1 selects the second assist leader.
							indexInCategory = i-numElementsPerCategory[indexOfAppropriateIndex-1];
							foLeaders = footballLeaders.getStanding_player_assist().get(indexInCategory);
							break;
						default:
							throw new RuntimeException();
					}
					foLeaders.setSport(ConstantsData.FOOTBALL);
					// A value equal to the previous entry's value repeats its rank; otherwise the
					// rank becomes the position within the category plus one.
					if(currentValue.equals(foLeaders.getValue())) {
						foLeaders.setRank(currentRank);
					} else {
						currentRank = indexInCategory + 1;
						foLeaders.setRank(indexInCategory + 1);
						currentValue = foLeaders.getValue();
					}
					// At the last entry of a category the stored value is cleared, so the next
					// category's first entry always gets a fresh rank of 1.
					if(i==numElementsPerCategory[indexOfAppropriateIndex]-1) {
						currentValue = "";
						currentRank = 1;
					}
					// A null player or team leaves blank text fields instead of failing.
					fillStringValueLeagueLeaders(player, foLeaders);
					fillStringValueLeagueLeadersTeams(foLeaders, team);
				}
				break;
			case ConstantsData.BASKETBALL: // basketball
				//Fill Readable Categories
				BasketballLeaders basketballLeaders = viewList.getBasketballLeaders();
				StringValueLeagueLeaders bkLeaders = null;
				numElementsPerCategory = calcBkLeadersNumElementsArray(basketballLeaders);
				currentValue = "";
				currentRank = 0;
				for (int i = 0; i < basketballLeaders.getTotalNumElements(); i++) {
					player = viewList.getPlayerList().get(i);
					team = viewList.getTeamList().get(i);
					//finding the appropriate index for the player's attributes.
					indexOfAppropriateIndex = indexOfAppropriateIndex(numElementsPerCategory, i);
					// Any category other than the first subtracts the previous cumulative total to
					// get the position inside that category.
					if(indexOfAppropriateIndex != 0 && indexOfAppropriateIndex < numElementsPerCategory.length) {
						indexInCategory = i - numElementsPerCategory[indexOfAppropriateIndex-1];
					} else if(indexOfAppropriateIndex >= numElementsPerCategory.length) {
						throw new RuntimeException();
					} else {
						indexInCategory = i;
					}
					// Case numbers follow the category order used in
					// calcBkLeadersNumElementsArray.
					switch(indexOfAppropriateIndex) {
						case 0:
							bkLeaders = basketballLeaders.getStanding_player_PPG().get(indexInCategory);
							break;
						case 1:
							bkLeaders = basketballLeaders.getStanding_player_RPG().get(indexInCategory);
							break;
						case 2:
							bkLeaders = basketballLeaders.getStanding_player_APG().get(indexInCategory);
							break;
						case 3:
							bkLeaders = basketballLeaders.getStanding_player_SPG().get(indexInCategory);
							break;
						case 4:
							bkLeaders = basketballLeaders.getStanding_player_BPG().get(indexInCategory);
							break;
						case 5:
							bkLeaders = basketballLeaders.getStanding_player_THREEP().get(indexInCategory);
							break;
						default:
							throw new RuntimeException();
					}
					bkLeaders.setSport(ConstantsData.BASKETBALL);
					// Same tie rule as football: equal consecutive values share the rank of the
					// first of them.
					if(currentValue.equals(bkLeaders.getValue())) {
						bkLeaders.setRank(currentRank);
					} else {
						currentRank = indexInCategory+1;
						bkLeaders.setRank(indexInCategory+1);
						currentValue = bkLeaders.getValue();
					}
					// A category with no entries adds nothing to the totals, so this reset happens
					// only at the end of a category that has entries.
					if(i==numElementsPerCategory[indexOfAppropriateIndex]-1) {
						currentValue = "";
						currentRank = 1;
					}
					fillStringValueLeagueLeaders(player, bkLeaders);
					fillStringValueLeagueLeadersTeams(bkLeaders, team);
				}
				break;
			case ConstantsData.BASEBALL: // baseball
				//Fill Readable Categories
				BaseballLeaders baseballLeaders = viewList.getBaseballLeaders();
				StringValueLeagueLeaders bsLeaders = null;
				numElementsPerCategory = calcBsLeadersNumElementsArray(baseballLeaders);
				currentValue = "";
				currentRank = 0;
				for (int i = 0; i < baseballLeaders.getTotalNumElements(); i++) {
					player = viewList.getPlayerList().get(i);
					team = viewList.getTeamList().get(i);
					// Sets the sport on the resolved player before its details are copied into the
					// entry.
					if(player != null) {
						player.setSport(ConstantsData.BASEBALL);
					}
					//finding the appropriate index for the player's attributes.
					indexOfAppropriateIndex = indexOfAppropriateIndex(numElementsPerCategory, i);
					// Empty categories repeat the previous total and are skipped: with totals [3,
					// 3, 5], i = 3 maps to category 2 at position 3 - 3 = 0.
					if(indexOfAppropriateIndex != 0 && indexOfAppropriateIndex < numElementsPerCategory.length) {
						indexInCategory = i - numElementsPerCategory[indexOfAppropriateIndex-1];
					} else if(indexOfAppropriateIndex >= numElementsPerCategory.length) {
						throw new RuntimeException();
					} else {
						indexInCategory = i;
					}
					switch(indexOfAppropriateIndex) {
						case 0:
							bsLeaders = baseballLeaders.getStanding_player_AL_ERA().get(indexInCategory);
							break;
						case 1:
							bsLeaders = baseballLeaders.getStanding_player_AL_W().get(indexInCategory);
							break;
						case 2:
							bsLeaders = baseballLeaders.getStanding_player_AL_SO().get(indexInCategory);
							break;
						case 3:
							bsLeaders = baseballLeaders.getStanding_player_AL_SV().get(indexInCategory);
							break;
						case 4:
							bsLeaders = baseballLeaders.getStanding_player_AL_WHIP().get(indexInCategory);
							break;
						case 5:
							bsLeaders = baseballLeaders.getStanding_player_AL_OUTS().get(indexInCategory);
							break;
						case 6:
							bsLeaders = baseballLeaders.getStanding_player_AL_AVG().get(indexInCategory);
							break;
						case 7:
							bsLeaders = baseballLeaders.getStanding_player_AL_HR().get(indexInCategory);
							break;
						case 8:
							bsLeaders = baseballLeaders.getStanding_player_AL_RBI().get(indexInCategory);
							break;
						case 9:
							bsLeaders = baseballLeaders.getStanding_player_AL_SB().get(indexInCategory);
							break;
						case 10:
							bsLeaders = baseballLeaders.getStanding_player_AL_R().get(indexInCategory);
							break;
						case 11:
							bsLeaders = baseballLeaders.getStanding_player_AL_OPS().get(indexInCategory);
							break;
						case 12:
							bsLeaders = baseballLeaders.getStanding_player_NL_ERA().get(indexInCategory);
							break;
						case 13:
							bsLeaders = baseballLeaders.getStanding_player_NL_W().get(indexInCategory);
							break;
						case 14:
							bsLeaders = baseballLeaders.getStanding_player_NL_SO().get(indexInCategory);
							break;
						case 15:
							bsLeaders = baseballLeaders.getStanding_player_NL_SV().get(indexInCategory);
							break;
						case 16:
							bsLeaders = baseballLeaders.getStanding_player_NL_WHIP().get(indexInCategory);
							break;
						case 17:
							bsLeaders = baseballLeaders.getStanding_player_NL_OUTS().get(indexInCategory);
							break;
						case 18:
							bsLeaders = baseballLeaders.getStanding_player_NL_AVG().get(indexInCategory);
							break;
						case 19:
							bsLeaders = baseballLeaders.getStanding_player_NL_HR().get(indexInCategory);
							break;
						case 20:
							bsLeaders = baseballLeaders.getStanding_player_NL_RBI().get(indexInCategory);
							break;
						case 21:
							bsLeaders = baseballLeaders.getStanding_player_NL_SB().get(indexInCategory);
							break;
						case 22:
							bsLeaders = baseballLeaders.getStanding_player_NL_R().get(indexInCategory);
							break;
						case 23:
							bsLeaders = baseballLeaders.getStanding_player_NL_OPS().get(indexInCategory);
							break;
						default:
							throw new RuntimeException();
					}
					// Ranking runs on the raw server strings, before retouchStatValues reformats
					// them below.
					if(currentValue.equals(bsLeaders.getValue())) {
						bsLeaders.setRank(currentRank);
					} else {
						currentRank = indexInCategory + 1;
						bsLeaders.setRank(indexInCategory + 1);
						currentValue = bsLeaders.getValue();
					}
					// Clears the last value at the end of each category so ties never carry across
					// categories.
					if(i==numElementsPerCategory[indexOfAppropriateIndex]-1) {
						currentValue = "";
						currentRank = 1;
					}
					//Sets values of readable categories
					bsLeaders.setSport(ConstantsData.BASEBALL);
					fillStringValueLeagueLeaders(player, bsLeaders);
					fillStringValueLeagueLeadersTeams(bsLeaders, team);
				}
				break;
		}

		switch (sportId) {
			case ConstantsData.FOOTBALL: // soccer
				boolean isOneOfTheFootballLeagueCategoriesWithIFTNVTabDetailedPage;
				// The text-only flag comes straight from the category check on the league
				// category.
				isOneOfTheFootballLeagueCategoriesWithIFTNVTabDetailedPage = Utils.isOneOfTheFootballLeagueCategoriesWithIFTNVTabDetailedPage(viewList.getLeCategory());
				viewList.getFootballLeaders().setShowTextOnly(isOneOfTheFootballLeagueCategoriesWithIFTNVTabDetailedPage);
				// Evaluates to true only when there are goal leaders and no assist leaders.
				viewList.getFootballLeaders().setShowGoalsOnly(!(DomainUtils.isNullOrEmptyList(viewList.getFootballLeaders().getStanding_player_goal())
						|| !DomainUtils.isNullOrEmptyList(viewList.getFootballLeaders().getStanding_player_assist())));
				break;
			case ConstantsData.BASKETBALL: // basketball
				//nothing need happen
				break;
			case ConstantsData.BASEBALL: // baseball
				BaseballLeaders baseballLeaders = viewList.getBaseballLeaders();
				//applying decimal points
				retouchStatValues(baseballLeaders.getStanding_player_NL_AVG(), THREE_DECIMAL_REMOVELEADINGZERO);
				// AVG and OPS get three decimals without the leading zero; each list must be
				// non-null and its values must parse as floats.
				retouchStatValues(baseballLeaders.getStanding_player_AL_AVG(), THREE_DECIMAL_REMOVELEADINGZERO);
				retouchStatValues(baseballLeaders.getStanding_player_NL_OPS(), THREE_DECIMAL_REMOVELEADINGZERO);
				retouchStatValues(baseballLeaders.getStanding_player_AL_OPS(), THREE_DECIMAL_REMOVELEADINGZERO);
				// ERA and WHIP are shown with two decimals.
				retouchStatValues(baseballLeaders.getStanding_player_NL_ERA(), TWO_DECIMAL);
				retouchStatValues(baseballLeaders.getStanding_player_AL_ERA(), TWO_DECIMAL);
				retouchStatValues(baseballLeaders.getStanding_player_NL_WHIP(), TWO_DECIMAL);
				retouchStatValues(baseballLeaders.getStanding_player_AL_WHIP(), TWO_DECIMAL);
				// The OUTS values hold whole-number out counts, which are converted to
				// innings-pitched text.
				retouchStatValues(baseballLeaders.getStanding_player_NL_OUTS(), INNINGSPITCHED);
				retouchStatValues(baseballLeaders.getStanding_player_AL_OUTS(), INNINGSPITCHED);
				break;
		}

		switch (sportId) {
			case ConstantsData.FOOTBALL: // soccer
				//nothing need happen
				break;
			case ConstantsData.BASKETBALL: // basketball
				BasketballLeaders basketballLeaders = viewList.getBasketballLeaders();
				//Applying decimal points.
				retouchStatValues(basketballLeaders.getStanding_player_APG(), ONE_DECIMAL);
				// Five basketball categories get one decimal; THREEP is left as received.
				retouchStatValues(basketballLeaders.getStanding_player_PPG(), ONE_DECIMAL);
				retouchStatValues(basketballLeaders.getStanding_player_BPG(), ONE_DECIMAL);
				retouchStatValues(basketballLeaders.getStanding_player_SPG(), ONE_DECIMAL);
				retouchStatValues(basketballLeaders.getStanding_player_RPG(), ONE_DECIMAL);
				break;
			case ConstantsData.BASEBALL: // baseball
				//nothing need happen
				break;
		}
	}

	/**
	 * Copies image, position, league category and localized name from the player, using "" and 0
	 * for a null player or null fields so the row always has values.
	 */
	public void fillStringValueLeagueLeaders(Player player, StringValueLeagueLeaders foLeaders) {
		if(player != null) {
			if(player.getMainImageUrl() == null) {
				foLeaders.setPlayerImageLocation("");
				foLeaders.setPlayerImageCacheVersion(0);
			} else {
				foLeaders.setPlayerImageLocation(player.getMainImageUrl());
				foLeaders.setPlayerImageCacheVersion(player.getImageCacheVersion());
			}
			if(player.getPosition() == null) {
				foLeaders.setPosition("");
			} else {
				foLeaders.setPosition(player.getPosition());
			}
			foLeaders.setLeagueCategory(player.getLeagueCategory());
			foLeaders.setPlayerName(player.getNameLocal(appLang));
		} else {
			foLeaders.setPlayerImageLocation("");
			foLeaders.setPlayerImageCacheVersion(0);
			foLeaders.setPosition("");
			foLeaders.setLeagueCategory(0);
			foLeaders.setPlayerName("");
		}
	}

	/**
	 * Rewrites each entry's value string in place; a value that does not parse as a number throws
	 * and stops the loop.
	 */
	public void retouchStatValues(List<StringValueLeagueLeaders> baseballLeadersList, int operation) {
		for(int i = 0; i < baseballLeadersList.size(); i++) {
			if (operation == ONE_DECIMAL) {
				convertToOneDecimals(baseballLeadersList.get(i));
			} else if (operation == TWO_DECIMAL) {
				convertToTwoDecimals(baseballLeadersList.get(i));
			} else if (operation == THREE_DECIMAL_REMOVELEADINGZERO) {
				convertToThreeDecimalsWithoutLeadingZero(baseballLeadersList.get(i));
			} else { // INNINGSPITCHED
				convertOutsToInningsPitched(baseballLeadersList.get(i));
			}
		}
	}

	/**
	 * Parses the value as an integer count of outs; a decimal or non-numeric string throws
	 * NumberFormatException.
	 */
	public void convertOutsToInningsPitched(StringValueLeagueLeaders baseballLeagueLeaders) {
		int IP = Integer.parseInt(baseballLeagueLeaders.getValue());
		baseballLeagueLeaders.setValue(UtilFuncs.convertOutsToInningsPitched(IP));
	}

	/**
	 * Parses the value as a float and stores the two-decimal text produced by UtilFuncs.
	 */
	public void convertToTwoDecimals(StringValueLeagueLeaders baseballLeagueLeaders) {
		float ERA = Float.parseFloat(baseballLeagueLeaders.getValue());
		baseballLeagueLeaders.setValue(UtilFuncs.convertToTwoDecimals(ERA));
	}

	/**
	 * Parses the value as a float and stores the three-decimal text, without a leading zero,
	 * produced by UtilFuncs.
	 */
	public void convertToThreeDecimalsWithoutLeadingZero(StringValueLeagueLeaders baseballLeagueLeaders) {
		float AVG = Float.parseFloat(baseballLeagueLeaders.getValue());
		baseballLeagueLeaders.setValue(UtilFuncs.convertToThreeDecimalsWithoutLeadingZero(AVG));
	}

	/**
	 * Parses the value as a float and stores the one-decimal text produced by UtilFuncs.
	 */
	public void convertToOneDecimals(StringValueLeagueLeaders baseballLeagueLeaders) {
		float data = Float.parseFloat(baseballLeagueLeaders.getValue());
		baseballLeagueLeaders.setValue(UtilFuncs.convertToOneDecimals(data));
	}

	/**
	 * Copies the full, middle and short team names in the app language, or empty strings when the
	 * team is null.
	 */
	public void fillStringValueLeagueLeadersTeams(StringValueLeagueLeaders foLeaders, Team team) {
		if(team != null) {
			foLeaders.setTeam_name(team.getNameLocal(appLang));
			foLeaders.setTeam_mid_name(team.getMidNameLocal(appLang));
			foLeaders.setTeam_short_name(team.getShort_name(appLang));
		} else {
			foLeaders.setTeam_name("");
			foLeaders.setTeam_mid_name("");
			foLeaders.setTeam_short_name("");
		}
	}

	//Calculates the total number of players listed in each category. The Array is accumulative.
	private int[] calcFoLeadersNumElementsArray(FootballLeaders footballLeaders) {
		// Element k is the number of entries in categories 0 to k, so the last element is the
		// total; goal 3 and assist 2 give [3, 5] and a total of 5.
		int[] numElementPerCategory = new int[2];
		numElementPerCategory[0] = 0 + footballLeaders.getStanding_player_goal().size();
		numElementPerCategory[1] = numElementPerCategory[0] + footballLeaders.getStanding_player_assist().size();
		footballLeaders.setTotalNumElements(numElementPerCategory[1]);
		return numElementPerCategory;
	}

	//Calculates the total number of players listed in each category. The Array is accumulative.
	private int[] calcBkLeadersNumElementsArray(BasketballLeaders basketballLeaders) {
		// Same cumulative scheme over the six basketball categories in the order PPG, RPG, APG,
		// SPG, BPG, THREEP.
		int[] numElementPerCategory = new int[6];
		numElementPerCategory[0] = 0 + basketballLeaders.getStanding_player_PPG().size();
		numElementPerCategory[1] = numElementPerCategory[0] + basketballLeaders.getStanding_player_RPG().size();
		numElementPerCategory[2] = numElementPerCategory[1] + basketballLeaders.getStanding_player_APG().size();
		numElementPerCategory[3] = numElementPerCategory[2] + basketballLeaders.getStanding_player_SPG().size();
		numElementPerCategory[4] = numElementPerCategory[3] + basketballLeaders.getStanding_player_BPG().size();
		numElementPerCategory[5] = numElementPerCategory[4] + basketballLeaders.getStanding_player_THREEP().size();
		basketballLeaders.setTotalNumElements(numElementPerCategory[5]);
		return numElementPerCategory;
	}

	//Calculates the total number of players listed in each category. The Array is accumulative.
	private int[] calcBsLeadersNumElementsArray(BaseballLeaders baseballLeaders) {
		// Twenty-four cumulative totals, twelve AL categories followed by twelve NL categories, in
		// the order updateInfo collected ids.
		int[] numElementPerCategory = new int[24];
		numElementPerCategory[0] = 0 + baseballLeaders.getStanding_player_AL_ERA().size();
		numElementPerCategory[1] = numElementPerCategory[0] + baseballLeaders.getStanding_player_AL_W().size();
		numElementPerCategory[2] = numElementPerCategory[1] + baseballLeaders.getStanding_player_AL_SO().size();
		numElementPerCategory[3] = numElementPerCategory[2] + baseballLeaders.getStanding_player_AL_SV().size();
		numElementPerCategory[4] = numElementPerCategory[3] + baseballLeaders.getStanding_player_AL_WHIP().size();
		numElementPerCategory[5] = numElementPerCategory[4] + baseballLeaders.getStanding_player_AL_OUTS().size();
		numElementPerCategory[6] = numElementPerCategory[5] + baseballLeaders.getStanding_player_AL_AVG().size();
		numElementPerCategory[7] = numElementPerCategory[6] + baseballLeaders.getStanding_player_AL_HR().size();
		numElementPerCategory[8] = numElementPerCategory[7] + baseballLeaders.getStanding_player_AL_RBI().size();
		numElementPerCategory[9] = numElementPerCategory[8] + baseballLeaders.getStanding_player_AL_SB().size();
		numElementPerCategory[10] = numElementPerCategory[9] + baseballLeaders.getStanding_player_AL_R().size();
		numElementPerCategory[11] = numElementPerCategory[10] + baseballLeaders.getStanding_player_AL_OPS().size();
		numElementPerCategory[12] = numElementPerCategory[11] + baseballLeaders.getStanding_player_NL_ERA().size();
		numElementPerCategory[13] = numElementPerCategory[12] + baseballLeaders.getStanding_player_NL_W().size();
		numElementPerCategory[14] = numElementPerCategory[13] + baseballLeaders.getStanding_player_NL_SO().size();
		numElementPerCategory[15] = numElementPerCategory[14] + baseballLeaders.getStanding_player_NL_SV().size();
		numElementPerCategory[16] = numElementPerCategory[15] + baseballLeaders.getStanding_player_NL_WHIP().size();
		numElementPerCategory[17] = numElementPerCategory[16] + baseballLeaders.getStanding_player_NL_OUTS().size();
		numElementPerCategory[18] = numElementPerCategory[17] + baseballLeaders.getStanding_player_NL_AVG().size();
		numElementPerCategory[19] = numElementPerCategory[18] + baseballLeaders.getStanding_player_NL_HR().size();
		numElementPerCategory[20] = numElementPerCategory[19] + baseballLeaders.getStanding_player_NL_RBI().size();
		numElementPerCategory[21] = numElementPerCategory[20] + baseballLeaders.getStanding_player_NL_SB().size();
		numElementPerCategory[22] = numElementPerCategory[21] + baseballLeaders.getStanding_player_NL_R().size();
		numElementPerCategory[23] = numElementPerCategory[22] + baseballLeaders.getStanding_player_NL_OPS().size();
		baseballLeaders.setTotalNumElements(numElementPerCategory[23]);
		return numElementPerCategory;
	}

	//Returns the first category whose accumulated count exceeds i, or -1 if there is none.
	private int indexOfAppropriateIndex(int[] numElementPerCategory, int i) {
		// Totals are non-decreasing, so the first total greater than i marks i's category; with
		// [3, 3, 5], i = 3 skips indices 0 and 1 and returns 2.
		for(int index = 0; index < numElementPerCategory.length; index++) {
			if(i < numElementPerCategory[index]) {
				return index;
			}
		}
		// Reached only when i is at or beyond the final total.
		return -1;
	}
}
