/*
 * Checks List's range removal, Take and its Predicate searches on a list holding 0 to 4.
 */
package com.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;

import org.junit.Test;

public class ListTest {
	private List<Integer> numbers() {
		List<Integer> list = new List<Integer>();
		list.addRange(new Integer[] { 0, 1, 2, 3, 4 });
		return list;
	}

	@Test
	public void removeRangeTakesACountAndTakeCopies() {
		List<Integer> list = numbers();
		// The second argument is a count: indexes 1 and 2 go, which leaves 0, 3, 4.
		list.removeRange(1, 2);
		assertEquals(Arrays.asList(0, 3, 4), list);
		// Take gives the first two items as a new list, and the list itself still holds three.
		assertEquals(Arrays.asList(0, 3), list.Take(2));
		assertEquals(3, list.size());
	}

	@Test
	public void searchesWithAPredicate() {
		List<Integer> list = numbers();
		Predicate<Integer> odd = new Predicate<Integer>() {
			@Override
			public boolean Func(Integer item) {
				return item % 2 == 1;
			}
		};
		Predicate<Integer> large = new Predicate<Integer>() {
			@Override
			public boolean Func(Integer item) {
				return item > 10;
			}
		};
		assertTrue(list.exists(odd));
		assertFalse(list.exists(large));
		// find gives the first match, here 1, or null when nothing matches; findList gives every
		// match in list order.
		assertEquals(Integer.valueOf(1), list.find(odd));
		assertNull(list.find(large));
		assertEquals(Arrays.asList(1, 3), list.findList(odd));
	}
}
