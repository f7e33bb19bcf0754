/*
 * Wraps the JSON object whose "players" array Gson turns into a list of PlayerWeb; a missing key
 * leaves the list null, while an empty array gives an empty list.
 */
package co.normetec.data.retrofit.model.player;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ListPlayerWeb {

    @SerializedName("players")
    @Expose
    List<PlayerWeb> players;

    /**
     * No args constructor for use in serialization
     */
    public ListPlayerWeb() {
    }

    public List<PlayerWeb> getPlayers() {
        return players;
    }

    public void setPlayers(List<PlayerWeb> players) {
        this.players = players;
    }

}
