/*
 * Builds a pre-match preview screen as one scrolling list of mixed row objects, and picks which
 * sections appear from the fixture's round number. A caller passes a PreviewFt to updateInfo. That
 * method first computes the section flags from the round and the preview's counts, then builds the
 * row list and submits it to the ListAdapter. getItemViewType maps each row object to a view-type
 * code by its class and type field, onCreateViewHolder inflates the matching layout and applies
 * fonts and sizes, and onBindViewHolder casts holder and row back to their concrete types. The
 * round, round type, pType and section flags are adapter fields shared by list building,
 * key-player filtering and rank holder creation.
 */
package co.normetec.swips.normetecContents;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import co.normetec.data.utils.Utils;
import co.normetec.domain.entities.preview.PreviewFt;
import co.normetec.domain.entities.preview.PreviewFtFixture;
import co.normetec.domain.entities.preview.PreviewFtKeyPl;
import co.normetec.domain.entities.timeInvariant.League;
import co.normetec.domain.entities.timeInvariant.Player;
import co.normetec.domain.entities.timeInvariant.Team;
import co.normetec.swips.R;
import co.normetec.swips.adapters.StartDetailedActivityEvent;
import co.normetec.swips.utils.GUIUtilFuncs;
import co.normetec.swips.utils.UtilFuncs;

import com.crashlytics.android.Crashlytics;

import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

/**
 * Items are plain Objects, so every dispatch below relies on instanceof checks and casts rather
 * than a common row interface.
 */
public class MatchPreviewRecyclerViewAdapter extends ListAdapter<Object, RecyclerView.ViewHolder> {

    /**
     * View-type codes produced by getItemViewType and switched on in both onCreateViewHolder and
     * onBindViewHolder. A new row kind needs a code here plus a case in all three methods, or no
     * holder is created for it.
     */
    public static final int VIEWTYPE_RANK = 1;
    public static final int VIEWTYPE_HEADER = 2;
    public static final int VIEWTYPE_STRING_PAIR = 3;
    public static final int VIEWTYPE_STRING_PAIR_COACH = 4;
    public static final int VIEWTYPE_SUBHEADER_TRANSFER = 5;
    public static final int VIEWTYPE_SUBHEADER_TOP_PLAYER = 6;
    public static final int VIEWTYPE_SUBHEADER_EXP_LINEUP = 7;
    public static final int VIEWTYPE_RECENT_STATS = 8;
    public static final int VIEWTYPE_SEASON_STATS = 9;
    public static final int VIEWTYPE_AVG_STATS = 10;
    public static final int VIEWTYPE_KEY_PLAYERS_IMG = 11;
    public static final int VIEWTYPE_KEY_PLAYERS_DATA = 12;
    public static final int VIEWTYPE_TOP_PLAYERS_DATA = 13;

    /**
     * Round categories returned by getRoundType: round 1, rounds 2 to 5, any later positive round,
     * and ROUND_INVALID for zero, negative or not-yet-computed rounds. The category decides which
     * sections getNumLinesForEachSections enables and the order createListToDisplay uses.
     */
    public static final int ROUND_TYPE_FIRST = 1;
    public static final int ROUND_TYPE_SECOND_TO_FIFTH = 2;
    public static final int ROUND_TYPE_NORMAL = 0;
    public static final int ROUND_INVALID = -1;

    /**
     * Serves as the Context for the inflater, string resources and theme colors, and is passed to
     * most bindData calls.
     */
    MatchPreviewActivity maPreAct;
    Typeface regular, bold, bungee, kanit;
    LayoutInflater inflater;
    String appLang;
    float displayDensity;
    float widthRatio;
    int widthPixels;
    /**
     * Cell sizes are computed once in the constructor from the screen width and density given at
     * construction.
     */
    int cellWidth;
    int cellHeight;
    /**
     * Written by getNumLinesForEachSections and again by createListToDisplay. roundType is also
     * read when a rank holder is created, so it has to be set before the first layout pass creates
     * that holder.
     */
    int round;
    int roundType;
    /**
     * Copied from the fixture. getKeyPlayerData shows the rating row only for 1 or 2 and the
     * appearance row only for 2. It is reset to 0 whenever the preview, fixture or round is
     * missing.
     */
    int pType;
    int themeType;
    boolean excludeImg;

    /**
     * Section switches set by getNumLinesForEachSections and read by createListToDisplay and
     * getTransferData. hasTransfer is derived from the in and out flags, not set directly per
     * round.
     */
    boolean hasRank, hasRecentStats, hasSeasonStats, hasAvgStats, hasKeyPlayer, hasTopPlayer, hasInjuries;
    boolean hasTransferIn, hasTransferOut, hasTransfer, hasHeadCoach;

    public MatchPreviewRecyclerViewAdapter(MatchPreviewActivity maPreAct, Typeface regular, Typeface bold, Typeface bungee, Typeface kanit,
                                           String appLang, int widthPixels, float widthRatio, float displayDensity, int themeType, boolean excludeImg) {
        // The item callback from UtilFuncs decides how submitList diffs old rows against new ones.
        super(UtilFuncs.getDefaultItemCallback());
        this.maPreAct = maPreAct;
        this.regular = regular;
        this.bold = bold;
        this.bungee = bungee;
        this.kanit = kanit;
        this.appLang = appLang;
        this.inflater = (LayoutInflater) maPreAct.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.displayDensity = displayDensity;
        this.widthRatio = widthRatio;
        this.widthPixels = widthPixels;
        // Converts dp to pixels. With displayDensity 2.0 and widthPixels 1080, cellHeight is 140 ×
        // 2 = 280 and cellWidth is 1080 − 40 = 1040, so 20 dp is trimmed from the full width.
        this.cellHeight = (int) (140*displayDensity);
        this.cellWidth = widthPixels - (int) (20 * displayDensity);
        this.themeType = themeType;
        this.excludeImg = excludeImg;
        // Starting at 0 means that if a list were built before any fixture was read, neither the
        // rating nor the appearance key-player row would be added.
        this.pType = 0;
    }

