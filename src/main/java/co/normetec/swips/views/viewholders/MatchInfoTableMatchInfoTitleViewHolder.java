/*
 * Title row of a match-info table in a RecyclerView. It shows a title and a divider, and shows a
 * button only when standings are available. Tapping that button asks the given DetailedActivity to
 * move its view pager. setColor themes the text, divider and row background.
 */
package co.normetec.swips.views.viewholders;

import android.content.Context;
import android.graphics.Typeface;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import co.normetec.swips.R;
import co.normetec.swips.details.DetailedActivity;
import co.normetec.swips.details.ViewPagerMoveEvent;

import timber.log.Timber;

public class MatchInfoTableMatchInfoTitleViewHolder extends RecyclerView.ViewHolder {

    View view;
    TextView tableTitle_tv;
    View dividingLine;
    Button btnMatchTableView;

    public MatchInfoTableMatchInfoTitleViewHolder(View itemView){
        super(itemView);
        this.view = itemView;
        tableTitle_tv = view.findViewById(R.id.tableTitle_tv);
        dividingLine = view.findViewById(R.id.dividingLine);
        btnMatchTableView = view.findViewById(R.id.btnMatchTableView);
    }

    public void bindData(DetailedActivity detailedActivity, Typeface robotoMedium, String textActTitle, int standingAvailable) {
        tableTitle_tv.setText(textActTitle);
        tableTitle_tv.setTypeface(robotoMedium);


        // Only standingAvailable == 1 shows the button; any other value hides it.
        btnMatchTableView.setVisibility(standingAvailable == 1 ? View.VISIBLE : View.GONE);

        // The listener is cleared whenever the button is hidden, so a recycled holder does not
        // keep a listener from an earlier bind.
        btnMatchTableView.setOnClickListener(standingAvailable == 1 ? view -> detailedActivity.startViewPagerMoveEvent(new ViewPagerMoveEvent(109)) : null);
        Timber.d("standingAvailable: " + standingAvailable);
    }

    /**
     * The three colours go to the title text, the divider and the whole row background, in that
     * order.
     */
    public void setColor(Context context, int automatic_Color_Scale_101, int automatic_Color_Scale_103, int automatic_Color_Scale_101_1) {
        tableTitle_tv.setTextColor(automatic_Color_Scale_101);
        dividingLine.setBackgroundColor(automatic_Color_Scale_103);
        view.setBackgroundColor(automatic_Color_Scale_101_1);
    }


}
