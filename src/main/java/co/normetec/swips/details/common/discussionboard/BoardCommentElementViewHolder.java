/*
 * Fills one discussion-board comment row: the text with clickable links, the author name, the time
 * and, for two info types, a styled speech box with an optional team logo. The list code first
 * sets the info type, sport and image options on the holder, then calls bindData for each
 * position. bindData builds the link span, picks the background from the comment's item value and
 * whether the current user wrote it, sizes the padding from the screen width and, for info type 8,
 * adjusts the top margin. Link taps are not handled here; they are posted on the application's
 * event bus.
 */
package co.normetec.swips.details.common.discussionboard;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import co.normetec.data.utils.ConstantsData;
import co.normetec.domain.entities.timeVariant.matchCommon.BoardCommentElementGet;
import co.normetec.domain.utils.DomainUtils;
import co.normetec.swips.AndroidApplication;
import co.normetec.swips.R;
import co.normetec.swips.adapters.StartAnotherActivityEvent;
import co.normetec.swips.board.BaseUserGeneratedContentViewHolder;
import co.normetec.swips.details.DetailedActivity;
import co.normetec.swips.details.TransferCommentsActivity;
import co.normetec.swips.utils.Constants;
import co.normetec.swips.utils.DateUtilFuncs;
import co.normetec.swips.utils.GUIUtilFuncs;
import co.normetec.swips.utils.SwipsClickableSpan;
import co.normetec.swips.utils.UtilFuncs;
import co.normetec.swips.views.SelectableHelperTextView;

import com.squareup.otto.Bus;

public class BoardCommentElementViewHolder extends BaseUserGeneratedContentViewHolder {
  /**
   * sport and infoType are set by setInfoTypeSport and read by bindData; both default to 0, which
   * matches neither the 5 nor the 8 branch.
   */
  int sport;
  int infoType;
  int imageUsageLevel;
  boolean excludeImage;

  @BindView(R.id.userGeneratedTextView) SelectableHelperTextView comment;
  @BindView(R.id.header_layout)
  ConstraintLayout headerLayout;
  @BindView(R.id.logo)
  ImageView logo;
  @BindView(R.id.space)
  Space space;
  @BindView(R.id.timeLeft)
  TextView timeLeft;
  @BindView(R.id.writerName)
  TextView writerName;

  /**
   * Must bind after super so the base holder's setup is complete before the fields are filled.
   */
  public BoardCommentElementViewHolder(View view) {
    super(view);
    ButterKnife.bind(this, view);
  }

  /**
   * The base class gets null as its third typeface; the name uses userTypeface, while the time and
   * the comment text both use timeTypeface.
   */
  public void setTypeface(Typeface userTypeface, Typeface timeTypeface) {
    super.setTypeface(userTypeface, timeTypeface, null);
    writerName.setTypeface(userTypeface);
    timeLeft.setTypeface(timeTypeface);
    comment.setTypeface(timeTypeface);
  }

  /************************ UserGenerated Content ****************************/
  public void setInfoTypeSport(int infoType, int sport) {
    // Call before bindData, since bindData branches on infoType and picks boxes by sport.
    this.infoType = infoType;
    this.sport = sport;
  }

  /**
   * Stored for showLogoImage, which passes both values to UtilFuncs.loadTeamPlayerImage.
   */
  public void setImageUsageLevelAndExcludeImageIsJb(int imageUsageLevel, boolean excludeImage) {
    this.imageUsageLevel = imageUsageLevel;
    this.excludeImage = excludeImage;
  }

