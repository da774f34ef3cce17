/*
 * Tests the conversion program from start to finish. One test calls BrameVo.main in the same JVM
 * with a chapter file, a highlights file and a target file. It then checks the target against the
 * chapter text, with known passages wrapped in the begin and end markers read through
 * PropertiesLoader. The other test runs each bad-input case in a child JVM through verifieErreur,
 * because the program exits with status 9, and checks the exit code and part of the error text.
 */
package brameVo.test;

import brameVo.BrameVo;
import brameVo.PropertiesLoader;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Assert;
import org.junit.Test;

public class BrameVoTest {

	/**
	 * Conversion complète par main : la cible existante est remplacée par le chapitre dont les
	 * trois passages sont entourés des marqueurs, fermés et réouverts autour du span du chapitre.
	 */
	@Test
	public void conversionTest() throws IOException {
		// The target is filled with other text first, so the test shows that main overwrites an
		// existing file.
		File fichierCible = new File("test3/cible-e2e.html");
		Files.writeString(fichierCible.toPath(), "ancienne cible");
		
		BrameVo.main(new String[] { "test3/test-chap005.html", "test3/test-highlights.html", fichierCible.getPath() });
		
		String debut = PropertiesLoader.getProperty("NEW_HIGHLIGHT_BEGIN");
		String fin = PropertiesLoader.getProperty("NEW_HIGHLIGHT_END");
		String passage1 = "Marthe rangea ses cartes dans la malle et referma <i>le vieux carnet</i> sans le relire";
		String passage3 = "La traversée dura trois heures. Personne ne dit mot&nbsp;: seul le vent répondait aux cris des mouettes.";
		// Inside the second passage, the markers close right after the opening span tag and after
		// the closing span tag, then reopen, so each marked piece ends at a tag.
		String attendu = Files.readString(new File("test3/test-chap005.html").toPath())
				.replace(passage1, debut + passage1 + fin)
				.replace("on disait qu’il connaissait <span class=\"nom\">chaque écueil de la baie</span> mieux que les pilotes",
						debut + "on disait qu’il connaissait <span class=\"nom\">" + fin + debut + "chaque écueil de la baie</span>" + fin + debut + " mieux que les pilotes" + fin)
				.replace(passage3, debut + passage3 + fin);
		Assert.assertEquals(attendu, Files.readString(fichierCible.toPath()));
	}
	
	/**
	 * Chaque erreur termine le programme avec le statut 9 : main est donc lancé dans une autre JVM.
	 */
	@Test
	public void erreursTest() throws IOException, InterruptedException {
		verifieErreur("Usage is", "test3/test-chap005.html", "test3/test-highlights.html");
		// This case gives a highlights file that does not exist.
		verifieErreur("File not found", "test3/test-chap005.html", "test3/absent.html", "test3/cible-erreur.html");
		
		File fichierHighlights = new File("test3/erreur-highlights.html");
		// This highlight text does not appear in the chapter.
		Files.writeString(fichierHighlights.toPath(), "<div class=\"bm-text\"><p>Un passage absent du chapitre</p></div>\n");
		verifieErreur("n'a pas été trouvée", "test3/test-chap005.html", fichierHighlights.getPath(), "test3/cible-erreur.html");
		
		// A paragraph and a closing div with no opening bm-text div before them.
		Files.writeString(fichierHighlights.toPath(), "<p>Un passage</p></div>\n");
		verifieErreur("pas de bloc surlignage en cours", "test3/test-chap005.html", fichierHighlights.getPath(), "test3/cible-erreur.html");
	}
	
	private static void verifieErreur(String pMessage, String... pArgs) throws IOException, InterruptedException {
		// The child uses the same java executable and class path as the test; UTF-8 keeps the
		// accented messages readable when decoded below.
		List<String> commande = new ArrayList<String>(Arrays.asList(System.getProperty("java.home") + "/bin/java",
				"-Dfile.encoding=UTF-8", "-cp", System.getProperty("java.class.path"), "brameVo.BrameVo"));
		commande.addAll(Arrays.asList(pArgs));
		Process process = new ProcessBuilder(commande).redirectOutput(ProcessBuilder.Redirect.DISCARD).start();
		// Standard error is read to the end before waitFor, so a full pipe cannot block the child.
		String erreurs = new String(process.getErrorStream().readAllBytes(), StandardCharsets.UTF_8);
		// The captured error text is the failure message, so the child's output shows when the
		// status is not 9.
		Assert.assertEquals(erreurs, 9, process.waitFor());
		Assert.assertTrue(erreurs, erreurs.contains(pMessage));
	}
}
