package brameVo;

import java.io.IOException;
import java.io.StringReader;
import java.util.ArrayList;
import java.util.ListIterator;

import javax.swing.text.MutableAttributeSet;
import javax.swing.text.html.HTML;
import javax.swing.text.html.HTMLEditorKit;
import javax.swing.text.html.parser.ParserDelegator;

public class StringUtil
{	
	
	/**
	 * Retourne une chaine de caractères dans un ArrayList de caractères, à partir d'une position de départ
	 * 
	 * @param tableau : tableau de caractères
	 * @param positionDeDepart : Index de départ
	 * @param nombreDeCaracteresALireVersLAvant : nombre de caractères à lire vers l'avant (vers la droite)
	 * @return la chaine trouvée
	 */
	public static String getStringFromCurrentPosition(ArrayList<Character> tableau, int positionDeDepart, int nombreDeCaracteresALireVersLAvant)
	{
		StringBuilder sb = new StringBuilder();
		int position;
		int nombreDeCaractereLus = 0;
		ListIterator li = tableau.listIterator();
		
		position=0;
		while ( li.hasNext() && (position<positionDeDepart) )
		{
			li.next();
			position++ ;
		}
		
		while ( li.hasNext() && (nombreDeCaractereLus<nombreDeCaracteresALireVersLAvant) )
		{
			sb.append(li.next());
			nombreDeCaractereLus++;
		}
		
		return sb.toString();
	}

	/**
	 * Retourne une chaine de caractères dans un ArrayList de caractères, à partir d'une position de départ
	 * 
	 * @param tableau : tableau de caractères
	 * @param positionDeDepart : Index de départ
	 * @param nombreDeCaracteresALireVersLArriere : nombre de caractères à lire vers l'arrière (vers la gauche)
	 * @return la chaine trouvée
	 */
	public static String getStringFromCurrentEndPositionReadingBackwards(ArrayList<Character> tableau, int positionDeDepart, int nombreDeCaracteresALireVersLArriere)
	{
		StringBuilder sb = new StringBuilder();
		int position;
		int nombreDeCaractereLus = 0;
		ListIterator li = tableau.listIterator(tableau.size());
		
		position=tableau.size();
		while ( li.hasPrevious() && (position>positionDeDepart) )
		{
			li.previous();
			position-- ;
		}
		
		while ( li.hasPrevious() && (nombreDeCaractereLus<nombreDeCaracteresALireVersLArriere) )
		{
			sb.append(li.previous());
			nombreDeCaractereLus++;
		}
		
		return sb.reverse().toString();
	}
	
	/**
	 * Retire le HTML et les espaces d'une chaine pour en retourner la version "pure"
	 * 
	 * @param html : contenu HTML et texte
	 * @return le texte pur
	 * @throws IOException
	 */
	public static String getWithoutHtmlAndSpacesString(String html) throws IOException 
	{
		
		
        final ArrayList<String> list = new ArrayList<String>();
        
        // on retire les &nbsp;
        html=html.replaceAll("&nbsp;", "");
        
        //un caractère / en début de chaine est retiré
        if ((html.length()>0) && ("/".equals(html.substring(0, 1))))
        {
        	html = html.substring(1, html.length());
        }
        
        //-----------on extraie le texte brut de la chaine contenant du HTML--------
        ParserDelegator parserDelegator = new ParserDelegator();
        // Only text content is kept. Tags and comments are dropped, and parse errors are ignored,
        // since windows are cut at arbitrary positions.
        HTMLEditorKit.ParserCallback parserCallback = new HTMLEditorKit.ParserCallback() 
        {
                @Override
                public void handleText(final char[] data, final int pos)
                {
                    list.add(new String(data));
                }
                @Override
                public void handleStartTag(HTML.Tag tag, MutableAttributeSet attribute, int pos) {}
                @Override
                public void handleEndTag(HTML.Tag t, final int pos) {}
                @Override
                public void handleSimpleTag(HTML.Tag t, MutableAttributeSet a, final int pos) {}
                @Override
                public void handleComment(final char[] data, final int pos) {}
                @Override
                public void handleError(final java.lang.String errMsg, final int pos) {}
        };
        // the third parameter is TRUE to ignore charset directive
        parserDelegator.parse(new StringReader(html), parserCallback, true);
        //-----------fin de l'extraction du texte brut de la chaine contenant du HTML--------
        
        String text ="";
        for (String we : list)
        {
        	text+= we;
        }
        //On supprime aussi les espaces, tabulations, etc...
        text=text.replaceAll("\\s+", "");
        
        return text;
	}
 }
