/*
 * Fills one rank row of the match preview with a header icon and text, plus each team's rank
 * string and an optional indicator image, all read from a RankRvData in bindData. setTypeface and
 * setTextSize style only the text views and can be called apart from bindData.
 */
package co.normetec.swips.normetecContents;

import android.content.Context;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import co.normetec.swips.R;
import co.normetec.swips.utils.UtilFuncs;

public class MatchPreviewRankViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.headerImage) ImageView headerImage;
    @BindView(R.id.headerText) TextView headerText;
    @BindView(R.id.rankCenterLayout) LinearLayout rankCenterLayout;
    @BindView(R.id.leftTeamRank) TextView leftTeamRank;
    @BindView(R.id.leftTeamRankIndicator) ImageView leftTeamRankIndicator;
    @BindView(R.id.rightTeamRank) TextView rightTeamRank;
    @BindView(R.id.rightTeamRankIndicator) ImageView rightTeamRankIndicator;


    public MatchPreviewRankViewHolder (View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    public void setTypeface(Typeface rankTf, Typeface nameTf){
        leftTeamRank.setTypeface(rankTf);
        rightTeamRank.setTypeface(rankTf);
        headerText.setTypeface(nameTf);
    }


    /**
     * Only the header text is resized, in dip; the rank texts keep the size the layout gives them.
     */
    public void setTextSize(float textSize) {
        headerText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, textSize);
    }


    public void bindData(Context context, RankRvData rankRvData) {

        // A drawable id of -1 hides the indicator. Visibility is set in both branches because a
        // recycled holder may still be GONE from an earlier row that had no indicator.
        if(rankRvData.getRank1DrawableId()==-1){
            leftTeamRankIndicator.setVisibility(View.GONE);
        }else{
            leftTeamRankIndicator.setVisibility(View.VISIBLE);
            leftTeamRankIndicator.setImageDrawable(UtilFuncs.getImageDrawableFromContext(context, rankRvData.getRank1DrawableId()));
        }

        if(rankRvData.getRank2DrawableId()==-1){
            rightTeamRankIndicator.setVisibility(View.GONE);
        }else{
            rightTeamRankIndicator.setVisibility(View.VISIBLE);
            rightTeamRankIndicator.setImageDrawable(UtilFuncs.getImageDrawableFromContext(context, rankRvData.getRank2DrawableId()));
        }

        // The header image and all three texts are overwritten on every bind, so nothing from a
        // previous row stays visible.
        headerImage.setImageDrawable(UtilFuncs.getImageDrawableFromContext(context, rankRvData.getHeaderDrawableId()));
        headerText.setText(rankRvData.getHeaderString());
        leftTeamRank.setText(rankRvData.getTeam1RankStr());
        rightTeamRank.setText(rankRvData.getTeam2RankStr());

    }

}
