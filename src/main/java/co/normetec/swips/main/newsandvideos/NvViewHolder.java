/*
 * Binds one news or video item into a data-bound RecyclerView row, sizes the row's card and
 * spacers to the screen width, and loads an optional thumbnail with Glide. Call
 * setVarsUsedWhenBindingData before either bind method, because the binds read the icons,
 * placeholder id and imageUsageLevel that it stores. bindNewsData and bindVideoData each reduce
 * their item to a source string and a thumbnail link. Both then hand off to bindDataInternal,
 * which pushes those values into the binding and either starts or clears the image load.
 */
package co.normetec.swips.main.newsandvideos;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import co.normetec.domain.entities.timeVariant.matchCommon.News;
import co.normetec.domain.entities.timeVariant.matchCommon.Video;
import co.normetec.swips.BaseActivity;
import co.normetec.swips.R;
import co.normetec.swips.databinding.ItemRecyclerviewFragMainNewsAndVideosBinding;
import co.normetec.swips.utils.GUIUtilFuncs;
import co.normetec.swips.utils.UtilFuncs;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.makeramen.roundedimageview.RoundedImageView;

public class NvViewHolder extends RecyclerView.ViewHolder {

    ItemRecyclerviewFragMainNewsAndVideosBinding binding;
    RoundedImageView thumbnailIv;
    View foregroundV;
    TextView sourceTv;

    /**
     * These icons stay null until setVarsUsedWhenBindingData runs; after that, each bind passes
     * one of them to the binding.
     */
    Drawable newsDrawable;
    Drawable videoDrawable;

    /**
     * Resource id of the placeholder that Glide shows while a thumbnail is loading.
     */
    int loadingDrawableResId;

    int colorMain;
    int colorPrimaryText;
    int colorNormetecOrange;

    /**
     * Only a value of 0 lets thumbnails show; the bind methods treat any other value as "no
     * thumbnail".
     */
    int imageUsageLevel;

    public NvViewHolder(final ItemRecyclerviewFragMainNewsAndVideosBinding binding) {
        super(binding.getRoot());

        this.binding = binding;
        // These three views are fetched from the root by id because they are driven directly: by
        // Glide, by the overlay toggle and by boxSWIPSContents.
        thumbnailIv = (RoundedImageView) this.binding.getRoot().findViewById(R.id.nvThumbnail_iv);
        foregroundV = this.binding.getRoot().findViewById(R.id.nvForeground_v);
        sourceTv = (TextView) this.binding.getRoot().findViewById(R.id.nvSource_tv);

    }

    public void drawWRTDeviceWidth() {
        Context context = this.binding.getRoot().getContext();
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        int deviceWidth = dm.widthPixels;

        Space marginTop_sp = (Space) this.binding.getRoot().findViewById(R.id.marginTop_sp);
        // Each spacer is deviceWidth/36 tall, so a 1080 px wide screen gets 30 px above and below
        // the card.
        LinearLayout.LayoutParams marginTop_sp_params = new LinearLayout.LayoutParams(deviceWidth, deviceWidth / 36);
        marginTop_sp.setLayoutParams(marginTop_sp_params);

        ConstraintLayout nv_layout = (ConstraintLayout) this.binding.getRoot().findViewById(R.id.nv_layout);
        // The card is 17/18 of the width and centred, so 1080 gives 1020 px, leaving 30 px on each
        // side.
        LinearLayout.LayoutParams nv_layout_params = new LinearLayout.LayoutParams(17 * deviceWidth / 18, LinearLayout.LayoutParams.WRAP_CONTENT);
        nv_layout_params.gravity = Gravity.CENTER_HORIZONTAL;
        nv_layout.setLayoutParams(nv_layout_params);

        Space marginBot_sp = (Space) this.binding.getRoot().findViewById(R.id.marginBot_sp);
        LinearLayout.LayoutParams marginBot_sp_params = new LinearLayout.LayoutParams(deviceWidth, deviceWidth / 36);
        marginBot_sp.setLayoutParams(marginBot_sp_params);
    }

    public void setCommonBindingParams(NvEvHandler listener, int theme, String appLang, boolean showDates, int promotionsOpt) {

        binding.setHandler(listener);
        binding.setTheme(theme);
        // The row is flagged as favorite only when promotionsOpt is exactly 0.
        binding.setIsFavorite(promotionsOpt == 0);
        binding.setAppLang(appLang);
        binding.setShowDates(showDates);
    }

