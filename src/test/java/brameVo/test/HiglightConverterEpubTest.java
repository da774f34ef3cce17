/*
 * Runs BrameVo.main end to end on a document, a highlights export and an output path under test3/,
 * printing start and end times; nothing is asserted.
 */
package brameVo.test;

import brameVo.BrameVo;

import java.io.IOException;
import java.util.Date;

import org.junit.Test;

public class HiglightConverterEpubTest {

	@Test
	public void brameVoEpubTest() throws IOException {
		System.out.println("début : "+new Date());
		String[] args = new String[3];
		args[0] = "test3/test-chap005.html";
		args[1] = "test3/test-highlights.html";
		args[2] = "test3/cible3.html";
		
		BrameVo.main(args);
		
		System.out.println("fin   : "+new Date());
	}
}
