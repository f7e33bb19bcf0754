/*
 * Binds one news or video item into a landing-card row of a RecyclerView through data binding and
 * loads its thumbnail with Glide. bindNewsData and bindVideoData read newsDrawable, videoDrawable,
 * loadingDrawableResId and imageUsageLevel, so setVarsUsedWhenBindingData must run first;
 * otherwise those fields keep their defaults (null drawables, zero ids and level). Both bind
 * methods reduce their item to a source string and an image link, then hand off to
 * bindDataInternal. bindDataInternal either clears the thumbnail or starts a Glide load that also
 * shows or hides the foreground overlay. drawWRTDeviceWidth sizes the card, its margins and its
 * border from the screen width.
 */
package co.normetec.swips.main.newsandvideos;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import co.normetec.domain.entities.timeVariant.matchCommon.News;
import co.normetec.domain.entities.timeVariant.matchCommon.Video;
import co.normetec.swips.BaseActivity;
import co.normetec.swips.R;
import co.normetec.swips.databinding.ItemRecyclerviewFragMainNewsAndVideosLandingBinding;
import co.normetec.swips.utils.GUIUtilFuncs;
import co.normetec.swips.utils.UtilFuncs;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.makeramen.roundedimageview.RoundedImageView;

public class NvLandingViewHolder extends RecyclerView.ViewHolder {
    ItemRecyclerviewFragMainNewsAndVideosLandingBinding binding;
    Drawable newsDrawable, videoDrawable;
    RoundedImageView thumbnailIv;
    ImageView boundaryIv;
    View foregroundIv;
    TextView sourceTv;
    int colorPrimaryText, colorMain, colorNormetecOrange;
    /**
     * imageUsageLevel gates thumbnails: only a value of 0 lets a non-empty image link be shown.
     */
    int imageUsageLevel, loadingDrawableResId;

    /**
     * The views that Glide and the sizing code touch are looked up once by id from the binding
     * root and cached, so each rebind of a recycled holder does no further lookups.
     */
    public NvLandingViewHolder(ItemRecyclerviewFragMainNewsAndVideosLandingBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
        thumbnailIv = binding.getRoot().findViewById(R.id.nvThumbnail_iv);
        foregroundIv = binding.getRoot().findViewById(R.id.nvForeground_v);
        sourceTv = binding.getRoot().findViewById(R.id.nvSource_tv);
        boundaryIv = binding.getRoot().findViewById(R.id.boundary_iv);
    }

    /**
     * executePendingBindings applies the new source and thumbnail flag at once rather than on the
     * next frame, so the row's bound state is current before the image request starts.
     */
    private void bindDataInternal(BaseActivity baseActivity, String source, String imageLink, boolean hasThumbnailToShow) {
        binding.setSourceStr(source);
        binding.setHasThumbnailToShow(hasThumbnailToShow);
        binding.executePendingBindings();
        GUIUtilFuncs.boxSWIPSContents(baseActivity, sourceTv, source);

        int imageW = baseActivity.getResources().getDisplayMetrics().widthPixels;

        // Clearing Glide on thumbnailIv cancels any request still running for the item this
        // recycled holder showed before, so a late image cannot land on the new row; the overlay
        // is hidden because there is no picture under it.
        if (hasThumbnailToShow == false || imageW <= 0) {
            Glide.with(baseActivity).clear(thumbnailIv);
            foregroundIv.setVisibility(View.GONE);
        } else {
            // The bitmap is decoded at the card's own size, 17/18 by 7/9 of the screen width; on a
            // 1080 px wide screen that is 1020 x 840 px.
            Glide.with(baseActivity).asBitmap().load(imageLink).centerCrop().placeholder(loadingDrawableResId).
                    listener(new RequestListener<Bitmap>() {
                        @Override
                        public boolean onLoadFailed(GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {
                            // Returning true tells Glide the listener handled the failure, so
                            // Glide does not update the target itself; the loading drawable is
                            // therefore set on the target by hand as the error image, and the
                            // overlay stays hidden.
                            target.onLoadFailed(UtilFuncs.getImageDrawableFromContext(baseActivity, loadingDrawableResId));
                            if (foregroundIv != null)
                                foregroundIv.setVisibility(View.GONE);
                            return true;
                        }

                        @Override
                        public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
                            // Because the listener returns true, the bitmap must be handed to the
                            // target here; passing a null transition shows it without animation,
                            // and the overlay appears only once a real image is present.
                            target.onResourceReady(resource, null);
                            if (foregroundIv != null)
                                foregroundIv.setVisibility(View.VISIBLE);
                            return true;
                        }
                    }).override(imageW * 17 / 18, imageW * 7 / 9).into(thumbnailIv);
        }


    }

