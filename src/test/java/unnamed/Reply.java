package unnamed;

// Records how a channel call was answered: "success", "error" or "notImplemented".
final class Reply implements MethodResult {
    String kind;
    Object value;
    String code;
    String message;

    @Override
    public void success(Object result) {
        kind = "success";
        value = result;
    }

    @Override
    public void error(String errorCode, String errorMessage, Object errorDetails) {
        kind = "error";
        code = errorCode;
        message = errorMessage;
    }

    @Override
    public void notImplemented() {
        kind = "notImplemented";
    }
}
