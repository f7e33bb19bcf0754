/*
 * Binds views from a TutorialsFragment4 layout to the fragment's fields, routes seven of those
 * views' clicks to fragment methods, and reverses all of it in unbind. The constructor looks up
 * each id in source. A missing view or one of the wrong type makes the Utils lookup throw, so the
 * layout must contain every id listed. Each clickable view is also kept in its own field so unbind
 * can detach its listener after the fragment's fields are nulled. unbind works once per instance;
 * a second call throws.
 */
package co.normetec.swips.tutorials.tu05PrefSelection;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import co.normetec.swips.R;

public class TutorialsFragment4_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and nulled by unbind, so null means the bindings are already cleared.
     */
    private TutorialsFragment4 target;

    /**
     * This and the six fields below each keep one clickable view, so unbind can remove its
     * listener without going through target.
     */
    private View view7f0a020d;

    private View view7f0a0355;

    private View view7f0a0357;

    private View view7f0a05bd;

    private View view7f0a05bf;

    private View view7f0a05c1;

    private View view7f0a04c6;

    public TutorialsFragment4_ViewBinding(final TutorialsFragment4 target, View source) {
        this.target = target;

        // Reused for each clickable view, because it needs both a typed field assignment and a
        // listener on the same object.
        View view;
        target.imageUsageAndPushLevelSelectionMessage = Utils.findRequiredViewAsType(source, R.id.imageUsageAndPushLevelSelectionMessage, "field 'imageUsageAndPushLevelSelectionMessage'", TextView.class);
        target.imageUsageSelectorButtons = Utils.findRequiredViewAsType(source, R.id.imageUsageSelectorButtons, "field 'imageUsageSelectorButtons'", LinearLayout.class);
        target.pushLevelSelector = Utils.findRequiredViewAsType(source, R.id.pushLevelSelector, "field 'pushLevelSelector'", LinearLayout.class);
        target.firstTimeActivityFragment3Skip = Utils.findRequiredViewAsType(source, R.id.firstTimeActivity_fragment_skip, "field 'firstTimeActivityFragment3Skip'", TextView.class);
        // The description string names both the field and the click method, so a failure message
        // points at both uses of this id.
        view = Utils.findRequiredView(source, R.id.firstTimeActivity_fragment_skip_layout, "field 'firstTimeActivityFragment3SkipLayout' and method 'skipToMainActivity'");
        // The cast is done separately from the lookup so the untyped view can still be stored and
        // given a listener.
        target.firstTimeActivityFragment3SkipLayout = Utils.castView(view, R.id.firstTimeActivity_fragment_skip_layout, "field 'firstTimeActivityFragment3SkipLayout'", LinearLayout.class);
        view7f0a020d = view;
        // Unlike the other six handlers, skipToMainActivity takes no argument, so the clicked view
        // is not passed on.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.skipToMainActivity();
            }
        });
        target.imageUsageSelectorBackground = Utils.findRequiredViewAsType(source, R.id.imageUsageSelectorBackground, "field 'imageUsageSelectorBackground'", ImageView.class);
        target.imageUsageSelectorLayout = Utils.findRequiredViewAsType(source, R.id.imageUsageSelectorLayout, "field 'imageUsageSelectorLayout'", RelativeLayout.class);
        target.pushLevelSelectorBackground = Utils.findRequiredViewAsType(source, R.id.pushLevelSelectorBackground, "field 'pushLevelSelectorBackground'", ImageView.class);
        target.pushLevelSelectorLayout = Utils.findRequiredViewAsType(source, R.id.pushLevelSelectorLayout, "field 'pushLevelSelectorLayout'", RelativeLayout.class);
        target.arrowImg = Utils.findRequiredViewAsType(source, R.id.arrowImg, "field 'arrowImg'", ImageView.class);
        target.wholeLayout = Utils.findRequiredViewAsType(source, R.id.wholeLayout, "field 'wholeLayout'", LinearLayout.class);
        // Only levels 2 and 3 of the image usage choice are clickable here, while the push choice
        // binds levels 1 to 3.
        view = Utils.findRequiredView(source, R.id.imageUsageLevel2, "field 'imageUsageLevel2' and method 'dataButton2Clicked'");
        target.imageUsageLevel2 = Utils.castView(view, R.id.imageUsageLevel2, "field 'imageUsageLevel2'", AppCompatTextView.class);
        view7f0a0355 = view;
        // DebouncingOnClickListener filters out rapid repeat taps, so a handler is not run twice
        // from one burst of clicks.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.dataButton2Clicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.imageUsageLevel3, "field 'imageUsageLevel3' and method 'dataButton3Clicked'");
        target.imageUsageLevel3 = Utils.castView(view, R.id.imageUsageLevel3, "field 'imageUsageLevel3'", AppCompatTextView.class);
        view7f0a0357 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.dataButton3Clicked(v);
            }
        });
        target.imageUsageSelector = Utils.findRequiredViewAsType(source, R.id.imageUsageSelector, "field 'imageUsageSelector'", LinearLayout.class);
        target.pushLevelSelectorButtons = Utils.findRequiredViewAsType(source, R.id.pushLevelSelectorButtons, "field 'pushLevelSelectorButtons'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.pushLevel1, "field 'pushLevel1' and method 'pushButton1Clicked'");
        target.pushLevel1 = Utils.castView(view, R.id.pushLevel1, "field 'pushLevel1'", AppCompatTextView.class);
        view7f0a05bd = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.pushButton1Clicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.pushLevel2, "field 'pushLevel2' and method 'pushButton2Clicked'");
        target.pushLevel2 = Utils.castView(view, R.id.pushLevel2, "field 'pushLevel2'", AppCompatTextView.class);
        view7f0a05bf = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.pushButton2Clicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.pushLevel3, "field 'pushLevel3' and method 'pushButton3Clicked'");
        target.pushLevel3 = Utils.castView(view, R.id.pushLevel3, "field 'pushLevel3'", AppCompatTextView.class);
        view7f0a05c1 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.pushButton3Clicked(v);
            }
        });
        // These pushLevelNButton ids are separate from pushLevelN and get no listener, so taps on
        // them do not reach the pushButtonNClicked methods through this binding.
        target.pushLevel1Button = Utils.findRequiredViewAsType(source, R.id.pushLevel1Button, "field 'pushLevel1Button'", AppCompatTextView.class);
        target.pushLevel2Button = Utils.findRequiredViewAsType(source, R.id.pushLevel2Button, "field 'pushLevel2Button'", AppCompatTextView.class);
        target.pushLevel3Button = Utils.findRequiredViewAsType(source, R.id.pushLevel3Button, "field 'pushLevel3Button'", AppCompatTextView.class);
        target.pushLevelDescription = Utils.findRequiredViewAsType(source, R.id.pushLevelDescription, "field 'pushLevelDescription'", TextView.class);
        target.modifyLater = Utils.findRequiredViewAsType(source, R.id.modifyLater, "field 'modifyLater'", AppCompatTextView.class);
        target.nextFragmentLayout = Utils.findRequiredViewAsType(source, R.id.next_fragment_layout, "field 'nextFragmentLayout'", FrameLayout.class);
        // The nextFragment view triggers moveToNextFragment4, and it receives the clicked view
        // like the level handlers do.
        view = Utils.findRequiredView(source, R.id.nextFragment, "field 'nextFragment' and method 'moveToNextFragment4'");
        target.nextFragment = Utils.castView(view, R.id.nextFragment, "field 'nextFragment'", TextView.class);
        view7f0a04c6 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.moveToNextFragment4(v);
            }
        });
        target.imageUsageLevel2Button = Utils.findRequiredViewAsType(source, R.id.imageUsageLevel2Button, "field 'imageUsageLevel2Button'", AppCompatTextView.class);
        target.imageUsageLevel3Button = Utils.findRequiredViewAsType(source, R.id.imageUsageLevel3Button, "field 'imageUsageLevel3Button'", AppCompatTextView.class);
        // Field and id names differ here: imageUsageDescription fills imageUsageLevelDescription.
        // Renaming either side must keep this pairing.
        target.imageUsageLevelDescription = Utils.findRequiredViewAsType(source, R.id.imageUsageDescription, "field 'imageUsageLevelDescription'", TextView.class);
        // Likewise, id imageUsageLevel fills imageUsageLevelTextView, and id pushLevel below fills
        // pushLevelTextView.
        target.imageUsageLevelTextView = Utils.findRequiredViewAsType(source, R.id.imageUsageLevel, "field 'imageUsageLevelTextView'", TextView.class);
        target.pushLevelTextView = Utils.findRequiredViewAsType(source, R.id.pushLevel, "field 'pushLevelTextView'", TextView.class);
    }

    @Override
    public void unbind() {
        // Copying target to a local and nulling the field before clearing means a repeated call
        // fails at the null check instead of clearing twice.
        TutorialsFragment4 target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling every bound field lets the fragment drop its references to views of a layout
        // that is going away; reading any of them afterwards yields null.
        target.imageUsageAndPushLevelSelectionMessage = null;
        target.imageUsageSelectorButtons = null;
        target.pushLevelSelector = null;
        target.firstTimeActivityFragment3Skip = null;
        target.firstTimeActivityFragment3SkipLayout = null;
        target.imageUsageSelectorBackground = null;
        target.imageUsageSelectorLayout = null;
        target.pushLevelSelectorBackground = null;
        target.pushLevelSelectorLayout = null;
        target.arrowImg = null;
        target.wholeLayout = null;
        target.imageUsageLevel2 = null;
        target.imageUsageLevel3 = null;
        target.imageUsageSelector = null;
        target.pushLevelSelectorButtons = null;
        target.pushLevel1 = null;
        target.pushLevel2 = null;
        target.pushLevel3 = null;
        target.pushLevel1Button = null;
        target.pushLevel2Button = null;
        target.pushLevel3Button = null;
        target.pushLevelDescription = null;
        target.modifyLater = null;
        target.nextFragmentLayout = null;
        target.nextFragment = null;
        target.imageUsageLevel2Button = null;
        target.imageUsageLevel3Button = null;
        target.imageUsageLevelDescription = null;
        target.imageUsageLevelTextView = null;
        target.pushLevelTextView = null;

        // Listeners are removed through the stored views because target's fields are already null.
        // Clearing them also releases the anonymous listeners, which hold a reference to the
        // fragment.
        view7f0a020d.setOnClickListener(null);
        view7f0a020d = null;
        view7f0a0355.setOnClickListener(null);
        view7f0a0355 = null;
        view7f0a0357.setOnClickListener(null);
        view7f0a0357 = null;
        view7f0a05bd.setOnClickListener(null);
        view7f0a05bd = null;
        view7f0a05bf.setOnClickListener(null);
        view7f0a05bf = null;
        view7f0a05c1.setOnClickListener(null);
        view7f0a05c1 = null;
        view7f0a04c6.setOnClickListener(null);
        view7f0a04c6 = null;
    }
}
