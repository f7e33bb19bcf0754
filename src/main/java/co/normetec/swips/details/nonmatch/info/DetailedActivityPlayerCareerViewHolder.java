/*
 * Shows one career entry for a player: the years played, the team name with an optional loan
 * marker, and the team image. Call setDistortImageAndImageLevel before bindData, because the image
 * load and the default icon read the values it stores.
 */
package co.normetec.swips.details.nonmatch.info;

import android.content.Context;
import android.graphics.Typeface;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import co.normetec.domain.entities.timeInvariant.PlayerCareer;
import co.normetec.swips.R;
import co.normetec.swips.utils.GUIUtilFuncs;
import co.normetec.swips.utils.UtilFuncs;
import co.normetec.swips.views.viewholders.DetailedActivity.DetailedActivityBaseInfoViewHolder;

public class DetailedActivityPlayerCareerViewHolder extends DetailedActivityBaseInfoViewHolder {
    @BindView(R.id.playedDates)
    TextView playedDates;
    @BindView(R.id.playedTeamImage)
    ImageView playedTeamImage;
    @BindView(R.id.playedTeamName)
    TextView playedTeamName;
    /**
     * These three fields are read only by bindData. Until they are set they stay at false and 0.
     */
    int imageUsageLevel;
    boolean excludeImage;
    int themeType;

    public DetailedActivityPlayerCareerViewHolder(View view) {
        super(view);
        ButterKnife.bind(this, view);
    }

    /**
     * Unlike the national team holder, this does not call super. The third typeface is ignored.
     */
    @Override
    public void setTypeface(Typeface topTypeface, Typeface bottomTypeface, Typeface thirdTypeface) {
        playedDates.setTypeface(topTypeface);
        playedTeamName.setTypeface(bottomTypeface);
    }

    public void setDistortImageAndImageLevel(boolean excludeImage, int imageUsageLevel, int themeType) {
        this.excludeImage = excludeImage;
        this.imageUsageLevel = imageUsageLevel;
        this.themeType = themeType;
    }

    /**
     * data must be a PlayerCareer, or the cast throws ClassCastException.
     */
    @Override
    public void bindData(Context context, String sportType, Object data) {
        PlayerCareer rec = ((PlayerCareer) data);

        // Both years give "2010 - 2014", only the end gives "- 2014" and only the start gives
        // "2010 - ". With neither, the text is cleared so a recycled row shows no old dates.
        if (rec.getYear_from() != null && !rec.getYear_from().equals("") && rec.getYear_to() != null && !rec.getYear_to().equals("")) {
            playedDates.setText(rec.getYear_from() + " - " + rec.getYear_to());
        } else if (rec.getYear_to() != null && !rec.getYear_to().equals("")) {
            playedDates.setText("- " + rec.getYear_to());
        } else if (rec.getYear_from() != null && !rec.getYear_from().equals("")) {
            playedDates.setText(rec.getYear_from() + " - ");
        } else {
            playedDates.setText("");
        }

        // Any non-empty on-loan value adds the WO231 text in brackets after the team name.
        if (rec.getOn_loan() != null && !rec.getOn_loan().equals("")) {
            playedTeamName.setText(rec.getTeam_mid_name() + " (" + context.getResources().getString(R.string.WO231) + ")");
        } else {
            playedTeamName.setText(rec.getTeam_mid_name());
        }

        // The fallback icon depends on the entry's sport and the stored themeType.
        int defaultTeamIcon = GUIUtilFuncs.defaultTeamIconResId(rec.getSport(), themeType);
        UtilFuncs.loadTeamPlayerImage(context, rec.getTeam_image_url(), rec.getTeamImageCacheVersion(), defaultTeamIcon, playedTeamImage, excludeImage, imageUsageLevel);
    }
}
