/*
 * Wraps a loading outcome as a status plus either data or an error. The private constructor leaves
 * the factory methods as the only way to build one, so only success carries data and only error
 * carries a throwable.
 */
package com.zenvato.al_huda_live.common.model;

/**
 * Utility class to define the status of a given resource.
 *
 * @param <T> A generic type with a given resource.
 */
public class Resource<T> {

    public final ResourceStatus status;

    public final T data;

    public final Throwable error;

    private Resource(ResourceStatus status, T data, Throwable error) {
        this.status = status;
        this.data = data;
        this.error = error;
    }

    public static <T> Resource<T> initialising() {
        return new Resource<T>(ResourceStatus.INITIALISING, null, null);
    }

    /**
     * Data may itself be null here, so callers should tell success apart by status, not by data.
     */
    public static <T> Resource<T> success(T data) {
        return new Resource<>(ResourceStatus.SUCCESS, data, null);
    }

    public static <T> Resource<T> error(Throwable error) {
        return new Resource<>(ResourceStatus.ERROR, null, error);
    }

    public static <T> Resource<T> loading() {
        return new Resource<>(ResourceStatus.LOADING, null, null);
    }

    public static <T> Resource<T> sync() { return new Resource<>(ResourceStatus.SYNC, null, null); }
}
