package app.iterator;

public final class IteratorChecks {

  /** Checks a precondition for {@code Iterator.remove()} operations. */
  public static void checkCanRemove(boolean canRemove) {
      com.google.common.base.Preconditions.checkState(canRemove, "no calls to next() since the last call to remove()");
  }
}
