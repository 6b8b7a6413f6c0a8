// Part of the stand-in backend (see StandInServer): the endpoints of Api and TransferApi, each
// answered from the server's state.
package standin

import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser

internal object Routes {
    fun install(s: StandInServer) {
        account(s)
        content(s)
        comments(s)
        community(s)
        posts(s)
        profile(s)
        lives(s)
        media(s)
        files(s)
    }

    /** A copy of [o], so that per-user fields never leak into the stored state. */
    fun copy(o: JsonObject): JsonObject = JsonParser.parseString(o.toString()).asJsonObject

    fun ids(o: JsonObject?, name: String): List<String> = o?.getAsJsonArray(name)?.map { it.asString } ?: emptyList()

    /** Access to a product is decided by the data: the ids of the users that bought it. */
    fun hasAccess(s: StandInServer, productId: String?, user: JsonObject?): Boolean {
        val product = s.find("products", productId) ?: return false
        if (product.get("free")?.asBoolean == true) return true
        return user != null && user.get("id").asString in ids(product, "access_user_ids")
    }

    fun productFor(s: StandInServer, product: JsonObject, user: JsonObject?): JsonObject {
        val out = copy(product)
        val access = hasAccess(s, product.get("id").asString, user)
        out.addProperty("can_access", access)
        out.addProperty("favorite", product.get("id").asString in ids(user, "favorite_product_ids"))
        out.remove("access_user_ids")
        out.getAsJsonArray("modules")?.forEach { module ->
            val lessons = JsonArray()
            ids(module.asJsonObject, "lesson_ids").forEach { id -> s.find("lessons", id)?.let { lessons.add(lessonFor(s, it, user)) } }
            module.asJsonObject.add("lessons", lessons)
            module.asJsonObject.remove("lesson_ids")
        }
        return out
    }

    fun lessonFor(s: StandInServer, lesson: JsonObject, user: JsonObject?): JsonObject {
        val out = copy(lesson)
        val access = hasAccess(s, lesson.get("product_id")?.asString, user)
        out.getAsJsonObject("action")?.addProperty("can_access", access)
        // A lesson the user may not open carries a PAYWALL action, to the purchase page.
        if (!access) out.getAsJsonObject("action")?.apply {
            addProperty("type", "PAYWALL")
            add("url", s.state.getAsJsonObject("configs").get("url_signature"))
        }
        if (!access) out.remove("file")
        // Each lesson names its product (without the product's modules).
        s.find("products", lesson.get("product_id")?.asString)?.let { product ->
            out.add("product", JsonObject().apply { listOf("id", "name", "thumb", "image").forEach { add(it, product.get(it)) } })
        }
        val seen = user?.getAsJsonObject("seen")?.getAsJsonObject(lesson.get("id").asString)
        if (seen != null) {
            out.add("percent_seen", seen.get("percent"))
            out.add("last_time_seconds", seen.get("seconds"))
            out.addProperty("lesson_seen", seen.get("percent").asInt >= 80)
        }
        out.addProperty("favorite", lesson.get("id").asString in ids(user, "favorite_lesson_ids"))
        // The user's note of the lesson, as its notebook button opens it.
        s.list("notes").map { it.asJsonObject }.firstOrNull {
            user != null && it.get("user_id")?.asString == user.get("id").asString && it.get("lesson_id")?.asString == lesson.get("id").asString
        }?.let { out.add("annotation", it) }
        return out
    }

    /** A comment may be edited or deleted by its author or by an admin (a producer, as the app reads it). */
    private fun mayChange(comment: JsonObject, user: JsonObject): Boolean =
        user.get("is_producer")?.asBoolean == true || comment.getAsJsonObject("appuser")?.get("id")?.asString == user.get("id").asString

    fun publicUser(user: JsonObject): JsonObject = copy(user).apply {
        listOf("password", "seen", "favorite_lesson_ids", "favorite_product_ids", "seen_story_ids", "hidden_post_ids",
            "blocked_user_ids", "reported_user_ids").forEach { remove(it) }
    }

    private fun account(s: StandInServer) {
        s.route("GET", "configs") { _, _ -> s.ok(s.state.get("configs")) }
        s.route("POST", "login") { call, _ ->
            val email = call.json.get("email")?.asString
            val password = call.json.get("password")?.asString
            val user = s.list("users").map { it.asJsonObject }.firstOrNull {
                it.get("email").asString.equals(email, ignoreCase = true) && it.get("password").asString == password
            }
            if (user == null) s.fail(401, "Invalid e-mail or password") else s.ok(publicUser(user))
        }
        // The account is recovered by its e-mail and documents: each one sent (CPF or RG, by its
        // digits) must be one of the account's; the answer is the user, signed in.
        s.route("POST", "password/recovery") { call, _ ->
            val email = call.json.get("email")?.asString
            val user = s.list("users").map { it.asJsonObject }.firstOrNull { it.get("email").asString.equals(email, ignoreCase = true) }
                ?: return@route s.fail(404, "E-mail not found")
            fun digits(o: JsonObject, keys: List<String>) =
                keys.mapNotNull { key -> o.get(key)?.takeUnless { it.isJsonNull }?.asString?.filter(Char::isDigit)?.ifEmpty { null } }
            val sent = digits(call.json, listOf("rg", "cpf"))
            if (sent.isEmpty() || !digits(user, listOf("cpf", "rg")).containsAll(sent)) s.fail(422, "The documents are not the account's")
            else s.ok(publicUser(user))
        }
        s.route("GET", "me") { call, _ -> call.user?.let { s.ok(publicUser(it)) } ?: s.fail(401, "Not signed in") }
        s.route("PUT", "me") { call, _ ->
            val user = call.user ?: return@route s.fail(401, "Not signed in")
            for ((key, value) in call.json.entrySet()) {
                if (key !in setOf("id", "api_token", "email") && !value.isJsonNull) user.add(key, value)
            }
            // The app sends a new photo as avatar_url and shows the user's image.
            call.json.get("avatar_url")?.let { user.add("image", it) }
            s.ok(publicUser(user))
        }
    }

