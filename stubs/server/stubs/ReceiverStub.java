// Stand-in for the app's server, receiver part: the shop user's receiver addresses and the city tree.
package stubs;

import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class ReceiverStub {
    static JSONObject answer(JSONObject seed, String name, Map<String, String> query) throws JSONException {
        if (name.equals("WsCityList")) {
            JSONArray cities = seed.getJSONObject("cities").optJSONArray(query.getOrDefault("ParentId", ""));
            boolean any = cities != null && cities.length() > 0;
            return ok().put("cities", any ? cities : new JSONArray()).put("hasCities", any).put("hasNextLevel", any);
        }
        JSONObject user = seed.getJSONObject("sessions").optJSONObject(query.getOrDefault("Token", ""));
        if (user == null) {
            return fail("Please log in first");
        }
        JSONObject all = seed.getJSONObject("receivers");
        if (!all.has(user.getString("userId"))) {
            all.put(user.getString("userId"), new JSONArray());
        }
        JSONArray receivers = all.getJSONArray(user.getString("userId"));
        if (name.equals("WsReceiverList")) {
            return ok().put("receivers", receivers).put("hasData", receivers.length() > 0);
        }
        JSONObject receiver;
        if (name.equals("WsReceiverAdd")) {
            int id = 0;
            for (java.util.Iterator<String> users = all.keys(); users.hasNext();) {
                JSONArray list = all.getJSONArray(users.next());
                for (int i = 0; i < list.length(); i++) {
                    id = Math.max(id, list.getJSONObject(i).getInt("id"));
                }
            }
            receiver = new JSONObject().put("id", id + 1);
        } else {
            receiver = find(receivers, query.getOrDefault("ReceiverId", ""));
            if (receiver == null) {
                return fail("No such receiver");
            }
        }
        String region = region(seed, query);
        String address = query.getOrDefault("address", "").trim();
        if (region == null) {
            return fail("Choose the province, city and district");
        }
        if (address.isEmpty() || query.getOrDefault("receiverName", "").trim().isEmpty()) {
            return fail("Enter the street address and the receiver's name");
        }
        if (!query.getOrDefault("mobileNumber", "").matches("\\d{11}")) {
            return fail("Enter an 11-digit mobile number");
        }
        receiver.put("provinceId", Integer.parseInt(query.get("Province"))).put("cityId", Integer.parseInt(query.get("City")))
                .put("districtId", Integer.parseInt(query.get("District"))).put("address", address)
                .put("fullAddress", region + " " + address).put("receiverName", query.get("receiverName"))
                .put("mobileNumber", query.get("mobileNumber")).put("postCode", query.getOrDefault("postCode", ""));
        boolean isDefault = receivers.length() == 0 || "true".equals(query.get("IsDefault"));
        for (int i = 0; isDefault && i < receivers.length(); i++) {
            receivers.getJSONObject(i).put("isDefault", false);
        }
        receiver.put("isDefault", isDefault || receiver.optBoolean("isDefault"));
        if (name.equals("WsReceiverAdd")) {
            receivers.put(receiver);
            return ok().put("id", receiver.getInt("id"));
        }
        return ok();
    }

    private static JSONObject find(JSONArray list, String id) throws JSONException {
        for (int i = 0; i < list.length(); i++) {
            if (String.valueOf(list.getJSONObject(i).getInt("id")).equals(id)) {
                return list.getJSONObject(i);
            }
        }
        return null;
    }

    /** "Province City District" when each place lies under the one before, else null. */
    private static String region(JSONObject seed, Map<String, String> query) throws JSONException {
        String parent = "1", names = "";
        for (String level : new String[] {"Province", "City", "District"}) {
            JSONArray children = seed.getJSONObject("cities").optJSONArray(parent);
            JSONObject place = children == null ? null : find(children, query.getOrDefault(level, ""));
            if (place == null) {
                return null;
            }
            parent = query.get(level);
            names += (names.isEmpty() ? "" : " ") + place.getString("name");
        }
        return names;
    }

    private static JSONObject ok() throws JSONException {
        return new JSONObject().put("status", new JSONObject().put("success", true).put("message", ""));
    }

    private static JSONObject fail(String message) throws JSONException {
        return new JSONObject().put("status", new JSONObject().put("success", false).put("message", message));
    }
}
