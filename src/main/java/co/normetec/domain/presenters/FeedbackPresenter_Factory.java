/*
 * Builds FeedbackPresenter instances for Dagger. Each get call pulls a PostFeedbackUseCase from
 * the stored provider and passes it to the presenter's injected constructor. create is a static
 * shortcut for the constructor.
 */
package co.normetec.domain.presenters;

import co.normetec.domain.interactors.PostFeedbackUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FeedbackPresenter_Factory implements Factory<FeedbackPresenter> {
    private final Provider<PostFeedbackUseCase> postFeedbackUseCaseProvider;

    public FeedbackPresenter_Factory(Provider<PostFeedbackUseCase> postFeedbackUseCaseProvider) {
        this.postFeedbackUseCaseProvider = postFeedbackUseCaseProvider;
    }

    public FeedbackPresenter get() {
        return new FeedbackPresenter(this.postFeedbackUseCaseProvider.get());
    }

    public static FeedbackPresenter_Factory create(Provider<PostFeedbackUseCase> postFeedbackUseCaseProvider) {
        return new FeedbackPresenter_Factory(postFeedbackUseCaseProvider);
    }
}