  /**
   * context must be the AndroidApplication instance, because each link listener casts it to get
   * the bus when a link is tapped. position only matters for info type 8.
   */
  public void bindData(Context context, final BoardCommentElementGet comment, String dateFormat, String myUserName, String myAccountId, int position, int commentTextLimit) {
    setUserMessage(comment.getText());

    this.comment.setTextSelectable();
    SwipsClickableSpan swipsClickableSpan = new SwipsClickableSpan();

    // The listener choice depends only on infoType; any value other than 5 or 8 sets no click
    // listener on the span.
    if (infoType == 5) {
      swipsClickableSpan.setClickListener((urlStr) -> {
        // Taps post a StartAnotherActivityEvent carrying the URL under "urlStr" and
        // GO_TO_INTERNET_BROWSER; whoever handles that event does the navigation.
        Bus bus = ((AndroidApplication) context).getBus();
        Bundle data = new Bundle();
        data.putString("urlStr", urlStr);
        bus.post(new StartAnotherActivityEvent(DetailedActivity.class, data, Constants.GO_TO_INTERNET_BROWSER));
      });

    } else if (infoType == 8) {
      swipsClickableSpan.setClickListener((urlStr) -> {
        Bus bus = ((AndroidApplication) context).getBus();
        Bundle data = new Bundle();
        data.putString("urlStr", urlStr);
        bus.post(new StartAnotherActivityEvent(TransferCommentsActivity.class, data, Constants.GO_TO_INTERNET_BROWSER));
      });
    }

    // Applies link color and underline to the comment view, passing commentTextLimit along to the
    // span.
    swipsClickableSpan.setLink(comment.getText())
        .setColorURL(R.color.fanzone_link_highlight)
        .setUnderlineURL(true)
        .into(this.comment, commentTextLimit);

    // Only info types 5 and 8 get the author color, box background, logo and padding; other types
    // keep just the text and links set above.
    if (infoType == 5 || infoType == 8) {
      int screenDisplayWidth = context.getResources().getDisplayMetrics().widthPixels;
      // isMine is true when twoStringSame reports the comment's account id equal to myAccountId;
      // it picks the main color for the name here and the "mine" drawables in the box helpers.
      boolean isMine = UtilFuncs.twoStringSame(comment.getAccount_id(), myAccountId);
      if (isMine) {
        writerName.setTextColor(GUIUtilFuncs.getColorMain(context, getThemeType()));
      } else {
        writerName.setTextColor(GUIUtilFuncs.getTextColorPrimary(context, getThemeType()));
      }

      // Item values other than 0, 1 and 2 match no case, so the background, logo and space keep
      // whatever an earlier bind left on this holder.
      switch (comment.getItem()) {
        // Item 0 gets the neutral box, and both logo and space are removed from layout with GONE.
        case 0:
          setNeutralBox(context, comment.getLineCount(), isMine);
          logo.setVisibility(View.GONE);
          space.setVisibility(View.GONE);
          break;
        case 1:
          // Items 1 and 2 swap boxes by sport: for football, item 1 gets the home box and item 2
          // the away box; for any other sport, the mapping is reversed.
          if (sport == ConstantsData.FOOTBALL) {
            setFootballHomeOrBsBkAwayBox(context, comment.getLineCount(), isMine);
          } else {
            setFootballAwayOrBsBkHomeBox(context, comment.getLineCount(), isMine);
          }
          logo.setVisibility(View.VISIBLE);
          space.setVisibility(View.VISIBLE);
          showLogoImage(context, comment.getImage_url(), comment.getImgCacheLevel());
          break;
        case 2:
          if (sport == ConstantsData.FOOTBALL) {
            setFootballAwayOrBsBkHomeBox(context, comment.getLineCount(), isMine);
          } else {
            setFootballHomeOrBsBkAwayBox(context, comment.getLineCount(), isMine);
          }
          logo.setVisibility(View.VISIBLE);
          space.setVisibility(View.VISIBLE);
          showLogoImage(context, comment.getImage_url(), comment.getImgCacheLevel());
          break;
      }

      // The lineCount argument is passed through here but does not affect the result; only the
      // screen width sets the sizes.
      setTextBoxDimensionsByLineCount(comment.getLineCount(), screenDisplayWidth);

      writerName.setText(comment.getUsername());
      timeLeft.setText(DateUtilFuncs.getDateToPrintInCommentsOrFeeds(
          DomainUtils.getDateFromUTCTimeString(comment.getUt()), context, dateFormat, true));

    }

    // With density 3.0, the first row gets a top margin of (int)(3.0 * 5) = 15 px, and every other
    // row gets 0, so a recycled first row does not keep the extra margin.
    if (infoType == 8) {
      float dpToPixels = context.getResources().getDisplayMetrics().density;
      // The holder's existing layout params are changed in place, which assumes the row sits
      // directly in a RecyclerView.
      RecyclerView.LayoutParams parParams = (RecyclerView.LayoutParams) itemView.getLayoutParams();
      if (position == 0) // Transfer comments. For the first comment, add top margin.
        parParams.setMargins(0, (int) (dpToPixels * 5), 0, 0);
      else
        parParams.setMargins(0, 0, 0, 0);
    }
  }

