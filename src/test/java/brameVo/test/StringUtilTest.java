/*
 * Tests two parts of StringUtil. getStringFromCurrentPosition reads a given number of characters
 * forwards from an inclusive start in a list of characters.
 * getStringFromCurrentEndPositionReadingBackwards reads the same count ending just before an
 * exclusive end. getWithoutHtmlAndSpacesString strips tags, entities such as &nbsp; and
 * whitespace, so that text copied from a highlight export can be compared with text cut from the
 * document source. Each sansHTML test normalises one passage in both forms and requires equal
 * results.
 */
package brameVo.test;

import brameVo.StringUtil;

import java.io.IOException;
import java.util.ArrayList;

import org.junit.Assert;
import org.junit.Test;

public class StringUtilTest {
	@Test
	public void getStringFromCurrentPositionTest() {
		ArrayList<Character> tab = new ArrayList<Character>();
		// Sixteen characters at indices 0 to 15, so each expected string can be read off by index.
		String s = "0123456789azerty";
		for (int i=0; i<s.length(); i++)
			tab.add(s.charAt(i));
		
		Assert.assertEquals("0", StringUtil.getStringFromCurrentPosition(tab, 0, 1));
		// Start 1 with length 15 covers indices 1 to 15, exactly the tail of the list.
		Assert.assertEquals("123456789azerty", StringUtil.getStringFromCurrentPosition(tab, 1, 15));
		Assert.assertEquals("y", StringUtil.getStringFromCurrentPosition(tab, 15, 1));
		
		// An end of 16 is one past the last index, so reading one character backwards gives the
		// "y" at index 15.
		Assert.assertEquals("y", StringUtil.getStringFromCurrentEndPositionReadingBackwards(tab, 16, 1));
		// End 1 with length 1 reads only index 0.
		Assert.assertEquals("0", StringUtil.getStringFromCurrentEndPositionReadingBackwards(tab, 1, 1));
		// Reading 15 backwards from 16 gives the same indices 1 to 15 as the forwards call at
		// start 1.
		Assert.assertEquals("123456789azerty", StringUtil.getStringFromCurrentEndPositionReadingBackwards(tab, 16, 15));
	}
	
	@Test
	public void sansHTMLtest() throws IOException {
		// The document wraps "[10]" in a link tag with attributes while the highlight has only
		// "[10]", so tags must go and the text between them must stay.
		String texteDocument = "Bodin imagine que sept personnages, qui tous pratiquent la médecine<a title=\"\" href=\"http://blog.example/3253#_ftn10\">[10]</a> et qui professent tous une foi différente, sont réunis dans un château. Chacun son tour, ils vont chercher à convaincre les six autres.";
		String texteHighlight = "Bodin imagine que sept personnages, qui tous pratiquent la médecine[10] et qui professent tous une foi différente, sont réunis dans un château. Chacun son tour, ils vont chercher à convaincre les six autres.";
		Assert.assertTrue(StringUtil.getWithoutHtmlAndSpacesString(texteHighlight).equals(StringUtil.getWithoutHtmlAndSpacesString(texteDocument)));
	}
	
	@Test
	public void sansHTMLtest2() throws IOException {
		// Both strings hold the same plain text with no markup, so this checks that typographic
		// apostrophes, guillemets and punctuation normalise to identical results on each side.
		String texteDocument = "Mais, derrière l’apparence d’une montée de la religiosité, c’est en réalité à une montée des affirmations identitaires et narcissiques que l’on assiste. Les crispations autour des tabous alimentaires et vestimentaires, sur les signes extérieurs (comme la question du voile chez les musulmans) ont avant tout pour but d’identifier brutalement une communauté, de la séparer du reste de la population et de l’enfermer sur des références mythifiées pour le plus grand profit de quelques uns. Ces pratiques, en produisant des mouvements de réactions, font en réalité progresser la division des individus entre eux au lieu d’y mettre fin.";
		String texteHighlight = "Mais, derrière l’apparence d’une montée de la religiosité, c’est en réalité à une montée des affirmations identitaires et narcissiques que l’on assiste. Les crispations autour des tabous alimentaires et vestimentaires, sur les signes extérieurs (comme la question du voile chez les musulmans) ont avant tout pour but d’identifier brutalement une communauté, de la séparer du reste de la population et de l’enfermer sur des références mythifiées pour le plus grand profit de quelques uns. Ces pratiques, en produisant des mouvements de réactions, font en réalité progresser la division des individus entre eux au lieu d’y mettre fin.";
		Assert.assertTrue(StringUtil.getWithoutHtmlAndSpacesString(texteHighlight).equals(StringUtil.getWithoutHtmlAndSpacesString(texteDocument)));
	}
	
	@Test
	public void sansHTMLtest3() throws IOException {
		// Here the markup is on the document side, as <i> tags around words, and the tags must
		// vanish without leaving any character behind, since the highlight has the same words
		// untagged.
		String texteDocument = "L’invention de la sphère privée, et du cantonnement de la foi à cette dernière, ne prend sens <i>que</i> parce que des personnes de fois différentes <i>se doivent de cohabiter ensemble</i>. Que Jean Bodin insiste sur l’action en commun de personnes aux convictions religieuses différentes est très important. Cela veut dire qu’il y a des choses communes, des <i>Res Publica</i>, qui sont plus importantes que les religions.";
		String texteHighlight = "L’invention de la sphère privée, et du cantonnement de la foi à cette dernière, ne prend sens que parce que des personnes de fois différentes se doivent de cohabiter ensemble. Que Jean Bodin insiste sur l’action en commun de personnes aux convictions religieuses différentes est très important. Cela veut dire qu’il y a des choses communes, des Res Publica, qui sont plus importantes que les religions.";
		Assert.assertTrue(StringUtil.getWithoutHtmlAndSpacesString(texteHighlight).equals(StringUtil.getWithoutHtmlAndSpacesString(texteDocument)));
	}
	
