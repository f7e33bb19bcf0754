/*
 * Dagger Factory for GetBoardPostAndCommentListPresenter. The constructor keeps a provider of
 * GetBoardPostsAndCommentsListUseCase. Each get asks it for a use case and wraps that use case in
 * a new presenter, so every presenter receives whatever instance the provider hands out. create
 * offers the same construction as a static method.
 */
package co.normetec.domain.presenters;

import co.normetec.domain.interactors.GetBoardPostsAndCommentsListUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetBoardPostAndCommentListPresenter_Factory
        implements Factory<GetBoardPostAndCommentListPresenter> {
    private final Provider<GetBoardPostsAndCommentsListUseCase>
            getBoardPostsAndCommentsListUseCaseProvider;

    public GetBoardPostAndCommentListPresenter_Factory(
            Provider<GetBoardPostsAndCommentsListUseCase> getBoardPostsAndCommentsListUseCaseProvider) {
        this.getBoardPostsAndCommentsListUseCaseProvider = getBoardPostsAndCommentsListUseCaseProvider;
    }

    @Override
    public GetBoardPostAndCommentListPresenter get() {
        return new GetBoardPostAndCommentListPresenter(
                this.getBoardPostsAndCommentsListUseCaseProvider.get());
    }

    public static GetBoardPostAndCommentListPresenter_Factory create(
            Provider<GetBoardPostsAndCommentsListUseCase> getBoardPostsAndCommentsListUseCaseProvider) {
        return new GetBoardPostAndCommentListPresenter_Factory(
                getBoardPostsAndCommentsListUseCaseProvider);
    }
}
