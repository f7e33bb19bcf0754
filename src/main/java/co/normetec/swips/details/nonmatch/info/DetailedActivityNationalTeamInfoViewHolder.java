/*
 * Fills a national team's competition card: a league logo, one or two lines of league text, and
 * four category/value cells. The constructor binds the annotated views, saves the default layout
 * of the top line and finds the four cells by hand. bindData then chooses between a no-league
 * layout and a league layout, and fills the cells. addDesc and resultConverter build the cell
 * texts. Both layouts set every view they change, so a recycled holder shows no leftovers from
 * earlier data.
 */
package co.normetec.swips.details.nonmatch.info;

import android.content.Context;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import co.normetec.domain.entities.timeInvariant.Team;
import co.normetec.swips.BaseViewHolder;
import co.normetec.swips.R;
import co.normetec.swips.utils.GUIUtilFuncs;
import co.normetec.swips.utils.UtilFuncs;

public class DetailedActivityNationalTeamInfoViewHolder extends BaseViewHolder {

    @BindView(R.id.wholeLayout)
    LinearLayout wholeLayout;
    @BindView(R.id.leagueLogo)
    ImageView leagueLogo;
    @BindView(R.id.leagueTopInfo)
    TextView leagueTopInfo;
    @BindView(R.id.leagueBottomInfo)
    TextView leagueBottomInfo;
    /**
     * Layout params taken at inflation time. The league branch restores them because the no-league
     * branch replaces them with new params.
     */
    private ViewGroup.LayoutParams leagueTopInfoDefaultParams;

    /**
     * The cells are found by hand because all four reuse the same child ids (itemCategory,
     * itemName). Each lookup is therefore done inside its own parent cell.
     */
    TextView topLeftItemCategory;
    TextView topLeftItemName;
    TextView topRightItemCategory;
    TextView topRightItemName;
    TextView bottomLeftItemCategory;
    TextView bottomLeftItemName;
    TextView bottomRightItemCategory;
    TextView bottomRightItemName;

    public DetailedActivityNationalTeamInfoViewHolder(View view) {
        super(view);
        ButterKnife.bind(this, view);
        // Captured before any bindData call can swap the params out.
        leagueTopInfoDefaultParams = leagueTopInfo.getLayoutParams();
        View topLeftItem = view.findViewById(R.id.topLeftInfo);
        topLeftItemCategory = (TextView) topLeftItem.findViewById(R.id.itemCategory);
        topLeftItemName = (TextView) topLeftItem.findViewById(R.id.itemName);
        // Each cell's image is hidden for good; these cells show text only.
        topLeftItem.findViewById(R.id.itemImage).setVisibility(View.GONE);

        View topRightItem = view.findViewById(R.id.topRightInfo);
        topRightItemCategory = (TextView) topRightItem.findViewById(R.id.itemCategory);
        topRightItemName = (TextView) topRightItem.findViewById(R.id.itemName);
        topRightItem.findViewById(R.id.itemImage).setVisibility(View.GONE);

        View bottomLeftItem = view.findViewById(R.id.bottomLeftInfo);
        bottomLeftItemCategory = (TextView) bottomLeftItem.findViewById(R.id.itemCategory);
        bottomLeftItemName = (TextView) bottomLeftItem.findViewById(R.id.itemName);
        bottomLeftItem.findViewById(R.id.itemImage).setVisibility(View.GONE);

        View bottomRightItem = view.findViewById(R.id.bottomRightInfo);
        bottomRightItemCategory = (TextView) bottomRightItem.findViewById(R.id.itemCategory);
        bottomRightItemName = (TextView) bottomRightItem.findViewById(R.id.itemName);
        bottomRightItem.findViewById(R.id.itemImage).setVisibility(View.GONE);
    }

    /**
     * Only the league top line gets the top typeface. The bottom line and all eight cell texts use
     * the bottom typeface, and the third typeface goes only to super.
     */
    @Override
    public void setTypeface(Typeface topTypeface, Typeface bottomTypeface, Typeface thirdTypeface) {
        super.setTypeface(topTypeface, bottomTypeface, thirdTypeface);
        leagueTopInfo.setTypeface(topTypeface);
        leagueBottomInfo.setTypeface(bottomTypeface);
        topLeftItemCategory.setTypeface(bottomTypeface);
        topLeftItemName.setTypeface(bottomTypeface);
        topRightItemCategory.setTypeface(bottomTypeface);
        topRightItemName.setTypeface(bottomTypeface);
        bottomLeftItemCategory.setTypeface(bottomTypeface);
        bottomLeftItemName.setTypeface(bottomTypeface);
        bottomRightItemCategory.setTypeface(bottomTypeface);
        bottomRightItemName.setTypeface(bottomTypeface);
    }

