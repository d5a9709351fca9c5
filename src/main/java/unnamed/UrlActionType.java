package unnamed;

/** What a link in a page asks for. */
public enum UrlActionType {
    ACTION, ACTIONGROUP
}
