/*
 * Holds one received board post as a mutable record: scalar post fields on the outer class, plus
 * three separately stored attachments of the nested types BoardMatch, BoardTransfer and BoardNews.
 * Every member is a plain getter or setter with no checks, conversions or derived values, so a
 * value comes back out exactly as it was put in. The three attachment fields start null, and
 * nothing ties them to each other or to the outer fields, so a reader has to test each one for
 * null before using it.
 */
package co.normetec.domain.entities.timeVariant.matchCommon;

import co.normetec.domain.entities.timeVariant.VaryingInfo;

/**
 * No constructor is declared, so the implicit no-arg constructor is used and each field keeps its
 * default until set: null for the outer String fields, 0 for the ints and true for showMargin.
 * Because it extends VaryingInfo, an instance can sit in a List<VaryingInfo> such as the one Feed2
 * carries.
 */
public class BoardPostReceived extends VaryingInfo
{
    /**
     * edit_time and create_time are raw Strings that are never parsed or format-checked here, so
     * any text, including null, is stored as given.
     */
    private String edit_time;
    /**
     * Separate from the reply_count fields inside BoardMatch, BoardTransfer and BoardNews; setting
     * one never updates the others.
     */
    private int reply_count;
    private String create_time;
    /**
     * type (a String) and typeInInt (an int) are independent fields; setting one leaves the other
     * unchanged, so code that reads both has to set both.
     */
    private String type;
    private int id;
    private int account_id;
    /**
     * Kept as an int, so values other than 0 and 1 are stored unchanged.
     */
    private int is_liked;
    /**
     * img_width and img_height are unchecked: zero or negative sizes are stored as given, and a
     * new post holds 0 for both.
     */
    private int img_width;
    private int img_height;
    private String img_ext;
    private String upload_img;
    private String user_name;
    private String text;
    private int orientation;
    private int lineCount;
    private int participant;
    /**
     * beg and end are set independently, and nothing checks that beg is at most end.
     */
    private int beg;
    private int end;
    /**
     * participantImgCacheLevel and participantImgUrl are stored separately; changing the URL does
     * not reset the level.
     */
    private int participantImgCacheLevel;
    private String participantImgUrl;
    private String language;
    private int sport;
    private String participantName;
    private int typeInInt;
    private int like_count;
    private String imgUrl;
    private String account_type;
    /**
     * The only outer field with a non-default starting value: it reads true until
     * setShowMargin(false) is called.
     */
    private boolean showMargin = true;
    private int top;
    /**
     * r_id, r_text and r_like_count are held apart from id, text and like_count; no getter falls
     * back from one group to the other, so an unset r_text reads null even when text is set.
     */
    private int r_id;
    private String r_text;
    private int r_like_count;

    /**
     * Returns the stored reference itself, not a copy, so changes made through it show in this
     * post; it is null until setMatch runs.
     */
    public BoardMatch getMatch()
    {
        return match;
    }

    /**
     * Stores the reference without copying; passing null removes the attachment, and nothing
     * checks whether transfer or news are also set.
     */
    public void setMatch(BoardMatch match)
    {
        this.match = match;
    }

    /**
     * Same contract as getMatch: the live BoardTransfer reference, or null if setTransfer has not
     * been called.
     */
    public BoardTransfer getTransfer()
    {
        return transfer;
    }

    public void setTransfer(BoardTransfer transfer)
    {
        this.transfer = transfer;
    }

    /**
     * Same contract as getMatch: the live BoardNews reference, or null if setNews has not been
     * called.
     */
    public BoardNews getNews()
    {
        return news;
    }

    public void setNews(BoardNews news)
    {
        this.news = news;
    }

    /**
     * These initializers sit below the accessors, but Java runs field initializers before any
     * constructor body regardless of position, so all three are null on every new instance.
     */
    private BoardMatch match = null;
    private BoardTransfer transfer = null;
    private BoardNews news = null;

    /**
     * Returns the outer participant only; BoardNews has its own participant field, and neither is
     * copied into the other.
     */
    public int getParticipant()
    {
        return participant;
    }

