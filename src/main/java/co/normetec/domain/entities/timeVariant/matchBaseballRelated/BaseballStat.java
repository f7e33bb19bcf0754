/*
 * Holds a mutable snapshot of a baseball at-bat. It keeps the ball and strike counts, outs, the
 * current batter and pitcher as int ids with names in three variants, and a boolean for each of
 * the three bases. Every setter stores its argument unchanged and every getter returns the last
 * stored value, with no validation, so setOuts(5) or setBallCount(-1) is kept as given. Unlike the
 * other classes in this package, it does not implement Serializable.
 */
package co.normetec.domain.entities.timeVariant.matchBaseballRelated;

public class BaseballStat {
    /**
     * Fields are package-private with no initializer, so a new instance reads 0 for each count and
     * id until a setter runs. Other classes in this package can also read or write them without
     * going through the accessors.
     */
    int ballCount;
    int strikeCount;
    int currentBatter;
    int currentPitcher;

    /**
     * Each name field starts as null. The Th and Ko variants are independent, so setting
     * currentBatterName leaves the other two untouched.
     */
    String currentBatterName;
    String currentBatterNameTh;
    String currentBatterNameKo;
    String currentPitcherName;
    String currentPitcherNameTh;
    String currentPitcherNameKo;
    int outs;
    /**
     * Runner flags default to false, so a fresh instance reports empty bases.
     */
    boolean runnerOnFirst;
    boolean runnerOnSecond;
    boolean runnerOnThird;

    public int getBallCount() {
        return ballCount;
    }

    public void setBallCount(int ballCount) {
        this.ballCount = ballCount;
    }

    public int getStrikeCount() {
        return strikeCount;
    }

    public void setStrikeCount(int strikeCount) {
        this.strikeCount = strikeCount;
    }

    public int getCurrentBatter() {
        return currentBatter;
    }

    public void setCurrentBatter(int currentBatter) {
        this.currentBatter = currentBatter;
    }

    public int getCurrentPitcher() {
        return currentPitcher;
    }

    public void setCurrentPitcher(int currentPitcher) {
        this.currentPitcher = currentPitcher;
    }

    public String getCurrentBatterName() {
        return currentBatterName;
    }

    public void setCurrentBatterName(String currentBatterName) {
        this.currentBatterName = currentBatterName;
    }

    public String getCurrentBatterNameTh() {
        return currentBatterNameTh;
    }

    public void setCurrentBatterNameTh(String currentBatterNameTh) {
        this.currentBatterNameTh = currentBatterNameTh;
    }

    public String getCurrentBatterNameKo() {
        return currentBatterNameKo;
    }

    public void setCurrentBatterNameKo(String currentBatterNameKo) {
        this.currentBatterNameKo = currentBatterNameKo;
    }

    public String getCurrentPitcherName() {
        return currentPitcherName;
    }

    public void setCurrentPitcherName(String currentPitcherName) {
        this.currentPitcherName = currentPitcherName;
    }

    public String getCurrentPitcherNameTh() {
        return currentPitcherNameTh;
    }

    public void setCurrentPitcherNameTh(String currentPitcherNameTh) {
        this.currentPitcherNameTh = currentPitcherNameTh;
    }

    public String getCurrentPitcherNameKo() {
        return currentPitcherNameKo;
    }

    public void setCurrentPitcherNameKo(String currentPitcherNameKo) {
        this.currentPitcherNameKo = currentPitcherNameKo;
    }

    public int getOuts() {
        return outs;
    }

    public void setOuts(int outs) {
        this.outs = outs;
    }

    public boolean isRunnerOnFirst() {
        return runnerOnFirst;
    }

    public void setRunnerOnFirst(boolean runnerOnFirst) {
        this.runnerOnFirst = runnerOnFirst;
    }

    public boolean isRunnerOnSecond() {
        return runnerOnSecond;
    }

    public void setRunnerOnSecond(boolean runnerOnSecond) {
        this.runnerOnSecond = runnerOnSecond;
    }

    public boolean isRunnerOnThird() {
        return runnerOnThird;
    }

    public void setRunnerOnThird(boolean runnerOnThird) {
        this.runnerOnThird = runnerOnThird;
    }
}
