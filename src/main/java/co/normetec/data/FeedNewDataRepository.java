/*
 * Fetches the mixed feed, match lists, news, videos and widget fixtures from the REST API as
 * RxJava Observables, and reworks each response in place before returning it. The match endpoints
 * share one pipeline. Each stamps the request time, drops league groups that have no matches, then
 * either merges past and future groups into one list with ongoing groups and ads (status -2) or
 * indexes a single side. It then fills display fields per match and lets the DAO attach team data.
 * News and video items get a title line count measured with the typeface loaded in the
 * constructor, and are tagged with the entity they were requested for. Widget fixtures are shifted
 * into the caller's time zone and given layout types and a row count.
 */
package co.normetec.data;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;

import co.normetec.data.retrofit.RestApi;
import co.normetec.data.storage.DAO;
import co.normetec.data.utils.ConstantsData;
import co.normetec.data.utils.Utils;
import co.normetec.domain.entities.timeVariant.DailyLeagueMatches;
import co.normetec.domain.entities.timeVariant.LeagueMatch;
import co.normetec.domain.entities.timeVariant.VaryingInfo;
import co.normetec.domain.entities.timeVariant.matchCommon.AppWidgetFavoriteFixtures;
import co.normetec.domain.entities.timeVariant.matchCommon.AppWidgetFavoriteFixturesList;
import co.normetec.domain.entities.timeVariant.matchCommon.Feed2;
import co.normetec.domain.entities.timeVariant.matchCommon.Feed2Element;
import co.normetec.domain.entities.timeVariant.matchCommon.FeedNew;
import co.normetec.domain.entities.timeVariant.matchCommon.Match;
import co.normetec.domain.entities.timeVariant.matchCommon.News;
import co.normetec.domain.entities.timeVariant.matchCommon.NewsList;
import co.normetec.domain.entities.timeVariant.matchCommon.Transfer;
import co.normetec.domain.entities.timeVariant.matchCommon.Video;
import co.normetec.domain.entities.timeVariant.matchCommon.VideoList;
import co.normetec.domain.repositories.FeedNewRepository;
import co.normetec.domain.utils.DomainUtils;

import io.reactivex.Observable;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;

import javax.inject.Inject;

import timber.log.Timber;

/**
 * Implements the domain FeedNewRepository. Every public fetch builds its Observable from restApi,
 * and most chain a DAO step after the local processing.
 */
public class FeedNewDataRepository implements FeedNewRepository {
    RestApi restApi;
    Context context;
    /**
     * Loaded once and reused by both text-measuring methods, so every width they compute uses the
     * same font.
     */
    Typeface regular;

    DAO mDAO;

    /**
     * Needs a context that can reach the app assets and display metrics, because both are read
     * here and again on every title measurement.
     */
    @Inject
    public FeedNewDataRepository(Context context, RestApi restApi, DAO mDAO) {
        this.context = context;
        this.restApi = restApi;
        this.mDAO = mDAO;
        // Typeface.createFromAsset throws if the font asset cannot be found, so a missing file
        // fails construction rather than a later measurement.
        this.regular = Typeface.createFromAsset(context.getAssets(), "fonts/robotoregular.ttf");
    }

    /**
     * The mixed feed runs in a fixed order: local filling of match, news and video fields, then
     * the DAO team lookup, and only after the DAO result arrives the transfer-card name choice.
     */
    @Override
    public Observable<Feed2> getFeed2ElementsList(String userPrefIds, String userAgent, String anonymousKey, String locale, boolean isFeedAll, String startOrEndTime, String timeZone, int order, String feedItems, int isPartial, int isFollowingFootballOnly) {
        // The same derived language is used for local date strings and for the DAO lookup, so both
        // agree.
        final String appLang = DomainUtils.extractAppLangFromLocaleOrLanguages(locale);

        return restApi.getFeed2All(userPrefIds, userAgent, anonymousKey, locale, isFeedAll, startOrEndTime, timeZone, order, isPartial, feedItems, isFollowingFootballOnly)
                .flatMap(feed2 -> {
                    // Keeps on the result the time this page was requested for.
                    feed2.setFeedRequestTime(startOrEndTime);
                    // Mutates the feed elements in place before the DAO sees the object.
                    filterFeedsAndPutLineCountAndExtraMatchInfo(feed2.getFeeds(), appLang);
                    return mDAO.getTeamSimpleInFeed2(feed2, appLang, isFeedAll);
                })
                .map(feed2 -> {
                    // A null list is skipped. Only Transfer entries are touched, and all other
                    // kinds pass through unchanged.
                    if (feed2.getVaryingInfoList() != null) {
                        for (VaryingInfo varyingInfo : feed2.getVaryingInfoList()) {
                            if (varyingInfo instanceof Transfer) {
                                determineWhichNameToUseForTransferCard((Transfer) varyingInfo);
                            }
                        }
                    }
                    return feed2;
                });
    }

    /**
     * For each element only one branch runs: a match wins over news, and news wins over video.
     * Elements with none of the three are left as they are. Image-less news and videos get a title
     * line count, and an empty link counts the same as a null one.
     */
    public void filterFeedsAndPutLineCountAndExtraMatchInfo(List<Feed2Element> feeds, String langId){
        for (int i=0; i<feeds.size();i++){
            Feed2Element feed = feeds.get(i);
            if(feed.getMatch() != null){
                fillExtraMatchInfo(feed.getMatch(), langId);
            }
            else if (feed.getNews() != null){
                News news = feed.getNews();
                if (news.getImage_link() == null || news.getImage_link().equals("")) {
                    addLineCountNews(news);
                }
            }
            else if(feed.getVideo() != null){
                Video video = feed.getVideo();
                if (video.getImage_link() == null || video.getImage_link().equals("")) {
                    addLineCountVideo(video);
                }
            }
        }


    }

