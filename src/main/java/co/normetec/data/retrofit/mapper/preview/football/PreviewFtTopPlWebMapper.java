/*
 * Converts web-layer top-player records into domain objects and sorts them into two fixed
 * five-slot arrays, one per team. The single-record transform builds the player and team through
 * the injected mappers and copies the stat fields across. The list transform reads each record's N
 * as a team digit and a slot digit, then hands the record to the single-record transform and
 * stores the result in that slot. Any slot with no matching record stays null.
 */
package co.normetec.data.retrofit.mapper.preview.football;

import androidx.core.util.Pair;

import co.normetec.data.retrofit.mapper.PlayerWebMapper;
import co.normetec.data.retrofit.mapper.TeamWebMapper;
import co.normetec.data.retrofit.model.preview.football.PreviewFtTopPlWeb;
import co.normetec.domain.entities.preview.PreviewFtTopPl;
import co.normetec.domain.entities.timeInvariant.Player;

import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class PreviewFtTopPlWebMapper {
    /**
     * Injected collaborators used only by the single-record transform to build the nested team and
     * player.
     */
    TeamWebMapper mTeamWebMapper;
    PlayerWebMapper mPlayerWebMapper;

    @Inject
    public PreviewFtTopPlWebMapper(TeamWebMapper mTeamWebMapper, PlayerWebMapper mPlayerWebMapper) {
        this.mTeamWebMapper = mTeamWebMapper;
        this.mPlayerWebMapper = mPlayerWebMapper;
    }

    /**
     * Returns null for null input; otherwise always returns a new object, even when the nested
     * player or team mapper gives back null.
     */
    public PreviewFtTopPl transform(PreviewFtTopPlWeb previewFtTopPlWeb) {
        PreviewFtTopPl previewFtTopPl = null;

        if (previewFtTopPlWeb != null) {
            previewFtTopPl = new PreviewFtTopPl();
            Player player = mPlayerWebMapper.transform(previewFtTopPlWeb.getPlayer());
            // The record's flat player name overwrites both name and mid_name of the mapped
            // player; this step is skipped when the player mapper yields null.
            if (player != null) {
                player.setName(previewFtTopPlWeb.getPlayerName());
                player.setMid_name(previewFtTopPlWeb.getPlayerName());
            }

            previewFtTopPl.setPlayer(player);
            previewFtTopPl.setTeam(mTeamWebMapper.transform(previewFtTopPlWeb.getTeam()));
            previewFtTopPl.setStat(previewFtTopPlWeb.getStat());
            previewFtTopPl.setN(previewFtTopPlWeb.getN());
            previewFtTopPl.setAvgStat(previewFtTopPlWeb.getAvgStat());
            previewFtTopPl.setStatType(previewFtTopPlWeb.getStatType());
        }

        return previewFtTopPl;
    }

    public Pair<PreviewFtTopPl[], PreviewFtTopPl[]> transform(List<PreviewFtTopPlWeb> previewFtTopPlWebList) {
        PreviewFtTopPl[] team1TopPl = new PreviewFtTopPl[5];
        PreviewFtTopPl[] team2TopPl = new PreviewFtTopPl[5];
        // Java already starts object arrays as null; the loop only spells out that unfilled slots
        // reach the caller as null.
        for (int i = 0 ; i < 5 ; i++ ) {
            team1TopPl[i] = null;
            team2TopPl[i] = null;
        }
        for (PreviewFtTopPlWeb previewFtTopPlWeb : previewFtTopPlWebList) {
            int i, team;
            // Null elements and records whose N is null, zero or negative are skipped without
            // affecting other slots.
            if (previewFtTopPlWeb != null && previewFtTopPlWeb.getN() != null && previewFtTopPlWeb.getN() > 0) {
                i = previewFtTopPlWeb.getN() % 10; // values between 1 and 5
                team = previewFtTopPlWeb.getN() / 10; // values between 0 and 1 -> team1 or team2
                // Example: N = 13 gives team 1 and slot 3, so the record goes to team2TopPl[2]. N
                // = 5 goes to team1TopPl[4]. N = 20 gives slot 0 and N = 27 gives team 2, so both
                // are dropped. When two records share an N, the later one overwrites the earlier.
                if (i <= 0  || i > 5 || ! (team == 0 || team == 1)) {
                    continue; // continue to next 'TopPlWeb'
                }
                PreviewFtTopPl topPl = transform(previewFtTopPlWeb);
                if (team == 0) {
                    team1TopPl[i-1] = topPl;
                }
                else {
                    team2TopPl[i-1] = topPl;
                }
            }
        }
        return new Pair<>(team1TopPl, team2TopPl);
    }
}
