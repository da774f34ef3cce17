package brameVo.test;

import brameVo.FileUtil;
import brameVo.ProcessDoc;
import brameVo.ProcessHighlighted;
import brameVo.ProcessTarget;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;

import org.junit.Assert;
import org.junit.Test;

public class HiglightConverterTest {

	@Test
	public void brameVoTest1() throws IOException {
		System.out.println("début : "+new Date());
		// Only two arguments are given here; the target path is written literally in step 4.
		String[] args = new String[2];
		args[0] = "test/index.html";
		args[1] = "test/index.html_F_25f985fbcc6bc41c30045522e7650ed5.html";
		
		/* 1- vérification des fichiers en entrée */
		File fichierDocument = new File(args[0]);
		// A missing input ends the whole JVM with status 9, not just this test.
		if (!FileUtil.isFichierPresent(fichierDocument)) 
			System.exit(9);
		// -- 
		File fichierHighlights = new File(args[1]);
		if (!FileUtil.isFichierPresent(fichierHighlights)) 
			System.exit(9);
		
		/* 2- on parse le fichier pour récupérer les blocs surlignés
		 * rq : un "bloc" = un surlignage complet */
		ArrayList<String> tabTexteSurligne = ProcessHighlighted.findHighlightedBlocks(fichierHighlights);
		
		/* 3- on lit le fichier du document à la recherche du texte à surligner
		 * On récupère les indices de début et de fin de surlignage */
		ArrayList<int[]> positionsASurlignerTab = new ArrayList<int[]>();
		// Each search starts at the end of the previous block, so the highlight blocks are
		// expected in document order.
		Iterator<String> it = tabTexteSurligne.iterator();
		int positionDepartRecherche = 0;
		while (it.hasNext()) {
			String s = it.next();
			int[] positionsTab = ProcessDoc.trouvePositionTexte(fichierDocument, s, positionDepartRecherche);
			positionsASurlignerTab.add(positionsTab);
			
			positionDepartRecherche = positionsTab[1]; // il serait inutile de rechercher avant la fin du texte précédemment surligné;
		}
		
		// Offsets are [start, end) as in ProcessDocTest. Block 3 starts at 19667, one character
		// after block 2 ends at 19666.
		Assert.assertEquals(8419, positionsASurlignerTab.get(0)[0]);
		Assert.assertEquals(9051, positionsASurlignerTab.get(0)[1]);
		
		Assert.assertEquals(19391, positionsASurlignerTab.get(1)[0]);
		Assert.assertEquals(19666, positionsASurlignerTab.get(1)[1]);
		
		Assert.assertEquals(19667, positionsASurlignerTab.get(2)[0]);
		Assert.assertEquals(20508, positionsASurlignerTab.get(2)[1]);
		
		Assert.assertEquals(20720, positionsASurlignerTab.get(3)[0]);
		Assert.assertEquals(21143, positionsASurlignerTab.get(3)[1]);
		
		// The previous target is removed before it is rebuilt. Deleting a file that is absent
		// returns false without an error.
		File fichierCible = new File("test/cible.html");
		fichierCible.delete();
		
		/* 4- On reparcourt le fichier du document pour constituer le fichier cible surligné */
		System.out.println("\n--- applying highlight to target file... ");
		ArrayList<Character> tabCib = ProcessTarget.constitueTableauCible(fichierDocument, positionsASurlignerTab);
		fichierCible = FileUtil.fileFromTab(tabCib, "test/cible.html");
		
		System.out.println("fin   : "+new Date());
	}
	
	
	
	@Test
	public void brameVoTest2() throws IOException {
		System.out.println("début : "+new Date());
		String[] args = new String[3];
		args[0] = "test2/index.html";
		args[1] = "test2/index.html_F_434590f44329f16a21102948317606eb.html";
		args[2] = "test2/cible2.html";
		
		/* 1- vérification des fichiers en entrée */
		File fichierDocument = new File(args[0]);
		if (!FileUtil.isFichierPresent(fichierDocument)) 
			System.exit(9);
		// -- 
		File fichierHighlights = new File(args[1]);
		if (!FileUtil.isFichierPresent(fichierHighlights)) 
			System.exit(9);
		
		/* 2- on parse le fichier pour récupérer les blocs surlignés
		 * rq : un "bloc" = un surlignage complet */
		ArrayList<String> tabTexteSurligne = ProcessHighlighted.findHighlightedBlocks(fichierHighlights);
		
		/* 3- on lit le fichier du document à la recherche du texte à surligner
		 * On récupère les indices de début et de fin de surlignage */
		ArrayList<int[]> positionsASurlignerTab = new ArrayList<int[]>();
		Iterator<String> it = tabTexteSurligne.iterator();
		int positionDepartRecherche = 0;
		while (it.hasNext()) {
			String s = it.next();
			int[] positionsTab = ProcessDoc.trouvePositionTexte(fichierDocument, s, positionDepartRecherche);
			positionsASurlignerTab.add(positionsTab);
			
			positionDepartRecherche = positionsTab[1]; // il serait inutile de rechercher avant la fin du texte précédemment surligné;
		}
		
		// Only the first block is checked. Its start 9777 is the same as in ProcessDocTest for
		// test2/index.html.
		Assert.assertEquals(9777, positionsASurlignerTab.get(0)[0]);
		Assert.assertEquals(10205, positionsASurlignerTab.get(0)[1]);
		
		
		File fichierCible = new File("test2/cible2.html");
		fichierCible.delete();
		
		/* 4- On reparcourt le fichier du document pour constituer le fichier cible surligné */
		System.out.println("\n--- applying highlight to target file... ");
		ArrayList<Character> tabCib = ProcessTarget.constitueTableauCible(fichierDocument, positionsASurlignerTab);
		fichierCible = FileUtil.fileFromTab(tabCib, "test2/cible2.html");
		
		System.out.println("fin   : "+new Date());
		
		System.out.println("fin   : "+new Date());
	}
}
