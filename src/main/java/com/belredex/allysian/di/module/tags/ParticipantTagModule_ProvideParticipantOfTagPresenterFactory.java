/*
 * Wraps ParticipantTagModule so its presenter can be requested on demand. Each get() resolves a
 * chat manager from the held provider, hands it to the module method and returns the result. The
 * static proxy does the same with a chat manager the caller already has. Since the module builds a
 * fresh presenter per call, repeated get() calls give distinct instances.
 */
package com.belredex.allysian.di.module.tags;

import com.belredex.allysian.chat.IChatManager;
import com.belredex.allysian.ui.chat.compose.list_participant.ListParticipantOfTagPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ParticipantTagModule_ProvideParticipantOfTagPresenterFactory implements Factory<ListParticipantOfTagPresenter> {
  private final ParticipantTagModule module;
  private final Provider<IChatManager> mChatManagerProvider;

  public ParticipantTagModule_ProvideParticipantOfTagPresenterFactory(ParticipantTagModule module, Provider<IChatManager> mChatManagerProvider) {
    this.module = module;
    this.mChatManagerProvider = mChatManagerProvider;
  }

  @Override
  public ListParticipantOfTagPresenter get() {
    ListParticipantOfTagPresenter result = module.provideParticipantOfTagPresenter(mChatManagerProvider.get());
    // A null from the module throws NullPointerException with this message rather than reaching
    // the caller.
    return Preconditions.checkNotNull(result, "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ParticipantTagModule_ProvideParticipantOfTagPresenterFactory create(ParticipantTagModule module, Provider<IChatManager> mChatManagerProvider) {
    return new ParticipantTagModule_ProvideParticipantOfTagPresenterFactory(module, mChatManagerProvider);
  }
  
  public static ListParticipantOfTagPresenter proxyProvideParticipantOfTagPresenter(ParticipantTagModule instance, IChatManager mChatManager) {
    return Preconditions.checkNotNull(instance.provideParticipantOfTagPresenter(mChatManager), "Cannot return null from a non-@Nullable @Provides method");
  }
}