	/**
	 * To match, "&nbsp;" must vanish completely, like a space. The "</p>\n<p>" in the highlight
	 * must also reduce to the same nothing as the document's " \n" blank line.
	 */
	@Test
	public void sansHTMLtest4() throws IOException {
		String texteDocument = "Naturellement, c’est à chaque fois un échec, et pour une raison simple : la foi n’est pas affaire de raison. Quand le septième de ces personnages a parlé se pose alors une question redoutable : que vont-ils faire ?\n" + 
				" \n" + 
				"La réponse est éclairante à deux titres. La première est qu’ils décident de ne plus parler entre eux de religion, autrement dit celle-ci est exclue du débat public et devient une « affaire privée », même si, par courtoisie, ils s’engagent tous à aller aux célébrations des uns et des autres. La seconde est qu’ils décident d’œuvrer en commun « pour les bien des hommes ». Une autre fin aurait été possible. Ils auraient pu décider de se séparer et de travailler séparément chacun dans leur communauté. Il y a là la seconde « invention » de Bodin.";
		// Besides the &nbsp; entities, the highlight adds <i> tags that the document lacks, one of
		// them closing right after an entity and a guillemet.
		String texteHighlight = "Naturellement, c’est à chaque fois un échec, et pour une raison simple&nbsp;: la <i>foi</i> n’est pas affaire de <i>raison</i>. Quand le septième de ces personnages a parlé se pose alors une question redoutable&nbsp;: que vont-ils faire&nbsp;?</p>\n" + 
				"<p>La réponse est éclairante à deux titres. La première est qu’ils décident de ne plus parler entre eux de religion, autrement dit <i>celle-ci est exclue du débat public</i> et devient une «&nbsp;affaire privée&nbsp;», même si, par courtoisie, ils s’engagent tous à aller aux célébrations des uns et des autres. La seconde est <i>qu’ils décident d’œuvrer en commun «&nbsp;pour les bien des hommes&nbsp;»</i>. Une autre fin aurait été possible. Ils auraient pu décider de se séparer et de travailler séparément chacun dans leur communauté. Il y a là la seconde «&nbsp;invention&nbsp;» de Bodin.";
		Assert.assertTrue(StringUtil.getWithoutHtmlAndSpacesString(texteHighlight).equals(StringUtil.getWithoutHtmlAndSpacesString(texteDocument)));
	}
	
	@Test
	public void sansHTMLtest5() throws IOException {
			
			// The document string begins partway through a closing tag, as a fixed-length window
			// cut from the source can. It also holds a </p> and <p> pair, the opening tag carrying
			// a nodeindex attribute, that the highlight side lacks.
			String texteDocument = "/a>], lui-même aussi droitier qu’elles toutes. Mais comme l’atteste également la permanence de l’indigent réflexe « intellectuel » qui retourne systématiquement à l’explication morale des choses, ou à l’explication des choses par la morale, en l’occurrence l’« égoïsme », quand évidemment la « solidarité » règlerait tous nos problèmes – misère d’une construction politique qui n’a plus que le recours de la vertu pour espérer contenir ses tares congénitales.</p>\n" + 
					"<p nodeindex=\"25\">Or rien, dans cette affaire allemande, n’a à voir ni avec la";
			
			// The expected side is already free of spaces and starts at "a>]" without the leading
			// slash, so equality requires both broken openings to normalise alike and the
			// paragraph tags to vanish.
			String  texteHighlight = "a>],lui-mêmeaussidroitierqu’ellestoutes.Maiscommel’atteste" + 
					"égalementlapermanencedel’indigentréflexe«intellectuel»quiretourne" + 
					"systématiquementàl’explicationmoraledeschoses,ouàl’explicationdeschoses" + 
					"parlamorale,enl’occurrencel’«égoïsme»,quand" + 
					"évidemmentla«solidarité»règlerait" + 
					"tousnosproblèmes–misèred’uneconstructionpolitiquequin’aplusque" + 
					"lerecoursdelavertupourespérer" + 
					"contenirsestarescongénitales.Orrien,danscetteaffaireallemande,n’aàvoir" + 
					"niavecla";
			
			// Prints the raw and normalised forms for inspection; only the assertions below decide
			// the result.
			System.out.println("");
			System.out.println("texte avant       : "+ texteDocument);
			System.out.println("texte après       : "+ StringUtil.getWithoutHtmlAndSpacesString(texteDocument));
			System.out.println("texte highlight   : "+ StringUtil.getWithoutHtmlAndSpacesString(texteHighlight));
			// The normalised document must not shrink to just the sentence after the last tag; the
			// words before the paragraph break have to survive.
			Assert.assertFalse("Orrien,danscetteaffaireallemande,n’aàvoirniavecla".equals(StringUtil.getWithoutHtmlAndSpacesString(texteDocument)));
			Assert.assertTrue(StringUtil.getWithoutHtmlAndSpacesString(texteHighlight).equals(StringUtil.getWithoutHtmlAndSpacesString(texteDocument)));
		}
}
