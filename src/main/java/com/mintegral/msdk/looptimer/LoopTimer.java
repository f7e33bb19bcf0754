/*
 * Walks two lists of ad unit ids on a repeating Handler timer and tries one id per message,
 * showing each id whose readiness check passes. Message 1 is the tick and is re-sent every
 * intervalMillis. When no pass is mid-way, the tick resets both indices and sends message 2, which
 * takes the next id from offerIds, or from unitIds once offerIds is used up. Message 2 is sent
 * again after a failed check or from a shown ad's callback, so a pass moves on only when the
 * current id is done. start loads the stored ids and helpers and queues the first tick.
 */
package com.mintegral.msdk.looptimer;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.mintegral.msdk.base.b.f;
import com.mintegral.msdk.base.b.i;
import com.mintegral.msdk.base.b.u;
import com.mintegral.msdk.base.utils.g;
import com.mintegral.msdk.reward.a.c;

import java.util.LinkedList;
import java.util.List;

public final class LoopTimer {
    /**
     * Delay between ticks, set on each start call.
     */
    private long intervalMillis;
    private f requestCache;
    private com.mintegral.msdk.videocommon.e.a campaignCache;
    private u unitSettings;
    private i dataStore;
    /**
     * Checked on every tick. Once true, the tick returns without queuing the next one, which ends
     * the loop until start clears it.
     */
    private boolean paused = false;
    private LinkedList<String> offerIds = new LinkedList<>();
    private LinkedList<String> unitIds = new LinkedList<>();
    /**
     * Index of the next id to take from offerIds. It equals the list size once the pass has used
     * every id.
     */
    private int offerIndex = 0;
    private int unitIndex = 0;
    /**
     * Each branch runs inside synchronized(LoopTimer.this), so isAdReady, called from message 2,
     * shifts the indices and lists under the same lock.
     */
    private Handler handler = new Handler() {
        @Override
        public final void handleMessage(Message msg) {
            synchronized (LoopTimer.this) {
                String currentUnitId;
                switch (msg.what) {

                    case 1:
                        if (paused) {
                            return;
                        } else {
                            // a new pass only starts once neither list is in the middle of one
                            if ((null == offerIds || offerIds.size() <= 0 || offerIndex == 0 || offerIds.size() <= offerIndex) && (null == unitIds || unitIds.size() <= 0 || unitIndex == 0 || unitIds.size() <= unitIndex)) {
                                // Example: offerIds [A,B] with offerIndex 1 means A was taken and
                                // B is pending, so this tick skips the reset and the next tick
                                // checks again. At offerIndex 2, with unitIds also finished, both
                                // indices go back to 0.
                                unitIndex = 0;
                                offerIndex = 0;
                                handler.sendMessage(handler.obtainMessage(2));
                            }

                            // Queued on every unpaused tick, whether or not a pass started.
                            sendMessageDelayed(obtainMessage(1), intervalMillis);
                            return;
                        }

                    case 2:
                        try {
                            // Offer ids are drained before any unit id. The index advances before
                            // the check, so an id that is not ready is not retried in this pass.
                            if (null != offerIds && offerIds.size() > 0 && offerIndex < offerIds.size()) {
                                currentUnitId = offerIds.get(offerIndex);
                                offerIndex = offerIndex + 1;

                                if (isAdReady(currentUnitId)) {
                                    // Offer ids are shown with false and unit ids with true.
                                    showAd(currentUnitId, false);
                                }

                            } else if (null != unitIds && unitIds.size() > 0 && unitIndex < unitIds.size()) {
                                currentUnitId = unitIds.get(unitIndex);
                                unitIndex = unitIndex + 1;

                                if (isAdReady(currentUnitId)) {
                                    showAd(currentUnitId, true);
                                }
                            }

                            // When both lists are used up nothing is sent, so the pass idles until
                            // a tick resets it.
                            return;
                        } catch (Throwable e) {
                            g.c("LoopTimer", e.getMessage(), e);
                        }
                    default:
                        break;
                }
            }

        }
    };


    private LoopTimer() {
    }

    /**
     * The instance is built when this holder is first initialized, and the private constructor
     * leaves no other way to make one.
     */
    static final class LoopTimerHolder {
        static LoopTimer instance = new LoopTimer();
    }


