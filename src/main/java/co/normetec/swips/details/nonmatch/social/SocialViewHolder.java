/*
 * Shows one Social entry as a card in the social list. When the holder is created, the adapter
 * calls setTypeface, setAppLangAndCountry, setImageLevel and setThemeTypeAndDefaultImg once, and
 * bindData reads that stored state on every bind. bindData picks one of three layouts: a full
 * image with the message over it, a short text, or a text capped at three lines. In every layout a
 * tap posts an event that opens InAppBrowserActivity with the entry's url.
 */
package co.normetec.swips.details.nonmatch.social;

import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import co.normetec.domain.entities.timeVariant.Social;
import co.normetec.domain.utils.DomainUtils;
import co.normetec.swips.AndroidApplication;
import co.normetec.swips.R;
import co.normetec.swips.adapters.StartAnotherActivityEvent;
import co.normetec.swips.linkedContentsConnectors.InAppBrowserActivity;
import co.normetec.swips.utils.Constants;
import co.normetec.swips.utils.DateUtilFuncs;
import co.normetec.swips.utils.GUIUtilFuncs;
import co.normetec.swips.utils.UtilFuncs;
import co.normetec.swips.views.viewholders.DetailedActivity.DetailedActivityBaseViewHolder;

import com.bumptech.glide.Glide;
import com.makeramen.roundedimageview.RoundedImageView;
import com.squareup.otto.Bus;

public class SocialViewHolder extends DetailedActivityBaseViewHolder<Social> {

  @BindView(R.id.socialTypeIndicator) ImageView socialTypeIndicator;
  @BindView(R.id.source) TextView source;
  @BindView(R.id.fullImage) RoundedImageView fullImage;
  @BindView(R.id.message) TextView message;
  @BindView(R.id.time) TextView time;
  @BindView(R.id.dark50Background) ImageView background;
  @BindView(R.id.cardLayout) RelativeLayout cardLayout;
  @BindView(R.id.textOnlyMessage) TextView textOnlyMessage;
  @BindView(R.id.textOnlyMessageThreeLineLimit) TextView textOnlyMessageThreeLineLimit;

  /**
   * Loaded once per holder in setThemeTypeAndDefaultImg and null until then, so bindData must come
   * after it.
   */
  Drawable fbDrawable,twDrawable;

  String appLang, country;
  /**
   * 0 allows the image layout; any other value forces the text-only layouts.
   */
  int imageUsageLevel;
  int colorPrimaryText;

  public SocialViewHolder(View itemView) {
    super(itemView);
    ButterKnife.bind(this, itemView);
  }

  public void setAppLangAndCountry(String appLang, String country) {
    this.appLang = appLang;
    this.country = country;
  }

  /**
   * The adapter passes its bold face as robotoRegular and its regular face as robotoLight, so only
   * source is drawn bold.
   */
  @Override public void setTypeface(Typeface robotoRegular, Typeface robotoLight) {
    source.setTypeface(robotoRegular);
    message.setTypeface(robotoLight);
    textOnlyMessage.setTypeface(robotoLight);
    time.setTypeface(robotoLight);
    textOnlyMessageThreeLineLimit.setTypeface(robotoLight);

  }

  public void setImageLevel(int imageUsageLevel) {
    this.imageUsageLevel = imageUsageLevel;
  }


  public void setThemeTypeAndDefaultImg(Context context, int themeType) {

    // Each array holds one drawable per theme, and GUIUtilFuncs chooses among them by themeType.
    fbDrawable = UtilFuncs.getImageDrawableFromContext(context, GUIUtilFuncs.chooseDrawableFromAppropriateTheme(themeType, new int[] {R.drawable.ic_facebook, R.drawable.wh_le07_facebook}));
    twDrawable = UtilFuncs.getImageDrawableFromContext(context, GUIUtilFuncs.chooseDrawableFromAppropriateTheme(themeType, new int[] {R.drawable.ic_twitter, R.drawable.wh_le07_twitter}));

  }