    // idType: -2 favorites, -1 category, 0 league, 1 team, anything else player
    @Override
    public Observable<FeedNew> getMatchesById(String ids, String matchIds, String userAgent,
                                                   String anonymousKey, String locale, boolean isFBLoggedIn, String startOrEndTime,
                                                   String timeZone, int order, int status, int idType, String ongoingMatchesIds,
                                                   boolean firstCall, int adType) {
        // The switch below either picks a path segment or hands the whole call to a dedicated
        // method. For example, idType 5 falls to default and requests "by-player", while -1 and -2
        // return at once and never reach the status logic here.
        final String lang = DomainUtils.extractAppLangFromLocaleOrLanguages(locale);
        String tmpInfoType;
        switch (idType) {
                case 0: tmpInfoType = "by-league"; break;
                case 1: tmpInfoType = "by-team"; break;
                case -1: return getMatchesByCategory(ids, userAgent, anonymousKey, locale, isFBLoggedIn, startOrEndTime, timeZone, order, status, ongoingMatchesIds, firstCall, adType);
                case -2: return getMatchesFavorite(ids, matchIds, userAgent, anonymousKey, locale, isFBLoggedIn, startOrEndTime, timeZone, order, status, ongoingMatchesIds, firstCall, adType);
                default: tmpInfoType = "by-player";
        }
        // Status -2 fetches past and future in one call. Other statuses fetch one side. Only
        // status 0 sets ongoing and adds the "-ongoing" suffix, and only status -1 sends 0 as
        // isAsc.
        if (status == -2) {
            // For the two-sided request the call sends isAsc 1 and ongoing 0, and sets the third
            // flag to 1. adType is passed through so the server and the local ad insertion see the
            // same value.
            return restApi.getMatchesByInfoType(tmpInfoType, ids, userAgent, anonymousKey, locale, isFBLoggedIn, startOrEndTime, timeZone, 1, 0, 1, adType)
                    .map(newFeed -> {
                        // startOrEndTime doubles as the last shown start date. Past matches starting
                        // exactly at it are removed as duplicates.
                        newFeed.setLastFeed2StartDate(startOrEndTime);
                        // Cleaning must come first: the duplicate pass builds the processed list
                        // that fillMatchInfoAndRefreshDataEventForListLeagueMatch reads for status
                        // -2, so swapping these calls would fill an unset list.
                        removeInvalidLeagueMatchesInFeedNew(newFeed);
                        removeDuplicateMatchesAndPutAdsIfNecessary(newFeed, idType, startOrEndTime, lang, adType);
                        return fillMatchInfoAndRefreshDataEventForListLeagueMatch(newFeed, lang, status);
                    })
                    .flatMap(newFeed -> mDAO.getTeamSimpleInFeedNew(newFeed, lang));
        }
        else {
            // Worked values: idType 1 with status 0 requests "by-team-ongoing" with ongoing 1 and
            // isAsc 1. Status -1 gives ongoing 0 and isAsc 0. Status 1 gives ongoing 0 and isAsc
            // 1.
            int ongoing = (status == 0) ? 1 : 0;
            int isAsc = (status == -1) ? 0 : 1;
            if (status == 0) tmpInfoType += "-ongoing";
            return restApi.getMatchesByInfoType(tmpInfoType, ids, userAgent, anonymousKey, locale, isFBLoggedIn, startOrEndTime, timeZone, isAsc, ongoing, 0, adType)
                    .map(newFeed -> {
                        newFeed.setLastFeed2StartDate(startOrEndTime);
                        removeInvalidLeagueMatchesInFeedNew(newFeed);
                        // A one-sided response arrives in getFixtures, so it is indexed in place
                        // instead of being merged with ads.
                        processReceivedLeagueMatchesInFeedNew(newFeed, idType, status, lang);
                        return fillMatchInfoAndRefreshDataEventForListLeagueMatch(newFeed, lang, status);
                    })
                    .flatMap(newFeed -> mDAO.getTeamSimpleInFeedNew(newFeed, lang));
        }
    }

    /**
     * Favourites use the same pipeline with idType fixed at -2, so the ad placement and
     * today's-date logic take the favourite branches. The two-sided request sends null in place of
     * ongoingMatchesIds and true as the last flag. The one-sided request sends the real ids and
     * false.
     */
    private Observable<FeedNew> getMatchesFavorite(String ids, String matchIds, String userAgent,
                                                        String anonymousKey, String locale, boolean isFBLoggedIn,
                                                        String startOrEndTime, String timeZone, int order,
                                                        int status, String ongoingMatchesIds, boolean firstCall,
                                                        int adType) {
        final String appLang = DomainUtils.extractAppLangFromLocaleOrLanguages(locale);
        int ongoing, isAsc;
        if (status == -2) {
            // Joins to "favorite-split-dual", the two-sided variant of the "favorite-split" path
            // used below.
            String infoType = "favorite-split" + "-" + "dual";
            isAsc = 1;
            ongoing = 0;
            return restApi.getMatchesFavorite(infoType, ids, matchIds, userAgent, anonymousKey, locale,
                    isFBLoggedIn, startOrEndTime, timeZone, isAsc, ongoing, null, true)
                    .map(newFeed -> {
                        newFeed.setLastFeed2StartDate(startOrEndTime);
                        removeInvalidLeagueMatchesInFeedNew(newFeed);
                        // The literal -2 selects the favourite rules in the helper, so ads are
                        // inserted unless adType is -1.
                        removeDuplicateMatchesAndPutAdsIfNecessary(newFeed, -2, startOrEndTime, appLang, adType);
                        return fillMatchInfoAndRefreshDataEventForListLeagueMatch(newFeed, appLang, status);
                    })
                    .flatMap(newFeed -> mDAO.getTeamSimpleInFeedNew(newFeed, appLang));
        }
        else {
            // Same mapping as the league/team/player path, but the path never gets an "-ongoing"
            // suffix. The ongoing case goes through the ongoing flag and ongoingMatchesIds
            // instead.
            ongoing = (status == 0) ? 1 : 0;
            isAsc = (status == -1) ? 0 : 1;
            return restApi.getMatchesFavorite("favorite-split", ids, matchIds, userAgent, anonymousKey, locale,
                        isFBLoggedIn, startOrEndTime, timeZone, isAsc, ongoing, ongoingMatchesIds, false)
                    .map(newFeed -> {
                        newFeed.setLastFeed2StartDate(startOrEndTime);
                        removeInvalidLeagueMatchesInFeedNew(newFeed);
                        processReceivedLeagueMatchesInFeedNew(newFeed, -2, status, appLang);
                        return fillMatchInfoAndRefreshDataEventForListLeagueMatch(newFeed, appLang, status);
                    })
                    .flatMap(newFeed -> mDAO.getTeamSimpleInFeedNew(newFeed, appLang));
        }
    }

    /**
     * Category lists use idType -1 in every helper. Unlike the other paths, each response is first
     * trimmed to about 100 matches per list, before the request time is stamped and invalid groups
     * are removed.
     */
    private Observable<FeedNew> getMatchesByCategory(String ids, String userAgent, String anonymousKey,
                                                     String locale, boolean isFBLoggedIn, String startOrEndTime,
                                                     String timeZone, int order, int status,
                                                     String ongoingMatchesIds, boolean firstCall, int adType) {
        final String appLang = DomainUtils.extractAppLangFromLocaleOrLanguages(locale);
        int ongoing, isAsc;
        // Computed before the branch. For status -2 they come out as ongoing 0 and isAsc 1, and
        // the third flag of 1 marks the two-sided request.
        ongoing = (status == 0) ? 1 : 0;
        isAsc = (status == -1) ? 0 : 1;
        if (status == -2) {
            return restApi.getMatchesByCategory("by-category-split", ids, userAgent, anonymousKey, locale,
                        isFBLoggedIn, startOrEndTime, timeZone, isAsc, ongoing, 1, null)
                    .map(newFeed -> {
                        // With true, the past and future lists of the split response are each
                        // trimmed separately.
                        removeExcessLeagueMatchesInFeedNew(newFeed, true);
                        newFeed.setLastFeed2StartDate(startOrEndTime);
                        removeInvalidLeagueMatchesInFeedNew(newFeed);
                        removeDuplicateMatchesAndPutAdsIfNecessary(newFeed, -1, startOrEndTime, appLang, adType);
                        return fillMatchInfoAndRefreshDataEventForListLeagueMatch(newFeed, appLang, status);
                    })
                    .flatMap(newFeed -> mDAO.getTeamSimpleInFeedNew(newFeed, appLang));
        }
        else {
            return restApi.getMatchesByCategory("by-category-split", ids, userAgent, anonymousKey, locale,
                        isFBLoggedIn, startOrEndTime, timeZone, isAsc, ongoing, 0, ongoingMatchesIds)
                    .map(newFeed -> {
                        // A one-sided response only has getFixtures, so only that list is trimmed.
                        removeExcessLeagueMatchesInFeedNew(newFeed, false);
                        newFeed.setLastFeed2StartDate(startOrEndTime);
                        removeInvalidLeagueMatchesInFeedNew(newFeed);
                        processReceivedLeagueMatchesInFeedNew(newFeed, -1, status, appLang);
                        return fillMatchInfoAndRefreshDataEventForListLeagueMatch(newFeed, appLang, status);
                    })
                    .flatMap(newFeed -> mDAO.getTeamSimpleInFeedNew(newFeed, appLang));
        }
    }

