/*
 * Looks up each view of the language-and-theme page under a given root view and stores it in the
 * fragment's matching field. Four of those views are wired to fragment methods through debouncing
 * click listeners. The constructor does every lookup, cast and listener assignment at once, so a
 * missing id or a wrong view class fails when the page binds. unbind nulls the fragment's fields,
 * detaches the four listeners and drops the stored views; the check at its start rejects a second
 * call.
 */
package co.normetec.swips.tutorials.tu02LangSelection;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import co.normetec.swips.R;

/**
 * Binds TutorialsFragment1's view fields and click handlers from one root view, and unbind undoes
 * both. Both page layouts (fragment_tutorials_1 and its _b variant) must hold every id here.
 */
public class TutorialsFragment1_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind; clearing it is what makes a second unbind call
     * throw.
     */
    private TutorialsFragment1 target;

    /**
     * Held only so unbind can detach this view's listener; the three View fields after it serve
     * the same purpose for their own views.
     */
    private View viewFirstTimeActivityFragmentSkipLayout;

    private View viewTheme1Button;

    private View viewTheme2Button;

    private View viewNextFragmentLayout;

    /**
     * Only a root-view constructor exists, so the caller must supply the already inflated page
     * view and keep this binding to call unbind later.
     */
    public TutorialsFragment1_ViewBinding(final TutorialsFragment1 target, View source) {
        this.target = target;

        View view;
        // Each findRequiredViewAsType throws if the id is absent under source or the view has a
        // different class, so both page layouts must use these exact types too.
        target.overlay = Utils.findRequiredViewAsType(source, R.id.overlay, "field 'overlay'", ImageView.class);
        target.wholeLayout = Utils.findRequiredViewAsType(source, R.id.wholeLayout, "field 'wholeLayout'", LinearLayout.class);
        target.welcomeMessage = Utils.findRequiredViewAsType(source, R.id.welcomeMessage, "field 'welcomeMessage'", AppCompatTextView.class);
        target.welcomeMessage2 = Utils.findRequiredViewAsType(source, R.id.welcomeMessage2, "field 'welcomeMessage2'", AppCompatTextView.class);
        target.firstTimeActivityFragmentSkip = Utils.findRequiredViewAsType(source, R.id.firstTimeActivity_fragment_skip, "field 'firstTimeActivityFragmentSkip'", AppCompatTextView.class);
        // The skip handler is on the layout around the skip text; the text view bound just above
        // gets no listener of its own.
        view = Utils.findRequiredView(source, R.id.firstTimeActivity_fragment_skip_layout, "field 'firstTimeActivityFragmentSkipLayout' and method 'skip'");
        target.firstTimeActivityFragmentSkipLayout = Utils.castView(view, R.id.firstTimeActivity_fragment_skip_layout, "field 'firstTimeActivityFragmentSkipLayout'", LinearLayout.class);
        viewFirstTimeActivityFragmentSkipLayout = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.skip();
            }
        });
        target.language = Utils.findRequiredViewAsType(source, R.id.language, "field 'language'", AppCompatTextView.class);
        target.languageLayout = Utils.findRequiredViewAsType(source, R.id.languageLayout, "field 'languageLayout'", RecyclerView.class);
        target.languageRelativeLayout = Utils.findRequiredViewAsType(source, R.id.languageRelativeLayout, "field 'languageRelativeLayout'", RelativeLayout.class);
        target.theme = Utils.findRequiredViewAsType(source, R.id.theme, "field 'theme'", AppCompatTextView.class);
        target.theme1 = Utils.findRequiredViewAsType(source, R.id.theme1, "field 'theme1'", AppCompatTextView.class);
        target.theme2 = Utils.findRequiredViewAsType(source, R.id.theme2, "field 'theme2'", AppCompatTextView.class);
        // theme1Clicked and theme2Clicked receive the clicked view as an argument, unlike the
        // other handlers here, which take none.
        view = Utils.findRequiredView(source, R.id.theme1Button, "field 'theme1Button' and method 'theme1Clicked'");
        target.theme1Button = Utils.castView(view, R.id.theme1Button, "field 'theme1Button'", AppCompatTextView.class);
        viewTheme1Button = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.theme1Clicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.theme2Button, "field 'theme2Button' and method 'theme2Clicked'");
        target.theme2Button = Utils.castView(view, R.id.theme2Button, "field 'theme2Button'", AppCompatTextView.class);
        viewTheme2Button = view;
        // As with every debouncing listener, a second click that arrives before the first is
        // released is dropped, so a double tap switches the theme once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.theme2Clicked(v);
            }
        });
        target.themeSelectorBackground = Utils.findRequiredViewAsType(source, R.id.themeSelectorBackground, "field 'themeSelectorBackground'", ImageView.class);
        target.themeSelectorButtons = Utils.findRequiredViewAsType(source, R.id.themeSelectorButtons, "field 'themeSelectorButtons'", LinearLayout.class);
        target.themeSelector = Utils.findRequiredViewAsType(source, R.id.themeSelector, "field 'themeSelector'", LinearLayout.class);
        target.themeSelectorLayout = Utils.findRequiredViewAsType(source, R.id.themeSelectorLayout, "field 'themeSelectorLayout'", RelativeLayout.class);
        target.nextFragment = Utils.findRequiredViewAsType(source, R.id.nextFragment, "field 'nextFragment'", AppCompatTextView.class);
        // The next-page layout calls moveToFragment1; the method name and the layout id differ, so
        // both must be matched by hand when either is renamed.
        view = Utils.findRequiredView(source, R.id.next_fragment_layout, "field 'nextFragmentLayout' and method 'moveToFragment1'");
        target.nextFragmentLayout = Utils.castView(view, R.id.next_fragment_layout, "field 'nextFragmentLayout'", FrameLayout.class);
        viewNextFragmentLayout = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.moveToFragment1();
            }
        });
        // arrowImg is looked up without a listener, so taps on it reach the handler only if it
        // sits inside the next-page layout.
        target.arrowImg = Utils.findRequiredViewAsType(source, R.id.arrowImg, "field 'arrowImg'", ImageView.class);
    }

    @Override
    public void unbind() {
        // The target is copied and the field cleared before anything else, so a second call fails
        // at the check rather than acting on nulled fields.
        TutorialsFragment1 target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Every field set in the constructor is nulled here; a field added to the constructor
        // needs a matching line in this list.
        target.overlay = null;
        target.wholeLayout = null;
        target.welcomeMessage = null;
        target.welcomeMessage2 = null;
        target.firstTimeActivityFragmentSkip = null;
        target.firstTimeActivityFragmentSkipLayout = null;
        target.language = null;
        target.languageLayout = null;
        target.languageRelativeLayout = null;
        target.theme = null;
        target.theme1 = null;
        target.theme2 = null;
        target.theme1Button = null;
        target.theme2Button = null;
        target.themeSelectorBackground = null;
        target.themeSelectorButtons = null;
        target.themeSelector = null;
        target.themeSelectorLayout = null;
        target.nextFragment = null;
        target.nextFragmentLayout = null;
        target.arrowImg = null;

        // Each anonymous handler captures the fragment, so removing the listener is what breaks
        // the link from a still-living view back to the fragment.
        viewFirstTimeActivityFragmentSkipLayout.setOnClickListener(null);
        viewFirstTimeActivityFragmentSkipLayout = null;
        viewTheme1Button.setOnClickListener(null);
        viewTheme1Button = null;
        viewTheme2Button.setOnClickListener(null);
        viewTheme2Button = null;
        viewNextFragmentLayout.setOnClickListener(null);
        viewNextFragmentLayout = null;
    }
}
