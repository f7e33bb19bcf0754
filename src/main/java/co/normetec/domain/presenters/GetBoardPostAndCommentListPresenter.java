package co.normetec.domain.presenters;

import co.normetec.domain.entities.timeVariant.matchCommon.BoardPostListAndCommentsListReceived;
import co.normetec.domain.interactors.GetBoardPostsAndCommentsListUseCase;
import co.normetec.domain.views.ShowInfoViewForFragmentAndCallTypeData;

import io.reactivex.disposables.Disposable;

import javax.inject.Inject;

/**
 * Runs three kinds of request over one use case: posts only, a post with its first comments, and
 * comments only. Each one stamps its own status on the result.
 */
public class GetBoardPostAndCommentListPresenter
        implements Presenter<ShowInfoViewForFragmentAndCallTypeData<BoardPostListAndCommentsListReceived>> {
    private final GetBoardPostsAndCommentsListUseCase getBoardPostsAndCommentsListUseCase;
    private ShowInfoViewForFragmentAndCallTypeData<BoardPostListAndCommentsListReceived> recentMatchListView;

    @Inject
    public GetBoardPostAndCommentListPresenter(
            GetBoardPostsAndCommentsListUseCase getBoardPostsAndCommentsListUseCase) {
        this.getBoardPostsAndCommentsListUseCase = getBoardPostsAndCommentsListUseCase;
    }

    /**
     * fragmentIndex and status come back on both results and errors so the view can route them.
     * boardRealmPath must not be null, because it is trimmed.
     */
    public Disposable getBoardPostsOnly(String boardId, int postPageIndex,
                                        String boardTableName, int requestSize, String boardRealmPath,
                                        String boardRealmPassword, String userId, String userChoiceTableName,
                                        int commentRequestSize, int fragmentIndex, int status, String commentRealmPath, Object isMainFragment) {

        // The fourth argument is 0 here, and 1 and 2 in the other two methods, which keeps the
        // three requests apart.
        this.getBoardPostsAndCommentsListUseCase.getBoardPostAndCommentsList(
                boardId, postPageIndex, boardTableName, 0, requestSize,
                boardRealmPath.trim(), 0, boardRealmPassword,
                userId, userChoiceTableName, commentRequestSize, commentRealmPath, isMainFragment);

        return this.getBoardPostsAndCommentsListUseCase.execute(
                boardPostsAndCommentsListReceived -> {
                    // The index and status are stamped before onInfoReceived, so the view already
                    // sees them.
                    boardPostsAndCommentsListReceived.setCurrentFragmentIndex(
                            fragmentIndex);
                    boardPostsAndCommentsListReceived.setStatus(status);
                    recentMatchListView.onInfoReceived(
                            boardPostsAndCommentsListReceived);
                },
                exception -> {
                    recentMatchListView.onErrorWhileReceivingInfo(exception, fragmentIndex, status);
                }, () -> {
                    recentMatchListView.onInfoReceptionComplete();
                }
        );
    }

    public Disposable getBoardPostAndItsFirst20Comments(
            String boardId, int postPageIndex, String boardTableName, int requestSize,
            String boardRealmPath, int commentRequestSize, String commentRealmPath,
            String authToken, String instanceId, String commentTableName) {

        this.getBoardPostsAndCommentsListUseCase.getBoardPostAndCommentsList(
                boardId, postPageIndex, boardTableName, 1, requestSize, boardRealmPath,
                commentRequestSize, null, authToken,
                instanceId, 1, commentTableName, null);

        return this.getBoardPostsAndCommentsListUseCase.execute(
                boardPostsAndCommentsListReceived -> {
                    // Status -2 marks results from this method. Errors carry 0 for both index and
                    // status.
                    boardPostsAndCommentsListReceived.setStatus(-2);
                    recentMatchListView.onInfoReceived(
                            boardPostsAndCommentsListReceived);
                },
                exception -> {
                    recentMatchListView.onErrorWhileReceivingInfo(exception, 0, 0);
                }, () -> {
                    recentMatchListView.onInfoReceptionComplete();
                }
        );
    }

    public Disposable getBoardPostCommentsOnly(
            String postId, int commentPageIndex, String boardTableName, int requestSize,
            String boardRealmPath, int commentRequestSize, String commentRealmPath, String userId,
            String userChoiceTableName, int fragmentIndex, String commentTableName) {

        this.getBoardPostsAndCommentsListUseCase.getBoardPostAndCommentsList(postId, commentPageIndex,
                boardTableName, 2, requestSize, boardRealmPath, commentRequestSize, commentRealmPath,
                userId, userChoiceTableName, fragmentIndex, commentTableName, null);

        return this.getBoardPostsAndCommentsListUseCase.execute(
                boardPostsAndCommentsListReceived -> {
                    // Status -1 marks comment-only results, distinct from the -2 used by the
                    // post-with-comments call.
                    boardPostsAndCommentsListReceived.setStatus(-1);
                    recentMatchListView.onInfoReceived(
                            boardPostsAndCommentsListReceived);
                }, exception -> {
                    recentMatchListView.onErrorWhileReceivingInfo(exception, 0, 0);
                }, () -> {
                    recentMatchListView.onInfoReceptionComplete();
                }
        );
    }


    @Override
    public void attachView(
            ShowInfoViewForFragmentAndCallTypeData<BoardPostListAndCommentsListReceived> view) {
        this.recentMatchListView = view;
    }

    @Override
    public void destroy() {
        this.getBoardPostsAndCommentsListUseCase.unsubscribe();
    }
}