    private fun content(s: StandInServer) {
        s.route("GET", "home") { call, _ ->
            val home = copy(s.state.getAsJsonObject("home"))
            home.getAsJsonArray("productsByCategory")?.forEach { category ->
                val c = category.asJsonObject
                val products = JsonArray()
                ids(c, "product_ids").forEach { id -> s.find("products", id)?.let { products.add(productFor(s, it, call.user)) } }
                c.add("products", products)
                c.remove("product_ids")
                val lessons = JsonArray()
                ids(c, "lesson_ids").forEach { id -> s.find("lessons", id)?.let { lessons.add(lessonFor(s, it, call.user)) } }
                c.add("lessons", lessons)
                c.remove("lesson_ids")
            }
            s.ok(home)
        }
        s.route("GET", "lessons/{id}") { call, p ->
            s.find("lessons", p["id"])?.let { s.ok(lessonFor(s, it, call.user)) } ?: s.fail(404, "No such lesson")
        }
        s.route("GET", "lessons/{id}/seen") { call, p ->
            s.find("lessons", p["id"])?.let { s.ok(lessonFor(s, it, call.user)) } ?: s.fail(404, "No such lesson")
        }
        s.route("POST", "lessons/{id}/seen") { call, p ->
            val user = call.user ?: return@route s.fail(401, "Not signed in")
            if (s.find("lessons", p["id"]) == null) return@route s.fail(404, "No such lesson")
            val seen = user.getAsJsonObject("seen") ?: JsonObject().also { user.add("seen", it) }
            seen.add(p["id"], JsonObject().apply {
                addProperty("seconds", call.json.get("seconds")?.asInt ?: 0)
                addProperty("percent", call.json.get("percent")?.asInt ?: 0)
            })
            s.ok(JsonObject().apply { addProperty("success", true) })
        }
        s.route("POST", "lessons/{id}/rating") { call, p ->
            val lesson = s.find("lessons", p["id"]) ?: return@route s.fail(404, "No such lesson")
            if (call.user == null) return@route s.fail(401, "Not signed in")
            lesson.add("rating", JsonObject().apply { addProperty("id", s.nextId()); add("rating", call.json.get("rating")) })
            s.ok(lesson.get("rating"))
        }
        s.route("POST", "lessons/{id}/favorite") { call, p ->
            val user = call.user ?: return@route s.fail(401, "Not signed in")
            val favorites = user.getAsJsonArray("favorite_lesson_ids") ?: JsonArray().also { user.add("favorite_lesson_ids", it) }
            val id = p["id"]!!
            val index = favorites.indexOfFirst { it.asString == id }
            if (index >= 0) favorites.remove(index) else favorites.add(id)
            s.ok(JsonObject().apply { addProperty("favorite", index < 0) })
        }
        s.route("GET", "lessons/{id}/favorite") { call, p ->
            s.ok(JsonObject().apply { addProperty("favorite", p["id"] in ids(call.user, "favorite_lesson_ids")) })
        }
        s.route("GET", "me/favorites") { call, _ ->
            val user = call.user ?: return@route s.fail(401, "Not signed in")
            val out = JsonArray()
            ids(user, "favorite_lesson_ids").forEach { id -> s.find("lessons", id)?.let { out.add(lessonFor(s, it, user)) } }
            s.ok(out)
        }
        s.route("GET", "search") { call, _ -> s.ok(search(s, call.query["q"] ?: "", call.user)) }
        s.route("POST", "search") { call, _ -> s.ok(search(s, call.json.get("word")?.asString ?: "", call.user)) }
    }

    /** Products and lessons whose name holds [word], as one result category each. */
    private fun search(s: StandInServer, word: String, user: JsonObject?): JsonObject {
        val products = JsonArray()
        val lessons = JsonArray()
        if (word.isNotBlank()) {
            s.list("products").map { it.asJsonObject }.filter { it.get("name").asString.contains(word, true) }
                .forEach { products.add(productFor(s, it, user)) }
            s.list("lessons").map { it.asJsonObject }.filter { it.get("name").asString.contains(word, true) }
                .forEach { lessons.add(lessonFor(s, it, user)) }
        }
        val result = JsonArray()
        if (products.size() > 0) result.add(JsonObject().apply { addProperty("id", 1001); addProperty("title", "Products"); addProperty("type", "products"); add("products", products) })
        if (lessons.size() > 0) result.add(JsonObject().apply { addProperty("id", 1002); addProperty("title", "Lessons"); addProperty("type", "lessons"); add("lessons", lessons) })
        return JsonObject().apply { add("searchResult", result); addProperty("isEmpty", result.size() == 0) }
    }

