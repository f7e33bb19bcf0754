/*
 * Connects a ScoresFragment to its inflated layout. The constructor looks up each required child
 * of the source view, casts it to the expected widget type and stores it on the fragment. It also
 * attaches click listeners that forward taps to the fragment's handler methods. Seven of the
 * clickable views are also kept in this object so that unbind can later remove their listeners.
 * unbind clears every bound field on the fragment and detaches those listeners, and a second call
 * throws.
 */
package co.normetec.swips.main.scores;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import co.normetec.swips.R;

public class ScoresFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a repeated unbind is detected.
   */
  private ScoresFragment target;

  /**
   * This field and the six view fields below keep the clickable views only so that unbind can
   * reach them to remove their listeners.
   */
  private View view2131427426;

  private View view2131427432;

  private View view2131427438;

  private View view2131427449;

  private View view2131427452;

  private View view2131427635;

  private View view2131427522;

  /**
   * Every lookup is required: Utils throws IllegalStateException if an id is absent from source or
   * the view is not of the requested class, so the layout and these calls must change together.
   * target is final because the anonymous listeners capture it.
   */
  public ScoresFragment_ViewBinding(final ScoresFragment target, View source) {
    this.target = target;

    View view;
    target.addLeagues = Utils.findRequiredViewAsType(source, R.id.addLeagues, "field 'addLeagues'", TextView.class);
    target.addLeaguesSign = Utils.findRequiredViewAsType(source, R.id.addLeaguesSign, "field 'addLeaguesSign'", ImageView.class);
    // For clickable views the lookup and the cast are split. This lets the plain View be stored
    // for unbind and receive the listener, and the description string names both the field and the
    // handler for error messages.
    view = Utils.findRequiredView(source, R.id.addLeaguesLayout, "field 'addLeaguesLayout' and method 'openLeagueSelectionActivity'");
    target.addLeaguesLayout = Utils.castView(view, R.id.addLeaguesLayout, "field 'addLeaguesLayout'", RelativeLayout.class);
    view2131427426 = view;
    // A debouncing listener, so a quick burst of taps reaches openLeagueSelectionActivity once;
    // the clicked view is passed on as the handler's argument.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.openLeagueSelectionActivity(p0);
      }
    });
    target.addTeams = Utils.findRequiredViewAsType(source, R.id.addTeams, "field 'addTeams'", TextView.class);
    target.addTeamsSign = Utils.findRequiredViewAsType(source, R.id.addTeamsSign, "field 'addTeamsSign'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.addTeamsLayout, "field 'addTeamsLayout' and method 'startTeamSelectionActivity'");
    target.addTeamsLayout = Utils.castView(view, R.id.addTeamsLayout, "field 'addTeamsLayout'", RelativeLayout.class);
    view2131427432 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.startTeamSelectionActivity(p0);
      }
    });
    target.addPlayers = Utils.findRequiredViewAsType(source, R.id.addPlayers, "field 'addPlayers'", TextView.class);
    target.addPlayersSign = Utils.findRequiredViewAsType(source, R.id.addPlayersSign, "field 'addPlayersSign'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.addPlayersLayout, "field 'addPlayersLayout' and method 'startPlayerSelectionActivity'");
    target.addPlayersLayout = Utils.castView(view, R.id.addPlayersLayout, "field 'addPlayersLayout'", RelativeLayout.class);
    view2131427438 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.startPlayerSelectionActivity(p0);
      }
    });
    // The fragment field matchesView is bound to the layout id data_rv, so renaming one does not
    // rename the other.
    target.matchesView = Utils.findRequiredViewAsType(source, R.id.data_rv, "field 'matchesView'", RecyclerView.class);
    // Unlike the three layout handlers above, moveToToday and the two refresh handlers take no
    // argument, so the clicked view is dropped.
    view = Utils.findRequiredView(source, R.id.moveToToday, "field 'todayButton' and method 'moveToToday'");
    target.todayButton = Utils.castView(view, R.id.moveToToday, "field 'todayButton'", ImageView.class);
    view2131427449 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.moveToToday();
      }
    });
    view = Utils.findRequiredView(source, R.id.iVRefresh, "field 'iVRefresh' and method 'clickRefreshFloatingBtn'");
    target.iVRefresh = Utils.castView(view, R.id.iVRefresh, "field 'iVRefresh'", ImageView.class);
    view2131427452 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickRefreshFloatingBtn();
      }
    });
    // Views bound without a listener, such as addFollowingsLayout and calendar, are not tracked
    // for unbind; only their fragment fields are cleared there.
    target.addFollowings = Utils.findRequiredViewAsType(source, R.id.addFollowings, "field 'addFollowings'", TextView.class);
    target.addFollowingsLayout = Utils.findRequiredViewAsType(source, R.id.addFollowingsLayout, "field 'addFollowingsLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iVOnGoingRefresh, "field 'iVOnGoingRefresh' and method 'clickOnGoingRefreshBtn'");
    target.iVOnGoingRefresh = Utils.castView(view, R.id.iVOnGoingRefresh, "field 'iVOnGoingRefresh'", AppCompatImageView.class);
    view2131427635 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickOnGoingRefreshBtn();
      }
    });
    target.pBOnGoingRefresh = Utils.findRequiredViewAsType(source, R.id.pBOnGoingRefresh, "field 'pBOnGoingRefresh'", ProgressBar.class);
    target.rLOnGoingFailedLayout = Utils.findRequiredViewAsType(source, R.id.rLOnGoingFailedLayout, "field 'rLOnGoingFailedLayout'", RelativeLayout.class);
    target.calendar = Utils.findRequiredViewAsType(source, R.id.calendar, "field 'calendar'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ongoing, "field 'ongoing' and method 'checkOngoingMatches'");
    target.ongoing = Utils.castView(view, R.id.ongoing, "field 'ongoing'", TextView.class);
    view2131427522 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.checkOngoingMatches(p0);
      }
    });
    target.date = Utils.findRequiredViewAsType(source, R.id.date, "field 'date'", TextView.class);
    target.dayOfTheWeek = Utils.findRequiredViewAsType(source, R.id.dayOfTheWeek, "field 'dayOfTheWeek'", TextView.class);
    target.scoresHeaderLayout = Utils.findRequiredViewAsType(source, R.id.scoresHeaderLayout, "field 'scoresHeaderLayout'", LinearLayout.class);
  }

  /**
   * target is copied to a local so this.target can be cleared before the fragment is touched. A
   * second call then fails at the null check.
   */
  @Override
  public void unbind() {
    ScoresFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All 22 fields set in the constructor are nulled, including those without listeners, so the
    // fragment keeps no view references after unbinding. A field added to the constructor needs a
    // matching line here.
    target.addLeagues = null;
    target.addLeaguesSign = null;
    target.addLeaguesLayout = null;
    target.addTeams = null;
    target.addTeamsSign = null;
    target.addTeamsLayout = null;
    target.addPlayers = null;
    target.addPlayersSign = null;
    target.addPlayersLayout = null;
    target.matchesView = null;
    target.todayButton = null;
    target.iVRefresh = null;
    target.addFollowings = null;
    target.addFollowingsLayout = null;
    target.iVOnGoingRefresh = null;
    target.pBOnGoingRefresh = null;
    target.rLOnGoingFailedLayout = null;
    target.calendar = null;
    target.ongoing = null;
    target.date = null;
    target.dayOfTheWeek = null;
    target.scoresHeaderLayout = null;

    // Each listener captures target, so removing them stops a view that outlives the fragment from
    // still calling into it.
    view2131427426.setOnClickListener(null);
    view2131427426 = null;
    view2131427432.setOnClickListener(null);
    view2131427432 = null;
    view2131427438.setOnClickListener(null);
    view2131427438 = null;
    view2131427449.setOnClickListener(null);
    view2131427449 = null;
    view2131427452.setOnClickListener(null);
    view2131427452 = null;
    view2131427635.setOnClickListener(null);
    view2131427635 = null;
    view2131427522.setOnClickListener(null);
    view2131427522 = null;
  }
}
