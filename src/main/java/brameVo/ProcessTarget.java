package brameVo;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;

public class ProcessTarget
{
	private static String NEW_HIGHLIGHT_BEGIN = PropertiesLoader.getProperty("NEW_HIGHLIGHT_BEGIN");
	private static String NEW_HIGHLIGHT_END = PropertiesLoader.getProperty("NEW_HIGHLIGHT_END");
	
	/**
	 * Copies the document, inserting NEW_HIGHLIGHT_BEGIN at each start and NEW_HIGHLIGHT_END at
	 * each exclusive end. Positions must be ascending and must not overlap. A block ending before
	 * the copy point gets a begin marker but no text and no end marker, and "Erreur 41" is
	 * printed.
	 */
	public static ArrayList<Character> constitueTableauCible(File pFichierDocument, ArrayList<int[]> pPositionsASurlignerTab) throws IOException
	{
		ArrayList<Character> tabDoc = FileUtil.tabFromFile(pFichierDocument);
		ArrayList<Character> tabCib = new ArrayList<Character>();
		
		Iterator<int[]> it = pPositionsASurlignerTab.iterator();
		
		int iDoc = 0;
		int count =1;
		while (it.hasNext())
		{
			System.out.println("------ highlighting block " + count);
			count ++;
			int[] tabPos = it.next();
			int positionDebut = tabPos[0];
			int positionFin = tabPos[1];
			
			while (iDoc < positionDebut)
			{
				tabCib.add(tabDoc.get(iDoc));
				iDoc++;
			}
			
			if (iDoc >= positionDebut)
			{
				for (int i=0; i<NEW_HIGHLIGHT_BEGIN.length();i++)
				{
					tabCib.add(NEW_HIGHLIGHT_BEGIN.charAt(i));
				}
			}
			else
			{
				System.err.println("Erreur 40");
			}
			
			//On recopie le texte du document qui a été surligné,
			//et on fait attention s'il y a une balise HTML de SPAN.
			//Dans ce cas, on ferme le surlignage après la balise et on le réouvre 
			//immédiatement.
			boolean isHtmlSpanDetected = false;
			int iDocHtmlSpanPosition =0;
			while (iDoc < positionFin)
			{
				//On cherche si on a une occurence de "</span>" ou "<span" dans tabDoc à la position courante.
				//Si c'est le cas, on met isHtmlSpanDetected à vrai.
				//Ensuite, dès que l'on passe une fin de balise HTML, on y ferme et réouvre le surlignage.
				if ('<' == tabDoc.get(iDoc))
				{
					if ("</span>".equals(StringUtil.getStringFromCurrentPosition(tabDoc, iDoc, 7)))
					{
						isHtmlSpanDetected = true;
						iDocHtmlSpanPosition = iDoc;
					}
					if ("<span".equals(StringUtil.getStringFromCurrentPosition(tabDoc, iDoc, 5)))
					{
						isHtmlSpanDetected = true;
						iDocHtmlSpanPosition = iDoc;
					}
				}
				// Once the closing '>' of a span tag has been copied, the highlight is closed and
				// reopened before the next character. The position test ensures that '>' comes
				// after the span's '<', not from a tag just before it.
				if (isHtmlSpanDetected && (iDoc > iDocHtmlSpanPosition+1) && ('>' == tabDoc.get(iDoc-1)))
				{
					System.err.println("fin de balise HTML et Span en cours, juste avant : " + StringUtil.getStringFromCurrentPosition(tabDoc, iDoc, 30));
					int i = 0;
					while (i<NEW_HIGHLIGHT_END.length())
					{
						tabCib.add(NEW_HIGHLIGHT_END.charAt(i));
						i++;
					}
					i = 0;
					while (i<NEW_HIGHLIGHT_BEGIN.length())
					{
						tabCib.add(NEW_HIGHLIGHT_BEGIN.charAt(i));
						i++;
					}
					
					isHtmlSpanDetected = false;
				}
				
				tabCib.add(tabDoc.get(iDoc));
				iDoc++;
			}
			
			if (iDoc == positionFin)
			{
				for (int i=0; i<NEW_HIGHLIGHT_END.length();i++)
				{
					tabCib.add(NEW_HIGHLIGHT_END.charAt(i));
				}
			}
			else
			{
				System.err.println("Erreur 41");
			}
		}
		
		// The rest of the document after the last block is copied unchanged.
		while (iDoc < tabDoc.size())
		{
			tabCib.add(tabDoc.get(iDoc));
			iDoc++;
		}
		
		return tabCib;
	}
}
