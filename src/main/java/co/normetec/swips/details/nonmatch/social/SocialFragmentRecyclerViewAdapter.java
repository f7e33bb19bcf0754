/*
 * Feeds a list of Social entries into a RecyclerView. updateInfo replaces or extends the list, and
 * onCreateViewHolder inflates a card and configures its holder with fonts, language, image level
 * and theme. onBindViewHolder then hands each entry to the holder's bindData.
 */
package co.normetec.swips.details.nonmatch.social;

import android.content.Context;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;

import co.normetec.domain.entities.timeVariant.Social;
import co.normetec.swips.R;

import com.crashlytics.android.Crashlytics;

import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

public class SocialFragmentRecyclerViewAdapter
    extends BaseRecyclerViewAdapter<Social, SocialViewHolder> {

  /**
   * Read only in onCreateViewHolder, so holders that already exist keep the values that were set
   * when they were made.
   */
  String appLang, country;
  int imageUsageLevel;
  int themeType;

  public SocialFragmentRecyclerViewAdapter(Context context, Typeface robotoBold,
      Typeface regular) {
    super(context, robotoBold, regular);
  }

  /**
   * With service true the list is swapped and fully redrawn. Otherwise items are appended: for
   * example, 10 existing plus 5 new notifies positions 10 to 14.
   */
  public void updateInfo(List<Social> items, boolean service) {
    if (service) {
      this.data = items;
      notifyDataSetChanged();
    } else {
      if (data == null) {
        data = new ArrayList<>();
      }
      int tempSize = data.size();
      data.addAll(items);
      notifyItemRangeInserted(tempSize, items.size());
    }
  }


  public void setAppLangAndCountry(String appLang, String country, int imageUsageLevel, int themeType) {
    this.appLang = appLang;
    this.country = country;
    this.imageUsageLevel = imageUsageLevel;
    this.themeType = themeType;
  }

  @Override public SocialViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

    try {
      View view =
          inflater.inflate(R.layout.item_recyclerview_detailed_social, parent, false);

      SocialViewHolder socialViewHolder = new SocialViewHolder(view);

      socialViewHolder.setTypeface(robotoBold, regular);
      socialViewHolder.setAppLangAndCountry(appLang, country);
      socialViewHolder.setImageLevel(imageUsageLevel);
      socialViewHolder.setThemeTypeAndDefaultImg(context, themeType);

      return socialViewHolder;
    } catch (Exception e) {
      Crashlytics.log("SocialFragmentRecyclerViewAdapter");
      Crashlytics.logException(e);
      Timber.e(e);
      throw new RuntimeException(e);
    }
  }

  @Override public void onBindViewHolder(SocialViewHolder holder, int position) {
    holder.bindData(context, data.get(position));
  }

  @Override public int getItemCount() {
    // Zero until the first updateInfo call creates the list.
    return data == null ? 0 : data.size();
  }
}
