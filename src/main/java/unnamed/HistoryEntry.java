package unnamed;

/** A page in a web view's back or forward history. */
public class HistoryEntry {
    public String url;
    public boolean contentPage;
    public boolean orgUrl;

    public HistoryEntry(String url, boolean contentPage, boolean orgUrl) {
        this.url = url;
        this.contentPage = contentPage;
        this.orgUrl = orgUrl;
    }
}
