/*
 * Pairs a status with optional data and a message. The three static helpers set the status, and
 * only error sets a message; the others leave it null.
 */
package com.zallario.fapi.copa.predictor.vo;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zallario.fapi.copa.predictor.util.Objects;

/**
 * A value with its load status; equal when status, data and message are.
 */
public class Resource<T> {
    @NonNull
    public final Status status;
    @Nullable
    public final T data;
    @Nullable
    public final String message;

    public Resource(@NonNull Status status, @Nullable T data, @Nullable String message) {
        this.status = status;
        this.data = data;
        this.message = message;
    }

    public static <T> Resource<T> success(@Nullable T data) {
        return new Resource<>(Status.SUCCESS, data, null);
    }

    public static <T> Resource<T> error(String msg, @Nullable T data) {
        return new Resource<>(Status.ERROR, data, msg);
    }

    public static <T> Resource<T> loading(@Nullable T data) {
        return new Resource<>(Status.LOADING, data, null);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof Resource)) return false;
        Resource<?> resource = (Resource<?>) o;
        // Status is compared with ==, data and message with null-safe equality, so loading(null)
        // equals another loading(null).
        return status == resource.status
                && Objects.equals(data, resource.data)
                && Objects.equals(message, resource.message);
    }

    @Override
    public int hashCode() {
        // Hashes the same three fields that equals compares, using 31 as the multiplier and 0 for
        // null, so equal resources hash alike. It reads status without a null check.
        int result = status.hashCode();
        result = 31 * result + (data != null ? data.hashCode() : 0);
        return 31 * result + (message != null ? message.hashCode() : 0);
    }

    @Override
    public String toString() {
        return "Resource{" + status + ", " + data + ", " + message + "}";
    }
}
