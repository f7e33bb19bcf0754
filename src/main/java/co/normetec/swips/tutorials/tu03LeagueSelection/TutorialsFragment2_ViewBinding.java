/*
 * A ButterKnife binder for TutorialsFragment2. The constructor looks up each view field in the
 * given root view by id, checks its type and assigns it to the fragment. It then attaches
 * debounced click listeners that call moveToFragment2 and skip. The binder keeps the fragment and
 * the two clickable views, so that unbind can null every field and remove both listeners. After
 * unbind it holds no target, and a second unbind throws.
 */
package co.normetec.swips.tutorials.tu03LeagueSelection;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import co.normetec.swips.AutoResizeTextView;
import co.normetec.swips.R;

/**
 * Binds TutorialsFragment2's view fields and click handlers from one root view, and unbind undoes
 * both.
 */
public class TutorialsFragment2_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which then treats it as the already-unbound marker.
     */
    private TutorialsFragment2 target;

    /**
     * Kept only so unbind can detach the listener from the same view it was attached to.
     */
    private View viewNextFragmentLayout;

    private View viewFirstTimeActivityFragmentSkip;

    public TutorialsFragment2_ViewBinding(final TutorialsFragment2 target, View source) {
        this.target = target;

        // Reused for the two views that need both a field and a click listener.
        View view;
        // findRequiredViewAsType throws if the id is missing from the root view or the view has
        // another type. The description string names the field in that error.
        target.wholeLayout = Utils.findRequiredViewAsType(source, R.id.wholeLayout, "field 'wholeLayout'", LinearLayout.class);
        target.leagueSelectionMessage = Utils.findRequiredViewAsType(source, R.id.leagueSelectionMessage, "field 'leagueSelectionMessage'", TextView.class);
        target.football = Utils.findRequiredViewAsType(source, R.id.football, "field 'football'", TextView.class);
        target.footballButton = Utils.findRequiredViewAsType(source, R.id.footballButton, "field 'footballButton'", TextView.class);
        target.basketball = Utils.findRequiredViewAsType(source, R.id.basketball, "field 'basketball'", TextView.class);
        target.basketballButton = Utils.findRequiredViewAsType(source, R.id.basketballButton, "field 'basketballButton'", TextView.class);
        target.baseball = Utils.findRequiredViewAsType(source, R.id.baseball, "field 'baseball'", TextView.class);
        target.baseballButton = Utils.findRequiredViewAsType(source, R.id.baseballButton, "field 'baseballButton'", TextView.class);
        target.sportsSelectorLayout = Utils.findRequiredViewAsType(source, R.id.sportsSelectorLayout, "field 'sportsSelectorLayout'", RelativeLayout.class);
        target.sportsSelector = Utils.findRequiredViewAsType(source, R.id.sportsSelector, "field 'sportsSelector'", LinearLayout.class);
        target.sportsSelectorButtons = Utils.findRequiredViewAsType(source, R.id.sportsSelectorButtons, "field 'sportsSelectorButtons'", LinearLayout.class);
        target.sportsSelectorLayoutBackground = Utils.findRequiredViewAsType(source, R.id.sportsSelectorLayoutBackground, "field 'sportsSelectorLayoutBackground'", ImageView.class);
        target.iVLeagueSelBg = Utils.findRequiredViewAsType(source, R.id.iVLeagueSelBg, "field 'iVLeagueSelBg'", AppCompatImageView.class);
        target.leaguesSelected = Utils.findRequiredViewAsType(source, R.id.leaguesSelected, "field 'leaguesSelected'", RecyclerView.class);
        target.cLLeagueSelector = Utils.findRequiredViewAsType(source, R.id.cLLeagueSelector, "field 'cLLeagueSelector'", ConstraintLayout.class);
        target.modifyLater = Utils.findRequiredViewAsType(source, R.id.modifyLater, "field 'modifyLater'", AutoResizeTextView.class);
        target.nextFragment = Utils.findRequiredViewAsType(source, R.id.nextFragment, "field 'nextFragment'", TextView.class);
        // Looked up untyped first because the same view also gets a listener. castView then checks
        // that it is a FrameLayout, so a mismatched layout fails here rather than at first use.
        view = Utils.findRequiredView(source, R.id.next_fragment_layout, "field 'nextFragmentLayout' and method 'moveToFragment2'");
        target.nextFragmentLayout = Utils.castView(view, R.id.next_fragment_layout, "field 'nextFragmentLayout'", FrameLayout.class);
        viewNextFragmentLayout = view;
        // DebouncingOnClickListener drops a click that comes right after another one, so a double
        // tap does not call moveToFragment2 twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // This uses the final constructor parameter, not the field. The listener would
                // still reach the fragment after unbind clears this.target, which is why unbind
                // removes it.
                target.moveToFragment2(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.firstTimeActivity_fragment_skip, "field 'firstTimeActivityFragmentSkip' and method 'skip'");
        target.firstTimeActivityFragmentSkip = Utils.castView(view, R.id.firstTimeActivity_fragment_skip, "field 'firstTimeActivityFragmentSkip'", TextView.class);
        viewFirstTimeActivityFragmentSkip = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Debounced in the same way, so a double tap does not call skip twice.
                target.skip(v);
            }
        });
        target.firstTimeActivityFragmentSkipLayout = Utils.findRequiredViewAsType(source, R.id.firstTimeActivity_fragment_skip_layout, "field 'firstTimeActivityFragmentSkipLayout'", LinearLayout.class);
        target.arrowImg = Utils.findRequiredViewAsType(source, R.id.arrowImg, "field 'arrowImg'", ImageView.class);
    }

    @Override
    public void unbind() {
        TutorialsFragment2 target = this.target;
        // Guards against a second unbind, which would otherwise fail on the click views already
        // nulled below.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared first, through a local copy, so the binder counts as unbound even if a later
        // step throws.
        this.target = null;

        // The fragment can outlive its views, so nulling releases them. Any code that touches
        // these fields after unbind gets null.
        target.wholeLayout = null;
        target.leagueSelectionMessage = null;
        target.football = null;
        target.footballButton = null;
        target.basketball = null;
        target.basketballButton = null;
        target.baseball = null;
        target.baseballButton = null;
        target.sportsSelectorLayout = null;
        target.sportsSelector = null;
        target.sportsSelectorButtons = null;
        target.sportsSelectorLayoutBackground = null;
        target.iVLeagueSelBg = null;
        target.leaguesSelected = null;
        target.cLLeagueSelector = null;
        target.modifyLater = null;
        target.nextFragment = null;
        target.nextFragmentLayout = null;
        target.firstTimeActivityFragmentSkip = null;
        target.firstTimeActivityFragmentSkipLayout = null;
        target.arrowImg = null;

        // Removes the listeners, whose anonymous classes hold the fragment.
        viewNextFragmentLayout.setOnClickListener(null);
        viewNextFragmentLayout = null;
        viewFirstTimeActivityFragmentSkip.setOnClickListener(null);
        viewFirstTimeActivityFragmentSkip = null;
    }
}
