/*
 * Fills the profile header for either a league or a team on the detail screen. The setters supply
 * the language, image settings, theme type and density, and must run before bindData, which reads
 * them. bindData collects name, sub-info, country, sport, images and colours from the League or
 * Team object, depending on the mode string, and then writes them to the bound views in one common
 * pass. For teams it also shows a fan page row whose click posts an event on the application bus
 * to open the board screen.
 */
package co.normetec.swips.details.nonmatch.info;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import co.normetec.data.utils.ConstantsData;
import co.normetec.data.utils.Utils;
import co.normetec.domain.entities.timeInvariant.League;
import co.normetec.domain.entities.timeInvariant.Team;
import co.normetec.swips.AndroidApplication;
import co.normetec.swips.R;
import co.normetec.swips.adapters.StartAnotherActivityEvent;
import co.normetec.swips.board.BoardActivity;
import co.normetec.swips.utils.Constants;
import co.normetec.swips.utils.DateUtilFuncs;
import co.normetec.swips.utils.GUIUtilFuncs;
import co.normetec.swips.utils.UtilFuncs;
import co.normetec.swips.views.viewholders.DetailedActivity.DetailedActivityBaseInfoViewHolder;

import com.squareup.otto.Bus;

public class DetailedActivityLeagueTeamProfileViewHolder extends DetailedActivityBaseInfoViewHolder {

    /**
     * appLang picks the localized names; excludeImage and imageUsageLevel are passed on to the
     * image loaders; themeType and density are used only for the fan page button overlay.
     */
    String appLang;
    boolean excludeImage;
    int imageUsageLevel;
    int themeType;
    float density;

    @BindView(R.id.mainImage) ImageView mainImage;
    @BindView(R.id.countryImage) ImageView countryImage;
    @BindView(R.id.subImage) ImageView subImage;
    @BindView(R.id.sportImage) ImageView sportImage;
    @BindView(R.id.name) TextView name;
    @BindView(R.id.countryText) TextView countryText;
    @BindView(R.id.subText) TextView subText;
    @BindView(R.id.sportText) TextView sportText;
    @BindView(R.id.origName) TextView origName;
    @BindView(R.id.infoBackground) ImageView infoBackground;
    @BindView(R.id.whiteThemeBackground) View whiteThemeBackground;

    @BindView(R.id.fanpageLayout) RelativeLayout fanpageLayout;
    @BindView(R.id.fanpageText) TextView fanpageText;
    @BindView(R.id.fanpageButtonLayout) RelativeLayout fanpageButtonLayout;
    @BindView(R.id.fanpageBackground) ImageView fanpageBackground;
    @BindView(R.id.fanpageButtonLayoutOverlay) View fanpageButtonLayoutOverlay;
    @BindView(R.id.fanpageButtonText) TextView fanpageButtonText;
    @BindView(R.id.profile_top_layout) RelativeLayout profile_top_layout;

