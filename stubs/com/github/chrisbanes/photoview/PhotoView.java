// Stand-in for the PhotoView library's view (not served by any registry here): an image view that reports single taps on or outside the photo.
package com.github.chrisbanes.photoview;

import android.content.Context;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageView;

public class PhotoView extends AppCompatImageView {

    /** Told where on the photo the tap was, as fractions (0 to 1) of its width and height. */
    public interface OnPhotoTapListener {
        void onPhotoTap(ImageView view, float x, float y);
    }

    /** Told of a tap on the view that missed the photo. */
    public interface OnOutsidePhotoTapListener {
        void onOutsidePhotoTap(ImageView view);
    }

    private final GestureDetector gestureDetector;
    private OnPhotoTapListener onPhotoTapListener;
    private OnOutsidePhotoTapListener onOutsidePhotoTapListener;

    public PhotoView(Context context) {
        this(context, null);
    }

    public PhotoView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PhotoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                return true;
            }

            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                onTap(e.getX(), e.getY());
                return true;
            }
        });
    }

    public void setOnPhotoTapListener(OnPhotoTapListener listener) {
        onPhotoTapListener = listener;
    }

    public void setOnOutsidePhotoTapListener(OnOutsidePhotoTapListener listener) {
        onOutsidePhotoTapListener = listener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return gestureDetector.onTouchEvent(event) || super.onTouchEvent(event);
    }

    private void onTap(float x, float y) {
        RectF photo = displayedPhoto();
        if (photo != null && photo.contains(x, y)) {
            if (onPhotoTapListener != null) {
                onPhotoTapListener.onPhotoTap(this, (x - photo.left) / photo.width(), (y - photo.top) / photo.height());
            }
        } else if (onOutsidePhotoTapListener != null) {
            onOutsidePhotoTapListener.onOutsidePhotoTap(this);
        }
    }

    /** Where the drawable is shown, in view coordinates, or null when there is nothing to show. */
    private RectF displayedPhoto() {
        Drawable drawable = getDrawable();
        if (drawable == null) {
            return null;
        }
        if (drawable.getIntrinsicWidth() <= 0 || drawable.getIntrinsicHeight() <= 0) {
            // a drawable without a size of its own fills the view inside its padding
            return new RectF(getPaddingLeft(), getPaddingTop(),
                    getWidth() - getPaddingRight(), getHeight() - getPaddingBottom());
        }
        RectF photo = new RectF(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        getImageMatrix().mapRect(photo);
        photo.offset(getPaddingLeft(), getPaddingTop());
        return photo;
    }
}