    /**
     * A null feed is ignored. Each of the six lists is cleaned in place, so later steps read the
     * trimmed lists from the same object.
     */
    private void removeInvalidLeagueMatchesInFeedNew(FeedNew newFeed) {
        if (newFeed != null) {
            removeInvalidLeagueMatches(newFeed.getFixtures_past());
            removeInvalidLeagueMatches(newFeed.getFixtures_future());
            removeInvalidLeagueMatches(newFeed.getFixtures());
            removeInvalidLeagueMatchesInDailyLeagueMatches(newFeed.getBundled_fixtures());
            removeInvalidLeagueMatchesInDailyLeagueMatches(newFeed.getBundled_fixtures_past());
            removeInvalidLeagueMatchesInDailyLeagueMatches(newFeed.getBundled_fixtures_future());
        }
    }
    /**
     * Only the following list of each daily bundle is cleaned. A null or empty bundle list is
     * skipped.
     */
    private void removeInvalidLeagueMatchesInDailyLeagueMatches(List<DailyLeagueMatches> dailyLeagueMatchesList) {
        if (dailyLeagueMatchesList != null && !dailyLeagueMatchesList.isEmpty())
            for (DailyLeagueMatches dailyLeagueMatches : dailyLeagueMatchesList) {
                removeInvalidLeagueMatches(dailyLeagueMatches.getFollowingLeagueMatches());
                removeInvalidLeagueMatches(dailyLeagueMatches.getFollowingLeagueMatches());
            }
    }
    /**
     * Walks backward so each remove(i) only shifts entries already visited. Example: [group with
     * null matches, B, null] loses index 2, keeps B, then loses index 0, leaving [B].
     */
    private void removeInvalidLeagueMatches(List<LeagueMatch> leagueMatches_X) {
        if (leagueMatches_X != null && !leagueMatches_X.isEmpty()) {
            for (int i = leagueMatches_X.size() - 1; i >= 0; i--) {
                if (leagueMatches_X.get(i) != null) {
                    if (leagueMatches_X.get(i).getMatches() == null) {
                        leagueMatches_X.remove(i);
                    }
                } else {
                    leagueMatches_X.remove(i);
                }
            }
        }
    }
    /**
     * Builds the single list shown for a two-sided request. It drops past matches that duplicate
     * the previous page's start time and regroups in-progress matches by league, for league, team
     * and player lists only. It sorts each group by start and stamps its date and call type. It
     * then appends past groups (reversed or with ads) and then future groups, inserts ongoing
     * groups at the past/future boundary, and records counts and indexes on the feed.
     */
    private void removeDuplicateMatchesAndPutAdsIfNecessary(FeedNew newFeed, int idType, String lastStartdate, String appLang, int adType) {
        List<VaryingInfo> list_returned = new ArrayList<>();
        List<LeagueMatch> onGoingLeagueMatchList = new ArrayList<>();
        List<LeagueMatch> leagueMatches_past = newFeed.getFixtures_past();
        List<LeagueMatch> leagueMatches_future = newFeed.getFixtures_future();
        int past_cnt = 0;
        int future_cnt = 0;
        String from_date = null;
        String to_date = null;
        // from_date comes from the last past group, falling back to the first future group.
        // to_date comes from the last future group, falling back to the first past group. If both
        // lists are empty both stay null.
        if (leagueMatches_past != null && !leagueMatches_past.isEmpty()) {
            from_date = leagueMatches_past.get(leagueMatches_past.size() - 1).getLocalYYMMDD();
        }
        else if (leagueMatches_future != null && !leagueMatches_future.isEmpty()) {
            from_date = leagueMatches_future.get(0).getLocalYYMMDD();
        }
        if (leagueMatches_future != null && !leagueMatches_future.isEmpty()) {
            to_date = leagueMatches_future.get(leagueMatches_future.size() - 1).getLocalYYMMDD();
        }
        else if (leagueMatches_past != null && !leagueMatches_past.isEmpty()) {
            to_date = leagueMatches_past.get(0).getLocalYYMMDD();
        }
        // With null dates, the favourite/category check throws inside its try and yields 0. Other
        // idTypes get a fixed 2 here because status -2 is passed.
        newFeed.setTodaysLocation(getTodaysLocationInThisRange(-2, idType, from_date, to_date));
        // Compared as plain strings with each group's getLocalYYMMDD below, so the two must use
        // the same digit layout to order correctly.
        String todayYYMMDD = DomainUtils.getLocal_yyyyMMdd_StringFromDate(new Date());
        if (leagueMatches_past != null && !leagueMatches_past.isEmpty()) {
            // Backward loops at both levels keep the index-based removals from skipping entries.
            for (int k = leagueMatches_past.size() - 1; k >= 0; k--) {
                if (leagueMatches_past.get(k) != null) {
                    if(leagueMatches_past.get(k).getMatches() != null) {
                        List<Match> matches = leagueMatches_past.get(k).getMatches();
                        for (int l = matches.size() - 1; l >= 0; l--) {
                            if (matches.get(l) != null) {
                                Match match = matches.get(l);
                                // This is an exact string comparison against the start date
                                // carried in lastStartdate. Every past match starting at that exact
                                // time is removed.
                                if (match.getStartdate().equals(lastStartdate)) {
                                    matches.remove(l);
                                }
                                else if (match.getStatus_type().equals("inprogress")) {
                                    if (idType != -2 && idType != -1) {
                                        addMatchToListOfOngoingLeagueMatches(onGoingLeagueMatchList, match, match.getLeague());
                                    }
                                }
                            }
                        }
                        // A group emptied by duplicate removal is dropped before sorting, because
                        // the get(0) below would fail on an empty list.
                        if (matches.isEmpty()) {
                            leagueMatches_past.remove(k);
                            continue;
                        }
                        // After sorting, the earliest start becomes the group's dt and localDt,
                        // and callType records which list produced it.
                        Collections.sort(matches, orderMatchesByStartTime);
                        leagueMatches_past.get(k).setDt(matches.get(0).getStartdate());
                        leagueMatches_past.get(k).setLocalDt(matches.get(0).getStartdate());
                        leagueMatches_past.get(k).setCallType(idType);
                    }
                }
            }
            // Ads are placed by the helper for category calls, and for favorite calls unless adType
            // is -1. Every other case appends the past list reversed, with no ads. The future
            // branch at 322 tests adType for category calls too.
            if ((adType != -1 && idType == -2) || idType == -1) {
                // The helper writes the past groups, with ads, into list_returned. Its return
                // value is added to the group count below, so past_cnt covers everything it
                // placed.
                past_cnt = Utils.insertAdsInBetweenVaryingInfo(list_returned, leagueMatches_past, true, 0);
            }
            else {
                // Reverses newFeed's own past list, not a copy, so getFixtures_past stays reversed
                // after this call.
                Collections.reverse(leagueMatches_past);
                list_returned.addAll(leagueMatches_past);
            }
            // Example without ads: four surviving past groups give past_cnt 4, so the future part
            // starts at index 4.
            past_cnt += leagueMatches_past.size();
        }
        if (leagueMatches_future != null && !leagueMatches_future.isEmpty()) {

            for (int k = leagueMatches_future.size() - 1; k >= 0; k--) {
                if (leagueMatches_future.get(k) != null) {
                    if(leagueMatches_future.get(k).getMatches() != null) {
                        List<Match> matches = leagueMatches_future.get(k).getMatches();
                        for (int l = matches.size() - 1; l >= 0; l--) {
                            if (matches.get(l) != null) {
                                Match match = matches.get(l);
                                // Future matches are not checked against the previous start time;
                                // only in-progress ones are collected.
                                if (match.getStatus_type().equals("inprogress")) {
                                    if (idType != -2 && idType != -1) {
                                        addMatchToListOfOngoingLeagueMatches(onGoingLeagueMatchList, match, match.getLeague());
                                    }
                                }
                            }
                        }
                        Collections.sort(matches, orderMatchesByStartTime);
                        leagueMatches_future.get(k).setDt(matches.get(0).getStartdate());
                        leagueMatches_future.get(k).setLocalDt(matches.get(0).getStartdate());
                        leagueMatches_future.get(k).setCallType(idType);
                    }
                }
            }
            // Ads go into the future part only for favourite or category lists, and only when
            // adType is not -1.
            if (adType != -1 && (idType == -2 || idType == -1)) {
                future_cnt = Utils.insertAdsInBetweenVaryingInfo(list_returned, leagueMatches_future, false, 0);
            }
            else {
                list_returned.addAll(leagueMatches_future);
            }
            future_cnt += leagueMatches_future.size();
        }
        // Set before the ongoing groups are inserted, so this index ends up pointing at an ongoing
        // group when any exist.
        newFeed.setIndexOfOriginalLandingDate(past_cnt);
        if (!onGoingLeagueMatchList.isEmpty() && (idType != -2 && idType != -1)) {
            // Groups with a null create_tmp compare equal. Collections.sort is stable, so such
            // groups keep their first-seen order.
            Collections.sort(onGoingLeagueMatchList, new Comparator<LeagueMatch>() {
                @Override
                public int compare(LeagueMatch leagueMatch, LeagueMatch t1) {
                    if (leagueMatch.getCreate_tmp() != null && t1.getCreate_tmp() != null)
                        return leagueMatch.getCreate_tmp().compareTo(t1.getCreate_tmp());
                    return 0;
                }
            });
            // Every insert goes to the same index, which pushes earlier ones right. Sorted [A, B,
            // C] therefore ends up as C, B, A starting at past_cnt.
            for (int k = 0; k < onGoingLeagueMatchList.size(); k++) {
                list_returned.add(past_cnt, onGoingLeagueMatchList.get(k));
            }
        }
        // For favourites and categories, today's first item is searched only when today lies
        // inside the loaded range (location 2). The search picks the first first-of-day group
        // dated today or later. Otherwise the index stays -1.
        if (idType == -2 || idType == -1) {
            newFeed.setIndexOfTodaysFirstItem(-1);
            if (newFeed.getTodaysLocation() == 2) {
                for (int k = 0; k < list_returned.size(); k++) {
                    VaryingInfo tmp = list_returned.get(k);
                    if (tmp instanceof LeagueMatch) {
                        if (((LeagueMatch) tmp).isThisTheFirstEntryOfTheDay()) {
                            if (((LeagueMatch) tmp).getLocalYYMMDD().compareTo(todayYYMMDD) >= 0) {
                                newFeed.setIndexOfTodaysFirstItem(k);
                                break;
                            }
                        }
                    }
                }
            }
        }
        else {
            // For league, team and player lists this is just the number of remaining past groups.
            // No ads are placed in that path, and the ongoing groups inserted at that boundary are
            // not counted.
            newFeed.setIndexOfTodaysFirstItem(leagueMatches_past != null ? leagueMatches_past.size() : 0);
        }
        // numPast and numFuture include whatever the ad helper counted, not only league groups.
        newFeed.setProcessedFixturesForFirstCall(list_returned);
        newFeed.setNumPastElements(past_cnt);
        newFeed.setNumFutureElements(future_cnt);
    }

