/*
 * Shows one titled row with an on/off switch image, and on tap posts a preference update event on
 * the application's bus. setThemeType loads both switch drawables and setContext builds the click
 * listener. bindData then sets the title, stores the state, draws the matching drawable and
 * attaches that listener, so both setters must run before bindData or it uses a null drawable or
 * listener. The listener reads originalState, which only bindData and
 * updateClickStatusProgrammatically change; a tap never changes it.
 */
package co.normetec.swips.setting.adjustPushItems;

import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import co.normetec.swips.AndroidApplication;
import co.normetec.swips.R;
import co.normetec.swips.adapters.UpdateUserPreferenceEvent;
import co.normetec.swips.utils.UtilFuncs;

public class AdjustPushItemsRecyclerViewHolderChangeAll extends RecyclerView.ViewHolder {

    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.selection)
    ImageView selection;

    public int themeType;

    /**
     * Both are loaded together by setThemeType; before that, drawSettingIcon sets a null drawable.
     */
    Drawable offDrawable, onDrawable;

    /**
     * Last known switch state, which decides which event the next tap posts.
     */
    boolean originalState;

    View.OnClickListener onCheckedChangeListener;

    public AdjustPushItemsRecyclerViewHolderChangeAll(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    public void setTypeface(Typeface font) {
        title.setTypeface(font);
    }

    public void setThemeType(Context context, int type) {
        themeType = type;
        offDrawable = UtilFuncs.getImageDrawableFromContext(context, R.drawable.and_switch_off);
        onDrawable = UtilFuncs.getImageDrawableFromContext(context, R.drawable.and_switch_on);
    }

    public void setContext(final Context context) {
        // Toggling posts a preference update whose content depends on the current state
        onCheckedChangeListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The context must be the AndroidApplication instance or the cast fails on click;
                // the on state posts all zeros, while the off state sets the fifth argument to 1.
                if(originalState) {
                    ((AndroidApplication) context).getBus().post(new UpdateUserPreferenceEvent(0,0,0,0,0,0));
                } else {
                    ((AndroidApplication) context).getBus().post(new UpdateUserPreferenceEvent(0,0,0,0,1,0));
                }
            }
        };
    }

    /**
     * Redraws the icon and stores the new state without touching the title or listener, so the
     * next tap posts the event for the new state.
     */
    public void updateClickStatusProgrammatically(Context context, boolean originalState) {
        drawSettingIcon(context, originalState);
        if(this.originalState != originalState) {
            this.originalState = originalState;
        }
    }

    public void bindData(Context context, String titleString, boolean originalState){
        title.setText(titleString);

        this.originalState = originalState;

        drawSettingIcon(context, originalState);

        selection.setOnClickListener(onCheckedChangeListener);
    }

    public void drawSettingIcon(Context context, boolean originalState) {
        if(originalState == true) {
            selection.setImageDrawable(onDrawable);
        } else {
            selection.setImageDrawable(offDrawable);
        }
    }
}