    /**
     * Each helper is fetched once and kept for later calls. dataStore comes first because
     * unitSettings and requestCache are built from it.
     */
    public final void start(long intervalMillis) {
        if (dataStore == null) {
            this.dataStore = i.a(com.mintegral.msdk.base.controller.a.d().h());
        }

        if (this.unitSettings == null) {
            this.unitSettings = u.a(dataStore);
        }

        // These are ids stored earlier under 287, the number addUnitId passes when saving a new
        // unit id. 94 plays the same part for offer ids below.
        List<String> unitList = this.unitSettings.a(287);

        if (unitList != null) {
            // The ids are inserted first (each only once), so addUnitId finds each one already
            // present and neither adds it again nor writes it back to unitSettings.
            for (String id : unitList) {
                if (!this.unitIds.contains(id)) {
                    this.unitIds.add(id);
                }
            }
            for (String id : unitList) {
                addUnitId(id);
            }
        }

        List<String> offerList = this.unitSettings.a(94);

        if (offerList != null) {
            for (String id : offerList) {
                if (!this.offerIds.contains(id)) {
                    this.offerIds.add(id);
                }
            }
            for (String id : offerList) {
                addOfferId(id);
            }
        }

        if (requestCache == null) {
            this.requestCache = f.a(dataStore);
        }


        if (campaignCache == null) {
            com.mintegral.msdk.videocommon.e.b.a();
            this.campaignCache = com.mintegral.msdk.videocommon.e.b.b();
        }

        // The first tick fires one full interval after start, not at once.
        this.intervalMillis = intervalMillis;
        this.paused = false;
        this.handler.sendMessageDelayed(handler.obtainMessage(1), intervalMillis);
    }

    /**
     * Duplicates are ignored. A new id is appended to the end of the pass order and passed to
     * unitSettings with 287 only when unitSettings exists, so ids added before start stay in
     * memory only.
     */
    public final void addUnitId(String unitId) {
        if (!this.unitIds.contains(unitId)) {
            this.unitIds.add(unitId);

            if (this.unitSettings != null) {
                unitSettings.a(unitId, 287);
            }
        }
    }

    public final void addOfferId(String offerId) {
        if (!this.offerIds.contains(offerId)) {
            this.offerIds.add(offerId);

            if (this.unitSettings != null) {
                unitSettings.a(offerId, 94);
            }
        }
    }

    // without a request cache, or when the check fails, the unit is treated as ready
    private boolean isAdReady(String unitId) {
        boolean ready = true;
        try {

            if (requestCache != null) {
                long timeout = 0;
                if (campaignCache != null) {
                    timeout = campaignCache.e();
                }
                // The id goes to requestCache together with the value from campaignCache, or 0
                // when there is none. Only status 1 counts as ready.
                int status = requestCache.a(unitId, timeout);
                if (status == 1) {
                    return true;
                } else if (status == -1) {
                    // Status -1 drops the id from whichever list holds it and passes it to
                    // unitSettings. If the dropped id sat before the current index, the index
                    // moves back one so the next id is not skipped. For example, offerIds [A,B,C]
                    // with offerIndex 1 after taking A becomes [B,C] with offerIndex 0, and the
                    // next message takes B.
                    if (!TextUtils.isEmpty(unitId)) {
                        if (this.offerIds != null && this.offerIds.contains(unitId)) {
                            if (this.offerIds.indexOf(unitId) < offerIndex) {
                                offerIndex = offerIndex - 1;
                            }
                            this.offerIds.remove(unitId);
                        } else if (this.unitIds != null && this.unitIds.contains(unitId)) {
                            if (this.unitIds.indexOf(unitId) < unitIndex) {
                                unitIndex = unitIndex - 1;
                            }
                            this.unitIds.remove(unitId);
                        }
                        if (this.unitSettings != null) {
                            this.unitSettings.a(unitId);
                        }
                    }
                }
                // Any status other than 1 ends here: the id is skipped and message 2 is sent at
                // once to try the next id.
                ready = false;
                this.handler.sendMessage(this.handler.obtainMessage(2));
            }
        } catch (Throwable e) {
            g.c("LoopTimer", e.getMessage(), e);
        }

        return ready;
    }

    private void showAd(String unitId, boolean isVideo) {
        try {
            Context context = com.mintegral.msdk.base.controller.a.d().h();
            // Without a context nothing is shown and no message 2 is sent.
            if (context == null) {
                return;
            }

            final c rewardAd = new c(context, unitId);

            rewardAd.a(isVideo);

            rewardAd.a(new com.mintegral.msdk.reward.a.b() {
                @Override
                public void a() {

                }

                // Either of these two callbacks sends message 2 so the pass moves to the next id,
                // then sets the listener to null.
                @Override
                public void a(String unitId) {
                    handler.sendMessage(handler.obtainMessage(2));
                    rewardAd.a((com.mintegral.msdk.reward.a.b) null);
                }

                @Override
                public void b() {
                    handler.sendMessage(handler.obtainMessage(2));
                    rewardAd.a((com.mintegral.msdk.reward.a.b) null);
                }
            });
            rewardAd.f();
        } catch (Exception e) {
            g.c("LoopTimer", e.getMessage(), e);
        }
    }
}
