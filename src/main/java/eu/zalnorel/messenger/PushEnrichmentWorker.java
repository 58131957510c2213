/*
 * Turns a push delivered to WorkManager into a richer local notification. It reads keys from its
 * input data and takes one of four paths: follower, reaction, lottery, or ordinary message. Each
 * path fetches JSON from the server through MessengerHelper using the token from TokenStore, then
 * builds and posts the notification through NotificationHelper. The follower flag is checked
 * first, before the conversation and message ids are required; reaction is checked before lottery,
 * and the ordinary message path runs last. Network and JSON failures are caught and logged on
 * every path, and every exit returns success. When enrichment yields nothing, the follower and
 * reaction paths post nothing here, while the lottery and message paths call
 * showConversationNotification.
 */
package eu.zalnorel.messenger;

import android.app.NotificationManager;
import android.content.Context;

import androidx.annotation.NonNull;
import androidx.core.app.NotificationCompat;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import java.io.IOException;

import unnamed.CollectionUtils;
import unnamed.ChatJsonParser;
import unnamed.ConversationInfo;
import unnamed.DebugLog;
import unnamed.DecryptedContent;
import unnamed.MessageNotice;
import unnamed.FallbackLogger;
import unnamed.IntIterator;
import unnamed.IntRange;
import unnamed.IntRanges;
import unnamed.LotteryNotice;
import unnamed.KeyValue;
import unnamed.MessengerHelper;
import unnamed.NotificationHelper;
import unnamed.ObjectUtils;
import unnamed.Reaction;
import unnamed.ReactionInfo;
import unnamed.ReactionNotice;
import unnamed.TokenStore;

/**
 * Enriches a pushed notification with details fetched from the server.
 * A failed fetch/decrypt below falls back to the plain notification.
 */
public final class PushEnrichmentWorker extends Worker {

    /**
     * Only forwards to Worker; WorkManager creates the instance and supplies the parameters that
     * getInputData reads.
     */
    public PushEnrichmentWorker(@NonNull Context context, @NonNull WorkerParameters params) {
        super(context, params);
    }

