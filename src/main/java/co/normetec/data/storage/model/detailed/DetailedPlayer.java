/*
 * Groups one player with that player's career entries and per-season statistics. The Gson
 * annotations map the JSON keys player, career and stats onto these fields, and only annotated
 * fields take part when Gson is set to honour Expose.
 */
package co.normetec.data.storage.model.detailed;

import co.normetec.data.retrofit.model.player.PersonalSeasonStatWeb;
import co.normetec.data.retrofit.model.player.PlayerCareerWeb;
import co.normetec.data.retrofit.model.player.PlayerWeb;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class DetailedPlayer {
    @SerializedName("player")
    @Expose
    private PlayerWeb player;
    /**
     * Career and stats start as null, not as empty lists, and stay null when the JSON omits their
     * keys. Callers must check for null before iterating.
     */
    @SerializedName("career")
    @Expose
    private List<PlayerCareerWeb> career = null;
    @SerializedName("stats")
    @Expose
    private List<PersonalSeasonStatWeb> stats = null;

    public List<PlayerCareerWeb> getCareer() {
        return career;
    }

    public void setCareer(List<PlayerCareerWeb> career) {
        this.career = career;
    }

    public PlayerWeb getPlayer() {
        return player;
    }

    public void setPlayer(PlayerWeb player) {
        this.player = player;
    }

    public List<PersonalSeasonStatWeb> getStats() {
        return stats;
    }

    public void setStats(List<PersonalSeasonStatWeb> stats) {
        this.stats = stats;
    }
}