    public void bindData(Context context, Team team, String language) {
        topLeftItemCategory.setText(context.getResources().getString(R.string.WO413));
        topRightItemCategory.setText(context.getResources().getString(R.string.WO414));
        // Only this category label is upper-cased; the other three are shown as stored.
        bottomLeftItemCategory.setText(context.getResources().getString(R.string.WO215).toUpperCase());
        bottomRightItemCategory.setText(context.getResources().getString(R.string.WO415));

        // The logo is loaded whether or not a competition name exists.
        UtilFuncs.loadLeagueImage(context, team.getCompetitionImageUrl(), team.getCompetitionImageCacheVersion(), leagueLogo, false, 0);

        String leagueName = team.getCompetitionName();

        // A null or empty name takes the no-league layout: its own background, fixed text, the top
        // line pinned left and centred vertically, and the bottom line hidden.
        if (leagueName == null || leagueName.isEmpty()) {
            wholeLayout.setBackground(UtilFuncs.getImageDrawableFromContext(context, GUIUtilFuncs.chooseDrawableFromAppropriateTheme(getThemeType(), new int[]{R.drawable.te01_national_box, R.drawable.wh_te01_national_box})));
            leagueTopInfo.setText(context.getResources().getString(R.string.WO410));
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
            layoutParams.addRule(RelativeLayout.CENTER_VERTICAL);
            leagueTopInfo.setLayoutParams(layoutParams);
            leagueBottomInfo.setVisibility(View.GONE);
        } else {
            // The league layout undoes the no-league changes. It restores the saved params and
            // shows the bottom line again.
            wholeLayout.setBackground(UtilFuncs.getImageDrawableFromContext(context, GUIUtilFuncs.chooseDrawableFromAppropriateTheme(getThemeType(), new int[]{R.drawable.te01_national_ing_box, R.drawable.wh_te01_national_ing_box})));
            // The competition name fills the WO411 format.
            leagueTopInfo.setText(String.format(context.getResources().getString(R.string.WO411), leagueName));
            leagueTopInfo.setLayoutParams(leagueTopInfoDefaultParams);
            leagueBottomInfo.setVisibility(View.VISIBLE);
            // The bottom line is built as name plus " (" plus the date range plus ")". The range
            // comes from LeagueInfoRecyclerViewAdapter in the given language.
            leagueBottomInfo.setText(team.getCompetitionNameFromRealm() + " (" + LeagueInfoRecyclerViewAdapter.getStartAndEndDate(team.getCompetitionStartDate(), team.getCompetitionEndDate(), language) + ")");
        }

        String appearance = team.getAppearance();
        // Only null is replaced with "-"; an empty string is shown as it is.
        if (appearance == null) appearance = "-";
        topLeftItemName.setText(addDesc(appearance, team.getAppearanceDesc()));

        String noCompChampions = team.getNoCompChampions();

        if (noCompChampions == null) noCompChampions = "-";

        bottomLeftItemName.setText(addDesc(noCompChampions, team.getNoCompChampionsDesc()));
        // Best and last results go through resultConverter, so an unknown code shows as "-" before
        // any description is added.
        topRightItemName.setText(addDesc(resultConverter(context, language, team.getBestResult()), team.getBestResultDesc()));
        bottomRightItemName.setText(addDesc(resultConverter(context, language, team.getLastResult()), team.getLastResultDesc()));


    }

    /**
     * Appends the description after a space when it is non-empty. For example, ("3", "times")
     * gives "3 times", and ("3", null) gives "3".
     */
    public String addDesc(String key, String description) {
        if (description != null && !description.isEmpty()) {
            key = key + " " + description;
        }
        return key;
    }

    /**
     * Maps a raw result code to display text by exact, case-sensitive string match. Null and
     * unlisted codes both give "-".
     */
    public String resultConverter(Context context, String language, String bestResult) {
        if (bestResult != null) {
            switch (bestResult) {
                case "no info":
                    return "-";
                case "qualification":
                    return context.getString(R.string.WO416);
                case "group stage":
                    return context.getString(R.string.WO417);
                case "4th":
                    return context.getString(R.string.WO418);
                case "B":
                    return context.getString(R.string.WO419);
                case "F":
                    return context.getString(R.string.WO420);
                case "W":
                    return context.getString(R.string.WO421);
                case "4":
                    return context.getString(R.string.WO089);
                case "8":
                    return context.getString(R.string.WO088);
                // Both codes fill the WO087 format. When the language is "vi" (in any case), the
                // number is halved: "16" becomes "8" and "32" becomes "16". Any other language
                // uses the code unchanged.
                case "16":
                case "32":
                    if (language != null && language.equalsIgnoreCase("vi")) {
                        String bestResultInVietnamese;
                        if (bestResult.equals("16"))
                            bestResultInVietnamese = "8";
                        else
                            bestResultInVietnamese = "16";
                        return String.format(context.getString(R.string.WO087), bestResultInVietnamese);
                    } else {
                        return String.format(context.getString(R.string.WO087), bestResult);
                    }
                default:
                    return "-";
            }
        }
        return "-";
    }
}
