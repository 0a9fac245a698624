package com.dortaren.assassinscreed.tools;

import com.dortaren.assassinscreed.model.GameInfo;
import com.dortaren.assassinscreed.model.Page;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import org.jdom.Document;
import org.jdom.Element;
import org.jdom.JDOMException;
import org.jdom.input.SAXBuilder;
import org.jdom.xpath.XPath;

public class XMLReader
{

	private static Document		document;
	private static Element		racine;
	private static InputStream	is;
	// Identifiant de page le plus élevé trouvé
	private static int			MAX_ID_PAGE		= 0;

	/**
	 * Must run before any getter, since every getter reads document.
	 */
	public static void init(InputStream iStream)
	{
		is = iStream;
		initXmlReader(is);
	}

	/**
	 * Renvoie un objet très riche en information Il contient les informations :
	 * - description du jeu - Nom du développeur - Genre (action...) -
	 * Plateforme a laquelle est crée le jeu - Nom de l'editeur - Rated (tout
	 * suivant le pegi et esrb ?) - Titre du jeu
	 * 
	 * 
	 * @return
	 */
	public static GameInfo getGameInfo()
	{
		GameInfo game = new GameInfo();

		racine = document.getRootElement();

		// Only the description is whitespace-normalized. getChild returns null when an element is
		// missing.
		game.setDescription(racine.getChild("description").getTextNormalize());
		game.setDeveloper(racine.getChild("developer").getText());
		game.setGenre(racine.getChild("genre").getText());
		game.setPlatform(racine.getChild("platform").getText());
		game.setPublisher(racine.getChild("publisher").getText());
		game.setRated(racine.getChild("rated").getText());
		game.setTitle(racine.getChild("title").getText());
		return game;
	}

	/**
	 * Renvoie la liste des catégories dans le XML
	 * 
	 * @return
	 */
	public static List<String> getCategories()
	{
		racine = document.getRootElement();
		List<String> listeResultat = new ArrayList<String>();
		@SuppressWarnings("unchecked")
		List<Element> listCategories = racine.getChildren("categorie");

		for (Element element : listCategories)
		{
			listeResultat.add(element.getAttributeValue("name"));
		}
		return listeResultat;
	}

	private static void initXmlReader(InputStream is)
	{
		SAXBuilder sxb = new SAXBuilder();
		try
		{
			// If parsing throws, the exception is only printed and document keeps its previous
			// value, which is null before any successful init.
			document = sxb.build(is);
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
	}

	/**
	 * Renvoie la liste des séquences liées à la catégorie donnée par<br/>
	 * l'id de la catégorie en paramètre.
	 * 
	 * @param idCategory
	 * @return
	 * @throws Exception
	 */
	public static String[] getSequence(int idCategory) throws Exception
	{
		List<Element> listSequence = getListSequence(idCategory);
		List<String> listeResultat = new ArrayList<String>();
		for (Element element : listSequence)
		{
			listeResultat.add(element.getAttributeValue("name"));
		}
		// The array is sized to the list, so toArray fills it rather than allocating another.
		return listeResultat.toArray(new String[listSequence.size()]);
	}

	@SuppressWarnings("unchecked")
	private static List<Element> getListSequence(int idCategory) throws JDOMException
	{
		// The int is quoted into the predicate, for example //sequence[@idcategory='3'], so it
		// matches the attribute text exactly.
		XPath xPath = XPath.newInstance("//sequence[@idcategory='" + idCategory + "']");
		racine = document.getRootElement();
		List<Element> listSequence = xPath.selectNodes(racine);
		return listSequence;
	}

	/**
	 * A partir d'une sequence et d'une categorie, cette méthode retourne la
	 * liste des pages associées
	 * 
	 * @param idCategory
	 *            : l'identifiant de la categorie
	 * @param idSequence
	 *            : l'identifiant de la sequence
	 * @return
	 * @throws Exception
	 */
	public static List<Page> getPage(int idCategory, int idSequence) throws Exception
	{
		// Pages must be direct children of a sequence of that category and also carry a matching
		// idsequence.
		XPath xPath = XPath.newInstance("//sequence[@idcategory='" + idCategory + "']/page[@idsequence='" + idSequence
				+ "']");
		return getPages(xPath);
	}

	/**
	 * METHODE PRIVATE 
	 * Permet de récupérer une liste de page a partir de l'element xpath passee en paramètre
	 * 
	 * @param xPath
	 * @return
	 * @throws JDOMException
	 */
	@SuppressWarnings("unchecked")
	private static List<Page> getPages(XPath xPath) throws JDOMException
	{
		racine = document.getRootElement();
		List<Page> listeResultat = new ArrayList<Page>();
		List<Element> listPage = xPath.selectNodes(racine);
		for (Element courant : listPage)
		{
			Page page = new Page();
			page.setPageName(courant.getAttributeValue("name"));
			page.setId(courant.getAttributeValue("idpage"));

			listeResultat.add(page);
		}
		return listeResultat;
	}

	/**
	 * A partir d'une catégorie, cette méthode retournne la liste des pages
	 * associées
	 * 
	 * @param idCategory
	 * @return
	 * @throws Exception
	 */
	public static List<Page> getPage(int idCategory) throws Exception
	{
		// Matches pages at any depth that carry idcategory, whatever their parent is.
		XPath xPath = XPath.newInstance("//page[@idcategory='" + idCategory + "']");
		return getPages(xPath);
	}
	
	public static int getMaxIdPage()
	{
		racine = document.getRootElement();
		XPath xPath;
		try
		{
			// Keeps only pages whose idpage is greater than every sibling's, so each parent
			// contributes its largest page. For example, siblings 3, 7 and 5 yield just 7. The
			// loop then takes the maximum across parents.
			xPath = XPath.newInstance("//page[not(@idpage <= preceding-sibling::page/@idpage) and not(@idpage <=following-sibling::page/@idpage)]");
			@SuppressWarnings("unchecked")
			List<Element> listPage = xPath.selectNodes(racine);
			
			for (Element element : listPage)
			{
				Integer max = Integer.valueOf(element.getAttributeValue("idpage"));
				// MAX_ID_PAGE is static, starts at 0 and only grows, so with no pages this returns
				// 0.
				if(max > MAX_ID_PAGE)
					MAX_ID_PAGE = max;
			}
				
		}
		catch (JDOMException e)
		{
			e.printStackTrace();
		}

		
		return MAX_ID_PAGE;
	}

	/**
	 * Cette méthode recupère le titre de la page en fonction de son
	 * identifiant.
	 * 
	 * @param idPage
	 * @return
	 */
	public static String getTitle(int idPage)
	{
		String title = "";

		XPath xPath;
		try
		{
			xPath = XPath.newInstance("//page[@idpage='" + idPage + "']");
			racine = document.getRootElement();
			// Returns the first match in document order.
			Element result = (Element) xPath.selectSingleNode(racine);
			title = result.getAttributeValue("name");
		}
		catch (JDOMException e)
		{
			e.printStackTrace();
		}
		return title;
	}
}
