package co.normetec.swips.main.newsandvideos;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;

import co.normetec.domain.entities.timeVariant.matchCommon.News;
import co.normetec.domain.entities.timeVariant.matchCommon.Video;
import co.normetec.swips.AndroidApplication;
import co.normetec.swips.BaseActivity;
import co.normetec.swips.R;
import co.normetec.swips.adapters.StartAnotherActivityEvent;
import co.normetec.swips.details.DetailedActivity;
import co.normetec.swips.linkedContentsConnectors.InAppBrowserActivity;
import co.normetec.swips.linkedContentsConnectors.reply.ActivityNewsReply;
import co.normetec.swips.main.MainActivity;
import co.normetec.swips.setting.search.SearchActivity;
import co.normetec.swips.utils.Constants;
import co.normetec.swips.utils.DateUtilFuncs;
import co.normetec.swips.utils.GUIUtilFuncs;
import co.normetec.swips.utils.UtilFuncs;

import com.crashlytics.android.Crashlytics;

/**
 * Handler variable of the news and video item layouts: the values their views are bound to and
 * the clicks on a row. Each row has either a news item or a video; the other one is null.
 */
public class NvEvHandler {

    /**
     * Opens the article (request code 992) or the video (993 for a YouTube video, else 992) of the
     * row through the hosting activity.
     */
    public void clicked(BaseActivity activity, News news, Video video, int position) {
        Bundle bundle = new Bundle();
        StartAnotherActivityEvent event;
        if (news != null) {
            UtilFuncs.addParamsForLoggingNewsVideoOrSocialEvent(bundle, 3, news.getIdOfRelatedEntity(), news.getInfoTypeOfRelatedEntity(),
                    news.getId(), news.getCreate_tmp(), news.getSource());
            putNewsExtras(bundle, news, position);
            event = new StartAnotherActivityEvent(InAppBrowserActivity.class, bundle, Constants.INAPPBROWSER_REQUESTCODE);
        } else if (video != null) {
            UtilFuncs.addParamsForLoggingNewsVideoOrSocialEvent(bundle, 4, video.getIdOfRelatedEntity(), video.getInfoTypeOfRelatedEntity(),
                    video.getId(), video.getCreate_tmp(), video.getSource());
            bundle.putString("newsUrl", video.getLink());
            if (video.getVideo_type() == 1) {
                bundle.putString("videoId", video.getVideo_id());
                event = new StartAnotherActivityEvent(InAppBrowserActivity.class, bundle, Constants.YOUTUBESTANDALONE_REQUESTCODE);
            } else {
                bundle.putString("videoId", String.valueOf(video.getId()));
                bundle.putString("title", video.getTitle());
                event = new StartAnotherActivityEvent(InAppBrowserActivity.class, bundle, Constants.INAPPBROWSER_REQUESTCODE);
            }
        } else {
            return;
        }
        startAnotherActivity(activity, event);
    }

