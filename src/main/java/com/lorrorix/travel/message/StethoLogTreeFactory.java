/*
 * Dagger factory for StethoLogTree. Each get() builds a new tree with a LogTarget from
 * sinkProvider, then applies treeLazy's member injection to it. create is the only way to obtain a
 * factory and returns a new one per call.
 */
package com.lorrorix.travel.message;

public final class StethoLogTreeFactory implements dagger.internal.Factory {

  @Override
  public Object get() {
    return createTree();
  }

  private StethoLogTreeFactory(dagger.MembersInjector<StethoLogTree> treeLazy, javax.inject.Provider<LogTarget> sinkProvider) {
    // These asserts run only when assertions are enabled.
    assert treeLazy != null;
    this.treeLazy = treeLazy;
    assert sinkProvider != null;
    this.sinkProvider = sinkProvider;
  }

  private final dagger.MembersInjector<StethoLogTree> treeLazy;
  private final javax.inject.Provider<LogTarget> sinkProvider;

  private StethoLogTree createTree() {
    return dagger.internal.MembersInjectors.injectMembers(treeLazy, new StethoLogTree(sinkProvider.get()));
  }

  public static dagger.internal.Factory<StethoLogTree> create(dagger.MembersInjector<StethoLogTree> treeLazy,
      javax.inject.Provider<LogTarget> sinkProvider) {
    return new StethoLogTreeFactory(treeLazy, sinkProvider);
  }
}
