/*
 * Single-string callback; same shape as StringConsumer, yet a distinct, non-interchangeable type.
 */
package com.telnora.users.model;

public interface StringCallback {
    void accept(String value);
}
