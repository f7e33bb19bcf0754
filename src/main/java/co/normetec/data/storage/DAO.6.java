package co.normetec.data.storage;

import androidx.core.util.Pair;
import co.normetec.data.storage.model.simple.RealmLeagueSimple;
import co.normetec.data.storage.model.simple.RealmPlayerSimple;
import co.normetec.data.storage.model.simple.RealmTeamSimple;
import co.normetec.data.storage.rx.RealmObservable;
import co.normetec.data.utils.Utils;
import co.normetec.domain.entities.timeInvariant.Player;
import co.normetec.domain.entities.timeInvariant.Team;
import co.normetec.domain.entities.timeVariant.PlayerStat;
import co.normetec.domain.entities.timeVariant.VaryingInfo;
import co.normetec.domain.entities.timeVariant.matchCommon.Feed2;
import co.normetec.domain.entities.timeVariant.matchCommon.Feed2Element;
import co.normetec.domain.entities.timeVariant.matchCommon.MaContent;
import co.normetec.domain.entities.timeVariant.matchCommon.Match;
import co.normetec.domain.entities.timeVariant.matchCommon.MissingTeamInfo;
import co.normetec.domain.entities.timeVariant.matchCommon.News;
import co.normetec.domain.entities.timeVariant.matchCommon.NewsList;
import co.normetec.domain.entities.timeVariant.matchCommon.PollAndCommentsReceived;
import co.normetec.domain.entities.timeVariant.matchCommon.Transfer;
import co.normetec.domain.entities.timeVariant.matchCommon.TransferList;
import co.normetec.domain.entities.timeVariant.matchCommon.Video;
import co.normetec.domain.entities.timeVariant.matchCommon.VideoList;
import co.normetec.domain.utils.DomainUtils;
import io.reactivex.Observable;
import io.reactivex.functions.Function;
import io.realm.Realm;
import io.realm.RealmConfiguration;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class DAO {

    private RealmConfiguration realmConfiguration;

    /**
     * Fills the feed in place from the local Realm and returns the same Feed2. It sets
     * varyingInfoList, upcomingMatchList, the comma-separated ids of teams not found locally, and
     * where each of them sits.
     */
    public Observable<Feed2> getTeamSimpleInFeed2(final Feed2 feed2, String AppLanguage, boolean needFavoriteInfo) {

        return RealmObservable.fillFeedNew(realmConfiguration, new Function<Realm, Feed2>() {
            @Override
            public Feed2 apply(Realm realm) {


                ArrayList<VaryingInfo> varyingInfoList = new ArrayList<>();
                ArrayList<MissingTeamInfo> missingTeamInfoList = new ArrayList<>();

                // Collects ids of teams not found locally across both lists, each followed by a
                // comma.
                String missingTeamIds = "";

                if (feed2.getFeeds() != null) {
                    for (int ii = 0; ii < feed2.getFeeds().size(); ++ii) {
                        Feed2Element feed2Element = feed2.getFeeds().get(ii);

                        if (feed2Element.getMatch() != null) {
                            Pair<String, List<MissingTeamInfo>> fillFeed2MatchInfoReturn = fillFeed2MatchInfo(feed2Element, ii, 1, AppLanguage, realm);

                            // The returned ids already end with a comma, so plain concatenation
                            // keeps the list comma-separated.
                            missingTeamIds = missingTeamIds + fillFeed2MatchInfoReturn.first;
                            missingTeamInfoList.addAll((Collection) fillFeed2MatchInfoReturn.second);

                            varyingInfoList.add(feed2Element.getMatch());
                        } else if (feed2Element.getStat() != null) {

                            PlayerStat stat = feed2Element.getStat();


                            // The element's time is copied before the filters below, so it is set
                            // even on stats that end up dropped.
                            stat.setCreate_tmp(feed2Element.getDt());

                            //if lineup_type is 5 and data_type is null, empty or ",", then ignore it.
                            if (stat.getLineup_type() != 5 || (stat.getData_type() != null && !stat.getData_type().equals("") && !stat.getData_type().equals(","))) {

                                RealmPlayerSimple rps = realm.where(RealmPlayerSimple.class).equalTo(RealmPlayerSimple.idName, Integer.valueOf(stat.getPlayer())).findFirst();




                                // A stat whose player is not stored locally is dropped from the
                                // list entirely, and its teams are not reported as missing.
                                if (rps != null) {

                                    int imageLevel = 0;
                                    try {
                                        // A value that does not parse as an integer, including
                                        // null, leaves the cache level at 0.
                                        imageLevel = Integer.parseInt(rps.getPlayer_image_url());
                                    } catch (Exception e) {

                                    }
                                    stat.setImageCacheLevel(imageLevel);

                                    //if the lineup_type == 12, and sport type == 26, and the player is pitcher, then ignore it.
                                    if (!(stat.getLineup_type() == 12 && stat.getSportType() == 26 && Player.isABaseballPitcher(rps.getPosition()))) {


                                        RealmLeagueSimple leagueSimple = null;

                                        // An ongoing stat takes its league from the stat;
                                        // otherwise the league is found through the player's
                                        // stored team, and stays null if that team is not stored.
                                        if (stat.isOngoing()) {
                                            leagueSimple = realm.where(RealmLeagueSimple.class).equalTo(RealmLeagueSimple.idName, Integer.valueOf(stat.getLeague())).findFirst();
                                        } else {
                                            RealmTeamSimple realmTeamSimple = realm.where(RealmTeamSimple.class).equalTo(RealmTeamSimple.idName, Integer.valueOf(rps.getTeam())).findFirst();
                                            if (realmTeamSimple != null) {
                                                leagueSimple = realm.where(RealmLeagueSimple.class).equalTo(RealmLeagueSimple.idName, Integer.valueOf(realmTeamSimple.getLeague())).findFirst();
                                            }
                                        }

                                        //category:
                                        if (leagueSimple != null) {
                                            stat.setLeagueCategory(leagueSimple.getCategory());
                                            stat.setSportType(leagueSimple.getSport());
                                            stat.setTwoLetterPosition(Utils.twoLetterPosition(leagueSimple.getSport(), rps.getPosition()));
                                        }

                                        //if data_type isn't null, fill player names and stat info.
                                        if (stat.getData_type() != null) {
                                            stat.setPlayer_name(rps.getName());
                                            stat.setPlayer_name_ko(rps.getName_ko());
                                            stat.setPlayer_name_th(rps.getName_th());

                                            fillPlayerStatInfo(stat);

                                        }

                                        //name
                                        Team team_test = getTeamFromRealm(realm, stat.getTeam1(), AppLanguage);

                                        if (team_test != null) {
                                            stat.setTeam1_name(team_test.getNameLocal(AppLanguage));
                                            stat.setTeam1_short_name(team_test.getShort_name(AppLanguage));
                                            stat.setTeam1_mid_name(team_test.getMidNameLocal(AppLanguage));
                                        } else {
                                            missingTeamIds = missingTeamIds + String.valueOf(stat.getTeam1()) + ",";
                                            // The index is the position in the feeds list, not in
                                            // varyingInfoList, because skipped elements leave no
                                            // entry there; slot 1 is team1 and the last argument 1
                                            // marks the feeds list.
                                            missingTeamInfoList.add(new MissingTeamInfo(ii, 1, 1));

                                        }


                                        team_test = getTeamFromRealm(realm, stat.getTeam2(), AppLanguage);

                                        if (team_test != null) {
                                            stat.setTeam2_name(team_test.getNameLocal(AppLanguage));
                                            stat.setTeam2_short_name(team_test.getShort_name(AppLanguage));
                                            stat.setTeam2_mid_name(team_test.getMidNameLocal(AppLanguage));
                                        } else {
                                            missingTeamIds = missingTeamIds + String.valueOf(stat.getTeam2()) + ",";
                                            missingTeamInfoList.add(new MissingTeamInfo(ii, 2, 1));
                                        }


                                        varyingInfoList.add(stat);

                                    }


                                }
                            }
                        } else if (feed2Element.getMaContent() != null) {

                            MaContent maContent = feed2Element.getMaContent();

                            maContent.setCreate_tmp(feed2Element.getDt());

                            // Only preview and review items get league and team names; transfer
                            // items are wrapped in a Transfer, and any other or null type is
                            // dropped.
                            if (maContent.getC_type() != null && (maContent.getC_type().equals("preview") || maContent.getC_type().equals("review"))) {

                                RealmLeagueSimple leagueSimple = realm.where(RealmLeagueSimple.class).equalTo(RealmLeagueSimple.idName, Integer.valueOf(maContent.getLeague())).findFirst();
                                if (leagueSimple != null) {
                                    maContent.setLeagueCategory(leagueSimple.getCategory());
                                    maContent.setSportType(leagueSimple.getSport());
                                    maContent.setShortLeagueName(leagueShortNameFromRealmLeagueSimple(leagueSimple, AppLanguage));
                                    maContent.setFullLeagueName(leagueSimple.getNameLocal(AppLanguage));

                                } else {
                                    // Empty strings rather than null, so consumers can show the
                                    // names without a null check.
                                    maContent.setShortLeagueName("");
                                    maContent.setFullLeagueName("");
                                }


                                Team team_test = getTeamFromRealm(realm, maContent.getTeam1(), AppLanguage);

                                if (team_test != null) {
                                    maContent.setTeam1Name(team_test.getMidNameLocal(AppLanguage));
                                    maContent.setTeam1ImageCacheLevel(team_test.getImageCacheVersion());
                                } else {
                                    missingTeamIds = missingTeamIds + String.valueOf(maContent.getTeam1()) + ",";
                                    missingTeamInfoList.add(new MissingTeamInfo(ii, 1, 1));
                                }

                                team_test = getTeamFromRealm(realm, maContent.getTeam2(), AppLanguage);


                                if (team_test != null) {
                                    maContent.setTeam2Name(team_test.getMidNameLocal(AppLanguage));
                                    maContent.setTeam2ImageCacheLevel(team_test.getImageCacheVersion());
                                } else {
                                    missingTeamIds = missingTeamIds + String.valueOf(maContent.getTeam2()) + ",";
                                    missingTeamInfoList.add(new MissingTeamInfo(ii, 2, 1));
                                }

                                varyingInfoList.add(maContent);

                            } else if (maContent.getC_type() != null && maContent.getC_type().equals("transfer")) {

                                Transfer transfer = new Transfer(maContent);

                                inputFavoriteInfo(realm, transfer, AppLanguage);

                                varyingInfoList.add(transfer);
                            }


                        } else if (feed2Element.getNews() != null && !feed2.isUpcoming()) {
                            News news = feed2Element.getNews();

                            if (needFavoriteInfo) {
                                inputFavoriteInfo(realm, news, AppLanguage);
                            }

                            varyingInfoList.add(news);
                        } else if (feed2Element.getVideo() != null && !feed2.isUpcoming()) {
                            Video video = feed2Element.getVideo();

                            if (needFavoriteInfo) {
                                inputFavoriteInfo(realm, video, AppLanguage);
                            }

                            varyingInfoList.add(video);
                        }
                    }
                }

                List<Match> upcomingMatchList = new ArrayList<>();

                // Upcoming matches go to their own list and never into varyingInfoList.
                if (feed2.getUpcoming() != null) {
                    for (int ii = 0; ii < feed2.getUpcoming().size(); ++ii) {

                        Feed2Element feed2Element = feed2.getUpcoming().get(ii);

                        if (feed2Element.getMatch() != null) {

                            // Tag 2 marks the index as a position in the upcoming list, so it can
                            // be told apart from feeds-list indices carrying tag 1.
                            Pair<String, List<MissingTeamInfo>> fillFeed2MatchInfoReturn = fillFeed2MatchInfo(feed2Element, ii, 2, AppLanguage, realm);

                            missingTeamIds = missingTeamIds + fillFeed2MatchInfoReturn.first;
                            missingTeamInfoList.addAll((Collection) fillFeed2MatchInfoReturn.second);

                            upcomingMatchList.add(feed2Element.getMatch());

                        }

                    }
                }


                // drop the trailing comma
                if (!missingTeamIds.equals("")) {
                    // Each id is appended with a trailing comma, so the last character is always a
                    // comma; for example "12,34," becomes "12,34".
                    feed2.setUnfoundTeamIds(missingTeamIds.substring(0, missingTeamIds.length() - 1));
                } else {
                    feed2.setUnfoundTeamIds("");
                }

                feed2.setUnfoundTeamIndices(missingTeamInfoList);

                feed2.setVaryingInfoList(varyingInfoList);


                feed2.setUpcomingMatchList(upcomingMatchList);

                return feed2;
            }
        });

    }


    /**
     * Fills the match in place with local start time, team names, images and league info. It
     * returns the ids of teams not found locally, each followed by a comma ("" when both are
     * found), and their MissingTeamInfo entries tagged with ii and tag. Fields for a missing team
     * are left unset.
     */
    public Pair<String, List<MissingTeamInfo>> fillFeed2MatchInfo(Feed2Element feed2Element, int ii, int tag, String AppLanguage, Realm realm) {


        Match match = feed2Element.getMatch();

        List<MissingTeamInfo> missingTeamInfoList = new ArrayList<>();
        boolean ongoing = false;

        match.setCreate_tmp(feed2Element.getDt());
        match.setStartdateLocal(DomainUtils.getLocal_HHmm_StringFromDate(DomainUtils.getDateFromUTCTimeString(match.getStartdate())));

        if (match.getStatus_type().equals("inprogress")) {
            ongoing = true;
        }

        String missingTeamIds = "";
        // "Ongoing" only when the status type is "inprogress"; every other status gets an empty
        // string.
        match.setLocalDt(ongoing ? "Ongoing" : "");


        Team team_test = getTeamFromRealm(realm, match.getTeam1(), AppLanguage);

        if (team_test == null) {

            missingTeamIds = String.valueOf(match.getTeam1()) + ",";
            missingTeamInfoList.add(new MissingTeamInfo(ii, 1, tag));
        } else {
            match.setHome_team_name(team_test.getNameLocal(AppLanguage));
            match.setHome_team_short_name(team_test.getShort_name(AppLanguage));
            match.setHome_team_emblem_location(team_test.getMainImageUrl());
            match.setHomeTeamImageCacheVersion(team_test.getImageCacheVersion());
            match.setHome_team_mid_name(team_test.getMidNameLocal(AppLanguage));
        }


        team_test = getTeamFromRealm(realm, match.getTeam2(), AppLanguage);

        if (team_test == null) {

            missingTeamIds = missingTeamIds + String.valueOf(match.getTeam2()) + ",";
            missingTeamInfoList.add(new MissingTeamInfo(ii, 2, tag));

        } else {
            match.setAway_team_name(team_test.getNameLocal(AppLanguage));
            match.setAway_team_short_name(team_test.getShort_name(AppLanguage));
            match.setAway_team_emblem_location(team_test.getMainImageUrl());
            match.setAwayTeamImageCacheVersion(team_test.getImageCacheVersion());
            match.setAway_team_mid_name(team_test.getMidNameLocal(AppLanguage));
        }


        RealmLeagueSimple leagueSimple = getLeagueFromRealm(realm, match.getLeague());

        inputLeagueNameAndCountryToFeedMatch(AppLanguage, match, leagueSimple);

        return new Pair<>(missingTeamIds, missingTeamInfoList);

    }


    public Observable<VideoList> fillFavoriteEntityNamesInVideoList(VideoList videoList, String AppLanguage) {

        return RealmObservable.fillFeedNew(realmConfiguration, new Function<Realm, VideoList>() {
            @Override
            public VideoList apply(Realm realm) {
                if (videoList != null) {
                    if (videoList.getVods() != null) {
                        // The raw cast lets a list of a VaryingInfo subtype pass as
                        // List<VaryingInfo>, which Java generics would otherwise reject. The list
                        // is only read.
                        inputFavoriteInfoList(realm, (List) videoList.getVods(), AppLanguage);
                    }

                    if (videoList.getLanding() != null) {
                        inputFavoriteInfoList(realm, (List) videoList.getLanding(), AppLanguage);
                    }
                }
                return videoList;
            }
        });

    }

    public Observable<NewsList> fillFavoriteEntityNamesInNewsList(NewsList newsList, String AppLanguage) {

        return RealmObservable.fillFeedNew(realmConfiguration, new Function<Realm, NewsList>() {
            @Override
            public NewsList apply(Realm realm) {
                if (newsList != null) {
                    if (newsList.getNews() != null) {
                        inputFavoriteInfoList(realm, (List) newsList.getNews(), AppLanguage);
                    }

                    if (newsList.getLanding() != null) {
                        inputFavoriteInfoList(realm, (List) newsList.getLanding(), AppLanguage);
                    }
                }
                return newsList;
            }
        });
    }


    public Observable<TransferList> fillEntityNamesInTransferList(TransferList transferList, String AppLanguage) {

        return RealmObservable.fillFeedNew(realmConfiguration, new Function<Realm, TransferList>() {
            @Override
            public TransferList apply(Realm realm) {
                if (transferList != null) {
                    if (transferList.getTransfer() != null) {
                        inputFavoriteInfoList(realm, (List) transferList.getTransfer(), AppLanguage);
                    }

                    if (transferList.getLanding() != null) {
                        inputFavoriteInfoList(realm, (List) transferList.getLanding(), AppLanguage);
                    }
                }
                return transferList;
            }
        });
    }


    public Observable<PollAndCommentsReceived> fillTransferAbstract(PollAndCommentsReceived pollAndCommentsReceived, String AppLanguage, int fromTeamId, int toTeamId) {

        return RealmObservable.fillFeedNew(realmConfiguration, new Function<Realm, PollAndCommentsReceived>() {
            @Override
            public PollAndCommentsReceived apply(Realm realm) {
                if (pollAndCommentsReceived != null) {
                    // Favorite info is filled only when the abstract names a player.
                    if (pollAndCommentsReceived.getTransfer_abstract() != null && pollAndCommentsReceived.getTransfer_abstract().getPlayer_id() != null) {
                        inputFavoriteInfo(realm, pollAndCommentsReceived.getTransfer_abstract(), AppLanguage);
                    }

                    // -1 means no team id, so comment images are filled only when both ids are
                    // known and there is at least one comment.
                    if (pollAndCommentsReceived.getComment() != null && !pollAndCommentsReceived.getComment().isEmpty() && fromTeamId != -1 && toTeamId != -1) {
                        fillImgUrlAndImgCacheLevel(realm, fromTeamId, toTeamId, pollAndCommentsReceived.getComment());
                    }
                }
                return pollAndCommentsReceived;
            }
        });
    }

    /**
     * Fills favorite info on each element in place, in list order.
     */
    private void inputFavoriteInfoList(Realm realm, List<VaryingInfo> varyingInfoList, String AppLanguage) {
        for (int ii = 0; ii < varyingInfoList.size(); ++ii) {
            VaryingInfo info = varyingInfoList.get(ii);

            inputFavoriteInfo(realm, info, AppLanguage);
        }
    }

}
