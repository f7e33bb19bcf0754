/*
 * Binds one roster player into a list row: portrait, injury marker, name, a detail line, position
 * and a tap that opens the player's detail screen. bindData reads the language, image and
 * national-team settings, so the setters must be called before bindData for each row. Because
 * RecyclerView reuses holders, bindData resets visibility, text and the click listener every time
 * it runs.
 */
package co.normetec.swips.details.nonmatch.teamRoster;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import co.normetec.data.utils.ConstantsData;
import co.normetec.data.utils.Utils;
import co.normetec.domain.entities.timeInvariant.Player;
import co.normetec.swips.R;
import co.normetec.swips.adapters.StartDetailedActivityEvent;
import co.normetec.swips.details.DetailedActivity;
import co.normetec.swips.utils.UtilFuncs;

import de.hdodenhof.circleimageview.CircleImageView;

public class TeRoViewHolder extends RecyclerView.ViewHolder {
    RelativeLayout playerPortraitLayout;
    CircleImageView playerPortrait;
    TextView playerName, playerDetailedInfo, playerPosition;
    ImageView injuryStatus;
    LinearLayout emptySpace;
    View dividingLine;
    /**
     * These settings stay null, false and 0 until the setters below are called.
     */
    String appLang;
    boolean excludeImage, nationalTeam;
    int imageUsageLevel;

    public TeRoViewHolder(View itemView) {
        super(itemView);

        playerPortraitLayout = (RelativeLayout) itemView.findViewById(R.id.playerPortraitLayout);
        playerPortrait = (CircleImageView) itemView.findViewById(R.id.playerPortrait);
        playerName = (TextView) itemView.findViewById(R.id.playerName);
        playerDetailedInfo = (TextView) itemView.findViewById(R.id.playerDetailedInfo);
        playerPosition = (TextView) itemView.findViewById(R.id.playerPosition);
        injuryStatus=itemView.findViewById(R.id.injuryStatus);
        emptySpace=itemView.findViewById(R.id.emptySpace);
        dividingLine=itemView.findViewById(R.id.dividingLine);
    }

    public void setAppLang(String appLang){
        this.appLang=appLang;
    }
    public void setDistortImageAndImageLevel(boolean excludeImage, int imageUsageLevel){
        this.excludeImage=excludeImage;
        this.imageUsageLevel=imageUsageLevel;
    }

    public void setNationalTeam(boolean nationalTeam){
        this.nationalTeam=nationalTeam;
    }

    public void bindData(final DetailedActivity deAct, final Player data,boolean showEmptySpace,final String type) {

        // image type 2: player
        String imageURL = Utils.getImageUrl(data.getId(), 2);
        // Layouts without a portrait view skip image loading. For the three listed sports, the
        // matching placeholder drawable is passed to the loader. Any other sport loads no image.
        if(playerPortrait!=null) {
            playerPortraitLayout.setVisibility(View.VISIBLE);
            // sport ids: 1 football, 26 baseball, 23 basketball
            if (data.getSport() == ConstantsData.FOOTBALL)
                UtilFuncs.loadTeamPlayerImage(deAct, imageURL, data.getImageCacheVersion(), R.drawable.ft_player, playerPortrait, excludeImage, imageUsageLevel);
            else if (data.getSport() == ConstantsData.BASEBALL)
                UtilFuncs.loadTeamPlayerImage(deAct, imageURL, data.getImageCacheVersion(), R.drawable.bs_player, playerPortrait, excludeImage, imageUsageLevel);
            else if (data.getSport() == ConstantsData.BASKETBALL)
                UtilFuncs.loadTeamPlayerImage(deAct, imageURL, data.getImageCacheVersion(), R.drawable.bk_player, playerPortrait, excludeImage, imageUsageLevel);
        }
        if(data.getInjury()==null){
            // INVISIBLE rather than GONE keeps the icon's space, so the row layout does not shift
            // between injured and healthy players.
            injuryStatus.setVisibility(View.INVISIBLE);
        }else{
            injuryStatus.setVisibility(View.VISIBLE);
        }
        playerName.setText(data.getNameLocal(appLang));

        // National-team rosters show the player's club name in place of shirt number and country.
        if (nationalTeam) {// if national country
            playerDetailedInfo.setText(data.getTeam_name());
        } else {
            // The filtered country only decides which case applies, and the text shown uses the
            // unfiltered local name. For example, shirt "10" with a country that passes the filter
            // gives "10, Spain". A null shirt with an empty filtered country gives an empty line.
            final String country = UtilFuncs.filterIncorrectNationality(data.getCountry_name_local(appLang), data.getCountry());
            if (data.getShirt_number() != null & !country.equals("")) {
                playerDetailedInfo.setText(data.getShirt_number() + ", " + data.getCountry_name_local(appLang));
            } else if (data.getShirt_number() != null) {
                playerDetailedInfo.setText(data.getShirt_number());
            } else if (!country.equals("")) {
                playerDetailedInfo.setText(data.getCountry_name_local(appLang));
            } else {
                // The line is cleared explicitly so a recycled row does not keep the previous
                // player's text.
                playerDetailedInfo.setText("");
            }
        }
        playerPosition.setText(data.getAbbreviatedPosition());

        // A new listener is set on every bind. It replaces the one left by the row's previous
        // player.
        itemView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Taps do nothing when the league category is not followable or no activity was
                // passed.
                if (!Utils.isPlayerFollowable(data.getLeagueCategory()) || (deAct == null)) {
                    return;
                }
                deAct.startDetailedActivity(new StartDetailedActivityEvent(data.getId(), 2, data.getSport(), 0, true, type, data.getLeagueCategory()));
            }
        });


        // Each row shows exactly one of the spacer and the divider, never both.
        if(showEmptySpace){
            emptySpace.setVisibility(View.VISIBLE);
            dividingLine.setVisibility(View.GONE);
        }else{
            emptySpace.setVisibility(View.GONE);
            dividingLine.setVisibility(View.VISIBLE);
        }

    }
}
