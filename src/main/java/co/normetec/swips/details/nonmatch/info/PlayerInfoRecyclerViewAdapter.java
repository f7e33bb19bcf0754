/*
 * Feeds a RecyclerView with one player's details as a flat list: a profile row, labelled info
 * rows, a season heading with three stat rows, then a heading followed by one row per career
 * entry. updateInfo takes the player, builds the label arrays and calls fillPlayerStatCategory to
 * compute the stat values. getItemCount, getItemViewType and onBindViewHolder then all derive the
 * row layout from the same fields: leagueId (390 gets six info rows instead of four), the sport,
 * playerInfoActive and numberOfTeamsPlayed. onCreateViewHolder picks a layout and holder per view
 * type, and onBindViewHolder casts holders by position, so the position ranges in those two
 * methods must stay aligned. The setters only affect later updateInfo calls and newly created
 * holders, because their values are read there.
 */
package co.normetec.swips.details.nonmatch.info;

import android.content.Context;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;

import co.normetec.data.utils.ConstantsData;
import co.normetec.data.utils.Utils;
import co.normetec.domain.entities.timeInvariant.Player;
import co.normetec.domain.utils.DomainUtils;
import co.normetec.swips.R;
import co.normetec.swips.utils.UtilFuncs;
import co.normetec.swips.views.viewholders.DetailedActivity.DetailedActivityBaseInfoViewHolder;
import co.normetec.swips.views.viewholders.DetailedActivity.DetailedActivityBaseStringInfoViewHolder;
import co.normetec.swips.views.viewholders.DetailedActivity.DetailedActivityBaseStringInfoWIthEmptySpaceViewHolder;
import co.normetec.swips.views.viewholders.DetailedActivity.DetailedActivityBaseTitleViewHolder;

import com.crashlytics.android.Crashlytics;

import java.util.Date;

import timber.log.Timber;

