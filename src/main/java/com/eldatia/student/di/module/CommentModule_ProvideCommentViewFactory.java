/*
 * Wraps the module's View method as a Dagger Factory, so a component can get a
 * CommentContract.View through get(). The result is checked for null on every call.
 */
package com.eldatia.student.di.module;

import com.eldatia.student.mvp.contract.CommentContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CommentModule_ProvideCommentViewFactory implements Factory<CommentContract.View> {
  /**
   * The module whose provideCommentView() is called. The factory calls no other method on it.
   */
  private final CommentModule module;

  public CommentModule_ProvideCommentViewFactory(CommentModule module) {
    this.module = module;
  }

  @Override
  public CommentContract.View get() {
    // Nothing is cached here: each get() calls the module again. A null result throws
    // NullPointerException with this message before it can reach an injection site.
    return Preconditions.checkNotNull(module.provideCommentView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static CommentModule_ProvideCommentViewFactory create(CommentModule module) {
    return new CommentModule_ProvideCommentViewFactory(module);
  }

  /**
   * Static path with no factory object. It calls the given module instance directly and applies
   * the same null check.
   */
  public static CommentContract.View proxyProvideCommentView(CommentModule instance) {
    return Preconditions.checkNotNull(instance.provideCommentView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
