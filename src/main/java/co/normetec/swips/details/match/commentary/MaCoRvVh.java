/*
 * Binds one football commentary entry into a RecyclerView row. The constructor looks up the row's
 * views once. bindData then picks an optional icon and text colour from the entry's type and
 * comment, formats the minute, sets the text and shows or hides the divider. setImageForIcon
 * toggles the icon and its spacer view together so the two stay in step. Because rows are
 * recycled, every bind sets the colour, icon visibility, time and divider again instead of relying
 * on earlier state.
 */
package co.normetec.swips.details.match.commentary;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import co.normetec.domain.entities.timeVariant.matchFootballRelated.MatchCommentaryFootball;
import co.normetec.swips.R;
import co.normetec.swips.utils.GUIUtilFuncs;
import co.normetec.swips.utils.UtilFuncs;

public class MaCoRvVh extends RecyclerView.ViewHolder {

  private TextView commentaryTime;
  private ImageView commentaryImage;
  private ImageView commentaryWithoutIcon, commentaryEmptySpace;
  private TextView commentary;
  private ImageView divider;


  public MaCoRvVh(View itemView) {
    super(itemView);
    commentaryTime = itemView.findViewById(R.id.commentaryTime);
    commentaryImage = itemView.findViewById(R.id.commentaryImage);
    commentaryWithoutIcon = itemView.findViewById(R.id.commentaryEmptySpaceWithImage);
    commentaryEmptySpace = itemView.findViewById(R.id.commentaryEmptySpace);
    commentary = itemView.findViewById(R.id.commentary);
    divider = itemView.findViewById(R.id.divider);

  }

  /**
   * hasImage and imageView stay false and 0 unless a branch below picks a drawable, and
   * setImageForIcon reads imageView only when hasImage is true.
   */
  public void bindData(MatchCommentaryFootball matchCommentaryFootball, boolean isLastItem, int themeType) {
    Context context = itemView.getContext();
    boolean hasImage = false;
    int imageView = 0;
    String type = matchCommentaryFootball.getType();
    String comment = matchCommentaryFootball.getComment();

    // The colour is reset to primary before the type checks, so a recycled row that was bound as a
    // goal does not keep the main colour.
    commentary.setTextColor(GUIUtilFuncs.getTextColorPrimary(context, themeType));
    if (type != null) {
      if (type.equals("goal")) {
        // A goal whose comment is "dg", "npm" or "psm" gets no icon and keeps the primary colour.
        // Any other goal, including one with a null comment, gets the goal icon and the main
        // colour.
        if (comment != null && (comment.equals("dg") || comment.equals("npm") || comment.equals("psm"))) {

        } else {
          hasImage = true;
          // The array holds one drawable per theme, and chooseDrawableFromAppropriateTheme returns
          // the one matching themeType.
          imageView = GUIUtilFuncs.chooseDrawableFromAppropriateTheme(themeType, new int[]{R.drawable.ic_tutorial_searchteam_ft, R.drawable.wh_ma02_goal});
          commentary.setTextColor(GUIUtilFuncs.getColorMain(context, themeType));
        }
      } else if (type.equals("subst")) {
        hasImage = true;
        imageView = GUIUtilFuncs.chooseDrawableFromAppropriateTheme(themeType, new int[]{R.drawable.ic_ma03_change, R.drawable.wh_ma03_replace});
      } else if (type.equals("card")) {
        // A card entry shows an icon only when its comment is non-null; "y", "yr"/"y2" and "r"
        // each select their own drawable pair.
        if (comment != null) {
          hasImage = true;
          if (comment.equals("y")) {
            imageView = GUIUtilFuncs.chooseDrawableFromAppropriateTheme(themeType, new int[]{R.drawable.ic_ma03_yellow, R.drawable.wh_ma03_yellow});
          } else if (comment.equals("yr") || comment.equals("y2")) {
            imageView = GUIUtilFuncs.chooseDrawableFromAppropriateTheme(themeType, new int[]{R.drawable.ic_ma03_yr, R.drawable.wh_ma03_second_yellow});
          } else if (comment.equals("r")) {
            imageView = GUIUtilFuncs.chooseDrawableFromAppropriateTheme(themeType, new int[]{R.drawable.ic_ma03_red, R.drawable.wh_ma03_red});
          }
        }
      }
    }

    setImageForIcon(context, hasImage, imageView);

    // With elapsed 45 and elapsed_plus 2 this shows "45+2'". With elapsed_plus 0 or below it shows
    // " 45'" with a leading space.
    if (matchCommentaryFootball.getElapsed_plus() > 0) {

      commentaryTime.setText(String.valueOf(matchCommentaryFootball.getElapsed() + "+" +
          matchCommentaryFootball.getElapsed_plus() + "\'"));
    } else {
      commentaryTime.setText(String.valueOf(" " + matchCommentaryFootball.getElapsed() + "\'"));

    }
    commentary.setText(matchCommentaryFootball.getCommentaryString());


    // Visibility is set in both branches because a reused holder may have had its divider hidden
    // as a former last row.
    if (isLastItem) {
      divider.setVisibility(View.GONE);
    } else {
      divider.setVisibility(View.VISIBLE);
    }

  }

  /**
   * commentaryWithoutIcon is shown and hidden together with the icon, so the row's spacing follows
   * whether an icon is present.
   */
  private void setImageForIcon(Context context, boolean hasImage, int imageView) {
    if (hasImage) {
      commentaryImage.setVisibility(View.VISIBLE);
      commentaryImage.setImageDrawable(UtilFuncs.getImageDrawableFromContext(context, imageView));
      commentaryWithoutIcon.setVisibility(View.VISIBLE);
    } else {
      commentaryImage.setVisibility(View.GONE);
      commentaryWithoutIcon.setVisibility(View.GONE);
    }
  }

}
