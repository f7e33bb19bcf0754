/*
 * View holder for a roster position header, with a category text and a name text. bindData
 * collapses the row when it receives the "emptyPlayer" marker. Otherwise it shows the row at 30 dp
 * height with the header text. The name text is set from the third argument in both cases.
 */
package co.normetec.swips.details.nonmatch.teamRoster;

import android.content.Context;
import android.graphics.Typeface;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import co.normetec.swips.R;
import co.normetec.swips.views.viewholders.DetailedActivity.DetailedActivityBaseInfoViewHolder;

public class TeRoRvHeaderViewHolder extends DetailedActivityBaseInfoViewHolder
{

    TextView itemCategory;
    TextView itemName;

    public TeRoRvHeaderViewHolder(View itemView)
    {
        super(itemView);

        itemCategory = itemView.findViewById(R.id.itemCategory);
        itemName = itemView.findViewById(R.id.itemName);
    }

    @Override
    public void setTypeface(Typeface bold, Typeface regular1, Typeface regular)
    {
        // The third typeface is not used; the name text uses regular1.
        itemCategory.setTypeface(bold);
        itemName.setTypeface(regular1);
    }

    @Override
    public void bindData(Context context, String position, Object playerName)
    {
        // playerName must be a String or null, because any other type makes this cast throw.
        String name = (String)playerName;

        if(position.equals("emptyPlayer"))
        {
            itemView.setVisibility(View.GONE);
            // Zero-size layout params, together with GONE, make the hidden header take no space in
            // the list.
            itemView.setLayoutParams(new RecyclerView.LayoutParams(0,0));
        }
        else
        {
            itemView.setVisibility(View.VISIBLE);
            // The params are reset because a recycled holder may still carry the collapsed 0x0
            // size. 30 dp is converted to pixels by screen density; for example, density 2.0 gives
            // 60 px.
            itemView.setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, (int)(30*context.getResources().getDisplayMetrics().density)));
            itemCategory.setText(position);
        }

        if(name==null || name.equals("")) itemName.setText("");
        else itemName.setText(name);
    }
}
