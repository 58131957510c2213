/*
 * Stand-in for CameraX's use-case state callback (outside code): told when a use case becomes
 * active or inactive, is updated, or is reset.
 */
package unnamed;

public interface UseCaseStateListener {
    void onUseCaseActive(UseCaseHandle useCase);

    void onUseCaseInactive(UseCaseHandle useCase);

    void onUseCaseUpdated(UseCaseHandle useCase);

    void onUseCaseReset(UseCaseHandle useCase);
}