    public void setParticipant(int participant)
    {
        this.participant = participant;
    }

    public String getLanguage()
    {
        return language;
    }

    /**
     * Independent of BoardNews.language_cd; setting one leaves the other as it was.
     */
    public void setLanguage(String language)
    {
        this.language = language;
    }

    /**
     * Static nested class, so it holds no reference to a BoardPostReceived and can be built alone,
     * then attached with setMatch. Its String fields start as empty strings rather than null and
     * its ints as 0, so a fresh instance's getTeam1_name() returns an empty string.
     */
    public static class BoardMatch
    {
        /**
         * The phase fields gamestarted, firsthalfended, secondhalfstarted, secondhalfended,
         * exstarted, ex2ended and gameended are independent Strings; nothing enforces an order
         * between them or parses their contents.
         */
        private String secondhalfended = "";
        private int elapsed_plus = 0;
        private String gamestarted = "";
        private int reply_count = 0;
        private String secondhalfstarted = "";
        /**
         * Score parts are separate fields that no method combines: with team1_score set to 1 and
         * team1_score_extra set to 1, getTeam1_score() still returns 1.
         */
        private int team2_score_extra = 0;
        private int te2_like_count = 0;
        private int team1_score_extra = 0;
        private String startdate = "";
        private int te1_like_count = 0;
        private int team1 = 0;
        private int team2 = 0;
        private int id = 0;
        private String exstarted = "";
        private String ex2ended = "";
        private int team1_score_so = 0;
        private int team2_score = 0;
        private int team1_score = 0;
        private String firsthalfended = "";
        /**
         * status (an int) and status_type (a String) are not mapped to each other; each keeps
         * whatever its setter was given.
         */
        private String status_type = "";
        private int status = 0;
        /**
         * elapsed, elapsed_plus and elapsedtime are three unrelated ints here; none is derived
         * from another.
         */
        private int elapsed = 0;
        private String team1_name = "";
        private String team2_name = "";
        private int elapsedtime = 0;
        private int league = 0;
        private int team2_score_so = 0;
        private String team1_emblem = "";
        private String team2_emblem = "";
        private String league_name = "";
        private int sport = 0;
        /**
         * The only String field in BoardMatch without an initializer, so it reads null, not empty,
         * until setCategory_cd runs; leagueCategory relies on the int default 0.
         */
        private String category_cd;
        private int leagueCategory;
        private String gameended = "";

        public String getSecondhalfended()
        {
            return secondhalfended;
        }

        public void setSecondhalfended(String secondhalfended)
        {
            this.secondhalfended = secondhalfended;
        }

        public int getElapsed_plus()
        {
            return elapsed_plus;
        }

        public void setElapsed_plus(int elapsed_plus)
        {
            this.elapsed_plus = elapsed_plus;
        }

        public String getGamestarted()
        {
            return gamestarted;
        }

        public void setGamestarted(String gamestarted)
        {
            this.gamestarted = gamestarted;
        }

        public int getReply_count()
        {
            return reply_count;
        }

        public void setReply_count(int reply_count)
        {
            this.reply_count = reply_count;
        }

        public String getSecondhalfstarted()
        {
            return secondhalfstarted;
        }

        public void setSecondhalfstarted(String secondhalfstarted)
        {
            this.secondhalfstarted = secondhalfstarted;
        }

        public int getTeam2_score_extra()
        {
            return team2_score_extra;
        }

        public void setTeam2_score_extra(int team2_score_extra)
        {
            this.team2_score_extra = team2_score_extra;
        }

        public int getTe2_like_count()
        {
            return te2_like_count;
        }

        public void setTe2_like_count(int te2_like_count)
        {
            this.te2_like_count = te2_like_count;
        }

        public int getTeam1_score_extra()
        {
            return team1_score_extra;
        }

        public void setTeam1_score_extra(int team1_score_extra)
        {
            this.team1_score_extra = team1_score_extra;
        }

        public String getStartdate()
        {
            return startdate;
        }