    /**
     * Opens the comments of the news item (request code 948).
     */
    public void replyClicked(BaseActivity activity, News news, int position) {
        if (news == null) {
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putInt("isNewsShow", 1);
        bundle.putString("imageUrl", news.getImage_link());
        putNewsExtras(bundle, news, position);
        startAnotherActivity(activity, new StartAnotherActivityEvent(ActivityNewsReply.class, bundle, Constants.GO_TO_REPLY_ACTIVITY));
    }

    /**
     * entryType 2011 lets MainActivity put the likes and comments counts the browser returns back
     * into the news list.
     */
    private void putNewsExtras(Bundle bundle, News news, int position) {
        bundle.putInt("infoType", 3);
        bundle.putString("title", news.getTitle());
        bundle.putString("source", news.getSource());
        bundle.putString("newsUrl", news.getLink());
        bundle.putString("typeId", String.valueOf(news.getIdOfRelatedEntity()));
        bundle.putInt("index", position);
        bundle.putInt("postId", news.getId());
        bundle.putInt("is_Liked", news.getIs_liked());
        bundle.putInt("likeCount", news.getLike());
        bundle.putInt("replyCount", news.getReply());
        bundle.putInt("entryType", 2011);
    }

    /**
     * The activities that list news and videos take the event directly; any other goes through the
     * bus.
     */
    private void startAnotherActivity(BaseActivity activity, StartAnotherActivityEvent event) {
        try {
            if (activity instanceof MainActivity) {
                ((MainActivity) activity).startAnotherActivity(event);
            } else if (activity instanceof DetailedActivity) {
                ((DetailedActivity) activity).startAnotherActivityCalled(event);
            } else if (activity instanceof SearchActivity) {
                ((SearchActivity) activity).startAnotherActivity(event);
            } else if (activity != null) {
                ((AndroidApplication) activity.getApplicationContext()).getBus().post(event);
            }
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    public String getTitle(News news, Video video) {
        if (news != null) {
            return news.getTitle();
        }
        return video != null ? video.getTitle() : "";
    }

    /**
     * The name of the followed league, team or player the item belongs to, shown only in the
     * favourites list.
     */
    public String getFollowing(boolean isFavorite, News news, Video video) {
        String name = null;
        if (isFavorite) {
            name = news != null ? news.getFirstFollowingName() : video != null ? video.getFirstFollowingName() : null;
        }
        return name != null ? name : "";
    }

    public String getDateStr(Context context, News news, Video video, String appLang) {
        String createTmp = news != null ? news.getCreate_tmp() : video != null ? video.getCreate_tmp() : null;
        if (createTmp == null || createTmp.isEmpty()) {
            return "";
        }
        return DateUtilFuncs.getDateToPrintInFeeds(createTmp, context, appLang);
    }

    public int getTopVisibility(News news, Video video) {
        int isTop = news != null ? news.getIs_top() : video != null ? video.getIs_top() : 0;
        return GUIUtilFuncs.getVisibility(isTop == 1);
    }

    /**
     * The dot and the followed entity's name show only in the favourites list, where
     * getFollowing gives that name.
     */
    public int hideIfFavorite(boolean isFavorite) {
        return GUIUtilFuncs.getVisibility(isFavorite);
    }

    public int showIfTrue(boolean show) {
        return GUIUtilFuncs.getVisibility(show);
    }

    public int getDateVisibility(boolean showDates) {
        return GUIUtilFuncs.getVisibility(showDates);
    }

    public int getBestReplyVisibility(boolean hasBestReply) {
        return GUIUtilFuncs.getVisibility(hasBestReply);
    }

    /**
     * View type 0 is the thumbnail with the title on it, view type 1 the title without an image.
     */
    public int getVisibilityByViewType(boolean hasThumbnailToShow, int viewType) {
        return GUIUtilFuncs.getVisibility(viewType == 0 ? hasThumbnailToShow : !hasThumbnailToShow);
    }

    /**
     * Orange over a thumbnail, the theme's main colour on the plain card.
     */
    public int getOrangeColor(Context context, boolean hasThumbnailToShow, int theme) {
        return hasThumbnailToShow ? UtilFuncs.getColorFromContext(context, R.color.main_000) : GUIUtilFuncs.getColorMain(context, theme);
    }

    /**
     * A round dot of diameterDp in the colour of getOrangeColor.
     */
    public Drawable getOrangeColorCircle(Context context, boolean hasThumbnailToShow, int theme, int diameterDp) {
        int diameter = Math.max(1, (int) (diameterDp * context.getResources().getDisplayMetrics().density));
        return GUIUtilFuncs.drawCircle(context, diameter, diameter, getOrangeColor(context, hasThumbnailToShow, theme));
    }

    /**
     * White over a thumbnail, the theme's secondary text colour on the plain card.
     */
    public int getSrcDateColor(Context context, boolean hasThumbnailToShow, int theme) {
        return hasThumbnailToShow ? Color.WHITE : GUIUtilFuncs.getTextColorSecondary(context, theme);
    }

    public Drawable getNewsLayoutBg(Context context, int theme, boolean hasThumbnailToShow) {
        return GUIUtilFuncs.drawRoundedRect(GUIUtilFuncs.getColorCardBackground(context, theme), 5 * context.getResources().getDisplayMetrics().density);
    }
}
