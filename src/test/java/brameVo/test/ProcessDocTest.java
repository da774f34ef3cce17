/*
 * Tests ProcessDoc.trouvePositionTexte, which takes a file, a passage and a search start offset
 * and returns a two-element array of start and end character offsets. The first test writes its
 * own small file so that the offsets can be counted by hand. The others search the fixture
 * test2/index.html for prefixes of one passage and expect the same start each time.
 */
package brameVo.test;

import brameVo.ProcessDoc;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;

import org.junit.Assert;
import org.junit.Test;

public class ProcessDocTest {
	
	
	@Test
	public void trouvePositionTexteTest1() throws IOException {
		File fichierDoc = new File("test/processDocTest.txt");
		fichierDoc.delete();
		FileWriter fw = new FileWriter(fichierDoc);
		fw.write("<html> et voilà les amis, voilà </html>");
		fw.close();
		
		String passageASurligner = "voilà";
		// In "<html> et voilà les amis, voilà </html>" the first "voilà" occupies indices 10 to
		// 14, so the returned end is exclusive: 10 + 5 = 15.
		int[] resultat = ProcessDoc.trouvePositionTexte(fichierDoc, passageASurligner, 0);
		
		Assert.assertEquals(10, resultat[0]);
		Assert.assertEquals(15, resultat[1]);
		
		// Searched from the end of the first, the second "voilà" ends at 31, not at the first one.
		resultat = ProcessDoc.trouvePositionTexte(fichierDoc, passageASurligner, 15);
		Assert.assertEquals(26, resultat[0]);
		Assert.assertEquals(31, resultat[1]);
	}

	@Test
	public void trouvePositionTexteTest2() throws IOException {
		File fichierDoc = new File("test2/index.html");

		String passageASurligner = "Or rien, dans cette affaire allemande, n’a à voir ni avec la";
		int[] resultat = ProcessDoc.trouvePositionTexte(fichierDoc, passageASurligner, 0);
		
		Assert.assertEquals(9777, resultat[0]);
		// 9837 - 9777 = 60, the length of the passage, so both the start and the exclusive end of
		// this span are checked.
		Assert.assertEquals(9837, resultat[1]);
		
	}
	
	
	@Test
	public void trouvePositionTexteTest3() throws IOException {
		File fichierDoc = new File("test2/index.html");

		String passageASurligner = "Or rien";
		int[] resultat = ProcessDoc.trouvePositionTexte(fichierDoc, passageASurligner, 0);
		
		Assert.assertEquals(9777, resultat[0]);
		// 9784 - 9777 = 7, the length of "Or rien", and the start agrees with the longer prefix
		// above.
		Assert.assertEquals(9784, resultat[1]);
	}
	
	
	@Test
	public void trouvePositionTexteTest4() throws IOException {
		File fichierDoc = new File("test2/index.html");

		String passageASurligner = "Or rien, dans cette affaire allemande, n’a à voir ni avec la " + 
				"« droite » ni avec l’« égoïsme », et tout avec la défense de principes – qui n’ont " + 
				"rien de moraux. Des principes monétaires, inscrit dans une croyance collective, " + 
				"transpartisane, formée à l’épreuve du trauma de l’hyperinflation de 1923, " + 
				"conçue, à tort ou à raison – en l’occurrence à tort –, comme l’antichambre du " + 
				"désastre maximal, le nazisme.";
		// Only the start is asserted for this longer passage, and it must be the same 9777 found
		// for the shorter prefixes.
		int[] resultat = ProcessDoc.trouvePositionTexte(fichierDoc, passageASurligner, 0);
		
		Assert.assertEquals(9777, resultat[0]);
		
	}

}
