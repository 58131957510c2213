/*
 * A request to a remote service, by id, and the task that gets its answer.
 */
package unnamed;

public final class PendingRequest {
    public final int requestId;
    public final TaskImpl task = new TaskImpl();

    public PendingRequest(int requestId) {
        this.requestId = requestId;
    }

    public void fail(RequestException e) {
        task.setException(e);
    }
}
