/*
 * Prints Integer.MAX_VALUE and that value divided by 1024 once and twice; nothing is asserted.
 */
package brameVo.test;

import org.junit.Test;

public class DiversTest {

	@Test
	public void diverTest() {
		int maxSizeinCharacters = Integer.MAX_VALUE;
		System.out.println("Integer.MAX_VALUE = " + maxSizeinCharacters);
		// Integer division truncates at each step: 2147483647 / 1024 = 2097151, then 2097151 /
		// 1024 = 2047.
		int maxSizeinKo = maxSizeinCharacters/1024;
		int maxSizeinMo = maxSizeinKo/1024;
		System.out.println("maxSizeinKo = " + maxSizeinKo);
		System.out.println("maxSizeinMo = " + maxSizeinMo);
	}
}
