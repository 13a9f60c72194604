package com.google.android.gms.games;

/**
 * Stand-in for loaded data; holds the value or null.
 */
public final class AnnotatedData<T> {

    private final T data;

    AnnotatedData(T data) {
        this.data = data;
    }

    public T get() {
        return data;
    }
}
