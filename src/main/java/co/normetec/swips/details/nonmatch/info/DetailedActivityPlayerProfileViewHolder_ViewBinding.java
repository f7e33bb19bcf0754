/*
 * Binds the profile holder's view fields to views in an inflated layout and later clears them. The
 * constructor looks up each id in the source view and assigns the result to the matching field on
 * the holder. Required lookups throw when the id is missing or has the wrong type, while the four
 * optional ones may leave their fields null, which the holder checks before use. unbind nulls
 * every field so the holder no longer keeps the views. It can run only once per binding, because
 * target is cleared first and a second call throws.
 */
package co.normetec.swips.details.nonmatch.info;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.normetec.swips.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class DetailedActivityPlayerProfileViewHolder_ViewBinding implements Unbinder {
  @UiThread
  public DetailedActivityPlayerProfileViewHolder_ViewBinding(
      DetailedActivityPlayerProfileViewHolder target, View source) {
    this.target = target;

    // The string names the field in the error message thrown if this required view is absent or of
    // another type.
    target.playerImage = Utils.findRequiredViewAsType(source, R.id.playerImage, "field 'playerImage'", CircleImageView.class);
    target.imageLayout = Utils.findRequiredViewAsType(source, R.id.imageLayout, "field 'imageLayout'", RelativeLayout.class);
    target.playerName = Utils.findRequiredViewAsType(source, R.id.playerName, "field 'playerName'", TextView.class);
    target.playerOrigName = Utils.findRequiredViewAsType(source, R.id.playerOrigName, "field 'playerOrigName'", TextView.class);
    target.teamLogo = Utils.findRequiredViewAsType(source, R.id.teamLogo, "field 'teamLogo'", ImageView.class);
    target.teamName = Utils.findRequiredViewAsType(source, R.id.teamName, "field 'teamName'", TextView.class);
    target.playerPosition = Utils.findRequiredViewAsType(source, R.id.playerPosition, "field 'playerPosition'", TextView.class);
    // The country and sport views are optional lookups, matching their @Nullable fields; layouts
    // without them simply leave the fields null.
    target.countryFlag = Utils.findOptionalViewAsType(source, R.id.countryImage, "field 'countryFlag'", ImageView.class);
    target.countryText = Utils.findOptionalViewAsType(source, R.id.countryText, "field 'countryText'", TextView.class);
    target.sportImage = Utils.findOptionalViewAsType(source, R.id.sportImage, "field 'sportImage'", ImageView.class);
    target.sportText = Utils.findOptionalViewAsType(source, R.id.sportText, "field 'sportText'", TextView.class);
    target.playerBackground = Utils.findRequiredViewAsType(source, R.id.playerBackground, "field 'playerBackground'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DetailedActivityPlayerProfileViewHolder target = this.target;
    // A null target means unbind already ran, so a second call fails instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields so that this binding object also drops its reference
    // to the holder.
    this.target = null;

    target.playerImage = null;
    target.imageLayout = null;
    target.playerName = null;
    target.playerOrigName = null;
    target.teamLogo = null;
    target.teamName = null;
    target.playerPosition = null;
    target.countryFlag = null;
    target.countryText = null;
    target.sportImage = null;
    target.sportText = null;
    target.playerBackground = null;
  }

  private DetailedActivityPlayerProfileViewHolder target;
}