        public void setStartdate(String startdate)
        {
            this.startdate = startdate;
        }

        public int getTe1_like_count()
        {
            return te1_like_count;
        }

        public void setTe1_like_count(int te1_like_count)
        {
            this.te1_like_count = te1_like_count;
        }

        public int getTeam1()
        {
            return team1;
        }

        public void setTeam1(int team1)
        {
            this.team1 = team1;
        }

        public int getTeam2()
        {
            return team2;
        }

        public void setTeam2(int team2)
        {
            this.team2 = team2;
        }

        public int getId()
        {
            return id;
        }

        public void setId(int id)
        {
            this.id = id;
        }

        public String getExstarted()
        {
            return exstarted;
        }

        public void setExstarted(String exstarted)
        {
            this.exstarted = exstarted;
        }

        public String getEx2ended()
        {
            return ex2ended;
        }

        public void setEx2ended(String ex2ended)
        {
            this.ex2ended = ex2ended;
        }

        public int getTeam1_score_so()
        {
            return team1_score_so;
        }

        public void setTeam1_score_so(int team1_score_so)
        {
            this.team1_score_so = team1_score_so;
        }

        public int getTeam2_score()
        {
            return team2_score;
        }

        public void setTeam2_score(int team2_score)
        {
            this.team2_score = team2_score;
        }

        public int getTeam1_score()
        {
            return team1_score;
        }

        public void setTeam1_score(int team1_score)
        {
            this.team1_score = team1_score;
        }

        public String getFirsthalfended()
        {
            return firsthalfended;
        }

        public void setFirsthalfended(String firsthalfended)
        {
            this.firsthalfended = firsthalfended;
        }

        public String getStatus_type()
        {
            return status_type;
        }

        public void setStatus_type(String status_type)
        {
            this.status_type = status_type;
        }

        public int getStatus()
        {
            return status;
        }

        public void setStatus(int status)
        {
            this.status = status;
        }

        public int getElapsed()
        {
            return elapsed;
        }

        public void setElapsed(int elapsed)
        {
            this.elapsed = elapsed;
        }

        public String getTeam1_name()
        {
            return team1_name;
        }

        public void setTeam1_name(String team1_name)
        {
            this.team1_name = team1_name;
        }

        public String getTeam2_name()
        {
            return team2_name;
        }

        public void setTeam2_name(String team2_name)
        {
            this.team2_name = team2_name;
        }

        public int getElapsedtime()
        {
            return elapsedtime;
        }

        public void setElapsedtime(int elapsedtime)
        {
            this.elapsedtime = elapsedtime;
        }

        public int getLeague()
        {
            return league;
        }

        public void setLeague(int league)
        {
            this.league = league;
        }

        public int getTeam2_score_so()
        {
            return team2_score_so;
        }

        public void setTeam2_score_so(int team2_score_so)
        {
            this.team2_score_so = team2_score_so;
        }

        public String getTeam1_emblem()
        {
            return team1_emblem;
        }

        public void setTeam1_emblem(String team1_emblem)
        {
            this.team1_emblem = team1_emblem;
        }

        public String getTeam2_emblem()
        {
            return team2_emblem;
        }

        public void setTeam2_emblem(String team2_emblem)
        {
            this.team2_emblem = team2_emblem;
        }

        public String getLeague_name()
        {
            return league_name;
        }

        public void setLeague_name(String league_name)
        {
            this.league_name = league_name;
        }

        public int getSport()
        {
            return sport;
        }

        public void setSport(int sport)
        {
            this.sport = sport;
        }

        public String getCategory_cd()
        {
            return category_cd;
        }

        public void setCategory_cd(String category_cd)
        {
            this.category_cd = category_cd;
        }

        public int getLeagueCategory()
        {
            return leagueCategory;
        }

        public void setLeagueCategory(int leagueCategory)
        {
            this.leagueCategory = leagueCategory;
        }

        /**
         * Like the other phase getters, it returns the raw String as set, or an empty string on a
         * fresh instance.
         */
        public String getGameended() {
            return gameended;
        }

