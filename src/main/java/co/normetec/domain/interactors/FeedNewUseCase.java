/*
 * Abstract base for use cases backed by FeedNewRepository. It keeps that repository in a protected
 * field for subclasses and passes both schedulers on to UseCase.
 */
package co.normetec.domain.interactors;

import co.normetec.domain.repositories.FeedNewRepository;
import co.normetec.domain.schedulers.ObserveOn;
import co.normetec.domain.schedulers.SubscribeOn;

public abstract class FeedNewUseCase<T> extends UseCase<T> {

    protected FeedNewRepository feedNewRepository;

    protected FeedNewUseCase(FeedNewRepository feedNewRepository, SubscribeOn subscribeOn, ObserveOn observeOn) {
        super(subscribeOn, observeOn);
        this.feedNewRepository = feedNewRepository;
    }



}
