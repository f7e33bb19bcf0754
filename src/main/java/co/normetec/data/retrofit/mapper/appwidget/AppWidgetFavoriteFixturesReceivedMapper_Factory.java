/*
 * Dagger factory for AppWidgetFavoriteFixturesReceivedMapper: create returns one shared, stateless
 * INSTANCE, while get and the static builder each construct a new mapper, which needs no
 * dependencies.
 */
package co.normetec.data.retrofit.mapper.appwidget;

import dagger.internal.Factory;

public final class AppWidgetFavoriteFixturesReceivedMapper_Factory
    implements Factory<AppWidgetFavoriteFixturesReceivedMapper> {
  private static final AppWidgetFavoriteFixturesReceivedMapper_Factory INSTANCE =
      new AppWidgetFavoriteFixturesReceivedMapper_Factory();

  @Override
  public AppWidgetFavoriteFixturesReceivedMapper get() {
    return new AppWidgetFavoriteFixturesReceivedMapper();
  }

  public static AppWidgetFavoriteFixturesReceivedMapper_Factory create() {
    return INSTANCE;
  }

  public static AppWidgetFavoriteFixturesReceivedMapper
      newAppWidgetFavoriteFixturesReceivedMapper() {
    return new AppWidgetFavoriteFixturesReceivedMapper();
  }
}
