// Stand-in for the host client's BaseAPI: the entry to the host's services.
package qnext.services.api;

public class BaseAPI {

    private final IconAPI iconAPI = new IconAPI();

    public IconAPI getIconAPI() {
        return iconAPI;
    }
}
