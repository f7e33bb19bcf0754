/*
 * Serializable record that can carry three kinds of data at once. The first is the live count,
 * outs, current batter and pitcher ids and names, and runners as strings. The second is a generic
 * id, name, value and data_type entry tied to a player id. The third is pitcher totals under the
 * names SVB, SV, L, W, HOLD and ERA, along with a Player object and the string ut. Nothing here
 * links these groups or checks which ones are filled; each getter returns whatever was last set,
 * otherwise 0, 0.0f or null.
 */
package co.normetec.domain.entities.timeVariant.matchBaseballRelated;

import co.normetec.domain.entities.timeInvariant.Player;

import java.io.Serializable;

public class MatchCurrentStatusBaseball implements Serializable {
    int outs;
    int strike_count;
    int ball_count;
    int current_batter;
    int current_pitcher;
    /**
     * Runners are Strings here, whereas BaseballStat uses booleans. No conversion happens in this
     * class, so any mapping between the two must decide how each string reads as occupied or
     * empty.
     */
    String runner_on_first;
    String runner_on_second;
    String runner_on_third;

    int id;
    String playerName;
    String name;
    String value;
    int data_type;
    /**
     * player holds an int id while playerData holds a Player object. The two are set
     * independently, so they can disagree unless the caller sets both.
     */
    int player;
    int SVB;
    int SV;
    int L;
    int W;
    int HOLD;
    /**
     * ERA is a float, unlike the String era in MatchStatBaseball, so passing values between them
     * needs an explicit conversion.
     */
    float ERA;

    String ut;

    /**
     * playerData is null until setPlayerData runs. Its Player type comes from the timeInvariant
     * package.
     */
    Player playerData;

    String current_pitcher_name;
    String current_batter_name;

    public Player getPlayerData() {
        return playerData;
    }

    public void setPlayerData(Player playerData) {
        this.playerData = playerData;
    }

    public String getCurrent_batter_name() {
        return current_batter_name;
    }

    public void setCurrent_batter_name(String current_batter_name) {
        this.current_batter_name = current_batter_name;
    }

    public String getCurrent_pitcher_name() {
        return current_pitcher_name;
    }

    public void setCurrent_pitcher_name(String current_pitcher_name) {
        this.current_pitcher_name = current_pitcher_name;
    }

    public int getCurrent_batter() {
        return current_batter;
    }

    public void setCurrent_batter(int current_batter) {
        this.current_batter = current_batter;
    }

    public int getCurrent_pitcher() {
        return current_pitcher;
    }

    public void setCurrent_pitcher(int current_pitcher) {
        this.current_pitcher = current_pitcher;
    }

    public int getOuts() {
        return outs;
    }

    public void setOuts(int outs) {
        this.outs = outs;
    }

    public int getStrike_count() {
        return strike_count;
    }

    public void setStrike_count(int strike_count) {
        this.strike_count = strike_count;
    }

    public int getBall_count() {
        return ball_count;
    }

    public void setBall_count(int ball_count) {
        this.ball_count = ball_count;
    }

    public String getRunner_on_first() {
        return runner_on_first;
    }

    public void setRunner_on_first(String runner_on_first) {
        this.runner_on_first = runner_on_first;
    }

    public String getRunner_on_second() {
        return runner_on_second;
    }

    public void setRunner_on_second(String runner_on_second) {
        this.runner_on_second = runner_on_second;
    }

    public String getRunner_on_third() {
        return runner_on_third;
    }

    public void setRunner_on_third(String runner_on_third) {
        this.runner_on_third = runner_on_third;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getPlayerName() {
        return playerName;
    }

    public void setPlayerName(String playerName) {
        this.playerName = playerName;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public int getData_type() {
        return data_type;
    }

    public void setData_type(int data_type) {
        this.data_type = data_type;
    }

    public int getPlayer() {
        return player;
    }

    public void setPlayer(int player) {
        this.player = player;
    }

    public int getSVB() {
        return SVB;
    }

    public void setSVB(int SVB) {
        this.SVB = SVB;
    }

    public int getSV() {
        return SV;
    }

    public void setSV(int SV) {
        this.SV = SV;
    }

    public int getL() {
        return L;
    }

    /**
     * The parameter is lower-case l, so the assignment needs no this qualifier. The same holds for
     * setW.
     */
    public void setL(int l) {
        L = l;
    }

    public int getW() {
        return W;
    }

    public void setW(int w) {
        W = w;
    }

    public int getHOLD() {
        return HOLD;
    }

    public void setHOLD(int HOLD) {
        this.HOLD = HOLD;
    }

    public float getERA() {
        return ERA;
    }

    public void setERA(float ERA) {
        this.ERA = ERA;
    }

    public String getUt() {
        return ut;
    }

    public void setUt(String ut) {
        this.ut = ut;
    }
}
