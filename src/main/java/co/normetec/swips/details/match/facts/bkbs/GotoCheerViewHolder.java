/*
 * Holds one list row that shows a cheer line and a tappable link. Binding fills both texts and
 * makes a tap on the link ask the given DetailedActivity to start a ViewPagerMoveEvent built with
 * 108.
 */
package co.normetec.swips.details.match.facts.bkbs;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import co.normetec.swips.R;
import co.normetec.swips.details.DetailedActivity;
import co.normetec.swips.details.ViewPagerMoveEvent;

public class GotoCheerViewHolder extends RecyclerView.ViewHolder {

    LinearLayout gotoCheerLayout;
    TextView cheerText;
    TextView gotoCheerText;

    public GotoCheerViewHolder( View itemView) {
        super(itemView);
        gotoCheerLayout = (LinearLayout) itemView.findViewById(R.id.gotoCheerLayout);
        cheerText = (TextView) itemView.findViewById(R.id.cheerText);
        gotoCheerText = (TextView) itemView.findViewById(R.id.gotoCheerText);
    }

    /**
     * Only sets the given drawable as the link text's background; no font is changed here.
     */
    public void setTypeface(Drawable arrowShape){
        gotoCheerText.setBackground(arrowShape);
    }

    public void bindData(final DetailedActivity deAct, final String cheer, final String gotoCheer) {
        cheerText.setText(cheer);
        gotoCheerText.setText(gotoCheer);

        // The listener is set again on every bind, so a recycled holder always uses the activity
        // passed to its latest bind.
        gotoCheerText.setOnClickListener(v -> deAct.startViewPagerMoveEvent(new ViewPagerMoveEvent(108)));
    }
}
