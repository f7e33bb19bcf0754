/*
 * ButterKnife binding that finds each of InputActivity's views by id and assigns it to the
 * matching @BindView field, checking its type. unbind() clears the fields and can run only once
 * per binding. InputActivity calls ButterKnife.bind(this) after setContentView, so the lookups see
 * the inflated layout.
 */
package co.normetec.swips.details.common.discussionboard;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.normetec.swips.R;
import co.normetec.swips.views.OnKeyPrimeEditText;

public class InputActivity_ViewBinding implements Unbinder {
  private InputActivity target;

  public InputActivity_ViewBinding(InputActivity target) {
    // Uses the window's decor view as the search root, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public InputActivity_ViewBinding(InputActivity target, View source) {
    this.target = target;

    // Each lookup fails with the quoted field name if the id is missing or the view has a
    // different type.
    target.entireLayout = Utils.findRequiredViewAsType(source, R.id.entireLayout, "field 'entireLayout'", RelativeLayout.class);
    target.textInputLayoutTopLine = Utils.findRequiredViewAsType(source, R.id.textInputLayoutTopLine, "field 'textInputLayoutTopLine'", ImageView.class);
    target.postOrLogin = Utils.findRequiredViewAsType(source, R.id.postOrLogin, "field 'postOrLogin'", TextView.class);
    target.numBytes = Utils.findRequiredViewAsType(source, R.id.numBytes, "field 'numBytes'", TextView.class);
    target.inputEditText = Utils.findRequiredViewAsType(source, R.id.inputEditText, "field 'inputEditText'", OnKeyPrimeEditText.class);
    target.textInputLayout = Utils.findRequiredViewAsType(source, R.id.textInputLayout, "field 'textInputLayout'", RelativeLayout.class);
    target.homeFoAwayBsBk = Utils.findRequiredViewAsType(source, R.id.homeFoAwayBsBk, "field 'homeFoAwayBsBk'", TextView.class);
    target.dividerLeft = Utils.findRequiredViewAsType(source, R.id.dividerLeft, "field 'dividerLeft'", ImageView.class);
    target.neutral = Utils.findRequiredViewAsType(source, R.id.neutral, "field 'neutral'", TextView.class);
    target.dividerRight = Utils.findRequiredViewAsType(source, R.id.dividerRight, "field 'dividerRight'", ImageView.class);
    target.awayFoHomeBsBk = Utils.findRequiredViewAsType(source, R.id.awayFoHomeBsBk, "field 'awayFoHomeBsBk'", TextView.class);
    target.choices = Utils.findRequiredViewAsType(source, R.id.choices, "field 'choices'", LinearLayout.class);
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.emptyView, "field 'emptyView'", ScrollView.class);
  }

  @Override
  public void unbind() {
    InputActivity target = this.target;
    // A second unbind throws. The target is cleared before the fields, so a repeat call never
    // reaches the field resets.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.entireLayout = null;
    target.textInputLayoutTopLine = null;
    target.postOrLogin = null;
    target.numBytes = null;
    target.inputEditText = null;
    target.textInputLayout = null;
    target.homeFoAwayBsBk = null;
    target.dividerLeft = null;
    target.neutral = null;
    target.dividerRight = null;
    target.awayFoHomeBsBk = null;
    target.choices = null;
    target.emptyView = null;
  }
}