    private fun commentFor(comment: JsonObject, user: JsonObject?, all: List<JsonObject>): JsonObject {
        val out = copy(comment)
        val likers = ids(comment, "liker_ids")
        out.addProperty("likes_count", likers.size)
        out.addProperty("has_like", user != null && user.get("id").asString in likers)
        out.remove("liker_ids")
        val replies = JsonArray()
        all.filter { it.get("comment_reply_id")?.asString == comment.get("id").asString }.forEach { replies.add(commentFor(it, user, all)) }
        out.add("reply", replies)
        return out
    }

    /** POST {kind}/{id}/comments: the signed-in user's comment (or reply) on a lesson or post. */
    private fun addComment(s: StandInServer, kind: String, key: String, missing: String) {
        s.route("POST", "$kind/{id}/comments") { call, p ->
            val user = call.user ?: return@route s.fail(401, "Not signed in")
            if (s.find(kind, p["id"]) == null) return@route s.fail(404, missing)
            val text = call.json.get("comment")?.asString
            if (text.isNullOrBlank()) return@route s.fail(422, "Empty comment")
            val comment = JsonObject().apply {
                addProperty("id", s.nextId())
                addProperty(key, p["id"]!!.toInt())
                addProperty("comment", text)
                call.json.get("comment_reply_id")?.takeUnless { it.isJsonNull }?.let { add("comment_reply_id", it) }
                add("appuser", publicUser(user))
                addProperty("ago", "now")
            }
            s.list("comments").add(comment)
            s.ok(commentFor(comment, user, s.list("comments").map { it.asJsonObject }))
        }
    }

    private fun comments(s: StandInServer) {
        // Pages of 40 comments, newest first (ids falling); a further page starts after the comment
        // last_id, even when that comment is gone.
        s.route("GET", "lessons/{id}/comments") { call, p ->
            val all = s.list("comments").map { it.asJsonObject }
            val out = JsonArray()
            val top = all.filter { it.get("lesson_id")?.asString == p["id"] && it.get("comment_reply_id") == null }.reversed()
            val from = call.query["last_id"]?.toIntOrNull()?.let { last -> top.indexOfFirst { it.get("id").asInt < last }.takeIf { it >= 0 } ?: top.size } ?: 0
            top.drop(from).take(40).forEach { out.add(commentFor(it, call.user, all)) }
            s.ok(out)
        }
        addComment(s, "lessons", "lesson_id", "No such lesson")
        s.route("DELETE", "comments/{id}/like") { call, p ->
            val user = call.user ?: return@route s.fail(401, "Not signed in")
            val comment = s.find("comments", p["id"]) ?: return@route s.fail(404, "No such comment")
            comment.getAsJsonArray("liker_ids")?.firstOrNull { it.asString == user.get("id").asString }?.let { comment.getAsJsonArray("liker_ids").remove(it) }
            s.ok(commentFor(comment, user, s.list("comments").map { it.asJsonObject }))
        }
        s.route("GET", "posts/{postId}/comments/{commentId}") { call, p ->
            val all = s.list("comments").map { it.asJsonObject }
            all.firstOrNull { it.get("id").asString == p["commentId"] }?.let { s.ok(commentFor(it, call.user, all)) }
                ?: s.fail(404, "No such comment")
        }
        s.route("POST", "comments/{id}/like") { call, p ->
            val user = call.user ?: return@route s.fail(401, "Not signed in")
            val comment = s.find("comments", p["id"]) ?: return@route s.fail(404, "No such comment")
            val likers = comment.getAsJsonArray("liker_ids") ?: JsonArray().also { comment.add("liker_ids", it) }
            val index = likers.indexOfFirst { it.asString == user.get("id").asString }
            if (index >= 0) likers.remove(index) else likers.add(user.get("id").asString)
            s.ok(commentFor(comment, user, s.list("comments").map { it.asJsonObject }))
        }
        s.route("DELETE", "comments/{id}") { call, p ->
            val user = call.user ?: return@route s.fail(401, "Not signed in")
            val comment = s.find("comments", p["id"]) ?: return@route s.fail(404, "No such comment")
            if (!mayChange(comment, user)) return@route s.fail(403, "Not yours")
            s.list("comments").remove(comment)
            s.ok(JsonObject().apply { addProperty("success", true) })
        }
        for (flag in listOf("seen", "report", "pin")) {
            s.route("POST", "comments/{id}/$flag") { call, p ->
                if (call.user == null) return@route s.fail(401, "Not signed in")
                val comment = s.find("comments", p["id"]) ?: return@route s.fail(404, "No such comment")
                when (flag) {
                    "pin" -> comment.addProperty("pinned", comment.get("pinned")?.asBoolean != true)
                    "report" -> comment.addProperty("reported", true)
                    else -> comment.addProperty("seen", true)
                }
                s.ok(JsonObject().apply { addProperty("success", true) })
            }
        }
    }

