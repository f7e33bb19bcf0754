/*
 * Binds a group header row of the left navigation list. bindPlainText sets the title and can show
 * a button that posts SpinnerViewClickEvent(0) on the application bus. It also switches between
 * the hot-event look and the plain transparent look. setOnClickEvent adds a title click that posts
 * a StartAnotherActivityEvent, but only for ViewAllLeaguesActivity. That title click reads the
 * context saved by bindPlainText, so bindPlainText has to run before the title is clicked.
 */
package co.normetec.swips.main.leftNav;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import co.normetec.swips.AndroidApplication;
import co.normetec.swips.R;
import co.normetec.swips.adapters.StartAnotherActivityEvent;
import co.normetec.swips.main.events.SpinnerViewClickEvent;
import co.normetec.swips.setting.viewAllLeagues.ViewAllLeaguesActivity;
import co.normetec.swips.utils.Constants;
import co.normetec.swips.utils.GUIUtilFuncs;
import co.normetec.swips.utils.UtilFuncs;

import com.squareup.otto.Bus;

public class LeftNavSubgroupViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.plainText)
    TextView plainText;
    @BindView(R.id.emptySpace)
    LinearLayout emptySpace;
    @BindView(R.id.emptySpace2)
    LinearLayout emptySpace2;
    @BindView(R.id.subgroupLayout)
    LinearLayout subgroupLayout;
    @BindView(R.id.openFeed)
    ImageView openRightNav;
    @BindView(R.id.hotEventStar)
    ImageView hotEventStar;

    /**
     * Saved by bindPlainText for the title click listener; null until then.
     */
    private Context context;

    LeftNavSubgroupViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    public void setTypeface(Context context, Typeface typeface, int theme) {
        plainText.setTypeface(typeface);
        plainText.setTextColor(GUIUtilFuncs.getColorFromAttr(context, theme, R.attr.color_left_nav_subgroup));

        // Both themed variants of the add icon are passed along with the theme to pick the
        // drawable, so the icon follows the theme given here rather than the one given at bind
        // time.
        openRightNav.setImageDrawable(UtilFuncs.getImageDrawableFromContext(context, GUIUtilFuncs.chooseDrawableFromAppropriateTheme(theme, new int[]{R.drawable.fe05_myfollowings_add, R.drawable.wh_fe05_myfollowings_add})));
    }

    public void setTextColor(int color) {
    }

    public void setBackgroundColor(int color) {
    }

    public void bindPlainText(Context context, String globalText, boolean hasBottom, int theme, boolean hotEvent) {
        plainText.setText(globalText);
        this.context = context;
        // The listener captures the context argument rather than the field and casts it to
        // AndroidApplication only when clicked.
        if (hasBottom) {
            openRightNav.setVisibility(View.VISIBLE);
            openRightNav.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    final Bus bus = ((AndroidApplication) context).getBus();

                    bus.post(new SpinnerViewClickEvent(0));
                }
            });
        } else {
            openRightNav.setVisibility(View.GONE);
        }
        // Hot-event headers hide the first spacer, fill the row with the hot-event colour and show
        // the star. Plain headers show both spacers, hide the star and reset the background to
        // transparent, so a reused holder drops the earlier look.
        if (hotEvent) {
            emptySpace.setVisibility(View.GONE);
            emptySpace2.setVisibility(View.VISIBLE);
            subgroupLayout.setBackgroundColor(GUIUtilFuncs.getColorFromAttr(context, theme, R.attr.color_left_nav_hot_event));
            hotEventStar.setVisibility(View.VISIBLE);
            hotEventStar.setImageDrawable(UtilFuncs.getImageDrawableFromContext(context, GUIUtilFuncs.chooseDrawableFromAppropriateTheme(theme, new int[]{R.drawable.fe05_hotevents, R.drawable.wh_fe05_hotevents})));
        } else {
            emptySpace.setVisibility(View.VISIBLE);
            emptySpace2.setVisibility(View.VISIBLE);
            hotEventStar.setVisibility(View.GONE);
            subgroupLayout.setBackgroundColor(Color.TRANSPARENT);
        }
    }

    public void setOnClickEvent(final Class targetClass) {
        plainText.setOnClickListener(view -> {
            // Any other target class makes the click do nothing; the activity is started with an
            // empty Bundle and the view-all-leagues request code.
            if (targetClass.equals(ViewAllLeaguesActivity.class)) {
                final Bus bus = ((AndroidApplication) context).getBus();
                bus.post(new StartAnotherActivityEvent(targetClass, new Bundle(), Constants.VIEWALLLEAGUEACTIVITY_REQUESTCODE));
            }
        });
    }
}
