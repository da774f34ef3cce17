package brameVo;

import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;

public class FileUtil
{
	/**
	 * Création d'un fichier à partir d'un tableau de caractères passé en paramètres
	 * 
	 * @param pTab : tableau de caractères
	 * @param pCheminFichier : chemin du fichier à créer
	 * @return fichier créé
	 * @throws IOException
	 *
	 */
	public static File fileFromTab(ArrayList<Character> pTab, String pCheminFichier) throws IOException
	{
		File fichier = new File(pCheminFichier);
		FileWriter fw = new FileWriter(fichier);
		Iterator<Character> it = pTab.iterator();
		
		while (it.hasNext()) 
		{
			fw.write(it.next());
		}
		
		fw.close();

		return fichier;
	}
	
	/**
	 * Création d'un tableau de caractères à partir du contenu d'un fichier passé en paramètre
	 * 
	 * @param file : fichier à lire
	 * @return tableau contenant le texte du fichier
	 * @throws IOException
	 *
	 */
	public static ArrayList<Character> tabFromFile(File file) throws IOException
	{
		// Characters are decoded with the platform default charset. Every position used elsewhere
		// counts these characters, not file bytes, so the document must always be read through
		// this method.
		FileReader fr1 = new FileReader(file);
		int i;
		ArrayList<Character> tableau = new ArrayList<Character>();
		// While > -1, on lit entièrement le fichier par caractère.
		while((i = fr1.read()) != -1)
		{
			tableau.add((char) i);
		}
		fr1.close();
		return tableau;
	}
	
	/**
	 * True only for an existing path that is not a directory.
	 */
	public static boolean isFichierPresent(File pFile)
	{
		if (pFile.exists() && ! pFile.isDirectory())
		{
			return true;
		}
		return false;
	}
	
}