    // 1: today is before the range, 2: inside it, 3: after it, 0: dates unusable
    private int checkIfTodayIsIncludedInRangeSetByTwoDatesInString(String from_date, String to_date) {
        String today = "";
        try {
            if (from_date.compareTo(to_date) > 0) {
                String tmp = to_date;
                to_date = from_date;
                from_date = tmp;
            }
            today = DomainUtils.getLocal_yyyyMMdd_StringFromDate(new Date());
            int compare_from_today = today.compareTo(from_date);
            int compare_to_today = today.compareTo(to_date);
            if (compare_from_today < 0) {
                return 1;
            }
            else if (compare_to_today > 0) {
                return 3;
            }
            return 2;
        } catch (Exception e) {
            return 0;
        }
    }

    /**
     * Must run after the processing step. Status -2 fills the merged list built by
     * removeDuplicateMatchesAndPutAdsIfNecessary, while other statuses fill the raw getFixtures
     * list. The status is then stored on the feed.
     */
    private FeedNew fillMatchInfoAndRefreshDataEventForListLeagueMatch(FeedNew newFeed, String appLang, int status) {
        if (status == -2) {
            fillMatchInfoForListLeagueMatch(newFeed.getProcessedFixturesForFirstCall(), appLang);
        }
        else {
            // The double cast through List<?> lets the LeagueMatch list pass as VaryingInfo.
            // Entries are checked with instanceof inside.
            fillMatchInfoForListLeagueMatch((List<VaryingInfo>)(List<?>) newFeed.getFixtures(), appLang);
        }
        newFeed.setStatus(status);
        return newFeed;
    }

    /**
     * Non-LeagueMatch entries, such as ads in the merged list, are skipped. Each match gets its
     * derived fields and is then re-sorted with Match.compareByStartTime. A null or empty list
     * does nothing.
     */
    public void fillMatchInfoForListLeagueMatch(List<VaryingInfo> leagueMatchList, String appLang) {
        List<Integer> list_for_team_id = new ArrayList<>();
        if (leagueMatchList != null && leagueMatchList.size() > 0) {
            for (int i = 0; i < leagueMatchList.size(); i++) {
                if(leagueMatchList.get(i) instanceof LeagueMatch) {
                    LeagueMatch lm = (LeagueMatch) leagueMatchList.get(i);
                    if (lm.getMatches() != null && lm.getMatches().size() > 0) {
                        List<Match> matches = lm.getMatches();
                        for (int j = 0; j < matches.size(); j++) {
                            Match m = matches.get(j);
                            fillExtraMatchInfo(m, appLang);
                            // following is set to the match's league number as a string.
                            m.setFollowing(String.valueOf(m.getLeague()));
                        }
                        Collections.sort(matches, new Match.compareByStartTime());
                        for (int j = 0; j < matches.size(); j++) {
                            list_for_team_id.add(matches.get(j).getTeam1());
                            list_for_team_id.add(matches.get(j).getTeam2());
                        }
                    }
                }
            }
        }
    }


