/*
 * Supplies MatchInfoWebMapper instances through the Dagger Factory interface. create() returns one
 * shared factory, while get() and newMatchInfoWebMapper() each construct a new mapper.
 */
package co.normetec.data.retrofit.mapper.match;

import dagger.internal.Factory;

public final class MatchInfoWebMapper_Factory implements Factory<MatchInfoWebMapper> {
  private static final MatchInfoWebMapper_Factory INSTANCE = new MatchInfoWebMapper_Factory();

  @Override
  public MatchInfoWebMapper get() {  
    return new MatchInfoWebMapper();
  }

  public static MatchInfoWebMapper_Factory create() {  
    return INSTANCE;
  }

  public static MatchInfoWebMapper newMatchInfoWebMapper() {  
    return new MatchInfoWebMapper();
  }
}
