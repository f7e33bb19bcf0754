/*
 * Holds two key players, their team names, roundType and sport for one player-image row; the
 * constructor stores each argument unchanged and the getters return it.
 */
package co.normetec.swips.normetecContents;

import co.normetec.domain.entities.preview.PreviewFtKeyPl;

public class KeyPlImgRvData {
    /**
     * Either player may be passed as null; this class stores it without checking.
     */
    PreviewFtKeyPl leftPlayer;
    PreviewFtKeyPl rightPlayer;

    String leftTeamName;
    String rightTeamName;

    /**
     * roundType and sport are stored as given and not interpreted here.
     */
    int roundType;
    int sport;

    public KeyPlImgRvData(PreviewFtKeyPl leftPlayer, PreviewFtKeyPl rightPlayer, String leftTeamName, String rightTeamName, int roundType, int sport) {
        this.leftPlayer = leftPlayer;
        this.rightPlayer = rightPlayer;

        this.leftTeamName = leftTeamName;
        this.rightTeamName = rightTeamName;
        this.roundType = roundType;
        this.sport = sport;
    }

    public PreviewFtKeyPl getLeftPlayer() {
        return leftPlayer;
    }

    public PreviewFtKeyPl getRightPlayer() {
        return rightPlayer;
    }

    public String getLeftTeamName() {
        return leftTeamName;
    }

    public String getRightTeamName() {
        return rightTeamName;
    }

    public int getRoundType() {
        return roundType;
    }

    public int getSport() {
        return sport;
    }
}
