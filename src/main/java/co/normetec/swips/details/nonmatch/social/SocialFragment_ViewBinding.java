/*
 * Binds the views of a SocialFragment's layout to its fields and clears them again. The
 * constructor looks up six views by id in the given root. unbind nulls the same six fields so the
 * fragment holds no views once its layout is gone.
 */
package co.normetec.swips.details.nonmatch.social;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.normetec.swips.R;

public class SocialFragment_ViewBinding implements Unbinder {
  private SocialFragment target;

  public SocialFragment_ViewBinding(SocialFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when an id is absent or the view has a different class, and
    // the message names the quoted field.
    target.socialEntryRecyclerView = Utils.findRequiredViewAsType(source, R.id.socialList, "field 'socialEntryRecyclerView'", RecyclerView.class);
    target.refreshFrag = Utils.findRequiredViewAsType(source, R.id.refreshSocial, "field 'refreshFrag'", SwipeRefreshLayout.class);
    target.entireSocialLayout = Utils.findRequiredViewAsType(source, R.id.entireSocialLayout, "field 'entireSocialLayout'", RelativeLayout.class);
    target.verticalLine = Utils.findRequiredViewAsType(source, R.id.verticalLine, "field 'verticalLine'", ImageView.class);
    target.notAvailable = Utils.findRequiredViewAsType(source, R.id.notAvailableLayout, "field 'notAvailable'", RelativeLayout.class);
    target.nothingAvailableText = Utils.findRequiredViewAsType(source, R.id.nothingAvailable, "field 'nothingAvailableText'", TextView.class);
  }

  @Override
  public void unbind() {
    SocialFragment target = this.target;
    // Clearing target first makes a second unbind fail instead of silently running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.socialEntryRecyclerView = null;
    target.refreshFrag = null;
    target.entireSocialLayout = null;
    target.verticalLine = null;
    target.notAvailable = null;
    target.nothingAvailableText = null;
  }
}