        public void setGameended(String gameended) {
            this.gameended = gameended;
        }
    }

    /**
     * Static nested class with the same defaults pattern as BoardMatch: empty strings and zeros,
     * so no getter on a new instance returns null.
     */
    public static class BoardTransfer
    {
        private String from_team_name = "";
        private String player_name = "";
        private String to_team_name = "";
        private int like_count = 0;
        /**
         * An int rather than a boolean, so any value given to setIs_loan is kept.
         */
        private int is_loan = 0;
        /**
         * Kept beside like_count and never netted against it; with like_count 5 and dislike_count
         * 2, the getters return 5 and 2.
         */
        private int dislike_count = 0;
        /**
         * The team ids and the team name and emblem strings are set independently; nothing checks
         * that a name belongs to its id.
         */
        private int from_team_id = 0;
        private int reply_count = 0;
        private int to_team_id = 0;
        private int player_id = 0;
        private String position = "";
        private int sport = 0;
        private String type = "";
        private int id = 0;
        private String from_team_emblem = "";
        private String to_team_emblem = "";
        private String player_emblem = "";

        public String getFrom_team_name()
        {
            return from_team_name;
        }

        public void setFrom_team_name(String from_team_name)
        {
            this.from_team_name = from_team_name;
        }

        public String getPlayer_name()
        {
            return player_name;
        }

        public void setPlayer_name(String player_name)
        {
            this.player_name = player_name;
        }

        public String getTo_team_name()
        {
            return to_team_name;
        }

        public void setTo_team_name(String to_team_name)
        {
            this.to_team_name = to_team_name;
        }

        public int getLike_count()
        {
            return like_count;
        }

        public void setLike_count(int like_count)
        {
            this.like_count = like_count;
        }

        public int getIs_loan()
        {
            return is_loan;
        }

        public void setIs_loan(int is_loan)
        {
            this.is_loan = is_loan;
        }

        public int getDislike_count()
        {
            return dislike_count;
        }

        public void setDislike_count(int dislike_count)
        {
            this.dislike_count = dislike_count;
        }

        public int getFrom_team_id()
        {
            return from_team_id;
        }

        public void setFrom_team_id(int from_team_id)
        {
            this.from_team_id = from_team_id;
        }

        public int getReply_count()
        {
            return reply_count;
        }

        public void setReply_count(int reply_count)
        {
            this.reply_count = reply_count;
        }

        public int getTo_team_id()
        {
            return to_team_id;
        }

        public void setTo_team_id(int to_team_id)
        {
            this.to_team_id = to_team_id;
        }

        public int getPlayer_id()
        {
            return player_id;
        }

        public void setPlayer_id(int player_id)
        {
            this.player_id = player_id;
        }

        public String getPosition()
        {
            return position;
        }

        public void setPosition(String position)
        {
            this.position = position;
        }

        public int getSport()
        {
            return sport;
        }

        public void setSport(int sport)
        {
            this.sport = sport;
        }

        public String getType()
        {
            return type;
        }

        public void setType(String type)
        {
            this.type = type;
        }

        public int getId()
        {
            return id;
        }

        public void setId(int id)
        {
            this.id = id;
        }

        public String getFrom_team_emblem()
        {
            return from_team_emblem;
        }

        public void setFrom_team_emblem(String from_team_emblem)
        {
            this.from_team_emblem = from_team_emblem;
        }

        public String getTo_team_emblem()
        {
            return to_team_emblem;
        }

        public void setTo_team_emblem(String to_team_emblem)
        {
            this.to_team_emblem = to_team_emblem;
        }

        public String getPlayer_emblem()
        {
            return player_emblem;
        }

        public void setPlayer_emblem(String player_emblem)
        {
            this.player_emblem = player_emblem;
        }
    }

