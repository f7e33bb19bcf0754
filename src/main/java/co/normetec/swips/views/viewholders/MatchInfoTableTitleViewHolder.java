/*
 * Plain title row of a table in a RecyclerView. The constructor finds the title, divider and
 * button views. bindData sets the title text and font, and setColor sets the row's colours. The
 * button is looked up, but nothing shown here sets its visibility or click handling.
 */
package co.normetec.swips.views.viewholders;

import android.content.Context;
import android.graphics.Typeface;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import co.normetec.swips.R;

public class MatchInfoTableTitleViewHolder extends RecyclerView.ViewHolder {

    Typeface medium;
    Typeface regular;
    Typeface robotoBold;
    View view;
    TextView tableTitle_tv;
    View dividingLine;
    Button btnMatchTableView;

    public MatchInfoTableTitleViewHolder(View itemView){
        super(itemView);
        this.view = itemView;
        tableTitle_tv = view.findViewById(R.id.tableTitle_tv);
        dividingLine = view.findViewById(R.id.dividingLine);
        btnMatchTableView = view.findViewById(R.id.btnMatchTableView);
    }

    /**
     * Sets only the text and font; the colours come from a separate setColor call.
     */
    public void bindData(Typeface robotoMedium, String textActTitle) {
        tableTitle_tv.setText(textActTitle);
        tableTitle_tv.setTypeface(robotoMedium);
    }

    /**
     * Colours go to the title text, the divider and the row background, in that order.
     */
    public void setColor(Context context, int automatic_Color_Scale_101, int automatic_Color_Scale_103, int automatic_Color_Scale_101_1) {
        tableTitle_tv.setTextColor(automatic_Color_Scale_101);
        dividingLine.setBackgroundColor(automatic_Color_Scale_103);
        view.setBackgroundColor(automatic_Color_Scale_101_1);
    }


}
