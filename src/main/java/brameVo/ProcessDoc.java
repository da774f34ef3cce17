package brameVo;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

public class ProcessDoc
{
	private static int FACTEUR_TAILLE = 3;
	private static int TAILLE_EXTRAIT = 10;
	
	//Cette valeur correspond à la taille maximale de caractères que l'on s'autorise à parcourir dans une balise HTML
	private static int TAILLE_MAX_HTML_TAG=300;
	
	/**
	 * Returns {start, end} as indices into the document's character list, with the end exclusive.
	 * Text is compared with HTML and whitespace stripped. Exits with status 9 when either bound is
	 * not found.
	 */
	public static int[] trouvePositionTexte(File pFichierDocument, String passageASurligner, int positionDepartRecherche) throws IOException
	{
		//------------------------ Recherche de positionDebutASurligner ----------------------------//
		ArrayList<Character> tabDoc = FileUtil.tabFromFile(pFichierDocument);
		String chaineAComparer ;
		String passageASurlignerSansHtml = StringUtil.getWithoutHtmlAndSpacesString(passageASurligner);
		boolean isChaineTrouvee = false;
		int positionDebutASurligner = 0;
		int i = positionDepartRecherche;
		
		//Taille pour comparer : FACTEUR_TAILLE fois la taille de passageASurligner
		while ((!isChaineTrouvee) && (i <= tabDoc.size()))
		{
			// The window is three times the raw passage length, e.g. 120 characters for a
			// 40-character passage, to leave room for markup. After stripping, only its first
			// passage-length characters are compared.
			chaineAComparer = StringUtil.getStringFromCurrentPosition(tabDoc, i, passageASurligner.length()*FACTEUR_TAILLE);
			String chaineAComparerSansHtml = StringUtil.getWithoutHtmlAndSpacesString(chaineAComparer);
			//c'est un peu de la triche pour réduire le nombre de caractères à comparer dans tous les cas (TODO : à améliorer).
			if (chaineAComparerSansHtml.length() > passageASurlignerSansHtml.length())
			{
				chaineAComparerSansHtml = chaineAComparerSansHtml.substring(0, passageASurlignerSansHtml.length());
			}
			
			// If the stripped passage is empty, the truncated window is empty too, so the first
			// position matches.
			if ( passageASurlignerSansHtml.equals(chaineAComparerSansHtml) ) 
			{
				//On a trouvé une occurence.
				//On continue sur TAILLE_MAX_HTML_TAG caractères au plus et on garde
				//la dernière position qui correspond encore au passage recherché.
				isChaineTrouvee = true;
				// A window starting on a tag or a space strips to the same text as one starting on
				// the first word. The last matching position up to the first text character, within
				// TAILLE_MAX_HTML_TAG, is kept; a match after it would be another occurrence.
				positionDebutASurligner = i;
				int max = i + TAILLE_MAX_HTML_TAG;
				while (i< max)
				{
					if ( passageASurlignerSansHtml.equals(chaineAComparerSansHtml) ) 
					{
						positionDebutASurligner = i;
						if ( (passageASurlignerSansHtml.length() > 0) && (tabDoc.get(i) == passageASurlignerSansHtml.charAt(0)) )
						{
							break;
						}
					}
					i++;
					chaineAComparer = StringUtil.getStringFromCurrentPosition(tabDoc, i, passageASurligner.length()*FACTEUR_TAILLE);
					chaineAComparerSansHtml = StringUtil.getWithoutHtmlAndSpacesString(chaineAComparer);
					//c'est un peu de la triche pour réduire le nombre de caractères à comparer dans tous les cas (TODO : à améliorer).
					if (chaineAComparerSansHtml.length() > passageASurlignerSansHtml.length())
					{
						chaineAComparerSansHtml = chaineAComparerSansHtml.substring(0, passageASurlignerSansHtml.length());
					}
				}
			}
			//Si le début du passage recherché (au plus TAILLE_EXTRAIT caractères) n'apparaît pas
			//dans la chaine comparée, on fait un bond avant plutôt que d'avancer d'un seul caractère.
			int tailleExtrait = passageASurligner.length();
			// tailleExtrait is the smallest of the raw length, 10 and the stripped length. For a
			// 25-character stripped passage it is 10. The window, cut to 25, exceeds 20, so if it
			// lacks the first 10 characters the scan advances by 10.
			if (tailleExtrait > TAILLE_EXTRAIT)
			{
				tailleExtrait=TAILLE_EXTRAIT;
			}
			if (tailleExtrait > passageASurlignerSansHtml.length())
			{
				tailleExtrait = passageASurlignerSansHtml.length();
			}
				
			if ( (chaineAComparerSansHtml.length()>0) && 
				 (chaineAComparerSansHtml.length() > tailleExtrait*2) &&
			     ( ! chaineAComparerSansHtml.contains(passageASurlignerSansHtml.substring(0, tailleExtrait)) ))
			{
				//Bond avant au lieu de se limiter à de juste +1
				i = i + tailleExtrait;	
			}
			else
			{
				i++;
			}
		}
		
		if ( ! isChaineTrouvee)
		{
			System.err.println("Erreur : la chaine de caractères n'a pas été trouvée");
			System.err.println("Chaine recherchée : " + passageASurligner);
			System.exit(9);
		}
		//------------------------ Recherche de positionFinASurligner ----------------------------//
		
		isChaineTrouvee=false;
		int positionFinASurligner = 0;
		// The backward search begins three raw passage lengths past the start, capped at the
		// document size.
		i=positionDebutASurligner + passageASurligner.length()*FACTEUR_TAILLE;
		if (i>tabDoc.size())
		{
			i=tabDoc.size();
		}
		
		//Taille pour comparer : FACTEUR_TAILLE fois la taille de passageASurligner
		while ((!isChaineTrouvee) && (i >= 0))
		{
			chaineAComparer = StringUtil.getStringFromCurrentEndPositionReadingBackwards(tabDoc, i, passageASurligner.length()*FACTEUR_TAILLE);
			String chaineAComparerSansHtml = StringUtil.getWithoutHtmlAndSpacesString(chaineAComparer);
			//c'est un peu de la triche pour réduire le nombre de caractères à comparer dans tous les cas (TODO : à améliorer).
			if (chaineAComparerSansHtml.length() > passageASurlignerSansHtml.length())
			{
				chaineAComparerSansHtml = chaineAComparerSansHtml.substring(chaineAComparerSansHtml.length()-passageASurlignerSansHtml.length(), chaineAComparerSansHtml.length());
			}
			if ( passageASurlignerSansHtml.equals(chaineAComparerSansHtml) ) 
			{
				//On a trouvé une occurence.
				//On continue sur TAILLE_MAX_HTML_TAG caractères au plus vers l'arrière, sans repasser le début, et on garde
				//la dernière position qui correspond encore au passage recherché.
				isChaineTrouvee = true;
				// The smallest i after the start that still matches is kept. This moves the end
				// before trailing tags and spaces, just after the last text character.
				positionFinASurligner=i;
				int min = i - TAILLE_MAX_HTML_TAG;
				if (min < positionDebutASurligner)
				{
					min=positionDebutASurligner;
				}
				while (i> min)
				{
					if ( passageASurlignerSansHtml.equals(chaineAComparerSansHtml) ) 
					{
						positionFinASurligner = i;
					}
					i--;
					chaineAComparer = StringUtil.getStringFromCurrentEndPositionReadingBackwards(tabDoc, i, passageASurligner.length()*FACTEUR_TAILLE);
					chaineAComparerSansHtml = StringUtil.getWithoutHtmlAndSpacesString(chaineAComparer);
					//c'est un peu de la triche pour réduire le nombre de caractères à comparer dans tous les cas (TODO : à améliorer).
					if (chaineAComparerSansHtml.length() > passageASurlignerSansHtml.length())
					{
						chaineAComparerSansHtml = chaineAComparerSansHtml.substring(chaineAComparerSansHtml.length()-passageASurlignerSansHtml.length(), chaineAComparerSansHtml.length());
					}
				}
			}
			i--;
		}
		
		if ( ! isChaineTrouvee)
		{
			System.err.println("Erreur : la chaine de caractères n'a pas été trouvée à l'envers");
			System.err.println("Chaine recherchée : " + passageASurligner);
			System.exit(9);
		}
		
		int[] resultat = {positionDebutASurligner,positionFinASurligner};
		return resultat;
	}

}
