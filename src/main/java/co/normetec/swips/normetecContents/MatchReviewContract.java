/*
 * Pairs the review screen's three display states (review shown, not available, not connected) with
 * a presenter that loads the football review.
 */
package co.normetec.swips.normetecContents;

import co.normetec.swips.BasePresenter;
import co.normetec.swips.BaseView;

public interface MatchReviewContract {

    interface View extends BaseView {

        void showMatchReviewFootball();

        void showNotAvailable();

        void showNotConnected();
    }

    interface Presenter extends BasePresenter<BaseView> {

        void getMatchReviewFootball();
    }
}
