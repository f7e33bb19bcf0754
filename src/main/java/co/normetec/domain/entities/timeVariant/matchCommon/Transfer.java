/*
 * Holds one player transfer as a time-varying item: the player, the team they leave and the team
 * they join, a loan value, contract and fee details, and display extras such as image links with
 * cache levels, league categories and name flags. The single constructor fills the core fields
 * from a MaContent only when its c_type is exactly "transfer". Any other or null type leaves every
 * field at its default: null for wrappers and strings, 0 or false for primitives. The constructor
 * sets none of the display extras, so they must be filled afterwards through setters, and
 * instances are then grouped in TransferList.
 */
package co.normetec.domain.entities.timeVariant.matchCommon;

import co.normetec.domain.entities.timeVariant.VaryingInfo;

public class Transfer extends VaryingInfo {

    private String from_team_name;
    private String player_name;
    private String to_team_name;
    /**
     * is_loan is an Integer, so it stays null when the content has no value or the constructor
     * skips the copy; unboxing it to int without a null check throws NullPointerException.
     */
    private Integer is_loan;
    private String ut;

    /**
     * landing has no access modifier, so code in the same package can read and write it directly
     * as well as through isLanding and setLanding.
     */
    boolean landing;

    /**
     * Team and player ids are wrapper Integers copied straight from the content, so null here
     * means the content carried no id.
     */
    private Integer from_team_id;
    private Integer to_team_id;
    private Integer player_id;

    /**
     * Each image link pairs with an int cache level. The constructor sets neither, so links stay
     * null and levels stay 0 until a setter runs.
     */
    private String from_team_image_link;
    private int from_team_image_cache_level;
    private String to_team_image_link;
    private int to_team_image_cache_level;
    private String player_image_link;
    private int player_image_cache_level;


    private int sport;

    private String player_mid_name;
    private boolean useFullName;

    /**
     * League categories are ints set only through setters, so an unset category reads as 0.
     */
    private int from_team_league_category;
    private int to_team_league_category;
    private int player_league_category;

    private String source;
    private String position;
    private String type;
    private Integer id;

    /**
     * The contract and fee fields are package-private, unlike most other fields, so same-package
     * code can change them without the setters.
     */
    String contract_dt;
    String contract_info;
    /**
     * fee is a Long wrapper, and its currency and description sit in fee_currency and fee_info;
     * the constructor copies all three together, so a null fee can come with non-null text.
     */
    Long fee;
    String fee_info;
    String fee_currency;

    public String getFrom_team_name() {
        return from_team_name;
    }

    public void setFrom_team_name(String from_team_name) {
        this.from_team_name = from_team_name;
    }

    public String getPlayer_name() {
        return player_name;
    }

    public void setPlayer_name(String player_name) {
        this.player_name = player_name;
    }

    public String getTo_team_name() {
        return to_team_name;
    }

    public void setTo_team_name(String to_team_name) {
        this.to_team_name = to_team_name;
    }

    public Integer getIs_loan() {
        return is_loan;
    }

    public void setIs_loan(Integer is_loan) {
        this.is_loan = is_loan;
    }

    public String getUt() {
        return ut;
    }

    public void setUt(String ut) {
        this.ut = ut;
    }

    public Integer getFrom_team_id() {
        return from_team_id;
    }

    public void setFrom_team_id(Integer from_team_id) {
        this.from_team_id = from_team_id;
    }

    public Integer getTo_team_id() {
        return to_team_id;
    }

    public void setTo_team_id(Integer to_team_id) {
        this.to_team_id = to_team_id;
    }

    public Integer getPlayer_id() {
        return player_id;
    }

    public void setPlayer_id(Integer player_id) {
        this.player_id = player_id;
    }

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public String getPosition() {
        return position;
    }

