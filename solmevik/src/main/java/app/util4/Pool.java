package app.util4;

/**
 * Contract for object pools: acquire takes out an instance, release returns one.
 */
public interface Pool<T> {
    T acquire();
    
    boolean release(T instance);
}