    private fun community(s: StandInServer) {
        s.route("POST", "posts") { call, _ ->
            val user = call.user ?: return@route s.fail(401, "Not signed in")
            val body = call.json
            val post = JsonObject().apply {
                addProperty("id", s.nextId())
                add("type", body.get("type") ?: body.get("mediaType"))
                add("desc", body.get("caption") ?: body.get("description"))
                // An uploaded image is named by its stored file, which the files route serves.
                add("image", body.get("path")?.let { com.google.gson.JsonPrimitive("${s.baseUrl}files/${it.asString}") } ?: body.get("mediaKey"))
                add("tag_id", body.get("tagId") ?: body.get("tags"))
                addProperty("ago", "now")
                add("appuser", if (body.get("isAnonymous")?.asBoolean == true) JsonObject() else publicUser(user))
                addProperty("appuser_id", user.get("id").asInt)
                addProperty("likes_count", 0)
                addProperty("comments_count", 0)
                addProperty("views_count", 0)
            }
            s.list("posts").add(post)
            s.ok(post)
        }
        s.route("POST", "posts/views") { call, _ ->
            val viewed = call.json.getAsJsonArray("posts") ?: call.json.getAsJsonArray("ids") ?: JsonArray()
            viewed.forEach { id -> s.find("posts", id.asString)?.let { it.addProperty("views_count", (it.get("views_count")?.asInt ?: 0) + 1) } }
            s.ok(JsonObject().apply { addProperty("success", true) })
        }
        s.route("POST", "posts/{id}/like/toggle") { call, p ->
            val user = call.user ?: return@route s.fail(401, "Not signed in")
            val post = s.find("posts", p["id"]) ?: return@route s.fail(404, "No such post")
            val likers = post.getAsJsonArray("liker_ids") ?: JsonArray().also { post.add("liker_ids", it) }
            val index = likers.indexOfFirst { it.asString == user.get("id").asString }
            if (index >= 0) likers.remove(index) else likers.add(user.get("id").asString)
            post.addProperty("likes_count", likers.size())
            s.ok(JsonObject().apply { addProperty("has_like", index < 0); addProperty("likes_count", likers.size()) })
        }
    }

    fun postFor(s: StandInServer, post: JsonObject, user: JsonObject?): JsonObject {
        val out = copy(post)
        val likers = ids(post, "liker_ids")
        out.addProperty("likes_count", likers.size)
        out.addProperty("has_like", user != null && user.get("id").asString in likers)
        out.remove("liker_ids")
        // A poll's shares are computed from the votes, one per user; has_vote is this user's choice.
        post.getAsJsonObject("votes")?.let { votes ->
            out.remove("votes")
            val poll = out.getAsJsonObject("poll")
            poll.addProperty("votesCount", votes.size())
            poll.getAsJsonArray("result").forEach { r ->
                val count = votes.entrySet().count { it.value.asString == r.asJsonObject.get("id").asString }
                r.asJsonObject.addProperty("percent", if (votes.size() == 0) 0 else count * 100 / votes.size())
            }
            user?.let { votes.get(it.get("id").asString) }?.let { out.add("has_vote", it) }
        }
        out.addProperty("comments_count", s.list("comments").count { it.asJsonObject.get("post_id")?.asString == post.get("id").asString })
        // The link a post is shared by: the app's own posts link, under the configs' scheme.
        out.addProperty("url_share", s.state.getAsJsonObject("configs").get("urlscheme").asString + "://posts/" + post.get("id").asString)
        // A post tied to a product opens only for the users with access to it.
        out.getAsJsonObject("action")?.let { it.addProperty("can_access", it.get("product_id") == null || hasAccess(s, it.get("product_id").asString, user)) }
        return out
    }

    /**
     * Stories grouped per author (the group's id and name are the author's), as the community's
     * stories row shows them; [withPrivate] false leaves out the stories of private tags.
     */
    private fun storyGroups(s: StandInServer, user: JsonObject?, withPrivate: Boolean): JsonArray {
        val seen = ids(user, "seen_story_ids")
        val groups = JsonArray()
        s.list("stories").map { it.asJsonObject }.filter { withPrivate || !isPrivate(s, it) }.groupBy { it.get("appuser_id")?.asString }.forEach { (authorId, stories) ->
            val author = s.find("users", authorId)
            val items = JsonArray()
            stories.forEach { story ->
                items.add(JsonObject().apply {
                    add("id", story.get("id"))
                    add("type", story.get("type"))
                    if (story.get("type")?.asString == "video") add("video", story.get("url")) else add("image", story.get("url"))
                    addProperty("viewed", story.get("id").asString in seen)
                })
            }
            groups.add(JsonObject().apply {
                addProperty("id", authorId?.toIntOrNull())
                addProperty("name", author?.get("name")?.asString)
                // The author's picture, or else their newest story's.
                add("image", author?.get("image") ?: stories.last().get("url"))
                addProperty("viewed", items.all { it.asJsonObject.get("viewed").asBoolean })
                add("last_stories", items)
            })
        }
        return groups
    }

    /** Whether [item] (a post or a story) lies in a private tag. */
    private fun isPrivate(s: StandInServer, item: JsonObject) =
        s.find("community_tags", item.get("tag_id")?.asString)?.get("private")?.asBoolean == true

