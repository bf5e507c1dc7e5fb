/*
 * Declares an empty class with no fields or methods.
 */
package com.it.car.views;

public class MainListView {
}
