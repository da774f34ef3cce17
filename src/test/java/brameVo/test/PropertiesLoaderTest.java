/*
 * Checks that PropertiesLoader yields a non-null value for the key NEW_HIGHLIGHT_BEGIN, printing
 * it first.
 */
package brameVo.test;

import brameVo.PropertiesLoader;

import org.junit.Assert;
import org.junit.Test;

public class PropertiesLoaderTest {
	
	@Test
	public void test() {
		System.out.println(PropertiesLoader.getProperty("NEW_HIGHLIGHT_BEGIN"));
		Assert.assertNotNull(PropertiesLoader.getProperty("NEW_HIGHLIGHT_BEGIN"));
	}
}
