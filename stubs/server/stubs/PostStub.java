// Stand-in for the server's posts, people and forms: pages built from the seed's "posts" and "people", which forms change.
package stubs;

import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

final class PostStub {
    private static final int PAGE_SIZE = 5;

    static JSONObject answer(JSONObject seed, String name, Map<String, String> query) throws JSONException {
        JSONObject posts = seed.getJSONObject("posts"), people = seed.getJSONObject("people");
        JSONObject post = posts.optJSONObject(query.getOrDefault("PostID", ""));
        JSONObject person = people.optJSONObject(query.getOrDefault("PersonID", ""));
        switch (name) {
        case "Detail3":
            if (post == null) {
                return fail("No such post");
            }
            String id = query.get("PostID");
            JSONObject detail = new JSONObject().put("content", content(seed, post))
                    .put("reposts", page(post.getJSONArray("reposts"), 1)).put("comments", page(post.getJSONArray("comments"), 1))
                    .put("commentEntry", action(701, "Comment", "Form=comment&PostID=" + id))
                    .put("repostEntry", action(701, "Repost", "Form=repost&PostID=" + id));
            return ok("").put("title", personOf(seed, post).getString("name")).put("weibo", detail);
        case "PostList":
            if (post == null) {
                return fail("No such post");
            }
            int current = Integer.parseInt(query.getOrDefault("CurrentPage", "1"));
            JSONArray all = post.getJSONArray("comments".equals(query.get("List")) ? "comments" : "reposts");
            return ok("").put("data", new JSONObject().put("page", page(all, current))).put("paging", new JSONObject().put("number", current));
        case "Detail301":
            return person == null ? fail("No such person") : ok("").put("title", person.getString("name"))
                    .put("person", personPage(seed, query.get("PersonID"), "1".equals(query.get("All")), query.get("Token")));
        case "ApiForm":
            return form(query);
        default:
            return act(seed, post, person, query);
        }
    }

    /** The form that Form names: its send action first, then its options. */
    private static JSONObject form(Map<String, String> query) throws JSONException {
        String form = query.getOrDefault("Form", ""), target = form.equals("follow") ? "&PersonID=" + query.get("PersonID") : "&PostID=" + query.get("PostID");
        JSONArray items = new JSONArray();
        if (form.equals("comment")) {
            items.put(action(0, "Comment", "Form=comment" + target)).put(action(0, "Also repost", "&AlsoRepost=1"));
        } else if (form.equals("repost")) {
            items.put(action(0, "Repost", "Form=repost" + target)).put(action(0, "Also comment", "&AlsoComment=1"));
        } else if (form.equals("follow")) {
            items.put(action(0, "Follow", "Form=follow" + target));
        } else {
            return fail("No such form");
        }
        return ok("").put("items", items);
    }

    /** Sends a form: a comment, a repost, a follow or a share, as the user of the session. */
    private static JSONObject act(JSONObject seed, JSONObject post, JSONObject person, Map<String, String> query) throws JSONException {
        JSONObject session = seed.getJSONObject("sessions").optJSONObject(query.getOrDefault("Token", ""));
        if (session == null) {
            return fail("Please log in first");
        }
        String user = session.getString("userName"), text = query.getOrDefault("Content", "").trim();
        if (text.length() > 140) {
            return fail("Write at most 140 characters");
        }
        if (query.containsKey("ShareID")) {
            JSONObject share = seed.getJSONArray("shares").optJSONObject(Integer.parseInt(query.get("ShareID")) - 1);
            if (share == null) {
                return fail("No such share");
            }
            share.put("sent", true).put("text", text);
            return ok("Shared");
        }
        String form = query.getOrDefault("Form", "");
        if (form.equals("follow") && person != null) {
            if (!contains(person.getJSONArray("followers"), user)) {
                person.getJSONArray("followers").put(user);
            }
            return ok("You follow " + person.getString("name"));
        }
        if (post == null || !(form.equals("comment") || form.equals("repost"))) {
            return fail("Nothing to send");
        }
        if (text.isEmpty() && form.equals("comment")) {
            return fail("Write something first");
        }
        JSONObject entry = new JSONObject().put("name", user).put("text", text.isEmpty() ? "Repost" : text).put("time", "just now");
        if (form.equals("repost") || query.containsKey("AlsoRepost")) {
            post.getJSONArray("reposts").put(entry);
        }
        if (form.equals("comment") || (query.containsKey("AlsoComment") && !text.isEmpty())) {
            post.getJSONArray("comments").put(entry);
        }
        return ok(form.equals("comment") ? "Comment sent" : "Reposted");
    }

    /** A post as the app reads it, with the post it forwards. */
    private static JSONObject content(JSONObject seed, JSONObject post) throws JSONException {
        JSONObject author = personOf(seed, post);
        JSONArray parts = new JSONArray();
        for (int i = 0; i < post.getJSONArray("text").length(); i++) {
            parts.put(new JSONObject().put("text", post.getJSONArray("text").getString(i)));
        }
        JSONObject content = new JSONObject().put("textParts", parts).put("timeText", post.getString("time"))
                .put("repostCount", post.getJSONArray("reposts").length()).put("commentCount", post.getJSONArray("comments").length())
                .put("user", new JSONObject().put("name", author.getString("name")).put("avatarUrl", author.getString("avatar"))
                        .put("action", action(8, author.getString("name"), "PersonID=" + post.getString("author")).put("viewType", 301)));
        if (post.has("image")) {
            content.put("image", new JSONObject().put("url", post.getString("image")));
        }
        if (post.has("forward")) {
            content.put("forwarded", content(seed, seed.getJSONObject("posts").getJSONObject(post.getString("forward"))));
        }
        return content;
    }