  /**
   * The fallback icon is chosen from the sport and theme, and the holder's excludeImage and
   * imageUsageLevel are passed with the URL and cache level.
   */
  private void showLogoImage(Context context, String imageURL, int imgCacheLevel) {
    int defaultDrawable =
        GUIUtilFuncs.defaultTeamIconResId(sport, getThemeType());
    UtilFuncs.loadTeamPlayerImage(context, imageURL, imgCacheLevel, defaultDrawable, logo,
        excludeImage, imageUsageLevel);
  }

  private void setTextBoxDimensionsByLineCount(int lineCount, int screenDisplayWidth) {
    // For a screen 1080 px wide, this gives 90 px left and right padding, 30 px top and bottom
    // padding and a 54 px header height.
    int px_padding = screenDisplayWidth / 12;
    int px_padding_vertical = screenDisplayWidth / 36;
    itemView.setPadding(px_padding, px_padding_vertical, px_padding, px_padding_vertical);

    // A new LinearLayout.LayoutParams replaces the header's params, so the header's parent is
    // expected to accept LinearLayout params.
    headerLayout.setLayoutParams(
        new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, screenDisplayWidth / 20));
  }


  /**
   * Each box helper picks one of two drawables according to the theme type, and uses a separate
   * pair when isMine is true.
   */
  private void setFootballAwayOrBsBkHomeBox(Context context, int lineCount, boolean isMine) {
    int themeType = getThemeType();
    if (isMine) {
      itemView.setBackground(UtilFuncs.getImageDrawableFromContext(context, GUIUtilFuncs
          .chooseDrawableFromAppropriateTheme(themeType,
              new int[] {
                  R.drawable.m_awaybox_1, R.drawable.wh_cheer_awaybox_1_m
              })));
    } else {
      itemView.setBackground(UtilFuncs.getImageDrawableFromContext(context, GUIUtilFuncs
          .chooseDrawableFromAppropriateTheme(themeType,
              new int[] {
                  R.drawable.ma10_cheer_awaybox_1, R.drawable.wh_cheer_awaybox_1
              })));
    }

  }

  private void setFootballHomeOrBsBkAwayBox(Context context, int lineCount, boolean isMine) {
    int themeType = getThemeType();
    if (isMine) {
      itemView.setBackground(UtilFuncs.getImageDrawableFromContext(context, GUIUtilFuncs
          .chooseDrawableFromAppropriateTheme(themeType,
              new int[] {
                  R.drawable.m_homebox_1, R.drawable.wh_cheer_homebox_1_m
              })));
    } else {
      itemView.setBackground(UtilFuncs.getImageDrawableFromContext(context, GUIUtilFuncs
          .chooseDrawableFromAppropriateTheme(themeType,
              new int[] {
                  R.drawable.ma10_cheer_homebox_1, R.drawable.wh_cheer_homebox_1
              })));
    }
  }

  private void setNeutralBox(Context context, int lineCount, boolean isMine) {
    int themeType = getThemeType();
    if (isMine) {
      itemView.setBackground(UtilFuncs.getImageDrawableFromContext(context, GUIUtilFuncs
          .chooseDrawableFromAppropriateTheme(themeType,
              new int[] {
                  R.drawable.m_box_1, R.drawable.wh_cheer_box_1_m
              })));
    } else {
      itemView.setBackground(UtilFuncs.getImageDrawableFromContext(context, GUIUtilFuncs
          .chooseDrawableFromAppropriateTheme(themeType,
              new int[] {
                  R.drawable.ma10_cheer_box_1, R.drawable.wh_cheer_box_1
              })));
    }
  }
}
