/*
 * Recycler row for a plain title. The constructor looks up the title text, an underline image and
 * the enclosing layout, but only the text is styled and filled here, through setTypeface,
 * setTextSize and bindData.
 */
package co.normetec.swips.views.viewholders.DetailedActivity;

import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import co.normetec.swips.R;

public class CTitleViewHolder extends RecyclerView.ViewHolder {
    TextView typeCTitleText;
    ImageView typeCTitleUnderline;
    LinearLayout typeCTitleLayout;

    public CTitleViewHolder(View itemView) {
        super(itemView);
        typeCTitleText = (TextView) itemView.findViewById(R.id.typeCTitleText);
        typeCTitleUnderline = (ImageView) itemView.findViewById(R.id.typeCTitleUnderline);
        typeCTitleLayout = (LinearLayout) itemView.findViewById(R.id.typeCTitleLayout);
    }

    public void setTypeface(Typeface typefaceRegular) {
        typeCTitleText.setTypeface(typefaceRegular);
    }

    /**
     * The size is applied in DIP units, not SP, so it ignores the system font scale.
     */
    public void setTextSize(float sp) {
        typeCTitleText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, sp);
    }

    public void bindData(String string) {
        typeCTitleText.setText(string);
    }


}
