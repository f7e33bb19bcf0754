/*
 * Holds the single text view of a subheader row, found with findViewById in the constructor;
 * setTypeface sets its font and bindData copies the string from SubHeaderRvData into it.
 */
package co.normetec.swips.normetecContents;

import android.graphics.Typeface;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import co.normetec.swips.R;

public class MatchPreviewTopPlayerSubheaderViewHolder extends RecyclerView.ViewHolder {

    TextView lastFiveMatches;

    public MatchPreviewTopPlayerSubheaderViewHolder(View itemView) {
        super(itemView);
        // The cast throws ClassCastException if this ID refers to a view that is not a TextView.
        lastFiveMatches = (TextView) itemView.findViewById(R.id.lastFiveMatches);
    }

    public void setTypeface(Typeface typeface) {
        lastFiveMatches.setTypeface(typeface);
    }

    public void bindData(SubHeaderRvData subHeaderRvData) {
        lastFiveMatches.setText(subHeaderRvData.getSubHeaderStr());
    }

}
