/*
 * Image view with an on/off flag that it exposes to drawables as a custom state, so a state
 * selector can draw the on state differently. The click listener exists only while the view is
 * attached. Each click flips mOn, then a posted runnable refreshes the drawable state and reports
 * the new state to the ViewClicked callback. Detaching drops both the listener and the callback,
 * so setViewClicked has to be called again after the view is reattached.
 */
package co.normetec.swips;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import co.normetec.swips.welcome.ViewClicked;

public class OnOffImageView extends AppCompatImageView {

    // Extra drawable state applied while the view is "on"
    private static final int[] STATE_ON_OFF = {R.attr.on_off_state};

    /**
     * Starts on, so a newly inflated view draws the on state until it is clicked or setmOn changes
     * it.
     */
    private boolean mOn = true;
    private ViewClicked viewClicked;


    public OnOffImageView(Context context, AttributeSet attrs) {

        super(context, attrs);
    }

    public void setViewClicked(ViewClicked viewClicked)
    {
        this.viewClicked = viewClicked;
    }

    @Override
    protected void onAttachedToWindow()
    {
        try
        {
            this.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View view)
                {
                    // The flag changes at once, but the redraw and the callback run on a later
                    // pass of the UI message queue through post.
                    setmOn(!mOn);
                    OnOffImageView.this.post(new Runnable()
                    {
                        @Override
                        public void run()
                                {
                                    OnOffImageView.this.refreshDrawableState();
                                    if (viewClicked != null)
                                    {
                                        if (mOn)
                                            viewClicked.clickedOn();
                                        else
                                            viewClicked.clickedOff();
                                    }
                                }
                            }
                    );

                }
            });
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }


        super.onAttachedToWindow();
    }

    @Override
    protected void onDetachedFromWindow() {

        try
        {
            this.setOnClickListener(null);
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }


        if (viewClicked != null)
            viewClicked = null;

        super.onDetachedFromWindow();
    }


    /**
     * Reserves one extra slot and adds the on state only while mOn is true. setmOn does not
     * refresh the drawable state, so a direct call to it shows only at the next refresh.
     */
    @Override
    public int[] onCreateDrawableState(int extraSpace)
    {
        // Add the state to the array sent to the system.
        final int[] drawableState = super.onCreateDrawableState(extraSpace + 1);

        if (mOn)
        {
            mergeDrawableStates(drawableState, STATE_ON_OFF);
        }
        return drawableState;
    }


    public boolean ismOn()
    {
        return mOn;
    }

    public void setmOn(boolean mOn)
    {
        this.mOn = mOn;
    }

}
