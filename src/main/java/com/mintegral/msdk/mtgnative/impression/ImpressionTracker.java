/*
 * Finds which of a list of views is on screen and reports them to a listener. A check is queued on
 * the handler 100 ms after construction and after each pre-draw of the view tree that
 * startTracking hooks. The scheduled flag merges calls that arrive while a check is pending. Each
 * check splits the views by whether more than 40% of their area is visible and hands the visible
 * ones to the listener. The first check that finds any calls stopTracking, which unhooks the tree
 * and drops the listener and the views.
 */
package com.mintegral.msdk.mtgnative.impression;

import android.graphics.Rect;
import android.os.Handler;
import android.view.View;
import android.view.ViewTreeObserver;

import com.mintegral.msdk.base.utils.g;
import com.mintegral.msdk.mtgnative.impression.e;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public final class ImpressionTracker {
    private ImpressionListener listener;
    private Handler handler;
    /**
     * True while a check is queued. scheduleCheck does nothing then, and the queued runnable
     * clears the flag first.
     */
    private boolean scheduled;
    private List<View> views;
    /**
     * Held weakly so the tracker does not keep the view tree's observer reachable.
     */
    private WeakReference<ViewTreeObserver> observerRef;
    private ViewTreeObserver.OnPreDrawListener preDrawListener = null;

    public ImpressionTracker(List<View> view, ImpressionListener listener, Handler handler) {

        this.listener = listener;
        this.handler = handler;
        this.views = view;
        try {
            // Queues a first check right away, so views already on screen are reported even if
            // startTracking is never called.
            this.scheduleCheck();
        } catch (Throwable e2) {
            g.c("ImpressionTracker", e2.getMessage(), e2);
        }
        try {
            this.preDrawListener = new ViewTreeObserver.OnPreDrawListener() {
                public final boolean onPreDraw() {
                    ImpressionTracker.this.scheduleCheck();
                    // Returning true lets the draw go ahead.
                    return true;
                }
            };
        } catch (Throwable e) {
            g.c("ImpressionTracker", e.getMessage(), e);
        }

    }


    private void scheduleCheck() {
        if (!this.scheduled) {
            if (this.handler != null) {
                // A check runs only with a non-null handler, but scheduled is set either way.
                this.handler.postDelayed(new Runnable() {
                    public final void run() {
                        try {
                            ImpressionTracker.this.scheduled = false;
                            List accessibleViews = ImpressionTracker.this.views;
                            if (accessibleViews == null || accessibleViews.size() <= 0) {
                                return;
                            }
                            ArrayList list_ImpressionViews = new ArrayList();
                            ArrayList list_NotImpressionViews = new ArrayList();
                            for (int i = 0; i < accessibleViews.size(); i++) {
                                boolean hasImpression = false;
                                View view = (View) accessibleViews.get(i);
                                if (view != null && view.getVisibility() == View.VISIBLE) {
                                    Rect rect = new Rect();
                                    if (view.getGlobalVisibleRect(rect)) {
                                        // Example: a 200x100 view has area 20000, so the threshold
                                        // is 8000. 200x50 on screen gives 10000, which counts,
                                        // while 200x40 gives 8000, which does not. A view with
                                        // zero area never counts.
                                        long visibleViewArea = (long) (rect.height() * rect.width());
                                        long totalViewArea = (long) (view.getHeight() * view.getWidth());
                                        if (totalViewArea > 0L) {
                                            // counts as seen once more than 40% of the view is on screen
                                            hasImpression = visibleViewArea > (double) totalViewArea * 0.4D;
                                        }
                                    }
                                }

                                if (hasImpression) {
                                    list_ImpressionViews.add(view);
                                } else {
                                    list_NotImpressionViews.add(view);
                                }
                            }

                            // The listener is called after every check, with an empty list when no
                            // view passed.
                            if (ImpressionTracker.this.listener != null) {
                                ImpressionTracker.this.listener.onImpression(list_ImpressionViews);
                            }
                            if (list_ImpressionViews.size() > 0) {
                                ImpressionTracker.this.stopTracking();
                            }
                            // Both lists are cleared right after the callback, so a listener that
                            // keeps the list must copy it first.
                            list_ImpressionViews.clear();
                            list_NotImpressionViews.clear();
                        } catch (Exception ignored) {
                        }
                    }
                }, 100L);
            }

            this.scheduled = true;
        }
    }

    /**
     * Hooks the pre-draw listener onto the tree of the view that e.a returns for the given view.
     * When view is null, it uses the first tracked view that yields one.
     */
    public final void startTracking(View view) {
        View topView = null;
        if (view != null) {
            topView = e.a(view.getContext(), view);
        } else if (this.views != null && this.views.size() > 0) {
            for (int i = 0; i < this.views.size(); i++) {
                View tempView = this.views.get(i);
                if (tempView != null) {
                    topView = e.a(tempView.getContext(), tempView);
                    if (topView != null) {
                        break;
                    }
                }
            }
        }

        if (topView != null) {
            ViewTreeObserver viewTreeObserver = topView.getViewTreeObserver();
            if (viewTreeObserver == null || viewTreeObserver.isAlive()) {
                this.observerRef = new WeakReference<>(viewTreeObserver);
                if (this.preDrawListener != null) {
                    viewTreeObserver.addOnPreDrawListener(this.preDrawListener);
                }
            }
        }
    }

    /**
     * Also runs after the first check that finds a visible view. The listener is nulled here and
     * never set again, so no further reports follow.
     */
    public final void stopTracking() {
        try {
            this.scheduled = false;
            if (this.observerRef != null && this.observerRef.get() != null) {
                ViewTreeObserver viewTreeObserver = this.observerRef.get();
                // removeOnPreDrawListener throws on an observer that is no longer alive, so the
                // removal is skipped in that case.
                if (viewTreeObserver != null && viewTreeObserver.isAlive()) {
                    viewTreeObserver.removeOnPreDrawListener(this.preDrawListener);
                }

                this.observerRef.clear();
            }

            this.listener = null;
            // With preDrawListener null, a later startTracking adds nothing.
            this.preDrawListener = null;
            if (this.views != null) {
                // This clears the list the caller passed to the constructor, because it is kept
                // without copying.
                this.views.clear();
            }

            this.views = null;
        } catch (Throwable ignored) {
        }

    }

    /**
     * Receives the views that passed the 40% test in one check.
     */
    public interface ImpressionListener {
        void onImpression(ArrayList<View> view);
    }
}
