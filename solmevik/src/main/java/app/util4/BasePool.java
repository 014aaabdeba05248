/*
 * Fixed-capacity stack of reusable objects. acquire pops the most recently released instance and
 * release pushes one, while size counts the filled slots from 0 up to pool.length. This class
 * itself has no locking.
 */
package app.util4;

public class BasePool<T> implements Pool<T> {
    public final Object[] pool;
    public int size;
    
    public BasePool(int maxPoolSize) {
        if (maxPoolSize <= 0) {
            throw new IllegalArgumentException("The max pool size must be > 0");
        }
        this.pool = new Object[maxPoolSize];
    }
    
    @SuppressWarnings("unchecked")
    @Override
    public T acquire() {
        // An empty pool returns null, leaving the caller to create a new instance.
        if (this.size > 0) {
            final int lastPooledIndex = this.size - 1;
            T instance = (T) this.pool[lastPooledIndex];
            // The slot is cleared so the pool keeps no reference to an object it has handed out.
            this.pool[lastPooledIndex] = null;
            this.size--;
            return instance;
        }
        return null;
    }
    
    @Override
    public boolean release(T instance) {
        // Identity scan over the filled slots; releasing the same instance twice without an
        // acquire in between throws.
        if (this.isInPool(instance)) {
            throw new IllegalStateException("Already in the pool!");
        }
        // When the pool is full it returns false and does not keep the instance.
        if (this.size < this.pool.length) {
            this.pool[this.size] = instance;
            this.size++;
            return true;
        }
        return false;
    }
    
    public final boolean isInPool(T instance) {
        for (int i = 0; i < this.size; i++) {
            if (this.pool[i] == instance) {
                return true;
            }
        }
        return false;
    }
}