    public void setVarsUsedWhenBindingData(final Context context, int theme, int imageUsageLevel) {

        this.colorPrimaryText = GUIUtilFuncs.getTextColorPrimary(context, theme);
        this.colorMain = GUIUtilFuncs.getColorMain(context, theme);
        this.colorNormetecOrange = UtilFuncs.getColorFromContext(context, R.color.main_000);

        // For each icon, one id of the pair is picked by theme before it is turned into a
        // drawable.
        newsDrawable = UtilFuncs.getImageDrawableFromContext(context, GUIUtilFuncs.chooseDrawableFromAppropriateTheme(theme, new int[]{R.drawable.fe01_news_icon, R.drawable.wh_fe01_news_icon}));
        videoDrawable = UtilFuncs.getImageDrawableFromContext(context, GUIUtilFuncs.chooseDrawableFromAppropriateTheme(theme, new int[]{R.drawable.fe01_video_icon, R.drawable.wh_fe01_video_icon}));
        loadingDrawableResId = GUIUtilFuncs.chooseDrawableFromAppropriateTheme(theme, new int[]{R.drawable.an_img, R.drawable.wh_ne01_loading_image});

        this.imageUsageLevel = imageUsageLevel;

    }

    public void bindNewsData(final BaseActivity activity, News news, boolean isFirst, boolean isLast, int position) {

        binding.setNews(news);
        binding.setIconDrawable(newsDrawable);

        binding.setShowTop(isFirst);
        binding.setIsLast(isLast);
        binding.setActivity(activity);
        binding.setPosition(position);

        // A null item or a null source becomes an empty string, so the binding and
        // boxSWIPSContents never get null.
        final String sourceStr = (news != null && news.getSource() != null ? news.getSource() : "");

        //default image is an_img
        //the thumbnail is sized to 17/18 of the deviceWidth
        final String thumbnailLink = news != null && news.getImage_link() != null ? news.getImage_link() : "";

        // The thumbnail is shown only if the link is non-empty and imageUsageLevel is 0.
        bindDataInternal(activity, sourceStr, thumbnailLink, !thumbnailLink.equals("") && imageUsageLevel == 0);

    }

    public void bindVideoData(final BaseActivity activity, Video video, boolean isFirst, boolean isLast, int position) {
        binding.setVideo(video);
        binding.setIconDrawable(videoDrawable);

        binding.setShowTop(isFirst);
        binding.setIsLast(isLast);
        binding.setActivity(activity);
        binding.setPosition(position);

        final String sourceStr;
        // video_source is preferred and source is the fallback; an empty string counts as missing,
        // so both empty gives "".
        if (video != null && video.getVideo_source() != null && !video.getVideo_source().equals("")) {
            sourceStr = video.getVideo_source();
        } else if (video != null && video.getSource() != null && !video.getSource().equals("")) {
            sourceStr = video.getSource();
        } else {
            sourceStr = "";
        }

        //default image is an_img
        //the thumbnail is sized to 17/18 of the deviceWidth
        final String thumbnailLink = video != null && video.getImage_link() != null ? video.getImage_link() : "";

        bindDataInternal(activity, sourceStr, thumbnailLink, !thumbnailLink.equals("") && imageUsageLevel == 0);

    }

    private void bindDataInternal(final BaseActivity baseActivity, String sourceStr, String thumbnailLink, boolean shouldShowThumbnail) {

        binding.setSourceStr(sourceStr);
        binding.setHasThumbnailToShow(shouldShowThumbnail);
        // This applies the bindings at once rather than on the next frame, so the views hold this
        // item before the direct view work below runs on a recycled row.
        binding.executePendingBindings();

        GUIUtilFuncs.boxSWIPSContents(baseActivity, sourceTv, sourceStr);

        DisplayMetrics dm = baseActivity.getResources().getDisplayMetrics();
        int deviceWidth = dm.widthPixels;

        // The width check keeps the override size positive; with a width of 0, both override
        // dimensions would be 0.
        if (shouldShowThumbnail && deviceWidth > 0) {
            // The bitmap is decoded at 17/18 by 7/18 of the width, for example 1020×420 on a 1080
            // px screen, which matches the card width.
            Glide.with(baseActivity).asBitmap()
                    .load(thumbnailLink).centerCrop().placeholder(loadingDrawableResId).listener(new RequestListener<Bitmap>() {
                @Override
                public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {

                    // The an_img drawable goes to the target as the error image and the overlay is
                    // hidden. Returning true tells Glide the failure is handled, so Glide does not
                    // update the target itself.
                    target.onLoadFailed(UtilFuncs.getImageDrawableFromContext(baseActivity, R.drawable.an_img));
                    if (foregroundV != null) {
                        foregroundV.setVisibility(View.GONE);
                    }

                    return true;
                }

                @Override
                public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {

                    // The bitmap is set with no transition and the overlay is shown. Returning
                    // false lets Glide go on with its usual delivery to the target.
                    target.onResourceReady(resource, null);
                    if (foregroundV != null) {
                        foregroundV.setVisibility(View.VISIBLE);
                    }

                    return false;
                }
            }).override(17 * deviceWidth / 18, 7 * deviceWidth / 18).into(thumbnailIv);
        } else {
            // Clearing cancels any pending request on this recycled view, so an earlier item's
            // image cannot land here. The overlay is hidden because no image is shown.
            Glide.with(baseActivity).clear(thumbnailIv);
            foregroundV.setVisibility(View.GONE);
        }

    }

}
