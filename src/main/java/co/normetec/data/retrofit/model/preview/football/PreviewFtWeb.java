/*
 * Serves as the top-level container for the decoded JSON. Gson fills the fixture object and each
 * list from the keys named in the SerializedName annotations. It builds PreviewFtFixtureWeb,
 * PreviewFtTeamStatWeb, PreviewFtKeyPlWeb and PreviewFtTopPlWeb instances from the nested objects,
 * and PreviewPlayerWeb elements for the six player lists. The getters return the same instances
 * stored here, so changes made through a returned list show in this object.
 */
package co.normetec.data.retrofit.model.preview.football;

import co.normetec.data.retrofit.model.preview.PreviewPlayerWeb;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PreviewFtWeb {

    /**
     * A single object, not a list; if the JSON sends an array under fixture, Gson rejects the
     * decode.
     */
    @SerializedName("fixture")
    @Expose
    private PreviewFtFixtureWeb previewFtFixtureWeb;
    /**
     * Stays null, not empty, when team_stat is missing or JSON null, so callers must check before
     * iterating; the same holds for every list below.
     */
    @SerializedName("team_stat")
    @Expose
    private List<PreviewFtTeamStatWeb> previewFtTeamStatWeb = null;
    @SerializedName("key_pl")
    @Expose
    private List<PreviewFtKeyPlWeb> previewFtKeyPlWeb = null;
    /**
     * The six player lists share one element type and are told apart only by their JSON key, so
     * swapping two SerializedName values would silently swap their contents.
     */
    @SerializedName("te1_injuries")
    @Expose
    private List<PreviewPlayerWeb> te1Injuries = null;
    @SerializedName("te2_injuries")
    @Expose
    private List<PreviewPlayerWeb> te2Injuries = null;
    @SerializedName("te1_trans_in")
    @Expose
    private List<PreviewPlayerWeb> te1TransferIn = null;
    @SerializedName("te2_trans_in")
    @Expose
    private List<PreviewPlayerWeb> te2TransferIn = null;
    @SerializedName("te1_trans_out")
    @Expose
    private List<PreviewPlayerWeb> te1TransferOut = null;
    @SerializedName("te2_trans_out")
    @Expose
    private List<PreviewPlayerWeb> te2TransferOut = null;
    @SerializedName("top_pl")
    @Expose
    private List<PreviewFtTopPlWeb> previewFtTopPlWeb = null;

    public List<PreviewPlayerWeb> getTe1Injuries() {
        return te1Injuries;
    }

    public void setTe1Injuries(List<PreviewPlayerWeb> te1Injuries) {
        this.te1Injuries = te1Injuries;
    }

    public PreviewFtFixtureWeb getPreviewFtFixtureWeb() {
        return previewFtFixtureWeb;
    }

    public void setPreviewFtFixtureWeb(PreviewFtFixtureWeb previewFtFixtureWeb) {
        this.previewFtFixtureWeb = previewFtFixtureWeb;
    }

    public List<PreviewFtTeamStatWeb> getPreviewFtTeamStatWeb() {
        return previewFtTeamStatWeb;
    }

    public void setPreviewFtTeamStatWeb(List<PreviewFtTeamStatWeb> previewFtTeamStatWeb) {
        this.previewFtTeamStatWeb = previewFtTeamStatWeb;
    }

    public List<PreviewFtKeyPlWeb> getPreviewFtKeyPlWeb() {
        return previewFtKeyPlWeb;
    }

    public void setPreviewFtKeyPlWeb(List<PreviewFtKeyPlWeb> previewFtKeyPlWeb) {
        this.previewFtKeyPlWeb = previewFtKeyPlWeb;
    }

    public List<PreviewPlayerWeb> getTe2Injuries() {
        return te2Injuries;
    }

    public void setTe2Injuries(List<PreviewPlayerWeb> te2Injuries) {
        this.te2Injuries = te2Injuries;
    }

    public List<PreviewPlayerWeb> getTe1TransferIn() {
        return te1TransferIn;
    }

    public void setTe1TransferIn(List<PreviewPlayerWeb> te1TransferIn) {
        this.te1TransferIn = te1TransferIn;
    }

    public List<PreviewPlayerWeb> getTe2TransferIn() {
        return te2TransferIn;
    }

    public void setTe2TransferIn(List<PreviewPlayerWeb> te2TransferIn) {
        this.te2TransferIn = te2TransferIn;
    }

    public List<PreviewPlayerWeb> getTe1TransferOut() {
        return te1TransferOut;
    }

    public void setTe1TransferOut(List<PreviewPlayerWeb> te1TransferOut) {
        this.te1TransferOut = te1TransferOut;
    }

    public List<PreviewPlayerWeb> getTe2TransferOut() {
        return te2TransferOut;
    }

    public void setTe2TransferOut(List<PreviewPlayerWeb> te2TransferOut) {
        this.te2TransferOut = te2TransferOut;
    }

    public List<PreviewFtTopPlWeb> getPreviewFtTopPlWeb() {
        return previewFtTopPlWeb;
    }

    /**
     * Stores the given reference as is; passing null gives the same state as a response that
     * lacked top_pl.
     */
    public void setPreviewFtTopPlWeb(List<PreviewFtTopPlWeb> previewFtTopPlWeb) {
        this.previewFtTopPlWeb = previewFtTopPlWeb;
    }
}
