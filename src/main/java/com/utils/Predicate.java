/*
 * Test that List's exists, find and findList apply to each element in turn.
 */
package com.utils;

public interface Predicate<T> {
	 boolean Func(T item);
}
