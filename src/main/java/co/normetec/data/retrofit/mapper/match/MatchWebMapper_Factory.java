/*
 * Supplies MatchWebMapper instances through the Dagger Factory interface. create() returns one
 * shared factory, while get() and newMatchWebMapper() each build a new mapper.
 */
package co.normetec.data.retrofit.mapper.match;

import dagger.internal.Factory;

public final class MatchWebMapper_Factory implements Factory<MatchWebMapper> {
  private static final MatchWebMapper_Factory INSTANCE = new MatchWebMapper_Factory();

  @Override
  public MatchWebMapper get() {  
    return new MatchWebMapper();
  }

  public static MatchWebMapper_Factory create() {  
    return INSTANCE;
  }

  public static MatchWebMapper newMatchWebMapper() {  
    return new MatchWebMapper();
  }
}
