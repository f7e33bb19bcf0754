/*
 * Integer ids for data-binding properties and variables, passed to calls such as
 * notifyPropertyChanged to name what changed. AppModule uses idRetrievalStatus in this way.
 */
package co.normetec.swips;

public class BR {
  /**
   * _all, with value 0, is the id that data binding treats as every property changing at once.
   */
  public static final int _all = 0;

  /**
   * Values run from 0 to 41 with no gaps or repeats, so each id maps to exactly one name.
   */
  public static final int showDates = 1;

  public static final int handler = 2;

  public static final int viewHolder = 3;

  public static final int frag = 4;

  public static final int activity = 5;

  public static final int data = 6;

  public static final int statDataStr = 7;

  public static final int isLast = 8;

  public static final int appLang = 9;

  public static final int showMarginTop = 10;

  /**
   * This must stay the same id that AppModule passes when its status changes, or bound views would
   * miss the update.
   */
  public static final int idRetrievalStatus = 11;

  public static final int video = 12;

  public static final int type = 13;

  public static final int hasThumbnailToShow = 14;

  public static final int nvFrag = 15;

  public static final int sourceStr = 16;

  public static final int iconDrawable = 17;

  public static final int likeCounts = 18;

  public static final int statTextColor = 19;

  public static final int theme = 20;

  public static final int share = 21;

  public static final int text = 22;

  public static final int showTop = 23;

  public static final int news = 24;

  public static final int statType = 25;

  public static final int statNameStr = 26;

  public static final int isLiked = 27;

  public static final int themeType = 28;

  public static final int postId = 29;

  public static final int showMargin = 30;

  public static final int hasBestReply = 31;

  public static final int commentsNumber = 32;

  public static final int robotoRegular = 33;

  public static final int isThisNews = 34;

  public static final int statColor = 35;

  public static final int name = 36;

  public static final int position = 37;

  public static final int showingComments = 38;

  public static final int bestReply = 39;

  public static final int isFavorite = 40;

  public static final int robotoBold = 41;
}
