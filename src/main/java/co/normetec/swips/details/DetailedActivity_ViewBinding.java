/*
 * Binds the views of a DetailedActivity's layout to that activity's fields and connects three
 * clickable views to its handler methods; unbind later undoes all of it. The two-argument
 * constructor does every lookup against one root view. Required lookups fail at once if an id is
 * absent or has the wrong widget type, while optional lookups leave the field null. The three
 * clicked views are kept in fields so that unbind can detach their listeners after it nulls every
 * bound field. unbind may run only once per binding; a second call throws.
 */
package co.normetec.swips.details;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import co.normetec.swips.R;
import co.normetec.swips.views.MyViewPager;
import co.normetec.swips.views.OnKeyPrimeEditText;

import com.google.android.gms.ads.AdView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;

public class DetailedActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled. unbind sets it to null, and that null is how a repeated
   * unbind call is detected.
   */
  private DetailedActivity target;

  /**
   * The moveBack view, kept only so that unbind can remove its click listener.
   */
  private View view7f0a049a;

  /**
   * The followingThis view, kept only so that unbind can remove its click listener.
   */
  private View view7f0a0213;

  /**
   * The navigateToMainActivity view, kept only so that unbind can remove its click listener.
   */
  private View view7f0a04b2;

  /**
   * Searches the activity window's decor view. It must run after the content view is set;
   * otherwise the views are not found and the first required lookup fails.
   */
  public DetailedActivity_ViewBinding(DetailedActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Looks up every view beneath source in one pass. Each quoted description is used only in the
   * error message when a lookup or cast fails.
   */
  public DetailedActivity_ViewBinding(final DetailedActivity target, View source) {
    this.target = target;

    View view;
    target.entireLayout = Utils.findRequiredViewAsType(source, R.id.entireLayout, "field 'entireLayout'", CoordinatorLayout.class);
    // A clickable view is first found untyped and then cast, so one View object both fills the
    // field and receives the listener. A wrong widget type fails the cast, and the field
    // description appears in the message.
    view = Utils.findRequiredView(source, R.id.moveBack, "field 'moveBack' and method 'moveBack'");
    target.moveBack = Utils.castView(view, R.id.moveBack, "field 'moveBack'", FrameLayout.class);
    view7f0a049a = view;
    // The debouncing listener drops a click that arrives while an earlier one is still pending, so
    // a double tap does not run moveBack twice. Unlike the other two handlers, this one receives
    // the clicked view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.moveBack(p0);
      }
    });
    target.detailedIconLayout = Utils.findRequiredViewAsType(source, R.id.detailedIconLayout, "field 'detailedIconLayout'", LinearLayout.class);
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.app_bar, "field 'appBarLayout'", AppBarLayout.class);
    // Optional lookups like this one leave the field null when the layout lacks the id, so the
    // activity must null-check these fields before use.
    target.collapsingToolbarLayout = Utils.findOptionalViewAsType(source, R.id.collapsingToolbarLayout, "field 'collapsingToolbarLayout'", CollapsingToolbarLayout.class);
    target.detailedActivityTabLayout = Utils.findRequiredViewAsType(source, R.id.detailedActivity_tabLayout, "field 'detailedActivityTabLayout'", TabLayout.class);
    target.detailedActivityViewPager = Utils.findRequiredViewAsType(source, R.id.detailedActivityViewPager, "field 'detailedActivityViewPager'", MyViewPager.class);
    target.toolbarAndHeaderLayout = Utils.findOptionalViewAsType(source, R.id.toolbarAndHeaderLayout, "field 'toolbarAndHeaderLayout'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.navigateToMainActivity, "field 'navigateToMainActivity' and method 'navigateBack'");
    target.navigateToMainActivity = Utils.castView(view, R.id.navigateToMainActivity, "field 'navigateToMainActivity'", FrameLayout.class);
    view7f0a04b2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.navigateBack();
      }
    });
    target.navigateToMainActivityImage = Utils.findRequiredViewAsType(source, R.id.navigateToMainActivityImage, "field 'navigateToMainActivityImage'", ImageView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    // The field name differs from the id, and the description names the field, so a failure
    // message refers to followThisEntity rather than followingThis.
    view = Utils.findRequiredView(source, R.id.followingThis, "field 'followThisEntity' and method 'rightMostButtonClicked'");
    target.followThisEntity = Utils.castView(view, R.id.followingThis, "field 'followThisEntity'", FrameLayout.class);
    view7f0a0213 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.rightMostButtonClicked();
      }
    });
    target.followThisEntityImage = Utils.findRequiredViewAsType(source, R.id.followingThisImage, "field 'followThisEntityImage'", ImageView.class);
    target.bannerAdContainer = Utils.findRequiredViewAsType(source, R.id.banner_ad_container, "field 'bannerAdContainer'", RelativeLayout.class);
    target.mAdView = Utils.findRequiredViewAsType(source, R.id.adView, "field 'mAdView'", AdView.class);
    target.preloadViewLayout = Utils.findRequiredViewAsType(source, R.id.preloadViewLayout, "field 'preloadViewLayout'", RelativeLayout.class);
    target.preloadView = Utils.findRequiredViewAsType(source, R.id.preloadView, "field 'preloadView'", ProgressBar.class);
    target.cLComment = Utils.findOptionalViewAsType(source, R.id.cLComment, "field 'cLComment'", ConstraintLayout.class);
    target.cLCommentInner = Utils.findOptionalViewAsType(source, R.id.cLCommentInner, "field 'cLCommentInner'", ConstraintLayout.class);
    target.toolbarLayout = Utils.findRequiredViewAsType(source, R.id.toolbarLayout, "field 'toolbarLayout'", ConstraintLayout.class);
    target.cLChoices = Utils.findOptionalViewAsType(source, R.id.cLChoices, "field 'cLChoices'", ConstraintLayout.class);
    target.homeFoAwayBsBk = Utils.findOptionalViewAsType(source, R.id.homeFoAwayBsBk, "field 'homeFoAwayBsBk'", TextView.class);
    target.neutral = Utils.findOptionalViewAsType(source, R.id.neutral, "field 'neutral'", TextView.class);
    target.awayFoHomeBsBk = Utils.findOptionalViewAsType(source, R.id.awayFoHomeBsBk, "field 'awayFoHomeBsBk'", TextView.class);
    // Plain findViewById does no type check and gives no failure message. The field is null when
    // the id is missing, just as with an optional binding.
    target.vAnonymousPost = source.findViewById(R.id.vAnonymousPost);
    target.tVNumBytes = Utils.findOptionalViewAsType(source, R.id.numBytes, "field 'tVNumBytes'", TextView.class);
    target.btnPost = Utils.findOptionalViewAsType(source, R.id.btnPost, "field 'btnPost'", Button.class);
    target.eTComment = Utils.findOptionalViewAsType(source, R.id.inputEditText, "field 'eTComment'", OnKeyPrimeEditText.class);
    target.iVCompressedScoreBorder = Utils.findOptionalViewAsType(source, R.id.iVCompressedScoreBorder, "field 'iVCompressedScoreBorder'", AppCompatImageView.class);
    target.gRCollapsedForJB = Utils.findOptionalViewAsType(source, R.id.gRCollapsedForJB, "field 'gRCollapsedForJB'", Group.class);
    target.tVHomeTeamScoreForJB = Utils.findOptionalViewAsType(source, R.id.tVHomeTeamScoreForJB, "field 'tVHomeTeamScoreForJB'", AppCompatTextView.class);
    target.tVAwayTeamScoreForJB = Utils.findOptionalViewAsType(source, R.id.tVAwayTeamScoreForJB, "field 'tVAwayTeamScoreForJB'", AppCompatTextView.class);
    target.iVHomeTeamEmblemForJB = Utils.findOptionalViewAsType(source, R.id.iVHomeTeamEmblemForJB, "field 'iVHomeTeamEmblemForJB'", AppCompatImageView.class);
    target.iVAwayTeamEmblemForJB = Utils.findOptionalViewAsType(source, R.id.iVAwayTeamEmblemForJB, "field 'iVAwayTeamEmblemForJB'", AppCompatImageView.class);
  }

  @Override
  public void unbind() {
    // The activity is copied into a local before the field is cleared, so the rest of the method
    // can still reach it while the binding already counts as cleared.
    DetailedActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each bound field drops the activity's references to the view tree.
    target.entireLayout = null;
    target.moveBack = null;
    target.detailedIconLayout = null;
    target.appBarLayout = null;
    target.collapsingToolbarLayout = null;
    target.detailedActivityTabLayout = null;
    target.detailedActivityViewPager = null;
    target.toolbarAndHeaderLayout = null;
    target.navigateToMainActivity = null;
    target.navigateToMainActivityImage = null;
    target.name = null;
    target.followThisEntity = null;
    target.followThisEntityImage = null;
    target.bannerAdContainer = null;
    target.mAdView = null;
    target.preloadViewLayout = null;
    target.preloadView = null;
    target.cLComment = null;
    target.cLCommentInner = null;
    target.toolbarLayout = null;
    target.cLChoices = null;
    target.homeFoAwayBsBk = null;
    target.neutral = null;
    target.awayFoHomeBsBk = null;
    target.vAnonymousPost = null;
    target.tVNumBytes = null;
    target.btnPost = null;
    target.eTComment = null;
    target.iVCompressedScoreBorder = null;
    target.gRCollapsedForJB = null;
    target.tVHomeTeamScoreForJB = null;
    target.tVAwayTeamScoreForJB = null;
    target.iVHomeTeamEmblemForJB = null;
    target.iVAwayTeamEmblemForJB = null;

    // Each anonymous listener captured the final target parameter. Removing the listeners stops
    // the views from keeping the activity reachable after unbind.
    view7f0a049a.setOnClickListener(null);
    view7f0a049a = null;
    view7f0a04b2.setOnClickListener(null);
    view7f0a04b2 = null;
    view7f0a0213.setOnClickListener(null);
    view7f0a0213 = null;
  }
}
