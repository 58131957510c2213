# Makes server.json, the chat server data of the push tests, with libsodium (Debian python3-nacl):
# cd to the project and run /usr/bin/python3 src/test/resources/chat/make_server_json.py
import json, base64
from nacl.public import PrivateKey, Box
from nacl.secret import SecretBox
b64 = lambda b: base64.b64encode(b).decode()
sk = {u: PrivateKey(bytes([i]) * 32) for i, u in ((1, "ann"), (2, "bob"), (3, "cat"))}
pk = {u: b64(bytes(k.public_key)) for u, k in sk.items()}
gk = bytes([9]) * 32
nonce = lambda i: bytes([i]) * 24
def box(frm, to, data, i):
    return b64(Box(sk[frm], sk[to].public_key).encrypt(data, nonce(i)).ciphertext)
def sbox(data, i):
    return b64(SecretBox(gk).encrypt(data, nonce(i)).ciphertext)
def group_env(frm, obj, i):
    return json.dumps({"v": 1, "kg": 1, "sk": pk[frm], "n": b64(nonce(i)), "ct": sbox(json.dumps(obj).encode(), i)}, separators=(',', ':'))
direct = {"v": 1, "kg": 1, "sk": pk["bob"], "rk": pk["ann"], "n": b64(nonce(1)),
          "ct": box("bob", "ann", json.dumps({"content_type": "text", "body": "see you at noon"}).encode(), 1)}
direct_env = base64.urlsafe_b64encode(json.dumps(direct, separators=(',', ':')).encode()).decode()
copy = json.dumps({"v": 1, "kg": 1, "sk": pk["bob"], "n": b64(nonce(2)), "ct": box("bob", "ann", gk, 2)}, separators=(',', ':'))
def sealed(frm, emoji, at, i):
    return {"sealed": True, "user_id": frm, "updated_at": "2024-07-01T10:05:00Z",
            "payload": group_env(frm, {"t": "annotation", "av": 1, "c": "c-group", "m": "m-poll", "reaction": {"e": emoji, "at": at}}, i)}
keys = lambda u: [{"public_key": pk[u], "published_at": "2024-01-01T00:00:00Z", "superseded_at": None}]
T = "2024-07-01T10:00:00Z"
png = "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mP8z8BQDwAEhQGAhKmMIQAAAABJRU5ErkJggg=="
data = {
  "tokens": {"tok-ann": "ann"},
  "users": {"ann": {"first_name": "Ann", "username": "ann", "keys": keys("ann")},
            "bob": {"first_name": "Bob", "username": "bob", "avatar_media_id": "av-bob", "keys": keys("bob")},
            "cat": {"first_name": "", "username": "cat", "keys": keys("cat")}},
  "followers": {"ann": [{"display_name": " Dee ", "handle": "dee@x.example", "since": "2024-05-01T00:00:00Z"},
                        {"display_name": "", "handle": "eve@y.example", "since": "2024-06-01T00:00:00Z"}]},
  "conversations": {
    "c-direct": {"type": "direct", "members": ["ann", "bob"], "messages": {
        "m-text": {"sender_id": "bob", "content_type": "text", "body": "hello", "created_at": T, "deleted_at": None},
        "m-enc": {"sender_id": "bob", "content_type": "encrypted", "body": direct_env, "created_at": T},
        "m-photo": {"sender_id": "ann", "content_type": "image", "body": "", "created_at": T,
                    "reactions": [{"user_id": "ann", "emoji": "x", "created_at": "2024-07-01T10:09:00Z"},
                                  {"user_id": "bob", "emoji": "👍", "created_at": "2024-07-01T10:01:00Z"}]}}},
    "c-group": {"type": "group", "name": "Hikers", "members": ["ann", "bob", "cat"],
      "key_copies": {"ann": [{"kg": 1, "payload": copy, "uploader_id": "bob", "created_at": T}]},
      "messages": {
        "m-genc": {"sender_id": "cat", "content_type": "encrypted", "created_at": T,
                   "body": group_env("cat", {"content_type": "image", "body": ""}, 3)},
        "m-poll": {"sender_id": "ann", "content_type": "poll", "body": "", "created_at": T,
                   "annotations": [sealed("bob", "🎉", 20, 4), sealed("cat", "👀", 10, 5)]},
        "m-lot": {"sender_id": "ann", "content_type": "text", "body": "", "created_at": T, "result": {"user_id": "cat"}}}},
    "c-ann": {"type": "announcement", "community_name": "Trail News", "members": ["ann", "bob"], "messages": {
        "m-video": {"sender_id": "bob", "content_type": "video", "body": "", "created_at": T}}}},
  "media": {"av-bob": png}
}
# One line per top-level entry and per conversation.
line = lambda v: json.dumps(v, ensure_ascii=False, separators=(',', ':'))
convs = ',\n'.join('  %s:%s' % (line(k), line(v)) for k, v in data.pop("conversations").items())
body = ',\n'.join(' %s:%s' % (line(k), line(v)) for k, v in data.items())
open("src/test/resources/chat/server.json", "w").write('{\n%s,\n "conversations":{\n%s}}\n' % (body, convs))
