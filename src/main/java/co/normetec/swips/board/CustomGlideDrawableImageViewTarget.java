/*
 * Glide image target that handles a post image that fails to load. If the failed post is the
 * user's last uploaded image, it clears the saved record of that upload. Callers set the shared
 * preferences, post id and post type before loading. The preferences reference is dropped after
 * the first failure and on destroy.
 */
package co.normetec.swips.board;

import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.bumptech.glide.request.target.DrawableImageViewTarget;

public class CustomGlideDrawableImageViewTarget extends DrawableImageViewTarget {

    public static final int POSTTYPE_BOARD = 0;
    public static final int POSTTYPE_FEEDBACK = 1;

    int boardPostId;
    int postType;
    SharedPreferences pref;

    public CustomGlideDrawableImageViewTarget(ImageView view) {
        super(view);
    }

    public void setPref(SharedPreferences pref) {
        this.pref = pref;
    }

    public void setBoardPostId(int boardPostId) {
        this.boardPostId = boardPostId;
    }

    public void setPostType(int postType) {
        this.postType = postType;
    }

    @Override
    public void onLoadFailed(Drawable errorDrawable) {
        // Any exception from the preference work is swallowed, so the base error display below
        // still runs.
        try {
            if (pref != null) {
                // The -2 default keeps a missing key from matching, unless the post id itself is
                // -2. A match resets the stored id to -1 and empties the saved location.
                if (postType == POSTTYPE_BOARD && boardPostId == pref.getInt("lastBoardIdUserUploadedWithImg", -2)) {
                    pref.edit().putInt("lastBoardIdUserUploadedWithImg", -1).apply();
                    pref.edit().putString("savedBoardImgLocation", "").apply();
                } else if (postType == POSTTYPE_FEEDBACK && boardPostId == pref.getInt("lastFeedbackIdUserUploadedWithImg", -2)) {
                    pref.edit().putInt("lastFeedbackIdUserUploadedWithImg", -1).apply();
                    pref.edit().putString("savedFeedImgLocation", "").apply();
                }
            }
        } catch (Exception e) {
        }
        pref = null;
        super.onLoadFailed(errorDrawable);
    }

    @Override
    public void onDestroy() {
        if (pref != null)
            pref = null;
        super.onDestroy();
    }
}
