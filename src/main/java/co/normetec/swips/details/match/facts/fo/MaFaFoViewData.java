/*
 * Holds what the football match facts screen renders: the match, its content rows, status type,
 * highlight, progress and broadcast data, the live videos and the standing indicator, plus empty
 * player and index lists that callers fill through the getters. The constructor fixes the display
 * values, and isEmpty decides whether there is anything to show.
 */
package co.normetec.swips.details.match.facts.fo;

import androidx.core.util.Pair;

import co.normetec.domain.entities.timeInvariant.Player;
import co.normetec.domain.entities.timeVariant.matchCommon.Match;
import co.normetec.domain.entities.timeVariant.matchCommon.MatchContent;
import co.normetec.domain.entities.timeVariant.matchCommon.Video;
import co.normetec.swips.BaseViewDataInterface;

import java.util.ArrayList;
import java.util.List;

public class MaFaFoViewData implements BaseViewDataInterface {
    Match match;
    List<MatchContent> matchContentList;
    String matchStatusType;
    boolean hasHighlightAfterMatchEnd;
    boolean inProgress;
    String broadcast;
    List<Video> liveVideoList;
    /**
     * The player, skip-index, id/index pair, id and name lists start empty, and the getters return
     * these same list objects, so anything a caller adds through a getter stays in this instance.
     */
    List<Player> playersList = new ArrayList<>();
    List<Integer> indicesToSkip = new ArrayList<>();
    List<Pair<Integer, Integer>> missingIdsAndIndices = new ArrayList<>();

    List<Integer> playersIds = new ArrayList<>();
    List<String> tempNames = new ArrayList<>();
    /**
     * Starts true and is the only field with a setter.
     */
    boolean info1 = true;
    int standing_available;

    public MaFaFoViewData(Match match, List<MatchContent> matchContentList
            , String matchStatusType, boolean hasHighlightAfterMatchEnd, boolean inProgress, String broadcast
            , List<Video> liveVideoList, int standing_available) {
        this.match = match;
        this.matchContentList = matchContentList;
        this.matchStatusType = matchStatusType;
        // Highlights are kept only for a match that has already finished: for example, a true flag
        // with status type "inprogress", or a null match, gives false.
        this.hasHighlightAfterMatchEnd = hasHighlightAfterMatchEnd && match != null && match.getStatus_type() != null && match.getStatus_type().equals("finished");
        this.inProgress = inProgress;
        this.broadcast = broadcast;
        this.liveVideoList = liveVideoList;
        this.standing_available = standing_available;
    }

    public Match getMatch() {
        return match;
    }

    public List<MatchContent> getMatchContentList() {
        return matchContentList;
    }


    public String getMatchStatusType() {
        return matchStatusType;
    }

    public boolean isHasHighlightAfterMatchEnd() {
        return hasHighlightAfterMatchEnd;
    }

    public boolean isInProgress() {
        return inProgress;
    }

    public String getBroadcast() {
        return broadcast;
    }

    public List<Video> getLiveVideoList() {
        return liveVideoList;
    }

    public List<Player> getPlayersList() {
        return playersList;
    }

    public List<Integer> getIndicesToSkip() {
        return indicesToSkip;
    }

    public List<Pair<Integer, Integer>> getMissingIdsAndIndices() {
        return missingIdsAndIndices;
    }

    public List<Integer> getPlayersIds() {
        return playersIds;
    }

    public List<String> getTempNames() {
        return tempNames;
    }

    public boolean isInfo1() {
        return info1;
    }

    public void setInfo1(boolean info1) {
        this.info1 = info1;
    }
    public int getStanding_available() {
        return standing_available;
    }

    /**
     * Empty when there are no content rows or no status type; a non-null match alone does not make
     * it non-empty.
     */
    @Override
    public boolean isEmpty() {
        return matchContentList == null || matchContentList.isEmpty()
                || matchStatusType == null; }
}
