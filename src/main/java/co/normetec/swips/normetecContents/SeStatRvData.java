/*
 * Holds both teams' preview statistics for one row, together with the theme type the row is drawn
 * with. Values are stored exactly as passed, including null, and are only read back through the
 * getters, so any null handling falls to whoever reads them.
 */
package co.normetec.swips.normetecContents;

import co.normetec.domain.entities.preview.PreviewFtTeamStat;

public class SeStatRvData {

    PreviewFtTeamStat team1PreviewFtTeamStat;
    PreviewFtTeamStat team2PreviewFtTeamStat;
    int themeType;

    public SeStatRvData(PreviewFtTeamStat team1PreviewFtTeamStat, PreviewFtTeamStat team2PreviewFtTeamStat, int themeType){
        this.team1PreviewFtTeamStat = team1PreviewFtTeamStat;
        this.team2PreviewFtTeamStat = team2PreviewFtTeamStat;
        this.themeType = themeType;
    }

    public PreviewFtTeamStat getTeam1PreviewFtTeamStat() {
        return team1PreviewFtTeamStat;
    }

    public PreviewFtTeamStat getTeam2PreviewFtTeamStat() {
        return team2PreviewFtTeamStat;
    }

    public int getThemeType() {
        return themeType;
    }
}
