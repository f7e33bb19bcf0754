/*
 * Shows two key players side by side in one match-preview row. bindData reads both Player objects,
 * the two team names, the round type and the sport from a KeyPlImgRvData, and pushes them into the
 * views ButterKnife bound in the constructor. setExcludeImg has to come before bindData, because
 * the image loads read excludeImg only while bindData runs. A tap on either photo goes back to the
 * MatchPreviewActivity passed to bindData.
 */
package co.normetec.swips.normetecContents;

import android.graphics.Typeface;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import co.normetec.domain.entities.timeInvariant.Player;
import co.normetec.swips.R;
import co.normetec.swips.adapters.StartDetailedActivityEvent;
import co.normetec.swips.utils.UtilFuncs;

import de.hdodenhof.circleimageview.CircleImageView;

public class MatchPreviewKeyPlayerImgViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.leftKPName) TextView leftKPName;
    @BindView(R.id.rightKPName) TextView rightKPName;
    @BindView(R.id.leftKPTeamName) TextView leftKPTeamName;
    @BindView(R.id.rightKPTeamName) TextView rightKPTeamName;
    @BindView(R.id.leftKPImg) CircleImageView leftKPImg;
    @BindView(R.id.rightKPImg) CircleImageView rightKPImg;
    @BindView(R.id.lastFiveMatches) TextView lastFiveMatches;

    /**
     * Passed to both image loads in bindData; changing it later has no effect until the next bind.
     */
    boolean excludeImg;

    public MatchPreviewKeyPlayerImgViewHolder (View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    public void setTypeface(Typeface typeface){
        leftKPName.setTypeface(typeface);
        rightKPName.setTypeface(typeface);
        leftKPTeamName.setTypeface(typeface);
        rightKPTeamName.setTypeface(typeface);
        lastFiveMatches.setTypeface(typeface);
    }

    public void setExcludeImg(boolean exclude) {
        this.excludeImg = exclude;
    }

    public void bindData(MatchPreviewActivity maPreAct, KeyPlImgRvData data) {

        Player leftKP = data.getLeftPlayer().getPlayer();
        Player rightKP = data.getRightPlayer().getPlayer();
        String leftTeamName = data.getLeftTeamName();
        String rightTeamName = data.getRightTeamName();
        int roundType = data.getRoundType();
        // sport picks the fallback drawable, and the same one is used for both player images.
        int sport = data.getSport();

        UtilFuncs.loadTeamPlayerImage(maPreAct, leftKP.getMainImageUrl(), leftKP.getImageCacheVersion(), UtilFuncs.getPlayerDefaultDrawableIdBySport(sport), leftKPImg , excludeImg, 0);
        // The listener is replaced on every bind, so a recycled holder opens the player it now
        // shows rather than an earlier one.
        leftKPImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A league category of 0 makes the tap do nothing.
                if(leftKP.getLeagueCategory()!=0) {
                    maPreAct.startDetailedActivity(new StartDetailedActivityEvent(leftKP.getId(), 2, 1, true, "fo", leftKP.getLeagueCategory()));
                }
            }
        });
        UtilFuncs.loadTeamPlayerImage(maPreAct, rightKP.getMainImageUrl(), rightKP.getImageCacheVersion(), UtilFuncs.getPlayerDefaultDrawableIdBySport(sport), rightKPImg, excludeImg, 0);
        rightKPImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(rightKP.getLeagueCategory()!=0) {
                    maPreAct.startDetailedActivity(new StartDetailedActivityEvent(rightKP.getId(), 2, 1, true, "fo", rightKP.getLeagueCategory()));
                }
            }
        });

        leftKPName.setText(leftKP.getMid_name());
        rightKPName.setText(rightKP.getMid_name());
        leftKPTeamName.setText(leftTeamName);
        rightKPTeamName.setText(rightTeamName);

        // roundType 0 and 2 each get their own label string; any other value, negative ones
        // included, gets the last string.
        if(roundType==0){
            lastFiveMatches.setText(maPreAct.getResources().getString(R.string.WO396));
        }else if (roundType == 2){
            lastFiveMatches.setText(maPreAct.getResources().getString(R.string.WO406));
        }else {
            lastFiveMatches.setText(maPreAct.getResources().getString(R.string.WO407));
        }


    }

}
