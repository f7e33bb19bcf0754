/*
 * Connects a MainActivity's view fields and click handlers to the views of its inflated layout,
 * and later disconnects them. The constructor looks up each id under one root view, casts the
 * result to the field's type and stores it on the activity. For clickable views it attaches a
 * debouncing listener that forwards to an activity method. Each view given a listener is also kept
 * in a field here so that unbind can detach it. unbind may run only once, after construction; it
 * nulls the activity's view fields and removes every listener.
 */
package co.normetec.swips.main;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import co.normetec.swips.R;
import co.normetec.swips.views.MyNavigationDrawer;
import co.normetec.swips.views.MyViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Implements ButterKnife's Unbinder so the owner can hold this object and release the views
 * through it; it keeps the activity reachable only until unbind clears target.
 */
public class MainActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; unbind sets it to null and uses that null to reject a second call.
   */
  private MainActivity target;

  /**
   * One field per view that received a listener, kept only so unbind can remove it. Some of these
   * views, such as those for openLeftNav and leftNavSpace, have no activity field at all, so these
   * are their only references here.
   */
  private View view2131361841;

  private View view2131361842;

  private View view2131361845;

  private View view2131361859;

  private View view2131361843;

  private View view2131361850;

  private View view2131361846;

  private View view2131361860;

  private View view2131361844;

  private View view2131361852;

  private View view2131361849;

  private View view2131361856;

  private View view2131361854;

  private View view2131361855;

  private View view2131361851;

  private View view2131361848;

  /**
   * Uses the activity's window decor view as the search root, so the layout must already be set on
   * the activity; otherwise the required lookups find nothing and binding fails.
   */
  public MainActivity_ViewBinding(MainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * source is the root for every lookup. Each lookup is required, so a layout lacking any of these
   * ids stops binding with an exception whose message includes the description string, for example
   * "field 'appBarLayout'".
   */
  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    // Reused local holding the current clickable view through lookup, cast, storage for unbind and
    // listener attachment.
    View view;
    // findRequiredViewAsType both finds and type-checks, so a layout element of the wrong class
    // fails here during binding instead of later at first use.
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.appBarLayout, "field 'appBarLayout'", AppBarLayout.class);
    target.openLeftNavImg = Utils.findRequiredViewAsType(source, R.id.openLeftNavImg, "field 'openLeftNavImg'", ImageView.class);
    target.openFeedImg = Utils.findRequiredViewAsType(source, R.id.openFeedImg, "field 'openFeedImg'", ImageView.class);
    target.searchImg = Utils.findRequiredViewAsType(source, R.id.searchImg, "field 'searchImg'", ImageView.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    // The drawer element must be a MyNavigationDrawer or a subclass of it, or the cast check
    // rejects it.
    target.drawer = Utils.findRequiredViewAsType(source, R.id.drawer_layout, "field 'drawer'", MyNavigationDrawer.class);
    target.leftNavLayout = Utils.findRequiredViewAsType(source, R.id.leftNav, "field 'leftNavLayout'", RelativeLayout.class);
    target.leftNavContainer = Utils.findRequiredViewAsType(source, R.id.leftNavContainer, "field 'leftNavContainer'", RelativeLayout.class);
    target.rLLoginOrLogoutContainer = Utils.findRequiredViewAsType(source, R.id.rLLoginOrLogoutContainer, "field 'rLLoginOrLogoutContainer'", RelativeLayout.class);
    // A view that needs both a field and a click handler is looked up once as a plain View. It is
    // then cast for the field, saved in a listener field, and given its listener, all in that
    // order.
    view = Utils.findRequiredView(source, R.id.profileImage, "field 'profileImage' and method 'goToLoginLogoutActivity'");
    target.profileImage = Utils.castView(view, R.id.profileImage, "field 'profileImage'", CircleImageView.class);
    view2131361841 = view;
    // The listener calls the final target parameter, not this.target, so clicks keep reaching the
    // activity until unbind removes the listener. DebouncingOnClickListener drops clicks that come
    // too soon after another and passes the rest to doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goToLoginLogoutActivity(p0);
      }
    });
    // The user name label forwards to the same goToLoginLogoutActivity handler as the profile
    // image. The clicked view is passed along, so the handler can tell the two sources apart.
    view = Utils.findRequiredView(source, R.id.userName, "field 'userNameLeftNav' and method 'goToLoginLogoutActivity'");
    target.userNameLeftNav = Utils.castView(view, R.id.userName, "field 'userNameLeftNav'", AppCompatTextView.class);
    view2131361842 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goToLoginLogoutActivity(p0);
      }
    });
    target.myCommentsText = Utils.findRequiredViewAsType(source, R.id.myCommentsText, "field 'myCommentsText'", TextView.class);
    target.myCommentsImg = Utils.findRequiredViewAsType(source, R.id.myCommentsImage, "field 'myCommentsImg'", ImageView.class);
    target.myCommentsLayout = Utils.findRequiredViewAsType(source, R.id.myCommentsLayout, "field 'myCommentsLayout'", RelativeLayout.class);
    target.tVViewAllLeagueText = Utils.findRequiredViewAsType(source, R.id.tVViewAllLeagueText, "field 'tVViewAllLeagueText'", TextView.class);
    target.iVViewAllLeagueArrow = Utils.findRequiredViewAsType(source, R.id.iVViewAllLeagueButtonArrow, "field 'iVViewAllLeagueArrow'", ImageView.class);
    // The handler takes no argument here, so the clicked view is not forwarded.
    view = Utils.findRequiredView(source, R.id.lLViewAllLeaguesLayout, "field 'lLViewAllLeagueLayout' and method 'goToViewAllLeagues'");
    target.lLViewAllLeagueLayout = Utils.castView(view, R.id.lLViewAllLeaguesLayout, "field 'lLViewAllLeagueLayout'", LinearLayout.class);
    view2131361845 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goToViewAllLeagues();
      }
    });
    target.leftNavRecyclerView = Utils.findRequiredViewAsType(source, R.id.leftNavRecyclerView, "field 'leftNavRecyclerView'", RecyclerView.class);
    // Search, setting and feedback all follow the same pattern: typed field, saved listener view,
    // and a handler that receives the clicked view.
    view = Utils.findRequiredView(source, R.id.left_search, "field 'leftSearch' and method 'startSearchActivity'");
    target.leftSearch = Utils.castView(view, R.id.left_search, "field 'leftSearch'", ImageView.class);
    view2131361859 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.startSearchActivity(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.left_setting, "field 'leftSetting' and method 'startSettingActivity'");
    target.leftSetting = Utils.castView(view, R.id.left_setting, "field 'leftSetting'", ImageView.class);
    view2131361843 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.startSettingActivity(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.left_feedback, "field 'leftFeedback' and method 'startFeedbackActivity'");
    target.leftFeedback = Utils.castView(view, R.id.left_feedback, "field 'leftFeedback'", ImageView.class);
    view2131361850 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.startFeedbackActivity(p0);
      }
    });
    // The right-side container is stored in navView2, and its header text and recycler view are
    // stored in rightNavHeading and rightMenus.
    target.navView2 = Utils.findRequiredViewAsType(source, R.id.rightNav, "field 'navView2'", RelativeLayout.class);
    target.rightNavHeading = Utils.findRequiredViewAsType(source, R.id.rightNavHeader, "field 'rightNavHeading'", TextView.class);
    target.rightMenus = Utils.findRequiredViewAsType(source, R.id.rightNavRecyclerView, "field 'rightMenus'", RecyclerView.class);
    target.contentMainLayout = Utils.findRequiredViewAsType(source, R.id.content_main_layout, "field 'contentMainLayout'", RelativeLayout.class);
    target.mainActivityViewPager = Utils.findRequiredViewAsType(source, R.id.mainActivityViewPager, "field 'mainActivityViewPager'", MyViewPager.class);
    target.tabBarLayout = Utils.findRequiredViewAsType(source, R.id.tabBarLayout, "field 'tabBarLayout'", LinearLayout.class);
    // Of the five tab bar layouts, only board and news are also stored as activity fields; feed,
    // fixtures and vods further down get listeners only.
    view = Utils.findRequiredView(source, R.id.tabBarBoardLayout, "field 'tabBarBoardLayout' and method 'tabBarBoardLayoutClick'");
    target.tabBarBoardLayout = Utils.castView(view, R.id.tabBarBoardLayout, "field 'tabBarBoardLayout'", RelativeLayout.class);
    view2131361856 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tabBarBoardLayoutClick();
      }
    });
    // Icons and labels for all five tabs are bound as fields without listeners; taps are handled
    // by the enclosing tab layouts.
    target.tabBarFeedsIcon = Utils.findRequiredViewAsType(source, R.id.tabBarFeedsIcon, "field 'tabBarFeedsIcon'", ImageView.class);
    target.tabBarFixturesIcon = Utils.findRequiredViewAsType(source, R.id.tabBarFixturesIcon, "field 'tabBarFixturesIcon'", ImageView.class);
    target.tabBarNewsIcon = Utils.findRequiredViewAsType(source, R.id.tabBarNewsIcon, "field 'tabBarNewsIcon'", ImageView.class);
    target.tabBarVodsIcon = Utils.findRequiredViewAsType(source, R.id.tabBarVodsIcon, "field 'tabBarVodsIcon'", ImageView.class);
    target.tabBarBoardIcon = Utils.findRequiredViewAsType(source, R.id.tabBarBoardIcon, "field 'tabBarBoardIcon'", ImageView.class);
    target.tabBarFeedsText = Utils.findRequiredViewAsType(source, R.id.tabBarFeedsText, "field 'tabBarFeedsText'", TextView.class);
    target.tabBarFixturesText = Utils.findRequiredViewAsType(source, R.id.tabBarFixturesText, "field 'tabBarFixturesText'", TextView.class);
    target.tabBarNewsText = Utils.findRequiredViewAsType(source, R.id.tabBarNewsText, "field 'tabBarNewsText'", TextView.class);
    target.tabBarVodsText = Utils.findRequiredViewAsType(source, R.id.tabBarVodsText, "field 'tabBarVodsText'", TextView.class);
    target.tabBarBoardText = Utils.findRequiredViewAsType(source, R.id.tabBarBoardText, "field 'tabBarBoardText'", TextView.class);
    // Bound with the untyped findRequiredView, so any View class is accepted for this divider.
    target.tabLayoutDivider = Utils.findRequiredView(source, R.id.tabLayoutDivider, "field 'tabLayoutDivider'");
    target.preloadView = Utils.findRequiredViewAsType(source, R.id.preloadView, "field 'preloadView'", ProgressBar.class);
    target.preloadViewLayout = Utils.findRequiredViewAsType(source, R.id.preloadViewLayout, "field 'preloadViewLayout'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tabBarNewsLayout, "field 'tabBarNewsLayout' and method 'tabBarNewsLayoutClick'");
    target.tabBarNewsLayout = Utils.castView(view, R.id.tabBarNewsLayout, "field 'tabBarNewsLayout'", RelativeLayout.class);
    view2131361860 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tabBarNewsLayoutClick();
      }
    });
    // Both divider lines must be ImageView instances in the layout for the typed lookup to pass.
    target.leftNavHeaderLineDivider = Utils.findRequiredViewAsType(source, R.id.leftNavHeaderLineDivider, "field 'leftNavHeaderLineDivider'", ImageView.class);
    target.leftNavFooterLineDivider = Utils.findRequiredViewAsType(source, R.id.leftNavFooterLineDivider, "field 'leftNavFooterLineDivider'", ImageView.class);
    // From here on, views are found only to attach a handler. The description strings name just
    // the method, and no activity field receives these views.
    view = Utils.findRequiredView(source, R.id.openLeftNav, "method 'openLeftNavView'");
    view2131361844 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.openLeftNavView(p0);
      }
    });
    // leftNavSpace and rightNavSpace forward to handlers that take no argument.
    view = Utils.findRequiredView(source, R.id.leftNavSpace, "method 'closeLeftNvaView'");
    view2131361852 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.closeLeftNvaView();
      }
    });
    view = Utils.findRequiredView(source, R.id.rightNavSpace, "method 'closeRightNavView'");
    view2131361849 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.closeRightNavView();
      }
    });
    // The feed, fixtures and vods tab layouts forward to no-argument click methods, matching the
    // board and news tabs bound earlier.
    view = Utils.findRequiredView(source, R.id.tabBarFeedLayout, "method 'tabBarFeedLayoutClick'");
    view2131361846 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tabBarFeedLayoutClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.tabBarFixturesLayout, "method 'tabBarFixturesLayoutClick'");
    view2131361854 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tabBarFixturesLayoutClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.tabBarVodsLayout, "method 'tabBarVodsLayoutClick'");
    view2131361855 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tabBarVodsLayoutClick();
      }
    });
    // openFeed and search forward the clicked view to startFollowing and startSearch. These are
    // separate handlers from the search handler wired to left_search above.
    view = Utils.findRequiredView(source, R.id.openFeed, "method 'startFollowing'");
    view2131361851 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.startFollowing(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.search, "method 'startSearch'");
    view2131361848 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.startSearch(p0);
      }
    });
  }

  /**
   * Releases the bindings. It first marks this object as used, then clears the activity's view
   * fields, then detaches every listener this object attached.
   */
  @Override
  public void unbind() {
    MainActivity target = this.target;
    // A second call fails here, before any of the already-cleared listener fields below are
    // dereferenced.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so any later call on this object hits the check above.
    this.target = null;

    // Nulls each activity field assigned in the constructor, including those whose views also
    // carry a listener. This list and the constructor must change together, or a field keeps
    // pointing at a released view.
    target.appBarLayout = null;
    target.openLeftNavImg = null;
    target.openFeedImg = null;
    target.searchImg = null;
    target.tabLayout = null;
    target.name = null;
    target.drawer = null;
    target.leftNavLayout = null;
    target.leftNavContainer = null;
    target.rLLoginOrLogoutContainer = null;
    target.profileImage = null;
    target.userNameLeftNav = null;
    target.myCommentsText = null;
    target.myCommentsImg = null;
    target.myCommentsLayout = null;
    target.tVViewAllLeagueText = null;
    target.iVViewAllLeagueArrow = null;
    target.lLViewAllLeagueLayout = null;
    target.leftNavRecyclerView = null;
    target.leftSearch = null;
    target.leftSetting = null;
    target.leftFeedback = null;
    target.navView2 = null;
    target.rightNavHeading = null;
    target.rightMenus = null;
    target.contentMainLayout = null;
    target.mainActivityViewPager = null;
    target.tabBarLayout = null;
    target.tabBarBoardLayout = null;
    target.tabBarFeedsIcon = null;
    target.tabBarFixturesIcon = null;
    target.tabBarNewsIcon = null;
    target.tabBarVodsIcon = null;
    target.tabBarBoardIcon = null;
    target.tabBarFeedsText = null;
    target.tabBarFixturesText = null;
    target.tabBarNewsText = null;
    target.tabBarVodsText = null;
    target.tabBarBoardText = null;
    target.tabLayoutDivider = null;
    target.preloadView = null;
    target.preloadViewLayout = null;
    target.tabBarNewsLayout = null;
    target.leftNavHeaderLineDivider = null;
    target.leftNavFooterLineDivider = null;

    // Each listener captures the activity, so removing it from the view drops that reference. No
    // null checks are needed because the constructor either assigned every one of these fields or
    // threw before returning.
    view2131361841.setOnClickListener(null);
    view2131361841 = null;
    view2131361842.setOnClickListener(null);
    view2131361842 = null;
    view2131361845.setOnClickListener(null);
    view2131361845 = null;
    view2131361859.setOnClickListener(null);
    view2131361859 = null;
    view2131361843.setOnClickListener(null);
    view2131361843 = null;
    view2131361850.setOnClickListener(null);
    view2131361850 = null;
    view2131361856.setOnClickListener(null);
    view2131361856 = null;
    view2131361860.setOnClickListener(null);
    view2131361860 = null;
    // These views have no activity field, so this is where the binding's last reference to each is
    // dropped.
    view2131361844.setOnClickListener(null);
    view2131361844 = null;
    view2131361852.setOnClickListener(null);
    view2131361852 = null;
    view2131361849.setOnClickListener(null);
    view2131361849 = null;
    view2131361846.setOnClickListener(null);
    view2131361846 = null;
    view2131361854.setOnClickListener(null);
    view2131361854 = null;
    view2131361855.setOnClickListener(null);
    view2131361855 = null;
    view2131361851.setOnClickListener(null);
    view2131361851 = null;
    view2131361848.setOnClickListener(null);
    view2131361848 = null;
  }
}
