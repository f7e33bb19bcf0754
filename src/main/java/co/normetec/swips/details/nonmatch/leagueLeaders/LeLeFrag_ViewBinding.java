/*
 * Binds the views of a LeLeFrag layout to the fragment's fields and connects six stat views to the
 * fragment's click handlers. The constructor looks up each view by id in the given root and fails
 * if an id is missing or the view has the wrong type. It also keeps the clickable stat views so
 * unbind can detach their listeners. unbind clears the fragment's view fields and those listeners,
 * and may run only once per binding.
 */
package co.normetec.swips.details.nonmatch.leagueLeaders;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import co.normetec.swips.R;

import info.hoang8f.android.segmented.SegmentedGroup;

public class LeLeFrag_ViewBinding implements Unbinder {
  /**
   * The fragment being bound; unbind sets it to null, which is how a second unbind call is
   * detected.
   */
  private LeLeFrag target;

  /**
   * Kept only so unbind can remove the click listener set on the stat1 view; the next five fields
   * do the same for stat2 to stat6.
   */
  private View stat1Clickable;

  private View stat2Clickable;

  private View stat3Clickable;

  private View stat4Clickable;

  private View stat5Clickable;

  private View stat6Clickable;

  /**
   * source must be the root view holding every id used below; a missing id or wrong view type
   * raises an exception whose message includes the quoted field description.
   */
  public LeLeFrag_ViewBinding(final LeLeFrag target, View source) {
    this.target = target;

    // A single temporary, reused for each view that needs both a field assignment and a click
    // listener.
    View view;
    // The field leadersViewPager is bound to the data_rv id and cast to RecyclerView, so the
    // layout view with that id must be a RecyclerView.
    target.leadersViewPager = Utils.findRequiredViewAsType(source, R.id.data_rv, "field 'leadersViewPager'", RecyclerView.class);
    target.leaderCat1Choice1 = Utils.findRequiredViewAsType(source, R.id.leaderCat1Choice1, "field 'leaderCat1Choice1'", RadioButton.class);
    target.leaderCat1Choice2 = Utils.findRequiredViewAsType(source, R.id.leaderCat1Choice2, "field 'leaderCat1Choice2'", RadioButton.class);
    target.leaderCat1 = Utils.findRequiredViewAsType(source, R.id.leaderCat1, "field 'leaderCat1'", SegmentedGroup.class);
    target.leaderCat2Choice1 = Utils.findRequiredViewAsType(source, R.id.leaderCat2Choice1, "field 'leaderCat2Choice1'", RadioButton.class);
    target.leaderCat2Choice2 = Utils.findRequiredViewAsType(source, R.id.leaderCat2Choice2, "field 'leaderCat2Choice2'", RadioButton.class);
    target.leaderCat2 = Utils.findRequiredViewAsType(source, R.id.leaderCat2, "field 'leaderCat2'", SegmentedGroup.class);
    target.goalsOnlyLayout = Utils.findRequiredViewAsType(source, R.id.goalsOnly_layout, "field 'goalsOnlyLayout'", RelativeLayout.class);
    target.hTop1 = Utils.findRequiredViewAsType(source, R.id.hTop1, "field 'hTop1'", ImageView.class);
    target.hTop2 = Utils.findRequiredViewAsType(source, R.id.hTop2, "field 'hTop2'", ImageView.class);
    target.hTop3 = Utils.findRequiredViewAsType(source, R.id.hTop3, "field 'hTop3'", ImageView.class);
    target.hTop4 = Utils.findRequiredViewAsType(source, R.id.hTop4, "field 'hTop4'", ImageView.class);
    target.hTop5 = Utils.findRequiredViewAsType(source, R.id.hTop5, "field 'hTop5'", ImageView.class);
    target.hTop6 = Utils.findRequiredViewAsType(source, R.id.hTop6, "field 'hTop6'", ImageView.class);
    target.hBot1 = Utils.findRequiredViewAsType(source, R.id.hBot1, "field 'hBot1'", ImageView.class);
    target.hBot2 = Utils.findRequiredViewAsType(source, R.id.hBot2, "field 'hBot2'", ImageView.class);
    target.hBot3 = Utils.findRequiredViewAsType(source, R.id.hBot3, "field 'hBot3'", ImageView.class);
    target.hBot4 = Utils.findRequiredViewAsType(source, R.id.hBot4, "field 'hBot4'", ImageView.class);
    target.hBot5 = Utils.findRequiredViewAsType(source, R.id.hBot5, "field 'hBot5'", ImageView.class);
    target.hBot6 = Utils.findRequiredViewAsType(source, R.id.hBot6, "field 'hBot6'", ImageView.class);
    target.v1 = Utils.findRequiredViewAsType(source, R.id.v1, "field 'v1'", ImageView.class);
    target.v2 = Utils.findRequiredViewAsType(source, R.id.v2, "field 'v2'", ImageView.class);
    target.v3 = Utils.findRequiredViewAsType(source, R.id.v3, "field 'v3'", ImageView.class);
    target.v4 = Utils.findRequiredViewAsType(source, R.id.v4, "field 'v4'", ImageView.class);
    target.v5 = Utils.findRequiredViewAsType(source, R.id.v5, "field 'v5'", ImageView.class);
    // For each stat view, the view is found once, cast to TextView for the field, stored for
    // unbind and then given a listener; the description names both the field and the method, so a
    // missing id reports both.
    view = Utils.findRequiredView(source, R.id.stat1, "field 'stat1' and method 'clickStat1'");
    target.stat1 = Utils.castView(view, R.id.stat1, "field 'stat1'", TextView.class);
    stat1Clickable = view;
    // The debouncing listener ignores clicks on debounced views until the main thread has run the
    // re-enable step it posts after a click, so a rapid double tap calls clickStat1 only once; the
    // call goes to the fragment captured from the constructor argument, not through this.target.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickStat1(p0);
      }
    });
    // Each lookup is independent, so binding this layout between stat1 and stat2 has no effect on
    // the result.
    target.allSegmentedLayout = Utils.findRequiredViewAsType(source, R.id.allSegmentedLayout, "field 'allSegmentedLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.stat2, "field 'stat2' and method 'clickStat2'");
    target.stat2 = Utils.castView(view, R.id.stat2, "field 'stat2'", TextView.class);
    stat2Clickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickStat2(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.stat3, "field 'stat3' and method 'clickStat3'");
    target.stat3 = Utils.castView(view, R.id.stat3, "field 'stat3'", TextView.class);
    stat3Clickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickStat3(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.stat4, "field 'stat4' and method 'clickStat4'");
    target.stat4 = Utils.castView(view, R.id.stat4, "field 'stat4'", TextView.class);
    stat4Clickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickStat4(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.stat5, "field 'stat5' and method 'clickStat5'");
    target.stat5 = Utils.castView(view, R.id.stat5, "field 'stat5'", TextView.class);
    stat5Clickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickStat5(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.stat6, "field 'stat6' and method 'clickStat6'");
    target.stat6 = Utils.castView(view, R.id.stat6, "field 'stat6'", TextView.class);
    stat6Clickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickStat6(p0);
      }
    });
    target.statChoicesLayout = Utils.findRequiredViewAsType(source, R.id.statChoicesLayout, "field 'statChoicesLayout'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    LeLeFrag target = this.target;
    // Calling unbind a second time throws, because the first call has already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the field resets so this binding no longer references the fragment; the rest
    // of the method uses the local copy.
    this.target = null;

    // Nulls every bound field so the fragment does not hold views of a discarded layout; fragment
    // code that reads these fields after unbind sees null.
    target.leadersViewPager = null;
    target.leaderCat1Choice1 = null;
    target.leaderCat1Choice2 = null;
    target.leaderCat1 = null;
    target.leaderCat2Choice1 = null;
    target.leaderCat2Choice2 = null;
    target.leaderCat2 = null;
    target.goalsOnlyLayout = null;
    target.hTop1 = null;
    target.hTop2 = null;
    target.hTop3 = null;
    target.hTop4 = null;
    target.hTop5 = null;
    target.hTop6 = null;
    target.hBot1 = null;
    target.hBot2 = null;
    target.hBot3 = null;
    target.hBot4 = null;
    target.hBot5 = null;
    target.hBot6 = null;
    target.v1 = null;
    target.v2 = null;
    target.v3 = null;
    target.v4 = null;
    target.v5 = null;
    target.stat1 = null;
    target.allSegmentedLayout = null;
    target.stat2 = null;
    target.stat3 = null;
    target.stat4 = null;
    target.stat5 = null;
    target.stat6 = null;
    target.statChoicesLayout = null;

    // Listeners are removed through the stored views because target.stat1 through stat6 were just
    // nulled; this drops the references from the views back to the fragment.
    stat1Clickable.setOnClickListener(null);
    stat1Clickable = null;
    stat2Clickable.setOnClickListener(null);
    stat2Clickable = null;
    stat3Clickable.setOnClickListener(null);
    stat3Clickable = null;
    stat4Clickable.setOnClickListener(null);
    stat4Clickable = null;
    stat5Clickable.setOnClickListener(null);
    stat5Clickable = null;
    stat6Clickable.setOnClickListener(null);
    stat6Clickable = null;
  }
}
