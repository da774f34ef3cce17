/*
 * Exercises FileUtil, StringUtil and ProcessTarget against fixture files under test/, and writes
 * its outputs there too. One test rebuilds a highlighted target from fixed offset pairs. One
 * round-trips three characters through fileFromTab and tabFromFile. One slides a fixed-size window
 * backwards across a saved highlight page until the stripped text equals a known passage.
 */
package brameVo.test;

import brameVo.FileUtil;
import brameVo.ProcessTarget;
import brameVo.StringUtil;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

import org.junit.Assert;
import org.junit.Test;

public class FileUtilTest {

	
	/**
	 * Expected result of getWithoutHtmlAndSpacesString on the passage: every space is gone and the
	 * footnote link is reduced to its visible "[10]".
	 */
	private static String CHAINE_A_TROUVER = "Bodinimaginequeseptpersonnages,quitouspratiquentlamédecine[10]etquiprofessenttousunefoidifférente,sontréunisdansunchâteau.Chacunsontour,ilsvontchercheràconvaincrelessixautres.";
	
	@Test
	public void testEcritureFichierCible() throws IOException {
		File fichierDocument = new File("test/index.html");
		File fichierCible = new File("test/cible.html");
		ArrayList<int[]> positionsASurlignerTab = new ArrayList<int[]>();
		// Each pair is a start and end character offset into test/index.html; these are the same
		// pairs that HiglightConverterTest.brameVoTest1 asserts for that file.
		int[] resultat1 = { 8419, 9051 };
		int[] resultat2 = { 19391, 19666 };
		int[] resultat3 = { 19667, 20508 };
		int[] resultat4 = { 20720, 21143 };
		positionsASurlignerTab.add(resultat1);
		positionsASurlignerTab.add(resultat2);
		positionsASurlignerTab.add(resultat3);
		positionsASurlignerTab.add(resultat4);

		// Removes any earlier output first; the return value is ignored, so a missing file is not
		// an error.
		fichierCible.delete();

		ArrayList<Character> tabCib = ProcessTarget.constitueTableauCible(fichierDocument, positionsASurlignerTab);
		// No assertion follows, so this test only checks that building and writing the target
		// raises no exception.
		fichierCible = FileUtil.fileFromTab(tabCib, "test/cible.html");
	}
	
	
	@Test
	public void fileFromTabTest() throws IOException {
		ArrayList<Character> tab = new ArrayList<Character>();
		tab.add('a');
		tab.add('b');
		tab.add('c');
		
		FileUtil.fileFromTab(tab, "test/testFileFromTab.txt");
		File fichier = new File("test/testFileFromTab.txt");
		ArrayList<Character> tab2 = FileUtil.tabFromFile(fichier);
		// Casting both sides to long compares character codes through assertEquals(long, long)
		// instead of mixing char and Character.
		Assert.assertEquals((long)'a', (long)tab2.get(0));
		Assert.assertEquals((long)'b', (long)tab2.get(1));
		Assert.assertEquals((long)'c', (long)tab2.get(2));
	}
	
	@Test
	public void  tabFromFileTest() throws IOException {
		File fichierDocument = new File("test/index.html_F_25f985fbcc6bc41c30045522e7650ed5.html");
		ArrayList<Character> tabDoc = FileUtil.tabFromFile(fichierDocument);
		boolean testOk = false;
		
		// The bound is inclusive because the position passed below is an exclusive end, so i equal
		// to the size still gives the window that ends on the last character.
		for (int i = 0; i <= tabDoc.size(); i++) {
			// Takes up to 275 characters ending just before position i, as the backwards cases in
			// StringUtilTest show.
			String chaine = StringUtil.getStringFromCurrentEndPositionReadingBackwards(tabDoc, i, 275);
			String chaineSansHtml = StringUtil.getWithoutHtmlAndSpacesString(chaine);
			// Both prints only report windows that begin at the passage; they do not affect the
			// result.
			if  (chaine.startsWith("Bodin imagine")) 
				System.out.println("chaine                   /// lg="+chaine.length()+")"+chaine);
			if  (chaineSansHtml.startsWith("Bodinimagine")) 
				System.out.println("chaineSansHtml           /// lg="+chaineSansHtml.length()+")"+chaineSansHtml);
			
			// One matching window anywhere is enough, whatever tags it held before stripping.
			if (chaineSansHtml.equals(CHAINE_A_TROUVER))
				testOk = true;
		}
		if (!testOk) {
			Assert.fail("échec test");
		}
	}
	
}
