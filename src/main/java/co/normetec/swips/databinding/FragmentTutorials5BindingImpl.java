/*
 * Binds the tutorial login screen: it resolves 25 views, swaps the logo and five backgrounds by
 * theme type, and routes five click areas to the fragment. Each setter stores its variable, sets a
 * dirty bit (0x1 for the fragment, 0x2 for the theme type; invalidateAll sets 0x4) and requests a
 * rebind. executeBindings then snapshots and clears the bits under the lock and does only the work
 * those bits select. Clicks pass through five OnClickListener objects into
 * _internalCallbackOnClick with a source id, and that method reads mFrag at the moment of the
 * click.
 */
package co.normetec.swips.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import co.normetec.swips.R;
import co.normetec.swips.generated.callback.OnClickListener;
import co.normetec.swips.tutorials.tu06LogInMethodSelection.TutorialsFragment5;

public class FragmentTutorials5BindingImpl extends FragmentTutorials5Binding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps layout ids to binding slots 7 to 24. Slots 0 to 6 are not listed, so mapBindings
        // finds those views by their layout tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.wholeLayout, 7);
        sViewsWithIds.put(R.id.letsGetStarted, 8);
        sViewsWithIds.put(R.id.fLogin, 9);
        sViewsWithIds.put(R.id.fLoginText, 10);
        sViewsWithIds.put(R.id.fLoginPressed, 11);
        sViewsWithIds.put(R.id.gLogin, 12);
        sViewsWithIds.put(R.id.gLoginText, 13);
        sViewsWithIds.put(R.id.gLoginPressed, 14);
        sViewsWithIds.put(R.id.lLoginText, 15);
        sViewsWithIds.put(R.id.lLoginPressed, 16);
        sViewsWithIds.put(R.id.eLoginText, 17);
        sViewsWithIds.put(R.id.eLoginPressed, 18);
        sViewsWithIds.put(R.id.personalInfoTreatment, 19);
        sViewsWithIds.put(R.id.or, 20);
        sViewsWithIds.put(R.id.leftOrLine, 21);
        sViewsWithIds.put(R.id.orThis, 22);
        sViewsWithIds.put(R.id.rightOrLine, 23);
        sViewsWithIds.put(R.id.startMainActivity, 24);
    }
    // views
    @NonNull
    private final androidx.core.widget.NestedScrollView mboundView0;

    /**
     * Starts with every bit set, but the constructor's call to invalidateAll replaces it with 0x4
     * before any binding pass.
     */
    private long mDirtyFlags = -1L;
    public FragmentTutorials5BindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 25 is the slot count, indexes 0 to 24, and 24 is the highest index in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
    }
    private FragmentTutorials5BindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each slot is cast to the type of the parent constructor parameter in the same position;
        // for example, slot 18 becomes eLoginPressed and slot 7 becomes wholeLayout. Any change to
        // the slot numbers must be mirrored here.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[18]
            , (android.widget.TextView) bindings[17]
            , (android.widget.RelativeLayout) bindings[5]
            , (com.facebook.login.widget.LoginButton) bindings[9]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.TextView) bindings[10]
            , (com.google.android.gms.common.SignInButton) bindings[12]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.TextView) bindings[13]
            , (android.widget.RelativeLayout) bindings[4]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.TextView) bindings[15]
            , (android.widget.ImageView) bindings[21]
            , (android.widget.TextView) bindings[8]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.RelativeLayout) bindings[20]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[19]
            , (android.widget.ImageView) bindings[23]
            , (android.widget.TextView) bindings[24]
            , (android.widget.RelativeLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[7]
            );
        // Clears the tags of the seven views found by tag (slots 0 to 6), now that mapBindings has
        // resolved them.
        this.emailLoginLayout.setTag(null);
        this.fLoginLayout.setTag(null);
        this.gLoginLayout.setTag(null);
        this.lLoginLayout.setTag(null);
        this.logo.setTag(null);
        this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.startMainActivityLayout.setTag(null);
        setRootTag(root);
        // listeners
        mCallback6 = new OnClickListener(this, 5);
        mCallback2 = new OnClickListener(this, 1);
        mCallback5 = new OnClickListener(this, 4);
        mCallback4 = new OnClickListener(this, 3);
        mCallback3 = new OnClickListener(this, 2);
        // Called after the listeners exist, so the first binding pass can attach them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 alone passes both the 0x6 drawable test and the 0x4 listener test in
                // executeBindings, so the first pass does all the view work.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 4 and 28 are the same ids the matching setters pass to notifyPropertyChanged. Any other
        // id returns false and changes nothing.
        if (4 == variableId) {
            setFrag((co.normetec.swips.tutorials.tu06LogInMethodSelection.TutorialsFragment5) variable);
        }
        else if (28 == variableId) {
            // The cast unboxes the value, so a null variable throws a NullPointerException.
            setThemeType((int) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFrag(@Nullable TutorialsFragment5 Frag) {
        this.mFrag = Frag;
        synchronized(this) {
            // executeBindings never tests 0x1, so a new fragment changes no view. It still takes
            // effect because each click reads mFrag when it happens.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    public void setThemeType(int ThemeType) {
        this.mThemeType = ThemeType;
        synchronized(this) {
            // 0x2 alone triggers the drawable block but not the listener block. For example,
            // setThemeType(1) after the first pass leaves flags 0x2: 0x2 & 0x6 = 0x2, so six
            // drawables change, while 0x2 & 0x4 = 0, so the listeners are not set again.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and clearing together under the lock means a setter that runs during this
            // pass sets new bits and schedules another pass, so its change is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each variable is read once, so the whole pass works from one consistent value.
        co.normetec.swips.tutorials.tu06LogInMethodSelection.TutorialsFragment5 frag = mFrag;
        int themeType = mThemeType;
        // These nulls are never applied: the only block that uses them runs under the same 0x6
        // test as the block that assigns them.
        Drawable emailLoginLayoutDrawable = null;
        Drawable fLoginLayoutDrawable = null;
        Drawable gLoginLayoutDrawable = null;
        Drawable lLoginLayoutDrawable = null;
        Drawable logoDrawable = null;
        Drawable startMainActivityLayoutDrawable = null;

        if ((dirtyFlags & 0x6L) != 0) {
            // theme type 1 selects the white login resources
            boolean themeTypeInt1 = themeType == 1;
            if ((dirtyFlags & 0x6L) != 0) {
                if (themeTypeInt1) {
                        dirtyFlags |= 0x10L | 0x40L | 0x100L | 0x400L | 0x1000L | 0x4000L;
                }
                else {
                        dirtyFlags |= 0x8L | 0x20L | 0x80L | 0x200L | 0x800L | 0x2000L;
                }
            }
            // Any theme type other than 1, including the default 0, picks the second resource of
            // each pair.
            fLoginLayoutDrawable = getDrawableFromResource(fLoginLayout, themeTypeInt1 ? R.drawable.and_wh_tu06_login_facebook : R.drawable.tu06_and_facebook);
            logoDrawable = getDrawableFromResource(logo, themeTypeInt1 ? R.drawable.wh_tu02_logo : R.drawable.tu_logo);
            startMainActivityLayoutDrawable = getDrawableFromResource(startMainActivityLayout, themeTypeInt1 ? R.drawable.and_wh_tu06_login_start : R.drawable.tu06_and_a_start);
            gLoginLayoutDrawable = getDrawableFromResource(gLoginLayout, themeTypeInt1 ? R.drawable.and_wh_tu06_login_google : R.drawable.tu06_and_google);
            emailLoginLayoutDrawable = getDrawableFromResource(emailLoginLayout, themeTypeInt1 ? R.drawable.and_wh_tu06_login_email : R.drawable.tu06_and_email);
            lLoginLayoutDrawable = getDrawableFromResource(lLoginLayout, themeTypeInt1 ? R.drawable.and_wh_tu06_login_line : R.drawable.tu06_and_line);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // Five drawables become backgrounds of layout containers; only the logo receives its
            // drawable as an image.
            ViewBindingAdapter.setBackground(this.emailLoginLayout, emailLoginLayoutDrawable);
            ViewBindingAdapter.setBackground(this.fLoginLayout, fLoginLayoutDrawable);
            ViewBindingAdapter.setBackground(this.gLoginLayout, gLoginLayoutDrawable);
            ViewBindingAdapter.setBackground(this.lLoginLayout, lLoginLayoutDrawable);
            ImageViewBindingAdapter.setImageDrawable(this.logo, logoDrawable);
            ViewBindingAdapter.setBackground(this.startMainActivityLayout, startMainActivityLayoutDrawable);
        }
        // Listeners are attached only when 0x4 is set, that is after invalidateAll. The listener
        // fields are final, so passes caused only by a setter have nothing new to attach.
        if ((dirtyFlags & 0x4L) != 0) {
            this.emailLoginLayout.setOnClickListener(mCallback5);
            this.fLoginLayout.setOnClickListener(mCallback2);
            this.gLoginLayout.setOnClickListener(mCallback3);
            this.lLoginLayout.setOnClickListener(mCallback4);
            this.startMainActivityLayout.setOnClickListener(mCallback6);
        }
    }
    // callback impls
    private final android.view.View.OnClickListener mCallback6;
    private final android.view.View.OnClickListener mCallback2;
    private final android.view.View.OnClickListener mCallback5;
    private final android.view.View.OnClickListener mCallback4;
    private final android.view.View.OnClickListener mCallback3;
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Each case copies mFrag to a local and checks it for null before calling it, so a click
        // before setFrag, or after setFrag(null), does nothing. An id outside 1 to 5 matches no
        // case and has no effect.
        switch(sourceId) {
            case 1: {
                // frag
                TutorialsFragment5 frag = mFrag;
                // frag != null
                boolean fragJavaLangObjectNull = false;



                fragJavaLangObjectNull = (frag) != (null);
                if (fragJavaLangObjectNull) {


                    // Id 1 comes from mCallback2, the listener on fLoginLayout.
                    frag.fLoginLayoutPressed();
                }
                break;
            }
            case 2: {
                // frag
                TutorialsFragment5 frag = mFrag;
                // frag != null
                boolean fragJavaLangObjectNull = false;



                fragJavaLangObjectNull = (frag) != (null);
                if (fragJavaLangObjectNull) {


                    frag.gLoginLayoutPressed();
                }
                break;
            }
            case 3: {
                // frag
                TutorialsFragment5 frag = mFrag;
                // frag != null
                boolean fragJavaLangObjectNull = false;



                fragJavaLangObjectNull = (frag) != (null);
                if (fragJavaLangObjectNull) {


                    frag.lLoginLayoutPressed();
                }
                break;
            }
            case 4: {
                // frag
                TutorialsFragment5 frag = mFrag;
                // frag != null
                boolean fragJavaLangObjectNull = false;



                fragJavaLangObjectNull = (frag) != (null);
                if (fragJavaLangObjectNull) {


                    frag.eLoginLayoutPressed();
                }
                break;
            }
            case 5: {
                // frag
                TutorialsFragment5 frag = mFrag;
                // frag != null
                boolean fragJavaLangObjectNull = false;



                fragJavaLangObjectNull = (frag) != (null);
                if (fragJavaLangObjectNull) {


                    // Only the start case passes the clicked view on; the other four call methods
                    // that take no arguments.
                    frag.onClickButtonStartMainActivity(callbackArg_0);
                }
                break;
            }
        }
    }
}
