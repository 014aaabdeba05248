/*
 * Extends the read-only iterator to list iteration, making add and set throw
 * UnsupportedOperationException; subclasses implement navigation and index methods.
 */
package app.iterator;

import java.util.ListIterator;

public abstract class ReadOnlyListIterator<E> extends ReadOnlyIterator<E>
    implements ListIterator<E> {

  @Deprecated
  @Override
  public final void add(E e) {
    throw new UnsupportedOperationException();
  }

  @Deprecated
  @Override
  public final void set(E e) {
    throw new UnsupportedOperationException();
  }
}
