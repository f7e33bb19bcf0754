/*
 * Clears listeners, backgrounds, drawable callbacks, tags and similar references from a view and,
 * for groups, from every descendant, then empties each group. Both unbindReferences overloads run
 * unbindViewReferences on the root. When the root is a ViewGroup, they then call
 * unbindViewGroupReferences, which recurses depth-first before calling removeAllViews. ImageView
 * bitmaps are recycled and WebViews destroyed, so the tree must not be shown again after a call.
 */
package co.normetec.swips.utils;

import android.app.Activity;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;

public class ViewUnbindHelper {
    /**
     * A null view does nothing; any exception escaping the walk is swallowed, and the rest of the
     * tree stays unprocessed.
     */
    public static void unbindReferences(View view) {
        if (null != view) {

            try {
                unbindViewReferences(view);

                if (view instanceof ViewGroup) {
                    unbindViewGroupReferences((ViewGroup) view);
                }
            } catch (Exception ignored) {
            }
        }
    }

    /**
     * Unbinds resources used by view and its children.
     *
     * @param activity
     *         owner of view to be unbound
     * @param viewId
     *         id of view to be unbound
     */
    public static void unbindReferences(Activity activity, int viewId) {
        // An id that is not found gives null and does nothing; the try also covers findViewById
        // itself.
        try {
            View view = activity.findViewById(viewId);
            if (null != view) {
                unbindViewReferences(view);

                if (view instanceof ViewGroup) {
                    unbindViewGroupReferences((ViewGroup) view);
                }
            }
        } catch (Exception ignored) {
        }
    }

    /**
     * Unbinds resources used by view group's children.
     *
     * @param viewGroup
     *         to be processed
     */
    public static void unbindViewGroupReferences(ViewGroup viewGroup) {
        // This loop has no try, so an exception while processing a child propagates to the caller
        // and the remaining siblings are skipped.
        int nrOfChildren = viewGroup.getChildCount();
        for (int i = 0; i < nrOfChildren; i++) {
            View view = viewGroup.getChildAt(i);

            unbindViewReferences(view);

            if (view instanceof ViewGroup) {
                unbindViewGroupReferences((ViewGroup) view);
            }
        }

        // Runs only after the recursion, so each nested group has already cleared and emptied its
        // own children.
        try {
            viewGroup.removeAllViews();
        } catch (Exception ignored) {
        }
    }

    /**
     * Unbinds resources used by view.
     *
     * @param view
     *         to be processed
     */
    private static void unbindViewReferences(View view) {
        // Each reset has its own try, so one failing setter does not skip the rest.
        try {
            view.setBackground(null);
        } catch (Exception ignored) {
        }

        try {
            view.setOnClickListener(null);
        } catch (Exception ignored) {
        }

        try {
            view.setOnCreateContextMenuListener(null);
        } catch (Exception ignored) {
        }

        try {
            view.setOnFocusChangeListener(null);
        } catch (Exception ignored) {
        }

        try {
            view.setOnKeyListener(null);
        } catch (Exception ignored) {
        }

        try {
            view.setOnLongClickListener(null);
        } catch (Exception ignored) {
        }

        try {
            view.setOnClickListener(null);
        } catch (Exception ignored) {
        }

        try {
            view.setTouchDelegate(null);
        } catch (Exception ignored) {
        }

        Drawable drawable = view.getBackground();
        if (null != drawable) {
            try {
                drawable.setCallback(null);
            } catch (Exception ignored) {
            }
        }

        // The ImageView and WebView steps have no try of their own, so an exception here ends the
        // walk at the nearest enclosing catch.
        if (view instanceof ImageView) {
            ImageView imageView = (ImageView) view;
            drawable = imageView.getDrawable();

            if (null != drawable) {
                drawable.setCallback(null);
            }

            // recycle frees the bitmap's pixels, so any other view or cache sharing this bitmap
            // can no longer draw it.
            if (drawable instanceof BitmapDrawable) {
                ((BitmapDrawable) drawable).getBitmap().recycle();
            }

            imageView.setImageDrawable(null);
        } else if (view instanceof WebView) {

            WebView webView = (WebView) view;

            webView.destroyDrawingCache();
            // After destroy the WebView must not be used again.
            webView.destroy();

        }

        try {
            view.setBackgroundDrawable(null);
        } catch (Exception ignored) {
        }

        try {
            view.setAnimation(null);
        } catch (Exception ignored) {
        }

        try {
            view.setContentDescription(null);
        } catch (Exception ignored) {
        }

        try {
            view.setTag(null);
        } catch (Exception ignored) {
        }
    }
}
