/*
 * A highlights row with a title and a go-to label that, when tapped, asks the DetailedActivity to
 * move its view pager with a ViewPagerMoveEvent carrying 105. The constructor looks up five views,
 * but bindData writes only the two text views. The two layouts and the divider are held without
 * being changed in this class.
 */
package co.normetec.swips.details.match.facts;

import android.graphics.Typeface;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import co.normetec.swips.R;
import co.normetec.swips.details.DetailedActivity;
import co.normetec.swips.details.ViewPagerMoveEvent;

public class VideoHighLightsViewHolder extends RecyclerView.ViewHolder
{

    TextView videoHightlightsText,gotoVideoHighlightsText;
    LinearLayout gotoVideoHighlightsLayout;
    RelativeLayout videoHightlightsLayout;
    ImageView videoHighlightsDivider;


    public VideoHighLightsViewHolder(View itemView) {
        super(itemView);
        videoHightlightsText = itemView.findViewById(R.id.videoHightlightsText);
        gotoVideoHighlightsText = itemView.findViewById(R.id.gotoVideoHighlightsText);
        gotoVideoHighlightsLayout = itemView.findViewById(R.id.gotoVideoHighlightsLayout);
        videoHightlightsLayout = itemView.findViewById(R.id.videoHightlightsLayout);
        videoHighlightsDivider = itemView.findViewById(R.id.videoHighlightsDivider);
    }

    /**
     * Each bind sets the title and label text and installs a fresh listener that captures the
     * given activity, so a recycled row reports to the activity it was last bound with.
     */
    public void bindData(DetailedActivity deAct, String gotoText, String title) {
        videoHightlightsText.setText(title);
        gotoVideoHighlightsText.setText(gotoText);
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The value 105 is passed to ViewPagerMoveEvent as it stands; DetailedActivity
                // decides what the move does.
                deAct.startViewPagerMoveEvent(new ViewPagerMoveEvent(105));
            }
        });
    }

    public void setTypeface(Typeface reg)
    {
    }
}