  @Override public void bindData(Context context, Social object) {
    // The context must be the AndroidApplication itself, because the cast fails for any other
    // context.
    Bus bus = ((AndroidApplication) context).getBus();

    // Only types 1 and 2 set the indicator and the tag name that is later sent with the logging
    // parameters.
    if ((object).getSocialType() == 1) {
      socialTypeIndicator.setImageDrawable(fbDrawable);
      object.setSocialTypeName("fb");
    } else if ((object).getSocialType() == 2) {
      socialTypeIndicator.setImageDrawable(twDrawable);
      object.setSocialTypeName("tw");
    }

    // The image layout needs a non-null, non-empty url and imageUsageLevel 0. For example, a url
    // with level 1 still falls through to the text layouts.
    if (object.getImageUrl() != null && !object.getImageUrl().equals("")
            && imageUsageLevel == 0) {
            // Every branch sets the visibility of all five variable views, since a recycled holder
            // may still show the previous entry's layout.
            fullImage.setVisibility(View.VISIBLE);
            background.setVisibility(View.VISIBLE);
            Glide.with(context).load(object.getImageUrl()).centerCrop().into(fullImage);
            message.setVisibility(View.VISIBLE);
            message.setText(object.getMessage());
            textOnlyMessage.setVisibility(View.GONE);
            textOnlyMessageThreeLineLimit.setVisibility(View.GONE);
            // The listener is replaced on each bind and captures this entry, so a tap opens the
            // entry now shown rather than an earlier one.
            cardLayout.setOnClickListener(view -> {
                Bundle bundle = new Bundle();
                // Logging parameters go into the bundle first, then the url and message are added
                // before the event is posted on the application's bus.
                UtilFuncs.addParamsForLoggingNewsVideoOrSocialEvent(bundle, 6, object.getIdOfRelatedEntity(), object.getInfoTypeOfRelatedEntity(),-1, DomainUtils.getUTCTimeStringFromDate(object.getCreated_time()), object.getSocialTypeName());

                bundle.putString("newsUrl", object.getUrl());
                bundle.putString("title", object.getMessage());
                bundle.putString("source", object.getUrl());
                bus.post(new StartAnotherActivityEvent(InAppBrowserActivity.class, bundle, Constants.INAPPBROWSER_REQUESTCODE));

            });

          } else {

            fullImage.setVisibility(View.GONE);
            background.setVisibility(View.GONE);
            message.setVisibility(View.GONE);

            // The line count stored on the entry picks the layout: 0 to 2 lines use
            // textOnlyMessage, and 3 or more use the three-line view.
            if (object.getMessageLineCount() < 3) {
              textOnlyMessageThreeLineLimit.setVisibility(View.GONE);
              textOnlyMessage.setVisibility(View.VISIBLE);
              textOnlyMessage.setText(object.getMessage());
              cardLayout.setOnClickListener(view -> {
                Bundle bundle = new Bundle();
                UtilFuncs.addParamsForLoggingNewsVideoOrSocialEvent(bundle, 6, object.getIdOfRelatedEntity(), object.getInfoTypeOfRelatedEntity(),-1, DomainUtils.getUTCTimeStringFromDate(object.getCreated_time()), object.getSocialTypeName());

                bundle.putString("newsUrl", object.getUrl());
                bundle.putString("title", object.getMessage());
                bundle.putString("source", object.getUrl());
                bus.post(new StartAnotherActivityEvent(InAppBrowserActivity.class, bundle, Constants.INAPPBROWSER_REQUESTCODE));

              });
            } else {
              textOnlyMessage.setVisibility(View.GONE);
              textOnlyMessageThreeLineLimit.setVisibility(View.VISIBLE);
              textOnlyMessageThreeLineLimit.setText(object.getMessage());
              cardLayout.setOnClickListener(view -> {
                Bundle bundle = new Bundle();
                UtilFuncs.addParamsForLoggingNewsVideoOrSocialEvent(bundle, 6, object.getIdOfRelatedEntity(), object.getInfoTypeOfRelatedEntity(),-1, DomainUtils.getUTCTimeStringFromDate(object.getCreated_time()), object.getSocialTypeName());

                bundle.putString("newsUrl", object.getUrl());
                bundle.putString("title", object.getMessage());
                bundle.putString("source", object.getUrl());
                bus.post(new StartAnotherActivityEvent(InAppBrowserActivity.class, bundle, Constants.INAPPBROWSER_REQUESTCODE));

              });
            }
          }

          // Source and time are set after the branches, so they show in all three layouts. Time is
          // formatted in appLang from the created time as a UTC string.
          source.setText(object.getSource());
          time.setText(DateUtilFuncs.getDateToPrintInFeeds(DomainUtils.getUTCTimeStringFromDate(object.getCreated_time()), context, appLang));

  }
}