    /**
     * create_tmp keeps the raw UTC start string, which the ongoing-group sort compares. Totals add
     * the extra scores, so 2 plus 1 extra gives 3. startdateLocal keeps the first five characters
     * of the part after the first space of the local time string, so 19:30:00 there becomes 19:30.
     * A string without a space throws, which inside a map ends the stream with an error.
     */
    public void fillExtraMatchInfo(Match m, String appLang){
        m.setCreate_tmp(m.getStartdate());
        m.setTotal_team1_score(m.getTeam1_score() + m.getTeam1_score_extra());
        m.setTotal_team2_score(m.getTeam2_score() + m.getTeam2_score_extra());
        m.setStartTimeInLocal(DomainUtils.getLocal_yyMMdd_DateStringFromDate(DomainUtils.getDateFromUTCTimeString(m.getStartdate()), appLang));
        m.setStartdateLocal(DomainUtils.getLocalTimeStringFromUTCTimeString(m.getStartdate()).split(" ")[1].substring(0,5));

    }

    /**
     * Today's location is computed only for non-ongoing pages with at least one group, using the
     * first and last group days. Otherwise it stays 0 locally and the feed's value is not set
     * here.
     */
    private void processReceivedLeagueMatchesInFeedNew(FeedNew newFeed, int idType, int status, String appLang) {
        int todays_location = 0;
        if (status != 0 && newFeed.getFixtures() != null && !newFeed.getFixtures().isEmpty()) {
            String from_date = newFeed.getFixtures().get(0).getLocalYYMMDD();
            String to_date = newFeed.getFixtures().get(newFeed.getFixtures().size() - 1).getLocalYYMMDD();
            todays_location = getTodaysLocationInThisRange(status, idType, from_date, to_date);
            newFeed.setTodaysLocation(todays_location);
        }
        // The search for today's first group only runs when today lies inside the loaded range.
        int first_entry_index = processReceivedLeagueMatches(newFeed.getFixtures(), idType, status, appLang, (todays_location == 2));
        newFeed.setIndexOfTodaysFirstItem(first_entry_index);
        // One-sided pages always land at the top.
        newFeed.setIndexOfOriginalLandingDate(0);
    }

    /**
     * Only favourite and category lists compare against the real date. Other lists get fixed
     * answers: 2 for status -2, 3 for status -1, and 1 for any other status.
     */
    private int getTodaysLocationInThisRange(int status, int idType, String from_date, String to_date) {
            if (idType == -2 || idType == -1) {
                return checkIfTodayIsIncludedInRangeSetByTwoDatesInString(from_date, to_date);
            }
            else if (status == -2) {
                return 2;
            }
            else if (status == -1) {
                return 3;
            }
            return 1;
    }

    /**
     * With true, the two-sided response's past and future lists are each trimmed. With false, only
     * the one-sided getFixtures list is trimmed.
     */
    private void removeExcessLeagueMatchesInFeedNew(FeedNew newFeed, boolean both) {
        if (both) {
            removeLeagueMatchesBasedOnNumMatches(newFeed.getFixtures_future(), 100);
            removeLeagueMatchesBasedOnNumMatches(newFeed.getFixtures_past(), 100);
        }
        else {
            removeLeagueMatchesBasedOnNumMatches(newFeed.getFixtures(), 100);
        }
    }

    // Drops invalid entries, and entries starting a new day once more than `standard` matches were counted
    private void removeLeagueMatchesBasedOnNumMatches(List<LeagueMatch> leagueMatches_X, int standard) {
        if (leagueMatches_X != null) {
            int list_size = leagueMatches_X.size();
            int curr_cnt = 0;
            for (int k = 0; k < list_size; k++) {
                LeagueMatch league_match = leagueMatches_X.get(k);
                if (league_match != null && league_match.getMatches() != null && !league_match.getMatches().isEmpty() && league_match.getLocalYYMMDD() != null) {
                    curr_cnt += league_match.getMatches().size();
                    // The k > 0 test keeps the first valid group. Because invalid groups are
                    // removed, the group at k-1 always has a non-null day.
                    if (curr_cnt > standard && k > 0 && !leagueMatches_X.get(k - 1).getLocalYYMMDD().equals(league_match.getLocalYYMMDD())) {
                        leagueMatches_X.remove(k);
                        k--;
                        list_size--;
                    }
                }
                else {
                    leagueMatches_X.remove(k);
                    k--;
                    list_size--;
                }
            }
        }
    }

    /**
     * Walks backward, sorting each valid group's matches and stamping dt, localDt and callType.
     * For favourite and category lists with today in range, it also records the highest index that
     * matches. Status 1 takes the index after the last group of a day before today; status -1
     * takes a first-of-day group dated today or later. It returns -1 when nothing matches or the
     * search does not apply.
     */
    private int processReceivedLeagueMatches(List<LeagueMatch> leagueMatches_X, int idType, int status, String appLang, boolean checkIfTodayIsIncluded) {
        int return_index = -1;
        String todayYYMMDD = DomainUtils.getLocal_yyyyMMdd_StringFromDate(new Date());
            if (leagueMatches_X != null && !leagueMatches_X.isEmpty()) {
                for (int k = leagueMatches_X.size() - 1; k >= 0; k--) {
                LeagueMatch league_match = leagueMatches_X.get(k);
                if (league_match != null && league_match.getMatches() != null && !league_match.getMatches().isEmpty()) {
                    if (checkIfTodayIsIncluded && return_index == -1 && (idType == -2 || idType == -1)) {
                        if (status == 1 && league_match.getLocalYYMMDD().compareTo(todayYYMMDD) < 0 && league_match.isThisTheLastEntryOfTheDay()) {
                            return_index = k + 1;
                        }
                        else if (status == -1 && league_match.getLocalYYMMDD().compareTo(todayYYMMDD) >= 0 && league_match.isThisTheFirstEntryOfTheDay()) {
                            return_index = k;
                        }
                    }
                    List<Match> matches = league_match.getMatches();
                    Collections.sort(matches, orderMatchesByStartTime);
                    league_match.setDt(matches.get(0).getStartdate());
                    league_match.setLocalDt(matches.get(0).getStartdate());
                    league_match.setCallType(idType);
                }
            }
        }
        return return_index;
    }

    /**
     * Matches are grouped by league with a linear search, so the groups stay in first-seen order.
     * A new group takes the first match's create_tmp and the "Ongoing" label as its local date.
     */
    private void addMatchToListOfOngoingLeagueMatches(List<LeagueMatch> onGoingLeagueMatchList, Match match, int leagueFlag) {
        boolean toAdd = false;
        for (int k = 0; k < onGoingLeagueMatchList.size(); k++) {
            if (leagueFlag == onGoingLeagueMatchList.get(k).getLeagueflag()) {
                onGoingLeagueMatchList.get(k).addMatch(match);
                toAdd = true;
                break;
            }
        }
        if (!toAdd) {
            LeagueMatch league_match = new LeagueMatch();
            league_match.setLeagueflag(leagueFlag);
            league_match.setCreate_tmp(match.getCreate_tmp());
            league_match.setMatches(new ArrayList<Match>());
            league_match.addMatch(match);
            league_match.setLocalDt("Ongoing");
            onGoingLeagueMatchList.add(league_match);
        }
    }

    /**
     * Start dates are compared as strings. A null on either side gives 0, and the stable sort then
     * leaves such matches where they were.
     */
    Comparator<Match> orderMatchesByStartTime = new Comparator<Match>() {
        @Override
        public int compare(Match m0, Match m1) {
            if (m0.getStartdate() != null && m1.getStartdate() != null) {
                return m0.getStartdate().compareTo(m1.getStartdate());
            }
            return 0;
        }
    };

