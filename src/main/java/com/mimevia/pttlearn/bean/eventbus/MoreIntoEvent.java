/*
 * Holds no fields, so instances differ only by identity.
 */
package com.mimevia.pttlearn.bean.eventbus;

public class MoreIntoEvent {
}
