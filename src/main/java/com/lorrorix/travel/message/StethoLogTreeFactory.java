package com.lorrorix.travel.message;

public final class StethoLogTreeFactory implements a.a.b_2 {

  @Override
  public Object a() {
    return createTree();
  }

  /**
   * Null checks only run when assertions are enabled.
   */
  private StethoLogTreeFactory(a.a_2<StethoLogTree> treeLazy, javax.a.a_2<LogTarget> sinkProvider) {
    assert treeLazy != null;
    this.treeLazy = treeLazy;
    assert sinkProvider != null;
    this.sinkProvider = sinkProvider;
  }

  private final a.a_2<StethoLogTree> treeLazy;
  private final javax.a.a_2<LogTarget> sinkProvider;

  private StethoLogTree createTree() {
    // Each call takes a fresh sink from sinkProvider for a new tree.
    return a.a.c_2.a(treeLazy, new StethoLogTree(sinkProvider.a()));
  }

  /**
   * Returns a new factory for each pair of arguments.
   */
  public static a.a.b_2<StethoLogTree> create(a.a_2<StethoLogTree> treeLazy,
      javax.a.a_2<LogTarget> sinkProvider) {
    return new StethoLogTreeFactory(treeLazy, sinkProvider);
  }
}
