package app.iterator;

public final class IteratorChecks {

  /** Checks a precondition for {@code Iterator.remove()} operations. */
  public static void checkCanRemove(boolean canRemove) {
      u4.b_2.a(canRemove, "no calls to next() since the last call to remove()");
  }
}