    private fun posts(s: StandInServer) {
        s.route("GET", "community") { call, _ ->
            // page is the number of posts the feed already shows (0 for its first page).
            val page = (call.query["page"]?.toIntOrNull() ?: 0).coerceAtLeast(0)
            val tagId = call.query["tag_id"]
            val hidden = ids(call.user, "hidden_post_ids")
            // Without a tag, the posts and stories of private tags are left out: those show on the tag's own screen.
            val all = s.list("posts").map { it.asJsonObject }.reversed()
                .filter { if (tagId == null) !isPrivate(s, it) else it.get("tag_id")?.asString == tagId }
                .filter { it.get("id").asString !in hidden }
            val out = JsonArray()
            all.drop(page).take(10).forEach { out.add(postFor(s, it, call.user)) }
            s.ok(JsonObject().apply { add("posts", out); add("stories", if (page == 0) storyGroups(s, call.user, tagId != null) else JsonArray()) })
        }
        s.route("GET", "community/tags") { _, _ -> s.ok(s.list("community_tags")) }
        s.route("GET", "stories/{id}") { _, p ->
            val story = s.find("stories", p["id"]) ?: return@route s.fail(404, "No such story")
            s.ok(JsonObject().apply {
                add("tag", s.find("community_tags", story.get("tag_id")?.asString))
                add("current_story", JsonObject().apply { add("id", story.get("id")); add("type", story.get("type")); add("image", story.get("url")) })
            })
        }
        s.route("GET", "posts/{id}") { call, p -> s.find("posts", p["id"])?.let { s.ok(postFor(s, it, call.user)) } ?: s.fail(404, "No such post") }
        for (method in listOf("POST", "DELETE")) {
            s.route(method, "posts/{id}/like") { call, p ->
                val user = call.user ?: return@route s.fail(401, "Not signed in")
                val post = s.find("posts", p["id"]) ?: return@route s.fail(404, "No such post")
                val likers = post.getAsJsonArray("liker_ids") ?: JsonArray().also { post.add("liker_ids", it) }
                likers.firstOrNull { it.asString == user.get("id").asString }?.let { likers.remove(it) }
                if (method == "POST") likers.add(user.get("id").asString)
                s.ok(postFor(s, post, user))
            }
        }
        s.route("POST", "posts/{id}/poll/{resultId}/vote") { call, p ->
            val user = call.user ?: return@route s.fail(401, "Not signed in")
            val post = s.find("posts", p["id"]) ?: return@route s.fail(404, "No such post")
            val results = post.getAsJsonObject("poll")?.getAsJsonArray("result") ?: return@route s.fail(404, "No poll")
            if (results.none { it.asJsonObject.get("id").asString == p["resultId"] }) return@route s.fail(404, "No such option")
            (post.getAsJsonObject("votes") ?: JsonObject().also { post.add("votes", it) }).addProperty(user.get("id").asString, p["resultId"]!!.toInt())
            s.ok(postFor(s, post, user))
        }
        for (action in listOf("share", "hide", "report")) {
            s.route("POST", "posts/{id}/$action") { call, p ->
                val user = call.user ?: return@route s.fail(401, "Not signed in")
                val post = s.find("posts", p["id"]) ?: return@route s.fail(404, "No such post")
                when (action) {
                    "hide" -> (user.getAsJsonArray("hidden_post_ids") ?: JsonArray().also { user.add("hidden_post_ids", it) }).add(p["id"])
                    "report" -> post.addProperty("reported", true)
                    else -> post.addProperty("shares_count", (post.get("shares_count")?.asInt ?: 0) + 1)
                }
                s.ok(JsonObject().apply { addProperty("success", true) })
            }
        }
        s.route("GET", "posts/{id}/comments") { call, p ->
            val all = s.list("comments").map { it.asJsonObject }
            val out = JsonArray()
            // Newest first, as the app lists a new comment.
            all.filter { it.get("post_id")?.asString == p["id"] && it.get("comment_reply_id") == null && it.get("hidden")?.asBoolean != true }
                .reversed().forEach { out.add(commentFor(it, call.user, all)) }
            s.ok(out)
        }
        addComment(s, "posts", "post_id", "No such post")
        s.route("PUT", "comments/{id}") { call, p ->
            val user = call.user ?: return@route s.fail(401, "Not signed in")
            val comment = s.find("comments", p["id"]) ?: return@route s.fail(404, "No such comment")
            if (!mayChange(comment, user)) return@route s.fail(403, "Not yours")
            comment.add("comment", call.json.get("comment"))
            s.ok(commentFor(comment, user, s.list("comments").map { it.asJsonObject }))
        }
        s.route("POST", "comments/{id}/hide") { call, p ->
            if (call.user == null) return@route s.fail(401, "Not signed in")
            val comment = s.find("comments", p["id"]) ?: return@route s.fail(404, "No such comment")
            comment.addProperty("hidden", true)
            s.ok(JsonObject().apply { addProperty("success", true) })
        }
        for (action in listOf("block", "report")) {
            s.route("POST", "users/{id}/$action") { call, p ->
                val user = call.user ?: return@route s.fail(401, "Not signed in")
                (user.getAsJsonArray("${action}ed_user_ids") ?: JsonArray().also { user.add("${action}ed_user_ids", it) }).add(p["id"])
                s.ok(JsonObject().apply { addProperty("success", true) })
            }
        }
        s.route("GET", "products/{id}") { call, p -> s.find("products", p["id"])?.let { s.ok(productFor(s, it, call.user)) } ?: s.fail(404, "No such product") }
        for (method in listOf("POST", "DELETE")) {
            s.route(method, "products/{id}/favorite") { call, p ->
                val user = call.user ?: return@route s.fail(401, "Not signed in")
                val favorites = user.getAsJsonArray("favorite_product_ids") ?: JsonArray().also { user.add("favorite_product_ids", it) }
                favorites.firstOrNull { it.asString == p["id"] }?.let { favorites.remove(it) }
                if (method == "POST") favorites.add(p["id"])
                s.ok(JsonObject().apply { addProperty("favorite", method == "POST") })
            }
        }
    }

