/*
 * Reads a person's profile and three stats from JSON. Each Stat is always built, so the three stat
 * fields are never null; a missing stat object gives count 0 and an empty label.
 */
package unnamed;

import java.io.Serializable;

import org.json.JSONObject;

/** The person a person page shows, with three counts that each open their action. */
public class PersonInfo implements Serializable {
    public String avatarUrl;
    public String name;
    public boolean male;
    public String signature;
    public String intro;
    public Stat firstStat;
    public Stat secondStat;
    public Stat thirdStat;

    public PersonInfo(JSONObject json) {
        avatarUrl = json.optString("avatarUrl");
        name = json.optString("name");
        male = json.optBoolean("male");
        signature = json.optString("signature");
        intro = json.optString("intro");
        firstStat = new Stat(json.optJSONObject("firstStat"));
        secondStat = new Stat(json.optJSONObject("secondStat"));
        thirdStat = new Stat(json.optJSONObject("thirdStat"));
    }

    public static class Stat implements Serializable {
        public int count;
        public String label = "";
        public ActionItem action;

        /**
         * With a null object the Stat keeps count 0, an empty label and a null action. Otherwise
         * ActionItem.parse decides the action.
         */
        Stat(JSONObject json) {
            if (json != null) {
                count = json.optInt("count");
                label = json.optString("label");
                action = ActionItem.parse(json.optJSONObject("action"));
            }
        }
    }
}
