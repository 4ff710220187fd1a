package com.googlecode.ralnotor;

/**
 * Computes its value once, on the first call to value(), and hands back the same value afterwards.
 */
public abstract class Lazy<T> {
    private volatile boolean realised;
    private T value;

    protected abstract T get() throws Exception;

    public T value() {
        if (!realised) {
            synchronized (this) {
                if (!realised) {
                    try {
                        value = get();
                    } catch (RuntimeException e) {
                        throw e;
                    } catch (Exception e) {
                        throw new RuntimeException(e);
                    }
                    realised = true;
                }
            }
        }
        return value;
    }
}
