/*
 * Declares an empty type with no fields, methods or state.
 */
package com.mimevia.pttlearn.bean;

public class ImageBean {
}
