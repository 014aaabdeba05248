/*
 * Runs BasePool's acquire and release under one lock object, so threads never interleave the size
 * check and the slot update.
 */
package app.util4;

public class SynchronizedPool<T> extends BasePool<T> {
    public final Object lock = new Object();
    
    public SynchronizedPool(int maxPoolSize) {
        super(maxPoolSize);
    }
    
    @Override
    public T acquire() {
        synchronized (this.lock) {
            return super.acquire();
        }
    }
    
    @Override
    public boolean release(T instance) {
        synchronized (this.lock) {
            return super.release(instance);
        }
    }
}
