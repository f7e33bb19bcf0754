/*
 * Holds the title row of the broadcast list and sets its single text view from the string the
 * adapter passes in.
 */
package co.normetec.swips.details.match.facts;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import co.normetec.swips.R;

public class BroadcastTitleViewHolder extends RecyclerView.ViewHolder
{
    TextView broadcastTitleText;


    public BroadcastTitleViewHolder(View itemView)
    {
        super(itemView);
        broadcastTitleText = itemView.findViewById(R.id.broadcastTitleText);
    }

    /**
     * The number argument is set as the title text exactly as given; the adapter passes a string
     * resource here.
     */
    public void bindData(String number) {
        broadcastTitleText.setText(number);
    }
}
