/*
 * Checks three StringUtils helpers: join drops a leading null, firstNotEmpty passes over null and
 * a blank string, and the text NULL counts as empty.
 */
package com.it.car.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.it.car.AppTestRunner;

import org.junit.Test;
import org.junit.runner.RunWith;

@RunWith(AppTestRunner.class)
public class StringUtilsTest {

	@Test
	public void joinSkipsLeadingNullsAndFirstNotEmptyFallsThrough() {
		assertEquals("a,b", StringUtils.join(",", null, "a", "b"));
		assertEquals("x", StringUtils.firstNotEmpty(null, " ", "x"));
		assertTrue(StringUtils.isEmptyOrNullString("NULL"));
	}
}
