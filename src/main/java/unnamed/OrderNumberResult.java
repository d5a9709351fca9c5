package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

/** How many of the user's orders are in each of the five states the account page shows. */
public class OrderNumberResult {
    public ResponseStatus status;
    public int firstCount;
    public int secondCount;
    public int thirdCount;
    public int fourthCount;
    public int fifthCount;

    public OrderNumberResult(String text) throws JSONException {
        JSONObject json = new JSONObject(text);
        status = new ResponseStatus(json.optJSONObject("status"));
        firstCount = json.optInt("firstCount");
        secondCount = json.optInt("secondCount");
        thirdCount = json.optInt("thirdCount");
        fourthCount = json.optInt("fourthCount");
        fifthCount = json.optInt("fifthCount");
    }
}