    public void setPosition(String position) {
        this.position = position;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getFrom_team_image_link() {
        return from_team_image_link;
    }

    public void setFrom_team_image_link(String from_team_image_link) {
        this.from_team_image_link = from_team_image_link;
    }

    public String getTo_team_image_link() {
        return to_team_image_link;
    }

    public void setTo_team_image_link(String to_team_image_link) {
        this.to_team_image_link = to_team_image_link;
    }

    public String getPlayer_image_link() {
        return player_image_link;
    }

    public void setPlayer_image_link(String player_image_link) {
        this.player_image_link = player_image_link;
    }

    public boolean isLanding() {
        return landing;
    }

    public void setLanding(boolean landing) {
        this.landing = landing;
    }

    public int getFrom_team_image_cache_level() {
        return from_team_image_cache_level;
    }

    public void setFrom_team_image_cache_level(int from_team_image_cache_level) {
        this.from_team_image_cache_level = from_team_image_cache_level;
    }

    public int getTo_team_image_cache_level() {
        return to_team_image_cache_level;
    }

    public void setTo_team_image_cache_level(int to_team_image_cache_level) {
        this.to_team_image_cache_level = to_team_image_cache_level;
    }

    public int getPlayer_image_cache_level() {
        return player_image_cache_level;
    }

    public void setPlayer_image_cache_level(int player_image_cache_level) {
        this.player_image_cache_level = player_image_cache_level;
    }

    public int getSport() {
        return sport;
    }

    public void setSport(int sport) {
        this.sport = sport;
    }

    public String getPlayer_mid_name() {
        return player_mid_name;
    }

    public void setPlayer_mid_name(String player_mid_name) {
        this.player_mid_name = player_mid_name;
    }

    public boolean isUseFullName() {
        return useFullName;
    }

    public void setUseFullName(boolean useFullName) {
        this.useFullName = useFullName;
    }

    public int getFrom_team_league_category() {
        return from_team_league_category;
    }

    public void setFrom_team_league_category(int from_team_league_category) {
        this.from_team_league_category = from_team_league_category;
    }

    public int getTo_team_league_category() {
        return to_team_league_category;
    }

    public void setTo_team_league_category(int to_team_league_category) {
        this.to_team_league_category = to_team_league_category;
    }

    public int getPlayer_league_category() {
        return player_league_category;
    }

    public void setPlayer_league_category(int player_league_category) {
        this.player_league_category = player_league_category;
    }

    public String getContract_dt() {
        return contract_dt;
    }

    public void setContract_dt(String contract_dt) {
        this.contract_dt = contract_dt;
    }

    public String getContract_info() {
        return contract_info;
    }

    public void setContract_info(String contract_info) {
        this.contract_info = contract_info;
    }

    public Long getFee() {
        return fee;
    }

    public void setFee(Long fee) {
        this.fee = fee;
    }

    public String getFee_info() {
        return fee_info;
    }

    public void setFee_info(String fee_info) {
        this.fee_info = fee_info;
    }

    public String getFee_currency() {
        return fee_currency;
    }

    public void setFee_currency(String fee_currency) {
        this.fee_currency = fee_currency;
    }

    /**
     * A null maContent throws NullPointerException on the first getter call. A content whose
     * c_type is "video" yields a Transfer whose id, names and fee all stay null.
     */
    public Transfer(MaContent maContent) {
        // The null test runs before equals, so a missing type gives an empty Transfer instead of
        // an exception. The match is case-sensitive: "Transfer" with a capital letter is rejected.
        if (maContent.getC_type() != null && maContent.getC_type().equals("transfer")) {
            setId(maContent.getId());
            setCreate_tmp(maContent.getCreate_tmp());
            // ut gets the same create_tmp value as the inherited creation field, so after
            // construction both hold the content's creation time.
            setUt(maContent.getCreate_tmp());
            setSource(maContent.getSource());
            setFrom_team_id(maContent.getFrom_team_id());
            setFrom_team_name(maContent.getFrom_team_name());
            setTo_team_id(maContent.getTo_team_id());
            setTo_team_name(maContent.getTo_team_name());
            setPlayer_id(maContent.getPlayer_id());
            setPlayer_name(maContent.getPlayer_name());
            setPosition(maContent.getPosition());
            setIs_loan(maContent.getIs_loan());
            setType(maContent.getType());
            setContract_dt(maContent.getContract_dt());
            setContract_info(maContent.getContract_info());
            setFee(maContent.getFee());
            setFee_currency(maContent.getFee_currency());
            setFee_info(maContent.getFee_info());
        }
    }
}
