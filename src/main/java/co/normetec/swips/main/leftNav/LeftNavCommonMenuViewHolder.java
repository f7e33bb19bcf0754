/*
 * Binds one fixed menu row of the left navigation list. bindData sets the label, the theme text
 * colour and the icon. It paints the row with the main colour when its position equals the
 * selected position, and with the theme overlay otherwise. The row at position 5 also gets a click
 * listener that posts a StartAnotherActivityEvent for MTGActivity on the application bus.
 */
package co.normetec.swips.main.leftNav;

import android.content.Context;
import android.graphics.Typeface;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import co.normetec.swips.AndroidApplication;
import co.normetec.swips.R;
import co.normetec.swips.adapters.StartAnotherActivityEvent;
import co.normetec.swips.utils.GUIUtilFuncs;

import com.mintegral.msdk.shell.MTGActivity;
import com.squareup.otto.Bus;

public class LeftNavCommonMenuViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.icon)
    ImageView icon;
    @BindView(R.id.menuName)
    TextView menuName;
    @BindView(R.id.itemLayout)
    RelativeLayout itemLayout;
    @BindView(R.id.itemContainer)
    RelativeLayout itemContainer;

    LeftNavCommonMenuViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    public void setTypeface(Typeface typeface) {
        menuName.setTypeface(typeface);
    }

    /**
     * pos and selectedPos are compared directly, so both must count rows the same way; icon is a
     * drawable resource id that becomes the ImageView background in both branches.
     */
    public void bindData(Context context, int pos, String input, int icon, int selectedPos, int theme) {

        try {
            // The context has to be the AndroidApplication instance; any other context throws
            // ClassCastException here, which the empty catch below swallows, leaving the row as it
            // was.
            final Bus bus = ((AndroidApplication) context).getBus();

            menuName.setText(input);

            menuName.setTextColor(GUIUtilFuncs.getTextColorPrimary(context, theme));

            if (pos == selectedPos) {
                itemLayout.setBackgroundColor(GUIUtilFuncs.getColorMain(context, theme));
                this.icon.setBackgroundResource(icon);
            } else {
                itemLayout.setBackground(GUIUtilFuncs.getOverlay(context, theme, R.attr.color_overlay, 0.0f));
                this.icon.setBackgroundResource(icon);


            }

            // Only position 5 sets a listener here; other positions neither set nor clear one on
            // itemContainer.
            if (pos == 5) {
                itemContainer.setOnClickListener(view -> {

                    bus.post(new StartAnotherActivityEvent(MTGActivity.class));


                });
            }
        } catch (Exception e) {
        }
    }
}