    private fun profile(s: StandInServer) {
        s.route("POST", "register") { call, _ ->
            val email = call.json.get("email")?.asString
            val password = call.json.get("password")?.asString
            val name = call.json.get("name")?.asString
            if (email.isNullOrBlank() || password.isNullOrBlank() || name.isNullOrBlank()) return@route s.fail(422, "Name, e-mail and password are required")
            if (s.list("users").any { it.asJsonObject.get("email").asString.equals(email, ignoreCase = true) }) return@route s.fail(422, "E-mail already registered")
            val id = s.nextId()
            s.list("users").add(JsonObject().apply {
                addProperty("id", id)
                addProperty("name", name)
                addProperty("email", email)
                addProperty("password", password)
                addProperty("api_token", "token-$id")
                addProperty("verified", false)
                add("image", call.json.get("image"))
                add("full_phone", call.json.get("full_phone"))
                add("country_code", call.json.get("country_code"))
            })
            s.ok(JsonObject().apply { addProperty("status", true); addProperty("message", "Registered") })
        }
        s.route("POST", "me/email/confirm") { call, _ ->
            val user = call.user ?: return@route s.fail(401, "Not signed in")
            user.addProperty("verified", true)
            s.ok(publicUser(user))
        }
        s.route("PUT", "me/password") { call, _ ->
            val user = call.user ?: return@route s.fail(401, "Not signed in")
            val password = call.json.get("password")?.asString
            if (password.isNullOrBlank() || password != call.json.get("password_confirmation")?.asString) return@route s.fail(422, "The passwords don't match")
            user.addProperty("password", password)
            s.ok(JsonObject().apply { addProperty("success", true) })
        }
        s.route("DELETE", "me") { call, _ ->
            val user = call.user ?: return@route s.fail(401, "Not signed in")
            s.list("users").remove(user)
            s.ok(JsonObject().apply { addProperty("success", true) })
        }
        s.route("GET", "me/purchases") { call, _ ->
            val user = call.user ?: return@route s.fail(401, "Not signed in")
            val out = JsonArray()
            s.list("products").map { it.asJsonObject }.filter { user.get("id").asString in ids(it, "access_user_ids") }
                .forEach { out.add(productFor(s, it, user)) }
            s.ok(out)
        }
        s.route("GET", "me/subscriptions") { call, _ ->
            val user = call.user ?: return@route s.fail(401, "Not signed in")
            val out = JsonArray()
            s.list("subscriptions").map { it.asJsonObject }.filter { it.get("user_id")?.asString == user.get("id").asString }.forEach { out.add(it) }
            s.ok(out)
        }
        s.route("GET", "me/certificates") { call, _ ->
            val user = call.user ?: return@route s.fail(401, "Not signed in")
            val out = JsonArray()
            s.list("products").map { it.asJsonObject }
                .filter { user.get("id").asString in ids(it, "access_user_ids") && it.get("certificate_url") != null }
                .forEach { product ->
                    out.add(JsonObject().apply {
                        addProperty("uuid", "cert-${product.get("id").asString}-${user.get("id").asString}")
                        add("product_name", product.get("name"))
                        add("product_image", product.get("thumb"))
                        add("url", product.get("certificate_url"))
                    })
                }
            s.ok(out)
        }
        s.route("GET", "notifications") { call, _ ->
            val user = call.user ?: return@route s.fail(401, "Not signed in")
            val out = JsonArray()
            s.list("notifications").map { it.asJsonObject }.filter { it.get("user_id")?.asString == user.get("id").asString }.forEach { out.add(it) }
            s.ok(out)
        }
        s.route("GET", "notes") { call, _ ->
            val user = call.user ?: return@route s.fail(401, "Not signed in")
            val out = JsonArray()
            s.list("notes").map { it.asJsonObject }.filter { it.get("user_id")?.asString == user.get("id").asString }.forEach { out.add(it) }
            s.ok(out)
        }
        // A note without an id replaces the user's note of that lesson, as the notebook editor saves.
        s.route("POST", "notes") { call, _ ->
            val user = call.user ?: return@route s.fail(401, "Not signed in")
            val lessonId = call.json.get("lesson_id")?.asString
            val existing = s.list("notes").map { it.asJsonObject }
                .firstOrNull { it.get("user_id")?.asString == user.get("id").asString && lessonId != null && it.get("lesson_id")?.asString == lessonId }
            val note = existing ?: JsonObject().apply {
                addProperty("id", s.nextId())
                addProperty("user_id", user.get("id").asInt)
                s.list("notes").add(this)
            }
            for ((key, value) in call.json.entrySet()) if (key != "id" && key != "user_id" && !value.isJsonNull) note.add(key, value)
            lessonId?.let { s.find("lessons", it) }?.let { lesson ->
                note.add("lesson_name", lesson.get("name"))
                note.add("product_name", s.find("products", lesson.get("product_id")?.asString)?.get("name"))
            }
            s.ok(note)
        }
        s.route("PUT", "notes/{id}") { call, p ->
            val user = call.user ?: return@route s.fail(401, "Not signed in")
            val note = s.find("notes", p["id"]) ?: return@route s.fail(404, "No such note")
            if (note.get("user_id")?.asString != user.get("id").asString) return@route s.fail(403, "Not yours")
            for ((key, value) in call.json.entrySet()) if (key != "id" && key != "user_id" && !value.isJsonNull) note.add(key, value)
            s.ok(note)
        }
        s.route("POST", "tv/connect") { call, _ ->
            if (call.user == null) return@route s.fail(401, "Not signed in")
            val code = call.json.get("code")?.asString
            val tv = s.list("tvs").map { it.asJsonObject }.firstOrNull { it.get("code")?.asString == code }
                ?: return@route s.fail(404, "No TV shows this code")
            s.ok(JsonObject().apply { add("name", tv.get("name")) })
        }
        // The paired TV keeps what it was asked to play, as a device would report it.
        s.route("POST", "tv/play") { call, _ ->
            if (call.user == null) return@route s.fail(401, "Not signed in")
            val tv = s.list("tvs").map { it.asJsonObject }.firstOrNull { it.get("name")?.asString == call.json.get("tvName")?.asString }
                ?: return@route s.fail(404, "No such TV")
            tv.add("playing", call.json)
            s.ok(JsonObject().apply { addProperty("success", true) })
        }
    }

