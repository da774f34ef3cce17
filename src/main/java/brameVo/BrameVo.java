/*
 * Converts a document and a notes file into a copy of the document with new highlight markers
 * around each noted passage. The highlighted passages are read from the notes file. Each one is
 * located in the document as a start and end index, searching forward in order. The index list
 * goes to ProcessTarget, whose character list FileUtil writes to the target path. Bad arguments, a
 * missing input file or a passage that cannot be found stop the process with exit code 9.
 */
package brameVo;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;

public class BrameVo 
{

	public static void main(String[] args) throws IOException 
	{
		System.out.println("---------------------- HighlightConvert -----------------------");
		if (3 != args.length)
		{
			System.err.println("Usage is: java HighlightConvert fichierDocument fichierNotes fichierCible");
			System.exit(9);
		}
		
		File fichierDocument = new File(args[0]);
		if ( ! FileUtil.isFichierPresent(fichierDocument))
		{
			System.err.println("File not found : " + fichierDocument);
			System.exit(9);
		}
		File fichierHighlights = new File(args[1]);
		if ( ! FileUtil.isFichierPresent(fichierHighlights))
		{
			System.err.println("File not found : " + fichierHighlights);
			System.exit(9);
		}
		
		File fichierCible = new File(args[2]);
		if (FileUtil.isFichierPresent(fichierCible))
		{
			System.out.println("\n--- target file will be deleted : " + fichierCible.getPath());
			fichierCible.delete();
		}
		
		ArrayList<String> tabTexteSurligne = ProcessHighlighted.findHighlightedBlocks(fichierHighlights);

		ArrayList<int[]> positionsASurlignerTab = new ArrayList<int[]>();
		//Les textes surlignés sont supposés être dans l'ordre du document.
		//On remplit donc la liste des positions à surligner dans l'ordre et on commence la recherche
		//depuis la fin de la position précédente.
		int positionDepartRecherche = 0;
		System.out.println("\n--- search positions in original file... ");
		Iterator<String> it = tabTexteSurligne.iterator();
		int count=1;
		while (it.hasNext())
		{
			String s = it.next();
			// A passage lying before the previous one in the document is found only if it occurs
			// again later; otherwise the search ends the process.
			int[] positionsTab = ProcessDoc.trouvePositionTexte(fichierDocument, s, positionDepartRecherche);
			positionsASurlignerTab.add(positionsTab);
			// The end index is exclusive, so a block found at 120 -> 180 makes the next search
			// start at 180.
			positionDepartRecherche=positionsTab[1];
			System.out.println("------ block " + count + " found in position " + positionsTab[0] + " -> " + positionsTab[1]);
			count ++;
		}
		System.out.println("\n--- applying highlight and generating result file " + fichierCible.getPath() + "...");
		// The positions must ascend and not overlap, because the target is built with a single
		// forward cursor over the document.
		ArrayList<Character> tabCib = ProcessTarget.constitueTableauCible(fichierDocument, positionsASurlignerTab);
		fichierCible = FileUtil.fileFromTab(tabCib, args[2]);
		System.out.println("\n--------------------------- fin -------------------------------");
	}

}
