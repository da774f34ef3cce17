package brameVo;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

public class PropertiesLoader
{
	private static Properties proprietes = new Properties();
	
	// Le fichier de paramètres est lu une seule fois, depuis le class path.
	static
	{
		try (InputStream fluxProprietes = PropertiesLoader.class.getResourceAsStream("/brameVo.properties"))
		{
			proprietes.load(fluxProprietes);
		}
		catch (IOException e)
		{
			throw new ExceptionInInitializerError(e);
		}
	}
	
	/**
	 * Retourne la valeur d'une clé du fichier de paramètres
	 * 
	 * @param pCle : nom de la clé
	 * @return la valeur de la clé, ou null si elle est absente
	 */
	public static String getProperty(String pCle)
	{
		return proprietes.getProperty(pCle);
	}
}
