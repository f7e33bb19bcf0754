/*
 * Holds the single text view of a suggestion row in the team and player selection list, and
 * applies the medium typeface to it once, when the holder is created.
 */
package co.normetec.swips.setting.teamPlayerSelection;

import android.graphics.Typeface;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import co.normetec.swips.R;

public class TeamPlayerSuggestionViewHolder extends RecyclerView.ViewHolder {

    AppCompatTextView tVSuggest;

    public TeamPlayerSuggestionViewHolder(View itemView, Typeface medium) {
        super(itemView);
        tVSuggest = (AppCompatTextView) itemView.findViewById(R.id.tVSuggest);
        tVSuggest.setTypeface(medium);
    }

}