    /**
     * Static nested class; every field has an initializer, so a new instance reads empty strings
     * and zeros rather than null.
     */
    public static class BoardNews
    {
        private String best_re = "";
        private int sport = 0;
        /**
         * Separate from the outer participant field, as its sport, type, like_count, reply_count
         * and id are separate from the outer fields of the same names.
         */
        private int participant = 0;
        private String title = "";
        private int reply_count = 0;
        private String type = "";
        private int is_liked = 0;
        private String image_link = "";
        private String source = "";
        private int is_top = 0;
        private int like_count = 0;
        private String link = "";
        private int is_normetec_content = 0;
        /**
         * del, is_top, is_liked and is_normetec_content are ints, not booleans. Each stores any
         * value it is given.
         */
        private int del = 0;
        private String language_cd = "";
        /**
         * Stored as a raw String and never parsed; any format the setter receives is kept.
         */
        private String create_tmp = "";
        private int id = 0;

        public String getBest_re()
        {
            return best_re;
        }

        public void setBest_re(String best_re)
        {
            this.best_re = best_re;
        }

        public int getSport()
        {
            return sport;
        }

        public void setSport(int sport)
        {
            this.sport = sport;
        }

        public int getParticipant()
        {
            return participant;
        }

        public void setParticipant(int participant)
        {
            this.participant = participant;
        }

        public String getTitle()
        {
            return title;
        }

        public void setTitle(String title)
        {
            this.title = title;
        }

        public int getReply_count()
        {
            return reply_count;
        }

        public void setReply_count(int reply_count)
        {
            this.reply_count = reply_count;
        }

        public String getType()
        {
            return type;
        }

        public void setType(String type)
        {
            this.type = type;
        }

        public int getIs_liked()
        {
            return is_liked;
        }

        public void setIs_liked(int is_liked)
        {
            this.is_liked = is_liked;
        }

        public String getImage_link()
        {
            return image_link;
        }

        public void setImage_link(String image_link)
        {
            this.image_link = image_link;
        }

        public String getSource()
        {
            return source;
        }

        public void setSource(String source)
        {
            this.source = source;
        }

        public int getIs_top()
        {
            return is_top;
        }

        public void setIs_top(int is_top)
        {
            this.is_top = is_top;
        }

        public int getLike_count()
        {
            return like_count;
        }

        public void setLike_count(int like_count)
        {
            this.like_count = like_count;
        }

        public String getLink()
        {
            return link;
        }

        public void setLink(String link)
        {
            this.link = link;
        }

        public int getIs_normetec_content()
        {
            return is_normetec_content;
        }

        public void setIs_normetec_content(int is_normetec_content)
        {
            this.is_normetec_content = is_normetec_content;
        }

        public int getDel()
        {
            return del;
        }

        public void setDel(int del)
        {
            this.del = del;
        }

        public String getLanguage_cd()
        {
            return language_cd;
        }

        public void setLanguage_cd(String language_cd)
        {
            this.language_cd = language_cd;
        }

        public String getCreate_tmp()
        {
            return create_tmp;
        }

        public void setCreate_tmp(String create_tmp)
        {
            this.create_tmp = create_tmp;
        }

        public int getId()
        {
            return id;
        }

        public void setId(int id)
        {
            this.id = id;
        }
    }

    /**
     * Returns beg as set, with no relation checked against getEnd().
     */
    public int getBeg()
    {
        return beg;
    }

    public void setBeg(int beg)
    {
        this.beg = beg;
    }

    public int getEnd()
    {
        return end;
    }

    public void setEnd(int end)
    {
        this.end = end;
    }

    public String getParticipantImgUrl()
    {
        return participantImgUrl;
    }

    public void setParticipantImgUrl(String participantImgUrl)
    {
        this.participantImgUrl = participantImgUrl;
    }

    public int getParticipantImgCacheLevel()
    {
        return participantImgCacheLevel;
    }

    public void setParticipantImgCacheLevel(int participantImgCacheLevel)
    {
        this.participantImgCacheLevel = participantImgCacheLevel;
    }

    public int getSport()
    {
        return sport;
    }

    public void setSport(int sport)
    {
        this.sport = sport;
    }

    public String getParticipantName()
    {
        return participantName;
    }

