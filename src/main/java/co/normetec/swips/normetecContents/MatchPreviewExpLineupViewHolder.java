/*
 * Shows a rounded subheader row, and a tap on it can open a detailed screen for the event the row
 * carries.
 */
package co.normetec.swips.normetecContents;

import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import co.normetec.swips.R;
import co.normetec.swips.utils.GUIUtilFuncs;
import co.normetec.swips.utils.UtilFuncs;

public class MatchPreviewExpLineupViewHolder extends RecyclerView.ViewHolder {

    TextView textView;


    public MatchPreviewExpLineupViewHolder(View itemView) {
        super(itemView);
        // The view is found directly, not through view binding, so the item layout must contain a
        // TextView with this ID.
        textView = (TextView)itemView.findViewById(R.id.text);
    }

    public void setTypeface(Typeface robotoRegular) {

        textView.setTypeface(robotoRegular);

    }

    public void setTextSize(int subTypeTextSize){
        textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, subTypeTextSize);
    }

    public void bindData(MatchPreviewActivity previewActivity, SubHeaderRvData data){

        textView.setText(data.getSubHeaderStr());

        // The corner radius is 20 dp converted to pixels by screen density; for example, a density
        // of 3.0 gives 60 px.
        textView.setBackground(GUIUtilFuncs.drawRoundedRect(UtilFuncs.getColorFromContext(previewActivity, R.color.normetec_editfeed_notice_background), previewActivity.getResources().getDisplayMetrics().density * 20.0F));

        // Each bind sets a new listener that replaces the previous one, and a tap starts the
        // detailed activity only when the event's league category is non-zero.
        textView.setOnClickListener((r)->{
            if(data.getStartDetailedActivityEvent().getLeagueCategory()!= 0)previewActivity.startDetailedActivity(data.getStartDetailedActivityEvent());
        });

    }

}
