/*
 * Builds Player domain objects from several web and storage shapes: a bare id, an id list, preview
 * entries, a DetailedPlayer and a full PlayerWeb. Every path funnels into transform(Integer) or
 * transform(PlayerWeb), and both return null when the id is missing; the list methods then either
 * keep those nulls or filter them out. transformDetailedPlayer is the only path that uses the
 * injected career and season-stat mappers, attaching their output to the Player built from the
 * stored body.
 */
package co.normetec.data.retrofit.mapper;

import co.normetec.data.retrofit.mapper.player.PersonalSeasonStatMapper;
import co.normetec.data.retrofit.mapper.player.PlayerCareerMapper;
import co.normetec.data.retrofit.model.player.PlayerWeb;
import co.normetec.data.retrofit.model.preview.PreviewPlayerWeb;
import co.normetec.data.storage.model.detailed.DetailedPlayer;
import co.normetec.domain.entities.timeInvariant.Player;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class PlayerWebMapper {


    /**
     * Both injected mappers are used only by transformDetailedPlayer, for careers and season stats
     * respectively.
     */
    PlayerCareerMapper mPlayerCareerMapper;
    PersonalSeasonStatMapper mPersonalSeasonStatMapper;

    @Inject
    PlayerWebMapper(PlayerCareerMapper mPlayerCareerMapper, PersonalSeasonStatMapper mPersonalSeasonStatMapper) {
        this.mPlayerCareerMapper = mPlayerCareerMapper;
        this.mPersonalSeasonStatMapper = mPersonalSeasonStatMapper;
    }

    //    Preview Player Mapper
////////////////////////////////////////////////////////////////////////////////////////////////////////////

//    research_player_id to Player
    public Player transform(Integer research_player_id) {
        Player player;

        // A null id gives null, not an empty Player, so callers must null-check the result; for
        // example, 7 yields a Player whose only set field is id 7.
        if (research_player_id != null) {
            player = new Player();
            player.setId(research_player_id);
        } else {
            player = null;
        }
        return player;
    }

//    research_player_id list to player list
    public List<Player> transform(List<Integer> research_player_id_list) {
        List<Player> players = new ArrayList<>();

        // The list itself must be non-null, since the for-each dereferences it; null ids are kept
        // as null elements, so output index i always matches input index i.
        for (Integer research_player_id : research_player_id_list) {
            players.add(transform(research_player_id));
        }

        return players;
    }

//  PreviewPlayerWeb --> Player
    public List<Player> transformPreviewPlayerWebList(List<PreviewPlayerWeb> previewPlayerWebList) {
        List<Player> players = new ArrayList<>();

        for (PreviewPlayerWeb previewPlayerWeb : previewPlayerWebList) {
            // Null entries and entries without a player id are skipped, so the result can be
            // shorter than the input.
            if (previewPlayerWeb != null) {
                // A preview only supplies id, name, position and team, so every other Player field
                // keeps its default.
                Player player = transform(previewPlayerWeb.getPlayer());
                if (player == null) continue;
                player.setName(previewPlayerWeb.getName());
                player.setMid_name(previewPlayerWeb.getName());
                player.setPosition(previewPlayerWeb.getPosition());
                if (previewPlayerWeb.getTeam() != null) player.setTeam(previewPlayerWeb.getTeam());
                players.add(player);
            }
        }
        return players;
    }

//  Detailed Player --> Player
    public Player transformDetailedPlayer(DetailedPlayer detailedPlayer, int research_id) {
        Player player;

        if (detailedPlayer != null) {
            PlayerWeb playerWeb = detailedPlayer.getPlayer();
            // A missing stored body or id is replaced by a placeholder carrying research_id, so a
            // Player is still returned; for example, a null body with research_id 42 gives a
            // Player with id 42 plus careers and stats only.
            if (playerWeb == null || playerWeb.getId() == null) {
                playerWeb = new PlayerWeb();
                playerWeb.setId(research_id);
            }

            player = transform(playerWeb);
            if (player != null) {
                // Careers and stats come straight from the DetailedPlayer, whether or not the body
                // was a placeholder.
                player.setCareers(mPlayerCareerMapper.transform(detailedPlayer.getCareer()));
                player.setPersonalSeasonStats(mPersonalSeasonStatMapper.transform(detailedPlayer.getStats()));
            }
        } else {
            player = null;
        }

        return player;
    }

//    Common Mapper
////////////////////////////////////////////////////////////////////////////////////////////////////////////

//  PlayerWeb --> Player
    public List<Player> transformPlayerWebList(List<PlayerWeb> playersWeb) {
        List<Player> players = new ArrayList<>();
        // A null list yields an empty list, and entries that transform rejects (null or id-less)
        // are dropped, so the result may be shorter than the input.
        if (playersWeb != null) {
            for (int i = 0; i < playersWeb.size(); i++) {
                Player player = transform(playersWeb.get(i));
                if (player != null) players.add(player);
            }
        }

        return players;
    }

    public Player transform(PlayerWeb playerWeb) {
        Player player;

        // The id is the only required field; without it the whole object maps to null.
        if (playerWeb != null && playerWeb.getId() != null) {
            player = new Player();
            player.setId(playerWeb.getId());
            // Team, team name, country and league are set only when non-null, which leaves the
            // Player's own values untouched otherwise; the remaining fields are copied
            // unconditionally.
            if (playerWeb.getTeam() != null) player.setTeam(playerWeb.getTeam());
            if (playerWeb.getTeamName() != null) player.setTeam_name(playerWeb.getTeamName());
            player.setName(playerWeb.getName());
            player.setName_th(playerWeb.getNameTh());
            player.setName_ko(playerWeb.getNameKo());
            player.setMid_name(playerWeb.getMidName());
            player.setMid_name_th(playerWeb.getMidNameTh());
            player.setMid_name_ko(playerWeb.getMidNameKo());
            player.setShirt_number(playerWeb.getShirtNumber());
            player.setPosition(playerWeb.getPosition());
            player.setOn_loan(playerWeb.getOnLoan());
            player.setWeight(playerWeb.getWeight());
            player.setColor(playerWeb.getColor());
            player.setHeight(playerWeb.getHeight());
            player.setSchool(playerWeb.getSchool());
            if (playerWeb.getCountry() != null) player.setCountry(playerWeb.getCountry());
            // Birth country arrives as a number and is stored as its decimal string, so 66 becomes
            // "66".
            if (playerWeb.getBirthCountry() != null)
                player.setBirth_country(Integer.toString(playerWeb.getBirthCountry()));
            player.setDate_of_birth(playerWeb.getDateOfBirth());
            player.setAuthor(playerWeb.getAuthor());
            player.setLicense(playerWeb.getLicense());
            player.setSource(playerWeb.getSource());
            player.setDraft(playerWeb.getDraft());
            player.setInjury(playerWeb.getInjury());
            player.setUpdated(playerWeb.getUpdated());
            player.setSocial(playerWeb.getSocial());
            player.setStatus(playerWeb.getStatus());
            // The web league field lands in statusLeague, alongside status.
            if(playerWeb.getLeague() != null)player.setStatusLeague(playerWeb.getLeague());
        } else {
            player = null;
        }


        return player;
    }
}
