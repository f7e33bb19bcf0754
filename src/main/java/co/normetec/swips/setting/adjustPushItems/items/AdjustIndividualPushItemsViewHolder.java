/*
 * Shows one row with a label, a switch image and a bottom divider, and turns taps on the switch
 * into preference updates. setThemeType must run before bindData so that the on and off images
 * exist. bindData sets the image from the given state and installs a click listener. Each tap
 * flips originalState, swaps the image and posts an UpdateUserPreferenceEvent on the application's
 * Otto bus. The event carries code[0] when the switch turns on and its negation when it turns off.
 */
package co.normetec.swips.setting.adjustPushItems.items;

import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import co.normetec.swips.AndroidApplication;
import co.normetec.swips.R;
import co.normetec.swips.adapters.UpdateUserPreferenceEvent;
import co.normetec.swips.utils.UtilFuncs;

import com.squareup.otto.Bus;

public class AdjustIndividualPushItemsViewHolder extends RecyclerView.ViewHolder {


    Drawable switchOffDrawable, switchOnDrawable;

    @BindView(R.id.typeB1SliderText)
    TextView typeB1SliderText;
    @BindView(R.id.typeB1SliderSlider)
    ImageView typeB1SliderSlider;
    @BindView(R.id.typeB1SliderLayout)
    RelativeLayout typeB1SliderLayout;


    @BindView(R.id.dividingBottomLine)
    ImageView dividingBottomLine;

    /**
     * This row's live on/off state: it starts from the bound value and each tap flips it, but it
     * is never written back to the adapter's status array.
     */
    boolean originalState;

    public AdjustIndividualPushItemsViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);

    }

    public void setTypeface(Typeface regular) {
        typeB1SliderText.setTypeface(regular);
    }

    public void setThemeType(Context context, int themeType) {
        switchOffDrawable = UtilFuncs.getImageDrawableFromContext(context, R.drawable.and_switch_off);
        switchOnDrawable = UtilFuncs.getImageDrawableFromContext(context, R.drawable.and_switch_on);
    }


    /**
     * code must have at least one element, since only code[0] is sent. A new listener is set on
     * every bind, so a recycled holder posts the code of the row it now shows.
     */
    public void bindData(Context context, String data, int[] code, boolean initSelection, boolean lastItem) {

        originalState = initSelection;
        if (originalState) {
            //turn on
            typeB1SliderSlider.setImageDrawable(switchOnDrawable);
        } else {
            //turn off
            typeB1SliderSlider.setImageDrawable(switchOffDrawable);
        }

        if (lastItem) {
            dividingBottomLine.setVisibility(View.GONE);
        } else {
            dividingBottomLine.setVisibility(View.VISIBLE);
        }


        typeB1SliderText.setText(data);


        typeB1SliderSlider.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The context given to bindData must be the AndroidApplication instance, or this
                // cast throws ClassCastException on the first tap.
                final Bus bus = ((AndroidApplication) context).getBus();
                originalState = !originalState;
                if (originalState) {
                    //turn on
                    typeB1SliderSlider.setImageDrawable(switchOnDrawable);
                    //if original state was false, newCode will be positive
                    bus.post(new UpdateUserPreferenceEvent(1, 1, 1, code[0], 1, 0));
                } else {
                    //turn off
                    typeB1SliderSlider.setImageDrawable(switchOffDrawable);
                    // The sign carries the direction: with code[0] = 12, turning on posts 12 and
                    // turning off posts -12; the other arguments are the same in both branches.
                    bus.post(new UpdateUserPreferenceEvent(1, 1, 1, -code[0], 1, 0));
                }
            }
        });

    }




}