    public DetailedActivityLeagueTeamProfileViewHolder(View itemView){
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    public void setAppLang(String appLang){
        this.appLang = appLang;
    }
    /**
     * The plain white-theme background shows only when theme is 1 and a plain background is
     * requested; in every other case it is hidden.
     */
    public void setDistortImageAndImageLevel(boolean excludeImage, int imageUsageLevel, int theme, boolean isBackgroundPlain){
        this.excludeImage = excludeImage;
        this.imageUsageLevel = imageUsageLevel;
        if(theme == 1 && isBackgroundPlain){
            whiteThemeBackground.setVisibility(View.VISIBLE);
        }else {
            whiteThemeBackground.setVisibility(View.GONE);
        }
    }
    public void setDensity(float density){
        this.density = density;
    }

    public void setThemeType(int themeType){
        this.themeType = themeType;
    }

    /**
     * Any mode other than "LEAGUE" is treated as a team, so data must be a League or a Team to
     * match the mode or the cast throws ClassCastException.
     */
    @Override
    public void bindData(Context context, String mode, Object data) {
        String imageUrl;
        int cacheVersion;
        boolean isTeam = false;
        boolean isNationalTeam = false;
        String bgColor = null;
        String name, subInfo, countryInfo;
        String originalName = null;
        int imageResourceIfNull = 0;
        int id_league, flagCacheVersion;
        int sport;
        String sportString = "";
        // If the sport matches none of football, baseball or basketball, the football icon stays
        // and the sport text stays empty.
        int sportDrawable = R.drawable.ic_tutorial_searchteam_ft;

        if(mode.equals("LEAGUE")){
            League league = (League) data;
            imageUrl = Utils.getImageUrl(league.getId(), 0);
            cacheVersion = league.getImageCacheVersion();
            name = league.getNameLocal(appLang);
            subInfo = DateUtilFuncs.getSeasonFromStartAndEndDate(league.getStartdate(), league.getEnddate());
            sport = league.getSport();
            id_league = league.getId();
            // For a league the flag cache version is the league image's cache version; for a team
            // it is 0.
            flagCacheVersion = league.getImageCacheVersion();
            countryInfo = league.getCountry_name();
            if(subImage!=null){
                subImage.setVisibility(View.GONE);
            }
            // The original name is shown only when it differs from the localized one, so a match
            // leaves the original-name field hidden.
            if(!league.getName().equals(league.getNameLocal(appLang))) {
                originalName = league.getName();
            }
            if(fanpageLayout!=null){
                fanpageLayout.setVisibility(View.GONE);
            }
        }else{
            Team team = (Team) data;
            isTeam = true;
            bgColor = team.getColor();

            // National teams use a different image type code in the URL, get a fixed string as
            // their sub-info instead of a league name, hide the league badge, and later show a
            // country flag instead of the league flag.
            if(team.getIs_national()>0){
                isNationalTeam = true;
                imageUrl = Utils.getImageUrl(team.getId(), 101);
            }else {
                imageUrl = Utils.getImageUrl(team.getId(), 1);
            }
            cacheVersion = team.getImageCacheVersion();
            name = team.getNameLocal(appLang);

            if(team.getIs_national()>0) {
                subInfo = context.getResources().getString(R.string.WO290);
            }else{
                subInfo = team.getLeague_name();
            }

            sport = team.getSport();

            id_league = team.getLeague();
            flagCacheVersion = 0;
            countryInfo = team.getCountry_name();
            if(subImage != null) {
                if(team.getIs_national()>0) {
                    subImage.setVisibility(View.GONE);
                }else {
                    subImage.setVisibility(View.VISIBLE);
                    UtilFuncs.loadLeagueImage(context, Utils.getImageUrl(team.getLeague(), 0), team.getLeagueImgCacheVersion(), subImage, excludeImage, imageUsageLevel);
                }
            }
            if(!team.getNameOriginal().equals(team.getNameLocal(appLang))) {
                originalName = team.getNameOriginal();
            }
            if(fanpageLayout!=null){
                fanpageLayout.setVisibility(View.VISIBLE);
                fanpageText.setText(context.getResources().getString(R.string.FS052));
                fanpageButtonText.setText(context.getResources().getString(R.string.WO365).toUpperCase());

                // The overlay is sized from half the button layout's height, scaled by the stored
                // density.
                fanpageButtonLayoutOverlay.setBackground(GUIUtilFuncs.getOverlay(context, themeType, R.attr.color_overlay, GUIUtilFuncs.getOneHalfOfTheHeightOfTheView(fanpageButtonLayout)*density));

                fanpageLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Team id 0 opens nothing. The context must be the AndroidApplication,
                        // since the bus comes from a cast of it; the event carries the id as a
                        // string, info type 1 and the board request code.
                        if(((Team)data).getId() != 0) {
                            Bus bus = ((AndroidApplication) context).getBus();
                            Bundle bundle = new Bundle();
                            bundle.putString("infoId", String.valueOf(((Team) data).getId()));
                            bundle.putInt("infoType",  1);
                            bus.post(new StartAnotherActivityEvent(BoardActivity.class ,bundle, Constants.BOARDACTIVITY_REQUESTCODE));
                        }
                    }
                });

            }
        }

        // The fallback image when the remote image is missing depends on whether the header is a
        // team or a league.
        if(isTeam){
            imageResourceIfNull = GUIUtilFuncs.defaultType2TeamIconResId(sport, 0);
        }else{
            imageResourceIfNull = GUIUtilFuncs.defaultTeamIconResId(sport, 0);
        }

        if(sport == ConstantsData.FOOTBALL){
            sportString = context.getResources().getString(R.string.WO006);
            sportDrawable = R.drawable.ic_tutorial_searchteam_ft;
        }else if(sport == ConstantsData.BASEBALL){
            sportString = context.getResources().getString(R.string.WO007);
            sportDrawable = R.drawable.ic_tutorial_searchteam_bs;
        }else if(sport == ConstantsData.BASKETBALL){
            sportString = context.getResources().getString(R.string.WO008);
            sportDrawable = R.drawable.ic_tutorial_searchteam_bk;
        }

        if(sport==ConstantsData.FOOTBALL){
            profile_top_layout.setBackground(UtilFuncs.getImageDrawableFromContext(context, R.drawable.te01_bg_fo));
        }else if(sport==ConstantsData.BASEBALL){
            profile_top_layout.setBackground(UtilFuncs.getImageDrawableFromContext(context, R.drawable.te01_bg_bs));
        }else if(sport==ConstantsData.BASKETBALL){
            profile_top_layout.setBackground(UtilFuncs.getImageDrawableFromContext(context, R.drawable.te01_bg_bk));
        }

        // The team colour is a hex RGB string made partly transparent: "FF0000" gives 0x66FF0000
        // (about 40% opaque) for the header and 0xB3FF0000 (about 70%) for the fan page. Leagues,
        // null or empty colours and strings that fail to parse all fall back to black.
        int bgColorInt;
        int fpBgColorInt;
        try{
            if(bgColor == null || bgColor.equals("")) {
                bgColor = "000000";
            }
            bgColorInt = (int) (0x66000000 | Long.parseLong(bgColor, 16));
            fpBgColorInt = (int) (0xb3000000 | Long.parseLong(bgColor, 16));
        } catch (Exception e){
            bgColorInt = (int) (0x66000000 | Long.parseLong("000000", 16));
            fpBgColorInt = (int) (0xb3000000 | Long.parseLong("000000", 16));
        }


        infoBackground.setBackgroundColor(bgColorInt);
        if(fanpageBackground != null) {
            fanpageBackground.setBackgroundColor(fpBgColorInt);
        }

        UtilFuncs.loadTeamPlayerImage(context, imageUrl, cacheVersion, imageResourceIfNull, mainImage, excludeImage, imageUsageLevel);

        sportImage.setImageDrawable(UtilFuncs.getImageDrawableFromContext(context, sportDrawable));

        subText.setText(subInfo);

        // National teams load the flag of their own country; clubs and leagues go through the
        // league flag helper using id_league and the flag cache version.
        if(isNationalTeam) {
            Team team = (Team) data;
            UtilFuncs.loadLeagueImage(context, Utils.countryImageUrl(team.getCountry()), team.getCountryImgCache(), countryImage, false, imageUsageLevel);
        }else{
            GUIUtilFuncs.setupCountryFlagForLeagues(context, countryImage, id_league, flagCacheVersion);
        }

        this.name.setText(name);
        if(countryText!=null){
            countryText.setText(countryInfo);
        }

        if(sportText != null) {
            sportText.setText(sportString);
        }

        // The visibility is set both ways because the holder may be reused after a row that showed
        // an original name.
        if(originalName!=null){
            origName.setVisibility(View.VISIBLE);
            origName.setText(originalName);
        }else {
            origName.setVisibility(View.GONE);
        }
    }

    @Override
    public void setTypeface(Typeface nameTypeface, Typeface middleTypeface, Typeface infoTypeface) {
        name.setTypeface(nameTypeface);
        subText.setTypeface(infoTypeface);
        origName.setTypeface(infoTypeface);
        if(countryText != null) {
            countryText.setTypeface(infoTypeface);
        }
        if(sportText != null) {
            sportText.setTypeface(infoTypeface);
        }

        if(fanpageText!=null){
            fanpageText.setTypeface(infoTypeface);
        }

        if(fanpageButtonText!=null){
            fanpageButtonText.setTypeface(infoTypeface);
        }
    }
}