    /**
     * With ifSendId the ids are sent as one numeric id. Otherwise the top list, three fixed sports
     * matched by comparing ids with their constants, or favourites are chosen. The sport checks
     * test infoType first, so ids is only compared when infoType is INFOTYPE_SPORT.
     */
    @Override
    public Observable<NewsList> getNews(String ids, String userAgent, String anonymousKey, String locale, boolean ifSendId, int infoType, String startOrEndTime, String timeZone, int order, int landing, String platform, String platformId) {
        final int id;

        if (ifSendId) {
            // An ids value that is not a number becomes id -1.
            id = parseIntReturnNegative1IfFailed(ids);

            return restApi.getNewsByCategoryLeagueTeamOrPlayer(infoType, id, userAgent, anonymousKey, locale, startOrEndTime, timeZone, order, landing, platform, platformId)
                    .map(newslist -> {
                    addLineCountToNewsList(newslist);
                    // Both news and landing items are tagged with the info type and the parsed
                    // id.
                    addInfoTypeOfRelatedEntity((List<VaryingInfo>)(List<?>) newslist.getNews(), infoType, id);
                    addInfoTypeOfRelatedEntity((List<VaryingInfo>)(List<?>) newslist.getLanding(), infoType, id);
                    return newslist;
                });

        }
        else {
            // Top news are tagged with id 0. Only the news list is tagged, not the landing item.
            if (infoType == ConstantsData.INFOTYPE_TOP) {
                return restApi.getNewsTop(userAgent, anonymousKey, locale, false, startOrEndTime, timeZone, order)
                        .map(newslist -> {
                        addLineCountToNewsList(newslist);
                        addInfoTypeOfRelatedEntity((List<VaryingInfo>)(List<?>) newslist.getNews(), ConstantsData.INFOTYPE_TOP, 0);
                        return newslist;
                    });
            }
            else if (infoType == ConstantsData.INFOTYPE_SPORT && ids.equals(String.valueOf(ConstantsData.FOOTBALL))) {
                return restApi.getNewsByCategoryLeagueTeamOrPlayer(-1, ConstantsData.FOOTBALL, userAgent, anonymousKey, locale, startOrEndTime, timeZone, order, landing, platform, platformId)
                        .map(newslist -> {
                        addLineCountToNewsList(newslist);
                        addInfoTypeOfRelatedEntity((List<VaryingInfo>)(List<?>) newslist.getNews(), ConstantsData.INFOTYPE_SPORT, ConstantsData.FOOTBALL);
                        return newslist;
                    });
            }
            else if (infoType == ConstantsData.INFOTYPE_SPORT && ids.equals(String.valueOf(ConstantsData.BASEBALL))) {
                return restApi.getNewsByCategoryLeagueTeamOrPlayer(-1, ConstantsData.BASEBALL, userAgent, anonymousKey, locale, startOrEndTime, timeZone, order, landing, platform, platformId)
                        .map(newslist -> {
                        addLineCountToNewsList(newslist);
                        addInfoTypeOfRelatedEntity((List<VaryingInfo>)(List<?>) newslist.getNews(), ConstantsData.INFOTYPE_SPORT, ConstantsData.BASEBALL);
                        return newslist;
                    });
            }
            else if (infoType == ConstantsData.INFOTYPE_SPORT && ids.equals(String.valueOf(ConstantsData.BASKETBALL))) {
                return restApi.getNewsByCategoryLeagueTeamOrPlayer(-1, ConstantsData.BASKETBALL, userAgent, anonymousKey, locale, startOrEndTime, timeZone, order, landing, platform, platformId)
                        .map(newslist -> {
                        addLineCountToNewsList(newslist);
                        addInfoTypeOfRelatedEntity((List<VaryingInfo>)(List<?>) newslist.getNews(), ConstantsData.INFOTYPE_SPORT, ConstantsData.BASKETBALL);
                        return newslist;
                    });
            }
            else {
                // The DAO fills favourite entity names before line counts are added. Favourite
                // items get no info-type tag.
                return restApi.getNewsFavorite(ids, userAgent, anonymousKey, locale, false, startOrEndTime, timeZone, order, platform, platformId)
                        .flatMap(newslist -> mDAO.fillFavoriteEntityNamesInNewsList(newslist, DomainUtils.extractAppLangFromLocaleOrLanguages(locale)))
                        .map(newslist -> {
                        addLineCountToNewsList(newslist);
                        return newslist;
                    });
            }
        }
    }

    /**
     * Only the first landing item is measured. Any exception, such as a null or empty landing
     * list, replaces landing with an empty list. An exception while measuring any news item
     * replaces the whole news list.
     */
    public void addLineCountToNewsList(NewsList newslist){
        try {
            addLineCountNews(newslist.getLanding().get(0));
        }
        catch (Exception e){
            newslist.setLanding(new ArrayList<>());
        }
        try{
            for (int i=0;i<newslist.getNews().size();i++){
                addLineCountNews(newslist.getNews().get(i));
            }
        }
        catch (Exception e){
            newslist.setNews(new ArrayList<>());
        }
    }

    /**
     * The title is measured without a null check here, unlike addLineCountVideo. Inside
     * addLineCountToNewsList a resulting throw empties the list.
     */
    public void addLineCountNews(News news){
        if (news.getImage_link() == null || news.getImage_link().equals("")) {
            news.setTitleLineCount(addLineCountToNewsVideoOrSocial(news.getTitle()));
        }
    }

    /**
     * Match videos are tagged with the match info type and the parsed id, which is -1 for a
     * non-numeric matchId. The landing list is not tagged.
     */
    @Override
    public Observable<VideoList> getMatchVideos(String matchId, String userAgent, String anonymousKey, String locale, String startOrEndTime, String timeZone, int order) {

        return restApi.getMatchVideos(matchId, userAgent, anonymousKey, locale, startOrEndTime, timeZone, order)
            .map(videolist -> {
            addLineCountToVideoList(videolist);
            int id = parseIntReturnNegative1IfFailed(matchId);
            addInfoTypeOfRelatedEntity((List<VaryingInfo>)(List<?>) videolist.getVods(), ConstantsData.TIMEVARYING_INFOTYPE_MATCH, id);
            return videolist;
        })
        ;
    }