public class PlayerInfoRecyclerViewAdapter
        extends BaseInfoRecyclerViewAdapter<Player, DetailedActivityBaseInfoViewHolder> {

    /**
     * View type codes returned by getItemViewType and switched on in onCreateViewHolder; any code
     * other than 0 to 3 falls through to the career-row layout.
     */
    public static final int VIEWTYPE_PROFILE = 0;
    public static final int VIEWTYPE_PLAYER_NONMATCH_INFO = 1;//general info
    public static final int VIEWTYPE_HEADINGS = 2;//headings
    public static final int VIEWTYPE_SEASON_STAT = 3;//seasson stat
    public static final int VIEWTYPE_TEAMS_PLAYED = 4;//Teams Played
    /**
     * Copied from the player in updateInfo and read by fillPlayerStatCategory to choose how the
     * stat values are computed.
     */
    int sportCode;
    /**
     * Holds the distortImage argument; it is handed, with imageUsageLevel and themeType, to
     * profile and career holders when they are created.
     */
    boolean excludeImage;
    int imageUsageLevel;
    int themeType;
    /**
     * League 390 gets six info labels and its own fixed row layout; every other league uses four
     * info labels.
     */
    int leagueId;
    /**
     * Size of the player's career list, or 0 when it is null or empty; each career adds one row at
     * the end of the list.
     */
    int numberOfTeamsPlayed;
    /**
     * For football, decides whether the season-stat block is shown at all; it must be set before
     * updateInfo, because that call chooses stat labels and values from it.
     */
    boolean playerInfoActive;
    /**
     * Display strings with units appended, or "-" when the player has no value; rebuilt on each
     * updateInfo.
     */
    String height = "-";
    String weight = "-";
    /**
     * Season name taken from the first season-stat entry and used in the stat heading; empty when
     * there is none.
     */
    String season = "";
    String appLang;
    /**
     * Upper-cased labels for the info rows; null until updateInfo runs, which makes getItemCount
     * return 0.
     */
    String[] playerInfoCategory;
    /**
     * Labels for the three stat rows; every branch of updateInfo builds exactly three.
     */
    String[] sportStatCategory;
    /**
     * Stat values that match sportStatCategory index by index, filled by fillPlayerStatCategory.
     */
    String[] playerStatCategory;
    /**
     * updateInfo appends CM to the height and KG to the weight.
     */
    public static final String POUND = "lb";
    public static final String KG = "kg";
    public static final String FEET = "\"";
    public static final String INCHES = "'";
    public static final String CM = "cm";

    /**
     * The three typefaces are kept by the base class and applied to each holder in
     * onCreateViewHolder.
     */
    public PlayerInfoRecyclerViewAdapter(Context context, Typeface robotoBold, Typeface medium, Typeface regular) {
        super(context, robotoBold, medium, regular);
    }

    /**
     * The language code is passed to profile holders at creation, and read at bind time to format
     * the birth date and pick the localized country name.
     */
    public void setAppLang(String appLang) {
        this.appLang = appLang;
    }

    /**
     * These values are copied into holders only when the holders are created, so holders that
     * already exist keep their old settings.
     */
    public void setDistortImageAndImageLevel(boolean distortImage, int imageUsageLevel, int themeType) {
        this.excludeImage = distortImage;
        this.imageUsageLevel = imageUsageLevel;
        this.themeType = themeType;
    }

    public void setPlayerInfoActive(boolean playerInfoActive) {
        this.playerInfoActive = playerInfoActive;
    }

    /**
     * Rebuilds every derived field for a new player in a fixed order: label arrays first, then
     * playerStatCategory sized from sportStatCategory, then fillPlayerStatCategory.
     * super.updateInfo runs first because fillPlayerStatCategory reads the base class's data field
     * rather than the argument.
     */
    @Override
    public void updateInfo(Player player) {
        super.updateInfo(player);
        leagueId = player.getLeague_id();

        sportCode = player.getSport();

        // height and weight are reset to "-" for each player and only overwritten when the
        // player has a value.
        height = "-";
        weight = "-";
        if (player.getHeight() != null && !player.getHeight().equals("")) {
            height = player.getHeight() + CM;
        }


        if (player.getWeight() != null && !player.getWeight().equals("")) {
            weight = player.getWeight() + KG;
        }

        // League 390 adds two info labels, whose rows bind school and draft, and always uses the
        // same three stat labels whatever the sport.
        if (leagueId == 390) {
            playerInfoCategory = new String[]{
                    context.getString(R.string.WO149).toUpperCase(),
                    context.getString(R.string.WO150).toUpperCase() + "/" + context.getString(R.string.WO151).toUpperCase(),
                    context.getString(R.string.WO152).toUpperCase(),
                    context.getString(R.string.WO153).toUpperCase(),
                    context.getString(R.string.WO155).toUpperCase(),
                    context.getString(R.string.WO156).toUpperCase(),
            };
            sportStatCategory = new String[]{
                    context.getResources().getString(R.string.WO256).toUpperCase(),
                    context.getResources().getString(R.string.WO257).toUpperCase(),
                    context.getResources().getString(R.string.WO258).toUpperCase(),
            };
        } else {
            // Other leagues get four info labels, bound in row order to birth date, height/weight,
            // nationality and birth country.
            playerInfoCategory = new String[]{
                    context.getString(R.string.WO149).toUpperCase(),
                    context.getString(R.string.WO150).toUpperCase() + "/" + context.getString(R.string.WO151).toUpperCase(),
                    context.getString(R.string.WO152).toUpperCase(),
                    context.getString(R.string.WO153).toUpperCase(),
            };
            // Football shows stat labels only when playerInfoActive, and goalkeepers get different
            // second and third labels from outfield players. Baseball splits pitchers from
            // batters, and any other sport gets three empty labels.
            if (player.getSport() == ConstantsData.FOOTBALL) {
                if (playerInfoActive) {
                    if (Player.isAFootballGoalkeeper(player.getPosition()))
                        sportStatCategory = new String[]{
                                context.getResources().getString(R.string.WO265).toUpperCase(),
                                context.getResources().getString(R.string.WO233).toUpperCase(),
                                context.getResources().getString(R.string.WO232).toUpperCase()};
                    else
                        sportStatCategory = new String[]{
                                context.getResources().getString(R.string.WO265).toUpperCase(),
                                context.getResources().getString(R.string.WO078).toUpperCase(),
                                context.getResources().getString(R.string.WO079).toUpperCase()};

                } else
                    sportStatCategory = new String[]{
                            "",
                            "",
                            ""};
            } else if (player.getSport() == ConstantsData.BASEBALL)
                if (Player.isABaseballPitcher(player.getPosition()))
                    sportStatCategory = new String[]{
                            "W",
                            "L",
                            "ERA"};
                else
                    sportStatCategory = new String[]{
                            "AVG",
                            "HR",
                            "RBI"};
            else
                sportStatCategory = new String[]{
                        "",
                        "",
                        ""};
        }

        // The first career entry's year_from is overwritten in place on the player's own list. A
        // single career gets a blank; otherwise it takes the second entry's year_to, so if the
        // second entry ends in 2019 the first entry starts at 2019.
        if (player.getCareers() != null && player.getCareers().size() != 0) {
            numberOfTeamsPlayed = player.getCareers().size();
            if (player.getCareers().size() == 1) {
                player.getCareers().get(0).setYear_from(" ");
            } else {
                player.getCareers().get(0).setYear_from(player.getCareers().get(1).getYear_to());
            }
        } else
            numberOfTeamsPlayed = 0;

        // Sized from sportStatCategory, which is always three long, so the fixed indices 0 to 2
        // used in fillPlayerStatCategory stay in range.
        playerStatCategory = new String[sportStatCategory.length];

        fillPlayerStatCategory();
    }

    /**
     * Fills playerStatCategory from data's season-stat list, so updateInfo must already have
     * allocated the array and set sportCode. Football totals are summed over all entries, while
     * basketball and baseball read only the first entry.
     */
    public void fillPlayerStatCategory() {
        // Reset so that a player without stats does not keep the previous player's season name.
        season = "";
        if (data.getPersonalSeasonStats() != null && data.getPersonalSeasonStats().size() > 0) {
            if (data.getPersonalSeasonStats().get(0).getSeason() != null)
                season = data.getPersonalSeasonStats().get(0).getSeason();
            if (sportCode == ConstantsData.FOOTBALL) {
                // Football with playerInfoActive false writes nothing, so the freshly allocated
                // array keeps its null entries.
                if (playerInfoActive) {
                    if (Player.isAFootballGoalkeeper(data.getPosition())) {
                        int totalGamesPlayed = 0;
                        int totalLinesUps = 0;
                        int totalCleanSheet = 0;
                        int totalConceded = 0;
                        // Sums appearances, clean sheets, goals conceded and lineup starts across
                        // every season entry.
                        for (int i = 0; i < data.getPersonalSeasonStats().size(); i++) {
                            totalGamesPlayed += data.getPersonalSeasonStats().get(i).getPlayed();
                            totalCleanSheet += data.getPersonalSeasonStats().get(i).getCleansheets();
                            totalConceded += data.getPersonalSeasonStats().get(i).getConceded();
                            totalLinesUps += data.getPersonalSeasonStats().get(i).getPlayedlineup();
                        }
                        // The first value is total appearances followed by appearances outside the
                        // starting lineup, so 20 played with 15 in the lineup gives "20(5)".
                        playerStatCategory[0] = String.valueOf(totalGamesPlayed) + "(" +
                                String.valueOf(totalGamesPlayed - totalLinesUps) + ")";
                        playerStatCategory[1] = String.valueOf(totalCleanSheet);
                        playerStatCategory[2] = String.valueOf(totalConceded);
                    } else {
                        int totalGamesPlayed = 0;
                        int totalLinesUps = 0;
                        int totalGoals = 0;
                        int totalAssists = 0;
                        // Same summing as the goalkeeper branch, with goals and assists in place
                        // of clean sheets and conceded.
                        for (int i = 0; i < data.getPersonalSeasonStats().size(); i++) {
                            totalGamesPlayed += data.getPersonalSeasonStats().get(i).getPlayed();
                            totalGoals += data.getPersonalSeasonStats().get(i).getGoals();
                            totalAssists += data.getPersonalSeasonStats().get(i).getAssists();
                            totalLinesUps += data.getPersonalSeasonStats().get(i).getPlayedlineup();
                        }
                        playerStatCategory[0] = String.valueOf(totalGamesPlayed) + "(" +
                                String.valueOf(totalGamesPlayed - totalLinesUps) + ")";
                        playerStatCategory[1] = String.valueOf(totalGoals);
                        playerStatCategory[2] = String.valueOf(totalAssists);
                    }
                }
            } else if (sportCode == ConstantsData.BASKETBALL) {
                // Per-game averages from the first entry only, rounded to one decimal by
                // UtilFuncs.
                playerStatCategory[0] = UtilFuncs.convertToOneDecimals(data.getPersonalSeasonStats().get(0).getPPG());
                playerStatCategory[1] = UtilFuncs.convertToOneDecimals(data.getPersonalSeasonStats().get(0).getRPG());
                playerStatCategory[2] = UtilFuncs.convertToOneDecimals(data.getPersonalSeasonStats().get(0).getAPG());
            } else if (sportCode == ConstantsData.BASEBALL) {
                // Pitcher values follow the W, L, ERA label order set in updateInfo, with ERA
                // shown to two decimals.
                if (Player.isABaseballPitcher(data.getPosition())) {
                    int wins = data.getPersonalSeasonStats().get(0).getW();
                    int loses = data.getPersonalSeasonStats().get(0).getL();
                    float era = data.getPersonalSeasonStats().get(0).getERA();
                    playerStatCategory[0] = String.valueOf(wins);
                    playerStatCategory[1] = String.valueOf(loses);
                    playerStatCategory[2] = UtilFuncs.convertToTwoDecimals(era);
                } else {
                    int hr = data.getPersonalSeasonStats().get(0).getHR();
                    int rbi = data.getPersonalSeasonStats().get(0).getRBI();
                    float ava = data.getPersonalSeasonStats().get(0).getAVG();
                    // The batting average is shown with three decimals and no leading zero,
                    // keeping the AVG, HR, RBI label order.
                    playerStatCategory[0] = UtilFuncs.convertToThreeDecimalsWithoutLeadingZero(ava);
                    playerStatCategory[1] = String.valueOf(hr);
                    playerStatCategory[2] = String.valueOf(rbi);
                }
            } else {
                // Sports without a stat mapping show dashes.
                playerStatCategory[0] = "-";
                playerStatCategory[1] = "-";
                playerStatCategory[2] = "-";
            }
        } else {
            // No season-stat entries: all three values are dashes and season stays empty.
            playerStatCategory[0] = "-";
            playerStatCategory[1] = "-";
            playerStatCategory[2] = "-";

        }
    }

    /**
     * Binds by absolute position and casts the holder to the type that getItemViewType gave that
     * position; if the two disagree, the cast throws ClassCastException.
     */
    @Override
    public void onBindViewHolder(DetailedActivityBaseInfoViewHolder holder, int position) {
        if (position == 0) {
            // Position 0 is always the profile row, which receives the whole player.
            holder.bindData(context, "PLAYER", getData());
        }

        if (position == 1) {
            // A missing or unparseable birth date yields an empty value instead of an error.
            Date date = DomainUtils.getDateFromLocalDateStringWithNullWhenFailed(data.getDate_of_birth());
            String dateString;
            if (date != null)
                dateString = DomainUtils.getLocal_yyMMdd_DateStringFromDate(date, appLang);
            else
                dateString = "";
            ((DetailedActivityBaseStringInfoWIthEmptySpaceViewHolder) holder).bindData(context, playerInfoCategory[0], null, dateString, false, true);
        } else if (position == 2) {
            ((DetailedActivityBaseStringInfoWIthEmptySpaceViewHolder) holder).bindData(context, playerInfoCategory[1], null, height + " / " + weight, false, false);
        } else if (position > 2) {
            // League 390 layout: 3 nationality with flag, 4 birth country, 5 school, 6 draft, 7
            // stat heading, 8 to 10 stats, 11 birth heading, then careers from 12 on.
            if (leagueId == 390) {
                if (position == 3)
                    ((DetailedActivityBaseStringInfoWIthEmptySpaceViewHolder) holder).bindData(context, playerInfoCategory[2], Utils.countryImageUrl(data.getCountry()), UtilFuncs.filterIncorrectNationality(data.getCountry_name_local(appLang), data.getCountry()), false, true);
                else if (position == 4)
                    ((DetailedActivityBaseStringInfoWIthEmptySpaceViewHolder) holder).bindData(context, playerInfoCategory[3], null, UtilFuncs.filterIncorrectBirthCountry(data.getBirth_country_name(), data.getBirth_country()), false, false);
                else if (position == 5)
                    ((DetailedActivityBaseStringInfoWIthEmptySpaceViewHolder) holder).bindData(context, playerInfoCategory[4], null, data.getSchool(), true, true);
                else if (position == 6)
                    ((DetailedActivityBaseStringInfoWIthEmptySpaceViewHolder) holder).bindData(context, playerInfoCategory[5], null, data.getDraft(), true, false);
                else if (position == 7) {
                    // Without a season name the generic heading WO036 is used; otherwise WO264 is
                    // formatted with the season.
                    if (season == null || season.isEmpty()) {
                        String title = context.getResources().getString(R.string.WO036);
                        holder.bindData(context, title, "");
                    } else {
                        String defaultTitle = context.getString(R.string.WO264);
                        String title = String.format(defaultTitle, season);
                        holder.bindData(context, title, "");
                    }
                } else if (position == 8)
                    ((DetailedActivityBaseStringInfoViewHolder) holder).bindData(context, sportStatCategory[0], playerStatCategory[0], false);
                else if (position == 9)
                    ((DetailedActivityBaseStringInfoViewHolder) holder).bindData(context, sportStatCategory[1], playerStatCategory[1], false);
                else if (position == 10)
                    ((DetailedActivityBaseStringInfoViewHolder) holder).bindData(context, sportStatCategory[2], playerStatCategory[2], true);
                else if (position == 11) {
                    // Position 11 is the heading row and carries data's birth_en value.
                    String title = context.getResources().getString(R.string.WO154);
                    holder.bindData(context, title, data.getBirth_en());
                } else {
                    String title = context.getResources().getString(R.string.WO154);
                    // Careers start at position 12, so position 12 binds the first career entry
                    // and 13 the second.
                    holder.bindData(context, title, data.getCareers().get(position - 12));
                }
            } else {
                // Other leagues: 3 nationality, 4 birth country, 5 a heading, then either the stat
                // block or the careers directly.
                if (position == 3)
                    ((DetailedActivityBaseStringInfoWIthEmptySpaceViewHolder) holder).bindData(context, playerInfoCategory[2], Utils.countryImageUrl(data.getCountry()), UtilFuncs.filterIncorrectNationality(data.getCountry_name_local(appLang), data.getCountry()), true, true);
                else if (position == 4)
                    ((DetailedActivityBaseStringInfoWIthEmptySpaceViewHolder) holder).bindData(context, playerInfoCategory[3], null, UtilFuncs.filterIncorrectBirthCountry(data.getBirth_country_name(), data.getBirth_country()), true, false);
                else if (position == 5) {
                    // When the stat block is hidden (football without playerInfoActive), position
                    // 5 becomes the birth heading instead of the season heading, and careers move
                    // up.
                    if (getData().getSport() != ConstantsData.FOOTBALL || playerInfoActive) {
                        String title = context.getResources().getString(R.string.WO036);
                        if (season != null)
                            title = String.format(context.getString(R.string.WO264), season);
                        holder.bindData(context, title, "");
                    } else {
                        String title = context.getResources().getString(R.string.WO154);
                        holder.bindData(context, title, data.getBirth_en());
                    }

                } else if (getData().getSport() != ConstantsData.FOOTBALL || playerInfoActive) {
                    // Stats sit at 6 to 8, the birth heading at 9 and careers from 10, so position
                    // 11 binds the second career entry.
                    if (position == 6)
                        ((DetailedActivityBaseStringInfoViewHolder) holder).bindData(context, sportStatCategory[0], playerStatCategory[0], false);
                    else if (position == 7)
                        ((DetailedActivityBaseStringInfoViewHolder) holder).bindData(context, sportStatCategory[1], playerStatCategory[1], false);
                    else if (position == 8)
                        ((DetailedActivityBaseStringInfoViewHolder) holder).bindData(context, sportStatCategory[2], playerStatCategory[2], true);
                    else if (position == 9) {
                        String title = context.getResources().getString(R.string.WO154);
                        holder.bindData(context, title, data.getBirth_en());
                    } else {
                        String title = context.getResources().getString(R.string.WO154);
                        holder.bindData(context, title, data.getCareers().get(position - 10));
                    }
                } else {
                    String title = context.getResources().getString(R.string.WO154);
                    // Without stats, careers begin right after the heading at 5, so position 6
                    // binds entry 0.
                    holder.bindData(context, title, data.getCareers().get(position - 6));

                }
            }


        }
    }

    /**
     * Any failure while inflating or setting up a holder is logged and rethrown.
     */
    @Override
    public DetailedActivityBaseInfoViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        try {
            // The profile holder also receives the language and image settings, which are copied
            // into it at creation time.
            if (viewType == VIEWTYPE_PROFILE) {
                View v = getInflater().inflate(R.layout.item_recyclerview_detailed_player_profile, parent, false);
                DetailedActivityPlayerProfileViewHolder toRet = new DetailedActivityPlayerProfileViewHolder(v);
                toRet.setTypeface(robotoBold, medium, regular);
                toRet.setAppLang(appLang);
                toRet.setDistortImageAndImageLevel(excludeImage, imageUsageLevel, themeType);
                return toRet;
            } else if (viewType == VIEWTYPE_PLAYER_NONMATCH_INFO) {
                View v = getInflater().inflate(R.layout.item_recyclerview_detailed_player_nonmatchinfo, parent, false);
                // Info rows use the regular typeface for all three text roles.
                DetailedActivityBaseStringInfoWIthEmptySpaceViewHolder toRet = new DetailedActivityBaseStringInfoWIthEmptySpaceViewHolder(v);
                toRet.setImageUsageLevel(imageUsageLevel);
                toRet.setTypeface(regular, regular, regular);
                return toRet;
            } else if (viewType == VIEWTYPE_HEADINGS) {
                View v = getInflater().inflate(R.layout.item_recyclerview_c_ti, parent, false);
                // Headings use the bold typeface for their first text role.
                DetailedActivityBaseTitleViewHolder toRet = new DetailedActivityBaseTitleViewHolder(v);
                toRet.setTypeface(robotoBold, regular, regular);
                return toRet;
            } else if (viewType == VIEWTYPE_SEASON_STAT) {
                View v = getInflater().inflate(R.layout.item_recyclerview_detailed_player_seasonstat, parent, false);
                DetailedActivityBaseStringInfoViewHolder toRet = new DetailedActivityBaseStringInfoViewHolder(v);
                toRet.setTypeface(regular, regular, regular);
                return toRet;
            } else {
                // Any remaining view type, which getItemViewType only produces as
                // VIEWTYPE_TEAMS_PLAYED, becomes a career row.
                View v = getInflater().inflate(R.layout.item_recyclerview_detailed_player_teams_played, parent, false);
                DetailedActivityPlayerCareerViewHolder toRet = new DetailedActivityPlayerCareerViewHolder(v);
                toRet.setTypeface(regular, regular, regular);
                toRet.setDistortImageAndImageLevel(excludeImage, imageUsageLevel, themeType);
                return toRet;

            }
        } catch (Exception e) {
            Crashlytics.log("PlayerInfoRecyclerViewAdapter");
            Crashlytics.logException(e);
            Timber.e(e);
            throw e;
        }
    }

    /**
     * Counts the profile row and headings (the leading constant), plus info labels, the three stat
     * rows and the careers. A baseball player outside league 390 with two careers gives 3 + 2 + 3
     * + 4 = 12 rows, positions 0 to 11.
     */
    @Override
    public int getItemCount() {
        // Zero before the first updateInfo, because the label arrays are built there.
        if (playerInfoCategory == null)
            return 0;
        if (sportStatCategory == null)
            return 3 + numberOfTeamsPlayed + playerInfoCategory.length;

        // The career heading exists only when there is at least one career, which is why the
        // constant drops by one when there are none.
        if (numberOfTeamsPlayed != 0) {
            // Football without playerInfoActive drops the stat heading and the three stat rows.
            if (getData().getSport() != ConstantsData.FOOTBALL || playerInfoActive)
                return 3 + numberOfTeamsPlayed + sportStatCategory.length + playerInfoCategory.length;
            else return 2 + numberOfTeamsPlayed + playerInfoCategory.length;

        } else {
            // With no careers, for example basketball outside league 390: 2 + 3 + 4 = 9 rows,
            // ending with the last stat row.
            if (getData().getSport() != ConstantsData.FOOTBALL || playerInfoActive)
                return 2 + sportStatCategory.length + playerInfoCategory.length;
            else return 1 + playerInfoCategory.length;
        }
    }

    /**
     * Must agree with onBindViewHolder's position ranges, since that method casts holders by
     * position.
     */
    @Override
    public int getItemViewType(int position) {

        // The second half of the condition reduces to playerInfoActive, so this is the same
        // stats-shown test that getItemCount uses.
        if (getData().getSport() != ConstantsData.FOOTBALL || (playerInfoActive && getData().getSport() == ConstantsData.FOOTBALL))
            if (leagueId == 390) {
                if (position == 0) return VIEWTYPE_PROFILE;
                // In league 390, positions 1 to 6 are info rows, 7 is the season heading, 8 to 10
                // are stats, 11 is the birth heading and everything after is a career.
                if (position < 5 + 2) return VIEWTYPE_PLAYER_NONMATCH_INFO;
                if (position == 5 + 2) {
                    return VIEWTYPE_HEADINGS;
                }
                if (position == 2 + 9) {
                    return VIEWTYPE_HEADINGS;
                }
                if (position < 2 + 9) return VIEWTYPE_SEASON_STAT;
                return VIEWTYPE_TEAMS_PLAYED;

            } else {
                if (position == 0) return VIEWTYPE_PROFILE;
                // Other leagues: 1 to 4 info rows, 5 heading, 6 to 8 stats, 9 heading, then
                // careers from 10.
                if (position < 5) return VIEWTYPE_PLAYER_NONMATCH_INFO;
                if (position == 5)
                    return VIEWTYPE_HEADINGS;
                if (position == 9)
                    return VIEWTYPE_HEADINGS;
                if (position < 9)
                    return VIEWTYPE_SEASON_STAT;
                return VIEWTYPE_TEAMS_PLAYED;
            }
        else {
            // Stats hidden: 1 to 4 info rows, 5 the only heading, and every later position is a
            // career row.
            if (position == 0) return VIEWTYPE_PROFILE;
            if (position < 5) return VIEWTYPE_PLAYER_NONMATCH_INFO;
            if (position == 1 + 4) return VIEWTYPE_HEADINGS;
            else return VIEWTYPE_TEAMS_PLAYED;

        }

    }
}
