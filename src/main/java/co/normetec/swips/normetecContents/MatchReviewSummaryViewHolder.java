/*
 * Shows the summary header of a match review: league logo, name and round, start date, both teams'
 * images, names, ranks and scores, and a tinted overlay on the league area. ButterKnife fills the
 * view fields in the constructor. setTypeface, setDensity and setExcludeImg configure the holder
 * and belong before bindData, which reads density and excludeImg. Tapping a team image asks the
 * activity to open that team's detail screen when the team's league category is nonzero.
 */
package co.normetec.swips.normetecContents;

import android.graphics.Typeface;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import co.normetec.domain.entities.SimpleStanding;
import co.normetec.domain.entities.timeInvariant.League;
import co.normetec.domain.entities.timeInvariant.Team;
import co.normetec.domain.entities.timeVariant.matchCommon.Match;
import co.normetec.swips.AutoResizeTextView;
import co.normetec.swips.R;
import co.normetec.swips.adapters.StartDetailedActivityEvent;
import co.normetec.swips.utils.DateUtilFuncs;
import co.normetec.swips.utils.UtilFuncs;

import java.util.List;

public class MatchReviewSummaryViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.tsLeagueLogo) ImageView tsLeagueLogo;
    @BindView(R.id.tsLeagueName) TextView tsLeagueName;
    @BindView(R.id.tsLeagueLayout) LinearLayout tsLeagueLayout;
    @BindView(R.id.tsRoundInfo) TextView tsRoundInfo;
    @BindView(R.id.tsLeftTeamScore) TextView tsLeftTeamScore;
    @BindView(R.id.tsMatchStatus) ImageView tsMatchStatus;
    @BindView(R.id.tsRightTeamScore) TextView tsRightTeamScore;
    @BindView(R.id.tsMatchStatusAndScore) LinearLayout tsMatchStatusAndScore;
    @BindView(R.id.tsMatchDate) TextView tsMatchDate;
    @BindView(R.id.tsMatchScoreAndTimeLayout) LinearLayout tsMatchScoreAndTimeLayout;
    @BindView(R.id.tsLeftTeamImage) ImageView tsLeftTeamImage;
    @BindView(R.id.tsLeftTeamName)
    AutoResizeTextView tsLeftTeamName;
    @BindView(R.id.tsLeftTeamIndicator)ImageView tsLeftTeamIndicator;
    @BindView(R.id.tsLeftTeamRank) TextView tsLeftTeamRank;
    @BindView(R.id.tsLeftTeamLayout) LinearLayout tsLeftTeamLayout;
    @BindView(R.id.tsRightTeamImage) ImageView tsRightTeamImage;
    @BindView(R.id.tsRightTeamName)AutoResizeTextView tsRightTeamName;
    @BindView(R.id.tsRightTeamIndicator)ImageView tsRightTeamIndicator;
    @BindView(R.id.tsRightTeamRank) TextView tsRightTeamRank;
    @BindView(R.id.tsRightTeamLayout) LinearLayout tsRightTeamLayout;
    @BindView(R.id.tsLeagueOverLay) ImageView tsLeagueOverlay;

    /**
     * Used only to scale the minimum team-name text size, and it stays 0 until setDensity is
     * called.
     */
    float density;
    /**
     * Passed unchanged to the league and team image loaders on each bind.
     */
    boolean excludeImg;
    public MatchReviewSummaryViewHolder(View v) {
        super(v);
        ButterKnife.bind(this, v);
    }

    public void setTypeface(Typeface nanumsquare_bold, Typeface paceFont, Typeface nanumsquare_ExtraBold) {
        tsLeagueName.setTypeface(nanumsquare_bold);
        tsLeftTeamScore.setTypeface(nanumsquare_ExtraBold);
        tsRightTeamScore.setTypeface(nanumsquare_ExtraBold);
        tsLeftTeamName.setTypeface(paceFont);
        tsLeftTeamRank.setTypeface(paceFont);
        tsRightTeamName.setTypeface(paceFont);
        tsRightTeamRank.setTypeface(paceFont);
        tsRoundInfo.setTypeface(nanumsquare_bold);
        tsMatchDate.setTypeface(nanumsquare_bold);
    }

    public void setExcludeImg(boolean doExclude){
        this.excludeImg = doExclude;
    }

    public void setDensity(float density){
        this.density= density;
    }

    /**
     * match, league, home and away are dereferenced directly, while standings and colorHex are
     * checked for null.
     */
    public void bindData(final MatchReviewActivity matchReviewActivity,
                         final Match match,
                         final String userLang,
                         League league,
                         final Team home,
                         final Team away,
                         List<SimpleStanding> standings,
                         String colorHex,
                         int imageSize){

        /* League info */
        UtilFuncs.loadLeagueImage(matchReviewActivity, league.getMainImageUrl(), league.getImageCacheVersion(), tsLeagueLogo, excludeImg, 0);
        tsLeagueName.setText(league.getNameLocal(userLang));
        // The round number, as a string, fills the format placeholder of the WO067 string
        // resource.
        tsRoundInfo.setText(String.format(matchReviewActivity.getResources().getString(R.string.WO067), String.valueOf(match.getRound())));

        /* Match info */
        tsMatchDate.setText(DateUtilFuncs.getLocal_yyMMdd_hhmm_TimeStringFromUTCDateString(match.getStartdate(), userLang));

        /* Home team info */
        UtilFuncs.loadTeamPlayerImage(matchReviewActivity, home.getMainImageUrl(), home.getImageCacheVersion(), imageSize, tsLeftTeamImage, excludeImg, 0);
        // The listener captures home and the activity, and a tap does nothing while the team's
        // league category is 0.
        tsLeftTeamImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (home.getLeagueCategory() != 0) {
                    matchReviewActivity.startDetailedActivity(new StartDetailedActivityEvent(home.getId(), 1, home.getSport(), 106, true, "abc", home.getLeagueCategory()));
                }
            }
        });
        // The minimum text size scales with density, so 9 becomes 27 on a density-3 screen; with
        // density still 0 the minimum is 0.
        tsLeftTeamName.setMinTextSize(9.0f*density);
        tsLeftTeamName.setText(home.getMidNameLocal(userLang));

        /* Away team info */
        UtilFuncs.loadTeamPlayerImage(matchReviewActivity, away.getMainImageUrl(), away.getImageCacheVersion(), imageSize, tsRightTeamImage, excludeImg, 0);
        tsRightTeamImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (away.getLeagueCategory() != 0) {
                    matchReviewActivity.startDetailedActivity(new StartDetailedActivityEvent(away.getId(), 1, away.getSport(), 106, true, "abc", away.getLeagueCategory()));
                }
            }
        });
        tsRightTeamName.setMinTextSize(9.0f*density);
        tsRightTeamName.setText(away.getMidNameLocal(userLang));

        // An entry whose team id equals the home id fills the left rank, and any other entry fills
        // the right rank, so with several non-home entries the last one wins. The indicators are
        // made visible here and are never hidden in this method.
        if (standings != null) {
            for(SimpleStanding s : standings) {
                if (s.getTeam() == home.getId()) {
                    tsLeftTeamIndicator.setVisibility(View.VISIBLE);
                    tsLeftTeamRank.setText(UtilFuncs.getOrdinalSuffixEn(s.getRank()));
                }
                else {
                    tsRightTeamIndicator.setVisibility(View.VISIBLE);
                    tsRightTeamRank.setText(UtilFuncs.getOrdinalSuffixEn(s.getRank()));
                }
            }
        }

        /* scores */
        tsLeftTeamScore.setText(String.valueOf(match.getTeam1_score()));
        tsRightTeamScore.setText(String.valueOf(match.getTeam2_score()));

        /* League Overlay */
        int colorLeagueImageOverlay;
        // A null or empty color string leaves the overlay fully transparent as color 0.
        if(colorHex == null || colorHex.equals(""))
            colorLeagueImageOverlay = 0;
        else {
            try {
                // The hex is parsed as a long and ORed with 0x33000000, so the alpha is at least
                // 0x33. "1A2B3C" becomes 0x331A2B3C, an eight-digit value keeps any higher alpha
                // bits, and the int cast keeps the low 32 bits.
                colorLeagueImageOverlay = (int) (Long.parseLong(colorHex, 16) | 0x33000000L);
            } catch (Exception e) {
                colorLeagueImageOverlay = 0;
            }
        }

        tsLeagueOverlay.setBackgroundColor(colorLeagueImageOverlay);
    }

}