    /** A page of reposts or comments, the newest first. */
    private static JSONObject page(JSONArray all, int current) throws JSONException {
        JSONArray items = new JSONArray();
        for (int i = (current - 1) * PAGE_SIZE; i < Math.min(all.length(), current * PAGE_SIZE); i++) {
            JSONObject entry = all.getJSONObject(all.length() - 1 - i);
            items.put(new JSONObject().put("name", entry.getString("name")).put("text", entry.getString("text"))
                    .put("timeText", entry.getString("time")).put("avatarUrl", "/img/avatar_" + entry.getString("name") + ".png"));
        }
        return new JSONObject().put("items", items).put("nextPage", all.length() > current * PAGE_SIZE ? "CurrentPage=" + (current + 1) : "");
    }

    /** A person page: the person, counts of posts, following and followers, and the posts (two unless all). */
    private static JSONObject personPage(JSONObject seed, String id, boolean all, String token) throws JSONException {
        JSONObject person = seed.getJSONObject("people").getJSONObject(id), posts = seed.getJSONObject("posts");
        JSONObject session = seed.getJSONObject("sessions").optJSONObject(token == null ? "" : token);
        JSONArray items = new JSONArray(), following = person.getJSONArray("following"), followers = person.getJSONArray("followers");
        JSONObject latest = null;
        for (java.util.Iterator<String> keys = posts.keys(); keys.hasNext();) {
            String key = keys.next();
            if (posts.getJSONObject(key).getString("author").equals(id)) {
                JSONObject post = posts.getJSONObject(key);
                JSONObject action = postAction(seed, key);
                latest = latest == null ? action : latest;
                JSONObject item = new JSONObject().put("avatarUrl", person.getString("avatar")).put("name", person.getString("name"))
                        .put("subtitle", post.getString("time")).put("imageUrl", post.optString("image"))
                        .put("remark", join(post.getJSONArray("text"))).put("action", action);
                if (post.has("forward")) {
                    JSONObject forward = posts.getJSONObject(post.getString("forward"));
                    item.put("hotspot", new JSONObject().put("title", personOf(seed, forward).getString("name"))
                            .put("description", join(forward.getJSONArray("text")))
                            .put("imageUrl", forward.optString("image")).put("count", forward.getJSONArray("reposts").length())
                            .put("price", forward.getJSONArray("comments").length()));
                }
                items.put(item);
            }
        }
        JSONObject list = new JSONObject().put("items", items);
        if (!all && items.length() > 2) {
            list.put("items", new JSONArray().put(items.get(0)).put(items.get(1)))
                    .put("action", action(8, person.getString("name"), "PersonID=" + id + "&All=1").put("viewType", 301));
        }
        boolean followed = session != null && contains(followers, session.getString("userName"));
        JSONObject info = new JSONObject().put("avatarUrl", person.getString("avatar")).put("name", person.getString("name"))
                .put("male", person.getBoolean("male")).put("signature", person.getString("signature")).put("intro", person.getString("intro"))
                .put("firstStat", stat(items.length(), "Posts", latest))
                .put("secondStat", stat(following.length(), "Following", personAction(seed, following)))
                .put("thirdStat", stat(followers.length(), "Followers", personAction(seed, followers)));
        JSONObject header = new JSONObject().put("person", info)
                .put("actionButton", new JSONObject().put("text", followed ? "Following" : "Follow").put("active", !followed)
                        .put("action", action(701, "Follow", "Form=follow&PersonID=" + id)));
        if (latest != null) {
            header.put("secondButton", new JSONObject().put("text", "Comment").put("active", true)
                    .put("action", action(701, "Comment", "Form=comment&" + latest.getString("params"))));
        }
        return new JSONObject().put("header", header).put("items", list);
    }

    private static boolean contains(JSONArray array, String value) throws JSONException {
        for (int i = 0; i < array.length(); i++) {
            if (array.getString(i).equals(value)) {
                return true;
            }
        }
        return false;
    }

    private static String join(JSONArray parts) throws JSONException {
        StringBuilder text = new StringBuilder();
        for (int i = 0; i < parts.length(); i++) {
            text.append(parts.getString(i));
        }
        return text.toString();
    }

    private static JSONObject stat(int count, String label, JSONObject action) throws JSONException {
        return new JSONObject().put("count", count).put("label", label).put("action", action);
    }

    /** The page of the first of ids that is a person, or null. */
    private static JSONObject personAction(JSONObject seed, JSONArray ids) throws JSONException {
        for (int i = 0; i < ids.length(); i++) {
            JSONObject person = seed.getJSONObject("people").optJSONObject(ids.getString(i));
            if (person != null) {
                return action(8, person.getString("name"), "PersonID=" + ids.getString(i)).put("viewType", 301);
            }
        }
        return null;
    }

    private static JSONObject postAction(JSONObject seed, String id) throws JSONException {
        return action(8, "Post", "PostID=" + id).put("viewType", 3);
    }

    private static JSONObject personOf(JSONObject seed, JSONObject post) throws JSONException {
        return seed.getJSONObject("people").getJSONObject(post.getString("author"));
    }

    private static JSONObject action(int type, String title, String params) throws JSONException {
        return new JSONObject().put("type", type).put("title", title).put("params", params);
    }

    private static JSONObject ok(String message) throws JSONException {
        return new JSONObject().put("status", new JSONObject().put("success", true).put("message", message));
    }

    private static JSONObject fail(String message) throws JSONException {
        return new JSONObject().put("status", new JSONObject().put("success", false).put("message", message));
    }
}
