package unnamed;

/**
 * A link of a page, read by ServerApi.handleUrl: handled links are plain web pages the web view
 * loads; a content link names the page (url) and section (navId); action links carry an index.
 */
public class UrlAction {
    public boolean handled;
    public boolean isContentPage;
    public String url = "";
    public String navId = "";
    public UrlActionType type;
    public String value = "";
}
