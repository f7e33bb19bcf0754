/*
 * Holds one row of basketball box-score values: an int player value, per-category counts such as
 * points, rebounds and assists, made and attempted totals for field goals, three-pointers and free
 * throws, and a name and image URL. Every member is a plain getter or setter, so nothing is
 * calculated or checked here. The made and attempted ints and the fg, threeP and ft strings are
 * stored independently and are not kept in step with each other.
 */
package co.normetec.domain.entities.timeVariant.matchBasketballRelated;

public class MatchStatBasketball {

    /**
     * All counts default to 0 and accept any int, including negatives; nothing checks that a made
     * count stays at or below its attempted count.
     */
    int player, min, pts, reb, off_reb, ast, stl, blk, pf, to, fg_attempted, fg_made, threeP_attempted, threeP_made, ft_attempted, ft_made;

    /**
     * Both strings stay null until set.
     */
    String playerNameLocal, playerImageUrl;

    /**
     * Preformatted made/attempted strings that start as "0/0" and are not built from the ints
     * above: after setFg_made(5) and setFg_attempted(9), getFg() still returns "0/0", and it shows
     * "5/9" only once setFg("5/9") is called, so whoever sets the counts has to set the matching
     * string as well.
     */
    String fg = "0/0", threeP = "0/0", ft = "0/0";

    public int getPlayer() {
        return player;
    }

    public void setPlayer(int player) {
        this.player = player;
    }

    public String getPlayerNameLocal() {
        return playerNameLocal;
    }

    public void setPlayerNameLocal(String playerNameLocal) {
        this.playerNameLocal = playerNameLocal;
    }

    public String getPlayerImageUrl() {
        return playerImageUrl;
    }

    public void setPlayerImageUrl(String playerImageUrl) {
        this.playerImageUrl = playerImageUrl;
    }

    public int getMin() {
        return min;
    }

    public void setMin(int min) {
        this.min = min;
    }

    public int getPts() {
        return pts;
    }

    public void setPts(int pts) {
        this.pts = pts;
    }

    public int getReb() {
        return reb;
    }

    public void setReb(int reb) {
        this.reb = reb;
    }

    public int getOff_reb() {
        return off_reb;
    }

    public void setOff_reb(int off_reb) {
        this.off_reb = off_reb;
    }

    public int getAst() {
        return ast;
    }

    public void setAst(int ast) {
        this.ast = ast;
    }

    public int getStl() {
        return stl;
    }

    public void setStl(int stl) {
        this.stl = stl;
    }

    public int getBlk() {
        return blk;
    }

    public void setBlk(int blk) {
        this.blk = blk;
    }

    public int getPf() {
        return pf;
    }

    public void setPf(int pf) {
        this.pf = pf;
    }

    public int getTo() {
        return to;
    }

    public void setTo(int to) {
        this.to = to;
    }

    public String getFg() {
        return fg;
    }

    public void setFg(String fg) {
        this.fg = fg;
    }

    public String getThreeP() {
        return threeP;
    }

    public void setThreeP(String threeP) {
        this.threeP = threeP;
    }

    public String getFt() {
        return ft;
    }

    public void setFt(String ft) {
        this.ft = ft;
    }

    public int getFg_attempted() {
        return fg_attempted;
    }

    public void setFg_attempted(int fg_attempted) {
        this.fg_attempted = fg_attempted;
    }

    public int getFg_made() {
        return fg_made;
    }

    public void setFg_made(int fg_made) {
        this.fg_made = fg_made;
    }

    public int getThreeP_attempted() {
        return threeP_attempted;
    }

    public void setThreeP_attempted(int threeP_attempted) {
        this.threeP_attempted = threeP_attempted;
    }

    public int getThreeP_made() {
        return threeP_made;
    }

    public void setThreeP_made(int threeP_made) {
        this.threeP_made = threeP_made;
    }

    public int getFt_attempted() {
        return ft_attempted;
    }

    public void setFt_attempted(int ft_attempted) {
        this.ft_attempted = ft_attempted;
    }

    public int getFt_made() {
        return ft_made;
    }

    public void setFt_made(int ft_made) {
        this.ft_made = ft_made;
    }
}
