/*
 * Maps a player's per-season statistics from the web model into the domain PersonalSeasonStat,
 * holding general, basketball and baseball figures in one entity. The list overload runs each
 * element through the single-item overload and keeps only non-null results, so a record without a
 * usable player id never reaches the caller. Count-like fields are copied only when present. The
 * decimal figures are always passed through MapperHelper.convertDoubleToFloat to turn the web
 * doubles into the entity's floats.
 */
package co.normetec.data.retrofit.mapper.player;

import co.normetec.data.retrofit.mapper.MapperHelper;
import co.normetec.data.retrofit.model.player.PersonalSeasonStatWeb;
import co.normetec.domain.entities.timeVariant.nonMatch.PersonalSeasonStat;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class PersonalSeasonStatMapper {

    @Inject
    PersonalSeasonStatMapper() {
    }

    /**
     * Returns null unless the record has a non-zero player id. A missing player or player 0 yields
     * null, while player 123 yields an entity for player 123. The argument itself must be non-null
     * because getPlayer is called on it without a check.
     */
    public PersonalSeasonStat transform(PersonalSeasonStatWeb personalSeasonStatWeb) {
        PersonalSeasonStat personalSeasonStat = null;
        if (personalSeasonStatWeb.getPlayer() != null && personalSeasonStatWeb.getPlayer().intValue() != 0) {
            personalSeasonStat = new PersonalSeasonStat();

            personalSeasonStat.setPlayer(personalSeasonStatWeb.getPlayer());
            // Each guarded copy below leaves the entity's field at its default when the web value
            // is null, so an absent statistic does not replace that default.
            if (personalSeasonStatWeb.getTeam() != null)
                personalSeasonStat.setTeam(personalSeasonStatWeb.getTeam());
            if (personalSeasonStatWeb.getLeague() != null)
                personalSeasonStat.setLeague(personalSeasonStatWeb.getLeague());
            if (personalSeasonStatWeb.getMin() != null)
                personalSeasonStat.setMin(personalSeasonStatWeb.getMin());
            if (personalSeasonStatWeb.getSeason() != null)
                personalSeasonStat.setSeason(personalSeasonStatWeb.getSeason());
            if (personalSeasonStatWeb.getGP() != null)
                personalSeasonStat.setGP(personalSeasonStatWeb.getGP());
            if (personalSeasonStatWeb.getRank() != null)
                personalSeasonStat.setRank(personalSeasonStatWeb.getRank());

            if (personalSeasonStatWeb.getPlayed() != null)
                personalSeasonStat.setPlayed(personalSeasonStatWeb.getPlayed());
            if (personalSeasonStatWeb.getPlayedlineup() != null)
                personalSeasonStat.setPlayedlineup(personalSeasonStatWeb.getPlayedlineup());
            if (personalSeasonStatWeb.getGoals() != null)
                personalSeasonStat.setGoals(personalSeasonStatWeb.getGoals());
            if (personalSeasonStatWeb.getAssists() != null)
                personalSeasonStat.setAssists(personalSeasonStatWeb.getAssists());
            if (personalSeasonStatWeb.getYcards() != null)
                personalSeasonStat.setYcards(personalSeasonStatWeb.getYcards());
            if (personalSeasonStatWeb.getCleansheets() != null)
                personalSeasonStat.setCleansheets(personalSeasonStatWeb.getCleansheets());
            if (personalSeasonStatWeb.getConceded() != null)
                personalSeasonStat.setConceded(personalSeasonStatWeb.getConceded());

            if (personalSeasonStatWeb.getSEC() != null)
                personalSeasonStat.setSEC(personalSeasonStatWeb.getSEC());

            // For Basketball below:

            personalSeasonStat.setAPG(MapperHelper.convertDoubleToFloat(personalSeasonStatWeb.getAPG()));
            // These averages and percentages are converted without a null guard, so a null web
            // value is handed to convertDoubleToFloat rather than skipped. What the entity then
            // receives is decided by that helper.
            personalSeasonStat.setBPG(MapperHelper.convertDoubleToFloat(personalSeasonStatWeb.getBPG()));
            personalSeasonStat.setPPG(MapperHelper.convertDoubleToFloat(personalSeasonStatWeb.getPPG()));
            personalSeasonStat.setRPG(MapperHelper.convertDoubleToFloat(personalSeasonStatWeb.getRPG()));
            personalSeasonStat.setSPG(MapperHelper.convertDoubleToFloat(personalSeasonStatWeb.getSPG()));
            personalSeasonStat.setFGPCT(MapperHelper.convertDoubleToFloat(personalSeasonStatWeb.getFGPCT()));
            personalSeasonStat.setFTPCT(MapperHelper.convertDoubleToFloat(personalSeasonStatWeb.getFTPCT()));
            personalSeasonStat.setTHREEPPCT(MapperHelper.convertDoubleToFloat(personalSeasonStatWeb.getTHREEPPCT()));

            // TO and PF go back to the copy-only-if-present pattern used for the other counts.
            if (personalSeasonStatWeb.getTO() != null)
                personalSeasonStat.setTO(personalSeasonStatWeb.getTO());
            if (personalSeasonStatWeb.getPF() != null)
                personalSeasonStat.setPF(personalSeasonStatWeb.getPF());

            // For Baseball_mlb below:

            if (personalSeasonStatWeb.getBB() != null)
                personalSeasonStat.setBB(personalSeasonStatWeb.getBB());
            // The baseball counts from BB down to HOLD all use the same null guard before copying.
            if (personalSeasonStatWeb.getHR() != null)
                personalSeasonStat.setHR(personalSeasonStatWeb.getHR());
            if (personalSeasonStatWeb.getH() != null)
                personalSeasonStat.setH(personalSeasonStatWeb.getH());
            if (personalSeasonStatWeb.getR() != null)
                personalSeasonStat.setR(personalSeasonStatWeb.getR());
            if (personalSeasonStatWeb.getSO() != null)
                personalSeasonStat.setSO(personalSeasonStatWeb.getSO());
            if (personalSeasonStatWeb.getGS() != null)
                personalSeasonStat.setGS(personalSeasonStatWeb.getGS());
            if (personalSeasonStatWeb.getOUTS() != null)
                personalSeasonStat.setOUTS(personalSeasonStatWeb.getOUTS());
            if (personalSeasonStatWeb.getER() != null)
                personalSeasonStat.setER(personalSeasonStatWeb.getER());
            if (personalSeasonStatWeb.getSVB() != null)
                personalSeasonStat.setSVB(personalSeasonStatWeb.getSVB());
            if (personalSeasonStatWeb.getSV() != null)
                personalSeasonStat.setSV(personalSeasonStatWeb.getSV());
            if (personalSeasonStatWeb.getL() != null)
                personalSeasonStat.setL(personalSeasonStatWeb.getL());
            if (personalSeasonStatWeb.getW() != null)
                personalSeasonStat.setW(personalSeasonStatWeb.getW());
            if (personalSeasonStatWeb.getHOLD() != null)
                personalSeasonStat.setHOLD(personalSeasonStatWeb.getHOLD());

            // ERA, WHIP and SLG are converted the same way as the basketball decimals, again with
            // no null guard in this mapper.
            personalSeasonStat.setERA(MapperHelper.convertDoubleToFloat(personalSeasonStatWeb.getERA()));
            personalSeasonStat.setWHIP(MapperHelper.convertDoubleToFloat(personalSeasonStatWeb.getWHIP()));
            personalSeasonStat.setSLG(MapperHelper.convertDoubleToFloat(personalSeasonStatWeb.getSLG()));

            if (personalSeasonStatWeb.getAB() != null)
                personalSeasonStat.setAB(personalSeasonStatWeb.getAB());

            personalSeasonStat.setOPS(MapperHelper.convertDoubleToFloat(personalSeasonStatWeb.getOPS()));

            if (personalSeasonStatWeb.getRBI() != null)
                personalSeasonStat.setRBI(personalSeasonStatWeb.getRBI());
            if (personalSeasonStatWeb.getSB() != null)
                personalSeasonStat.setSB(personalSeasonStatWeb.getSB());

            // AVG and OBP, like OPS above, go through convertDoubleToFloat unconditionally.
            personalSeasonStat.setAVG(MapperHelper.convertDoubleToFloat(personalSeasonStatWeb.getAVG()));
            personalSeasonStat.setOBP(MapperHelper.convertDoubleToFloat(personalSeasonStatWeb.getOBP()));
        }

        return personalSeasonStat;
    }

    /**
     * A null list gives an empty list. Each element must be non-null, because the single-item
     * overload dereferences it. Elements whose player is missing or 0 are dropped, so inputs with
     * players 5, 0 and 7 yield two entities.
     */
    public List<PersonalSeasonStat> transform(List<PersonalSeasonStatWeb> personalSeasonStatWebs) {
        List<PersonalSeasonStat> personalSeasonStats = new ArrayList<>();
        if (personalSeasonStatWebs != null) {
            for (int i = 0; i < personalSeasonStatWebs.size(); i++) {
                PersonalSeasonStat personalSeasonStat = transform(personalSeasonStatWebs.get(i));
                if (personalSeasonStat != null)
                    personalSeasonStats.add(personalSeasonStat);
            }
        }

        return personalSeasonStats;
    }
}
