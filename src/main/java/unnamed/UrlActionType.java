package unnamed;

/** Kinds of app links in pages: "action:<index>" and "actiongroup:<id>". */
public enum UrlActionType {
	ACTION, ACTIONGROUP
}
