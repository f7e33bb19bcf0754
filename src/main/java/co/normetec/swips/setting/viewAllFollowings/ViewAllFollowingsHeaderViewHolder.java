/*
 * RecyclerView header row for the followings list, showing a section heading, an optional
 * empty-state layout and an edit icon that opens a selection screen. setTypeface applies the
 * theme's font, color and icon. bindData fills in the text and chooses visibility and click
 * handling by position. A click posts a StartAnotherActivityEvent, carrying a Bundle and a request
 * code, on the application's Otto Bus for whichever subscriber starts the screen.
 */
package co.normetec.swips.setting.viewAllFollowings;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import co.normetec.swips.AndroidApplication;
import co.normetec.swips.R;
import co.normetec.swips.adapters.StartAnotherActivityEvent;
import co.normetec.swips.setting.leagueSelection.LeagueSelectionActivity;
import co.normetec.swips.setting.teamPlayerSelection.TeamPlayerSelectionActivity;
import co.normetec.swips.utils.Constants;
import co.normetec.swips.utils.GUIUtilFuncs;
import co.normetec.swips.utils.UtilFuncs;

import com.squareup.otto.Bus;

public class ViewAllFollowingsHeaderViewHolder extends RecyclerView.ViewHolder {
  /**
   * Root view of the row, kept so the whole row can become the click target.
   */
  View entireView;
  @BindView(R.id.separator)
  ImageView separator;
  @BindView(R.id.heading)
  TextView heading;
  @BindView(R.id.adjPreferenceIcon)
  ImageView adjPreferenceIcon;
  @BindView(R.id.emptyLayout)
  LinearLayout emptyLayout;
  @BindView(R.id.adjPreferenceIconLayout)
  RelativeLayout adjPreferenceIconLayout;

  public ViewAllFollowingsHeaderViewHolder(View v) {
    super(v);
    entireView = v;
    // emptyLayout and adjPreferenceIconLayout are optional in the binding and stay null when the
    // inflated layout lacks them.
    ButterKnife.bind(this, v);
  }

  public void setTypeface(Context context, Typeface medium, int theme) {
    heading.setTypeface(medium);
    heading.setTextColor(GUIUtilFuncs.getColorMain(context, theme));
    // The theme selects one of the two drawables through chooseDrawableFromAppropriateTheme.
    adjPreferenceIcon.setImageDrawable(UtilFuncs.getImageDrawableFromContext(context,
        GUIUtilFuncs.chooseDrawableFromAppropriateTheme(theme, new int[]{R.drawable.ic_rightmenu_add, R.drawable.wh_fe06_add})
    ));
  }

  public void bindData(Context context, String name, int position, boolean isEditable, boolean isEmpty, int theme) {
    heading.setText(name);
    // The cast requires context to be the AndroidApplication instance; any other Context throws
    // ClassCastException.
    Bus bus = ((AndroidApplication) context).getBus();
    Bundle bundle = new Bundle();
    // position also serves as the info type passed to the next screen.
    bundle.putInt("infoType", position);
    bundle.putBoolean("mainActivity", true);

    if (null != emptyLayout) {
      if (isEmpty) {
        emptyLayout.setVisibility(View.VISIBLE);
      } else {
        emptyLayout.setVisibility(View.GONE);
      }
    }
    // If the row has adjPreferenceIconLayout, visibility goes to that layout and the click goes to
    // the whole row. Otherwise both go to the bare icon.
    if (isEditable) {
      if (null != adjPreferenceIconLayout) {
        adjPreferenceIconLayout.setVisibility(View.VISIBLE);
      } else {
        adjPreferenceIcon.setVisibility(View.VISIBLE);
      }
      // Position 0 opens league selection with SPORT -1, giving the bundle {infoType 0,
      // mainActivity true, SPORT -1}. Any other position, say 2, opens team and player selection
      // with {infoType 2, mainActivity true}.
      if (position == 0) {
        bundle.putInt("SPORT", -1);
        if (null != adjPreferenceIconLayout) {
          entireView.setOnClickListener(v -> {
            bus.post(new StartAnotherActivityEvent(LeagueSelectionActivity.class, bundle, Constants.LEAGUESELECTIONACTIVITY_REQUESTCODE));
          });
        } else {
          adjPreferenceIcon.setOnClickListener(v -> {
            bus.post(new StartAnotherActivityEvent(LeagueSelectionActivity.class, bundle, Constants.LEAGUESELECTIONACTIVITY_REQUESTCODE));
          });
        }
      } else {
        if (null != adjPreferenceIconLayout) {
          entireView.setOnClickListener(v -> {
            bus.post(new StartAnotherActivityEvent(TeamPlayerSelectionActivity.class, bundle, Constants.TEAMPLAYERSELECTIONACTIVITY_REQUESTCODE));
          });
        } else {
          adjPreferenceIcon.setOnClickListener(v -> {
            bus.post(new StartAnotherActivityEvent(TeamPlayerSelectionActivity.class, bundle, Constants.TEAMPLAYERSELECTIONACTIVITY_REQUESTCODE));
          });
        }
      }
    } else {
      if (null != adjPreferenceIconLayout) {
        // INVISIBLE rather than GONE keeps the icon's space, so the heading does not shift.
        adjPreferenceIconLayout.setVisibility(View.INVISIBLE);
      } else {
        adjPreferenceIcon.setVisibility(View.INVISIBLE);
      }
    }

  }
}