    public void updateInfo(PreviewFt previewFt) {
        // Must run before createListToDisplay, because that method reads the section flags and
        // getKeyPlayerData reads pType. Swapping the two calls would build the list from the
        // previous preview's flags.
        getNumLinesForEachSections(previewFt);
        submitList(createListToDisplay(previewFt));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Stays null if viewType matches no case, or if inflation or holder setup throws before
        // assignment.
        RecyclerView.ViewHolder viewHolderReturn = null;
        View itemView;
        try {
            switch (viewType) {
                // Headers, transfer subheaders, rank and average rows take their font from
                // specificTypeface, so Thai and Korean get their own fonts. Thai also gets larger
                // text.
                case VIEWTYPE_HEADER:
                    itemView = inflater.inflate(R.layout.item_recyclerview_match_preview_header_default, parent, false);
                    MatchReviewHeaderViewHolder maPreDefaultHeaderViewHolder = new MatchReviewHeaderViewHolder(itemView);
                    maPreDefaultHeaderViewHolder.setTypeface(specificTypeface(appLang));
                    maPreDefaultHeaderViewHolder.setTextSize(specificHeaderTextSize(appLang));
                    viewHolderReturn = maPreDefaultHeaderViewHolder;
                    break;
                case VIEWTYPE_STRING_PAIR:
                // Both pair kinds share one holder class, and only the inflated layout differs.
                // Coach rows are StringPairRvData with type 0; every other pair type uses the
                // players layout.
                case VIEWTYPE_STRING_PAIR_COACH:
                    if (viewType == VIEWTYPE_STRING_PAIR_COACH) {
                        itemView = inflater.inflate(R.layout.item_recyclerview_preview_headcoach_data, parent, false);
                    } else {
                        itemView = inflater.inflate(R.layout.item_recyclerview_preview_players_data, parent, false);
                    }
                    MatchPreviewTeam1Team2PlayersViewHolder maPreviewTeam1Team2PlayersViewHolder = new MatchPreviewTeam1Team2PlayersViewHolder(itemView);
                    maPreviewTeam1Team2PlayersViewHolder.setTypeface(bold);
                    viewHolderReturn = maPreviewTeam1Team2PlayersViewHolder;
                    break;
                case VIEWTYPE_SUBHEADER_TRANSFER:
                    itemView = inflater.inflate(R.layout.item_recyclerview_match_preview_transfer_in_out, parent, false);
                    MatchPreviewTransferInOutViewHolder maPreTInOutViewHolder = new MatchPreviewTransferInOutViewHolder(itemView);
                    maPreTInOutViewHolder.setTypeface(specificTypeface(appLang));
                    maPreTInOutViewHolder.setTextSize(specificSmallHeaderTextSize(appLang));
                    viewHolderReturn = maPreTInOutViewHolder;
                    break;
                case VIEWTYPE_SUBHEADER_TOP_PLAYER:
                    itemView = inflater.inflate(R.layout.item_recyclerview_preview_tp_subheader, parent, false);
                    MatchPreviewTopPlayerSubheaderViewHolder maPreviewTopPlayerSubheaderViewHolder =
                            new MatchPreviewTopPlayerSubheaderViewHolder(itemView);
                    maPreviewTopPlayerSubheaderViewHolder.setTypeface(bold);
                    viewHolderReturn = maPreviewTopPlayerSubheaderViewHolder;
                    break;
                case VIEWTYPE_SUBHEADER_EXP_LINEUP:
                    itemView = inflater.inflate(R.layout.item_recyclerview_preview_exp_lineup, parent, false);
                    MatchPreviewExpLineupViewHolder maPreviewExpLineupViewHolder =
                            new MatchPreviewExpLineupViewHolder(itemView);
                    maPreviewExpLineupViewHolder.setTypeface(bold);
                    viewHolderReturn = maPreviewExpLineupViewHolder;
                    break;
                case VIEWTYPE_RANK:
                    itemView = inflater.inflate(R.layout.item_recyclerview_match_preview_rank, parent, false);
                    MatchPreviewRankViewHolder maPreRankViewHolder = new MatchPreviewRankViewHolder(itemView);
                    Typeface specificTf = specificTypeface(appLang);
                    maPreRankViewHolder.setTypeface(bungee, specificTf);
                    // The rank text size follows roundType at creation time: 11 or 13 for a
                    // first-round fixture, otherwise 15 or 18. RecyclerView reuses holders of the
                    // same view type, so a holder keeps the size it was created with when it is
                    // rebound.
                    if (roundType == ROUND_TYPE_FIRST) {
                        maPreRankViewHolder.setTextSize(specificSmallHeaderTextSize(appLang));
                    } else {
                        maPreRankViewHolder.setTextSize(specificHeaderTextSize(appLang));
                    }
                    viewHolderReturn = maPreRankViewHolder;
                    break;
                case VIEWTYPE_RECENT_STATS:
                    // The layout root is cast to ConstraintLayout. A different root type would
                    // throw ClassCastException, which the catch below handles.
                    ConstraintLayout constraintLayout = (ConstraintLayout) inflater.inflate(R.layout.item_recyclerview_match_preview_recent_results, parent, false);
                    MatchPreviewRecentStatViewHolder maPreRecStatViewHolder = new MatchPreviewRecentStatViewHolder(constraintLayout);
                    maPreRecStatViewHolder.setTypeface(regular, bold);
                    // The size is widthRatio divided by displayDensity. For example, widthRatio
                    // 1.5 on density 3.0 gives 0.5.
                    maPreRecStatViewHolder.setTextSize(widthRatio / displayDensity);
                    maPreRecStatViewHolder.setThemeType(themeType);
                    maPreRecStatViewHolder.setExcludeImg(excludeImg);

                    viewHolderReturn = maPreRecStatViewHolder;
                    break;
                case VIEWTYPE_SEASON_STATS:
                    itemView = inflater.inflate(R.layout.item_recyclerview_preview_season_stat, parent, false);
                    MatchPreviewSeasonStatViewHolder maPreSeStatViewHolder = new MatchPreviewSeasonStatViewHolder(itemView);
                    maPreSeStatViewHolder.setTypeface(bold, bungee);
                    viewHolderReturn = maPreSeStatViewHolder;
                    break;
                case VIEWTYPE_AVG_STATS:
                    itemView = inflater.inflate(R.layout.item_recyclerview_preview_avg_stat, parent, false);
                    MatchPreviewAvgStatViewHolder maPreAvStatViewHolder = new MatchPreviewAvgStatViewHolder(itemView);
                    maPreAvStatViewHolder.setTypeface(specificTypeface(appLang), regular, bungee, specificSmallHeaderTextSize(appLang), themeType);
                    viewHolderReturn = maPreAvStatViewHolder;
                    break;
                case VIEWTYPE_KEY_PLAYERS_IMG:
                    itemView = inflater.inflate(R.layout.item_recyclerview_preview_kp_img, parent, false);
                    MatchPreviewKeyPlayerImgViewHolder maPreKeyPImgViewHolder = new MatchPreviewKeyPlayerImgViewHolder(itemView);
                    maPreKeyPImgViewHolder.setTypeface(bold);
                    maPreKeyPImgViewHolder.setExcludeImg(excludeImg);
                    viewHolderReturn = maPreKeyPImgViewHolder;
                    break;
                case VIEWTYPE_KEY_PLAYERS_DATA:
                    itemView = inflater.inflate(R.layout.item_recyclerview_preview_kp_data, parent, false);
                    MatchPreviewKeyPlayerDataViewHolder maPreKeyPStatViewHolder = new MatchPreviewKeyPlayerDataViewHolder(itemView);
                    maPreKeyPStatViewHolder.setTypeface(maPreAct, bold, bungee, themeType);
                    viewHolderReturn = maPreKeyPStatViewHolder;
                    break;
                case VIEWTYPE_TOP_PLAYERS_DATA:
                    itemView = inflater.inflate(R.layout.item_recyclerview_preview_tp_data, parent, false);
                    MatchPreviewTopPlayerDataViewHolder maPreTpDataViewHolder =
                            new MatchPreviewTopPlayerDataViewHolder(itemView);
                    maPreTpDataViewHolder.setTypeface(maPreAct, bold, regular, bungee, themeType);
                    viewHolderReturn = maPreTpDataViewHolder;
                    break;
            }
        } catch (Exception e) {
            Crashlytics.log("MatchPreviewRecyclerViewAdapter");
            Crashlytics.logException(e);
            Timber.e(e);
        }
        return viewHolderReturn;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        try {
            // The view type is recomputed from the item itself, so the cast below matches the
            // holder that onCreateViewHolder built for the same code.
            int type = getItemViewType(position);
            switch (type) {
                case VIEWTYPE_HEADER:
                    MatchReviewHeaderViewHolder maPreDefaultHeaderViewHolder = (MatchReviewHeaderViewHolder) holder;
                    // The flag is true for every header except one sitting at position 0, so the
                    // holder can treat a header at the very top of the list differently.
                    maPreDefaultHeaderViewHolder.bindData(maPreAct, (HeaderRvData) getItem(position), position != 0);
                    break;
                case VIEWTYPE_STRING_PAIR:
                case VIEWTYPE_STRING_PAIR_COACH:
                    String team1Player = ((StringPairRvData) getItem(position)).getLeft();
                    String team2Player = ((StringPairRvData) getItem(position)).getRight();
                    MatchPreviewTeam1Team2PlayersViewHolder maPreviewT1T2PlayersViewHolder = (MatchPreviewTeam1Team2PlayersViewHolder) holder;
                    // The last-row flag is true only for a pair row that ends the list. For
                    // example, the final injury pair in a normal round, or the final transfer pair
                    // in rounds 1 to 5.
                    maPreviewT1T2PlayersViewHolder.bindData(team1Player, team2Player, position == getItemCount() - 1);
                    break;
                case VIEWTYPE_SUBHEADER_TRANSFER:
                    MatchPreviewTransferInOutViewHolder maPreTInOutViewHolder = (MatchPreviewTransferInOutViewHolder) holder;
                    maPreTInOutViewHolder.bindData((SubHeaderRvData) getItem(position));
                    break;
                case VIEWTYPE_SUBHEADER_TOP_PLAYER:
                    MatchPreviewTopPlayerSubheaderViewHolder maPreTPSubHeaderViewHolder = (MatchPreviewTopPlayerSubheaderViewHolder) holder;
                    maPreTPSubHeaderViewHolder.bindData((SubHeaderRvData) getItem(position));
                    break;
                case VIEWTYPE_SUBHEADER_EXP_LINEUP:
                    MatchPreviewExpLineupViewHolder maPreExpLineupViewHolder = (MatchPreviewExpLineupViewHolder) holder;
                    maPreExpLineupViewHolder.bindData(maPreAct, (SubHeaderRvData) getItem(position));
                    break;
                case VIEWTYPE_RANK:
                    MatchPreviewRankViewHolder maPreRankViewHolder = (MatchPreviewRankViewHolder) holder;
                    maPreRankViewHolder.bindData(maPreAct, (RankRvData) getItem(position));
                    break;
                case VIEWTYPE_RECENT_STATS:
                    MatchPreviewRecentStatViewHolder maPreRecStatViewHolder = (MatchPreviewRecentStatViewHolder) holder;
                    maPreRecStatViewHolder.bindData(maPreAct, (ReStatRvData) getItem(position));
                    break;
                case VIEWTYPE_SEASON_STATS:
                    MatchPreviewSeasonStatViewHolder maPreSeStatViewHolder = (MatchPreviewSeasonStatViewHolder) holder;
                    maPreSeStatViewHolder.bindData(maPreAct, (SeStatRvData) getItem(position));
                    break;
                case VIEWTYPE_AVG_STATS:
                    MatchPreviewAvgStatViewHolder maPreAvStatViewHolder = (MatchPreviewAvgStatViewHolder) holder;
                    maPreAvStatViewHolder.bindData(maPreAct, (AvStatRvData) getItem(position));
                    break;
                case VIEWTYPE_KEY_PLAYERS_IMG:
                    // Key-player image binding has its own guard, so its failures reach
                    // Crashlytics. The outer catch only writes a Timber debug message.
                    try{
                        MatchPreviewKeyPlayerImgViewHolder maPreKeyPImgViewHolder = (MatchPreviewKeyPlayerImgViewHolder) holder;
                        maPreKeyPImgViewHolder.bindData(maPreAct, (KeyPlImgRvData) getItem(position));
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }
                    break;
                case VIEWTYPE_KEY_PLAYERS_DATA:
                    MatchPreviewKeyPlayerDataViewHolder maPreKeyPDataViewHolder = (MatchPreviewKeyPlayerDataViewHolder) holder;
                    maPreKeyPDataViewHolder.bindData(maPreAct, (KeyPlayerRvData) getItem(position));
                    break;
                case VIEWTYPE_TOP_PLAYERS_DATA:
                    MatchPreviewTopPlayerDataViewHolder maPreTopPDataViewHolder = (MatchPreviewTopPlayerDataViewHolder) holder;
                    maPreTopPDataViewHolder.bindData(maPreAct, (TpStatRvData) getItem(position));
                    break;
            }
        }catch (Exception e){
            Timber.d(e.toString());
        }
    }

