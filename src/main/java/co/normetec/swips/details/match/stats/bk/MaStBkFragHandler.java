/*
 * Turns the server's basketball match stats into view data for the detailed match stats screen,
 * through the base fragment handler's hooks. updateInfo sorts the raw rows, decodes each one into
 * a MatchStatBasketball, and looks the players up in Realm, recording which ones are missing.
 * fetchExtraData downloads those names through the DetailedActivity, stores them in Realm and
 * fills them in. afterPlayerInfoFillRoutine then splits players and stats into home and away lists
 * and builds the name column. A special message replaces the table when the match has not started,
 * when no raw stats exist, or when every player's minutes add up to zero.
 */
package co.normetec.swips.details.match.stats.bk;

import co.normetec.domain.entities.timeInvariant.Player;
import co.normetec.domain.entities.timeVariant.matchBasketballRelated.MatchStatBasketball;
import co.normetec.domain.entities.timeVariant.matchBasketballRelated.RawMatchStatBasketball;
import co.normetec.domain.entities.timeVariant.matchCommon.Match;
import co.normetec.domain.utils.DomainUtils;
import co.normetec.swips.BaseCallParams;
import co.normetec.swips.BasePgAdptFragHandler;
import co.normetec.swips.BaseViewState;
import co.normetec.swips.R;
import co.normetec.swips.details.DetailedActivity;
import co.normetec.swips.details.match.MatchAllSpecificCallParams;
import co.normetec.swips.realmDirectAccess.RealmPlayerSimplePresenter;
import co.normetec.swips.utils.UtilFuncs;

