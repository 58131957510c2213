/*
 * Answers channel calls with JSON, written by its mapper.
 */
package unnamed;

public final class JsonChannelHandler {
    public final JsonMapper jsonMapper;

    public JsonChannelHandler(JsonMapper jsonMapper) {
        this.jsonMapper = jsonMapper;
    }
}