    private fun lives(s: StandInServer) {
        s.route("GET", "lives/{id}/comments") { call, p ->
            val all = s.list("comments").map { it.asJsonObject }
            val comments = JsonArray()
            val blocked = ids(call.user, "blocked_user_ids")
            all.filter { it.get("live_id")?.asString == p["id"] && it.get("hidden")?.asBoolean != true }
                .filter { it.getAsJsonObject("appuser")?.get("id")?.asString !in blocked }.forEach { comments.add(commentFor(it, call.user, all)) }
            val live = s.find("posts", p["id"])
            s.ok(JsonObject().apply {
                add("comments", comments)
                addProperty("views_count", live?.get("views_count")?.asInt ?: 0)
                addProperty("hide", live?.get("comments_hidden")?.asBoolean ?: false)
                addProperty("refresh", 5)
            })
        }
        s.route("POST", "lives/{id}/comments") { call, p ->
            val user = call.user ?: return@route s.fail(401, "Not signed in")
            val text = call.json.get("comment")?.asString
            if (text.isNullOrBlank()) return@route s.fail(422, "Empty comment")
            val comment = JsonObject().apply {
                addProperty("id", s.nextId())
                addProperty("live_id", p["id"]!!.toInt())
                addProperty("comment", text)
                add("appuser", publicUser(user))
                addProperty("ago", "now")
            }
            s.list("comments").add(comment)
            s.ok(commentFor(comment, user, s.list("comments").map { it.asJsonObject }))
        }
        s.route("POST", "lives/{id}/retry") { _, p -> s.find("posts", p["id"])?.let { s.ok(it) } ?: s.fail(404, "No such live") }
        for ((action, hidden) in listOf("hide" to true, "unhide" to false)) {
            s.route("POST", "lives/comments/{id}/$action") { call, p ->
                if (call.user == null) return@route s.fail(401, "Not signed in")
                val comment = s.find("comments", p["id"]) ?: return@route s.fail(404, "No such comment")
                comment.addProperty("hidden", hidden)
                s.ok(JsonObject().apply { addProperty("success", true) })
            }
        }
        s.route("DELETE", "lives/comments/{id}") { call, p ->
            if (call.user == null) return@route s.fail(401, "Not signed in")
            val comment = s.find("comments", p["id"]) ?: return@route s.fail(404, "No such comment")
            s.list("comments").remove(comment)
            s.ok(JsonObject().apply { addProperty("success", true) })
        }
        for ((action, hidden) in listOf("hide" to true, "show" to false)) {
            s.route("POST", "lives/comments/$action") { call, _ ->
                if (call.user == null) return@route s.fail(401, "Not signed in")
                val live = s.find("posts", call.json.get("id")?.asString) ?: return@route s.fail(404, "No such live")
                live.addProperty("comments_hidden", hidden)
                s.ok(JsonObject().apply { addProperty("success", true) })
            }
        }
        s.route("POST", "lives/comments/visibility") { call, _ ->
            if (call.user == null) return@route s.fail(401, "Not signed in")
            val live = s.find("posts", call.json.get("id")?.asString) ?: return@route s.fail(404, "No such live")
            live.addProperty("comments_hidden", live.get("comments_hidden")?.asBoolean != true)
            s.ok(JsonObject().apply { addProperty("hidden", live.get("comments_hidden").asBoolean) })
        }
        s.route("POST", "lives/users/block") { call, _ ->
            val user = call.user ?: return@route s.fail(401, "Not signed in")
            (user.getAsJsonArray("blocked_user_ids") ?: JsonArray().also { user.add("blocked_user_ids", it) }).add(call.json.get("id"))
            s.ok(JsonObject().apply { addProperty("success", true) })
        }
    }

