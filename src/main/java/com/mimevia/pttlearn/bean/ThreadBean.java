/*
 * An empty class with no fields or methods, so its instances carry no data.
 */
package com.mimevia.pttlearn.bean;

public class ThreadBean {

}