    /**
     * Worker runs this synchronously on a background executor, so the blocking fetches below are
     * done in place. Every return is Result.success(), so a failed enrichment is never retried by
     * WorkManager.
     */
    @NonNull
    @Override
    public Result doWork() {
        // Declared up front but only assigned after the follower branch, which needs none of them.
        String conversationId;
        String messageId;
        String sound;
        boolean lottery;
        boolean reaction;

        // The default is false, so a payload without this key goes on to the conversation paths.
        boolean follower = getInputData().getBoolean("follower", false);
        if (follower) {
            // Follower push: names the follower when the follower list can be read.
            Context context = getApplicationContext();
            // With no token the fetch is skipped, name stays null, and this branch posts nothing.
            String token = TokenStore.load(context);
            String name = null;
            if (token != null) {
                try {
                    org.json.JSONObject root = MessengerHelper.fetchJson("/v1/me/fediverse-followers", token);
                    // A null root and a list with no usable name both leave name null, which leads
                    // to the log line below.
                    name = root != null ? ChatJsonParser.latestFollowerName(root) : null;
                    if (name == null) {
                        FallbackLogger.INSTANCE.log(context, "follower: no name: fallback stays");
                    }
                } catch (IOException e) {
                    FallbackLogger.INSTANCE.log(context, "follower: fetch failed: fallback stays");
                } catch (org.json.JSONException e) {
                    FallbackLogger.INSTANCE.log(context, "follower: unreadable list: fallback stays");
                }
            }
            if (name != null) {
                // The sound key is read again here because the shared sound variable is only
                // assigned after this branch returns.
                NotificationHelper.showFollowerNotification(context, name, getInputData().getString("sound"));
            }
            return Result.success();
        }

        conversationId = getInputData().getString("conversation_id");
        // Without a conversation id there is no fetch path, intent or notification key to build,
        // so the work ends quietly.
        if (conversationId == null) return Result.success();

        messageId = getInputData().getString("message_id");
        if (messageId == null) return Result.success();

        sound = getInputData().getString("sound");
        // Both flags default to false; if both are true, only the reaction path runs because it is
        // checked first and returns.
        lottery = getInputData().getBoolean("lottery", false);
        reaction = getInputData().getBoolean("reaction", false);

        Context context = getApplicationContext();
        String token = TokenStore.load(context);

        // This only logs; each path below tests token again before any network call, so a null
        // token goes straight to that path's fallback.
        if (token == null) {
            FallbackLogger.INSTANCE.log(context, "no token mirror: plain stays");
        }

        // Reaction-specific enrichment path: names the reactor.
        if (reaction) {
            // This stays null unless every step succeeds and a non-empty title is found, which is
            // the only case in which a reaction notification is posted.
            ReactionNotice reactionNotice = null;

            if (token != null) {
                DebugLog logger = new DebugLog(this, 0);
                Sodium sodium = Sodium.INSTANCE;

                try {
                    // Step 1: /v1/me — own identity, needed to skip our own reactions.
                    org.json.JSONObject meRoot = MessengerHelper.fetchJson("/v1/me", token);
                    // A missing id becomes "" through optString, and a null meRoot gives null,
                    // which the next line turns into "". In both cases the reaction path stops,
                    // because step 3 needs our own id to filter reactions.
                    String selfId = meRoot != null ? meRoot.optString("id", "") : null;
                    if (selfId == null) selfId = "";
                    if (selfId.length() == 0) {
                        logger.note("reaction: no account: plain stays");
                    } else {
                        // Step 2: /v1/conversations/{cid}/messages/{mid} — decrypt content.
                        String path = "/v1/conversations/" + conversationId + "/messages/" + messageId;
                        org.json.JSONObject root = MessengerHelper.fetchJson(path, token);
                        String rawType = root != null ? root.optString("content_type", "") : null;
                        // rawType is null only when root is null; normalizedType then starts as
                        // "".
                        String normalizedType = rawType != null ? rawType : "";

                        // Only an "encrypted" message is decrypted, and the decrypted content
                        // replaces the type string. If decryptMirroredMessage returns null, the
                        // value stays "encrypted".
                        if (root != null && normalizedType.equals("encrypted")) {
                            String encryptedPayload = root.optString("body", "");
                            String senderId = root.optString("sender_id", "");
                            String createdAt = root.optString("created_at", "");
                            DecryptedContent decrypted = MessengerHelper.decryptMirroredMessage(
                                    logger, context, sodium, token,
                                    encryptedPayload, conversationId, senderId, createdAt
                            );
                            if (decrypted != null) {
                                normalizedType = decrypted.contentType;
                            }
                        }

                        // The normalized value is matched by the preview switch further down; any
                        // value not listed there gets the generic message preview.
                        normalizedType = ChatJsonParser.normalizeType(normalizedType);

                        // Step 3: /reactions — the latest reaction by someone else.
                        org.json.JSONObject reactionsRoot = MessengerHelper.fetchJson(path + "/reactions", token);
                        ReactionInfo reactionInfo = null;
                        if (reactionsRoot != null) {
                            org.json.JSONArray reactionsArray = reactionsRoot.optJSONArray("reactions");
                            // A missing "reactions" array leaves reactionInfo null, which sends
                            // control to the sealed-sender lookup in step 4.
                            reactionInfo = reactionsArray != null
                                    ? ChatJsonParser.latestReactionUser(reactionsArray, selfId) : null;
                        }

                        String reactorName = null;
                        String emoji = null;
                        String sharedAs = null;
                        boolean sealed = false;

                        if (reactionInfo != null) {
                            ReactionInfo info = reactionInfo;
                            String named = info.reactorName;
                            // An empty reactor name becomes null, so the fallback sender string is
                            // used when the notification is built.
                            reactorName = named.length() == 0 ? null : named;
                            emoji = info.emoji;
                        } else {
                            // Step 4: sealed-sender reaction path.
                            KeyValue<String, Reaction> resolved = MessengerHelper.resolveReaction(
                                    logger, context, sodium, token, selfId, conversationId, messageId, path
                            );
                            if (resolved != null) {
                                sealed = true;
                                sharedAs = resolved.first;
                                emoji = resolved.second.emoji;
                            }
                        }

                        // emoji is null only when neither step 3 nor step 4 found a reaction,
                        // and then no notice is built.
                        if (emoji == null) {
                            logger.note("reaction: nobody else's reaction found: plain stays");
                        } else {
                            // Step 5: if reactor has a known user id, fetch their name.
                            if (sharedAs != null) {
                                org.json.JSONObject userRoot = MessengerHelper.fetchJson(
                                        "/v1/users/" + sharedAs, token
                                );
                                if (userRoot != null) {
                                    org.json.JSONObject userObj = userRoot.optJSONObject("user");
                                    String name = userObj != null ? ChatJsonParser.displayName(userObj) : "";
                                    if (name.length() != 0) {
                                        reactorName = name;
                                    }
                                }
                            }

                            // Step 6: fetch the conversation title.
                            org.json.JSONObject conversationsRoot = MessengerHelper.fetchJson("/v1/conversations", token);
                            org.json.JSONObject foundConversation = null;
                            if (conversationsRoot != null) {
                                org.json.JSONArray conversationsArray = conversationsRoot.optJSONArray("conversations");
                                if (conversationsArray != null) {
                                    // Every index from 0 to length is copied into a list before
                                    // the search. getJSONObject throws JSONException for an
                                    // element that is not an object, which the catch below turns
                                    // into abandoning the whole reaction.
                                    IntRange range = IntRanges.range(0, conversationsArray.length());
                                    java.util.ArrayList<org.json.JSONObject> values =
                                            new java.util.ArrayList<>(CollectionUtils.sizeOrDefault(range));
                                    IntIterator iterator = (IntIterator) range.iterator();
                                    while (iterator.hasNext()) {
                                        int index = iterator.nextInt();
                                        values.add(conversationsArray.getJSONObject(index));
                                    }
                                    for (org.json.JSONObject entry : values) {
                                        // The first entry whose "id" equals conversationId wins,
                                        // and the search stops there.
                                        if (ObjectUtils.areEqual(entry.optString("id"), conversationId)) {
                                            foundConversation = entry;
                                            break;
                                        }
                                    }
                                }
                            }

                            ConversationInfo found = foundConversation != null ? ChatJsonParser.conversationFromJson(foundConversation) : null;
                            String foundType = found != null ? found.type : null;
                            // The title follows the kind: "direct" gives the title, "group"
                            // the subtitle (the group name), and any other kind or no match gives
                            // null. found is dereferenced only after foundType matched a string,
                            // which means found is non-null.
                            String title = ObjectUtils.areEqual(foundType, "direct") ? found.title : ObjectUtils.areEqual(foundType, "group") ? found.subtitle : null;

                            // A missing or empty title ends the path with no notice, even though a
                            // reaction was found.
                            if (title == null || title.length() == 0) {
                                logger.note("reaction without a title: plain stays");
                            } else {
                                reactionNotice = new ReactionNotice(
                                        title,
                                        normalizedType,
                                        reactorName,
                                        emoji
                                );
                                // The log records whether the reactor came from the plain
                                // reactions list or the sealed-sender path.
                                logger.note("enriched reaction (" + (sealed ? "sealed" : "plain") + ")");
                            }
                        }
                    }
                } catch (IOException | org.json.JSONException e) {
                    logger.note("reaction enrichment threw " + e.getClass().getSimpleName() + ": plain stays");
                }
            }

            if (reactionNotice != null) {
                // The channel is set up before a builder refers to a channel id.
                NotificationHelper.ensureDefaultChannel(context);

                String name = reactionNotice.reactorName != null ? reactionNotice.reactorName : context.getString(R.string.notification_fallback_sender);
                int preview;
                // The switch is on the normalized type; for example "poll" picks the poll preview,
                // while "sticker", which is not listed, falls to the generic message preview.
                switch (reactionNotice.type) {
                    case "photo": preview = R.string.reaction_preview_photo; break;
                    case "video": preview = R.string.reaction_preview_video; break;
                    case "audio": preview = R.string.reaction_preview_audio; break;
                    case "file": preview = R.string.reaction_preview_file; break;
                    case "location": preview = R.string.reaction_preview_location; break;
                    case "poll": preview = R.string.reaction_preview_poll; break;
                    default: preview = R.string.reaction_preview_message; break;
                }

                // The "master" flag defaults to true, so isMuted is true only when that preference
                // is stored as false. It is passed as the third argument of resolveMessageChannel.
                boolean isMuted = !context.getSharedPreferences("sidetext_notification_prefs", Context.MODE_PRIVATE).getBoolean("master", true);
                String channelId = NotificationHelper.resolveMessageChannel(context, sound, isMuted);

                NotificationCompat.Builder builder = new NotificationCompat.Builder(context, channelId)
                        .setSmallIcon(R.drawable.ic_notification)
                        .setContentTitle(reactionNotice.title)
                        .setContentText(context.getString(preview, name, reactionNotice.emoji))
                        .setAutoCancel(true)
                        .setOnlyAlertOnce(true)
                        .setContentIntent(NotificationHelper.createConversationIntent(context, conversationId));

                // The tag is built from the message id, so messageId "m7" gives "reaction-m7".
                // Each reacted message therefore gets its own key, distinct from the
                // conversationId key used by the other paths.
                String tag = "reaction-".concat(messageId);
                NotificationHelper.postNotification(context, tag, builder);
            }

            // Returns success whether or not anything was posted.
            return Result.success();
        }

        // Lottery-specific enrichment path.
        if (lottery) {
            LotteryNotice lotteryNotice = null;

            if (token != null) {
                DebugLog logger = new DebugLog(this, 1);

                try {
                    // A single fetch of the message's result endpoint; a missing "result" object
                    // ends this path with no notice.
                    org.json.JSONObject root = MessengerHelper.fetchJson(
                            "/v1/conversations/" + conversationId + "/messages/" + messageId + "/result",
                            token
                    );

                    org.json.JSONObject resultObj = root != null ? root.optJSONObject("result") : null;
                    if (resultObj == null) {
                        logger.note("lottery result unavailable: plain stays");
                    } else {
                        String winnerId = resultObj.optString("user_id", "");
                        // An empty user id becomes null, which skips the user fetch and leaves
                        // winnerName null, so the fallback sender string is used later.
                        if (winnerId.length() == 0) winnerId = null;

                        String winnerName = null;
                        if (winnerId != null) {
                            org.json.JSONObject userRoot = MessengerHelper.fetchJson("/v1/users/" + winnerId, token);
                            if (userRoot != null) {
                                org.json.JSONObject userObj = userRoot.optJSONObject("user");
                                // first_name is preferred and username is used when it is empty;
                                // for example first_name "" and username "kit" give "kit". If both
                                // are empty, winnerName stays null.
                                String name = userObj != null ? userObj.optString("first_name", "") : "";
                                if (name.length() == 0) {
                                    name = userObj != null ? userObj.optString("username", "") : "";
                                }
                                if (name.length() != 0) {
                                    winnerName = name;
                                }
                            }
                        }

                        // This is the same linear search by conversation id as in the reaction
                        // path, with the same JSONException behaviour for non-object entries.
                        org.json.JSONObject conversationsRoot = MessengerHelper.fetchJson("/v1/conversations", token);
                        org.json.JSONObject foundConversation = null;
                        if (conversationsRoot != null) {
                            org.json.JSONArray conversationsArray = conversationsRoot.optJSONArray("conversations");
                            if (conversationsArray != null) {
                                IntRange range = IntRanges.range(0, conversationsArray.length());
                                java.util.ArrayList<org.json.JSONObject> values =
                                        new java.util.ArrayList<>(CollectionUtils.sizeOrDefault(range));
                                IntIterator iterator = (IntIterator) range.iterator();
                                while (iterator.hasNext()) {
                                    int index = iterator.nextInt();
                                    values.add(conversationsArray.getJSONObject(index));
                                }
                                for (org.json.JSONObject entry : values) {
                                    if (ObjectUtils.areEqual(entry.optString("id"), conversationId)) {
                                        foundConversation = entry;
                                        break;
                                    }
                                }
                            }
                        }

                        ConversationInfo found = foundConversation != null ? ChatJsonParser.conversationFromJson(foundConversation) : null;
                        String foundType = found != null ? found.type : null;
                        String title = ObjectUtils.areEqual(foundType, "direct") ? found.title : ObjectUtils.areEqual(foundType, "group") ? found.subtitle : null;

                        // found is checked explicitly here as well, so a match with an unknown
                        // kind or an empty title gives no notice.
                        if (found == null || title == null || title.length() == 0) {
                            logger.note("lottery without a title: plain stays");
                        } else {
                            logger.note("enriched lottery: who spun");
                            // The conversation kind is kept so the type-enabled check below can
                            // use it.
                            lotteryNotice = new LotteryNotice(title, found.type, winnerName);
                        }
                    }
                } catch (IOException | org.json.JSONException e) {
                    logger.note("lottery enrichment threw " + e.getClass().getSimpleName() + ": plain stays");
                }
            }

            if (lotteryNotice != null) {
                NotificationHelper.ensureDefaultChannel(context);

                String whoLine = lotteryNotice.senderName != null ? lotteryNotice.senderName : context.getString(R.string.notification_fallback_sender);
                // The winner or fallback name is placed into the lottery_who format to form the
                // body line.
                whoLine = context.getString(R.string.lottery_who, whoLine);

                boolean isTypeDisabled = NotificationHelper.isNotificationTypeDisabled(context, lotteryNotice.kind);
                boolean isMuted = NotificationHelper.isNotificationMuted(context);
                // isTypeDisabled is passed as the third argument of resolveMessageChannel here,
                // together with the push's sound value.
                String channelId = NotificationHelper.resolveMessageChannel(context, sound, isTypeDisabled);

                // Only when the type is enabled and notifications are muted, this cancels the
                // untagged notification whose id is conversationId.hashCode(). That same case is
                // the only one where setOnlyAlertOnce receives false below.
                if (!isTypeDisabled && isMuted) {
                    NotificationManager nm = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
                    nm.cancel(conversationId.hashCode());
                }

                NotificationCompat.Builder builder = new NotificationCompat.Builder(context, channelId)
                        .setSmallIcon(R.drawable.ic_notification)
                        .setContentTitle(lotteryNotice.title)
                        .setContentText(whoLine)
                        .setAutoCancel(true)
                        .setOnlyAlertOnce(isTypeDisabled || !isMuted)
                        .setContentIntent(NotificationHelper.createConversationIntent(context, conversationId));

                // Posted with conversationId as the key, the same key the message path uses.
                NotificationHelper.postNotification(context, conversationId, builder);
            } else {
                // Runs when there was no token or enrichment failed; the lottery path passes true
                // here, while the message path passes false.
                NotificationHelper.showConversationNotification(context, conversationId, sound, true);
            }

            return Result.success();
        }

        MessageNotice notice = null;
        if (token != null) {
            // enrichMessage performs the whole fetch. A null token or a null result both lead to
            // the fallback at the end.
            notice = MessengerHelper.enrichMessage(token, conversationId, messageId, context, new DebugLog(this, 2));
        }

        if (notice != null) {
            NotificationHelper.ensureDefaultChannel(context);

            // With no title from the server, the generic notification title string is used.
            String title = notice.title != null ? notice.title : context.getString(R.string.notification_title);
            String content = notice.contentType;
            String body = notice.text;

            // contentType must be non-null because equals is called on it. For every type other
            // than "text", the message text is replaced by a fixed preview, so "video" shows the
            // video preview string instead of any text.
            if (!content.equals("text")) {
                int preview;
                switch (content) {
                    case "gif": preview = R.string.notification_preview_gif; break;
                    case "location": preview = R.string.notification_preview_location; break;
                    case "file": preview = R.string.notification_preview_file; break;
                    case "audio": preview = R.string.notification_preview_audio; break;
                    case "game": preview = R.string.notification_preview_game; break;
                    case "video": preview = R.string.notification_preview_video; break;
                    case "image": preview = R.string.notification_preview_image; break;
                    case "sticker": preview = R.string.notification_preview_sticker; break;
                    case "encrypted": preview = R.string.notification_preview_encrypted; break;
                    case "poll": preview = R.string.notification_preview_poll; break;
                    default: preview = R.string.notification_replacement; break;
                }
                body = context.getString(preview);
            }

            if (notice.senderName != null) {
                // When a sender name is present, the body becomes the group line format filled
                // with the sender and the body, which is either the text or a preview.
                String line = context.getString(R.string.notification_line_group, notice.senderName, body);
                if (line != null) {
                    body = line;
                }
            }

            // The disabled and muted flags work as in the lottery path, but the type check uses
            // the conversation type from the notice.
            boolean isTypeDisabled = NotificationHelper.isNotificationTypeDisabled(context, notice.conversationType);
            boolean isMuted = NotificationHelper.isNotificationMuted(context);
            String channelId = NotificationHelper.resolveMessageChannel(context, sound, isTypeDisabled);

            // The untagged id conversationId.hashCode() is cancelled only when the type is
            // enabled and notifications are muted.
            if (!isTypeDisabled && isMuted) {
                NotificationManager nm = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
                nm.cancel(conversationId.hashCode());
            }

            NotificationCompat.Builder builder = new NotificationCompat.Builder(context, channelId)
                    .setSmallIcon(R.drawable.ic_notification)
                    .setContentTitle(title)
                    .setContentText(body)
                    .setAutoCancel(true)
                    .setOnlyAlertOnce(isTypeDisabled || !isMuted)
                    .setContentIntent(NotificationHelper.createConversationIntent(context, conversationId));

            // Sub text and large icon are set only when the notice carries them, so the builder
            // keeps its defaults otherwise.
            if (notice.subText != null) {
                builder.setSubText(notice.subText);
            }

            if (notice.avatar != null) {
                builder.setLargeIcon(notice.avatar);
            }

            NotificationHelper.postNotification(context, conversationId, builder);
            // Logged only after the enriched notification has been handed to postNotification.
            FallbackLogger.INSTANCE.log(context, "enriched notification shown");
        } else {
            // Runs on a null token or a failed enrichment and passes false, where the lottery
            // fallback passes true.
            NotificationHelper.showConversationNotification(context, conversationId, sound, false);
        }

        return Result.success();
    }
}