import com.crashlytics.android.Crashlytics;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;
import io.realm.Realm;
import io.realm.RealmConfiguration;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class MaStBkFragHandler
		extends BasePgAdptFragHandler<MaStBkViewData, MatchAllSpecificCallParams, MaStBkServerData> {
	
	/**
	 * Used to start downloads and to read strings. It can be replaced through setDeAct, and
	 * fetchData and specialMsgPostProcessing skip it when it is null.
	 */
	DetailedActivity deAct;
	
	String appLang;
	String userAgent;
	String userId;
	String locale;
	
	/**
	 * Both arrays have seven entries in matching order and are passed together to
	 * UtilFuncs.twoLetterPosition.
	 */
	String[] allBasketballPositions;
	String[] allAbbreviatedBasketballPositions;
	
	public MaStBkFragHandler(BaseViewState<MaStBkViewData> view,
			RealmConfiguration realmConfiguration,
			DetailedActivity deAct, String appLang, String userAgent, String userId, String locale) {
		super(view, realmConfiguration);
		this.deAct = deAct;
		this.appLang = appLang;
		this.userAgent = userAgent;
		this.userId = userId;
		this.locale = locale;
		allBasketballPositions = new String[] {"center", "power forward", "small forward", "forward", "shooting guard", "point guard", "guard"};
		allAbbreviatedBasketballPositions = new String[] {"C", "PF", "SF", "F", "SG", "PG", "G"};
	}
	
	public void setDeAct(DetailedActivity deAct) {
		this.deAct = deAct;
	}
	
	@Override
	public void fetchData(BaseCallParams<MatchAllSpecificCallParams> callParams) {
		if (deAct != null) {
			deAct.startDownloadingMatchInfo(callParams);
		}
	}
	
	@Override
	public boolean showSpecialMsgPreProcessing(MaStBkServerData serverData) {
		// The not-started check comes first, so it wins over missing stats;
		// specialMsgPreProcessing repeats the same order to pick its text.
		if (isMatchNotStarted(serverData.getMatch()))
			return true;
		else if (isNotAvailable(serverData.getRawMatchStatBasketballList()))
			return true;
		return false;
	}
	
	boolean isMatchNotStarted(Match match) {
		// When match is non-null, getStatus_type() must also be non-null, because equals is called
		// on it.
		if (match !=null && match.getStatus_type().equals("notstarted")) {
			return true;
		}
		return false;
	}
	
	boolean isNotAvailable(List<RawMatchStatBasketball> rawStat) {
		if (rawStat == null || rawStat.isEmpty()) {
			return true;
		}
		else {
			return false;
		}
	}
	
	@Override
	public String specialMsgPreProcessing(MaStBkServerData serverData) {
		if (isMatchNotStarted(serverData.getMatch())) {
			return deAct.getString(R.string.SS013);
		} else {
			return deAct.getString(R.string.WO274);
		}
	}
	
	@Override
	public boolean showSpecialMsgPostProcessing(MaStBkViewData viewData) {
		// Adds up every player's rounded minutes. A null view data, a null stat list or an empty
		// list also leaves 0, so the message is shown.
		int minTime = 0;
		if (viewData != null && viewData.getAllPlayerStat() != null) {
			for (MatchStatBasketball mStat: viewData.getAllPlayerStat()) {
				minTime += mStat.getMin();
			}
		}
		if (minTime == 0) return true;
		return false;
	}

	@Override
	public String specialMsgPostProcessing(MaStBkViewData viewData) {
		if (deAct != null)
			return deAct.getString(R.string.SS086);
		else
			return "";
	}
	
	@Override
	public MaStBkViewData fillExtraInfoFromDb(MaStBkServerData serverData,
			RealmConfiguration realmConfiguration) {
		return updateInfo(serverData, realmConfiguration);
	}
	
	@Override
	public boolean needExtraDataFetch(MaStBkViewData viewData) {
		// Null or empty when updateInfo found every player in Realm, or when its lookup threw, so
		// no download follows.
		return !DomainUtils.isNullOrEmptyList(viewData.getMissingIndicesAndIds());
	}
	
	@Override
	public Observable<MaStBkViewData> fetchExtraData(MaStBkViewData viewData,
			final RealmConfiguration realmConfiguration) {
		
		// The player ids in missingIndicesAndIds are joined into one string for a single name
		// request.
		String concatPlayerIds = UtilFuncs.extractMissingIdsInString(viewData.getMissingIndicesAndIds());

		return deAct.getPlNamesObservable(new BaseCallParams<>(userAgent, userId, locale, false, concatPlayerIds))
		            .flatMap(playerSimples -> {
                        // The Realm is opened and closed inside the callback because the callback
                        // runs on the subscribeOn thread, and a Realm instance belongs to the
                        // thread that opened it.
                        final Realm realm = Realm.getInstance(realmConfiguration);
                        try {
                            RealmPlayerSimplePresenter rps = new RealmPlayerSimplePresenter();
                            rps.putRealmPlayerSimple2(playerSimples, realm);
                            rps.fillUnfilledElements(viewData.getMissingIndicesAndIds(), viewData.getAllPlayers(), realm);
                        } catch(Exception e) {
                            // Errors from storing or filling players are logged, and the same view
                            // data is still emitted, so the table shows whatever players are
                            // present.
                            Crashlytics.logException(e);
                        } finally {
                            realm.close();
                        }

                        return Observable.just(viewData);
                    }).subscribeOn(Schedulers.newThread());
	}
	
	@Override
	public MaStBkViewData lastProcess(MaStBkViewData viewData) {
		afterPlayerInfoFillRoutine(viewData);
		return viewData;
	}
	
	public MaStBkViewData updateInfo(MaStBkServerData smth, RealmConfiguration configuration) {
		Match match = smth.getMatch();
		List<RawMatchStatBasketball> rawMatchStatBasketball = smth.getRawMatchStatBasketballList();
		
		// The upper-cased team names become the first entry of each name list, ahead of that
		// team's players.
		String homeMidTeamName = match.getHome_team_mid_name().toUpperCase();
		String awayMidTeamName = match.getAway_team_mid_name().toUpperCase();
		
		MaStBkViewData viewData = new MaStBkViewData(homeMidTeamName, awayMidTeamName, smth.getMatch().getTeam1());
		
		List<Integer> playerIds = new ArrayList<>();
		
		List<MatchStatBasketball> allPlayerStat = viewData.getAllPlayerStat();
		
		// Sorting changes the server data's own list. This order becomes the row order from here
		// on, since playerIds, allPlayerStat and allPlayers follow it index by index.
		Collections.sort(rawMatchStatBasketball, new RawMatchStatBasketball.starterComparator());
		
		for (RawMatchStatBasketball rawMatchStat: rawMatchStatBasketball) {
			MatchStatBasketball mStat = extractBasketballDataFromRaw(rawMatchStat);
			playerIds.add(mStat.getPlayer());
			allPlayerStat.add(mStat);
		}
		
		viewData.getHomePlayerNames().add(homeMidTeamName);
		viewData.getAwayPlayerNames().add(awayMidTeamName);
		
		List<Player> allPlayers = viewData.getAllPlayers();
		RealmPlayerSimplePresenter rps = new RealmPlayerSimplePresenter();
		Realm realm = Realm.getInstance(configuration);
		try {
			// The result is stored for needExtraDataFetch. If the lookup throws, it stays null and
			// no extra fetch takes place.
			viewData.setMissingIndicesAndIds(rps.getRealmPlayerSimplesByIdsConverted(playerIds, allPlayers, true, realm, appLang));
		} catch (Exception e) {
			Crashlytics.logException(e);
		} finally {
			realm.close();
		}
		
		// The loop reads rawMatchStatBasketball at the same index, so allPlayers must line up with
		// the sorted raw rows. Null slots become placeholder players that carry only a team and an
		// id, which keeps afterPlayerInfoFillRoutine from meeting a null. If allPlayers is empty,
		// nothing happens.
		for(int i = 0; i < allPlayers.size(); i++){
			if(allPlayers.get(i) != null){
				allPlayers.get(i).setTeam(rawMatchStatBasketball.get(i).getTeam());
			}
			else{
				Player temp = new Player();
				temp.setTeam(rawMatchStatBasketball.get(i).getTeam());
				temp.setId(rawMatchStatBasketball.get(i).getPlayer());
				allPlayers.set(i, temp);
			}
		}
		
		return viewData;
	}
	
	public MatchStatBasketball extractBasketballDataFromRaw (RawMatchStatBasketball rawStat) {
		MatchStatBasketball mStat = new MatchStatBasketball();
		
		String rawValues = rawStat.getValue();
		
		// without values an empty stat is returned
		if (rawValues != null) {
			// values uses the default split, which drops trailing empty fields, while datas keeps
			// them through the limit of -1; empty type fields are skipped. Example: value "12,3"
			// with types "2,,157" gives pts 12 and ignores the 3.
			String[] values = rawValues.split(",");
			String[] datas = rawStat.getData_type().split(",", -1);
			
			for (int i = 0; i < values.length; i++) {
				if ( !datas[i].equals("") ) {
					// Numbers that cannot be parsed become 0, and a type code that matches none of
					// the branches is ignored.
					int data = UtilFuncs.parseIntReturn0IfFailed(datas[i]);
					int val = UtilFuncs.parseIntReturn0IfFailed(values[i]);
					
					if (data == 2) {
						mStat.setPts(val);
					}
					else if (data == 126) {
						mStat.setFg_attempted(val);
					}
					else if (data == 147) {
						mStat.setFg_made(val);
					}
					else if (data == 148) {
						mStat.setThreeP_made(val);
					}
					else if (data == 149) {
						mStat.setThreeP_attempted(val);
					}
					else if (data == 150) {
						mStat.setFt_made(val);
					}
					else if (data == 151) {
						mStat.setFt_attempted(val);
					}
					else if (data == 152) {
						mStat.setAst(val);
					}
					else if (data == 153) {
						mStat.setPf(val);
					}
					else if (data == 155) {
						mStat.setBlk(val);
					}
					else if (data == 156) {
						mStat.setTo(val);
					}
					else if (data == 157) {
						mStat.setStl(val);
					}
					else if (data == 158) {
						mStat.setOff_reb(val);
						// Both rebound codes add into reb, so the total is their sum in either
						// order. For example, 3 under 158 and 5 under 159 give reb 8 and off_reb
						// 3.
						mStat.setReb( val + mStat.getReb() );
					}
					else if (data == 159) {
						mStat.setReb( val + mStat.getReb() );
					}
					else if (data == 293) {
						// seconds rounded to the nearest minute
						val += 30;
						// Example: 89 seconds become 119 / 60 = 1 minute, and 90 seconds become
						// 120 / 60 = 2.
						int mins = val / 60;
						mStat.setMin(mins);
					}
				}
			}
			
			// The shooting strings are built after the loop, so both halves are set whatever order
			// the types come in; made 4 and attempted 9 give "4/9".
			mStat.setFg(mStat.getFg_made() + "/" + mStat.getFg_attempted());
			mStat.setFt(mStat.getFt_made() + "/" + mStat.getFt_attempted());
			mStat.setThreeP(mStat.getThreeP_made() + "/" + mStat.getThreeP_attempted());
		}
		
		// The player id is set even when there are no values, so every raw row still gives a stat
		// keyed to its player.
		mStat.setPlayer(rawStat.getPlayer());
		
		return mStat;
		
	}
	
	public void afterPlayerInfoFillRoutine(MaStBkViewData viewData) {
		List<Player> allPlayers = viewData.getAllPlayers();
		List<MatchStatBasketball> allPlayerStat = viewData.getAllPlayerStat();
		List<MatchStatBasketball> homePlayerStat = viewData.getHomePlayerStat();
		List<MatchStatBasketball> awayPlayerStat = viewData.getAwayPlayerStat();
		List<Player> homePlayers = viewData.getHomePlayers();
		List<Player> awayPlayers = viewData.getAwayPlayers();
		List<String> HomePlayerNames = viewData.getHomePlayerNames();
		List<String> AwayPlayerNames = viewData.getAwayPlayerNames();
		
		// allPlayerStat is read at the same index, which relies on both lists following the sorted
		// raw order from updateInfo.
		for (int i = 0; i < allPlayers.size(); i++) {
			Player player = allPlayers.get(i);
			MatchStatBasketball mStat = allPlayerStat.get(i);
			
			fillInLocalName(mStat, player);
			
			String position = player.getPosition();
			if (position == null) position = "";
			
			// Players whose team equals team1Id are home players; any other team value puts the
			// player in the away lists.
			if (player.getTeam() == viewData.getTeam1Id()) {
				homePlayerStat.add(mStat);
				homePlayers.add(player);
				
				if (position != null && !position.equals("")) {
					String positionTwoLetter = UtilFuncs.twoLetterPosition(position, allBasketballPositions, allAbbreviatedBasketballPositions);
					HomePlayerNames.add(player.getMidNameLocal(appLang) + ", " + positionTwoLetter);
				}
				else {
					HomePlayerNames.add(player.getMidNameLocal(appLang));
				}
			} else {
				awayPlayerStat.add(mStat);
				awayPlayers.add(player);
				
				if (position != null && !position.equals("")) {
					String positionTwoLetter = UtilFuncs.twoLetterPosition(position, allBasketballPositions, allAbbreviatedBasketballPositions);
					AwayPlayerNames.add(player.getMidNameLocal(appLang) + ", " + positionTwoLetter);
				}
				else {
					AwayPlayerNames.add(player.getMidNameLocal(appLang));
				}
			}
		}
		
		// Counted before the merge, so it includes the away title entry; with five away players it
		// is 6. The home names are then appended, leaving the away list as away title, away
		// players, home title, home players.
		viewData.setNumAwayPlayerNames(AwayPlayerNames.size());
		
		AwayPlayerNames.addAll(HomePlayerNames);
	}
	
	private void fillInLocalName(MatchStatBasketball mStat, Player player) {
		// Copies the localized name and the image URL onto the stat, so the row holder needs only
		// the stat.
		mStat.setPlayerNameLocal(player.getNameLocal(appLang));
		mStat.setPlayerImageUrl(player.getMainImageUrl());
	}
}