    /**
     * Mirrors getNews: the same branch selection, the -1 info type for sports, and DAO name
     * filling for favourites, applied to video lists.
     */
    @Override
    public Observable<VideoList> getVideos(String ids, String matchIds, String userAgent, String anonymousKey, String locale, boolean ifSendId, int infoType, String startOrEndTime, String timeZone, int order, int landing, String platform, String platformId) {
        if (ifSendId) {
            int id = parseIntReturnNegative1IfFailed(ids);

            return restApi.getVideosByCategoryLeagueTeamOrPlayer(infoType, id, userAgent, anonymousKey, locale, startOrEndTime, timeZone, order, landing, platform, platformId)
                    .map(videolist -> {
                    addLineCountToVideoList(videolist);
                    addInfoTypeOfRelatedEntity((List<VaryingInfo>)(List<?>) videolist.getVods(), infoType, id);
                    addInfoTypeOfRelatedEntity((List<VaryingInfo>)(List<?>) videolist.getLanding(), infoType, id);
                    return videolist;
                });

        }
        else {
            if (infoType == ConstantsData.INFOTYPE_TOP) {
                // Debug log through Timber only; it does not touch the returned stream.
                Timber.d( ids + ", " + userAgent + ", " + anonymousKey + ", " + locale + ", ");
                return restApi.getVideosTop(userAgent, anonymousKey, locale, false, startOrEndTime, timeZone, order)
                        .map(videolist -> {
                        addLineCountToVideoList(videolist);
                        addInfoTypeOfRelatedEntity((List<VaryingInfo>)(List<?>) videolist.getVods(), ConstantsData.INFOTYPE_TOP, 0);
                        return videolist;
                    });
            }
            else if (infoType == ConstantsData.INFOTYPE_SPORT && ids.equals(String.valueOf(ConstantsData.FOOTBALL))) {
                Timber.d("Football called");

                return restApi.getVideosByCategoryLeagueTeamOrPlayer(-1, ConstantsData.FOOTBALL, userAgent, anonymousKey, locale, startOrEndTime, timeZone, order, landing, platform, platformId)
                        .map(videolist -> {
                        addLineCountToVideoList(videolist);
                        addInfoTypeOfRelatedEntity((List<VaryingInfo>)(List<?>) videolist.getVods(), ConstantsData.INFOTYPE_SPORT, ConstantsData.FOOTBALL);
                        return videolist;
                    });
            }
            else if (infoType == ConstantsData.INFOTYPE_SPORT && ids.equals(String.valueOf(ConstantsData.BASEBALL))) {
                Timber.d("Baseball called");
                return restApi.getVideosByCategoryLeagueTeamOrPlayer(-1, ConstantsData.BASEBALL, userAgent, anonymousKey, locale, startOrEndTime, timeZone, order, landing, platform, platformId)
                        .map(videolist -> {
                        addLineCountToVideoList(videolist);
                        addInfoTypeOfRelatedEntity((List<VaryingInfo>)(List<?>) videolist.getVods(), ConstantsData.INFOTYPE_SPORT, ConstantsData.BASEBALL);
                        return videolist;
                    });
            }
            else if (infoType == ConstantsData.INFOTYPE_SPORT && ids.equals(String.valueOf(ConstantsData.BASKETBALL))) {
                Timber.d( "Basketball called");
                return restApi.getVideosByCategoryLeagueTeamOrPlayer(-1, ConstantsData.BASKETBALL, userAgent, anonymousKey, locale, startOrEndTime, timeZone, order, landing, platform, platformId)
                        .map(videolist -> {
                        addLineCountToVideoList(videolist);
                        addInfoTypeOfRelatedEntity((List<VaryingInfo>)(List<?>) videolist.getVods(), ConstantsData.INFOTYPE_SPORT, ConstantsData.BASKETBALL);
                        return videolist;
                    });
            }
            else {
                // matchIds is sent only with the favourites request.
                return restApi.getVideosFavorite(ids, matchIds, userAgent, anonymousKey, locale, false, startOrEndTime, timeZone, order, platform, platformId)
                        .flatMap(videolist -> mDAO.fillFavoriteEntityNamesInVideoList(videolist, DomainUtils.extractAppLangFromLocaleOrLanguages(locale)))
                        .map(videolist -> {
                        addLineCountToVideoList(videolist);
                        return videolist;
                    });
            }
        }
    }

    /**
     * Same handling as addLineCountToNewsList: an empty or null landing list or a failing item
     * replaces the list with an empty one.
     */
    public void addLineCountToVideoList(VideoList videolist){
        try {
            addLineCountVideo(videolist.getLanding().get(0));
        }
        catch (Exception e){
            videolist.setLanding(new ArrayList<>());
        }
        try{
            for (int i=0;i<videolist.getVods().size();i++){
                addLineCountVideo(videolist.getVods().get(i));
            }
        }
        catch (Exception e){
            videolist.setVods(new ArrayList<>());
        }
    }

    /**
     * Videos with an image, or with a null or empty title, keep their existing line count.
     */
    public void addLineCountVideo(Video video){
        if (video.getImage_link() == null || video.getImage_link().equals("")) {
            if (video.getTitle() != null && !video.getTitle().equals("")) {
                video.setTitleLineCount(addLineCountToNewsVideoOrSocial(video.getTitle()));
            }

        }
    }

    /**
     * The font size is 14 dp and the box is a fixed 340 dp wide, both converted to pixels. Example
     * at density 2: a 28 px font and a 680 px box, so a 1000 px wide title gives ceil(1000 / 680)
     * = 2 lines. An empty title measures 0 wide and gives 0.
     */
    public int addLineCountToNewsVideoOrSocial(String title) {
        Rect bounds = new Rect();
        Paint textPaint = new Paint();
        int textSize = (int) (context.getResources().getDisplayMetrics().density * 14);
        int containerWidth = (int) (context.getResources().getDisplayMetrics().density * 340);
        textPaint.setTextSize(textSize);
        textPaint.setTypeface(regular);
        textPaint.getTextBounds(title, 0, title.length(), bounds);
        int width = bounds.width();
        return (int) Math.ceil((float)width / (float)containerWidth);
    }

    /**
     * Static so it needs no repository instance. Entries that are neither Video nor News are
     * skipped, and a null list does nothing.
     */
    public static void addInfoTypeOfRelatedEntity(List<VaryingInfo> arrayList, int infoType, int infoTypeId){
        if (arrayList != null){
            for(int i=0;i<arrayList.size();i++){
                VaryingInfo one = arrayList.get(i);
                if(one instanceof Video){
                    ((Video) arrayList.get(i)).setInfoTypeOfRelatedEntity(infoType);
                    ((Video) arrayList.get(i)).setIdOfRelatedEntity(infoTypeId);
                }
                else if (one instanceof News) {
                    ((News) arrayList.get(i)).setInfoTypeOfRelatedEntity(infoType);
                    ((News) arrayList.get(i)).setIdOfRelatedEntity(infoTypeId);
                }
            }
        }
    }

    /**
     * Any parse failure, including a null string, returns -1 instead of throwing.
     */
    private static int parseIntReturnNegative1IfFailed(String str){
        try {
            return Integer.parseInt(str);
        } catch (Exception e){
            return -1;
        }
    }

    /**
     * The full name is used when there is no middle name or when the full name fits on one line.
     * When the middle name is empty, the full name is never measured.
     */
    private void determineWhichNameToUseForTransferCard (Transfer transfer) {
        transfer.setUseFullName(transfer.getPlayer_mid_name() == null || transfer.getPlayer_mid_name().isEmpty() || fullNameNotTooLong(transfer.getPlayer_name()));
    }

    /**
     * The font is 15 dp and the box is the screen width minus 175 dp. Example at density 3 on a
     * 1080 px wide screen: a 555 px box and a 45 px font, so a 500 px name gives 1 line (true) and
     * a 600 px name gives 2 (false).
     */
    public boolean fullNameNotTooLong (String fullName) {
        Rect bounds = new Rect();
        Paint textPaint = new Paint();
        int textSize = (int) (context.getResources().getDisplayMetrics().density * 15);
        float containerWidth = context.getResources().getDisplayMetrics().widthPixels - context.getResources().getDisplayMetrics().density * 175;
        textPaint.setTextSize(textSize);
        textPaint.setTypeface(regular);
        textPaint.getTextBounds(fullName, 0, fullName.length(), bounds);
        int width = bounds.width();
        int numLines = (int) Math.ceil((float)width / containerWidth);
        return numLines <= 1;
    }

