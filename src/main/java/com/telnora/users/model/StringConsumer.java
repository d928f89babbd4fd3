/*
 * Single-string consumer; same shape as StringCallback, but the types aren't interchangeable.
 */
package com.telnora.users.model;

public interface StringConsumer {
    void accept(String value);
}
