/*
 * Holds a standings row and its overlay image, both looked up once in the constructor, and lets an
 * adapter recolor the row or replace the overlay's background.
 */
package co.normetec.swips.details.common.standings;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import co.normetec.swips.BaseViewHolder;
import co.normetec.swips.R;

public class BaseStandingsViewHolder extends BaseViewHolder {
    RelativeLayout standingsRow;
    ImageView standingsRowOverlay;

    public BaseStandingsViewHolder(View itemView) {
        super(itemView);
        standingsRow = itemView.findViewById(R.id.standingsRow);
        standingsRowOverlay = itemView.findViewById(R.id.standingsRowOverlay);
    }

    /**
     * The argument goes to setBackgroundColor, so it must be a packed ARGB color value, not a
     * resource id.
     */
    public void setBackground(int id) {
        standingsRow.setBackgroundColor(id);
    }

    public void setBackgroundDrawableForOverlay(Drawable drawable) {
        standingsRowOverlay.setBackground(drawable);
    }
}
