/*
 * Maps the key-player entries of a football preview, delegating player and team conversion to the
 * injected PlayerWebMapper and TeamWebMapper. Rating, played, goals, assists and the side marker N
 * are copied directly. The list overload sorts entries into a home/away Pair by N, so callers get
 * at most one key player per side.
 */
package co.normetec.data.retrofit.mapper.preview.football;

import androidx.core.util.Pair;

import co.normetec.data.retrofit.mapper.PlayerWebMapper;
import co.normetec.data.retrofit.mapper.TeamWebMapper;
import co.normetec.data.retrofit.model.preview.football.PreviewFtKeyPlWeb;
import co.normetec.domain.entities.preview.PreviewFtKeyPl;
import co.normetec.domain.entities.timeInvariant.Player;

import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class PreviewFtKeyPlWebMapper {

    TeamWebMapper mTeamWebMapper;
    PlayerWebMapper mPlayerWebMapper;

    @Inject
    public PreviewFtKeyPlWebMapper(TeamWebMapper teamWebMapper, PlayerWebMapper playerWebMapper) {
        mTeamWebMapper = teamWebMapper;
        mPlayerWebMapper = playerWebMapper;
    }

    /**
     * Null input gives null, but any non-null input gives an entity, even when the nested player
     * or team converts to null. A non-empty player name on the entry overrides the name fields of
     * the mapped player.
     */
    public PreviewFtKeyPl transform(PreviewFtKeyPlWeb previewFtKeyPlWeb) {
        PreviewFtKeyPl previewFtKeyPl = null;
        if (previewFtKeyPlWeb != null) {
            previewFtKeyPl = new PreviewFtKeyPl();
            Player p = mPlayerWebMapper.transform(previewFtKeyPlWeb.getPlayer());
            if(p != null){
                if(previewFtKeyPlWeb.getPlayerName() != null && !previewFtKeyPlWeb.getPlayerName().isEmpty()){
                    p.setName(previewFtKeyPlWeb.getPlayerName());
                }
                if(previewFtKeyPlWeb.getPlayerName() != null && !previewFtKeyPlWeb.getPlayerName().isEmpty()){
                    p.setMid_name(previewFtKeyPlWeb.getPlayerName());
                }
            }
            previewFtKeyPl.setPlayer(p);
            previewFtKeyPl.setTeam(mTeamWebMapper.transform(previewFtKeyPlWeb.getTeam()));
            previewFtKeyPl.setRating(previewFtKeyPlWeb.getRating());
            previewFtKeyPl.setPlayed(previewFtKeyPlWeb.getPlayed());
            previewFtKeyPl.setN(previewFtKeyPlWeb.getN());
            previewFtKeyPl.setAssists(previewFtKeyPlWeb.getAssists());
            previewFtKeyPl.setGoals(previewFtKeyPlWeb.getGoals());

        }
        return previewFtKeyPl;
    }

    /**
     * Entries with N 1 become home and entries with N 2 become away. Null entries, null N and any
     * other value are ignored. A later entry with the same N replaces an earlier one: for N values
     * 1, 2, 1 the third entry ends up as home. A side with no entry stays null in the Pair, and
     * the list itself must be non-null since it is iterated directly.
     */
    public Pair<PreviewFtKeyPl, PreviewFtKeyPl> transform(List<PreviewFtKeyPlWeb> previewFtKeyPlWebList) {

        PreviewFtKeyPl home = null;
        PreviewFtKeyPl away = null;

        for (PreviewFtKeyPlWeb keyPlWeb : previewFtKeyPlWebList) {
            if (keyPlWeb != null && keyPlWeb.getN() != null) {
                Integer n = keyPlWeb.getN();
                if (n == 1) home = transform(keyPlWeb);
                else if (n == 2) away = transform(keyPlWeb);
            }
        }

        return new Pair<>(home, away);
    }
}
