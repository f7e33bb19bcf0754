/*
 * Shows a header row with a text and an image, choosing the image view and loader from a category
 * and a sport type. setDistortImageAndImageLevel and setThemeType only store values that bindData
 * later passes to the UtilFuncs and GUIUtilFuncs calls. They must therefore be called before
 * bindData to take effect.
 */
package co.normetec.swips.setting.adjustPushItems;

import android.content.Context;
import android.graphics.Typeface;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import co.normetec.data.utils.ConstantsData;
import co.normetec.swips.R;
import co.normetec.swips.utils.GUIUtilFuncs;
import co.normetec.swips.utils.UtilFuncs;

import de.hdodenhof.circleimageview.CircleImageView;

public class AdjustPushItemsRecyclerViewHolderHeader extends RecyclerView.ViewHolder{

    @BindView(R.id.typeB1Image)
    ImageView typeB1Image;
    @BindView(R.id.typeB1ImageLayout)
    RelativeLayout typeB1ImageLayout;
    @BindView(R.id.typeB1Text)
    TextView typeB1Text;
    @BindView(R.id.typeB1Layout)
    LinearLayout typeB1Layout;
    @BindView(R.id.typeB1CircleImage)
    CircleImageView typeB1CircleImage;

    int themeType;

    /**
     * Passed unchanged, together with imageUsageLevel, to every image load in bindData.
     */
    boolean excludeImage;
    int imageUsageLevel;

    public AdjustPushItemsRecyclerViewHolderHeader(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    public void setTypeface(Typeface regular, Typeface robotoBold,Typeface medium) {
        typeB1Text.setTypeface(medium);
    }

    public void setDistortImageAndImageLevel(boolean excludeImage, int imageUsageLevel){
        this.excludeImage = excludeImage;
        this.imageUsageLevel = imageUsageLevel;
    }

    public void setThemeType(int type){
        themeType = type;
    }

    public void bindData(Context context, String text, String imageUrl, int id, int category, int sportType) {
        // Made visible on every bind; nothing in this class hides it.
        typeB1ImageLayout.setVisibility(View.VISIBLE);
        // Category 2 shows a round player image, others a league or team image
        if (category == 2) {
            // INVISIBLE rather than GONE keeps the hidden view's space in the layout.
            typeB1Image.setVisibility(View.INVISIBLE);
            typeB1CircleImage.setVisibility(View.VISIBLE);
            // Each of the three sports gets its own placeholder drawable; a sport type matching
            // none of them loads no image.
            if (sportType == ConstantsData.FOOTBALL) {
                UtilFuncs.loadTeamPlayerImage(context, imageUrl, id, R.drawable.ft_player, typeB1CircleImage, excludeImage, imageUsageLevel);
            }
            else if(sportType == ConstantsData.BASKETBALL) {
                UtilFuncs.loadTeamPlayerImage(context, imageUrl, id, R.drawable.bk_player, typeB1CircleImage, excludeImage, imageUsageLevel);

            }
            else if(sportType == ConstantsData.BASEBALL) {
                UtilFuncs.loadTeamPlayerImage(context, imageUrl, id, R.drawable.bs_player, typeB1CircleImage, excludeImage, imageUsageLevel);

            }

        } else {
            typeB1CircleImage.setVisibility(View.INVISIBLE);
            typeB1Image.setVisibility(View.VISIBLE);
            // Category 0 uses the league loader, which takes no placeholder; any other category
            // except 2, such as 1, uses the team loader with a default icon picked from sportType
            // and themeType.
            if(category == 0) UtilFuncs.loadLeagueImage(context, imageUrl, id, typeB1Image, excludeImage, imageUsageLevel);
            else UtilFuncs.loadTeamPlayerImage(context, imageUrl, id, GUIUtilFuncs.defaultTeamIconResId(sportType, themeType), typeB1Image, excludeImage, imageUsageLevel);
        }
        typeB1Text.setText(text);
    }
}
