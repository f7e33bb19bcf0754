/*
 * Holds one in-match event: a match id, a type code, time and plus_time, two numeric info values
 * with their names, a goal type and two side flags. compareTo orders events by time first and
 * plus_time second, so sorting a list of them gives a timeline.
 */
package co.normetec.domain.entities.timeVariant.matchCommon;

import java.io.Serializable;

public class MatchContent implements Comparable<MatchContent>, Serializable {

    /**
     * Codes meant for goalType; setGoalType does not check its argument against them, so any int
     * can be stored.
     */
    public static final int GOAL_TYPE_INVALID =0;
    public static final int GOAL_TYPE_NORMAL =1;
    public static final int GOAL_TYPE_PK =2;
    public static final int GOAL_TYPE_OG =3;

    int match_id;
    int type, time, plus_time;
    int info1, info2;
    int id, goalType;
    String create_tmp, info1_name, info2_name;
    boolean homeStat, neutralStatus;

    public boolean isHomeStat() {
        return homeStat;
    }

    public void setHomeStat(boolean homeStat) {
        this.homeStat = homeStat;
    }

    public boolean isNeutralStatus() {
        return neutralStatus;
    }

    public void setNeutralStatus(boolean neutralStatus) {
        this.neutralStatus = neutralStatus;
    }

    /**
     * Builds the key time*100 + plus_time for each side: time 45 with plus 2 gives 4502, after 45
     * with no plus (4500) and before 46 (4600). This holds only while plus_time stays below 100.
     * Equal keys compare as 0, so a stable sort keeps their prior order.
     */
    @Override
    public int compareTo(MatchContent another) {
        Integer thisStartTime, anotherStartTime;
        thisStartTime = getTime() * 100;
        anotherStartTime = another.getTime() * 100;

        // A negative plus_time is ignored rather than subtracted, so -1 and 0 give the same key.
        if(plus_time > 0){
            thisStartTime += getPlus_time();
        }
        if(another.getPlus_time() > 0){
            anotherStartTime += another.getPlus_time();
        }

        return thisStartTime.compareTo(anotherStartTime);
    }


    //getters and setters
    public int getMatch_id() {
        return match_id;
    }

    public void setMatch_id(int match_id) {
        this.match_id = match_id;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getTime() {
        return time;
    }

    public void setTime(int time) {
        this.time = time;
    }

    public int getPlus_time() {
        return plus_time;
    }

    public void setPlus_time(int plus_time) {
        this.plus_time = plus_time;
    }

    public int getInfo1() {
        return info1;
    }

    public void setInfo1(int info1) {
        this.info1 = info1;
    }

    public int getInfo2() {
        return info2;
    }

    public void setInfo2(int info2) {
        this.info2 = info2;
    }

    public String getCreate_tmp() {
        return create_tmp;
    }

    public void setCreate_tmp(String create_tmp) {
        this.create_tmp = create_tmp;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getInfo1_name() {
        return info1_name;
    }

    public void setInfo1_name(String info1_name) {
        this.info1_name = info1_name;
    }

    public String getInfo2_name() {
        return info2_name;
    }

    public void setInfo2_name(String info2_name) {
        this.info2_name = info2_name;
    }

    public int getGoalType() {
        return goalType;
    }

    public void setGoalType(int goalType) {
        this.goalType = goalType;
    }

}