    public void setParticipantName(String participantName)
    {
        this.participantName = participantName;
    }

    /**
     * Reads only the int field; it is not computed from getType().
     */
    public int getTypeInInt()
    {
        return typeInInt;
    }

    public void setTypeInInt(int typeInInt)
    {
        this.typeInInt = typeInInt;
    }

    public int getLike_count()
    {
        return like_count;
    }

    public void setLike_count(int like_count)
    {
        this.like_count = like_count;
    }

    public String getImgUrl()
    {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl)
    {
        this.imgUrl = imgUrl;
    }

    public String getAccount_type()
    {
        return account_type;
    }

    public void setAccount_type(String account_type)
    {
        this.account_type = account_type;
    }

    /**
     * Uses the is-prefix because the field is a boolean; it returns true on a new instance.
     */
    public boolean isShowMargin()
    {
        return showMargin;
    }

    public void setShowMargin(boolean showMargin)
    {
        this.showMargin = showMargin;
    }

    public int getTop()
    {
        return top;
    }

    public void setTop(int top)
    {
        this.top = top;
    }

    public int getR_id()
    {
        return r_id;
    }

    public void setR_id(int r_id)
    {
        this.r_id = r_id;
    }

    public String getR_text()
    {
        return r_text;
    }

    public void setR_text(String r_text)
    {
        this.r_text = r_text;
    }

    public int getR_like_count()
    {
        return r_like_count;
    }

    public void setR_like_count(int r_like_count)
    {
        this.r_like_count = r_like_count;
    }

    public String getEdit_time()
    {
        return edit_time;
    }

    public void setEdit_time(String edit_time)
    {
        this.edit_time = edit_time;
    }

    /**
     * Returns the outer count only, not the reply_count of any attached BoardMatch, BoardTransfer
     * or BoardNews.
     */
    public int getReply_count()
    {
        return reply_count;
    }

    public void setReply_count(int reply_count)
    {
        this.reply_count = reply_count;
    }

    public String getCreate_time()
    {
        return create_time;
    }

    public void setCreate_time(String create_time)
    {
        this.create_time = create_time;
    }

    /**
     * Returns the String type; typeInInt is stored on its own and is not consulted here.
     */
    public String getType()
    {
        return type;
    }

    public void setType(String type)
    {
        this.type = type;
    }

    public int getId()
    {
        return id;
    }

    public void setId(int id)
    {
        this.id = id;
    }

    public int getAccount_id()
    {
        return account_id;
    }

    public void setAccount_id(int account_id)
    {
        this.account_id = account_id;
    }

    public int getIs_liked()
    {
        return is_liked;
    }

    public void setIs_liked(int is_liked)
    {
        this.is_liked = is_liked;
    }

    public int getImg_width()
    {
        return img_width;
    }

    public void setImg_width(int img_width)
    {
        this.img_width = img_width;
    }

    public int getImg_height()
    {
        return img_height;
    }

    public void setImg_height(int img_height)
    {
        this.img_height = img_height;
    }

    public String getImg_ext()
    {
        return img_ext;
    }

    public void setImg_ext(String img_ext)
    {
        this.img_ext = img_ext;
    }

    public int getOrientation()
    {
        return orientation;
    }

    public void setOrientation(int orientation)
    {
        this.orientation = orientation;
    }

    public String getUpload_img()
    {
        return upload_img;
    }

    public void setUpload_img(String upload_img)
    {
        this.upload_img = upload_img;
    }

    /**
     * Returns the stored text unchanged; nothing here trims it or counts its lines.
     */
    public String getText()
    {
        return text;
    }

    public void setText(String text)
    {
        this.text = text;
    }

    public String getUser_name()
    {
        return user_name;
    }

    public void setUser_name(String user_name)
    {
        this.user_name = user_name;
    }

    public int getLineCount()
    {
        return lineCount;
    }

    /**
     * lineCount is only stored; nothing in this class derives it from text, so it stays 0 unless
     * set.
     */
    public void setLineCount(int lineCount)
    {
        this.lineCount = lineCount;
    }
}
