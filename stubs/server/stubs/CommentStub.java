// Stand-in for the app's server, comment part: pages of an item's comments (all or only mine) and approvals.
package stubs;

import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class CommentStub {
    static JSONObject answer(JSONObject seed, String name, Map<String, String> query) throws JSONException {
        JSONObject user = seed.getJSONObject("sessions").optJSONObject(query.getOrDefault("Token", ""));
        long uid = user == null ? -1 : user.getLong("userId");
        if (name.equals("WsCommentApproval")) {
            JSONObject comment = null;
            JSONArray items = seed.getJSONArray("shopItems");
            for (int i = 0; i < items.length(); i++) {
                JSONArray comments = items.getJSONObject(i).optJSONArray("comments");
                for (int j = 0; comments != null && j < comments.length(); j++) {
                    if (comments.getJSONObject(j).getString("id").equals(query.get("commentId"))) {
                        comment = comments.getJSONObject(j);
                    }
                }
            }
            if (user == null || comment == null) {
                return ShopStub.fail(user == null ? "Please log in first" : "No such comment");
            }
            JSONArray approvers = comment.optJSONArray("approvers") == null ? new JSONArray() : comment.getJSONArray("approvers");
            for (int i = 0; i < approvers.length(); i++) {
                if (approvers.getLong(i) == uid) {
                    return ShopStub.fail("You already like this comment");
                }
            }
            comment.put("approvers", approvers.put(uid)).put("approvalCount", comment.optInt("approvalCount") + 1);
            JSONObject result = ShopStub.ok();
            result.getJSONObject("status").put("message", "You like this comment");
            return result;
        }
        JSONObject item = ShopStub.item(seed, query.get("ItemId"));
        if (item == null) {
            return ShopStub.fail("No such item");
        }
        JSONArray found = new JSONArray();
        JSONArray comments = item.getJSONArray("comments");
        for (int i = 0; i < comments.length(); i++) {
            JSONObject c = comments.getJSONObject(i);
            if (!"1".equals(query.get("self")) || c.getLong("hpUid") == uid) {
                found.put(new JSONObject(c.toString()).put("deletable", c.getLong("hpUid") == uid));
            }
        }
        int size = Integer.parseInt(query.getOrDefault("PageSize", "20"));
        int page = Integer.parseInt(query.getOrDefault("CurrentPage", "1"));
        JSONArray slice = new JSONArray();
        for (int i = (page - 1) * size; i < Math.min(found.length(), page * size); i++) {
            slice.put(found.get(i));
        }
        return ShopStub.ok().put("comments", slice).put("paging", new JSONObject().put("pageIndex", page)
                .put("pageCount", Math.max(1, (found.length() + size - 1) / size)));
    }
}
