/*
 * Shows a match row of two team names and a start date, each clipped to two lines with an ellipsis
 * when longer. bindData sets each text and then posts that view's runnable. The line count is
 * therefore checked on a later pass of the view's message queue, not right after setText.
 */
package co.normetec.swips.setting.adjustPushItems;

import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import co.normetec.swips.R;

public class AdjustPushItemsRecyclerViewHolderHeaderMatchOnly extends RecyclerView.ViewHolder {
    @BindView(R.id.team1)
    TextView team1;
    @BindView(R.id.team2)
    TextView team2;
    @BindView(R.id.startDate)
    TextView startDate;

    /**
     * Created once per holder and reused on every bindData call.
     */
    Runnable adjustTeam1LineNumbers = new Runnable() {
        @Override
        public void run() {
            adjustLineNumbersForTextView(team1);
        }
    };
    Runnable adjustTeam2LineNumbers = new Runnable() {
        @Override
        public void run() {
            adjustLineNumbersForTextView(team2);
        }
    };
    Runnable adjustStartdateLineNumbers = new Runnable() {
        @Override
        public void run() {
            adjustLineNumbersForTextView(startDate);
        }
    };

    // Limits the text to two lines with an ellipsis once it has been laid out
    private void adjustLineNumbersForTextView(TextView view){
        try {
            // Only text of three or more lines changes; for example, four lines become two ending
            // in an ellipsis, while shorter text keeps the view's current settings.
            if (view.getLineCount() > 2) {
                view.setEllipsize(TextUtils.TruncateAt.END);
                view.setMaxLines(2);
            }
        } catch (Exception e) {

        }
    }

    public AdjustPushItemsRecyclerViewHolderHeaderMatchOnly(View itemView) {
        super(itemView);

        ButterKnife.bind(this, itemView);
    }

    public void setTypeface(Typeface font) {
        team1.setTypeface(font);
        team2.setTypeface(font);
        startDate.setTypeface(font);
    }

    public void bindData(String team1String, String team2String, String startDateString){

        team1.setText(team1String);
        team1.post(adjustTeam1LineNumbers);

        team2.setText(team2String);
        team2.post(adjustTeam2LineNumbers);

        startDate.setText(startDateString);
        startDate.post(adjustStartdateLineNumbers);
    }
}
