/*
 * Supplies MatchInfoAllAndMatchWebMapper instances through the Dagger Factory interface and
 * resolves the mapper's two dependencies from the providers given at creation. Unlike the
 * factories for mappers without dependencies, create() builds a new factory on each call.
 */
package co.normetec.data.retrofit.mapper.match;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MatchInfoAllAndMatchWebMapper_Factory implements Factory<MatchInfoAllAndMatchWebMapper> {
  private final Provider<MatchWebMapper> matchWebMapperProvider;

  private final Provider<MatchInfoWebMapper> matchInfoWebMapperProvider;

  public MatchInfoAllAndMatchWebMapper_Factory(Provider<MatchWebMapper> matchWebMapperProvider,
      Provider<MatchInfoWebMapper> matchInfoWebMapperProvider) {  
    this.matchWebMapperProvider = matchWebMapperProvider;
    this.matchInfoWebMapperProvider = matchInfoWebMapperProvider;
  }

  @Override
  public MatchInfoAllAndMatchWebMapper get() {  
    // Each call asks both providers for a mapper and builds a new MatchInfoAllAndMatchWebMapper,
    // so whether those dependencies are shared depends on the providers passed in.
    return new MatchInfoAllAndMatchWebMapper(matchWebMapperProvider.get(), matchInfoWebMapperProvider.get());
  }

  public static MatchInfoAllAndMatchWebMapper_Factory create(
      Provider<MatchWebMapper> matchWebMapperProvider,
      Provider<MatchInfoWebMapper> matchInfoWebMapperProvider) {  
    return new MatchInfoAllAndMatchWebMapper_Factory(matchWebMapperProvider, matchInfoWebMapperProvider);
  }

  /**
   * Skips the providers, for callers that already hold both mappers.
   */
  public static MatchInfoAllAndMatchWebMapper newMatchInfoAllAndMatchWebMapper(MatchWebMapper matchWebMapper, MatchInfoWebMapper matchInfoWebMapper) {  
    return new MatchInfoAllAndMatchWebMapper(matchWebMapper, matchInfoWebMapper);
  }
}
