/*
 * Turns web player-career entries into domain PlayerCareer objects, one for each entry that names
 * a team; each entry carries team, loan flag, ut, active flag and a date range. The list overload
 * maps every element through the single-item overload and skips null results. It returns an empty
 * list for null input.
 */
package co.normetec.data.retrofit.mapper.player;

import co.normetec.data.retrofit.model.player.PlayerCareerWeb;
import co.normetec.domain.entities.timeInvariant.PlayerCareer;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class PlayerCareerMapper {

    @Inject
    PlayerCareerMapper() {
    }

    /**
     * An entry without a team, or a null entry, maps to null. Once a team is present, every other
     * field is copied as is, nulls included, with no conversion.
     */
    public PlayerCareer transform(PlayerCareerWeb playerCareerWeb) {
        PlayerCareer playerCareer = null;
        if (playerCareerWeb != null && playerCareerWeb.getTeam() != null) {
            playerCareer = new PlayerCareer();
            playerCareer.setTeam(playerCareerWeb.getTeam());
            playerCareer.setOn_loan(playerCareerWeb.getOnLoan());
            playerCareer.setUt(playerCareerWeb.getUt());
            playerCareer.setActive(playerCareerWeb.getActive());
            playerCareer.setDate_from(playerCareerWeb.getDateFrom());
            playerCareer.setDate_to(playerCareerWeb.getDateTo());
        }
        return playerCareer;
    }

    public List<PlayerCareer> transform(List<PlayerCareerWeb> playerCareerWebs) {
        List<PlayerCareer> playerCareers = new ArrayList<>();
        if (playerCareerWebs != null) {
            for (int i = 0; i < playerCareerWebs.size(); i++) {
                PlayerCareer playerCareer = transform(playerCareerWebs.get(i));
                if (playerCareer != null)
                    playerCareers.add(playerCareer);
            }
        }
        return playerCareers;
    }
}
