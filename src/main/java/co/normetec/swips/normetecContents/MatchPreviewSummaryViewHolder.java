/*
 * Fills the header row of a match preview: league logo and name, round, start date and time, and
 * both teams' images and names. The caller sets typefaces and the excludeImg flag before
 * bindData(). bindData() then writes text directly and hands image loading to UtilFuncs along with
 * that flag. Date and time both come from the match's UTC start string, parsed through
 * DomainUtils.
 */
package co.normetec.swips.normetecContents;

import android.content.Context;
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
import co.normetec.domain.utils.DomainUtils;
import co.normetec.swips.R;
import co.normetec.swips.utils.UtilFuncs;

import java.util.Date;
import java.util.List;

public class MatchPreviewSummaryViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.tsLeagueName)
    TextView tsLeagueName;
    @BindView(R.id.tsRoundInfo)
    TextView tsRoundInfo;
    @BindView(R.id.tsMatchDate)
    TextView tsMatchDate;
    @BindView(R.id.tsMatchTime)
    TextView tsMatchTime;
    @BindView(R.id.tsLeagueLayout)
    LinearLayout tsLeagueLayout;

    @BindView(R.id.tsLeftTeamName)
    TextView tsLeftTeamName;
    @BindView(R.id.tsRightTeamName)
    TextView tsRightTeamName;
    @BindView(R.id.tsLeftTeamLayout)
    LinearLayout tsLeftTeamLayout;
    @BindView(R.id.tsRightTeamLayout)
    LinearLayout tsRightTeamLayout;
    @BindView(R.id.tsLeagueLogo)
    ImageView tsLeagueLogo;
    @BindView(R.id.tsLeagueOverLay)
    ImageView tsLeagueOverLay;
    @BindView(R.id.tsLeftTeamImage)
    ImageView tsLeftTeamImage;
    @BindView(R.id.tsRightTeamImage)
    ImageView tsRightTeamImage;

    /**
     * False until setExcludeImg() is called. Every image load in bindData() receives the value
     * current at bind time.
     */
    boolean excludeImg;

    public MatchPreviewSummaryViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    /**
     * The league name and round get the title face. Date, time and both team names get the body
     * face.
     */
    public void setTypeface(Typeface typeface_title, Typeface typeface_body, Typeface typeface_light_small) {
        this.tsLeagueName.setTypeface(typeface_title);
        this.tsRoundInfo.setTypeface(typeface_title);
        this.tsMatchDate.setTypeface(typeface_body);
        this.tsMatchTime.setTypeface(typeface_body);
        this.tsLeftTeamName.setTypeface(typeface_body);
        this.tsRightTeamName.setTypeface(typeface_body);
    }

    /**
     * It must be set before bindData() to affect that bind's image loads, and a recycled holder
     * keeps the last value set.
     */
    public void setExcludeImg(boolean excludeImg) {
        this.excludeImg = excludeImg;
    }

    /**
     * league, leftTeam, rightTeam and match are dereferenced without checks, so none may be null.
     */
    public void bindData(Context context, Match match, String language, League league, Team leftTeam, Team rightTeam, List<SimpleStanding> standingList, String cut_path, int playerImageSize) {

        /*풋볼리그*/{
            /*logo*/{
                // The league logo is loaded with a size of 0, whereas the team images use the
                // caller's playerImageSize.
                int imageSize = 0;
                UtilFuncs.loadLeagueImage(context, league.getMainImageUrl(), league.getImageCacheVersion(), tsLeagueLogo, excludeImg, imageSize);
            }

            /*league name*/{
                tsLeagueName.setText(league.getNameLocal(language));
            }
        }

        /*풋볼매치*/{
            /*round info*/{
                // The resource string is used as a format pattern, with the round number passed in
                // as a string.
                tsRoundInfo.setText(String.format(context.getResources().getString(R.string.WO067), String.valueOf(match.getRound())));
            }

            /* match date */ {
                // The start string is parsed here and again for the time. Each value is formatted
                // separately, the date with the language and the time without it.
                Date date = DomainUtils.getDateFromUTCTimeString(match.getStartdate());
                tsMatchDate.setText(DomainUtils.getLocal_MMMMdd_comma_yyyy_DateStringFromDate(date, language));
            }

            /* match time */ {
                Date date = DomainUtils.getDateFromUTCTimeString(match.getStartdate());
                tsMatchTime.setText(DomainUtils.getLocal_HHmm_StringFromDate(date));
            }

            /*home team*/{
                Team team = leftTeam;
                // Both team images share the size passed in by the caller.
                int imageSize = playerImageSize;
                UtilFuncs.loadTeamPlayerImage(context, team.getMainImageUrl(), team.getImageCacheVersion(), imageSize, tsLeftTeamImage, excludeImg, 0);
                tsLeftTeamName.setText(team.getMidNameLocal(language));
            }

            /*away team*/{
                Team team = rightTeam;
                int imageSize = playerImageSize;
                UtilFuncs.loadTeamPlayerImage(context, team.getMainImageUrl(), team.getImageCacheVersion(), imageSize, tsRightTeamImage, excludeImg, 0);
                tsRightTeamName.setText(team.getMidNameLocal(language));
            }
        }
    }

}
