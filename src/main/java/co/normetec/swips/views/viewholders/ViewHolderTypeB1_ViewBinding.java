/*
 * Assigns each view field of ViewHolderTypeB1 by finding its id under the source view and checking
 * its type, then clears those fields on unbind. unbind drops its target reference first, so a
 * second call finds null and throws IllegalStateException.
 */
package co.normetec.swips.views.viewholders;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.normetec.swips.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class ViewHolderTypeB1_ViewBinding implements Unbinder {
  private ViewHolderTypeB1 target;

  public ViewHolderTypeB1_ViewBinding(ViewHolderTypeB1 target, View source) {
    this.target = target;

    // Each lookup fails with a message naming the field when the id is absent or the view has a
    // different type.
    target.typeB1CircleImage = Utils.findRequiredViewAsType(source, R.id.typeB1CircleImage, "field 'typeB1CircleImage'", CircleImageView.class);
    target.typeB1Image = Utils.findRequiredViewAsType(source, R.id.typeB1Image, "field 'typeB1Image'", ImageView.class);
    target.typeB1ImageLayout = Utils.findRequiredViewAsType(source, R.id.typeB1ImageLayout, "field 'typeB1ImageLayout'", RelativeLayout.class);
    target.typeB1Text = Utils.findRequiredViewAsType(source, R.id.typeB1Text, "field 'typeB1Text'", TextView.class);
    target.typeB1Layout = Utils.findRequiredViewAsType(source, R.id.typeB1Layout, "field 'typeB1Layout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ViewHolderTypeB1 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields releases the holder's references to these views after unbinding.
    target.typeB1CircleImage = null;
    target.typeB1Image = null;
    target.typeB1ImageLayout = null;
    target.typeB1Text = null;
    target.typeB1Layout = null;
  }
}