    /**
     * For each fixture this sums ids and elapsed values for a change key and shifts the start into
     * timeZone. It sets the sport type and emblem data, and for sport types 2 and 3 it swaps the
     * two sides. It builds display names that may contain a line break, and marks a header row
     * whenever the league or day changes. A footer item is added after the loop.
     */
    @Override
    public Observable<AppWidgetFavoriteFixturesList> getWidgetFavoriteFixtures(String favoriteIds, String userAgent, String anonymousKey, String language, String requestTime, String timeZone) {
        return restApi.getWidgetFavoriteFixtures(favoriteIds, userAgent, anonymousKey, language, requestTime, timeZone).map(appWidgetFavoriteFixturesList -> {
            String day = "";
            int favoriteFixtureSize = 0;
            int leagueID = 0;
            int elapsed = 0;
            long id = 0;
            for (AppWidgetFavoriteFixtures following : appWidgetFavoriteFixturesList.getFollowing()) {
                id += following.getId();
                elapsed += following.getElapsed();
                // timeZone is formatted as a sign, two hour digits, a separator and two minute digits
                int hour_offset = 0;
                int minute_offset = 0;
                if (timeZone.substring(0, 1).equals("+")) {
                    hour_offset = Integer.parseInt(timeZone.substring(1, 3));
                    minute_offset = Integer.parseInt(timeZone.substring(4, 6));
                } else {
                    hour_offset = Integer.parseInt(timeZone.substring(1, 3)) * -1;
                    minute_offset = Integer.parseInt(timeZone.substring(4, 6)) * -1;
                }

                // A start string that does not parse throws ParseException. The map lambda allows
                // checked exceptions, so the stream ends with that error.
                SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                Date date = dateFormat.parse(following.getStartdate());
                // Parsing and formatting both use the device default zone, so the written digits
                // move by exactly the offset. For example, 12:00:00 with +09:00 becomes 21:00:00,
                // and times near midnight also change the day.
                Calendar cal = Calendar.getInstance();
                cal.setTime(date);
                cal.add(Calendar.HOUR, hour_offset);
                cal.add(Calendar.MINUTE, minute_offset);
                dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                String tmp_day = dateFormat.format(cal.getTime());
                following.setStartdate(tmp_day);
                // Categories in [11, 50) give sport type 1, [50, 60) give 2 and [60, 70) give 3.
                // Anything else, including values below 11, gives 4.
                if (following.getCategory() >= 11 && following.getCategory() < 50)
                    following.setSportType(1);
                else if (following.getCategory() >= 50 && following.getCategory() < 60)
                    following.setSportType(2);
                else if (following.getCategory() >= 60 && following.getCategory() < 70)
                    following.setSportType(3);
                else
                    following.setSportType(4);
                following.setTeam1EmblemUrl(Utils.getImageUrl(following.getTeam1(), 1));
                following.setTeam2EmblemUrl(Utils.getImageUrl(following.getTeam2(), 1));
                // Each emblem gets a cache version from the DAO, computed before any swap so that
                // it stays paired with its own URL.
                following.setHomeTeamEmblemCacheVersion(mDAO.setCacheVersion(following.getTeam1EmblemUrl(), following.getTeam1()));
                following.setAwayTeamEmblemCacheVersion(mDAO.setCacheVersion(following.getTeam2EmblemUrl(), following.getTeam2()));
                // For sport types 2 and 3, names, emblems, cache versions and all three score
                // pairs are swapped together. The int values pass through a String and are parsed
                // back, which keeps them unchanged.
                if (following.getSportType() == 2 || following.getSportType() == 3) {
                    String temp = following.getTeam1Name();
                    following.setTeam1Name(following.getTeam2Name());
                    following.setTeam2Name(temp);

                    temp = following.getTeam1EmblemUrl();
                    following.setTeam1EmblemUrl(following.getTeam2EmblemUrl());
                    following.setTeam2EmblemUrl(temp);

                    temp = String.valueOf(following.getHomeTeamEmblemCacheVersion());
                    following.setHomeTeamEmblemCacheVersion(following.getAwayTeamEmblemCacheVersion());
                    following.setAwayTeamEmblemCacheVersion(Integer.parseInt(temp));

                    temp = String.valueOf(following.getTeam1Score());
                    following.setTeam1Score(following.getTeam2Score());
                    following.setTeam2Score(Integer.parseInt(temp));

                    temp = String.valueOf(following.getTeam1ScoreExtra());
                    following.setTeam1ScoreExtra(following.getTeam2ScoreExtra());
                    following.setTeam2ScoreExtra(Integer.parseInt(temp));

                    temp = String.valueOf(following.getTeam1ScoreSo());
                    following.setTeam1ScoreSo(following.getTeam2ScoreSo());
                    following.setTeam2ScoreSo(Integer.parseInt(temp));
                }
                // Only the first space is turned into a line break, and only in names of at least
                // 5 characters for a "ko" language prefix, or 10 otherwise. Example: "Abc Defghij"
                // becomes "Abc" and "Defghij" on two lines. The language must have at least two
                // characters or substring throws.
                if (language.substring(0, 2).equals("ko")) {
                    if (following.getTeam1Name().length() >= 5 && following.getTeam1Name().contains(" "))
                        following.setTeam1NameModified(following.getTeam1Name().replaceFirst(" ", "\n"));
                    else
                        following.setTeam1NameModified(following.getTeam1Name());
                    if (following.getTeam2Name().length() >= 5 && following.getTeam2Name().contains(" "))
                        following.setTeam2NameModified(following.getTeam2Name().replaceFirst(" ", "\n"));
                    else
                        following.setTeam2NameModified(following.getTeam2Name());
                } else {
                    if (following.getTeam1Name().length() >= 10 && following.getTeam1Name().contains(" "))
                        following.setTeam1NameModified(following.getTeam1Name().replaceFirst(" ", "\n"));
                    else
                        following.setTeam1NameModified(following.getTeam1Name());
                    if (following.getTeam2Name().length() >= 10 && following.getTeam2Name().contains(" "))
                        following.setTeam2NameModified(following.getTeam2Name().replaceFirst(" ", "\n"));
                    else
                        following.setTeam2NameModified(following.getTeam2Name());
                }

                // The day part of the shifted start decides grouping, so fixtures can land on a
                // different day than in UTC.
                String[] dateArray = tmp_day.split(" ");

                // The first fixture always becomes a header, since the day starts out empty. A
                // header adds 2 rows and a plain fixture adds 1, so league L1 day A, L1 day A,
                // then L2 day A gives 2 + 1 + 2 = 5.
                if ((leagueID != following.getLeague()) || (!day.equals(dateArray[0]))) {
                    following.setLayoutType(1);
                    favoriteFixtureSize = favoriteFixtureSize + 2;
                } else {
                    following.setLayoutType(0);
                    favoriteFixtureSize++;
                }

                day = dateArray[0];
                leagueID = following.getLeague();
            }

            // The footer (layout type 2) is added after counting, so it is not included in
            // favoriteFixtureSize, and an empty list gets no footer.
            if (!appWidgetFavoriteFixturesList.getFollowing().isEmpty() && appWidgetFavoriteFixturesList.getFollowing().size() != 0) {
                AppWidgetFavoriteFixtures tmp = new AppWidgetFavoriteFixtures();
                tmp.setLayoutType(2);
                appWidgetFavoriteFixturesList.getFollowing().add(tmp);
            }

            appWidgetFavoriteFixturesList.setFavoriteFixtureSize(favoriteFixtureSize);
            // Example: ids 10 and 20 with elapsed 5 and 0 give the key 35, so a change in any
            // fixture's elapsed value changes the key.
            appWidgetFavoriteFixturesList.setUniqueKey(id + elapsed);
            appWidgetFavoriteFixturesList.setRequestedTime(requestTime);
            return appWidgetFavoriteFixturesList;
        });
    }
}
