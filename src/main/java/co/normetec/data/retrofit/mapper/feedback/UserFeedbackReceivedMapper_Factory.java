/*
 * Supplies UserFeedbackReceivedMapper instances through the Dagger Factory interface. create()
 * hands back one shared factory, while get() and newUserFeedbackReceivedMapper() each build a new
 * mapper.
 */
package co.normetec.data.retrofit.mapper.feedback;

import dagger.internal.Factory;

public final class UserFeedbackReceivedMapper_Factory implements Factory<UserFeedbackReceivedMapper> {
  private static final UserFeedbackReceivedMapper_Factory INSTANCE = new UserFeedbackReceivedMapper_Factory();

  @Override
  public UserFeedbackReceivedMapper get() {
    return new UserFeedbackReceivedMapper();
  }

  public static UserFeedbackReceivedMapper_Factory create() {
    return INSTANCE;
  }

  public static UserFeedbackReceivedMapper newUserFeedbackReceivedMapper() {
    return new UserFeedbackReceivedMapper();
  }
}