    private fun media(s: StandInServer) {
        s.route("GET", "gamification/ranking") { _, _ -> s.ok(s.state.get("ranking")) }
        s.route("GET", "gamification/rules") { _, _ -> s.ok(s.state.get("rules")) }
        fun clipFor(clip: JsonObject, user: JsonObject?): JsonObject = copy(clip).apply {
            val likers = ids(clip, "liker_ids")
            addProperty("likes_count", likers.size)
            addProperty("liked", user != null && user.get("id").asString in likers)
            remove("liker_ids")
        }
        s.route("GET", "clips") { call, _ ->
            val out = JsonArray()
            s.list("clips").take(3).forEach { out.add(clipFor(it.asJsonObject, call.user)) }
            s.ok(out)
        }
        s.route("GET", "clips/more") { call, _ ->
            val shown = (call.query["ids"] ?: "").trim('[', ']').split(',').map { it.trim() }.toSet()
            val out = JsonArray()
            s.list("clips").map { it.asJsonObject }.filter { it.get("id").asString !in shown }.take(3)
                .forEach { out.add(clipFor(it, call.user)) }
            s.ok(out)
        }
        for ((method, action) in listOf("POST" to "like", "DELETE" to "like", "POST" to "view", "POST" to "play")) {
            s.route(method, "clips/{id}/$action") { call, p ->
                val clip = s.find("clips", p["id"]) ?: return@route s.fail(404, "No such clip")
                val user = call.user
                if (action == "like") {
                    if (user == null) return@route s.fail(401, "Not signed in")
                    val likers = clip.getAsJsonArray("liker_ids") ?: JsonArray().also { clip.add("liker_ids", it) }
                    likers.firstOrNull { it.asString == user.get("id").asString }?.let { likers.remove(it) }
                    if (method == "POST") likers.add(user.get("id").asString)
                } else {
                    clip.addProperty("${action}s_count", (clip.get("${action}s_count")?.asInt ?: 0) + 1)
                }
                s.ok(clipFor(clip, user))
            }
        }
        s.route("POST", "stories/seen") { call, _ ->
            val user = call.user ?: return@route s.fail(401, "Not signed in")
            val seen = user.getAsJsonArray("seen_story_ids") ?: JsonArray().also { user.add("seen_story_ids", it) }
            call.json.getAsJsonArray("stories")?.forEach { id -> if (seen.none { it.asString == id.asString }) seen.add(id.asString) }
            s.ok(JsonObject().apply { addProperty("success", true) })
        }
        s.route("DELETE", "stories/{id}") { call, p ->
            val user = call.user ?: return@route s.fail(401, "Not signed in")
            val story = s.find("stories", p["id"]) ?: return@route s.fail(404, "No such story")
            if (story.get("appuser_id")?.asString != user.get("id").asString) return@route s.fail(403, "Not yours")
            s.list("stories").remove(story)
            s.ok(JsonObject().apply { addProperty("success", true) })
        }
        s.route("POST", "stories") { call, _ ->
            val user = call.user ?: return@route s.fail(401, "Not signed in")
            val parts = Multipart.parse(call.body, call.contentType)
            val file = parts.firstOrNull { it.filename != null } ?: return@route s.fail(422, "No file")
            val name = "story-${s.nextId()}-${file.filename}"
            s.state.getAsJsonObject("files").addProperty(name, java.util.Base64.getEncoder().encodeToString(file.data))
            val story = JsonObject().apply {
                addProperty("id", s.nextId())
                addProperty("appuser_id", user.get("id").asInt)
                addProperty("type", parts.firstOrNull { it.name == "type" }?.text)
                addProperty("tag_id", parts.firstOrNull { it.name == "tag_id" }?.text)
                addProperty("duration", parts.firstOrNull { it.name == "duration" }?.text)
                addProperty("url", "${s.baseUrl}files/$name")
            }
            s.list("stories").add(story)
            s.ok(story)
        }
    }

    private fun files(s: StandInServer) {
        s.route("POST", "upload/{path}") { call, p ->
            // A guest may upload only a profile photo, which the register form then carries.
            if (call.user == null && p["path"] != "profile") return@route s.fail(401, "Not signed in")
            val file = Multipart.parse(call.body, call.contentType).firstOrNull { it.filename != null }
                ?: return@route s.fail(422, "No file")
            val name = "${p["path"]}-${s.nextId()}-${file.filename}"
            s.state.getAsJsonObject("files").addProperty(name, java.util.Base64.getEncoder().encodeToString(file.data))
            s.ok(mapOf("url" to "${s.baseUrl}files/$name", "path" to name))
        }
        s.route("GET", "files/{name}") { _, p ->
            val stored: JsonElement = s.state.getAsJsonObject("files").get(p["name"]) ?: return@route s.fail(404, "No such file")
            val bytes = java.util.Base64.getDecoder().decode(stored.asString)
            val type = when (p["name"]!!.substringAfterLast('.')) {
                "pdf" -> "application/pdf"; "html" -> "text/html"; "mp4" -> "video/mp4"; "mp3" -> "audio/mpeg"; else -> "application/octet-stream"
            }
            StandInServer.Reply(200, null, bytes, type)
        }
    }
}

/** Reads a multipart/form-data body into its parts. */
internal object Multipart {
    class Part(val name: String?, val filename: String?, val data: ByteArray) {
        val text: String get() = String(data, Charsets.UTF_8)
    }

    fun parse(body: ByteArray, contentType: String): List<Part> {
        val boundary = contentType.substringAfter("boundary=", "").trim('"')
        if (boundary.isEmpty()) return emptyList()
        val text = String(body, Charsets.ISO_8859_1)
        return text.split("--$boundary").mapNotNull { chunk ->
            val headerEnd = chunk.indexOf("\r\n\r\n")
            if (headerEnd < 0) return@mapNotNull null
            val headers = chunk.substring(0, headerEnd)
            val content = chunk.substring(headerEnd + 4).removeSuffix("\r\n")
            val name = Regex("name=\"([^\"]*)\"").find(headers)?.groupValues?.get(1)
            val filename = Regex("filename=\"([^\"]*)\"").find(headers)?.groupValues?.get(1)
            Part(name, filename, content.toByteArray(Charsets.ISO_8859_1))
        }
    }
}
