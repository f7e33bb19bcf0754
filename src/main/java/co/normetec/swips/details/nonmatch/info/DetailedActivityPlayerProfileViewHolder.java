/*
 * Fills one player-profile card in a detail screen from a Player object and, on a tap on the
 * player photo, shows a small popup with that photo's license, author and source. The view fields
 * are bound once in the constructor. setAppLang, setDistortImageAndImageLevel and setTypeface
 * store state that bindData and the popup read later, so they must be called before bindData.
 * bindData then tints the background, picks sport-specific drawables, loads the team, player and
 * country images and fills the text views. The optional country and sport views are touched only
 * when the layout contains them.
 */
package co.normetec.swips.details.nonmatch.info;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import androidx.annotation.Nullable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.UnderlineSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import co.normetec.data.utils.ConstantsData;
import co.normetec.data.utils.Utils;
import co.normetec.domain.entities.timeInvariant.Player;
import co.normetec.swips.AndroidApplication;
import co.normetec.swips.R;
import co.normetec.swips.adapters.StartAnotherActivityEvent;
import co.normetec.swips.linkedContentsConnectors.InAppBrowserActivity;
import co.normetec.swips.utils.GUIUtilFuncs;
import co.normetec.swips.utils.UtilFuncs;
import co.normetec.swips.views.viewholders.DetailedActivity.DetailedActivityBaseInfoViewHolder;

import de.hdodenhof.circleimageview.CircleImageView;

public class DetailedActivityPlayerProfileViewHolder extends DetailedActivityBaseInfoViewHolder {


    /**
     * Language key passed to every getNameLocal and getCountry_name_local lookup; bindData reads
     * this field, not its own language argument.
     */
    String appLang;
    /**
     * Passed unchanged to the image loaders as their exclude flag; set from the distortImage
     * argument.
     */
    boolean excludeImage;
    /**
     * Levels 0 and 1 also replace the whole card background with a sport picture; every level is
     * forwarded to the image loaders.
     */
    int imageUsageLevel;
    /**
     * Theme index used to pick the default team icon, the popup's rounded background and its
     * pointer drawable.
     */
    int themeType;
    @BindView(R.id.playerImage)
    CircleImageView playerImage;
    @BindView(R.id.imageLayout)
    RelativeLayout imageLayout;
    @BindView(R.id.playerName)
    TextView playerName;
    @BindView(R.id.playerOrigName)
    TextView playerOrigName;
    @BindView(R.id.teamLogo)
    ImageView teamLogo;
    @BindView(R.id.teamName)
    TextView teamName;
    @BindView(R.id.playerPosition)
    TextView playerPosition;
    @Nullable
    @BindView(R.id.countryImage)
    ImageView countryFlag;
    @Nullable
    @BindView(R.id.countryText)
    TextView countryText;
    @Nullable
    @BindView(R.id.sportImage)
    ImageView sportImage;
    @Nullable
    @BindView(R.id.sportText)
    TextView sportText;
    @BindView(R.id.playerBackground)
    ImageView playerBackground;

    /**
     * Kept from the constructor; the same view is also reachable as itemView.
     */
    View totalView;
    /**
     * Kept so the popup built later in bindData can reuse the regular face; it stays null until
     * setTypeface runs.
     */
    Typeface regular;

    public DetailedActivityPlayerProfileViewHolder(View view) {
        super(view);
        // Binding must happen before any use of the annotated fields; the required ones are filled
        // or binding throws, while the @Nullable ones stay null when the layout lacks them.
        ButterKnife.bind(this, view);
        this.totalView = view;
    }

    // Set language of contents
    public void setAppLang(String appLang){
        this.appLang = appLang;
    }

    public void setDistortImageAndImageLevel(boolean distortImage, int imageUsageLevel, int themeType){
        this.excludeImage = distortImage;
        this.imageUsageLevel = imageUsageLevel;
        this.themeType = themeType;
    }

    // The tag holds the resource id of the placeholder drawable when a default image is shown
    private boolean isDisplayedDrawableInImageViewIsOneOftheDefaultPlayerImages(View view){
        // A null tag fails on unboxing and a non-Integer tag fails the cast; both land in the
        // empty catch, so the result stays false.
        Integer tag;
        boolean result = false;

        try{
            tag = (Integer)view.getTag();
            // The three drawables are the per-sport placeholders that bindData hands to the player
            // image loader.
            if(tag == R.drawable.ft_player || tag == R.drawable.bs_player || tag == R.drawable.bk_player)
                result = true;

        } catch (Exception e){

        }

        return result;
    }

