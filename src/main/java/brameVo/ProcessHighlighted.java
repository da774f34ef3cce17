/*
 * Cuts the highlighted passages out of the notes file using three marker strings from the
 * properties. Each index i acts as an exclusive end: a marker matches when the characters just
 * before i equal it. A block-begin marker opens a block, and a text-begin marker inside an open
 * block records where the text starts. The end marker closes the block and takes the text in
 * between. A second begin before an end, or an end with no open block, stops the program with exit
 * code 9.
 */
package brameVo;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

public class ProcessHighlighted
{

	private static String DEBUT_BLOC_HIGHLIGHT = PropertiesLoader.getProperty("POCKETBOOK_HIGHLIGHT_BLOCK_BEGIN");
	private static String DEBUT_TEXT_HIGHLIGHT = PropertiesLoader.getProperty("POCKETBOOK_HIGHLIGHT_TEXT_BEGIN");
	private static String FIN_BLOC_HIGHLIGHT = PropertiesLoader.getProperty("POCKETBOOK_HIGHLIGHT_TEXT_END");

	public static ArrayList<String> findHighlightedBlocks(File pFichierHighlights) throws IOException 
	{
		ArrayList<Character> tabHigh = FileUtil.tabFromFile(pFichierHighlights);
		int i = 0;
		int debutTextePos = 0;
		int finTextePos = 0;
		boolean isBlocEnCours = false;
		ArrayList<String> tabTexteSurligne = new ArrayList<String>();
		System.out.println("\n--- search for highlitghted blocks...");
		// i goes up to the size itself, so a marker ending on the last character still matches.
		while (i<=tabHigh.size())
		{
			if ( StringUtil.getStringFromCurrentEndPositionReadingBackwards(tabHigh, i, DEBUT_BLOC_HIGHLIGHT.length()).equals(DEBUT_BLOC_HIGHLIGHT))
			{
				if (isBlocEnCours)
				{
					System.err.println("Erreur : bloc surlignage en cours mais début de bloc détecté...");
					System.exit(9);
				}
				isBlocEnCours=true;
			}
			
			if ( StringUtil.getStringFromCurrentEndPositionReadingBackwards(tabHigh, i, FIN_BLOC_HIGHLIGHT.length()).equals(FIN_BLOC_HIGHLIGHT))
			{
				if (! isBlocEnCours)
				{
					System.err.println("Erreur : pas de bloc surlignage en cours mais fin de bloc détectée...");
					System.exit(9);
				}
				// For example, a text marker ending at 40 and an end marker at 100..109 detected
				// at i=110 give the passage as characters 40..99, length 60.
				finTextePos= i - FIN_BLOC_HIGHLIGHT.length();
				
				int longueurTexte = finTextePos - debutTextePos;
				String passageSurligne = StringUtil.getStringFromCurrentEndPositionReadingBackwards(tabHigh, finTextePos, longueurTexte);
				tabTexteSurligne.add(passageSurligne);
				int extractSize=25;
				if (passageSurligne.length()< extractSize)
				{
					extractSize= passageSurligne.length();
				}
				System.out.println("------ found block number " + tabTexteSurligne.size() + " : " + passageSurligne.substring(0,extractSize) + "(...)");
				isBlocEnCours=false;
			}
			
			if (isBlocEnCours)
			{
				if ( StringUtil.getStringFromCurrentEndPositionReadingBackwards(tabHigh, i, DEBUT_TEXT_HIGHLIGHT.length()).equals(DEBUT_TEXT_HIGHLIGHT)) 
				{
					debutTextePos = i;
				}
			}
			
			i++;
		}
		
		return tabTexteSurligne;
	}

}
