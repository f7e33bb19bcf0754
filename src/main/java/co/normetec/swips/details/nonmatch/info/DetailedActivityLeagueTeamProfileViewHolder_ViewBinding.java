/*
 * Connects each view field of the league/team profile view holder to the view with the matching id
 * inside the given root view, and clears those fields again in unbind. The constructor has to run
 * before the holder touches any of these fields. After that, unbind can succeed only once.
 */
package co.normetec.swips.details.nonmatch.info;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.normetec.swips.R;

public class DetailedActivityLeagueTeamProfileViewHolder_ViewBinding implements Unbinder {
  /**
   * Holds the view holder until unbind; null here means the bindings were already cleared.
   */
  private DetailedActivityLeagueTeamProfileViewHolder target;

  public DetailedActivityLeagueTeamProfileViewHolder_ViewBinding(DetailedActivityLeagueTeamProfileViewHolder target,
      View source) {
    this.target = target;

    // Required lookups throw an exception naming the field when the id is missing from the layout
    // or the view has a different type.
    target.infoBackground = Utils.findRequiredViewAsType(source, R.id.infoBackground, "field 'infoBackground'", ImageView.class);
    target.mainImage = Utils.findRequiredViewAsType(source, R.id.mainImage, "field 'mainImage'", ImageView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.origName = Utils.findRequiredViewAsType(source, R.id.origName, "field 'origName'", TextView.class);
    // subImage is optional, so the field stays null when the inflated layout lacks this id; holder
    // code must null-check it before use.
    target.subImage = Utils.findOptionalViewAsType(source, R.id.subImage, "field 'subImage'", ImageView.class);
    target.subText = Utils.findRequiredViewAsType(source, R.id.subText, "field 'subText'", TextView.class);
    target.sportImage = Utils.findRequiredViewAsType(source, R.id.sportImage, "field 'sportImage'", ImageView.class);
    // sportText is optional in the same way and may stay null.
    target.sportText = Utils.findOptionalViewAsType(source, R.id.sportText, "field 'sportText'", TextView.class);
    target.countryImage = Utils.findRequiredViewAsType(source, R.id.countryImage, "field 'countryImage'", ImageView.class);
    // countryText is optional as well and may stay null.
    target.countryText = Utils.findOptionalViewAsType(source, R.id.countryText, "field 'countryText'", TextView.class);
    target.fanpageLayout = Utils.findRequiredViewAsType(source, R.id.fanpageLayout, "field 'fanpageLayout'", RelativeLayout.class);
    target.fanpageText = Utils.findRequiredViewAsType(source, R.id.fanpageText, "field 'fanpageText'", TextView.class);
    target.fanpageButtonLayout = Utils.findRequiredViewAsType(source, R.id.fanpageButtonLayout, "field 'fanpageButtonLayout'", RelativeLayout.class);
    // The overlay is bound as a plain View with no cast, so any view type with this id is
    // accepted.
    target.fanpageButtonLayoutOverlay = Utils.findRequiredView(source, R.id.fanpageButtonLayoutOverlay, "field 'fanpageButtonLayoutOverlay'");
    target.fanpageButtonText = Utils.findRequiredViewAsType(source, R.id.fanpageButtonText, "field 'fanpageButtonText'", TextView.class);
    target.profile_top_layout = Utils.findRequiredViewAsType(source, R.id.profile_top_layout, "field 'profile_top_layout'", RelativeLayout.class);
    target.fanpageBackground = Utils.findRequiredViewAsType(source, R.id.fanpageBackground, "field 'fanpageBackground'", ImageView.class);
    // whiteThemeBackground is also bound as a plain View without a type check.
    target.whiteThemeBackground = Utils.findRequiredView(source, R.id.whiteThemeBackground, "field 'whiteThemeBackground'");
  }

  @Override
  public void unbind() {
    // The holder is copied to a local and the field is nulled first, so a second unbind throws
    // instead of silently doing nothing.
    DetailedActivityLeagueTeamProfileViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every view reference is set back to null so the holder no longer points into the old view
    // tree.
    target.infoBackground = null;
    target.mainImage = null;
    target.name = null;
    target.origName = null;
    target.subImage = null;
    target.subText = null;
    target.sportImage = null;
    target.sportText = null;
    target.countryImage = null;
    target.countryText = null;
    target.fanpageLayout = null;
    target.fanpageText = null;
    target.fanpageButtonLayout = null;
    target.fanpageButtonLayoutOverlay = null;
    target.fanpageButtonText = null;
    target.profile_top_layout = null;
    target.fanpageBackground = null;
    target.whiteThemeBackground = null;
  }
}