    /**
     * Resets every flag, then enables a per-round default set and narrows it with the preview's
     * counts. For example, round 3 maps to ROUND_TYPE_SECOND_TO_FIFTH. That gives rank and season
     * stats, average stats if getNumAvgStats is above 0, key players if getNumKeyPlayerStats is
     * above 0, and transfers in only if getNumTransfersIn is above 0.
     */
    public void getNumLinesForEachSections(PreviewFt previewFt) {
        hasRank = false;
        hasRecentStats = false;
        hasSeasonStats = false;
        hasAvgStats  = false;
        hasKeyPlayer = false;
        hasTopPlayer = false;
        hasInjuries = false;
        hasTransferIn = false;
        hasTransferOut = false;
        hasTransfer = false;
        hasHeadCoach = false;

        // Resetting first ensures that a null preview, fixture or round leaves all sections off,
        // pType 0 and roundType ROUND_INVALID. The previous fixture's values are then not carried
        // over.
        pType = 0;
        round = -1;
        roundType = ROUND_INVALID;

        if (previewFt != null) {
            if (previewFt.getPreviewFtFixture() != null) {
                if (previewFt.getPreviewFtFixture().getRound() != null) {
                    // pType is read only when a round exists, so it stays 0 for fixtures without a
                    // round.
                    pType = previewFt.getPreviewFtFixture().getpType();
                    round = previewFt.getPreviewFtFixture().getRound();
                    roundType = getRoundType(round);

                    if (roundType != ROUND_INVALID) {
                        if (roundType == ROUND_TYPE_FIRST) {
                            hasRank = true;
                            hasRecentStats = false;
                            hasSeasonStats = false;
                            hasAvgStats = false;
                            hasKeyPlayer = true;
                            hasTopPlayer = false;
                            hasInjuries = false;
                            hasTransferIn = true;
                            hasTransferOut = true;
                            hasHeadCoach = true;
                        } else if (roundType == ROUND_TYPE_SECOND_TO_FIFTH) {
                            hasRank = true;
                            hasRecentStats = false;
                            hasSeasonStats = true;
                            hasAvgStats = true;
                            hasKeyPlayer = true;
                            hasTopPlayer = false;
                            hasInjuries = false;
                            hasTransferIn = true;
                            hasTransferOut = false;
                            hasHeadCoach = false;
                        } else {
                            hasRank = true;
                            hasSeasonStats = true;
                            hasRecentStats = true;
                            hasAvgStats = true;
                            hasKeyPlayer = true;
                            hasTopPlayer = true;
                            hasInjuries = true;
                            hasTransferIn = false;
                            hasTransferOut = false;
                            hasHeadCoach = false;
                        }

                        // Counts narrow the round's defaults. Recent stats need exactly one
                        // recent-results entry, while the others need a positive count. Rank,
                        // season stats and head coach are never checked against counts.
                        hasRecentStats = hasRecentStats && (previewFt.getNumRecentResults() == 1);
                        hasAvgStats = hasAvgStats && (previewFt.getNumAvgStats() > 0);
                        hasKeyPlayer = hasKeyPlayer && (previewFt.getNumKeyPlayerStats() > 0);
                        hasTopPlayer = hasTopPlayer && (previewFt.getNumTopPlayerStats() > 0);
                        hasInjuries = hasInjuries && (previewFt.getNumInjuries() > 0);
                        hasTransferIn = hasTransferIn && (previewFt.getNumTransfersIn() > 0);
                        hasTransferOut = hasTransferOut && (previewFt.getNumTransfersOut() > 0);
                        // Combined after narrowing, so the transfer section is built only if at
                        // least one direction survived. In a normal round both directions start
                        // false, so hasTransfer is always false there.
                        hasTransfer = hasTransferIn || hasTransferOut;
                    }
                }
            }
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Each row class is tested in turn. Anything that matches none of them, including
        // TpStatRvData, falls through to VIEWTYPE_TOP_PLAYERS_DATA at the end.
        Object o = getItem(position);
        if (o instanceof HeaderRvData) {
            return VIEWTYPE_HEADER;
        } else if (o instanceof StringPairRvData) {
            // Only pair type 0, produced for the head-coach row, selects the coach layout. Types
            // 1, 2 and 3 from transfers and injuries use the plain pair layout.
            if (((StringPairRvData) o).getType() == 0) { // for head coach data
                return VIEWTYPE_STRING_PAIR_COACH;
            } else {
                return VIEWTYPE_STRING_PAIR;
            }
        } else if (o instanceof SubHeaderRvData) {
            // Subheader type 2 comes from the top-player section and type 3 from
            // createExpLineupData. Types 0 ("IN") and 1 ("OUT") from getTransferData, and any
            // other code, map to the transfer subheader.
            int subType = ((SubHeaderRvData) o).getType();
            if (subType == 2) {
                return VIEWTYPE_SUBHEADER_TOP_PLAYER;
            } else if (subType == 3) {
                return VIEWTYPE_SUBHEADER_EXP_LINEUP;
            } else {
                return VIEWTYPE_SUBHEADER_TRANSFER;
            }
        } else if (o instanceof KeyPlayerRvData) {
            return VIEWTYPE_KEY_PLAYERS_DATA;
        } else if (o instanceof KeyPlImgRvData) {
            return VIEWTYPE_KEY_PLAYERS_IMG;
        } else if (o instanceof RankRvData) {
            return VIEWTYPE_RANK;
        } else if (o instanceof SeStatRvData) {
            return VIEWTYPE_SEASON_STATS;
        } else if (o instanceof ReStatRvData) {
            return VIEWTYPE_RECENT_STATS;
        } else if (o instanceof AvStatRvData) {
            return VIEWTYPE_AVG_STATS;
        }

        return VIEWTYPE_TOP_PLAYERS_DATA;
    }

    /**
     * Uses exact string equality: "th" gives kanit, "ko" gives bold, and null or any other code,
     * including "TH", gives bungee.
     */
    private Typeface specificTypeface(String appLang) {
        if (appLang == null) {
            return bungee;
        } else if (appLang.equals("th")) {
            return kanit;
        } else if (appLang.equals("ko")) {
            return bold;
        } else {
            return bungee;
        }
    }

    /**
     * Header text size is 18 for Thai and 15 for null or any other language.
     */
    private int specificHeaderTextSize(String appLang) {
        if (appLang == null) {
            return 15;
        } else if (appLang.equals("th")) {
            return 18;
        } else {
            return 15;
        }
    }

    /**
     * Small header size is 13 for Thai and 11 for null or any other language. It is used for
     * transfer subheaders, first-round rank rows and average rows.
     */
    private int specificSmallHeaderTextSize(String appLang) {
        if (appLang == null) {
            return 11;
        } else if (appLang.equals("th")) {
            return 13;
        } else {
            return 11;
        }
    }

    /**
     * Returns an empty list when the preview, fixture or round is null. Otherwise it recomputes
     * round and roundType, but takes every section decision from flags set by the last
     * getNumLinesForEachSections call.
     */
    public List<Object> createListToDisplay(PreviewFt previewFt) {
        List<Object> rvData = new ArrayList<>();
        if (previewFt == null || previewFt.getPreviewFtFixture() == null
                || previewFt.getPreviewFtFixture().getRound() == null) {
            return rvData;
        }
        round = previewFt.getPreviewFtFixture().getRound();
        roundType = getRoundType(round);

        // hasRank is true for all three valid round types, so the rank row leads the list whenever
        // the round is valid.
        if (hasRank) {
            rvData.add(new RankRvData(maPreAct, appLang, themeType, previewFt.getTeam1PreviewFtTeamStat().getRank(),
                    previewFt.getTeam2PreviewFtTeamStat().getRank(), roundType));
        }

        // Section order by round type. Round 1: coach, key players, expected lineup, transfers.
        // Rounds 2–5: season, average, key players, expected lineup, transfers. Later rounds:
        // recent results, season, average, key players, top players, expected lineup, injuries.
        if (roundType != ROUND_INVALID) {
            if (roundType == ROUND_TYPE_FIRST) {
                if (hasHeadCoach) {
                    // Each section header passes its own integer code and a trailing boolean. The
                    // transfer and injury headers are the only ones passing false.
                    rvData.add(new HeaderRvData(maPreAct.getResources().getString(R.string.WO130).toUpperCase(),
                            GUIUtilFuncs.chooseDrawableFromAppropriateTheme(themeType,
                                    new int[]{R.drawable.preview_coach_title, R.drawable.wh_preview_coach_title}), 0,
                            true));
                    // Pair type 0 routes this row to the head-coach layout in getItemViewType.
                    rvData.add(new StringPairRvData(previewFt.getPreviewFtFixture().getTe1Manager(),
                            previewFt.getPreviewFtFixture().getTe2Manager(), 0));
                }
                if (hasKeyPlayer) {
                    rvData.addAll(getKeyPlayerData(previewFt));
                }
                // The expected-lineup row is added for every valid round type, with no flag check,
                // so it always appears once in the list.
                rvData.add(createExpLineupData(previewFt.getPreviewFtFixture()));
                if (hasTransfer) {
                    rvData.addAll(getTransferData(previewFt));
                }
            } else if (roundType == ROUND_TYPE_SECOND_TO_FIFTH) {
                if (hasSeasonStats) {
                    rvData.addAll(getSeasonData(previewFt));
                }
                if (hasAvgStats) {
                    rvData.addAll(getAvgData(previewFt));
                }
                if (hasKeyPlayer) {
                    rvData.addAll(getKeyPlayerData(previewFt));
                }
                rvData.add(createExpLineupData(previewFt.getPreviewFtFixture()));
                if (hasTransfer) {
                    rvData.addAll(getTransferData(previewFt));
                }
            } else { // normal round
                if (hasRecentStats) {
                    // The recent-results header and data row are added together only when
                    // hasRecentStats survived the exactly-one check.
                    rvData.add(new HeaderRvData(maPreAct.getResources().getString(R.string.WO157).toUpperCase(),
                            GUIUtilFuncs.chooseDrawableFromAppropriateTheme(themeType,
                                    new int[]{R.drawable.preview_recent_title, R.drawable.wh_preview_recent_title}), 4,
                            true));
                    rvData.add(new ReStatRvData(previewFt.getTeam1PreviewFtTeamStat().getTeam(),
                            previewFt.getTeam2PreviewFtTeamStat().getTeam(), previewFt.getTeam1RecentRanks(),
                            previewFt.getTeam2RecentRanks(), previewFt.getTeam1RecentResults(),
                            previewFt.getTeam2RecentResults()));
                }
                if (hasSeasonStats) {
                    rvData.addAll(getSeasonData(previewFt));
                }
                if (hasAvgStats) {
                    rvData.addAll(getAvgData(previewFt));
                }
                if (hasKeyPlayer) {
                    rvData.addAll(getKeyPlayerData(previewFt));
                }
                if (hasTopPlayer) {
                    rvData.add(new HeaderRvData(maPreAct.getResources().getString(R.string.WO409).toUpperCase(),
                            GUIUtilFuncs.chooseDrawableFromAppropriateTheme(themeType,
                                    new int[]{R.drawable.preview_top_title, R.drawable.wh_preview_topplayer_title}), 3,
                            true));
                    // Subheader type 2 selects VIEWTYPE_SUBHEADER_TOP_PLAYER, and -1 is passed in
                    // the color slot.
                    rvData.add(new SubHeaderRvData(maPreAct.getResources().getString(R.string.WO397), -1, 2));

                    // Five guarded rows, ranked 1 to 5, index both teams' top-player arrays. If
                    // either array has only three entries, indices 3 and 4 throw, are logged to
                    // Crashlytics and are skipped, leaving three rows. A null array leaves only
                    // the header and subheader.
                    try {
                        rvData.add(new TpStatRvData(maPreAct, previewFt.getPreviewFtTeam1TopPl()[0], previewFt.getPreviewFtTeam2TopPl()[0], 1));
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }

                    try {
                        rvData.add(new TpStatRvData(maPreAct, previewFt.getPreviewFtTeam1TopPl()[1], previewFt.getPreviewFtTeam2TopPl()[1], 2));
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }

                    try {
                        rvData.add(new TpStatRvData(maPreAct, previewFt.getPreviewFtTeam1TopPl()[2], previewFt.getPreviewFtTeam2TopPl()[2], 3));
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }

                    try {
                        rvData.add(new TpStatRvData(maPreAct, previewFt.getPreviewFtTeam1TopPl()[3], previewFt.getPreviewFtTeam2TopPl()[3], 4));
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }

                    try {
                        rvData.add(new TpStatRvData(maPreAct, previewFt.getPreviewFtTeam1TopPl()[4], previewFt.getPreviewFtTeam2TopPl()[4], 5));
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }
                }

                rvData.add(createExpLineupData(previewFt.getPreviewFtFixture()));

                if (hasInjuries) {
                    rvData.add(new HeaderRvData(maPreAct.getResources().getString(R.string.WO047).toUpperCase(),
                            GUIUtilFuncs.chooseDrawableFromAppropriateTheme(themeType,
                                    new int[]{R.drawable.preview_injury_title, R.drawable.wh_preview_injury_title}), 7,
                            false));
                    // Injuries are shown as name pairs with type 3, which getPlayerNameStr renders
                    // as the plain name without a position.
                    rvData.addAll(getPlayerNameStrPairList(previewFt.getTe1Injuries(), previewFt.getTe2Injuries(), 3));
                }
            }
        }
        return rvData;
    }

    /**
     * Pairs the two teams' players row by row up to the longer list, with null lists treated as
     * empty. For example, 3 players against 1 gives 3 rows, and rows 2 and 3 have "" on the right.
     * Two empty lists give no rows.
     */
    public List<StringPairRvData> getPlayerNameStrPairList(List<Player> te1Injuries, List<Player> te2Injuries, int type) {

        if (te1Injuries == null)
            te1Injuries = new ArrayList<>();
        if (te2Injuries == null)
            te2Injuries = new ArrayList<>();

        int maxSize = Math.max(te1Injuries.size(), te2Injuries.size());
        List<StringPairRvData> tInjuredPlayerStr = new ArrayList<>();

        for (int i = 0; i < maxSize; i++) {
            String te1Str = "";
            String te2Str = "";
            if (i < te1Injuries.size()) {
                te1Str = getPlayerNameStr(te1Injuries.get(i), type);
            }
            if (i < te2Injuries.size()) {
                te2Str = getPlayerNameStr(te2Injuries.get(i), type);
            }
            tInjuredPlayerStr.add(new StringPairRvData(te1Str, te2Str, type));
        }
        return tInjuredPlayerStr;
    }

    /**
     * Returns "" for a null player. For types 1 and 2, which are transfers in and out, a non-empty
     * position string P gives "name (P)". If the position string is empty, or for any other type,
     * only the middle name is returned.
     */
    public String getPlayerNameStr(Player player, int type) {
        if (player == null)
            return "";
        if (type == 1 || type == 2) {
            String str = Utils.twoLetterPosition(player.getSport(), player.getPosition());
            if (str.isEmpty())
                return player.getMid_name();
            else
                return player.getMid_name() + " (" + str + ")";
        } else {
            return player.getMid_name();
        }
    }

    /**
     * Always two rows: the uppercased season header with code 5, then one season-stat row built
     * from both teams' stats.
     */
    public List<Object> getSeasonData(PreviewFt previewFt) {
        List<Object> rvData = new ArrayList<>();
        rvData.add(new HeaderRvData(maPreAct.getResources().getString(R.string.WO241).toUpperCase(),
                GUIUtilFuncs.chooseDrawableFromAppropriateTheme(themeType,
                        new int[]{R.drawable.preview_season_title, R.drawable.wh_preview_season_title}), 5, true));
        rvData.add(new SeStatRvData(previewFt.getTeam1PreviewFtTeamStat(), previewFt.getTeam2PreviewFtTeamStat(),
                themeType));
        return rvData;
    }

    public List<Object> getTransferData(PreviewFt previewFt) {
        List<Object> rvData = new ArrayList<>();
        // The transfer header is always added when this method runs. It is called only when
        // hasTransfer is set, so at least one direction follows it.
        rvData.add(new HeaderRvData(maPreAct.getResources().getString(R.string.WO343).toUpperCase(),
                GUIUtilFuncs.chooseDrawableFromAppropriateTheme(themeType,
                        new int[]{R.drawable.preview_transfer_title, R.drawable.wh_preview_transfer_title}), 1,
                false));
        // Transfers in use subheader type 0 in the home color with pair type 1. Transfers out use
        // subheader type 1 in red with pair type 2. Both pair types show positions.
        if (hasTransferIn) {
            rvData.add(new SubHeaderRvData("IN", GUIUtilFuncs.getColorHome(maPreAct, themeType), 0));
            rvData.addAll(getPlayerNameStrPairList(previewFt.getTe1TransfersIn(), previewFt.getTe2TransfersIn(), 1));
        }
        if (hasTransferOut) {
            rvData.add(new SubHeaderRvData("OUT", GUIUtilFuncs.getColorRed(maPreAct, themeType), 1));
            rvData.addAll(getPlayerNameStrPairList(previewFt.getTe1TransfersOut(), previewFt.getTe2TransfersOut(), 2));
        }
        return rvData;
    }

    public List<Object> getKeyPlayerData(PreviewFt previewFt) {
        List<Object> rvData = new ArrayList<>();
        rvData.add(new HeaderRvData(maPreAct.getResources().getString(R.string.WO398).toUpperCase(),
                GUIUtilFuncs.chooseDrawableFromAppropriateTheme(themeType,
                        new int[]{R.drawable.preview_key_title, R.drawable.wh_preview_keyplayer_title}), 2, true));

        // The image row is added whenever this section is built, even if both teams' key-player
        // data are null. It carries both teams' local middle names in appLang and the round type.
        rvData.add(new KeyPlImgRvData(previewFt.getPreviewFtTeam1KeyPl(), previewFt.getPreviewFtTeam2KeyPl(),
                previewFt.getPreviewFtFixture().getTeam1().getMidNameLocal(appLang),
                previewFt.getPreviewFtFixture().getTeam2().getMidNameLocal(appLang), roundType, 1));

        PreviewFtKeyPl team1KeyPl = previewFt.getPreviewFtTeam1KeyPl();
        PreviewFtKeyPl team2KeyPl = previewFt.getPreviewFtTeam2KeyPl();
        // Each stat row is added when at least one team has that stat. For example, if team 1
        // goals are null and team 2 goals are set, the goal row is still added.
        if ((team1KeyPl != null && team1KeyPl.getGoals() != null) || (team2KeyPl != null && team2KeyPl.getGoals() !=
                null)) {
            rvData.add(new KeyPlayerRvData(maPreAct, KeyPlayerRvData.GOAL, previewFt.getPreviewFtTeam1KeyPl(),
                    previewFt.getPreviewFtTeam2KeyPl()));
        }

        if ((team1KeyPl != null && team1KeyPl.getAssists() != null) || (team2KeyPl != null && team2KeyPl.getAssists
                () != null)) {
            rvData.add(new KeyPlayerRvData(maPreAct, KeyPlayerRvData.ASSIST, previewFt.getPreviewFtTeam1KeyPl(),
                    previewFt.getPreviewFtTeam2KeyPl()));
        }

        if ((team1KeyPl != null && team1KeyPl.getRating() != null) || (team2KeyPl != null && team2KeyPl.getRating() !=
                null)) {
            // Rating also needs pType 1 or 2, and appearances need pType 2. With pType 0 the
            // section shows at most goals and assists.
            if (pType == 1 || pType == 2) {
                rvData.add(new KeyPlayerRvData(maPreAct, KeyPlayerRvData.RATING, previewFt.getPreviewFtTeam1KeyPl(),
                        previewFt.getPreviewFtTeam2KeyPl()));
            }
        }

        if ((team1KeyPl != null && team1KeyPl.getPlayed() != null) || (team2KeyPl != null && team2KeyPl.getPlayed() !=
                null)) {
            if (pType == 2) {
                rvData.add(new KeyPlayerRvData(maPreAct, KeyPlayerRvData.APPEARANCE, previewFt.getPreviewFtTeam1KeyPl
                        (), previewFt.getPreviewFtTeam2KeyPl()));
            }
        }
        return rvData;
    }

    public List<Object> getAvgData(PreviewFt previewFt) {
        List<Object> rvData = new ArrayList<>();
        // Unlike the other section titles, this header text is not uppercased.
        rvData.add(new HeaderRvData(maPreAct.getResources().getString(R.string.WO392),
                GUIUtilFuncs.chooseDrawableFromAppropriateTheme(themeType,
                        new int[]{R.drawable.preview_average_title, R.drawable.wh_preview_average_title}), 6, true));

        // Three average rows indexed 1 to 3, each guarded separately, so a failing constructor
        // drops only that row and logs it to Crashlytics.
        try {
            rvData.add(new AvStatRvData(maPreAct, previewFt, 1, roundType));
        } catch (Exception e) {
            Crashlytics.logException(e);
        }

        try {
            rvData.add(new AvStatRvData(maPreAct, previewFt, 2, roundType));
        } catch (Exception e) {
            Crashlytics.logException(e);
        }

        try {
            rvData.add(new AvStatRvData(maPreAct, previewFt, 3, roundType));
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
        return rvData;
    }

    public SubHeaderRvData createExpLineupData(PreviewFtFixture previewFtFixture) {
        // Type 3 routes this subheader to VIEWTYPE_SUBHEADER_EXP_LINEUP. The attached event
        // carries what the expected-lineup holder receives on bind.
        SubHeaderRvData subHeaderRvData = new SubHeaderRvData(maPreAct.getResources().getString(R.string.SS085), -1, 3);
        StartDetailedActivityEvent startDetailedActivityEvent = createLineupEvent(previewFtFixture);
        subHeaderRvData.setStartDetailedActivityEvent(startDetailedActivityEvent);

        return subHeaderRvData;
    }

    public StartDetailedActivityEvent createLineupEvent(PreviewFtFixture previewFtFixture) {
        // Both scores are set to "-". The bundle also holds both team ids and the image cache
        // versions of both teams and the league.
        Bundle bundle = new Bundle();
        bundle.putString("team1Score", "-");
        bundle.putString("team2Score", "-");
        League league = previewFtFixture.getLeague();
        Team homeTeam = previewFtFixture.getTeam1();
        Team awayTeam = previewFtFixture.getTeam2();
        bundle.putInt("team1Id", homeTeam.getId());
        bundle.putInt("team2Id", awayTeam.getId());
        bundle.putInt("homeTeamImgCacheVersion", homeTeam.getImageCacheVersion());
        bundle.putInt("awayTeamImgCacheVersion", awayTeam.getImageCacheVersion());
        bundle.putInt("leagueImgCacheVersion", league.getImageCacheVersion());
        // Fixed row, column and display-type values are passed unchanged into the event together
        // with the header flag.
        int row = 5;
        int column = 1;
        int displayType = 101;

        boolean headerOrNoHeader = true;
        // The header group string is built from the home and away team ids, a null third argument,
        // the league id and the fixture start date.
        String headerGroup = UtilFuncs.createTeam1Team2StatusTypeLeagueIdStringForMatchFollowings(homeTeam.getId(),
                awayTeam.getId(), null, league.getId(), previewFtFixture.getStartdate());
        // The match id is unboxed with intValue, and the league category is passed alongside the
        // bundle.
        return new StartDetailedActivityEvent(previewFtFixture.getMatchId().intValue(), row, column, displayType, headerOrNoHeader, headerGroup, league.getCategory(), bundle);
    }

    /**
     * Examples: round 1 gives ROUND_TYPE_FIRST, round 4 gives ROUND_TYPE_SECOND_TO_FIFTH, round 6
     * gives ROUND_TYPE_NORMAL, and rounds 0 or −1 give ROUND_INVALID. The −1 reset in
     * getNumLinesForEachSections therefore always maps to invalid.
     */
    private int getRoundType(int round) {
        if (round == 1) {
            return ROUND_TYPE_FIRST;
        } else if (round >= 2 && round <= 5) {
            return ROUND_TYPE_SECOND_TO_FIFTH;
        } else if (round > 0) {
            return ROUND_TYPE_NORMAL;
        } else {
            return ROUND_INVALID;
        }
    }
}