    @Override
    public void bindData(final Context context, String language, Object data){
        final Player playerItem = ((Player) data);

        // The color is a six-digit RGB hex string; null or empty falls back to black.
        String colorString = playerItem.getColor();
        if (colorString == null || colorString.equals(""))
            colorString = "000000";

        long colorInt;

        try {
            colorInt = Long.parseLong(colorString, 16);
        } catch (Exception e) {
            // Unparsable text, for example "zz", also becomes black.
            colorInt = Long.parseLong("000000", 16);
        }

        // ORing in 0x66 as the alpha byte makes the tint semi-transparent, for example "1A2B3C"
        // gives 0x661A2B3C.
        colorInt = 0x66000000L | colorInt;

        playerBackground.setBackgroundColor((int) colorInt);

        final int sportImageId;
        // sportImageId is -1 for any sport other than the three known ones, and the sport icon is
        // then left unset further down.
        if(imageUsageLevel == 0 || imageUsageLevel == 1){
            if (((Player) data).getSport() == ConstantsData.FOOTBALL){
                itemView.setBackground(UtilFuncs.getImageDrawableFromContext(context, R.drawable.te01_bg_fo));
                sportImageId = R.drawable.ic_tutorial_searchteam_ft;
            }
            else if (((Player) data).getSport() == ConstantsData.BASEBALL){
                itemView.setBackground(UtilFuncs.getImageDrawableFromContext(context, R.drawable.te01_bg_bs));
                sportImageId = R.drawable.ic_tutorial_searchteam_bs;
            }
            else if (((Player) data).getSport() == ConstantsData.BASKETBALL){
                itemView.setBackground(UtilFuncs.getImageDrawableFromContext(context, R.drawable.te01_bg_bk));
                sportImageId = R.drawable.ic_tutorial_searchteam_bk;
            }
            else sportImageId = -1;
        }
        else {
            if (((Player) data).getSport() == ConstantsData.FOOTBALL) sportImageId = R.drawable.ic_tutorial_searchteam_ft;
            else if (((Player) data).getSport() == ConstantsData.BASEBALL) sportImageId = R.drawable.ic_tutorial_searchteam_bs;
            else if (((Player) data).getSport() == ConstantsData.BASKETBALL) sportImageId = R.drawable.ic_tutorial_searchteam_bk;
            else sportImageId = -1;
        }

        // The original-name line appears only when the localized name differs from the stored
        // name, so it never shows the same text twice.
        if (playerItem.getNameLocal(appLang).equals(playerItem.getName())) {
            playerOrigName.setVisibility(View.GONE);
        }
        else {
            playerOrigName.setVisibility(View.VISIBLE);
            playerOrigName.setText(playerItem.getName());
        }

        String playerImageUrl = Utils.getImageUrl(playerItem.getId(), 2);
        String teamImageUrl = Utils.getImageUrl(playerItem.getTeam(), 1);


        // A team id of 0 means no team, and the logo view is then left as it is.
        if(playerItem.getTeam() != 0)
            UtilFuncs.loadTeamPlayerImage(context, teamImageUrl, playerItem.getTeamImageCacheVersion(), GUIUtilFuncs.defaultTeamIconResId(playerItem.getSport(), themeType), teamLogo, excludeImage, imageUsageLevel);

        // Each sport passes its own placeholder drawable; for an unknown sport the player image is
        // not loaded at all.
        if (playerItem.getSport() == ConstantsData.FOOTBALL)
            UtilFuncs.loadTeamPlayerImageWithTag(context, playerImageUrl, playerItem.getImageCacheVersion(), R.drawable.ft_player, playerImage, imageLayout, excludeImage, imageUsageLevel);
        else if (playerItem.getSport() == ConstantsData.BASEBALL)
            UtilFuncs.loadTeamPlayerImageWithTag(context, playerImageUrl, playerItem.getImageCacheVersion(), R.drawable.bs_player, playerImage, imageLayout, excludeImage, imageUsageLevel);
        else if (playerItem.getSport() == ConstantsData.BASKETBALL)
            UtilFuncs.loadTeamPlayerImageWithTag(context, playerImageUrl, playerItem.getImageCacheVersion(), R.drawable.bk_player, playerImage, imageLayout, excludeImage, imageUsageLevel);


        playerName.setText(playerItem.getNameLocal(appLang));

        // With team mid name "FCB" and shirt "10" this shows "FCB - #10"; with no shirt number
        // only the team name is shown.
        if (playerItem.getShirt_number() == null)
            teamName.setText(playerItem.getTeam_mid_name());
        else
            teamName.setText(playerItem.getTeam_mid_name() + " - #" + playerItem.getShirt_number());

        playerPosition.setText(Utils.twoLetterPosition(playerItem.getSport(), playerItem.getPosition()));

        if (sportImage != null && sportImageId != -1)
            sportImage.setImageDrawable(UtilFuncs.getImageDrawableFromContext(context, sportImageId));

        if (sportText != null){
            if (playerItem.getSport() == ConstantsData.FOOTBALL)
                sportText.setText(context.getResources().getString(R.string.WO006));
            else if (playerItem.getSport() == ConstantsData.BASEBALL)
                sportText.setText(context.getResources().getString(R.string.WO007));
            else if (playerItem.getSport() == ConstantsData.BASKETBALL)
                sportText.setText(context.getResources().getString(R.string.WO008));
        }

        if (countryFlag != null){
            UtilFuncs.loadLeagueImage(context,Utils.countryImageUrl(playerItem.getCountry()),playerItem.getCountryImgCache(),countryFlag,false,imageUsageLevel);
        }

        if (countryText != null){
            String countryName = UtilFuncs.filterIncorrectNationality(playerItem.getCountry_name_local(appLang), playerItem.getCountry());

            // An empty or filtered-out nationality shows "-" so the row is never blank.
            if(countryName == null || countryName.isEmpty())
                countryName = "-";
            countryText.setText(countryName);
        }


        // The listener is attached only if the photo view is visible at bind time, so a hidden
        // photo never gets a popup.
        if(playerImage.getVisibility() == View.VISIBLE){
            // setting listener on playerImage
            playerImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The popup opens only when a real photo is displayed (not a placeholder) and
                    // there is credit data to show; football always qualifies because its source
                    // is filled in below.
                    if( !isDisplayedDrawableInImageViewIsOneOftheDefaultPlayerImages(imageLayout) && (playerItem.getLicense() != null || playerItem.getAuthor() != null || playerItem.getSource() != null || playerItem.getSport() == ConstantsData.FOOTBALL)) {
                        View popupView;
                        LayoutInflater inflater = (LayoutInflater) context
                                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                        popupView = inflater.inflate(R.layout.popup_frag_detailed_nonmatch_info_playerimage_copyright, null, true);

                        RelativeLayout entireLayout = (RelativeLayout) popupView.findViewById(R.id.entireLayout);
                        // If display metrics cannot be read, density stays 0 and the background
                        // corners get radius 0.
                        float density = 0;
                        try {
                            density = context.getResources().getDisplayMetrics().density;
                        }catch (Exception e) {
                        }
                        entireLayout.setBackground(GUIUtilFuncs.drawRoundedRect(context, themeType, R.attr.color_line_incards, 5 * density));


                        final TextView playerImageLicense = (TextView) popupView.findViewById(R.id.playerImageLicense);
                        final TextView playerImageAuthor = (TextView) popupView.findViewById(R.id.playerImageAuthor);
                        final TextView playerImageSource = (TextView) popupView.findViewById(R.id.playerImageSource);
                        LinearLayout playerImageAuthorLayout = (LinearLayout) popupView.findViewById(R.id.playerImageAuthorLayout);
                        LinearLayout playerImageSourceLayout = (LinearLayout) popupView.findViewById(R.id.playerImageSourceLayout);
                        playerImageLicense.setTypeface(regular);
                        playerImageAuthor.setTypeface(regular);
                        playerImageSource.setTypeface(regular);
                        ImageView playerImageAuthorIcon = (ImageView) popupView.findViewById(R.id.playerImageAuthorIcon);
                        ImageView playerImageSourceIcon = (ImageView) popupView.findViewById(R.id.playerImageSourceIcon);
                        ImageView topTriangle = (ImageView) popupView.findViewById(R.id.topTriangle);

                        // The rotated square acts as the popup's pointer; its drawable is chosen
                        // from a pair by themeType.
                        topTriangle.setImageDrawable(UtilFuncs.getImageDrawableFromContext(context, GUIUtilFuncs.chooseDrawableFromAppropriateTheme(themeType, new int[]{R.drawable.grey_square_rotated_by_45, R.drawable.grey_square_rotated_by_45_001})));


                        if (playerItem.getLicense() != null && !playerItem.getLicense().equals("")) {
                            playerImageLicense.setVisibility(View.VISIBLE);
                            // Non-football licenses get the line "cropped" followed by the
                            // uppercased license; for football the view stays visible with the
                            // layout's own text.
                            if (playerItem.getSport() != ConstantsData.FOOTBALL)
                                playerImageLicense.setText("cropped" + '\n' + playerItem.getLicense().toUpperCase());
                        } else
                            playerImageLicense.setVisibility(View.GONE);

                        if ((playerItem.getSource() != null && !playerItem.getSource().equals("")) || playerItem.getSport() == ConstantsData.FOOTBALL) {
                            playerImageSourceLayout.setVisibility(View.VISIBLE);
                            try {
                                if (playerItem.getSport() == ConstantsData.FOOTBALL) {
                                    // For football the link text and target are fixed, and
                                    // setSource overwrites the source on the bound Player itself,
                                    // so later reads of that object see the new value.
                                    playerImageSource.setText(spannableStringForAddress("soccerwiki"));
                                    playerItem.setSource("http://www.soccerwiki.org/wiki.php");
                                } else
                                    playerImageSource.setText(spannableStringForAddress(playerItem.getSource().split("\\.")[1]));

                                playerImageSource.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        Bundle bundle = new Bundle();
                                        // The source URL is read when the label is clicked, not
                                        // when the listener is created.
                                        bundle.putString("newsUrl", playerItem.getSource());

                                        // Start InAppBrowserActivity
                                        ((AndroidApplication) context).getBus().post(new StartAnotherActivityEvent(InAppBrowserActivity.class, bundle, 989));
                                    }
                                });
                            } catch (Exception e) {
                                if (playerItem.getSource() != null)
                                    playerImageSource.setText(spannableStringForAddress(playerItem.getSource()));
                            }
                        } else {
                            playerImageSourceLayout.setVisibility(View.GONE);
                        }