    /**
     * headerFooterVariant 0 gives the full card, 17/18 by 7/9 of the width; any other value gives
     * a strip 1/3 of the width tall. With a 1080 px screen that is 1020 x 840 or 1020 x 360,
     * between top and bottom spacers of 1080 / 36 = 30 px.
     */
    public void drawWRTDeviceWidth(int headerFooterVariant, int iconTextColor) {
        Context context = binding.getRoot().getContext();
        int deviceWidth = context.getResources().getDisplayMetrics().widthPixels;
        float density = context.getResources().getDisplayMetrics().density;

        int marginSize = deviceWidth / 36;

        Space marginTopSp = binding.getRoot().findViewById(R.id.marginTop_sp);
        marginTopSp.setLayoutParams(new LinearLayout.LayoutParams(deviceWidth, marginSize));

        ConstraintLayout landingAdLayout = binding.getRoot().findViewById(R.id.nv_layout);

        LinearLayout.LayoutParams layoutParams;


        if (headerFooterVariant == 0)
            layoutParams = new LinearLayout.LayoutParams(deviceWidth * 17 / 18, deviceWidth * 7 / 9);
        else
            layoutParams = new LinearLayout.LayoutParams(deviceWidth * 17 / 18, deviceWidth / 3);

        layoutParams.gravity = Gravity.CENTER_HORIZONTAL;

        landingAdLayout.setLayoutParams(layoutParams);

        Space marginBotSp = binding.getRoot().findViewById(R.id.marginBot_sp);
        marginBotSp.setLayoutParams(new LinearLayout.LayoutParams(deviceWidth, marginSize));

        // Scale-dependent values are derived from density: 5 dp as a float, and density truncated
        // to an int, e.g. 15.0 and 3 on a density-3 screen.
        boundaryIv.setImageDrawable(GUIUtilFuncs.drawRoundedRectBoundary(context, iconTextColor, R.attr.color_ffffff_9fa7b8, 5.0f * density, (int) density));

    }

    /**
     * isFavorite is true only when favoritesState is 0; any other state shows the item as not a
     * favorite.
     */
    public void setCommonBindingParams(NvEvHandler handler, int theme, String appLang, boolean showDates, int favoritesState) {
        binding.setHandler(handler);
        binding.setTheme(theme);
        binding.setIsFavorite(favoritesState == 0);
        binding.setAppLang(appLang);
        binding.setShowDates(showDates);

    }

    /**
     * The theme-dependent colors, icons and loading placeholder are resolved once here and reused
     * by every later bind. Each drawable is picked from a two-entry array by theme.
     */
    public void setVarsUsedWhenBindingData(Context context, int theme, int imageUsageLevel) {
        colorPrimaryText = GUIUtilFuncs.getTextColorPrimary(context, theme);
        colorMain = GUIUtilFuncs.getColorMain(context, theme);
        colorNormetecOrange = UtilFuncs.getColorFromContext(context, R.color.main_000);
        newsDrawable = UtilFuncs.getImageDrawableFromContext(context, GUIUtilFuncs.chooseDrawableFromAppropriateTheme(theme, new int[]{R.drawable.fe01_news_icon, R.drawable.wh_fe01_news_icon}));
        videoDrawable = UtilFuncs.getImageDrawableFromContext(context, GUIUtilFuncs.chooseDrawableFromAppropriateTheme(theme, new int[]{R.drawable.fe01_video_icon, R.drawable.wh_fe01_video_icon}));
        loadingDrawableResId = GUIUtilFuncs.chooseDrawableFromAppropriateTheme(theme, new int[]{R.drawable.basic, R.drawable.wh_ne01_loading_push_image});
        this.imageUsageLevel = imageUsageLevel;
    }


    /**
     * A null item, or a null source or image link, falls back to an empty string, so
     * bindDataInternal never receives null strings.
     */
    public void bindNewsData(BaseActivity baseActivity, News news, boolean showTop, boolean isLast, int position) {
        binding.setNews(news);
        binding.setIconDrawable(newsDrawable);
        binding.setShowTop(showTop);
        binding.setIsLast(isLast);
        binding.setActivity(baseActivity);
        binding.setPosition(position);

        String source = "";
        String image_link = "";

        if (news != null && news.getSource() != null) source = news.getSource();

        if (news != null && news.getImage_link() != null)
            image_link = news.getImage_link();

        boolean hasThumbnailToShow = !image_link.equals("") && (imageUsageLevel == 0);

        bindDataInternal(baseActivity, source, image_link, hasThumbnailToShow);
    }

    /**
     * The source shown prefers video_source, then source; null and empty values are skipped, and
     * if both are unusable the source stays empty.
     */
    public void bindVideoData(BaseActivity baseActivity, Video video, boolean showTop, boolean isLast, int position) {
        binding.setVideo(video);
        binding.setIconDrawable(videoDrawable);
        binding.setShowTop(showTop);
        binding.setIsLast(isLast);
        binding.setActivity(baseActivity);
        binding.setPosition(position);

        String source = "";
        String image_link = "";

        if (video != null && video.getVideo_source() != null && !video.getVideo_source().equals(""))
            source = video.getVideo_source();
        else if (video != null && video.getSource() != null && !video.getSource().equals(""))
            source = video.getSource();

        if (video != null && video.getImage_link() != null)
            image_link = video.getImage_link();

        boolean hasThumbnailToShow = !image_link.equals("") && (imageUsageLevel == 0);

        bindDataInternal(baseActivity, source, image_link, hasThumbnailToShow);
    }

}
