package co.normetec.data.retrofit.model.preview;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One entry of the preview's injury and transfer lists (te1_injuries, te1_trans_in, ...): the
 * player's id, name and position and the team the entry belongs to.
 */
public class PreviewPlayerWeb {

    @SerializedName("player")
    @Expose
    private Integer player;
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("position")
    @Expose
    private String position;
    @SerializedName("team")
    @Expose
    private Integer team;

    public Integer getPlayer() {
        return player;
    }

    public String getName() {
        return name;
    }

    public String getPosition() {
        return position;
    }

    public Integer getTeam() {
        return team;
    }
}
