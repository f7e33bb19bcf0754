/*
 * Looks up each view that TransferCommentsActivity needs by its id, casts it to the declared
 * widget type and stores it in the activity's fields, then hooks four of those views to activity
 * methods through click listeners. The constructor does all lookups and wiring in one pass, so
 * every required field is set before the activity uses it. unbind undoes this in the reverse
 * direction: it clears the activity's fields first, then the four listeners. It must be called at
 * most once per binding, because the second call finds the target already null.
 */
package co.normetec.swips.details;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import co.normetec.swips.R;
import co.normetec.swips.views.OnKeyPrimeEditText;

import com.google.android.gms.ads.AdView;

import de.hdodenhof.circleimageview.CircleImageView;

public class TransferCommentsActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound; unbind sets it to null, which is also how a second unbind is
   * detected.
   */
  private TransferCommentsActivity target;

  /**
   * Holds the moveBack view so unbind can remove its click listener; the three fields below do the
   * same for fromTeamNameText, neutral and toTeamNameText.
   */
  private View view7f0a049a;

  private View view7f0a0224;

  private View view7f0a04b5;

  private View view7f0a0854;

  /**
   * Uses the window's decor view as the search root, so the activity's content view must already
   * be set when this runs, or the required lookups fail.
   */
  public TransferCommentsActivity_ViewBinding(TransferCommentsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * A missing required view throws IllegalStateException whose message names the field, and a view
   * of the wrong type fails the cast; either stops construction partway, with earlier fields
   * already assigned.
   */
  public TransferCommentsActivity_ViewBinding(final TransferCommentsActivity target, View source) {
    this.target = target;

    View view;
    target.bannerAdContainer = Utils.findRequiredViewAsType(source, R.id.banner_ad_container, "field 'bannerAdContainer'", RelativeLayout.class);
    // One lookup serves both the field and the click method, so the view is fetched once, then
    // cast and kept for later listener removal.
    view = Utils.findRequiredView(source, R.id.moveBack, "field 'moveBack' and method 'moveBack'");
    target.moveBack = Utils.castView(view, R.id.moveBack, "field 'moveBack'", FrameLayout.class);
    view7f0a049a = view;
    // The debouncing listener suppresses a further click until the main thread's next frame
    // re-enables clicks, so a fast double tap on back calls moveBack once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.moveBack();
      }
    });
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);

    target.transferText = Utils.findRequiredViewAsType(source, R.id.transferText, "field 'transferText'", TextView.class);
    // Optional lookups leave the field null when the layout lacks the id; the portrait, the player
    // image layout and both team images are bound this way, so the activity must null-check them.
    target.transferPlayerPortrait = Utils.findOptionalViewAsType(source, R.id.transferPlayerPortrait, "field 'transferPlayerPortrait'", CircleImageView.class);
    target.transferPlayerPosition = Utils.findRequiredViewAsType(source, R.id.transferPlayerPosition, "field 'transferPlayerPosition'", TextView.class);
    target.transferPlayerImageLayout = Utils.findOptionalViewAsType(source, R.id.transferPlayerImageLayout, "field 'transferPlayerImageLayout'", RelativeLayout.class);
    target.transferPlayerName = Utils.findRequiredViewAsType(source, R.id.transferPlayerName, "field 'transferPlayerName'", TextView.class);
    target.transferPlayerLayout = Utils.findRequiredViewAsType(source, R.id.transferPlayerLayout, "field 'transferPlayerLayout'", LinearLayout.class);
    target.transferFromTeamImage = Utils.findOptionalViewAsType(source, R.id.transferFromTeamImage, "field 'transferFromTeamImage'", ImageView.class);
    target.transferToTeamImage = Utils.findOptionalViewAsType(source, R.id.transferToTeamImage, "field 'transferToTeamImage'", ImageView.class);
    target.transferFromTeamName = Utils.findRequiredViewAsType(source, R.id.transferFromTeamName, "field 'transferFromTeamName'", TextView.class);
    target.transferArrowBetweenTeams = Utils.findRequiredViewAsType(source, R.id.transferArrowBetweenTeams, "field 'transferArrowBetweenTeams'", ImageView.class);
    target.transferToTeamName = Utils.findRequiredViewAsType(source, R.id.transferToTeamName, "field 'transferToTeamName'", TextView.class);
    target.transferTeamLayout = Utils.findRequiredViewAsType(source, R.id.transferTeamLayout, "field 'transferTeamLayout'", RelativeLayout.class);
    target.transferDividerUp = Utils.findRequiredViewAsType(source, R.id.transferDividerUp, "field 'transferDividerUp'", ImageView.class);
    target.transferCommmentsRecyclerview = Utils.findRequiredViewAsType(source, R.id.transfer_commments_recyclerview, "field 'transferCommmentsRecyclerview'", RecyclerView.class);
    target.wholeView = Utils.findRequiredViewAsType(source, R.id.wholeView, "field 'wholeView'", RelativeLayout.class);
    // The field and the click handler share one view; taps on fromTeamNameText go to
    // homeFoAwayBsBkPressed, neutral goes to neutralPressed and toTeamNameText goes to
    // awayFoHomeBsBkPressed.
    view = Utils.findRequiredView(source, R.id.fromTeamNameText, "field 'fromTeamNameText' and method 'homeFoAwayBsBkPressed'");
    target.fromTeamNameText = Utils.castView(view, R.id.fromTeamNameText, "field 'fromTeamNameText'", TextView.class);
    view7f0a0224 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.homeFoAwayBsBkPressed();
      }
    });
    view = Utils.findRequiredView(source, R.id.neutral, "field 'neutral' and method 'neutralPressed'");
    target.neutral = Utils.castView(view, R.id.neutral, "field 'neutral'", TextView.class);
    view7f0a04b5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.neutralPressed();
      }
    });
    view = Utils.findRequiredView(source, R.id.toTeamNameText, "field 'toTeamNameText' and method 'awayFoHomeBsBkPressed'");
    target.toTeamNameText = Utils.castView(view, R.id.toTeamNameText, "field 'toTeamNameText'", TextView.class);
    view7f0a0854 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.awayFoHomeBsBkPressed();
      }
    });
    target.choices = Utils.findRequiredViewAsType(source, R.id.choices, "field 'choices'", LinearLayout.class);
    target.textInputLayout = Utils.findRequiredViewAsType(source, R.id.textInputLayout, "field 'textInputLayout'", RelativeLayout.class);
    target.postOrLogin = Utils.findRequiredViewAsType(source, R.id.postOrLogin, "field 'postOrLogin'", TextView.class);
    target.numBytes = Utils.findRequiredViewAsType(source, R.id.numBytes, "field 'numBytes'", TextView.class);
    target.inputEditText = Utils.findRequiredViewAsType(source, R.id.inputEditText, "field 'inputEditText'", OnKeyPrimeEditText.class);
    target.refreshComments = Utils.findRequiredViewAsType(source, R.id.refreshComments, "field 'refreshComments'", SwipeRefreshLayout.class);
    target.notConnectedRefreshLayout = Utils.findRequiredViewAsType(source, R.id.notConnectedRefreshLayout, "field 'notConnectedRefreshLayout'", LinearLayout.class);
    target.preloadViewLayout = Utils.findRequiredViewAsType(source, R.id.preloadViewLayout, "field 'preloadViewLayout'", RelativeLayout.class);
    target.preloadView = Utils.findRequiredViewAsType(source, R.id.preloadView, "field 'preloadView'", ProgressBar.class);
    target.dummyFocusLayout = Utils.findRequiredViewAsType(source, R.id.dummyFocusLayout, "field 'dummyFocusLayout'", LinearLayout.class);
    target.adView = Utils.findRequiredViewAsType(source, R.id.adView, "field 'adView'", AdView.class);
    target.transferHeaderLayout = Utils.findRequiredViewAsType(source, R.id.transferHeaderLayout, "field 'transferHeaderLayout'", RelativeLayout.class);
    target.transferMoney = Utils.findRequiredViewAsType(source, R.id.transferMoney, "field 'transferMoney'", TextView.class);
    target.transferDateIcon = Utils.findRequiredViewAsType(source, R.id.transferDateIcon, "field 'transferDateIcon'", ImageView.class);
    target.transferDate = Utils.findRequiredViewAsType(source, R.id.transferDate, "field 'transferDate'", TextView.class);
    target.transferConditionLayout = Utils.findRequiredViewAsType(source, R.id.transferConditionLayout, "field 'transferConditionLayout'", LinearLayout.class);
    // Bound as a plain View with no cast, so any widget type with this id is accepted.
    target.vAnonymousPost = Utils.findRequiredView(source, R.id.vAnonymousPost, "field 'vAnonymousPost'");
  }

  @Override
  public void unbind() {
    TransferCommentsActivity target = this.target;
    // Reading target into a local before clearing it lets the rest of the method null the
    // activity's fields after this binding has already let go of the activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so a repeated unbind throws instead of nulling fields a second time.
    this.target = null;

    // Nulling the fields drops the activity's references to the view tree, so code that reads them
    // after unbind sees null.
    target.bannerAdContainer = null;
    target.moveBack = null;
    target.name = null;
    target.transferText = null;
    target.transferPlayerPortrait = null;
    target.transferPlayerPosition = null;
    target.transferPlayerImageLayout = null;
    target.transferPlayerName = null;
    target.transferPlayerLayout = null;
    target.transferFromTeamImage = null;
    target.transferToTeamImage = null;
    target.transferFromTeamName = null;
    target.transferArrowBetweenTeams = null;
    target.transferToTeamName = null;
    target.transferTeamLayout = null;
    target.transferDividerUp = null;
    target.transferCommmentsRecyclerview = null;
    target.wholeView = null;
    target.fromTeamNameText = null;
    target.neutral = null;
    target.toTeamNameText = null;
    target.choices = null;
    target.textInputLayout = null;
    target.postOrLogin = null;
    target.numBytes = null;
    target.inputEditText = null;
    target.refreshComments = null;
    target.notConnectedRefreshLayout = null;
    target.preloadViewLayout = null;
    target.preloadView = null;
    target.dummyFocusLayout = null;
    target.adView = null;
    target.transferHeaderLayout = null;
    target.transferMoney = null;
    target.transferDateIcon = null;
    target.transferDate = null;
    target.transferConditionLayout = null;
    target.vAnonymousPost = null;

    // Each anonymous listener captured the activity, so removing it from the view breaks the
    // view's path back to the activity; the stored view reference is then dropped as well.
    view7f0a049a.setOnClickListener(null);
    view7f0a049a = null;
    view7f0a0224.setOnClickListener(null);
    view7f0a0224 = null;
    view7f0a04b5.setOnClickListener(null);
    view7f0a04b5 = null;
    view7f0a0854.setOnClickListener(null);
    view7f0a0854 = null;
  }
}
