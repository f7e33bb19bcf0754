/*
 * Loads board posts and comments through one shared GetBoardPostsAndCommentsListUseCase and
 * reports to an attached ShowInfoViewForFragmentAndCallTypeData. Three entry points choose the
 * request kind by passing a different list-type constant (posts, a post with comments, or comments
 * only) and then subscribe. Results carry a status and errors carry a fragment index and status,
 * which lets one view tell the calls apart. attachView must precede any fetch. destroy
 * unsubscribes the shared use case.
 */
package co.normetec.domain.presenters;

import co.normetec.domain.entities.timeVariant.matchCommon.BoardPostListAndCommentsListReceived;
import co.normetec.domain.interactors.GetBoardPostsAndCommentsListUseCase;
import co.normetec.domain.views.ShowInfoViewForFragmentAndCallTypeData;

import io.reactivex.disposables.Disposable;

import javax.inject.Inject;

import static co.normetec.domain.utils.DomainConstants.POSTBOARDANDCOMMENTLIST_TYPE_BOARDANDFIRST20COMMENTS;
import static co.normetec.domain.utils.DomainConstants.POSTBOARDANDCOMMENTLIST_TYPE_BOARDLIST;
import static co.normetec.domain.utils.DomainConstants.POSTBOARDANDCOMMENTLIST_TYPE_COMMENTLISTONLY;

public class GetBoardPostAndCommentListPresenter
        implements Presenter<ShowInfoViewForFragmentAndCallTypeData<BoardPostListAndCommentsListReceived>> {
    private final GetBoardPostsAndCommentsListUseCase getBoardPostsAndCommentsListUseCase;
    private ShowInfoViewForFragmentAndCallTypeData<BoardPostListAndCommentsListReceived> boardPostsAndCommentsView;

    @Inject
    public GetBoardPostAndCommentListPresenter(
            GetBoardPostsAndCommentsListUseCase getBoardPostsAndCommentsListUseCase) {
        this.getBoardPostsAndCommentsListUseCase = getBoardPostsAndCommentsListUseCase;
    }

    /**
     * fragmentIndex and status come back on both results and errors so the view can route them.
     * infoId must not be null, because it is trimmed.
     */
    public Disposable getBoardPostsOnly(String userAgent, int userId,
                                        String language, int infoType, String infoId,
                                        String time, String platform, String platformUserId,
                                        int isAscending, int fragmentIndex, int status, String version, Object reqBodyFanzonePoll) {

        // The posts-only request sends 0 in the post id slot and passes the caller's time,
        // ascending flag, version and poll request body through.
        this.getBoardPostsAndCommentsListUseCase.getBoardPostAndCommentsList(
                userAgent, userId, language, POSTBOARDANDCOMMENTLIST_TYPE_BOARDLIST, infoType,
                infoId.trim(), 0, time,
                platform, platformUserId, isAscending, version, reqBodyFanzonePoll);

        return this.getBoardPostsAndCommentsListUseCase.execute(
                boardPostsAndCommentsListReceived -> {
                    // The caller's fragmentIndex and status are written onto the result before it
                    // reaches the view. For example, fragmentIndex 2 and status 1 arrive as fields
                    // of the received object, so a view serving several fragments can place it.
                    boardPostsAndCommentsListReceived.setCurrentFragmentIndex(
                            fragmentIndex);
                    boardPostsAndCommentsListReceived.setStatus(status);
                    boardPostsAndCommentsView.onInfoReceived(
                            boardPostsAndCommentsListReceived);
                },
                exception -> {
                    boardPostsAndCommentsView.onErrorWhileReceivingInfo(exception, fragmentIndex, status);
                }, () -> {
                    boardPostsAndCommentsView.onInfoReceptionComplete();
                }
        );
    }

    public Disposable getBoardPostAndItsFirst20Comments(
            String userAgent, int userId, String language, int infoType,
            String infoId, int post_id, String time,
            String platform, String platformUserId, String version) {

        // This request fixes the ascending flag to 1 and sends null for the time and request body
        // slots. post_id selects the post whose comments come back with it.
        this.getBoardPostsAndCommentsListUseCase.getBoardPostAndCommentsList(
                userAgent, userId, language, POSTBOARDANDCOMMENTLIST_TYPE_BOARDANDFIRST20COMMENTS, infoType, infoId,
                post_id, null, platform,
                platformUserId, 1, version, null);

        return this.getBoardPostsAndCommentsListUseCase.execute(
                boardPostsAndCommentsListReceived -> {
                    // Results of this call are stamped with status -2 and those of
                    // getBoardPostCommentsOnly with -1, so the single onInfoReceived can tell them
                    // apart. Errors from both calls report fragment 0 and status 0.
                    boardPostsAndCommentsListReceived.setStatus(-2);
                    boardPostsAndCommentsView.onInfoReceived(
                            boardPostsAndCommentsListReceived);
                },
                exception -> {
                    boardPostsAndCommentsView.onErrorWhileReceivingInfo(exception, 0, 0);
                }, () -> {
                    boardPostsAndCommentsView.onInfoReceptionComplete();
                }
        );
    }

    public Disposable getBoardPostCommentsOnly(
            String userAgent, int userId, String language, int infoType,
            String infoId, int post_id, String time, String platform,
            String platformUserId, int isAscending, String version) {

        // The comments-only request lets the caller choose the order through isAscending and sends
        // no request body.
        this.getBoardPostsAndCommentsListUseCase.getBoardPostAndCommentsList(userAgent, userId,
                language, POSTBOARDANDCOMMENTLIST_TYPE_COMMENTLISTONLY, infoType, infoId, post_id, time,
                platform, platformUserId, isAscending, version, null);

        return this.getBoardPostsAndCommentsListUseCase.execute(
                boardPostsAndCommentsListReceived -> {
                    boardPostsAndCommentsListReceived.setStatus(-1);
                    boardPostsAndCommentsView.onInfoReceived(
                            boardPostsAndCommentsListReceived);
                }, exception -> {
                    boardPostsAndCommentsView.onErrorWhileReceivingInfo(exception, 0, 0);
                }, () -> {
                    boardPostsAndCommentsView.onInfoReceptionComplete();
                }
        );
    }


    @Override
    public void attachView(
            ShowInfoViewForFragmentAndCallTypeData<BoardPostListAndCommentsListReceived> view) {
        this.boardPostsAndCommentsView = view;
    }

    @Override
    public void destroy() {
        this.getBoardPostsAndCommentsListUseCase.unsubscribe();
    }
}