                        if (playerItem.getAuthor() != null && !playerItem.getAuthor().equals("")) {
                            playerImageAuthorLayout.setVisibility(View.VISIBLE);
                            playerImageAuthor.setText(playerItem.getAuthor());
                        } else
                            playerImageAuthorLayout.setVisibility(View.GONE);

                        // The sizes are in dp and are scaled by screen density; at density 2,
                        // 150x90 dp becomes 300x180 px.
                        popupView.setLayoutParams(new RelativeLayout.LayoutParams((int)(150*context.getResources().getDisplayMetrics().density),(int)(90*context.getResources().getDisplayMetrics().density)));
                        PopupWindow popupWindow = new PopupWindow(
                                popupView, (int)(150*context.getResources().getDisplayMetrics().density),(int)(90*context.getResources().getDisplayMetrics().density));

                        // With outside touch, focus and a transparent background drawable, a touch
                        // outside the popup dismisses it.
                        popupWindow.setOutsideTouchable(true);
                        popupWindow.setFocusable(true);
                        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                        // The popup is shifted 45 dp left and 10 dp up from the photo, for example
                        // 90 px and 20 px at density 2.
                        popupWindow.showAsDropDown(view, -(int)(45*context.getResources().getDisplayMetrics().density), -(int)(10*context.getResources().getDisplayMetrics().density));

                    }
                }
            });
        }

    }

    @Override
    public void setTypeface(Typeface bold, Typeface medium, Typeface regular){
        // The regular face is also stored, because the popup inflated later in bindData sets it on
        // its three text views.
        this.regular = regular;

        playerName.setTypeface(bold);
        playerOrigName.setTypeface(regular);
        teamName.setTypeface(regular);
        playerPosition.setTypeface(bold);
        if(sportText!=null) sportText.setTypeface(regular);
        if(countryText!=null) countryText.setTypeface(regular);
    }

    /**
     * The underline covers the whole string, from index 0 to its length, so the label looks like a
     * link.
     */
    public SpannableString spannableStringForAddress(String address){
        SpannableString content = new SpannableString(address);
        content.setSpan(new UnderlineSpan(), 0, address.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        return content;
    }
}
